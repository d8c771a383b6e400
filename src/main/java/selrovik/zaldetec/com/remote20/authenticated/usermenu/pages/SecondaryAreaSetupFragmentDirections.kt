/*
 * Exposes the global navigation actions reachable from the secondary area setup screen. Each one
 * passes its arguments unchanged to the matching RobotMenuDirections factory and returns that
 * NavDirections. The private constructor leaves the companion as the only way in. The defaults
 * here (keepOut false, coordinates 0, destinationPage 0, robot an empty string, wizardMode false)
 * let Kotlin callers omit those arguments.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.RobotMenuDirections
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class SecondaryAreaSetupFragmentDirections private constructor() {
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

        fun actionGlobalSplashFragment(
            destinationPage: Int = 0,
            robot: String? = ""
        ): NavDirections = RobotMenuDirections.actionGlobalSplashFragment(destinationPage, robot)

        /**
         * Because wizardMode comes before the required mower, a caller that wants the wizardMode
         * default must pass mower by name.
         */
        fun actionGlobalGeofenceFragment(wizardMode: Boolean = false, mower: MowerFb):
                NavDirections = RobotMenuDirections.actionGlobalGeofenceFragment(wizardMode, mower)
    }
}
