/*
 * Declares callbacks for tapped and long-pressed day schedules; only the long-press callback
 * returns a result.
 */
package com.valdalor.usermenulibrary.definitions.am4000

import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel

interface ScheduleHandler
{
	fun onScheduleDaySelected( daySchedule: DayScheduleViewModel )
	fun onScheduleDayLongPressed( daySchedule: DayScheduleViewModel ): Boolean
}
