/*
 * Builds the navigation action from the week screen to the day schedule screen, carrying one
 * DayScheduleViewModel under "daySchedule". The private constructor leaves the companion factory
 * as the only way to obtain an action, and the returned object builds a fresh argument Bundle each
 * time arguments is read.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel
import java.io.Serializable

class WeekSettingsFragmentDirections private constructor() {
  private data class ActionGardenSettingsFragmentToDayScheduleSettingsFragment(
    val daySchedule: DayScheduleViewModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_gardenSettingsFragment_to_dayScheduleSettingsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried first and Serializable second; if the type is neither, reading
        // arguments throws UnsupportedOperationException.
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
     * Exposed only as NavDirections, so callers see just actionId and arguments.
     */
    fun actionGardenSettingsFragmentToDayScheduleSettingsFragment(daySchedule: DayScheduleViewModel):
        NavDirections = ActionGardenSettingsFragmentToDayScheduleSettingsFragment(daySchedule)
  }
}
