/*
 * Gives this page its navigation actions by forwarding each call unchanged to RobotMenuDirections,
 * so the NavDirections it returns are the same ones the robot menu produces. The private
 * constructor leaves the companion functions as the only way in.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.RobotMenuDirections
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class InternalizationSettingsFragmentDirections private constructor() {
    companion object {
        /**
         * The defaults are applied here before the call is forwarded, so leaving out keepOut, lat
         * or lng sends false and 0 to RobotMenuDirections.
         */
        fun actionGlobalTrackerFragment(imei: String, keepOut : Boolean = false ,lat : Long = 0, lng:Long = 0): NavDirections = RobotMenuDirections.actionGlobalTrackerFragment(imei, keepOut , lat, lng)
        fun actionGlobalGarageFragment(robotId: String?): NavDirections = RobotMenuDirections.actionGlobalGarageFragment(robotId)
        fun actionGlobalDealersFragment(): NavDirections = RobotMenuDirections.actionGlobalDealersFragment()
        fun actionGlobalDriveFragment(): NavDirections = RobotMenuDirections.actionGlobalDriveFragment()
        fun actionGlobalPlanRenewal( imei: String): NavDirections = RobotMenuDirections.actionGlobalPlanRenewal(imei)
        /**
         * robot defaults to an empty string rather than null, but an explicit null is still
         * accepted and passed through.
         */
        fun actionGlobalSplashFragment( destinationPage: Int = 0, robot: String? = ""): NavDirections = RobotMenuDirections.actionGlobalSplashFragment(destinationPage, robot)
        fun actionGlobalGeofenceFragment(wizardMode: Boolean = false,
                                        mower: MowerFb ): NavDirections = RobotMenuDirections.actionGlobalGeofenceFragment(wizardMode,
                                                mower = mower)
    }
}
