/*
 * Exposes the graph-wide navigation actions for the local timeline screen. Each function passes
 * its arguments to MainGraphDirections and returns the NavDirections built there.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class LocalTimelineFragmentDirections private constructor() {
  companion object {
    fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        MainGraphDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections =
        MainGraphDirections.actionGlobalDealersFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        MainGraphDirections.actionGlobalPlanRenewal(imei)

    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
        MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

    /**
     * The argument order differs from the call below, which takes the mower first. Because
     * wizardMode has a default but comes first, callers must name mower or pass both arguments.
     */
    fun actionGlobalGeofenceFragment(wizardMode: Boolean = false, mower: MowerFb): NavDirections =
        MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)
  }
}
