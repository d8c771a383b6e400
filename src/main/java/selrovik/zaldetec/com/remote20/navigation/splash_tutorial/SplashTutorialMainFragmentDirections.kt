/*
 * Produces NavDirections objects for navigating away from the splash tutorial screen. The one
 * action local to this screen carries a nullable url, packed into a Bundle when navigation reads
 * its arguments. Every global action forwards its parameters unchanged to MainGraphDirections and
 * returns that result.
 */
package selrovik.zaldetec.com.remote20.navigation.splash_tutorial

import android.os.Bundle
import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class SplashTutorialMainFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same url compare equal and share a hash code.
   */
  private data class ActionSplashTutorialMainFragmentToTermsAndCondintions(
    val url: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_splashTutorialMainFragment_to_termsAndCondintions

    /**
     * Each read builds a fresh Bundle; a null url is stored as a null string under the "url" key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun actionSplashTutorialMainFragmentToTermsAndCondintions(url: String?): NavDirections =
        ActionSplashTutorialMainFragmentToTermsAndCondintions(url)

    /**
     * The coordinates are Long values that default to 0 when omitted, with keepOut defaulting to
     * false.
     */
    fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0L,
      lng: Long = 0L
    ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        MainGraphDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections =
        MainGraphDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections = MainGraphDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        MainGraphDirections.actionGlobalPlanRenewal(imei)

    /**
     * When omitted, robot defaults to an empty string, not null, and destinationPage to 0.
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
