/*
 * Exposes the same global actions as MainGraphDirections under a second class, with each method
 * passing its arguments unchanged to the matching MainGraphDirections factory. The results
 * therefore compare equal to the ones MainGraphDirections builds. Default values are declared
 * again here and always passed on explicitly, so MainGraphDirections' own defaults are never used
 * through this path. A default changed in one class must be changed in the other, or the same call
 * will yield different arguments depending on the class used.
 */
package selrovik.zaldetec.com.remote20

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class TeamNavigationDirections private constructor() {
    companion object {
        fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0,
            lng: Long = 0
        ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

        fun actionGlobalGarageFragment(robotId: String?): NavDirections =
                MainGraphDirections.actionGlobalGarageFragment(robotId)

        fun actionGlobalDealersFragment(): NavDirections =
                MainGraphDirections.actionGlobalDealersFragment()

        fun actionGlobalDriveFragment(): NavDirections =
                MainGraphDirections.actionGlobalDriveFragment()

        fun actionGlobalPlanRenewal(imei: String): NavDirections =
                MainGraphDirections.actionGlobalPlanRenewal(imei)

        /**
         * robot defaults to an empty string here, as in MainGraphDirections, so leaving it out is
         * not the same as passing null.
         */
        fun actionGlobalSplashFragment(
            destinationPage: Int = 0,
            robot: String? = ""
        ): NavDirections =
                MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

        fun actionGlobalGeofenceFragment(
            mower: MowerFb,
            wizardMode: Boolean = false
        ): NavDirections =
                MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

        fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
                MainGraphDirections.actionGlobalTipAndTricks(tip)

        fun actionGlobalAdvancedMenuGraph(): NavDirections =
                MainGraphDirections.actionGlobalAdvancedMenuGraph()
    }
}
