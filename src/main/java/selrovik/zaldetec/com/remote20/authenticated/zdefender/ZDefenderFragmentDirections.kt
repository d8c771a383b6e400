/*
 * Gives this fragment the graph-wide navigation actions by forwarding every call, with its
 * arguments unchanged, to the matching MainGraphDirections function. Defaults declared here let
 * callers omit keepOut, coordinates, destinationPage, robot or wizardMode.
 */
package selrovik.zaldetec.com.remote20.authenticated.zdefender

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor means only the companion functions are used.
 */
class ZDefenderFragmentDirections private constructor() {
  companion object {
    /**
     * lat and lng are Long values and both default to 0.
     */
    fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0L,
      lng: Long = 0L,
    ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        MainGraphDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections =
        MainGraphDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections = MainGraphDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        MainGraphDirections.actionGlobalPlanRenewal(imei)

    /**
     * robot defaults to an empty string, not null, though callers may still pass null.
     */
    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
        MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

    fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections
            = MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    fun actionGlobalTipAndTricks(
      tip: TipAndTrics,
    ): NavDirections = MainGraphDirections.actionGlobalTipAndTricks(tip)

    fun actionGlobalAdvancedMenuGraph(): NavDirections =
        MainGraphDirections.actionGlobalAdvancedMenuGraph()
  }
}
