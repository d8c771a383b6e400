/*
 * Carries one required BladeHeightModel navigation argument and copies it to and from a Bundle or
 * a SavedStateHandle under the key "bladeHeight". Each writer and reader checks at runtime whether
 * the model class is Parcelable or Serializable. Writers pick the matching storage form, and every
 * method throws UnsupportedOperationException if the class is neither. Readers reject a missing
 * key or a stored null with IllegalArgumentException, so any instance they return holds a non-null
 * model. All four methods must use the same key string.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdalor.usermenulibrary.definitions.am4000.defs.BladeHeightModel
import java.io.Serializable

data class BladeHeightFragmentArgs(
  public val bladeHeight: BladeHeightModel,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a model implementing both interfaces is stored as Parcelable.
    // The cast is only reached after isAssignableFrom has confirmed it can succeed.
    if (Parcelable::class.java.isAssignableFrom(BladeHeightModel::class.java)) {
      result.putParcelable("bladeHeight", this.bladeHeight as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BladeHeightModel::class.java)) {
      result.putSerializable("bladeHeight", this.bladeHeight as Serializable)
    } else {
      // The test depends only on the class, not on the value, so if the model implements neither
      // interface this throw happens on every call.
      throw UnsupportedOperationException(BladeHeightModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BladeHeightModel::class.java)) {
      // Same branch order as toBundle, so both writers store the model in the same form.
      result.set("bladeHeight", this.bladeHeight as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BladeHeightModel::class.java)) {
      result.set("bladeHeight", this.bladeHeight as Serializable)
    } else {
      throw UnsupportedOperationException(BladeHeightModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BladeHeightFragmentArgs {
      // Sets the class loader before reading, so the bundle can restore the model class when it
      // was stored as Parcelable.
      bundle.setClassLoader(BladeHeightFragmentArgs::class.java.classLoader)
      val __bladeHeight : BladeHeightModel?
      if (bundle.containsKey("bladeHeight")) {
        if (Parcelable::class.java.isAssignableFrom(BladeHeightModel::class.java) ||
            Serializable::class.java.isAssignableFrom(BladeHeightModel::class.java)) {
          // bundle.get returns the value in whichever form was stored. Casting to the nullable
          // type lets the explicit null check below report a clear error instead of failing inside
          // the cast.
          __bladeHeight = bundle.get("bladeHeight") as BladeHeightModel?
        } else {
          throw UnsupportedOperationException(BladeHeightModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just like a missing key.
        if (__bladeHeight == null) {
          throw IllegalArgumentException("Argument \"bladeHeight\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bladeHeight\" is missing and does not have an android:defaultValue")
      }
      return BladeHeightFragmentArgs(__bladeHeight)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BladeHeightFragmentArgs {
      val __bladeHeight : BladeHeightModel?
      if (savedStateHandle.contains("bladeHeight")) {
        if (Parcelable::class.java.isAssignableFrom(BladeHeightModel::class.java) ||
            Serializable::class.java.isAssignableFrom(BladeHeightModel::class.java)) {
          // The stored value is read back as BladeHeightModel, which works whether it was saved as
          // Parcelable or Serializable.
          __bladeHeight = savedStateHandle["bladeHeight"]
        } else {
          throw UnsupportedOperationException(BladeHeightModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bladeHeight == null) {
          throw IllegalArgumentException("Argument \"bladeHeight\" is marked as non-null but was passed a null value")
        }
      } else {
        // There is no default value, so a handle without this key can never produce an instance.
        throw IllegalArgumentException("Required argument \"bladeHeight\" is missing and does not have an android:defaultValue")
      }
      return BladeHeightFragmentArgs(__bladeHeight)
    }
  }
}
