/*
 * Wraps day schedules read by index; selection marks days by instance identity, and the week
 * validates once any day has a valid cycle, never when empty.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

class WeekScheduleViewModel(val schedule: List<DayScheduleViewModel>) {
    val size get() = schedule.size

    fun updateSelection(daySelected: DayScheduleViewModel) {
        schedule.forEach { it.selected = it === daySelected }
    }

    fun getDailySchedule(day: Int): DayScheduleViewModel {
        return schedule[day]
    }

    fun validate() = schedule.any { it.validCycleCount > 0 }
}
