/*
 * Exposes global navigation actions for the dealers screen. Each one forwards its arguments
 * unchanged to the matching MainGraphDirections factory and returns the resulting NavDirections.
 */
package selrovik.zaldetec.com.remote20.dealears

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class DealersFragmentDirections private constructor() {
  companion object {
    /**
     * When the caller omits them, keepOut defaults to false and lat and lng default to 0. Both lat
     * and lng are Long values, not Double.
     */
    fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0L,
      lng: Long = 0L
    ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat,
        lng)

    fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        MainGraphDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections =
        MainGraphDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections = MainGraphDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        MainGraphDirections.actionGlobalPlanRenewal(imei)

    /**
     * destinationPage defaults to 0, and robot defaults to an empty string rather than null,
     * although null may still be passed.
     */
    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
        MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

    /**
     * wizardMode defaults to false when it is not given.
     */
    fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections =
        MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        MainGraphDirections.actionGlobalTipAndTricks(tip)

    fun actionGlobalAdvancedMenuGraph(): NavDirections =
        MainGraphDirections.actionGlobalAdvancedMenuGraph()
  }
}
