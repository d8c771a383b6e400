/*
 * Builds the navigation actions that leave the team garage screen, each as a NavDirections value
 * pairing a destination action id with a Bundle of arguments. The private data classes hold the
 * argument values and write them into a new Bundle each time arguments is read, under the string
 * keys the destination reads back. The outer class cannot be constructed, so callers obtain these
 * values only through the companion functions. The global-action functions pass their parameters
 * straight to TeamNavigationDirections, letting garage code reach shared destinations through this
 * one class.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.TeamNavigationDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.team.helpers.TutorialType

class TeamGarageDirections private constructor() {
    /**
     * Being a data class, two instances with the same teamId compare equal; the id goes under the
     * key team_id, the key TeamHomeFragmentArgs.fromBundle reads.
     */
    private data class ActionTeamGarageToTeamHome(val teamId: String): NavDirections {
        override val actionId = R.id.action_teamGarage_to_teamHome

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("team_id", this.teamId)
            return result
        }
    }

    private data class ActionTeamGarageToTeamTutorial(val type: TutorialType):
            NavDirections {
        override val actionId = R.id.action_teamGarage_to_teamTutorial

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check runs on the class, not the value: a Java enum is always Serializable, so
            // an enum TutorialType takes the second branch, a Parcelable one takes the first, and
            // the exception is reached only if TutorialType implements neither.
            if (Parcelable::class.java.isAssignableFrom(TutorialType::class.java)) {
                result.putParcelable("type", type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TutorialType::class.java)) {
                result.putSerializable("type", type as Serializable)
            } else {
                throw UnsupportedOperationException(TutorialType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionTeamGarageToTeamMembers(val teamId: String): NavDirections {
        override val actionId = R.id.action_teamGarage_to_teamMembers

        override val arguments: Bundle get() {
            val result = Bundle()
            // This action writes the id under the key teamId, not team_id as the home and form
            // actions do, so the members destination must read that spelling.
            result.putString("teamId", this.teamId)
            return result
        }
    }

    private data class ActionTeamGarageToTeamFormFragment(
            val teamId: String,
            val teamLeader: String?,
            val newTeam: Boolean = false): NavDirections {
        override val actionId = R.id.action_teamGarage_to_teamFormFragment

        /**
         * All three entries are always written; a null teamLeader is stored as a null value under
         * its key, so the key is present either way.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("team_id", this.teamId)
            result.putBoolean("new_team", this.newTeam)
            result.putString("teamLeader", this.teamLeader)
            return result
        }
    }

    companion object {
        fun actionTeamGarageToTeamHome(teamId: String):
                NavDirections = ActionTeamGarageToTeamHome(teamId)

        fun actionTeamGarageToTeamTutorial(type: TutorialType):
                NavDirections = ActionTeamGarageToTeamTutorial(type)

        fun actionTeamGarageToTeamMembers(teamId: String):
                NavDirections = ActionTeamGarageToTeamMembers(teamId)

        fun actionTeamGarageToTeamFormFragment(
                teamId: String,
                teamLeader: String?,
                newTeam: Boolean = false):
                NavDirections = ActionTeamGarageToTeamFormFragment(teamId, teamLeader, newTeam)

        /**
         * Parameters and defaults pass unchanged to TeamNavigationDirections; a call with only an
         * imei forwards keepOut false and lat and lng of 0.
         */
        fun actionGlobalTrackerFragment(
                imei: String,
                keepOut: Boolean = false,
                lat: Long = 0,
                lng: Long = 0): NavDirections =
                TeamNavigationDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

        fun actionGlobalGarageFragment(
                robotId: String?): NavDirections =
                TeamNavigationDirections.actionGlobalGarageFragment(robotId)

        fun actionGlobalDealersFragment(): NavDirections =
                TeamNavigationDirections.actionGlobalDealersFragment()

        fun actionGlobalDriveFragment(): NavDirections =
                TeamNavigationDirections.actionGlobalDriveFragment()

        fun actionGlobalPlanRenewal(imei: String):
                NavDirections = TeamNavigationDirections.actionGlobalPlanRenewal(imei)

        fun actionGlobalSplashFragment(destinationPage: Int =  0,
                                       robot: String? = ""): NavDirections =
                TeamNavigationDirections.actionGlobalSplashFragment(destinationPage, robot)

        fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false):
                NavDirections =
            TeamNavigationDirections.actionGlobalGeofenceFragment(mower, wizardMode)

        fun actionGlobalTipAndTricks(tip: TipAndTrics):
                NavDirections = TeamNavigationDirections.actionGlobalTipAndTricks(tip)

        fun actionGlobalAdvancedMenuGraph(): NavDirections =
                TeamNavigationDirections.actionGlobalAdvancedMenuGraph()

    }
}
