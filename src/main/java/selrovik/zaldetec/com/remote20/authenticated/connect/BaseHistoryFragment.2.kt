package selrovik.zaldetec.com.remote20.authenticated.connect

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.WeekFields

fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val weekFields = WeekFields.of(Locale.getDefault())

    val firstDayOfWeek = weekFields.firstDayOfWeek
    var daysOfWeek = DayOfWeek.values()

    // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
    // Only necessary if firstDayOfWeek is not DayOfWeek.MONDAY which has ordinal 0.
    if (firstDayOfWeek != DayOfWeek.MONDAY) {
        // Rotates the week to start at the locale's first day. For example, if it is SUNDAY
        // (ordinal 6), rhs is [SUNDAY] and lhs is MONDAY..SATURDAY, giving SUNDAY..SATURDAY.
        val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
        val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
        daysOfWeek = rhs + lhs
    }
    return daysOfWeek
}

fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun TextView.setTextColorRes(color: Int) {
    setTextColor(context.getColorCompat(color))
}

fun GradientDrawable.setCornerRadius(
        topLeft: Float = 0f, topRight: Float = 0f,
        bottomRight: Float = 0f, bottomLeft: Float = 0f) {
    // cornerRadii takes eight values, an x/y pair per corner, in the order top-left, top-right,
    // bottom-right, bottom-left. Equal pairs give circular corners.
    this.cornerRadii = arrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
    ).toFloatArray()
}

/**
 * Calendar months are zero-based, hence monthValue - 1. The time is fixed at 23:59:00 in the
 * default time zone, so the Date marks the end of that day.
 */
fun LocalDate.asDate(): Date = GregorianCalendar(
            year,
            monthValue - 1,
            dayOfMonth,
            23,
            59,
            0
        ).time

fun LocalDateTime.asDate(): Date = GregorianCalendar(
        year, monthValue -1, dayOfMonth, hour, minute, second
    ).time
