/*
 * Offers the main graph's global navigation actions under this page's name, so code here can build
 * NavDirections for those destinations. Each function passes its arguments unchanged to
 * MainGraphDirections and returns what it builds, adding no logic of its own. Defaults on the
 * parameters let callers leave out optional values.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.stats

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor means only the companion's functions are used; the class is never
 * instantiated.
 */
class ConnectMainStatsPageDirections private constructor() {
    companion object {
        /**
         * When omitted, keepOut is false and lat and lng are 0L, and these values are forwarded
         * unchanged.
         */
        fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0L,
            lng: Long = 0L
        ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat,
            lng)

        fun actionGlobalGarageFragment(robotId: String): NavDirections =
                MainGraphDirections.actionGlobalGarageFragment(robotId)

        fun actionGlobalDealersFragment(): NavDirections =
                MainGraphDirections.actionGlobalDealersFragment()

        fun actionGlobalDriveFragment(): NavDirections = MainGraphDirections.actionGlobalDriveFragment()

        fun actionGlobalPlanRenewal(imei: String): NavDirections =
                MainGraphDirections.actionGlobalPlanRenewal(imei)

        fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String = ""): NavDirections =
                MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

        /**
         * The mower object goes into the action as given, and wizardMode is false unless the
         * caller sets it.
         */
        fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections = MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

        fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections = MainGraphDirections.actionGlobalTipAndTricks(tip)

        fun actionGlobalAdvancedMenuGraph(): NavDirections =
                MainGraphDirections.actionGlobalAdvancedMenuGraph()
    }
}
