// Stand-in for CalendarView 0.3.x (com.kizitonwose.calendarview, not served): its date helpers.
package com.kizitonwose.calendarview.utils

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)
