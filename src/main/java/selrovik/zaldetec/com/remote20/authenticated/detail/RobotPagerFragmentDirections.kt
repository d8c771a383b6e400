/*
 * Builds the navigation requests that leave the robot pager screen, each pairing a destination
 * action id with a Bundle of arguments. Callers use only the companion factories, which return the
 * NavDirections interface so the private data classes stay hidden. Actions that carry arguments
 * get their own data class whose arguments getter copies each field into a new Bundle under a
 * fixed key. Actions without arguments use ActionOnlyNavDirections. Global actions are forwarded
 * unchanged to MainGraphDirections. The returned object is meant to be handed to a NavController,
 * which reads actionId and arguments when navigating.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor means no instance is ever made, so the class serves only as a namespace
 * for the companion factories below.
 */
class RobotPagerFragmentDirections private constructor() {
    /**
     * Being a data class gives equality by field values, so two requests built with the same imei
     * compare equal and share a hash code.
     */
    private data class ActionRobotPagerFragment2ToPlanRenewal(
        val imei: String
    ) : NavDirections {
        /**
         * The id is fixed per class and never depends on the constructor arguments, so choosing
         * the class also chooses the navigation action.
         */
        override val actionId: Int = R.id.action_robotPagerFragment2_to_planRenewal

        /**
         * A custom getter builds a new Bundle on every read, so callers that change the returned
         * Bundle do not affect later reads or this object.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("imei", this.imei)
            return result
        }
    }

    /**
     * The infinity flag defaults to false and is always written to the Bundle, so the destination
     * receives an explicit false rather than a missing key.
     */
    private data class ActionRobotPagerFragment2ToCreditCardPayment(
        val imei: String,
        val infinity: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_robotPagerFragment2_to_creditCardPayment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("imei", this.imei)
            result.putBoolean("infinity", this.infinity)
            return result
        }
    }

    /**
     * Both parameters have defaults, so a caller may pass neither and both keys are still present
     * in the Bundle.
     */
    private data class ActionRobotPagerFragment2ToConnectListFragment(
        val connectConfigured: Boolean = false,
        val imei: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_robotPagerFragment2_to_connectListFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("connectConfigured", this.connectConfigured)
            result.putString("imei", this.imei)
            return result
        }
    }

    /**
     * The robot id is nullable, and putString stores null under the key, so the destination must
     * handle a present but null robotId.
     */
    private data class ActionRobotPagerFragmentToGarageFragment(
        val robotId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_robotPagerFragment_to_GarageFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("robotId", this.robotId)
            return result
        }
    }

    /**
     * The Bundle keys here do not follow the property names: teamId goes under team_id and newTeam
     * under new_team, while teamLeader keeps its own name. The receiving screen must read these
     * exact keys.
     */
    private data class ActionRobotPagerFragmentToTeamFormFragment(
        val teamId: String,
        val teamLeader: String?,
        val newTeam: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_robotPagerFragment_to_teamFormFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("team_id", this.teamId)
            result.putBoolean("new_team", this.newTeam)
            result.putString("teamLeader", this.teamLeader)
            return result
        }
    }

    private data class ActionRobotPagerFragmentToCloudMapSetup(
        val robotId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_robotPagerFragment_to_cloudMapSetup

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("robotId", this.robotId)
            return result
        }
    }

    /**
     * The model may be null, and programId defaults to 256 when it is omitted. Both values are
     * always written to the Bundle.
     */
    private data class ActionRobotPagerFragmentToManualSheetDialog(
        val model: String?,
        val programId: Int = 256
    ) : NavDirections {
        override val actionId: Int = R.id.action_robotPagerFragment_to_manualSheetDialog

        override val arguments: Bundle get() {
            val result = Bundle()
            // Key order inside a Bundle has no effect, so putting programId before model does not
            // change what the destination reads.
            result.putInt("programId", this.programId)
            result.putString("model", this.model)
            return result
        }
    }

    private data class ActionRobotPagerFragmentToMapSheetDialog(
        val imei: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_robotPagerFragment_to_mapSheetDialog

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("imei", this.imei)
            return result
        }
    }

    private data class ActionRobotPagerFragmentToConnectHistoryPage(
        val imei: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_robotPagerFragment_to_connectHistoryPage

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("imei", this.imei)
            return result
        }
    }

    private data class ActionRobotPagerFragmentToConnectExpired(
        val imei: String,
        val infinity: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_robotPagerFragment_to_connectExpired

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("imei", this.imei)
            result.putBoolean("infinity", this.infinity)
            return result
        }
    }

    /**
     * The email may be null and is written as null, while imei must be non-null at the call site.
     */
    private data class ActionRobotPagerFragmentToRemoteSupportConfigurationFragment(
        val imei: String,
        val email: String?
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_robotPagerFragment_to_remoteSupportConfigurationFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("imei", this.imei)
            result.putString("email", this.email)
            return result
        }
    }

    /**
     * The factories only construct objects and perform no navigation themselves, so calling one
     * without passing the result to a NavController has no effect.
     */
    companion object {
        fun actionRobotPagerFragment2ToPlanRenewal(imei: String): NavDirections {
            return ActionRobotPagerFragment2ToPlanRenewal(imei)
        }

        fun actionRobotPagerFragment2ToCreditCardPayment(
            imei: String,
            infinity: Boolean = false
        ): NavDirections {
            return ActionRobotPagerFragment2ToCreditCardPayment(imei, infinity)
        }

        /**
         * ActionOnlyNavDirections carries the action id with an empty arguments Bundle, which
         * suits destinations that take no input.
         */
        fun actionRobotPagerFragment2ToWinterServiceListFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_robotPagerFragment2_to_winterServiceListFragment)
        }

        fun actionRobotPagerFragment2ToDatePickerTest(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_robotPagerFragment2_to_datePickerTest)
        }

        /**
         * The parameter order is connectConfigured and then imei. A caller that wants only imei
         * must name the argument, because the positional form fills connectConfigured first.
         */
        fun actionRobotPagerFragment2ToConnectListFragment(
            connectConfigured: Boolean = false,
            imei: String = ""
        ): NavDirections {
            return ActionRobotPagerFragment2ToConnectListFragment(connectConfigured, imei)
        }

        fun actionRobotPagerFragment2ToNemoChargeSetup(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_robotPagerFragment2_to_nemoChargeSetup)
        }

        fun actionRobotPagerFragmentToGarageFragment(robotId: String?): NavDirections {
            return ActionRobotPagerFragmentToGarageFragment(robotId)
        }

        fun actionRobotPagerFragmentToTeamFormFragment(
            teamId: String,
            teamLeader: String?,
            newTeam: Boolean = false
        ): NavDirections {
            return ActionRobotPagerFragmentToTeamFormFragment(teamId, teamLeader, newTeam)
        }

        fun actionRobotPagerFragmentToCloudMapSetup(robotId: String): NavDirections {
            return ActionRobotPagerFragmentToCloudMapSetup(robotId)
        }

        /**
         * The default of 256 is repeated here from the data class, so changing one of the two
         * without the other makes the outcome depend on which path builds the object.
         */
        fun actionRobotPagerFragmentToManualSheetDialog(
            model: String?,
            programId: Int = 256
        ): NavDirections {
            return ActionRobotPagerFragmentToManualSheetDialog(model, programId)
        }

        fun actionRobotPagerFragmentToMapSheetDialog(imei: String): NavDirections {
            return ActionRobotPagerFragmentToMapSheetDialog(imei)
        }

        fun actionRobotPagerFragmentToConnectHistoryPage(imei: String): NavDirections {
            return ActionRobotPagerFragmentToConnectHistoryPage(imei)
        }

        fun actionRobotPagerFragmentToZdefenderPage(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_robotPagerFragment_to_zdefenderPage)
        }

        fun actionRobotPagerFragmentToConnectExpired(
            imei: String,
            infinity: Boolean = false
        ): NavDirections {
            return ActionRobotPagerFragmentToConnectExpired(imei, infinity)
        }

        fun actionRobotPagerFragmentToRemoteSupportConfigurationFragment(
            imei: String,
            email: String?
        ): NavDirections {
            return ActionRobotPagerFragmentToRemoteSupportConfigurationFragment(imei, email)
        }

        /**
         * The keepOut flag and the lat and lng coordinates default to false and 0, and every value
         * is passed to the shared graph's builder. The Long type means the coordinates arrive as
         * whole numbers.
         */
        fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0,
            lng: Long = 0
        ): NavDirections {
            // Delegating keeps global actions defined in one place, so this screen's callers get
            // the same request that any other screen would build for the same action.
            return MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)
        }

        fun actionGlobalGarageFragment(robotId: String?): NavDirections {
            return MainGraphDirections.actionGlobalGarageFragment(robotId)
        }

        fun actionGlobalDealersFragment(): NavDirections {
            return MainGraphDirections.actionGlobalDealersFragment()
        }

        fun actionGlobalDriveFragment(): NavDirections {
            return MainGraphDirections.actionGlobalDriveFragment()
        }

        fun actionGlobalPlanRenewal(imei: String): NavDirections {
            return MainGraphDirections.actionGlobalPlanRenewal(imei)
        }

        /**
         * The defaults are destinationPage 0 and robot as an empty string. Because robot is
         * nullable, a caller may also pass null explicitly, which is forwarded as is.
         */
        fun actionGlobalSplashFragment(
            destinationPage: Int = 0,
            robot: String? = ""
        ): NavDirections {
            return MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)
        }

        /**
         * The mower object is passed through unchanged, with wizardMode defaulting to false, and
         * the shared builder decides how it is stored in the Bundle.
         */
        fun actionGlobalGeofenceFragment(
            mower: MowerFb,
            wizardMode: Boolean = false
        ): NavDirections {
            return MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)
        }

        fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections {
            return MainGraphDirections.actionGlobalTipAndTricks(tip)
        }

        /**
         * Like the other parameterless global actions, this forwards with no arguments, so the
         * nested graph opens at whatever start destination the shared graph defines.
         */
        fun actionGlobalAdvancedMenuGraph(): NavDirections {
            return MainGraphDirections.actionGlobalAdvancedMenuGraph()
        }
    }
}
