/*
 * Lists the navigation actions that can be taken from the installation settings screen. Each
 * function forwards its arguments unchanged to the function of the same name in
 * RobotMenuDirections and returns the NavDirections built there. The private constructor stops
 * instances from being created, so callers use the companion functions only. Defaults declared
 * here apply when a caller leaves an argument out.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.RobotMenuDirections
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class InstallationSettingsFragmentDirections private constructor() {
  companion object {
    /**
     * Only imei is required. Leaving out the rest sends keepOut = false and lat = 0L, lng = 0L.
     */
    public fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0L,
      lng: Long = 0L
    ): NavDirections = RobotMenuDirections.actionGlobalTrackerFragment(imei, keepOut, lat,
        lng)

    public fun actionGlobalGarageFragment(robotId: String): NavDirections =
        RobotMenuDirections.actionGlobalGarageFragment(robotId)

    public fun actionGlobalDealersFragment(): NavDirections =
        RobotMenuDirections.actionGlobalDealersFragment()

    public fun actionGlobalDriveFragment(): NavDirections =
        RobotMenuDirections.actionGlobalDriveFragment()

    public fun actionGlobalPlanRenewal(imei: String): NavDirections =
        RobotMenuDirections.actionGlobalPlanRenewal(imei)

    public fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String = ""):
        NavDirections = RobotMenuDirections.actionGlobalSplashFragment(destinationPage, robot)

    /**
     * Because the defaulted wizardMode comes before mower, calling with mower alone needs a named
     * argument: actionGlobalGeofenceFragment(mower = m).
     */
    public fun actionGlobalGeofenceFragment(wizardMode: Boolean = false,
        mower: MowerFb): NavDirections = RobotMenuDirections.actionGlobalGeofenceFragment(wizardMode,
        mower)
  }
}
