/*
 * Exposes the main graph's global navigation actions from the detail sheet. Each method forwards
 * its arguments unchanged to the matching MainGraphDirections factory and returns the
 * NavDirections it builds.
 */
package selrovik.zaldetec.com.remote20.winterservice

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor means the class is never instantiated and serves only as a holder for
 * the companion's factory functions.
 */
class WinterServiceDetailSheetDirections private constructor() {
  companion object {
    /**
     * When omitted, keepOut is false and lat and lng are 0. These values are passed on explicitly
     * to MainGraphDirections.
     */
    fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0,
      lng: Long = 0,
    ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat,
        lng)

    /**
     * robotId is nullable and is forwarded as given, null included.
     */
    fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        MainGraphDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections =
        MainGraphDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections =
        MainGraphDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        MainGraphDirections.actionGlobalPlanRenewal(imei)

    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
        MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

    /**
     * wizardMode stays false unless the caller sets it.
     */
    fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections =
        MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        MainGraphDirections.actionGlobalTipAndTricks(tip)

    fun actionGlobalAdvancedMenuGraph(): NavDirections =
        MainGraphDirections.actionGlobalAdvancedMenuGraph()
  }
}
