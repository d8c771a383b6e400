/*
 * Holds the required Boolean eco mode flag for the eco mode setup sheet and moves it in and out of
 * a Bundle or a SavedStateHandle under the key "ecomode". Both readers reject a missing key with
 * IllegalArgumentException.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EcoModeSetupFragmentArgs(
    val ecomode: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EcoModeSetupFragmentArgs {
            bundle.classLoader = EcoModeSetupFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("ecomode")) {
                throw IllegalArgumentException("Required argument \"ecomode\" is missing and does not have an android:defaultValue")
            }
            val _ecomode : Boolean
            // This line is reached only when the key exists. getBoolean returns false if the
            // stored value is not a Boolean, so this path cannot produce null.
            _ecomode = bundle.getBoolean("ecomode")
            return EcoModeSetupFragmentArgs(_ecomode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EcoModeSetupFragmentArgs {
            if (!savedStateHandle.contains("ecomode")) {
                throw IllegalArgumentException("Required argument \"ecomode\" is missing and does not have an android:defaultValue")
            }
            val _ecomode : Boolean?
            _ecomode = savedStateHandle["ecomode"]
            // A key that holds null passes the contains check above and is rejected here instead,
            // because the argument is a primitive boolean.
            if (_ecomode == null) {
                throw IllegalArgumentException("Argument \"ecomode\" of type boolean does not support null values")
            }
            return EcoModeSetupFragmentArgs(_ecomode)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("ecomode", this.ecomode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("ecomode", this.ecomode)
        return result
    }
}
