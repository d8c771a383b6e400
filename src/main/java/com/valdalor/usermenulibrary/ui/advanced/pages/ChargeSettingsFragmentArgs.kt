/*
 * Holds four navigation arguments: the required distanceWire and meters, and the optional
 * areaIndex (default -1) and wireOptions (default 4). It copies them to and from a Bundle or a
 * SavedStateHandle using the same key names. Readers fill in the defaults when an optional key is
 * absent and throw IllegalArgumentException when a required key is missing. The SavedStateHandle
 * reader also rejects a key that is present but holds null.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults declared here are repeated as literals in both readers; changing one means changing
 * all three places.
 */
data class ChargeSettingsFragmentArgs(
  public val distanceWire: Int,
  public val meters: Boolean,
  public val areaIndex: Int = -1,
  public val wireOptions: Int = 4,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Every field is written, defaults included, so a round trip through fromBundle gives back an
    // equal instance.
    result.putInt("areaIndex", this.areaIndex)
    result.putInt("wireOptions", this.wireOptions)
    result.putInt("distanceWire", this.distanceWire)
    result.putBoolean("meters", this.meters)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same keys as toBundle, so either form carries identical data.
    result["areaIndex"] = this.areaIndex
    result["wireOptions"] = this.wireOptions
    result["distanceWire"] = this.distanceWire
    result["meters"] = this.meters
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChargeSettingsFragmentArgs {
      bundle.setClassLoader(ChargeSettingsFragmentArgs::class.java.classLoader)
      val __areaIndex : Int
      if (bundle.containsKey("areaIndex")) {
        __areaIndex = bundle.getInt("areaIndex")
      } else {
        // A missing key falls back to -1, which matches the constructor default.
        __areaIndex = -1
      }
      val __wireOptions : Int
      if (bundle.containsKey("wireOptions")) {
        __wireOptions = bundle.getInt("wireOptions")
      } else {
        __wireOptions = 4
      }
      val __distanceWire : Int
      if (bundle.containsKey("distanceWire")) {
        __distanceWire = bundle.getInt("distanceWire")
      } else {
        // The required arguments have no fallback, so a bundle without distanceWire or meters
        // cannot produce an instance.
        throw IllegalArgumentException("Required argument \"distanceWire\" is missing and does not have an android:defaultValue")
      }
      val __meters : Boolean
      if (bundle.containsKey("meters")) {
        __meters = bundle.getBoolean("meters")
      } else {
        throw IllegalArgumentException("Required argument \"meters\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in constructor order (distanceWire, meters, areaIndex, wireOptions),
      // not the order in which they were read.
      return ChargeSettingsFragmentArgs(__distanceWire, __meters, __areaIndex, __wireOptions)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChargeSettingsFragmentArgs {
      // Nullable because a SavedStateHandle can hold null under a key. A key holding null throws,
      // while an absent key gets the default; for example, areaIndex stored as null fails, but
      // areaIndex never set yields -1.
      val __areaIndex : Int?
      if (savedStateHandle.contains("areaIndex")) {
        __areaIndex = savedStateHandle["areaIndex"]
        if (__areaIndex == null) {
          throw IllegalArgumentException("Argument \"areaIndex\" of type integer does not support null values")
        }
      } else {
        __areaIndex = -1
      }
      val __wireOptions : Int?
      if (savedStateHandle.contains("wireOptions")) {
        __wireOptions = savedStateHandle["wireOptions"]
        if (__wireOptions == null) {
          throw IllegalArgumentException("Argument \"wireOptions\" of type integer does not support null values")
        }
      } else {
        // Same fallback as the Bundle reader and the constructor.
        __wireOptions = 4
      }
      val __distanceWire : Int?
      if (savedStateHandle.contains("distanceWire")) {
        __distanceWire = savedStateHandle["distanceWire"]
        if (__distanceWire == null) {
          throw IllegalArgumentException("Argument \"distanceWire\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"distanceWire\" is missing and does not have an android:defaultValue")
      }
      val __meters : Boolean?
      if (savedStateHandle.contains("meters")) {
        // Read as Boolean? so that a stored null reaches the explicit check below.
        __meters = savedStateHandle["meters"]
        if (__meters == null) {
          throw IllegalArgumentException("Argument \"meters\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"meters\" is missing and does not have an android:defaultValue")
      }
      // Same positional order as fromBundle, so both readers build identical instances from
      // identical data.
      return ChargeSettingsFragmentArgs(__distanceWire, __meters, __areaIndex, __wireOptions)
    }
  }
}
