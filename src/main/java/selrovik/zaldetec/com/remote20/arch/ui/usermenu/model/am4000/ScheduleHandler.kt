/*
 * Callbacks for a schedule day being tapped or long-pressed; the long-press one returns a Boolean.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel

interface ScheduleHandler {
    fun onScheduleDaySelected(sch: DayScheduleViewModel)
    fun onScheduleDayLongPressed(sch: DayScheduleViewModel): Boolean
}
