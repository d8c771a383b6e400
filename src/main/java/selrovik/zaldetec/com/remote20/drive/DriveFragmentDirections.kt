/*
 * Forwards each navigation action to the matching global action in MainGraphDirections, so the
 * drive screen can build NavDirections through this class. The private constructor leaves only the
 * companion functions usable.
 */
package selrovik.zaldetec.com.remote20.drive

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class DriveFragmentDirections private constructor() {
    companion object {
        /**
         * Omitting keepOut, lat and lng passes false, 0 and 0, so callers need only supply the
         * imei.
         */
        fun actionGlobalTrackerFragment(imei: String, keepOut: Boolean = false, lat: Long = 0, lng: Long = 0): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

        fun actionGlobalGarageFragment(robotId: String?): NavDirections = MainGraphDirections.actionGlobalGarageFragment(robotId)

        fun actionGlobalDealersFragment(): NavDirections = MainGraphDirections.actionGlobalDealersFragment()

        fun actionGlobalDriveFragment(): NavDirections = MainGraphDirections.actionGlobalDriveFragment()

        fun actionGlobalPlanRenewal(imei: String): NavDirections = MainGraphDirections.actionGlobalPlanRenewal(imei)

        /**
         * robot defaults to an empty string rather than null, though null is still accepted;
         * destinationPage defaults to 0.
         */
        fun actionGlobalSplashFragment(
           destinationPage: Int = 0, robot: String? = "") : NavDirections {
               return MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)
           }

        /**
         * wizardMode defaults to false when omitted.
         */
        fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections = MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

        fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections = MainGraphDirections.actionGlobalTipAndTricks(tip)

        fun actionGlobalAdvancedMenuGraph(): NavDirections = MainGraphDirections.actionGlobalAdvancedMenuGraph()
    }
}
