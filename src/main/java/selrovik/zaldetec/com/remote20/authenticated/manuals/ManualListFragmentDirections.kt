/*
 * Gives the manuals list screen access to the app's global navigation actions. Each function
 * forwards its arguments unchanged to the matching MainGraphDirections function and returns the
 * NavDirections built there, so destinations and argument handling live in that class. The private
 * constructor leaves the companion functions as the only way in.
 */
package selrovik.zaldetec.com.remote20.authenticated.manuals

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class ManualListFragmentDirections private constructor() {
    companion object {
        /**
         * lat and lng default to 0, since the Double literal 0.0 converted with toLong() is 0;
         * keepOut defaults to false.
         */
        public fun actionGlobalTrackerFragment(imei: kotlin.String, keepOut: kotlin.Boolean = false, lat: kotlin.Long  = 0.0.toLong(), lng: kotlin.Long  = 0.0.toLong()): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(
            imei,
            keepOut,
            lat,
            lng
        )

        public fun actionGlobalGarageFragment(robotId: kotlin.String?): NavDirections = MainGraphDirections.actionGlobalGarageFragment(robotId)

        public fun actionGlobalDealersFragment(): NavDirections = MainGraphDirections.actionGlobalDealersFragment()

        public fun actionGlobalDriveFragment(): NavDirections = MainGraphDirections.actionGlobalDriveFragment()

        public fun actionGlobalPlanRenewal(imei: kotlin.String): NavDirections = MainGraphDirections.actionGlobalPlanRenewal(imei)

        public fun actionGlobalSplashFragment(destinationPage: kotlin.Int = 0, robot: kotlin.String? = ""): NavDirections = MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

        /**
         * The mower object is passed through as the action argument, with wizardMode defaulting to
         * false.
         */
        public fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: kotlin.Boolean = false): NavDirections = MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

        public fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections = MainGraphDirections.actionGlobalTipAndTricks(tip)

        public fun actionGlobalAdvancedMenuGraph(): NavDirections = MainGraphDirections.actionGlobalAdvancedMenuGraph()
    }
}
