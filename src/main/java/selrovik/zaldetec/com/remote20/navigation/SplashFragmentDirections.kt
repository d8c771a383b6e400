/*
 * Builds the actions the splash screen can navigate by, each as a NavDirections that pairs an
 * action id with an argument bundle. Only the tutorial action carries its own argument, termsUrl,
 * packed into a Bundle whenever arguments is read. The resource-download action has no arguments,
 * and every global action forwards its parameters and defaults unchanged to MainGraphDirections.
 * The private constructor leaves the companion's factories as the only way to reach these actions.
 */
package selrovik.zaldetec.com.remote20.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics

class SplashFragmentDirections private constructor() {
  /**
   * Private, so callers see it only as NavDirections through the factory below; as a data class,
   * two instances are equal when their termsUrl matches.
   */
  private data class ActionSplashFragmentToSplashTutorialMainFragment(
    val termsUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashFragment_to_splashTutorialMainFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A fresh Bundle on each read, so a caller that edits it does not change the action.
        val result = Bundle()
        result.putString("termsUrl", this.termsUrl)
        return result
      }
  }

  companion object {
    public fun actionSplashFragmentToSplashTutorialMainFragment(termsUrl: String): NavDirections =
        ActionSplashFragmentToSplashTutorialMainFragment(termsUrl)

    /**
     * ActionOnlyNavDirections pairs the action id with an empty argument bundle.
     */
    public fun actionSplashFragmentToResourceDownloadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_resourceDownloadFragment)

    public fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0L,
      lng: Long = 0L
    ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    public fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        MainGraphDirections.actionGlobalGarageFragment(robotId)

    public fun actionGlobalDealersFragment(): NavDirections =
        MainGraphDirections.actionGlobalDealersFragment()

    public fun actionGlobalDriveFragment(): NavDirections =
        MainGraphDirections.actionGlobalDriveFragment()

    public fun actionGlobalPlanRenewal(imei: String): NavDirections =
        MainGraphDirections.actionGlobalPlanRenewal(imei)

    /**
     * These defaults match SplashFragmentArgs, so calling with no arguments gives the same values
     * fromBundle uses for missing keys.
     */
    public fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections
        = MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

    public fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections
        = MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    public fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        MainGraphDirections.actionGlobalTipAndTricks(tip)

    public fun actionGlobalAdvancedMenuGraph(): NavDirections =
        MainGraphDirections.actionGlobalAdvancedMenuGraph()
  }
}
