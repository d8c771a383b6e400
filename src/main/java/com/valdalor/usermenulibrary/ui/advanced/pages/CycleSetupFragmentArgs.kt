/*
 * Converts the two arguments of the cycle setup screen, a DayScheduleViewModel and a cycle index,
 * to and from a Bundle or a SavedStateHandle under the keys "schedule" and "cycleIndex". The two
 * writer methods and the two companion readers must use the same keys, so renaming a key on one
 * side alone breaks the round trip. How the schedule is stored depends on which of Parcelable or
 * Serializable the DayScheduleViewModel class implements. If it implements neither, every method
 * throws UnsupportedOperationException. The readers throw IllegalArgumentException when a key is
 * missing or the schedule is null.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel
import java.io.Serializable

data class CycleSetupFragmentArgs(
  val schedule: DayScheduleViewModel,
  val cycleIndex: Int
  ) : NavArgs {
  @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a schedule class that implements both interfaces is stored as
    // Parcelable.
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

  @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
      result.set("schedule", this.schedule as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
      result.set("schedule", this.schedule as Serializable)
    } else {
      throw UnsupportedOperationException(DayScheduleViewModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("cycleIndex", this.cycleIndex)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CycleSetupFragmentArgs {
      // Uses this class's loader for the bundle, so reading "schedule" back can resolve
      // DayScheduleViewModel when the value is unparcelled.
      bundle.classLoader = CycleSetupFragmentArgs::class.java.classLoader
      val __schedule : DayScheduleViewModel?
      if (bundle.containsKey("schedule")) {
        if (Parcelable::class.java.isAssignableFrom(DayScheduleViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
          // The nullable cast lets a null value reach the explicit null check below; a value of an
          // unrelated type fails here with ClassCastException instead.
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
      // getInt would return 0 for an absent key, so the key is checked first. A missing index is
      // then an error rather than silently becoming cycle 0.
      if (bundle.containsKey("cycleIndex")) {
        __cycleIndex = bundle.getInt("cycleIndex")
      } else {
        throw IllegalArgumentException("Required argument \"cycleIndex\" is missing and does not have an android:defaultValue")
      }
      return CycleSetupFragmentArgs(__schedule, __cycleIndex)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CycleSetupFragmentArgs {
      val __schedule : DayScheduleViewModel?
      if (savedStateHandle.contains("schedule")) {
        if (Parcelable::class.java.isAssignableFrom(DayScheduleViewModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
          __schedule = savedStateHandle["schedule"]
        } else {
          throw UnsupportedOperationException(DayScheduleViewModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__schedule == null) {
          throw IllegalArgumentException("Argument \"schedule\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"schedule\" is missing and does not have an android:defaultValue")
      }
      // Nullable here, unlike the Bundle path, because a SavedStateHandle can hold a null boxed
      // Int under a present key.
      val __cycleIndex : Int?
      if (savedStateHandle.contains("cycleIndex")) {
        __cycleIndex = savedStateHandle["cycleIndex"]
        if (__cycleIndex == null) {
          throw IllegalArgumentException("Argument \"cycleIndex\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cycleIndex\" is missing and does not have an android:defaultValue")
      }
      // Both values have passed their presence and null checks, so a cycleIndex of 2 written by
      // toSavedStateHandle comes back as 2.
      return CycleSetupFragmentArgs(__schedule, __cycleIndex)
    }
  }
}
