/*
 * Exposes the global navigation actions reachable from the eco mode sheet, each forwarding its
 * arguments unchanged to RobotMenuDirections.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.RobotMenuDirections
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor means only the companion functions can be used.
 */
class EcoModeSetupFragmentDirections private constructor() {
    companion object {
        fun actionGlobalTrackerFragment(imei: String, keepOut: Boolean=false, lat: Long=0L, lng: Long=0L):  NavDirections = RobotMenuDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

        fun actionGlobalGarageFragment(robotId: String?):  NavDirections = RobotMenuDirections.actionGlobalGarageFragment(robotId)

        fun actionGlobalDealersFragment():  NavDirections = RobotMenuDirections.actionGlobalDealersFragment()

        fun actionGlobalDriveFragment():  NavDirections = RobotMenuDirections.actionGlobalDriveFragment()

        fun actionGlobalPlanRenewal(imei: String):  NavDirections = RobotMenuDirections.actionGlobalPlanRenewal(imei)

        /**
         * Omitted arguments give page 0 and an empty robot string, which is not the same as
         * passing null.
         */
        fun actionGlobalSplashFragment(destinationPage: Int=0, robot: String?=""):  NavDirections = RobotMenuDirections.actionGlobalSplashFragment(destinationPage, robot)

        /**
         * wizardMode has a default but comes before the required mower, so a caller that relies on
         * the default must pass mower by name.
         */
        fun actionGlobalGeofenceFragment(wizardMode: Boolean=false, mower: MowerFb):  NavDirections = RobotMenuDirections.actionGlobalGeofenceFragment(wizardMode, mower)

    }
}
