/*
 * Builds the navigation actions available from the day schedule settings sheet. The only local
 * action puts a schedule and a cycle index into a Bundle under "schedule" and "cycleIndex",
 * together with the action id of the cycle setup screen. The other functions forward to
 * RobotMenuDirections with the same parameters and defaults, so those global destinations can also
 * be reached from this screen. Because the constructor is private, the companion functions are the
 * only way to get these actions.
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

class DayScheduleSettingsFragmentDirections private constructor() {
  /**
   * Private, so callers only ever receive it as NavDirections from the companion factory. Because
   * it is a data class, two actions with an equal schedule and index compare equal.
   */
  private data class ActionDayScheduleSettingsFragmentToCycleSetupFragment(
    val schedule: DayScheduleViewModel,
    val cycleIndex: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_dayScheduleSettingsFragment_to_cycleSetupFragment

    /**
     * Rebuilt on every read. As in the args class, Parcelable takes priority over Serializable,
     * and a type that implements neither throws here when the bundle is built, not when the action
     * is created.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
          result.putParcelable("schedule", this.schedule as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
          result.putSerializable("schedule", this.schedule as Serializable)
        } else {
          throw UnsupportedOperationException(DayScheduleViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The index is stored exactly as given, with no check that it falls within the schedule's
        // cycles.
        result.putInt("cycleIndex", this.cycleIndex)
        return result
      }
  }

  companion object {
    fun actionDayScheduleSettingsFragmentToCycleSetupFragment(schedule: DayScheduleViewModel,
        cycleIndex: Int): NavDirections =
        ActionDayScheduleSettingsFragmentToCycleSetupFragment(schedule, cycleIndex)

    /**
     * Every argument is forwarded unchanged. For example, a call with only imei passes keepOut
     * false and 0 for both lat and lng.
     */
    fun actionGlobalTrackerFragment(imei: String, keepOut: Boolean = false, lat: Long = 0L, lng:
        Long = 0L): NavDirections = RobotMenuDirections.actionGlobalTrackerFragment(imei, keepOut,
        lat, lng)

    fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        RobotMenuDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections =
        RobotMenuDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections = RobotMenuDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        RobotMenuDirections.actionGlobalPlanRenewal(imei)

    /**
     * robot defaults to an empty string, not null, although callers may still pass null
     * explicitly.
     */
    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
        RobotMenuDirections.actionGlobalSplashFragment(destinationPage, robot)

    /**
     * mower has no default and comes after wizardMode. A caller that relies on wizardMode's
     * default must therefore pass mower as a named argument.
     */
    fun actionGlobalGeofenceFragment(wizardMode: Boolean = false, mower: MowerFb): NavDirections =
        RobotMenuDirections.actionGlobalGeofenceFragment(wizardMode, mower)
  }
}
