/*
 * Holds a week of DayScheduleViewModel items for a screen. Selection is stored on the items
 * themselves, validity is judged across all days, and requests to open a day are published through
 * LiveData wrapped in Event.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaldetec.valdalor.commons.lifecycle.Event

class WeekScheduleViewModel(val schedule: MutableList<DayScheduleViewModel>): ViewModel() {
    val size: Int
        get() {
            return schedule.size
        }

    fun updateSelection(daySelected: DayScheduleViewModel) {
        for (model in schedule){
            // Identity comparison selects only the passed instance and clears all others; an
            // instance that is not in the list leaves none selected.
            model.selected = model === daySelected
        }
    }

    fun getDailySchedule(day: Int) : DayScheduleViewModel {
        return schedule[day]
    }
    fun validate(): Boolean {
        for (day in schedule) {
            // One day with a valid cycle is enough; an empty week is invalid.
            if (day.getValidCycleCount() > 0)
                return true
        }
        return false
    }

    private val _showDayDetail = MutableLiveData<Event<DayScheduleViewModel>>()
    val showDayDetail: LiveData<Event<DayScheduleViewModel>> = _showDayDetail
    fun showDayDetail(daySchedule: DayScheduleViewModel) {
        // Uses setValue, so it must be called on the main thread.
        _showDayDetail.value = Event(daySchedule)
    }
}
