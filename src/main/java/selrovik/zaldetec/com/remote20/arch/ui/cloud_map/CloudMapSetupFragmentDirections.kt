/*
 * Exposes the main graph's global navigation actions from the cloud map setup screen. Each
 * function passes its arguments unchanged to MainGraphDirections. The private constructor leaves
 * the companion functions as the only way to use them.
 */
package selrovik.zaldetec.com.remote20.arch.ui.cloud_map

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class CloudMapSetupFragmentDirections private constructor() {
    companion object {
        /**
         * When a caller gives only an imei, keepOut is false and both coordinates are 0.
         */
        fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0L,
            lng: Long = 0L
        ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

        /**
         * robotId is nullable and is passed on as it is.
         */
        fun actionGlobalGarageFragment(robotId: String?): NavDirections =
            MainGraphDirections.actionGlobalGarageFragment(robotId)

        fun actionGlobalDealersFragment(): NavDirections = MainGraphDirections.actionGlobalDealersFragment()

        fun actionGlobalDriveFragment(): NavDirections = MainGraphDirections.actionGlobalDriveFragment()

        fun actionGlobalPlanRenewal(imei: String): NavDirections =
            MainGraphDirections.actionGlobalPlanRenewal(imei)

        /**
         * robot defaults to an empty string rather than null, even though its type allows null.
         */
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
