/*
 * Exposes the team navigation graph's global actions for the base station setup screen. Each
 * method passes its arguments unchanged to TeamNavigationDirections and returns the NavDirections
 * that a NavController navigates with. The parameter defaults here mirror the ones used when
 * forwarding.
 */
package selrovik.zaldetec.com.remote20.team.pages

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.TeamNavigationDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor means the class has no instances, so every call goes through the
 * companion.
 */
class BaseStationSetupFragmentDirections private constructor() {
  companion object {
    fun actionGlobalTrackerFragment(
        imei: String,
        keepOut: Boolean = false,
        lat: Long = 0,
        lng: Long = 0
    ): NavDirections = TeamNavigationDirections.actionGlobalTrackerFragment(imei, keepOut, lat,
        lng)

    fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        TeamNavigationDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections = TeamNavigationDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections = TeamNavigationDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        TeamNavigationDirections.actionGlobalPlanRenewal(imei)

    /**
     * robot defaults to an empty string, so a caller that leaves it out passes "" and not null.
     */
    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
        TeamNavigationDirections.actionGlobalSplashFragment(destinationPage, robot)

    fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false):
        NavDirections = TeamNavigationDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        TeamNavigationDirections.actionGlobalTipAndTricks(tip)

    fun actionGlobalAdvancedMenuGraph(): NavDirections =
        TeamNavigationDirections.actionGlobalAdvancedMenuGraph()
  }
}
