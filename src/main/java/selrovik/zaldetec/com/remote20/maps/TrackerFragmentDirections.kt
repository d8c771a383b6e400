/*
 * Exposes the navigation actions reachable from the tracker screen. Each action is a one-line
 * delegate to the matching action in MainGraphDirections and returns a NavDirections carrying the
 * given arguments. The private constructor leaves the companion as the only entry point.
 */
package selrovik.zaldetec.com.remote20.maps

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class TrackerFragmentDirections private constructor() {
    companion object {
        /**
         * The defaults keepOut=false and lat=lng=0 match those in TrackerFragmentArgs, so omitting
         * them gives the same values as an absent key there.
         */
        fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0,
            lng: Long = 0
        ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

        fun actionGlobalGarageFragment(robotId: String): NavDirections =
            MainGraphDirections.actionGlobalGarageFragment(robotId)

        fun actionGlobalDealersFragment(): NavDirections =
            MainGraphDirections.actionGlobalDealersFragment()

        fun actionGlobalDriveFragment(): NavDirections =
            MainGraphDirections.actionGlobalDriveFragment()

        fun actionGlobalPlanRenewal(imei: String): NavDirections =
            MainGraphDirections.actionGlobalPlanRenewal(imei)

        fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String = ""): NavDirections
                =
            MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

        /**
         * wizardMode defaults to false, and the mower object is handed on as given.
         */
        fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections
                =
            MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

        fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
            MainGraphDirections.actionGlobalTipAndTricks(tip)

        fun actionGlobalAdvancedMenuGraph(): NavDirections =
            MainGraphDirections.actionGlobalAdvancedMenuGraph()
    }
}
