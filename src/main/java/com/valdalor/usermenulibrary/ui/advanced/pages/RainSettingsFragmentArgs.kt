/*
 * Wraps the required RainModel navigation argument and moves it to and from a Bundle or
 * SavedStateHandle under the key "rain". Every conversion checks at runtime whether RainModel is
 * Parcelable or Serializable, prefers Parcelable when both apply, and throws
 * UnsupportedOperationException if it is neither. The readers also reject a missing key or a null
 * value with IllegalArgumentException, so a constructed instance always holds a non-null rain.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdalor.usermenulibrary.definitions.am4000.defs.RainModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class RainSettingsFragmentArgs(
    val rain: RainModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so every value takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(RainModel::class.java)) {
            result.putParcelable("rain", this.rain as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RainModel::class.java)) {
            result.putSerializable("rain", this.rain as Serializable)
        } else {
            throw UnsupportedOperationException(RainModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RainModel::class.java)) {
            // Storing it as Parcelable or Serializable keeps the value in a type SavedStateHandle
            // can save and restore.
            result.set("rain", this.rain as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RainModel::class.java)) {
            result.set("rain", this.rain as Serializable)
        } else {
            throw UnsupportedOperationException(RainModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RainSettingsFragmentArgs {
            // Setting this class's loader lets the bundle resolve the RainModel class when it
            // unparcels the value.
            bundle.classLoader = RainSettingsFragmentArgs::class.java.classLoader
            val __rain : RainModel?
            if (bundle.containsKey("rain")) {
                if (Parcelable::class.java.isAssignableFrom(RainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(RainModel::class.java)) {
                    // The untyped get is cast to RainModel?, so a stored value of another type
                    // fails with ClassCastException rather than IllegalArgumentException.
                    __rain = bundle.get("rain") as RainModel?
                } else {
                    throw UnsupportedOperationException(RainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__rain == null) {
                    throw IllegalArgumentException("Argument \"rain\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rain\" is missing and does not have an android:defaultValue")
            }
            return RainSettingsFragmentArgs(__rain)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RainSettingsFragmentArgs {
            val __rain : RainModel?
            if (savedStateHandle.contains("rain")) {
                if (Parcelable::class.java.isAssignableFrom(RainModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(RainModel::class.java)) {
                    __rain = savedStateHandle["rain"]
                } else {
                    throw UnsupportedOperationException(RainModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Presence of the key is not enough: a key stored with null is rejected here.
                if (__rain == null) {
                    throw IllegalArgumentException("Argument \"rain\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rain\" is missing and does not have an android:defaultValue")
            }
            return RainSettingsFragmentArgs(__rain)
        }
    }
}
