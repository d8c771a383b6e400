/*
 * Carries the garden settings sheet's two navigation arguments: the required areas array, and
 * wireOptionCount, which defaults to 4. It converts them to and from a Bundle or a
 * SavedStateHandle. Each pair of methods (toBundle with fromBundle, toSavedStateHandle with
 * fromSavedStateHandle) uses the same keys, so the values round-trip.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel

data class GardenSettingsFragmentArgs(
    val areas: Array<SecondaryAreaViewModel>,
    val wireOptionCount: Int = 4
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("areas", this.areas)
        result.putInt("wireOptionCount", this.wireOptionCount)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("areas", this.areas)
        result.set("wireOptionCount", this.wireOptionCount)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GardenSettingsFragmentArgs {
            // The class loader is set before reading so that the parcelable elements can be
            // rebuilt as SecondaryAreaViewModel objects.
            bundle.classLoader = GardenSettingsFragmentArgs::class.java.classLoader
            val __areas : Array<SecondaryAreaViewModel>
            // Because areas has no default, both a missing key and a null value throw.
            if (bundle.containsKey("areas")) {
                val __areasRaw = bundle.getParcelableArray("areas")
                if (__areasRaw != null) {
                    // The raw Parcelable array is copied element by element into a typed array,
                    // and any element of another type throws ClassCastException.
                    __areas = ArrayList<SecondaryAreaViewModel>(__areasRaw.size).apply { __areasRaw.forEach { add(it as SecondaryAreaViewModel) } }.toTypedArray()
                } else {
                    throw IllegalArgumentException("Argument \"areas\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"areas\" is missing and does not have an android:defaultValue")
            }
            val __wireOptionCount : Int
            if (bundle.containsKey("wireOptionCount")) {
                // getInt is reached only when the key exists, so a stored 0 stays 0 and only an
                // absent key gets the default 4.
                __wireOptionCount = bundle.getInt("wireOptionCount")
            } else {
                __wireOptionCount = 4
            }
            return GardenSettingsFragmentArgs(__areas, __wireOptionCount)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GardenSettingsFragmentArgs {
            val __areas : Array<SecondaryAreaViewModel>?
            if (savedStateHandle.contains("areas")) {
                val __areasRaw : Array<Parcelable>?
                __areasRaw = savedStateHandle["areas"]
                if (__areasRaw != null) {
                    __areas = ArrayList<SecondaryAreaViewModel>(__areasRaw.size).apply { __areasRaw.forEach { add(it as SecondaryAreaViewModel) } }.toTypedArray()
                } else {
                    throw IllegalArgumentException("Argument \"areas\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"areas\" is missing and does not have an android:defaultValue")
            }
            val __wireOptionCount : Int?
            if (savedStateHandle.contains("wireOptionCount")) {
                __wireOptionCount = savedStateHandle["wireOptionCount"]
                // Unlike a Bundle, a handle can hold an explicit null for this key, and that null
                // is rejected rather than replaced by the default.
                if (__wireOptionCount == null) {
                    throw IllegalArgumentException("Argument \"wireOptionCount\" of type integer does not support null values")
                }
            } else {
                __wireOptionCount = 4
            }
            return GardenSettingsFragmentArgs(__areas, __wireOptionCount)
        }
    }

}
