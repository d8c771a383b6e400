/*
 * Builds NavDirections for moves away from the account settings screen. One action reaches the
 * setup destination by its resource id, and the global actions forward their arguments unchanged
 * to MainGraphDirections.
 */
package selrovik.zaldetec.com.remote20.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics

/**
 * The private constructor leaves only the companion factories for callers.
 */
class AccountSettingsFragmentDirections private constructor() {
  companion object {
    fun actionAccountSettingsFragment2ToGoogleHomeSetup(): NavDirections = ActionOnlyNavDirections(R.id.action_accountSettingsFragment2_to_googleHomeSetup)

    /**
     * Without arguments, keepOut is false and both coordinates are 0L.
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

    fun actionGlobalDealersFragment(): NavDirections = MainGraphDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections = MainGraphDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        MainGraphDirections.actionGlobalPlanRenewal(imei)

    /**
     * robot defaults to an empty string rather than null, and destinationPage defaults to 0.
     */
    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""):
        NavDirections = MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

    /**
     * wizardMode defaults to false.
     */
    fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections =
        MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        MainGraphDirections.actionGlobalTipAndTricks(tip)

    fun actionGlobalAdvancedMenuGraph(): NavDirections =
        MainGraphDirections.actionGlobalAdvancedMenuGraph()
  }
}
