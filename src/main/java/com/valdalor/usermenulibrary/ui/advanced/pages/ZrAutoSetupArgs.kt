/*
 * Holds the single navigation argument for ZrAutoSetup, an AutoFunctionModel stored under the key
 * "auto", and converts it to and from a Bundle or a SavedStateHandle. On writing, a runtime check
 * picks Parcelable storage if the model class implements Parcelable, and otherwise Serializable.
 * On reading, the key must be present and its value non-null, or an IllegalArgumentException is
 * thrown. If the model class implements neither interface, every converter throws
 * UnsupportedOperationException instead.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdalor.usermenulibrary.definitions.AutoFunctionModel
import java.io.Serializable

data class ZrAutoSetupArgs(
    val auto: AutoFunctionModel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AutoFunctionModel::class.java)) {
            result.putParcelable("auto", this.auto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoFunctionModel::class.java)) {
            result.putSerializable("auto", this.auto as Serializable)
        } else {
            throw UnsupportedOperationException(
                    AutoFunctionModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The returned Bundle holds exactly one entry, under "auto".
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AutoFunctionModel::class.java)) {
            // This uses the same key and the same Parcelable-first choice as `toBundle`, so either
            // form can be read back by the matching `from` method.
            result.set("auto", this.auto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoFunctionModel::class.java)) {
            result.set("auto", this.auto as Serializable)
        } else {
            throw UnsupportedOperationException(
                    AutoFunctionModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZrAutoSetupArgs {
            // The class loader is set so the stored model's class can be resolved when the Bundle
            // contents are unpacked.
            bundle.classLoader = ZrAutoSetupArgs::class.java.classLoader
            val __auto : AutoFunctionModel?
            if (bundle.containsKey("auto")) {
                if (Parcelable::class.java.isAssignableFrom(AutoFunctionModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AutoFunctionModel::class.java)) {
                    // Whatever was stored under "auto" is cast straight to the model type,
                    // whichever of the two forms was used.
                    __auto = bundle.get("auto") as AutoFunctionModel?
                } else {
                    throw UnsupportedOperationException(AutoFunctionModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null is reported separately from a missing key.
                if (__auto == null) {
                    throw IllegalArgumentException("Argument \"auto\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"auto\" is missing and does not have an android:defaultValue")
            }
            return ZrAutoSetupArgs(__auto)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ZrAutoSetupArgs {
            val __auto : AutoFunctionModel?
            if (savedStateHandle.contains("auto")) {
                if (Parcelable::class.java.isAssignableFrom(AutoFunctionModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AutoFunctionModel::class.java)) {
                    // Unlike `fromBundle`, this sets no class loader and reads through the
                    // handle's typed get.
                    __auto = savedStateHandle.get<AutoFunctionModel?>("auto")
                } else {
                    throw UnsupportedOperationException(AutoFunctionModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__auto == null) {
                    throw IllegalArgumentException("Argument \"auto\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"auto\" is missing and does not have an android:defaultValue")
            }
            // When this line is reached, `__auto` is known to be non-null, so the constructor
            // receives a non-null model.
            return ZrAutoSetupArgs(__auto)
        }
    }
}
