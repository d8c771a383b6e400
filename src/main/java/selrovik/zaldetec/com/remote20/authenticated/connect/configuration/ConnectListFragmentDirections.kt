/*
 * Exposes factories for the global navigation actions reachable from the connect list screen. Each
 * factory hands its arguments unchanged to the matching MainGraphDirections call and returns that
 * result. The private constructor means callers use only the companion object. The defaults
 * declared here (keepOut false, lat and lng 0, destinationPage 0, robot empty, wizardMode false)
 * are always passed on explicitly, so they apply to every call made through this class.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.configuration

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class ConnectListFragmentDirections private constructor() {
    companion object {
        fun actionGlobalTrackerFragment(
                imei: String,
                keepOut: Boolean = false,
                lat: Long = 0L,
                lng: Long = 0L
        ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut,
                lat, lng)

        /**
         * robotId has no default, so callers must pass it explicitly, even when it is null.
         */
        fun actionGlobalGarageFragment(robotId: String?): NavDirections =
                MainGraphDirections.actionGlobalGarageFragment(robotId)

        fun actionGlobalDealersFragment(): NavDirections =
                MainGraphDirections.actionGlobalDealersFragment()

        fun actionGlobalDriveFragment(): NavDirections =
                MainGraphDirections.actionGlobalDriveFragment()

        fun actionGlobalPlanRenewal(imei: String): NavDirections =
                MainGraphDirections.actionGlobalPlanRenewal(imei)

        fun actionGlobalSplashFragment(
                destinationPage: Int = 0,
                robot: String? = ""
        ): NavDirections = MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

        fun actionGlobalGeofenceFragment(
                mower: MowerFb,
                wizardMode: Boolean = false
        ): NavDirections = MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

        fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
                MainGraphDirections.actionGlobalTipAndTricks(tip)

        fun actionGlobalAdvancedMenuGraph(): NavDirections =
                MainGraphDirections.actionGlobalAdvancedMenuGraph()
    }
}
