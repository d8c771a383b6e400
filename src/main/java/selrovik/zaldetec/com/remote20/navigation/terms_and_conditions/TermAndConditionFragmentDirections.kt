/*
 * Builds the navigation actions available from the terms screen. A private data class carries the
 * one local action, to the migration screen, and puts the user id into the action's arguments
 * Bundle. The companion functions forward each global action to MainGraphDirections with the same
 * parameters and defaults. The private constructors mean callers can only get directions through
 * the companion functions.
 */
package selrovik.zaldetec.com.remote20.navigation.terms_and_conditions

import android.os.Bundle
import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class TermAndConditionFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same userId are equal.
     */
    private data class ActionTermsAndCondintionsToMigrationDbFragment(
        val userId: String
    ) : NavDirections {
        override val actionId = R.id.action_termsAndCondintions_to_migrationDbFragment

        /**
         * A new Bundle is built on every read. The destination must read the value under the same
         * "userId" key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("userId", this.userId)
                return result
            }
    }

    companion object {
        fun actionTermsAndCondintionsToMigrationDbFragment(userId: String): NavDirections =
            ActionTermsAndCondintionsToMigrationDbFragment(userId)

        /**
         * The defaults are passed through unchanged. For example, calling with only an imei yields
         * actionGlobalTrackerFragment(imei, false, 0, 0).
         */
        fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0,
            lng: Long = 0
        ) = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

        fun actionGlobalGarageFragment(robotId: String?) =
            MainGraphDirections.actionGlobalGarageFragment(robotId)

        fun actionGlobalDealersFragment() = MainGraphDirections.actionGlobalDealersFragment()

        fun actionGlobalDriveFragment() = MainGraphDirections.actionGlobalDriveFragment()

        fun actionGlobalPlanRenewal(imei: String) =
            MainGraphDirections.actionGlobalPlanRenewal(imei)

        /**
         * With no arguments this forwards destinationPage 0 and robot "" to the global action.
         */
        fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String = "") =
            MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

        fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false) =
            MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

        fun actionGlobalTipAndTricks(tip: TipAndTrics) =
            MainGraphDirections.actionGlobalTipAndTricks(tip)

        fun actionGlobalAdvancedMenuGraph() = MainGraphDirections.actionGlobalAdvancedMenuGraph()
    }
}
