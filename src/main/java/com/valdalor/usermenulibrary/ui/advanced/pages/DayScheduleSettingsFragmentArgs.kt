/*
 * Carries the one required DayScheduleViewModel argument for the day schedule settings screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "daySchedule". Both readers
 * check in the same order: the key is present, the type can be stored as Parcelable or
 * Serializable, and the value is not null. Each failed check throws an exception. Both writers try
 * Parcelable first and fall back to Serializable, so a type that implements both is always stored
 * as Parcelable. The value that toBundle writes is the one that fromBundle expects to read back.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel
import java.io.Serializable

data class DayScheduleSettingsFragmentArgs(
    val daySchedule: DayScheduleViewModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DayScheduleSettingsFragmentArgs {
            // The class loader must be set before reading, so the Bundle can unmarshal the custom
            // Parcelable type; without it, reading the value can fail.
            bundle.classLoader = DayScheduleSettingsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("daySchedule")) {
                throw IllegalArgumentException("Required argument \"daySchedule\" is missing and does not have an android:defaultValue")
            }
            // This tests the declared class rather than the stored value, so it passes or fails
            // the same way on every call.
            if (!Parcelable::class.java.isAssignableFrom(DayScheduleViewModel::class.java) && !Serializable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
                throw UnsupportedOperationException(DayScheduleViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the missing-key check above and is
            // caught by the null check below.
            val _daySchedule : DayScheduleViewModel?
            _daySchedule = bundle.get("daySchedule") as DayScheduleViewModel?
            if (_daySchedule == null) {
                throw IllegalArgumentException("Argument \"daySchedule\" is marked as non-null but was passed a null value.")
            }
            return DayScheduleSettingsFragmentArgs(_daySchedule)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            DayScheduleSettingsFragmentArgs {
            if (!savedStateHandle.contains("daySchedule")) {
                throw IllegalArgumentException("Required argument \"daySchedule\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(DayScheduleViewModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
                throw UnsupportedOperationException(DayScheduleViewModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            val _daySchedule : DayScheduleViewModel?
            _daySchedule = savedStateHandle["daySchedule"]
            if (_daySchedule == null) {
                throw IllegalArgumentException("Argument \"daySchedule\" is marked as non-null but was passed a null value")
            }
            return DayScheduleSettingsFragmentArgs(_daySchedule)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so this branch wins when the type implements both interfaces;
        // the throwing else branch runs only when the type implements neither.
        if (Parcelable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
            result.putParcelable("daySchedule", this.daySchedule as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
            result.putSerializable("daySchedule", this.daySchedule as Serializable)
        } else {
            throw UnsupportedOperationException(DayScheduleViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // It uses the same key and the same type preference as toBundle, so fromSavedStateHandle
        // can read the value back.
        if (Parcelable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
            result.set("daySchedule", this.daySchedule as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DayScheduleViewModel::class.java)) {
            result.set("daySchedule", this.daySchedule as Serializable)
        } else {
            throw UnsupportedOperationException(DayScheduleViewModel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
