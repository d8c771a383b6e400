/*
 * Lists the main graph's global actions so they can be reached from the bottom sheet. Each
 * function passes its arguments unchanged to the same-named MainGraphDirections function and
 * returns the NavDirections it builds. The private constructor leaves only these companion
 * functions.
 */
package selrovik.zaldetec.com.remote20.authenticated.manuals

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class BottomSheetManualFragmentDirections private constructor() {
  companion object {
    /**
     * With only imei supplied, keepOut is false and both coordinates are 0L.
     */
    fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0L,
      lng: Long = 0L
    ):
        NavDirections =
        MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        MainGraphDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections = MainGraphDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections = MainGraphDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        MainGraphDirections.actionGlobalPlanRenewal(imei)

    /**
     * With no arguments, destinationPage is 0 and robot is an empty string rather than null.
     */
    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
        MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

    fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections =
        MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        MainGraphDirections.actionGlobalTipAndTricks(tip)

    fun actionGlobalAdvancedMenuGraph(): NavDirections =
        MainGraphDirections.actionGlobalAdvancedMenuGraph()
  }
}
