/*
 * Gathers the app's global navigation actions under this screen's name. Each companion function
 * passes its arguments unchanged to the matching MainGraphDirections function and returns the
 * NavDirections that function builds.
 */
package selrovik.zaldetec.com.remote20.nemo

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor means the class is never instantiated, so it is used only through its
 * stateless companion functions.
 */
class RobotChargeSettingsDirections private constructor() {
  companion object {
    /**
     * keepOut, lat and lng default to false, 0 and 0, so a call with only an imei forwards those
     * values.
     */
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
     * destinationPage defaults to 0 and robot to an empty string, not null, though callers may
     * still pass null.
     */
    fun actionGlobalSplashFragment(
      destinationPage: Int = 0,
      robot: String? = ""
    ): NavDirections = MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

    fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false):
        NavDirections = MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        MainGraphDirections.actionGlobalTipAndTricks(tip)

    fun actionGlobalAdvancedMenuGraph(): NavDirections =
        MainGraphDirections.actionGlobalAdvancedMenuGraph()
  }
}
