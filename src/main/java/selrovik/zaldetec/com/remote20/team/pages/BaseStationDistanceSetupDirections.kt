/*
 * Builds the navigation requests that leave the distance setup screen. There is one local action
 * to the tutorial carrying a TutorialType. The remaining actions are global ones that forward
 * their arguments and defaults unchanged to TeamNavigationDirections. The private constructor
 * means only the companion functions are used.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.TeamNavigationDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.team.helpers.TutorialType

class BaseStationDistanceSetupDirections private constructor() {
  /**
   * Being a data class, two actions with equal types compare equal.
   */
  private data class ActionBaseStationDistanceToTeamTutorial(
    val type: TutorialType
  ) : NavDirections {
    override val actionId: Int = R.id.action_baseStationDistance_to_teamTutorial

    /**
     * The getter builds a new Bundle each time the arguments are read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. A Kotlin enum class that is not Parcelable ends
        // up in the Serializable branch, since every enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(TutorialType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TutorialType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // This is only reached when the arguments are read, not when the action is created.
          throw UnsupportedOperationException(TutorialType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionBaseStationDistanceToTeamTutorial(type: TutorialType): NavDirections =
        ActionBaseStationDistanceToTeamTutorial(type)

    /**
     * Omitted arguments are forwarded as keepOut false and lat and lng 0.
     */
    fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0,
      lng: Long = 0
    ): NavDirections = TeamNavigationDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    fun actionGlobalGarageFragment(robotId: String): NavDirections =
        TeamNavigationDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections =
        TeamNavigationDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections =
        TeamNavigationDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        TeamNavigationDirections.actionGlobalPlanRenewal(imei)

    /**
     * The defaults for destinationPage and robot are passed on as given when the caller omits
     * them.
     */
    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String = ""): NavDirections =
        TeamNavigationDirections.actionGlobalSplashFragment(destinationPage, robot)

    fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections =
        TeamNavigationDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        TeamNavigationDirections.actionGlobalTipAndTricks(tip)

    fun actionGlobalAdvancedMenuGraph(): NavDirections =
        TeamNavigationDirections.actionGlobalAdvancedMenuGraph()
  }
}
