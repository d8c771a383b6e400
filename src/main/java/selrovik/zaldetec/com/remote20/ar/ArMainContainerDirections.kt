/*
 * Exposes the app's global navigation actions under this container's directions type, each
 * forwarding its arguments unchanged to the matching MainGraphDirections factory and returning the
 * resulting NavDirections. The class is never instantiated; callers use the companion functions,
 * and the defaults declared here apply before forwarding.
 */
package selrovik.zaldetec.com.remote20.ar

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor leaves only the companion members usable.
 */
class ArMainContainerDirections private constructor() {
    companion object {
        /**
         * With only imei supplied, keepOut is forwarded as false and lat and lng as 0.
         */
        fun actionGlobalTrackerFragment(imei: String,
                                        keepOut: Boolean = false,
                                        lat: Long = 0,
                                        lng: Long = 0): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

        fun actionGlobalGarageFragment(robotId: String?): NavDirections = MainGraphDirections.actionGlobalGarageFragment(robotId)

        fun actionGlobalDealersFragment(): NavDirections = MainGraphDirections.actionGlobalDealersFragment()

        fun actionGlobalDriveFragment(): NavDirections = MainGraphDirections.actionGlobalDriveFragment()

        fun actionGlobalPlanRenewal(imei: String): NavDirections = MainGraphDirections.actionGlobalPlanRenewal(imei)

        /**
         * Omitting robot passes an empty string, not null; null is forwarded only when a caller
         * passes it explicitly.
         */
        fun actionGlobalSplashFragment(destinationPage: Int = 0,
                                       robot: String? = ""): NavDirections = MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

        fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections = MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

        fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections = MainGraphDirections.actionGlobalTipAndTricks(tip)

        fun actionGlobalAdvancedMenuGraph(): NavDirections = MainGraphDirections.actionGlobalAdvancedMenuGraph()
    }
}
