/*
 * Gives the lock keyboard sheet its navigation actions. Each function passes its arguments
 * straight to RobotMenuDirections and returns that result, and the private constructor leaves only
 * the companion functions usable.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.RobotMenuDirections
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class LockKeyboardSettingsFragmentDirections private constructor() {
    companion object {
        /**
         * With only imei given, keepOut is false and lat and lng are 0 when forwarded.
         */
        fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0,
            lng: Long = 0
        ): NavDirections = RobotMenuDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

        fun actionGlobalGarageFragment(robotId: String?): NavDirections =
            RobotMenuDirections.actionGlobalGarageFragment(robotId)

        fun actionGlobalDealersFragment(): NavDirections = RobotMenuDirections.actionGlobalDealersFragment()

        fun actionGlobalDriveFragment(): NavDirections = RobotMenuDirections.actionGlobalDriveFragment()

        fun actionGlobalPlanRenewal(imei: String): NavDirections = RobotMenuDirections.actionGlobalPlanRenewal(imei)

        fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections = RobotMenuDirections.actionGlobalSplashFragment(destinationPage, robot)

        /**
         * Since mower follows the defaulted wizardMode and has no default, callers omitting
         * wizardMode must pass mower by name.
         */
        fun actionGlobalGeofenceFragment(wizardMode: Boolean = false, mower: MowerFb): NavDirections = RobotMenuDirections.actionGlobalGeofenceFragment(wizardMode, mower)
    }
}
