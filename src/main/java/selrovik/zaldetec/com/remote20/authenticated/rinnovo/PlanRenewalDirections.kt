/*
 * Gives the plan-renewal screen the main graph's global actions as plain forwarding functions,
 * each returning the NavDirections that MainGraphDirections builds from the same arguments. The
 * class cannot be instantiated, so calls go through the companion object.
 */
package selrovik.zaldetec.com.remote20.authenticated.rinnovo

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

public class PlanRenewalDirections private constructor() {
  public companion object {
    /**
     * keepOut defaults to false and lat and lng to 0L when callers leave them out.
     */
    public fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0L,
      lng: Long = 0L
    ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei,
        keepOut, lat, lng)

    /**
     * robotId is nullable and is passed on as given, null included.
     */
    public fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        MainGraphDirections.actionGlobalGarageFragment(robotId)

    public fun actionGlobalDealersFragment(): NavDirections =
        MainGraphDirections.actionGlobalDealersFragment()

    public fun actionGlobalDriveFragment(): NavDirections =
        MainGraphDirections.actionGlobalDriveFragment()

    public fun actionGlobalPlanRenewal(imei: String): NavDirections =
        MainGraphDirections.actionGlobalPlanRenewal(imei)

    public fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""):
        NavDirections = MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

    public fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false):
        NavDirections = MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    public fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        MainGraphDirections.actionGlobalTipAndTricks(tip)

    public fun actionGlobalAdvancedMenuGraph(): NavDirections =
        MainGraphDirections.actionGlobalAdvancedMenuGraph()
  }
}
