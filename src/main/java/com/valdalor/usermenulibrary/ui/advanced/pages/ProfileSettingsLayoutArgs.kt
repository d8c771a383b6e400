/*
 * Carries the single integer activeProfile navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle. Every conversion uses the same "activeProfile" key, so each pair
 * round-trips. Both readers treat the key as required and throw IllegalArgumentException when it
 * is absent.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ProfileSettingsLayoutArgs(
    val activeProfile: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("activeProfile", this.activeProfile)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("activeProfile", this.activeProfile)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileSettingsLayoutArgs {
            bundle.classLoader = ProfileSettingsLayoutArgs::class.java.classLoader
            val __activeProfile : Int
            if (bundle.containsKey("activeProfile")) {
                // getInt is only reached after containsKey, so a stored 0 is kept rather than
                // mistaken for a missing key.
                __activeProfile = bundle.getInt("activeProfile")
            } else {
                throw IllegalArgumentException("Required argument \"activeProfile\" is missing and does not have an android:defaultValue")
            }
            return ProfileSettingsLayoutArgs(__activeProfile)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileSettingsLayoutArgs {
            val __activeProfile : Int?
            if (savedStateHandle.contains("activeProfile")) {
                __activeProfile = savedStateHandle["activeProfile"]
                // The key can be present with a null value; that case is rejected separately from
                // a missing key.
                if (__activeProfile == null) {
                    throw IllegalArgumentException("Argument \"activeProfile\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activeProfile\" is missing and does not have an android:defaultValue")
            }
            return ProfileSettingsLayoutArgs(__activeProfile)
        }
    }
}
