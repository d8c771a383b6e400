/*
 * Carries the day schedule passed to the schedule settings sheet and converts it to and from a
 * Bundle under the key "daySchedule". toBundle chooses putParcelable or putSerializable depending
 * on which interface DayScheduleViewModel implements. fromBundle reads the value back with a cast
 * and throws if the key is missing, the value is null, or the type implements neither interface.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel

data class DayScheduleSettingsFragmentArgs(
  val daySchedule: DayScheduleViewModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
      result.putParcelable("daySchedule", this.daySchedule as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
      result.putSerializable("daySchedule", this.daySchedule as Serializable)
    } else {
      throw UnsupportedOperationException(DayScheduleViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DayScheduleSettingsFragmentArgs {
      // Sets the bundle's class loader to this class's loader before reading, so the stored
      // schedule object can be rebuilt from the bundle.
      bundle.classLoader = DayScheduleSettingsFragmentArgs::class.java.classLoader
      val __daySchedule : DayScheduleViewModel?
      if (bundle.containsKey("daySchedule")) {
        if (Parcelable::class.java.isAssignableFrom(DayScheduleViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
          __daySchedule = bundle.get("daySchedule") as DayScheduleViewModel?
        } else {
          throw UnsupportedOperationException(DayScheduleViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // argument is declared non-null.
        if (__daySchedule == null) {
          throw IllegalArgumentException("Argument \"daySchedule\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"daySchedule\" is missing and does not have an android:defaultValue")
      }
      return DayScheduleSettingsFragmentArgs(__daySchedule)
    }
  }
}
