/*
 * Holds the two navigation arguments for the secondary-area setup screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "area" and "wireOptionCount". toBundle and
 * toSavedStateHandle store area as Parcelable when SecondaryAreaViewModel implements it, otherwise
 * as Serializable, and otherwise throw. The companion readers apply the same type rule, require
 * area to be present and non-null, and use 4 when wireOptionCount is missing. Each writer is read
 * back by its matching reader, so the key strings must stay identical on both sides.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel
import java.io.Serializable

/**
 * The default of 4 here is repeated in both readers, so changing one without the others makes a
 * missing key read differently from a default construction.
 */
data class SecondaryAreaSetupFragmentArgs(
    val area: SecondaryAreaViewModel,
    val wireOptionCount: Int = 4
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the instance, so the same branch runs on every
        // call; Parcelable wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java)) {
            result.putParcelable("area", this.area as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java)) {
            result.putSerializable("area", this.area as Serializable)
        } else {
            throw UnsupportedOperationException(SecondaryAreaViewModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("wireOptionCount", this.wireOptionCount)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java)) {
            result.set("area", this.area as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java)) {
            result.set("area", this.area as Serializable)
        } else {
            throw UnsupportedOperationException(SecondaryAreaViewModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("wireOptionCount", this.wireOptionCount)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SecondaryAreaSetupFragmentArgs {
            // The class loader is set before reading so that the bundle can rebuild area with this
            // module's classes.
            bundle.setClassLoader(SecondaryAreaSetupFragmentArgs::class.java.classLoader)
            val __area : SecondaryAreaViewModel?
            if (bundle.containsKey("area")) {
                if (Parcelable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java)) {
                    // bundle.get returns the stored object however it was put, so one cast covers
                    // both the Parcelable and the Serializable path.
                    __area = bundle.get("area") as SecondaryAreaViewModel?
                } else {
                    throw UnsupportedOperationException(SecondaryAreaViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the constructor takes a non-null area.
                if (__area == null) {
                    throw IllegalArgumentException("Argument \"area\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"area\" is missing and does not have an android:defaultValue")
            }
            val __wireOptionCount : Int
            if (bundle.containsKey("wireOptionCount")) {
                // Example: a bundle holding only "area" yields wireOptionCount 4, the same as
                // constructing the args without that parameter.
                __wireOptionCount = bundle.getInt("wireOptionCount")
            } else {
                __wireOptionCount = 4
            }
            return SecondaryAreaSetupFragmentArgs(__area, __wireOptionCount)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SecondaryAreaSetupFragmentArgs {
            val __area : SecondaryAreaViewModel?
            if (savedStateHandle.contains("area")) {
                if (Parcelable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java)) {
                    // The type check above only decides whether reading is allowed; the value is
                    // taken as stored, whichever writer put it.
                    __area = savedStateHandle["area"]
                } else {
                    throw UnsupportedOperationException(SecondaryAreaViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__area == null) {
                    throw IllegalArgumentException("Argument \"area\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"area\" is missing and does not have an android:defaultValue")
            }
            val __wireOptionCount : Int?
            if (savedStateHandle.contains("wireOptionCount")) {
                // This read is nullable, unlike Bundle.getInt, which returns 0 for a null entry,
                // so here a stored null is rejected instead of becoming 0.
                __wireOptionCount = savedStateHandle["wireOptionCount"]
                if (__wireOptionCount == null) {
                    throw IllegalArgumentException("Argument \"wireOptionCount\" of type integer does not support null values")
                }
            } else {
                __wireOptionCount = 4
            }
            return SecondaryAreaSetupFragmentArgs(__area, __wireOptionCount)
        }
    }
}
