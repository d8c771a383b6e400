/*
 * Exposes the navigation graph's global actions from the geofence screen as functions that return
 * NavDirections, which can be passed to NavController.navigate. Every function forwards its
 * arguments unchanged to the matching MainGraphDirections function, so the destinations and
 * argument packing are decided there.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor prevents instances, so all access goes through the companion functions.
 */
class GeoFenceFragmentDirections private constructor() {
  companion object {
    fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0,
      lng: Long = 0
    ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        MainGraphDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections =
        MainGraphDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections = MainGraphDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        MainGraphDirections.actionGlobalPlanRenewal(imei)

    /**
     * The defaults, 0 and an empty string, are applied here before forwarding, so a caller that
     * omits them passes exactly those values to MainGraphDirections.
     */
    fun actionGlobalSplashFragment(
      destinationPage: Int = 0,
      robot: String? = ""
    ): NavDirections = MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

    fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections =
        MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        MainGraphDirections.actionGlobalTipAndTricks(tip)

    fun actionGlobalAdvancedMenuGraph(): NavDirections =
        MainGraphDirections.actionGlobalAdvancedMenuGraph()
  }
}
