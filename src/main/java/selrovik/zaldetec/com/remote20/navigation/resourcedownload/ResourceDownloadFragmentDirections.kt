/*
 * Builds NavDirections for leaving the resource download screen. One private action goes to the
 * garage with a robot id, and the companion functions hand the global actions on to
 * MainGraphDirections with the same arguments and defaults. The private constructor leaves the
 * companion functions as the only entry point.
 */
package selrovik.zaldetec.com.remote20.navigation.resourcedownload

import android.os.Bundle

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class ResourceDownloadFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same robotId compare equal.
   */
  private data class ActionResourceDownloadFragmentToGarageFragment(
    val robotId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_resourceDownloadFragment_to_garageFragment

    /**
     * A new Bundle is built on every read. A null robotId is stored as null under the "robotId"
     * key.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("robotId", this.robotId)
      return result
    }
  }

  companion object {
    /**
     * Hides the private type behind the NavDirections interface.
     */
    fun actionResourceDownloadFragmentToGarageFragment(robotId: String?): NavDirections =
        ActionResourceDownloadFragmentToGarageFragment(robotId)

    /**
     * Without coordinates, lat and lng are both passed as 0.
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
     * The default robot is an empty string, not null.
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
