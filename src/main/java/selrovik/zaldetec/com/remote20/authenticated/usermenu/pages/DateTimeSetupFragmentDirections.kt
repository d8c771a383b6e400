/*
 * Global navigation actions for the date and time setup sheet. Every method forwards its arguments
 * unchanged to RobotMenuDirections and returns the NavDirections built there, so changing a
 * destination means changing that object. The private constructor leaves only the companion
 * object. Omitted arguments take the defaults keepOut false, lat and lng 0, destinationPage 0 and
 * an empty robot string.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.RobotMenuDirections
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class DateTimeSetupFragmentDirections private constructor() {
  companion object {
    fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0L,
      lng: Long = 0L
    ): NavDirections = RobotMenuDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    /**
     * robotId is nullable with no default, so callers must pass it explicitly, even when it is
     * null.
     */
    fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        RobotMenuDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections =
        RobotMenuDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections = RobotMenuDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        RobotMenuDirections.actionGlobalPlanRenewal(imei)

    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
        RobotMenuDirections.actionGlobalSplashFragment(destinationPage, robot)

    fun actionGlobalGeofenceFragment(wizardMode: Boolean = false, mower: MowerFb): NavDirections =
        RobotMenuDirections.actionGlobalGeofenceFragment(wizardMode, mower)
  }
}
