/*
 * Wraps the single required UnitsModel argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "units". Each direction picks the storage form at run time:
 * Parcelable if UnitsModel implements it, otherwise Serializable, and any other type is rejected.
 * The readers also reject a missing key or a null value, so every instance they build holds a
 * non-null units.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdalor.usermenulibrary.definitions.am4000.defs.UnitsModel
import java.io.Serializable

data class InternalizationSettingsFragmentArgs(
  val units: UnitsModel
) : NavArgs {
  /**
   * Suppresses the warning that the cast can never succeed; the isAssignableFrom checks below
   * decide at run time which cast is reached.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a type implementing both is stored as a Parcelable; enums
    // reach the Serializable branch because every Java enum is Serializable.
    if (Parcelable::class.java.isAssignableFrom(UnitsModel::class.java)) {
      result.putParcelable("units", this.units as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UnitsModel::class.java)) {
      result.putSerializable("units", this.units as Serializable)
    } else {
      throw UnsupportedOperationException(UnitsModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and the same type order as toBundle, so fromSavedStateHandle reads back
   * exactly what this writes.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UnitsModel::class.java)) {
      result.set("units", this.units as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UnitsModel::class.java)) {
      result.set("units", this.units as Serializable)
    } else {
      throw UnsupportedOperationException(UnitsModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InternalizationSettingsFragmentArgs {
      // Setting this class loader lets a Parcelable UnitsModel defined in this module be
      // unmarshalled when the Bundle is read.
      bundle.setClassLoader(InternalizationSettingsFragmentArgs::class.java.classLoader)
      val __units : UnitsModel?
      if (bundle.containsKey("units")) {
        if (Parcelable::class.java.isAssignableFrom(UnitsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(UnitsModel::class.java)) {
          // A value of some other type stored under "units" fails here with a ClassCastException,
          // before the null check below.
          __units = bundle.get("units") as UnitsModel?
        } else {
          throw UnsupportedOperationException(UnitsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For example, a Bundle holding "units" mapped to null passes containsKey but is rejected
        // here.
        if (__units == null) {
          throw IllegalArgumentException("Argument \"units\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"units\" is missing and does not have an android:defaultValue")
      }
      return InternalizationSettingsFragmentArgs(__units)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        InternalizationSettingsFragmentArgs {
      val __units : UnitsModel?
      if (savedStateHandle.contains("units")) {
        if (Parcelable::class.java.isAssignableFrom(UnitsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(UnitsModel::class.java)) {
          // Mirrors the checks and errors of fromBundle, but reads through the handle and sets no
          // class loader.
          __units = savedStateHandle.get<UnitsModel?>("units")
        } else {
          throw UnsupportedOperationException(UnitsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__units == null) {
          throw IllegalArgumentException("Argument \"units\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"units\" is missing and does not have an android:defaultValue")
      }
      return InternalizationSettingsFragmentArgs(__units)
    }
  }
}
