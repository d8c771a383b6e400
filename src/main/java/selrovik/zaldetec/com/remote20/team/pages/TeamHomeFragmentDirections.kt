/*
 * Builds the navigation actions that leave the team home screen. There is one local action, which
 * opens the robot pager with a robot id, channel and page, and a set of global actions passed
 * through unchanged to TeamNavigationDirections. Callers get every action from a companion factory
 * as a NavDirections, since the private data class cannot be built from outside.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.TeamNavigationDirections
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.controller.ControllerInterface.Channel
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class TeamHomeFragmentDirections private constructor() {
  /**
   * As a data class, two actions with the same robot id, channel and page compare equal.
   */
  private data class ActionTeamHomeToRobotPagerFragment2(
    val robotId: String,
    val channel: Channel = Channel.NETWORK,
    val page: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_teamHome_to_robotPagerFragment2

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changing one returned bundle does
        // not affect later reads.
        val result = Bundle()
        result.putString("robot_id", this.robotId)
        // The channel is written by whichever interface, Parcelable or Serializable, its class
        // turns out to implement at runtime, with Parcelable checked first; if it implements
        // neither, no "channel" key is written.
        if (Parcelable::class.java.isAssignableFrom(Channel::class.java)) {
          result.putParcelable("channel", this.channel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Channel::class.java)) {
          result.putSerializable("channel", this.channel as Serializable)
        }
        // When the caller passes no page, the value stored here is the default 0.
        result.putInt("page", this.page)
        return result
      }
  }

  companion object {
    fun actionTeamHomeToRobotPagerFragment2(
      robotId: String,
      channel: Channel = Channel.NETWORK,
      page: Int = 0
    ): NavDirections = ActionTeamHomeToRobotPagerFragment2(robotId, channel, page)

    /**
     * The defaults for keepOut, lat and lng are applied here, and the resulting values are
     * forwarded as they are.
     */
    fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0L,
      lng: Long = 0L
    ): NavDirections = TeamNavigationDirections.actionGlobalTrackerFragment(imei, keepOut, lat,
        lng)

    fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        TeamNavigationDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections =
        TeamNavigationDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections =
        TeamNavigationDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        TeamNavigationDirections.actionGlobalPlanRenewal(imei)

    /**
     * When the caller omits robot, it defaults to an empty string rather than null.
     */
    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""):
        NavDirections = TeamNavigationDirections.actionGlobalSplashFragment(destinationPage, robot)

    fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false): NavDirections =
        TeamNavigationDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        TeamNavigationDirections.actionGlobalTipAndTricks(tip)

    fun actionGlobalAdvancedMenuGraph(): NavDirections =
        TeamNavigationDirections.actionGlobalAdvancedMenuGraph()
  }
}
