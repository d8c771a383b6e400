/*
 * Builds the navigation action from the day schedule settings screen to the cycle setup screen. It
 * packs the chosen schedule and a cycle index into the Bundle that the navigation component hands
 * to the destination. Callers use the companion factory, which returns the private action class as
 * a plain NavDirections.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel
import java.io.Serializable

class DayScheduleSettingsFragmentDirections private constructor() {
    private data class ActionDayScheduleSettingsFragmentToCycleSetupFragment(
        val schedule: DayScheduleViewModel,
        val cycleIndex: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_dayScheduleSettingsFragment_to_cycleSetupFragment

        /**
         * The Bundle is rebuilt on every read. The schedule goes under "schedule", as Parcelable
         * if possible and otherwise as Serializable, and cycleIndex goes under "cycleIndex" with
         * no range check.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
                result.putParcelable("schedule", this.schedule as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
                result.putSerializable("schedule", this.schedule as Serializable)
            } else {
                throw UnsupportedOperationException(DayScheduleViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("cycleIndex", this.cycleIndex)
            return result
        }
    }

    companion object {
        fun actionDayScheduleSettingsFragmentToCycleSetupFragment(schedule: DayScheduleViewModel,
                cycleIndex: Int): NavDirections = ActionDayScheduleSettingsFragmentToCycleSetupFragment(schedule,
            cycleIndex)
    }
}
