/*
 * Holds the one required SecurityModel argument under the key "lockKeyboard" and moves it between
 * this object and a Bundle or a SavedStateHandle. Writers and readers check at run time whether
 * SecurityModel is Parcelable or Serializable and throw UnsupportedOperationException for anything
 * else. The readers also throw IllegalArgumentException when the key is absent or maps to null, so
 * a parsed instance never carries a null model.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecurityModel
import java.io.Serializable

data class LockKeyboardSettingsFragmentArgs(
  val lockKeyboard: SecurityModel
) : NavArgs {
  /**
   * The cast below is flagged as impossible when checked statically, but the isAssignableFrom test
   * guarantees only a matching cast runs.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable wins when SecurityModel implements both interfaces; an enum SecurityModel would
    // take the Serializable branch, since Java enums implement Serializable.
    if (Parcelable::class.java.isAssignableFrom(SecurityModel::class.java)) {
      result.putParcelable("lockKeyboard", this.lockKeyboard as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SecurityModel::class.java)) {
      result.putSerializable("lockKeyboard", this.lockKeyboard as Serializable)
    } else {
      throw UnsupportedOperationException(SecurityModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same key and same Parcelable-then-Serializable order as toBundle, so fromSavedStateHandle can
   * restore it.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SecurityModel::class.java)) {
      result.set("lockKeyboard", this.lockKeyboard as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SecurityModel::class.java)) {
      result.set("lockKeyboard", this.lockKeyboard as Serializable)
    } else {
      throw UnsupportedOperationException(SecurityModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LockKeyboardSettingsFragmentArgs {
      // Lets a Parcelable SecurityModel from this module be unmarshalled; otherwise the Bundle's
      // default loader is used.
      bundle.setClassLoader(LockKeyboardSettingsFragmentArgs::class.java.classLoader)
      val __lockKeyboard : SecurityModel?
      if (bundle.containsKey("lockKeyboard")) {
        if (Parcelable::class.java.isAssignableFrom(SecurityModel::class.java) ||
            Serializable::class.java.isAssignableFrom(SecurityModel::class.java)) {
          // If another type was stored under this key, the cast throws ClassCastException instead
          // of reaching the null check.
          __lockKeyboard = bundle.get("lockKeyboard") as SecurityModel?
        } else {
          throw UnsupportedOperationException(SecurityModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__lockKeyboard == null) {
          throw IllegalArgumentException("Argument \"lockKeyboard\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default value, so an absent key always ends here.
        throw IllegalArgumentException("Required argument \"lockKeyboard\" is missing and does not have an android:defaultValue")
      }
      return LockKeyboardSettingsFragmentArgs(__lockKeyboard)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LockKeyboardSettingsFragmentArgs {
      val __lockKeyboard : SecurityModel?
      if (savedStateHandle.contains("lockKeyboard")) {
        if (Parcelable::class.java.isAssignableFrom(SecurityModel::class.java) ||
            Serializable::class.java.isAssignableFrom(SecurityModel::class.java)) {
          __lockKeyboard = savedStateHandle.get<SecurityModel?>("lockKeyboard")
        } else {
          throw UnsupportedOperationException(SecurityModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__lockKeyboard == null) {
          throw IllegalArgumentException("Argument \"lockKeyboard\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lockKeyboard\" is missing and does not have an android:defaultValue")
      }
      return LockKeyboardSettingsFragmentArgs(__lockKeyboard)
    }
  }
}
