package selrovik.zaldetec.com.remote20.arch.ui.update

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * Holds no state; the private constructor stops instances, so these actions are reached only
 * through the companion object.
 */
class BottomSheetTipAndTricsDirections private constructor() {

    /**
     * Each action forwards its arguments unchanged to the matching global action in
     * MainGraphDirections. Callers here get the same NavDirections as from the main graph.
     */
    companion object {
        /**
         * Get an NavDirections structure for the navigation graph
         *
         * @return Action that has been generated
         */
        fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0,
            lng: Long = 0
        ): NavDirections {
            // Every argument is passed on explicitly, so the defaults declared here take effect.
            // Without a value, keepOut is false and lat and lng are 0.
            return MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)
        }

        /**
         * Get an NavDirections structure for the navigation graph
         *
         * @return Action that has been generated
         */
        fun actionGlobalGarageFragment(robotId: String?): NavDirections {
            // robotId may be null and is handed on as is.
            return MainGraphDirections.actionGlobalGarageFragment(robotId)
        }

        /**
         * Get an NavDirections structure for the navigation graph
         *
         * @return Action that has been generated
         */
        fun actionGlobalDealersFragment(): NavDirections {
            return MainGraphDirections.actionGlobalDealersFragment()
        }

        /**
         * Get an NavDirections structure for the navigation graph
         *
         * @return Action that has been generated
         */
        fun actionGlobalDriveFragment(): NavDirections {
            return MainGraphDirections.actionGlobalDriveFragment()
        }

        /**
         * Get an NavDirections structure for the navigation graph
         *
         * @return Action that has been generated
         */
        fun actionGlobalPlanRenewal(imei: String): NavDirections {
            return MainGraphDirections.actionGlobalPlanRenewal(imei)
        }

        /**
         * Get an NavDirections structure for the navigation graph
         *
         * @return Action that has been generated
         */
        fun actionGlobalSplashFragment(
            destinationPage: Int = 0,
            robot: String? = ""
        ): NavDirections {
            return MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)
        }

        /**
         * Get an NavDirections structure for the navigation graph
         *
         * @return Action that has been generated
         */
        fun actionGlobalGeofenceFragment(
            mower: MowerFb,
            wizardMode: Boolean = false
        ): NavDirections {
            // wizardMode is false unless the caller sets it.
            return MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)
        }

        /**
         * Get an NavDirections structure for the navigation graph
         *
         * @return Action that has been generated
         */
        fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections {
            return MainGraphDirections.actionGlobalTipAndTricks(tip)
        }

        /**
         * Get an NavDirections structure for the navigation graph
         *
         * @return Action that has been generated
         */
        fun actionGlobalAdvancedMenuGraph(): NavDirections {
            return MainGraphDirections.actionGlobalAdvancedMenuGraph()
        }
    }
}
