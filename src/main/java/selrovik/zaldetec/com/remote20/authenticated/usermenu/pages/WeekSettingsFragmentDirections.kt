/*
 * Builds the navigation commands available from the week screen. The one local action carries a
 * single DayScheduleViewModel to the day schedule settings destination under the key
 * "daySchedule". Every other companion factory forwards its arguments, defaults included, to the
 * matching global action in RobotMenuDirections.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.RobotMenuDirections
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class WeekSettingsFragmentDirections private constructor() {
  private data class ActionGardenSettingsFragmentToDayScheduleSettingsFragment(
    val daySchedule: DayScheduleViewModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_gardenSettingsFragment_to_dayScheduleSettingsFragment

    /**
     * The bundle is rebuilt on each access. The type is checked for Parcelable first, then for
     * Serializable, and if it is neither, reading the arguments throws
     * UnsupportedOperationException.
     */
    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
          result.putParcelable("daySchedule", this.daySchedule as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
          result.putSerializable("daySchedule", this.daySchedule as Serializable)
        } else {
          throw UnsupportedOperationException(DayScheduleViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * @param daySchedule the day schedule passed to the destination
     * @return a command used by Navigation-Component to navigate to a [DayScheduleSettingsFragment]
     */
    fun actionGardenSettingsFragmentToDayScheduleSettingsFragment(daySchedule: DayScheduleViewModel): NavDirections = ActionGardenSettingsFragmentToDayScheduleSettingsFragment(daySchedule)

    fun actionGlobalTrackerFragment(imei: String, keepOut: Boolean = false, lat: Long = 0L, lng: Long = 0L): NavDirections = RobotMenuDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    fun actionGlobalGarageFragment(robotId: String?): NavDirections = RobotMenuDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections = RobotMenuDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections = RobotMenuDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections = RobotMenuDirections.actionGlobalPlanRenewal(imei)

    /**
     * The defaults are 0 for destinationPage and an empty string, not null, for robot.
     */
    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections = RobotMenuDirections.actionGlobalSplashFragment(destinationPage, robot)

    /**
     * Because the defaulted wizardMode comes before the required mower, a caller relying on the
     * default has to pass mower by name.
     */
    fun actionGlobalGeofenceFragment(wizardMode: Boolean = false, mower: MowerFb): NavDirections = RobotMenuDirections.actionGlobalGeofenceFragment(wizardMode, mower)
  }
}
