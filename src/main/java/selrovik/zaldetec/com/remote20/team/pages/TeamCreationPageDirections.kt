/*
 * Exposes, for the team creation page, each global action of the main graph by forwarding to
 * MainGraphDirections with the same parameters and defaults, so callers get back a ready
 * NavDirections.
 */
package selrovik.zaldetec.com.remote20.team.pages

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor means no instances are made; callers use only the companion functions.
 */
class TeamCreationPageDirections private constructor() {
    companion object {
        /**
         * Both lat and lng are Long values that default to 0L when the caller omits them.
         */
        fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0L,
            lng: Long = 0L
        ): NavDirections =
            MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat,
                lng)

        fun actionGlobalGarageFragment(robotId: String?): NavDirections =
            MainGraphDirections.actionGlobalGarageFragment(robotId)

        fun actionGlobalDealersFragment(): NavDirections = MainGraphDirections.actionGlobalDealersFragment()

        fun actionGlobalDriveFragment(): NavDirections = MainGraphDirections.actionGlobalDriveFragment()

        fun actionGlobalPlanRenewal(imei: String): NavDirections =
            MainGraphDirections.actionGlobalPlanRenewal(imei)

        /**
         * The robot parameter defaults to an empty string rather than null, so omitting it passes
         * "".
         */
        fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
            MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

        fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections =
            MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

        fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
            MainGraphDirections.actionGlobalTipAndTricks(tip)

        fun actionGlobalAdvancedMenuGraph(): NavDirections = MainGraphDirections.actionGlobalAdvancedMenuGraph()

    }
}
