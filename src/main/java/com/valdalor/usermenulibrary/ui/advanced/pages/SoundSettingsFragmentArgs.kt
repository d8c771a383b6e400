/*
 * Holds the single required navigation argument for the sound settings sheet and converts it to
 * and from a Bundle or a SavedStateHandle under the key "sound". Both writers store the SoundModel
 * as Parcelable when its class implements that interface, otherwise as Serializable, and otherwise
 * throw. Both companion readers apply the same type rule and then demand that the key exists and
 * holds a non-null value. There is no default, so any caller must put "sound" before the fragment
 * reads its arguments.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdalor.usermenulibrary.definitions.am4000.defs.SoundModel
import java.io.Serializable

/**
 * The sound property has no default value, which is why both readers throw when the key is absent
 * instead of substituting a value.
 */
data class SoundSettingsFragmentArgs(
    val sound: SoundModel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends only on SoundModel's declared class, so every call takes the same
        // path; Parcelable is chosen first when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(SoundModel::class.java)) {
            result.putParcelable("sound", this.sound as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SoundModel::class.java)) {
            result.putSerializable("sound", this.sound as Serializable)
        } else {
            throw UnsupportedOperationException(SoundModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SoundModel::class.java)) {
            result.set("sound", this.sound as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SoundModel::class.java)) {
            result.set("sound", this.sound as Serializable)
        } else {
            throw UnsupportedOperationException(SoundModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SoundSettingsFragmentArgs {
            // Setting this class's loader before reading lets the bundle rebuild the SoundModel
            // with this module's classes.
            bundle.setClassLoader(SoundSettingsFragmentArgs::class.java.classLoader)
            val __sound : SoundModel?
            if (bundle.containsKey("sound")) {
                if (Parcelable::class.java.isAssignableFrom(SoundModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SoundModel::class.java)) {
                    // Bundle.get returns the stored object whatever method put it there, so one
                    // cast serves both storage paths.
                    __sound = bundle.get("sound") as SoundModel?
                } else {
                    throw UnsupportedOperationException(SoundModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An entry that exists but is null fails here instead of reaching the constructor,
                // whose sound parameter is non-null.
                if (__sound == null) {
                    throw IllegalArgumentException("Argument \"sound\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sound\" is missing and does not have an android:defaultValue")
            }
            return SoundSettingsFragmentArgs(__sound)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SoundSettingsFragmentArgs {
            val __sound : SoundModel?
            if (savedStateHandle.contains("sound")) {
                if (Parcelable::class.java.isAssignableFrom(SoundModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SoundModel::class.java)) {
                    // The value is read as stored; the type check above only gates whether reading
                    // is allowed.
                    __sound = savedStateHandle["sound"]
                } else {
                    throw UnsupportedOperationException(SoundModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sound == null) {
                    throw IllegalArgumentException("Argument \"sound\" is marked as non-null but was passed a null value")
                }
            } else {
                // A missing key and a null value throw different messages, which tells a caller
                // whether "sound" was never put or was put as null.
                throw IllegalArgumentException("Required argument \"sound\" is missing and does not have an android:defaultValue")
            }
            return SoundSettingsFragmentArgs(__sound)
        }
    }
}
