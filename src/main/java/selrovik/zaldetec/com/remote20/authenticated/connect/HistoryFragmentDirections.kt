/*
 * Exposes the main graph's global navigation actions under the history screen's name. Each method
 * passes its arguments unchanged to the matching MainGraphDirections action and returns its
 * NavDirections. Because the constructor is private, the class is used only through its companion
 * object.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class HistoryFragmentDirections private constructor() {
    companion object {
        /**
         * Defaults apply when callers omit them: actionGlobalTrackerFragment("x") passes keepOut
         * false and both coordinates 0.
         */
        fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0L,
            lng: Long = 0L
        ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

        fun actionGlobalGarageFragment(robotId: String?): NavDirections =
            MainGraphDirections.actionGlobalGarageFragment(robotId)

        fun actionGlobalDealersFragment(): NavDirections = MainGraphDirections.actionGlobalDealersFragment()

        fun actionGlobalDriveFragment(): NavDirections = MainGraphDirections.actionGlobalDriveFragment()

        fun actionGlobalPlanRenewal(imei: String): NavDirections = MainGraphDirections.actionGlobalPlanRenewal(imei)

        /**
         * robot may be null, but its default is an empty string, not null.
         */
        fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
            MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

        /**
         * Leaves wizard mode off unless the caller asks for it.
         */
        fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections =
            MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

        fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
            MainGraphDirections.actionGlobalTipAndTricks(tip)

        fun actionGlobalAdvancedMenuGraph(): NavDirections =
            MainGraphDirections.actionGlobalAdvancedMenuGraph()

    }
}
