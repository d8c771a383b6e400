/*
 * Lists the app-wide navigation actions reachable from the tutorial page. Each call is forwarded
 * unchanged, together with its default arguments, to TeamNavigationDirections. The private
 * constructor means only the companion functions can be used.
 */
package selrovik.zaldetec.com.remote20.team.pages

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.TeamNavigationDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class TeamTutorialPageDirections private constructor() {
  companion object {
    /**
     * Only imei is required; keepOut defaults to false, and lat and lng are Long values that
     * default to 0.
     */
    fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0,
      lng: Long = 0
    ): NavDirections = TeamNavigationDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        TeamNavigationDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections = TeamNavigationDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections = TeamNavigationDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        TeamNavigationDirections.actionGlobalPlanRenewal(imei)

    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
        TeamNavigationDirections.actionGlobalSplashFragment(destinationPage, robot)

    /**
     * wizardMode is false unless it is passed, and the MowerFb object is forwarded as is.
     */
    fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections =
        TeamNavigationDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        TeamNavigationDirections.actionGlobalTipAndTricks(tip)

    fun actionGlobalAdvancedMenuGraph(): NavDirections = TeamNavigationDirections.actionGlobalAdvancedMenuGraph()
  }
}
