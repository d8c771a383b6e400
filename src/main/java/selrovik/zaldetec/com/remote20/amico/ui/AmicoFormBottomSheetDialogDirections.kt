/*
 * Builds the NavDirections reachable from the amico form dialog. One action goes directly to the
 * main amico activity, and each other method forwards to the global action of the same name in
 * MainGraphDirections with the same parameters and defaults. The private constructor leaves the
 * companion functions as the only entry points.
 */
package selrovik.zaldetec.com.remote20.amico.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class AmicoFormBottomSheetDialogDirections private constructor() {
  companion object {
    /**
     * Carries only the action id and no arguments. The dialog uses it after a new amico's form
     * completes.
     */
    fun actionAmicoFormDialogToMainAmicoActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_amicoFormDialog_to_mainAmicoActivity)

    /**
     * When the caller omits them, keepOut is false and lat and lng are 0; these values are passed
     * through unchanged.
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

    fun actionGlobalDriveFragment(): NavDirections =
        MainGraphDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(
      imei: String
    ): NavDirections = MainGraphDirections.actionGlobalPlanRenewal(imei)

    /**
     * When called with no arguments, this passes destinationPage 0 and robot as an empty string,
     * not null.
     */
    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
        MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

    /**
     * wizardMode defaults to false when only the mower is given.
     */
    fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections =
        MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        MainGraphDirections.actionGlobalTipAndTricks(tip)

    fun actionGlobalAdvancedMenuGraph(): NavDirections =
        MainGraphDirections.actionGlobalAdvancedMenuGraph()
  }
}
