/*
 * Holds the week array passed to WeekSettingsFragment and converts it to and from a Bundle or a
 * SavedStateHandle under the key "week". Both readers throw IllegalArgumentException when the key
 * is missing or maps to null, and cast each element to DayScheduleViewModel.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel

data class WeekSettingsFragmentArgs(
  val week: Array<DayScheduleViewModel>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Stored as a Parcelable array, so each element must be Parcelable at runtime.
    result.putParcelableArray("week", this.week as Array<out Parcelable>)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Stores the array object itself with no conversion.
    result.set("week", this.week)
    return result
  }

  companion object {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): WeekSettingsFragmentArgs {
      // Setting the class loader lets the bundle unparcel the DayScheduleViewModel elements.
      bundle.classLoader = WeekSettingsFragmentArgs::class.java.classLoader
      val __week : Array<DayScheduleViewModel>?
      if (bundle.containsKey("week")) {
        // The stored array is typed as Parcelable, so each element is cast and a new typed array
        // is built; an element of another type throws ClassCastException.
        __week = bundle.getParcelableArray("week")?.map { it as DayScheduleViewModel }?.toTypedArray()
        if (__week == null) {
          throw IllegalArgumentException("Argument \"week\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"week\" is missing and does not have an android:defaultValue")
      }
      return WeekSettingsFragmentArgs(__week)
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WeekSettingsFragmentArgs {
      val __week : Array<DayScheduleViewModel>?
      if (savedStateHandle.contains("week")) {
        // Same element-by-element cast as fromBundle, applied to the value read from the handle.
        __week = savedStateHandle.get<Array<Parcelable>?>("week")?.map { it as DayScheduleViewModel }?.toTypedArray()
        if (__week == null) {
          throw IllegalArgumentException("Argument \"week\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"week\" is missing and does not have an android:defaultValue")
      }
      return WeekSettingsFragmentArgs(__week)
    }
  }
}
