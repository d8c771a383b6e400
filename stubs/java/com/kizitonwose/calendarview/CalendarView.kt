package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.YearMonth

/**
 * Stand-in for CalendarView 0.3.x (com.kizitonwose.calendarview, not served): the months from
 * setup's first to its last, one under the other, each a header and weeks of seven day cells
 * (days of the months around pad the first and last week). Cells come from the layouts named by
 * the attributes cv_dayViewResource and cv_monthHeaderResource and are filled by the binders.
 * Only the members the project calls.
 */
class CalendarView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var dayViewResource = 0
    private var monthHeaderResource = 0
    private var months: List<CalendarMonth> = emptyList()

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; notifyCalendarChanged() }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; notifyCalendarChanged() }

    init {
        orientation = VERTICAL
        for (i in 0 until (attrs?.attributeCount ?: 0)) {
            when (attrs!!.getAttributeName(i)) {
                "cv_dayViewResource" -> dayViewResource = attrs.getAttributeResourceValue(i, 0)
                "cv_monthHeaderResource" -> monthHeaderResource = attrs.getAttributeResourceValue(i, 0)
            }
        }
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        months = generateSequence(startMonth) { it.plusMonths(1) }
            .takeWhile { it <= endMonth }
            .map { CalendarMonth(it, weeksOf(it, firstDayOfWeek)) }
            .toList()
        notifyCalendarChanged()
    }

    /** Brings the month's header into view. */
    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0 && index < childCount) getChildAt(index).requestRectangleOnScreen(android.graphics.Rect())
    }

    /** Builds the cells again and binds each day and header anew. */
    fun notifyCalendarChanged() {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (month in months) {
            val monthView = LinearLayout(context).apply { orientation = VERTICAL }
            monthHeaderBinder?.takeIf { monthHeaderResource != 0 }?.let { binder ->
                val header = inflater.inflate(monthHeaderResource, monthView, false)
                monthView.addView(header)
                @Suppress("UNCHECKED_CAST")
                (binder as MonthHeaderFooterBinder<ViewContainer>).let { it.bind(it.create(header), month) }
            }
            for (week in month.weekDays) {
                val row = object : LinearLayout(context) {
                    // the library sizes its day cells itself: square, a seventh of the width
                    override fun onMeasure(widthSpec: Int, heightSpec: Int) =
                        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec) / 7, MeasureSpec.EXACTLY))
                }.apply { orientation = HORIZONTAL }
                for (day in week) {
                    val cell = if (dayViewResource != 0) inflater.inflate(dayViewResource, row, false) else View(context)
                    row.addView(cell, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
                    @Suppress("UNCHECKED_CAST")
                    (dayBinder as DayBinder<ViewContainer>?)?.let { it.bind(it.create(cell), day) }
                }
                monthView.addView(row)
            }
            addView(monthView)
        }
    }

    private fun weeksOf(month: YearMonth, firstDayOfWeek: DayOfWeek): List<List<CalendarDay>> {
        val first = month.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var date = first.minusDays(lead.toLong())
        val weeks = mutableListOf<List<CalendarDay>>()
        do {
            weeks += (0 until 7).map {
                val owner = when {
                    date < first -> DayOwner.PREVIOUS_MONTH
                    date.month != first.month -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner).also { date = date.plusDays(1) }
            }
        } while (date.month == first.month)
        return weeks
    }
}
