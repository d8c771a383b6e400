/*
 * Carries the week's day schedules as the navigation argument of WeekSettingsFragment. toBundle
 * writes them to a Bundle under "week" as a Parcelable array, and fromBundle reads them back,
 * casting each element to DayScheduleViewModel.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel

/**
 * Arguments class [WeekSettingsFragmentArgs] for the [WeekSettingsFragment]
 *  destination.
 */
data class WeekSettingsFragmentArgs(
    val week: Array<DayScheduleViewModel>
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("week", this.week as Array<Parcelable>)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeekSettingsFragmentArgs {
            // Uses this class's class loader so the app's Parcelable classes can be rebuilt from
            // the bundle.
            bundle.setClassLoader(WeekSettingsFragmentArgs::class.java.classLoader)
        if (!bundle.containsKey("week")) {
            throw IllegalArgumentException("Required argument \"week\" is missing and does not have an android:defaultValue")
        }
        // An element that isn't a DayScheduleViewModel makes the cast throw ClassCastException. A
        // missing key or a null array throws IllegalArgumentException instead.
        val __week = bundle.getParcelableArray("week")?.map {
            it as DayScheduleViewModel
        }?.toTypedArray()
        val week_ = if (__week != null) {
             __week
        } else {
            throw IllegalArgumentException("Argument \"week\" is marked as non-null but was passed a null value.")
        }
            return WeekSettingsFragmentArgs(week_)
        }
    }
}
