/*
 * Exposes the global navigation actions reachable from the sound settings sheet. Each one passes
 * its arguments unchanged to the matching RobotMenuDirections factory and returns that
 * NavDirections. The private constructor leaves the companion as the only entry point. The
 * defaults (keepOut false, coordinates 0, destinationPage 0, wizardMode false) are filled in here
 * before the call is delegated.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.RobotMenuDirections
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class SoundSettingsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0,
            lng: Long = 0
        ): NavDirections = RobotMenuDirections.actionGlobalTrackerFragment(imei, keepOut,
                lat, lng)

        fun actionGlobalGarageFragment(robotId: String?): NavDirections =
            RobotMenuDirections.actionGlobalGarageFragment(robotId)

        fun actionGlobalDealersFragment(): NavDirections =
            RobotMenuDirections.actionGlobalDealersFragment()

        fun actionGlobalDriveFragment(): NavDirections =
            RobotMenuDirections.actionGlobalDriveFragment()

        fun actionGlobalPlanRenewal(imei: String): NavDirections =
            RobotMenuDirections.actionGlobalPlanRenewal(imei)

        /**
         * robot defaults to an empty string rather than null, yet it still accepts null, which is
         * passed on unchanged to RobotMenuDirections.
         */
        fun actionGlobalSplashFragment(
            destinationPage: Int = 0,
            robot: String? = ""
        ): NavDirections = RobotMenuDirections.actionGlobalSplashFragment(destinationPage, robot)

        /**
         * wizardMode comes before the required mower, so a caller relying on its default must name
         * the mower argument.
         */
        fun actionGlobalGeofenceFragment(wizardMode: Boolean = false, mower: MowerFb):
                NavDirections = RobotMenuDirections.actionGlobalGeofenceFragment(wizardMode, mower)
    }
}
