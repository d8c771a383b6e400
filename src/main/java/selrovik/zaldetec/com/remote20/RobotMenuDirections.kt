/*
 * Forwards each navigation request to the matching global action in MainGraphDirections, and
 * returns whatever that call builds. The private constructor leaves the companion functions as the
 * only entry points. Every function passes its arguments straight through, and only the geofence
 * action changes their order.
 */
package selrovik.zaldetec.com.remote20

import selrovik.zaldetec.com.remote20.navigation.MowerFb

class RobotMenuDirections private constructor() {
    companion object {
        fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0L,
            lng: Long = 0L
        ) = selrovik.zaldetec.com.remote20.MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)
        
        fun actionGlobalGarageFragment(robotId: String?) =
                selrovik.zaldetec.com.remote20.MainGraphDirections.actionGlobalGarageFragment(robotId)
        
        fun actionGlobalDealersFragment() = selrovik.zaldetec.com.remote20.MainGraphDirections.actionGlobalDealersFragment()
        
        fun actionGlobalDriveFragment() = selrovik.zaldetec.com.remote20.MainGraphDirections.actionGlobalDriveFragment()
        
        fun actionGlobalPlanRenewal(imei: String) =
                selrovik.zaldetec.com.remote20.MainGraphDirections.actionGlobalPlanRenewal(imei)
        
        /**
         * The robot argument defaults to an empty string rather than null, although null is still
         * accepted.
         */
        fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = "") =
                selrovik.zaldetec.com.remote20.MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)
        
        /**
         * Parameters arrive as wizardMode then mower but are passed on as mower then wizardMode,
         * so callers that name their arguments do not depend on either order.
         */
        fun actionGlobalGeofenceFragment(wizardMode: Boolean = false, mower: MowerFb) =
                selrovik.zaldetec.com.remote20.MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)
    }
}
