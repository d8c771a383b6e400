/*
 * Builds the navigation requests that lead away from the garage screen. These are an action to the
 * robot pager carrying a robot id, a connection channel and a page, an action to discovery with no
 * arguments, and app-wide actions forwarded unchanged to MainGraphDirections. Callers reach them
 * only through the companion factories, which return NavDirections; the pager action's concrete
 * type stays private, and the class itself cannot be instantiated. A NavController then reads
 * actionId and arguments from the returned object.
 */
package selrovik.zaldetec.com.remote20.authenticated.garage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.controller.ControllerInterface
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class GarageFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same robot id, channel and page compare equal.
   * Through the defaults, a pager opened with only an id uses the NETWORK channel and page 0.
   */
  private data class ActionGarageFragmentToRobotPagerFragment2(
    val robotId: String,
    val channel: ControllerInterface.Channel = ControllerInterface.Channel.NETWORK,
    val page: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_garageFragment_to_robotPagerFragment2

    /**
     * A new Bundle is built on every read, so changes made to one result do not reach later reads.
     * The destination looks the values up by the keys robot_id, channel and page.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("robot_id", this.robotId)
      // The channel is stored as a Parcelable when its type implements Parcelable, and otherwise
      // as a Serializable. If the type implements neither, the bundle carries no channel key at
      // all.
      if (Parcelable::class.java.isAssignableFrom(ControllerInterface.Channel::class.java)) {
        result.putParcelable("channel", this.channel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ControllerInterface.Channel::class.java)) {
        result.putSerializable("channel", this.channel as Serializable)
      }
      result.putInt("page", this.page)
      return result
    }
  }

  companion object {
    public fun actionGarageFragmentToRobotPagerFragment2(
      robotId: String,
      channel: ControllerInterface.Channel = ControllerInterface.Channel.NETWORK,
      page: Int = 0
    ): NavDirections = ActionGarageFragmentToRobotPagerFragment2(robotId, channel, page)

    /**
     * Discovery needs no arguments, so the library's ActionOnlyNavDirections holding only the
     * action id is enough.
     */
    public fun actionGarageFragmentToDiscoveryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_garageFragment_to_discoveryFragment)

    /**
     * Global actions forward to MainGraphDirections with the same defaults. For example,
     * actionGlobalTrackerFragment("A") passes keepOut false, lat 0 and lng 0.
     */
    public fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0,
      lng: Long = 0
    ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut,
        lat, lng)

    public fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        MainGraphDirections.actionGlobalGarageFragment(robotId)

    public fun actionGlobalDealersFragment(): NavDirections =
        MainGraphDirections.actionGlobalDealersFragment()

    public fun actionGlobalDriveFragment(): NavDirections =
        MainGraphDirections.actionGlobalDriveFragment()

    public fun actionGlobalPlanRenewal(imei: String): NavDirections =
        MainGraphDirections.actionGlobalPlanRenewal(imei)

    /**
     * robot defaults to an empty string rather than null, while a null passed explicitly is
     * forwarded as null.
     */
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
