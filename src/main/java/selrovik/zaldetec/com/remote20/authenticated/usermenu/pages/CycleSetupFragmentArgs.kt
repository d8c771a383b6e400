/*
 * Carries the two arguments of the cycle setup destination, a DayScheduleViewModel and a cycle
 * index, to and from a Bundle. toBundle writes "schedule" as a Parcelable or as a Serializable,
 * depending on what the schedule type implements, and writes "cycleIndex" as an Int. fromBundle
 * reads the same two keys back, so the keys must stay identical in both methods. A missing or null
 * schedule, or a missing index, fails with IllegalArgumentException.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel

data class CycleSetupFragmentArgs(
  val schedule: DayScheduleViewModel,
  val cycleIndex: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable. A type that implements neither throws UnsupportedOperationException here.
    if (Parcelable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
      result.putParcelable("schedule", this.schedule as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
      result.putSerializable("schedule", this.schedule as Serializable)
    } else {
      throw UnsupportedOperationException(DayScheduleViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("cycleIndex", this.cycleIndex)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CycleSetupFragmentArgs {
      // The class's own class loader is set so the Bundle can rebuild the app's schedule class
      // when it unparcels.
      bundle.setClassLoader(CycleSetupFragmentArgs::class.java.classLoader)
      val __schedule : DayScheduleViewModel?
      if (bundle.containsKey("schedule")) {
        if (Parcelable::class.java.isAssignableFrom(DayScheduleViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
          // bundle.get returns the value in whichever form it was stored. Casting to the nullable
          // type lets a stored null reach the null check below instead of failing in the cast.
          __schedule = bundle.get("schedule") as DayScheduleViewModel?
        } else {
          throw UnsupportedOperationException(DayScheduleViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__schedule == null) {
          throw IllegalArgumentException("Argument \"schedule\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"schedule\" is missing and does not have an android:defaultValue")
      }
      val __cycleIndex : Int
      // containsKey is required because getInt returns 0 for an absent key, which would look the
      // same as a real index of 0.
      if (bundle.containsKey("cycleIndex")) {
        __cycleIndex = bundle.getInt("cycleIndex")
      } else {
        throw IllegalArgumentException("Required argument \"cycleIndex\" is missing and does not have an android:defaultValue")
      }
      return CycleSetupFragmentArgs(__schedule, __cycleIndex)
    }
  }
}
