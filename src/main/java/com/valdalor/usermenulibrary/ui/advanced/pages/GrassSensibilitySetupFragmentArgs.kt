/*
 * Carries the single required grass model for the sensitivity sheet and moves it in and out of a
 * Bundle or a SavedStateHandle under the key "grass". On the way out it chooses Parcelable first,
 * then Serializable, by testing the model's declared class. On the way in it requires the key to
 * be present and its value to be non-null. fromBundle is what the navArgs delegate uses to rebuild
 * the arguments from the fragment's Bundle.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdalor.usermenulibrary.definitions.GrassSensibilityModel
import java.io.Serializable

/**
 * grass is non-null; both read paths throw instead of building an instance without it.
 */
data class GrassSensibilitySetupFragmentArgs(
  val grass: GrassSensibilityModel
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is made on the declared class, not on the runtime object, so a model implementing
    // both interfaces is always stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(GrassSensibilityModel::class.java)) {
      result.putParcelable("grass", this.grass as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GrassSensibilityModel::class.java)) {
      result.putSerializable("grass", this.grass as Serializable)
    } else {
      // Because the check depends only on the class, this either throws on every call or never
      // throws.
      throw UnsupportedOperationException(GrassSensibilityModel::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and the same type order as toBundle, so fromSavedStateHandle can read back
   * what this writes.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(GrassSensibilityModel::class.java)) {
      result.set("grass", this.grass as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GrassSensibilityModel::class.java)) {
      result.set("grass", this.grass as Serializable)
    } else {
      throw UnsupportedOperationException(GrassSensibilityModel::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GrassSensibilitySetupFragmentArgs {
      // Lets the Bundle unmarshal a Parcelable or Serializable model using this library's class
      // loader.
      bundle.setClassLoader(GrassSensibilitySetupFragmentArgs::class.java.getClassLoader())
      val __grass : GrassSensibilityModel?
      if (bundle.containsKey("grass")) {
        if (Parcelable::class.java.isAssignableFrom(GrassSensibilityModel::class.java) ||
            Serializable::class.java.isAssignableFrom(GrassSensibilityModel::class.java)) {
          // The cast is to a nullable type, so a null value passes here and is rejected just
          // below; a value of another type fails the cast.
          __grass = bundle.get("grass") as GrassSensibilityModel?
        } else {
          throw UnsupportedOperationException(GrassSensibilityModel::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but null is reported apart from a missing key.
        if (__grass == null) {
          throw IllegalArgumentException("Argument \"grass\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value to fall back on, so an absent key is an error.
        throw IllegalArgumentException("Required argument \"grass\" is missing and does not have an android:defaultValue")
      }
      return GrassSensibilitySetupFragmentArgs(__grass)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GrassSensibilitySetupFragmentArgs {
      val __grass : GrassSensibilityModel?
      if (savedStateHandle.contains("grass")) {
        if (Parcelable::class.java.isAssignableFrom(GrassSensibilityModel::class.java) ||
            Serializable::class.java.isAssignableFrom(GrassSensibilityModel::class.java)) {
          // The read is typed as the nullable model so that a stored null reaches the explicit
          // check below.
          __grass = savedStateHandle.get<GrassSensibilityModel?>("grass")
        } else {
          throw UnsupportedOperationException(GrassSensibilityModel::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__grass == null) {
          throw IllegalArgumentException("Argument \"grass\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"grass\" is missing and does not have an android:defaultValue")
      }
      return GrassSensibilitySetupFragmentArgs(__grass)
    }
  }
}
