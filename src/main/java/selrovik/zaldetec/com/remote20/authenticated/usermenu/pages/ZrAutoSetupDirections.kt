/*
 * Builds NavDirections for the app-wide actions reachable from this sheet. Each function forwards
 * its arguments unchanged, defaults included, to the same-named function in RobotMenuDirections.
 * The private constructor leaves only the companion functions for callers.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.RobotMenuDirections
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class ZrAutoSetupDirections private constructor() {
    companion object {
        /**
         * keepOut defaults to false and both coordinates to 0 when the caller omits them.
         */
        fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0,
            lng: Long = 0,
        ): NavDirections = RobotMenuDirections.actionGlobalTrackerFragment(
            
            imei,keepOut,lat,lng
            )
        
        fun actionGlobalGarageFragment(
            robotId: String?,
        ): NavDirections = RobotMenuDirections.actionGlobalGarageFragment(
            
            robotId
            )
        
        fun actionGlobalDealersFragment(): NavDirections = RobotMenuDirections.actionGlobalDealersFragment()
        
        fun actionGlobalDriveFragment(): NavDirections = RobotMenuDirections.actionGlobalDriveFragment()
        
        fun actionGlobalPlanRenewal(
            imei: String,
        ): NavDirections = RobotMenuDirections.actionGlobalPlanRenewal(
            
            imei
            )
        
        /**
         * destinationPage defaults to 0 and robot to an empty string, not null, although null is
         * accepted.
         */
        fun actionGlobalSplashFragment(
            destinationPage: Int = 0,
            robot: String? = "",
        ): NavDirections = RobotMenuDirections.actionGlobalSplashFragment(
            
            destinationPage,robot
            )
        
        /**
         * wizardMode comes first and has a default, so a caller that skips it must name the mower
         * argument.
         */
        fun actionGlobalGeofenceFragment(
            wizardMode: Boolean = false,
            mower: MowerFb,
        ): NavDirections = RobotMenuDirections.actionGlobalGeofenceFragment(
            
            wizardMode,mower
            )
    }
}
