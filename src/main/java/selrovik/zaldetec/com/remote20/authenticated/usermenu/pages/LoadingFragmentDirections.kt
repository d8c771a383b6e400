/*
 * Gives the loading page its navigation actions by forwarding each call unchanged to
 * RobotMenuDirections and returning that NavDirections as is. The private constructor leaves only
 * the companion functions usable.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.RobotMenuDirections
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class LoadingFragmentDirections private constructor() {
    companion object {
        /**
         * Callers may pass only imei. keepOut then becomes false and lat and lng become 0 before
         * the call is forwarded.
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
         * mower has no default and comes after wizardMode, so a call that relies on the wizardMode
         * default must name it, as in actionGlobalGeofenceFragment(mower = m).
         */
        fun actionGlobalGeofenceFragment(wizardMode: Boolean = false, mower: MowerFb): NavDirections = RobotMenuDirections.actionGlobalGeofenceFragment(wizardMode, mower)
    }
}
