/*
 * Exposes the main graph's global navigation actions to the amico scan fragment. Each call is
 * forwarded with its arguments unchanged to MainGraphDirections, and no actions of its own are
 * defined. The private constructor leaves the companion functions as the only entry point. Default
 * values declared here are filled in before delegation, so MainGraphDirections always receives
 * every argument explicitly.
 */
package selrovik.zaldetec.com.remote20.amico.ui

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class AmicoScanFragmentDirections private constructor() {
  public companion object {
    /**
     * keepOut defaults to false, and the Long coordinates lat and lng default to 0L.
     */
    public fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0L,
      lng: Long = 0L
    ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    /**
     * A null robotId is passed straight through.
     */
    public fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        MainGraphDirections.actionGlobalGarageFragment(robotId)

    public fun actionGlobalDealersFragment(): NavDirections =
        MainGraphDirections.actionGlobalDealersFragment()

    public fun actionGlobalDriveFragment(): NavDirections =
        MainGraphDirections.actionGlobalDriveFragment()

    public fun actionGlobalPlanRenewal(imei: String): NavDirections =
        MainGraphDirections.actionGlobalPlanRenewal(imei)

    /**
     * As in AmicoGarageDirections, robot defaults to an empty string rather than null.
     */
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
