/*
 * Builds the NavDirections that the migration screen can navigate with. Only the first factory
 * uses an action local to this screen, and it carries no arguments. Every other factory forwards
 * its parameters unchanged to the matching global action in MainGraphDirections, so callers here
 * and elsewhere reach the same destinations.
 */
package selrovik.zaldetec.com.remote20.navigation.migration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
class MigrationDbFragmentDirections private constructor() {
  companion object {
    fun actionMigrationDbFragmentToResourceDownloadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_migrationDbFragment_to_resourceDownloadFragment)

    /**
     * The defaults are passed through as given: keepOut false, and lat and lng both 0.
     */
    fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0,
      lng: Long = 0
    ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    fun actionGlobalGarageFragment(robotId: String): NavDirections =
        MainGraphDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections =
        MainGraphDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections = MainGraphDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        MainGraphDirections.actionGlobalPlanRenewal(imei)

    /**
     * The defaults here are forwarded to the splash action, so omitting both arguments is the same
     * as passing them explicitly.
     */
    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String = ""): NavDirections =
        MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

    fun actionGlobalGeofenceFragment(mower: MowerFb,wizardMode:Boolean=false): NavDirections =
        MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        MainGraphDirections.actionGlobalTipAndTricks(tip)

    fun actionGlobalAdvancedMenuGraph(): NavDirections =
        MainGraphDirections.actionGlobalAdvancedMenuGraph()
  }
}
