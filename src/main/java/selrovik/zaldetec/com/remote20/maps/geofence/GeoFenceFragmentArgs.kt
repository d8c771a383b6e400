/*
 * Holds the geofence screen's navigation arguments: a required MowerFb and an optional wizardMode
 * flag that defaults to false. It converts them to and from a Bundle or a SavedStateHandle under
 * the keys "mower" and "wizardMode". When writing, it checks MowerFb's class at run time, tries
 * Parcelable first and Serializable second, and throws UnsupportedOperationException if MowerFb is
 * neither. When reading, the "mower" key must be present with a non-null value, while a missing
 * "wizardMode" falls back to false.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import selrovik.zaldetec.com.remote20.navigation.MowerFb

data class GeoFenceFragmentArgs(
  val mower: MowerFb,
  val wizardMode: Boolean = false
) : NavArgs {
  /**
   * Packs both arguments into a new Bundle. The casts are allowed because MowerFb's type is
   * checked only at run time, and if MowerFb is both Parcelable and Serializable, the Parcelable
   * branch wins.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(MowerFb::class.java)) {
      result.putParcelable("mower", this.mower as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MowerFb::class.java)) {
      result.putSerializable("mower", this.mower as Serializable)
    } else {
      throw UnsupportedOperationException(MowerFb::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("wizardMode", this.wizardMode)
    return result
  }

  /**
   * Uses the same branching as toBundle but stores the values into a fresh SavedStateHandle with
   * set, for callers that read arguments from saved state instead of a Bundle.
   */
  @SuppressWarnings("unchecked")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MowerFb::class.java)) {
      result.set("mower", this.mower as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MowerFb::class.java)) {
      result.set("mower", this.mower as Serializable)
    } else {
      throw UnsupportedOperationException(MowerFb::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("wizardMode", this.wizardMode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GeoFenceFragmentArgs {
      // Setting the class loader lets a Parcelable MowerFb be unmarshalled with this app's classes
      // when it is read back from the Bundle.
      bundle.setClassLoader(GeoFenceFragmentArgs::class.java.classLoader)
      val __mower : MowerFb?
      if (bundle.containsKey("mower")) {
        if (Parcelable::class.java.isAssignableFrom(MowerFb::class.java) ||
            Serializable::class.java.isAssignableFrom(MowerFb::class.java)) {
          // bundle.get returns whatever was stored under the key, so a value of another type fails
          // here with a ClassCastException.
          __mower = bundle.get("mower") as MowerFb?
        } else {
          throw UnsupportedOperationException(MowerFb::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A "mower" key that is present but holds null is rejected, just as a missing key is,
        // because the constructor takes a non-null MowerFb.
        if (__mower == null) {
          throw IllegalArgumentException("Argument \"mower\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mower\" is missing and does not have an android:defaultValue")
      }
      val __wizardMode : Boolean
      // Unlike mower, wizardMode is optional. For example, a Bundle that holds only "mower" yields
      // wizardMode = false.
      if (bundle.containsKey("wizardMode")) {
        __wizardMode = bundle.getBoolean("wizardMode")
      } else {
        __wizardMode = false
      }
      return GeoFenceFragmentArgs(__mower, __wizardMode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GeoFenceFragmentArgs {
      val __mower : MowerFb?
      if (savedStateHandle.contains("mower")) {
        if (Parcelable::class.java.isAssignableFrom(MowerFb::class.java) ||
            Serializable::class.java.isAssignableFrom(MowerFb::class.java)) {
          __mower = savedStateHandle.get<MowerFb?>("mower")
        } else {
          throw UnsupportedOperationException(MowerFb::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mower == null) {
          throw IllegalArgumentException("Argument \"mower\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mower\" is missing and does not have an android:defaultValue")
      }
      val __wizardMode : Boolean?
      if (savedStateHandle.contains("wizardMode")) {
        __wizardMode = savedStateHandle.get<Boolean?>("wizardMode")
        // A stored null is an error here, whereas in fromBundle getBoolean returns false for a
        // null value.
        if (__wizardMode == null) {
          throw IllegalArgumentException("Argument \"wizardMode\" of type boolean does not support null values")
        }
      } else {
        __wizardMode = false
      }
      return GeoFenceFragmentArgs(__mower, __wizardMode)
    }
  }
}
