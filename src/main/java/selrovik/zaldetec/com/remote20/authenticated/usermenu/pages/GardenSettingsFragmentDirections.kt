/*
 * Builds the NavDirections the garden settings screen navigates with: one local action to the
 * secondary area setup screen, and global actions that forward their arguments unchanged to
 * RobotMenuDirections. The local action builds a new arguments bundle from its area and wire
 * option count on each read of arguments. The class cannot be instantiated, so callers go through
 * the companion functions.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.RobotMenuDirections
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class GardenSettingsFragmentDirections private constructor() {
  /**
   * Private, so callers receive it only as NavDirections from the companion factory; as a data
   * class, two instances with equal area and count compare equal.
   */
  private data class ActionGardenSettingsFragmentToSecondaryAreaSetupFragment(
    val area: SecondaryAreaViewModel,
    val wireOptionCount: Int = 4
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_gardenSettingsFragment_to_secondaryAreaSetupFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses the storage form by checking at run time which interface SecondaryAreaViewModel
        // implements, with Parcelable checked first; if it implements neither, reading arguments
        // throws UnsupportedOperationException and no bundle is built.
        if (Parcelable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java)) {
          result.putParcelable("area", this.area as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java)) {
          result.putSerializable("area", this.area as Serializable)
        } else {
          throw UnsupportedOperationException(SecondaryAreaViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The count is always written, so the default of 4 is stored explicitly when the caller
        // passed none.
        result.putInt("wireOptionCount", this.wireOptionCount)
        return result
      }
  }

  companion object {
    fun actionGardenSettingsFragmentToSecondaryAreaSetupFragment(
      area: SecondaryAreaViewModel,
      wireOptionCount: Int = 4
    ): NavDirections = ActionGardenSettingsFragmentToSecondaryAreaSetupFragment(area, wireOptionCount)

    fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0,
      lng: Long = 0
    ): NavDirections = RobotMenuDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    fun actionGlobalGarageFragment(robotId: String): NavDirections =
        RobotMenuDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections = RobotMenuDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections = RobotMenuDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections = RobotMenuDirections.actionGlobalPlanRenewal(imei)

    /**
     * These defaults of 0 and an empty string apply here when callers omit arguments, and the
     * values are then passed on unchanged.
     */
    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String = ""): NavDirections =
        RobotMenuDirections.actionGlobalSplashFragment(destinationPage, robot)

    /**
     * wizardMode has a default but comes before mower, so a caller that leaves it out must pass
     * mower by name.
     */
    fun actionGlobalGeofenceFragment(wizardMode: Boolean = false, mower: MowerFb): NavDirections =
        RobotMenuDirections.actionGlobalGeofenceFragment(wizardMode, mower)
  }
}
