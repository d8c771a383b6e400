/*
 * Lists the navigation actions available from the detect screen. Only the move to the garage
 * screen is defined here, with its own action id and a nullable robotId. Every other action
 * forwards its arguments, with the same defaults, to MainGraphDirections, so callers can reach all
 * of them through this one companion object.
 */
package selrovik.zaldetec.com.remote20.authenticated.detect

import android.os.Bundle

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor leaves the companion as the only way to get directions.
 */
class DetectMainFragmentDirections private constructor() {
  /**
   * A null robotId is still written into the bundle under "robotId".
   */
  private data class ActionDetectFragmentToGarageFragment(
    val robotId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_detectFragment_to_garageFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("robotId", this.robotId)
        return result
      }
  }

  companion object {
    /**
     * This action uses the detect-to-garage action id, while actionGlobalGarageFragment takes the
     * same argument but goes through the global action.
     */
    fun actionDetectFragmentToGarageFragment(robotId: String?): NavDirections =
        ActionDetectFragmentToGarageFragment(robotId)

    /**
     * When called without them, keepOut is false and lat and lng are 0.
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
     * destinationPage defaults to 0, and robot is nullable with a default.
     */
    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
        MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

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
