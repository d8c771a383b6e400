/*
 * Builds the navigation actions that can start from the discovery screen. There is one local
 * action to the detect screen, which carries a Bluetooth address, and a set of global actions that
 * pass their arguments unchanged to MainGraphDirections. Callers get NavDirections from the
 * companion and hand them to a navigation controller, which reads actionId and arguments.
 */
package selrovik.zaldetec.com.remote20.authenticated.detect

import android.os.Bundle
import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class DiscoveryFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding the same btAddress compare equal.
   */
  private data class ActionDiscoveryFragmentToDetectFragment(
    val btAddress: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_discoveryFragment_to_detectFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, and the "bt_address" key has to match the name the
        // detect destination reads the address under.
        val result = Bundle()
        result.putString("bt_address", this.btAddress)
        return result
      }
  }

  companion object {
    fun actionDiscoveryFragmentToDetectFragment(btAddress: String): NavDirections =
        ActionDiscoveryFragmentToDetectFragment(btAddress)

    /**
     * The defaults apply here, so passing only an imei sends keepOut false and lat and lng of 0.
     */
    public fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0L,
      lng: Long = 0L,
    ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    public fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        MainGraphDirections.actionGlobalGarageFragment(robotId)

    public fun actionGlobalDealersFragment(): NavDirections =
        MainGraphDirections.actionGlobalDealersFragment()

    public fun actionGlobalDriveFragment(): NavDirections =
        MainGraphDirections.actionGlobalDriveFragment()

    public fun actionGlobalPlanRenewal(imei: String): NavDirections =
        MainGraphDirections.actionGlobalPlanRenewal(imei)

    public fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""):
        NavDirections = MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

    public fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false):
        NavDirections = MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    public fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        MainGraphDirections.actionGlobalTipAndTricks(tip)

    public fun actionGlobalAdvancedMenuGraph(): NavDirections =
        MainGraphDirections.actionGlobalAdvancedMenuGraph()
  }
}
