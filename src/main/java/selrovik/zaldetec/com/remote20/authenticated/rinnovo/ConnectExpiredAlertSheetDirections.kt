/*
 * Lets code in ConnectExpiredAlertSheet build the main graph's global navigation actions. The
 * private constructor blocks instantiation, and each companion function passes its arguments
 * unchanged to the MainGraphDirections function with the same name.
 */
package selrovik.zaldetec.com.remote20.authenticated.rinnovo

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class ConnectExpiredAlertSheetDirections private constructor() {
    companion object {
        /**
         * Defaults declared here are passed on explicitly. A call such as
         * actionGlobalTrackerFragment("123") hands keepOut = false, lat = 0 and lng = 0 to
         * MainGraphDirections instead of relying on defaults there.
         */
        fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0,
            lng: Long = 0
        ): NavDirections =
            MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

        fun actionGlobalGarageFragment(robotId: String?): NavDirections =
            MainGraphDirections.actionGlobalGarageFragment(robotId)

        fun actionGlobalDealersFragment(): NavDirections =
            MainGraphDirections.actionGlobalDealersFragment()

        fun actionGlobalDriveFragment(): NavDirections =
            MainGraphDirections.actionGlobalDriveFragment()

        fun actionGlobalPlanRenewal(imei: String): NavDirections =
            MainGraphDirections.actionGlobalPlanRenewal(imei)

        /**
         * With no arguments, destinationPage 0 and the default robot string are forwarded. robot
         * also accepts null.
         */
        fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
            MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

        fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections =
            MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

        fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
            MainGraphDirections.actionGlobalTipAndTricks(tip)

        fun actionGlobalAdvancedMenuGraph(): NavDirections =
            MainGraphDirections.actionGlobalAdvancedMenuGraph()
    }
}
