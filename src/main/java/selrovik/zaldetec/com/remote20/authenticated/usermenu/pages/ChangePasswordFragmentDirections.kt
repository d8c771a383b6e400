/*
 * Exposes the global navigation actions reachable from the change password screen. Each function
 * passes its arguments unchanged to the matching RobotMenuDirections function. The class holds no
 * state and its constructor is private, so callers use only the companion functions.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.RobotMenuDirections
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class ChangePasswordFragmentDirections private constructor() {
  companion object {
    /**
     * Because of the defaults, a caller passing only an imei gets keepOut false and both
     * coordinates 0.
     */
    public fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0,
      lng: Long = 0,
    ): NavDirections = RobotMenuDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    public fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        RobotMenuDirections.actionGlobalGarageFragment(robotId)

    public fun actionGlobalDealersFragment(): NavDirections = RobotMenuDirections.actionGlobalDealersFragment()

    public fun actionGlobalDriveFragment(): NavDirections = RobotMenuDirections.actionGlobalDriveFragment()

    public fun actionGlobalPlanRenewal(imei: String): NavDirections = RobotMenuDirections.actionGlobalPlanRenewal(imei)

    /**
     * robot defaults to an empty string rather than null, though null is still accepted.
     */
    public fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
        RobotMenuDirections.actionGlobalSplashFragment(destinationPage, robot)

    public fun actionGlobalGeofenceFragment(wizardMode: Boolean = false, mower: MowerFb): NavDirections =
        RobotMenuDirections.actionGlobalGeofenceFragment(wizardMode, mower)
  }
}
