/*
 * Holds the single required Boolean for the work-mode sheet and converts it to and from a Bundle
 * or a SavedStateHandle under the key "workModeAuto". Both factory methods throw
 * IllegalArgumentException when the key is absent because the argument has no default value.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for AutoManualSetupFragment
 */
data class AutoManualSetupFragmentArgs(
    val workModeAuto: Boolean
) : NavArgs {
    
    fun toBundle(): Bundle {
        return Bundle().apply {
            putBoolean("workModeAuto", workModeAuto)
        }
    }
    
    /**
     * Builds a fresh handle holding only this argument, under the same key that toBundle uses.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("workModeAuto", workModeAuto)
        }
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoManualSetupFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read.
            bundle.classLoader = AutoManualSetupFragmentArgs::class.java.classLoader
            // getBoolean returns false for a missing key, so this explicit check is what makes the
            // argument required.
            if (!bundle.containsKey("workModeAuto")) {
                throw IllegalArgumentException("Required argument \"workModeAuto\" is missing and does not have an android:defaultValue")
            }
            return AutoManualSetupFragmentArgs(bundle.getBoolean("workModeAuto"))
        }
        
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AutoManualSetupFragmentArgs {
            if (!savedStateHandle.contains("workModeAuto")) {
                throw IllegalArgumentException("Required argument \"workModeAuto\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but mapped to null is rejected here, separately from a missing
            // key.
            return AutoManualSetupFragmentArgs(
                savedStateHandle.get<Boolean>("workModeAuto") ?: 
                    throw IllegalArgumentException("Argument \"workModeAuto\" of type boolean does not support null values")
            )
        }
    }
}
