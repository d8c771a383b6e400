/*
 * Gives the map sheet factory functions for navigation directions. Each function passes its
 * arguments unchanged to the same-named function on MainGraphDirections and returns the
 * NavDirections it builds. These global actions can therefore be started from this destination
 * with the same defaults.
 */
package selrovik.zaldetec.com.remote20.maps

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor leaves the companion functions as the only entry points, so no instance
 * is ever created.
 */
class MapSheetFragmentDirections private constructor() {
    companion object {
        /**
         * Coordinates here are Long, not Double. With the defaults the action carries keepOut
         * false and lat and lng of 0.
         */
        public fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0,
            lng: Long = 0
        ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat,
            lng)

        public fun actionGlobalGarageFragment(robotId: String?): NavDirections =
                MainGraphDirections.actionGlobalGarageFragment(robotId)

        public fun actionGlobalDealersFragment(): NavDirections =
                MainGraphDirections.actionGlobalDealersFragment()

        public fun actionGlobalDriveFragment(): NavDirections =
                MainGraphDirections.actionGlobalDriveFragment()

        public fun actionGlobalPlanRenewal(imei: String): NavDirections =
                MainGraphDirections.actionGlobalPlanRenewal(imei)

        /**
         * With no arguments this builds a splash action with destinationPage 0 and robot as an
         * empty string, not null.
         */
        public fun actionGlobalSplashFragment(
            destinationPage: Int = 0,
            robot: String? = ""
        ): NavDirections = MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

        public fun actionGlobalGeofenceFragment(
            mower: MowerFb,
            wizardMode: Boolean = false
        ): NavDirections = MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

        public fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
                MainGraphDirections.actionGlobalTipAndTricks(tip)

        public fun actionGlobalAdvancedMenuGraph(): NavDirections =
                MainGraphDirections.actionGlobalAdvancedMenuGraph()
    }
}
