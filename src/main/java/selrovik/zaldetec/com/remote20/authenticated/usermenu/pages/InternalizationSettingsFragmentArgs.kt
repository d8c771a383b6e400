/*
 * Carries the one required units argument into and out of a navigation Bundle under the key
 * "units". toBundle chooses Parcelable or Serializable storage by checking the UnitsModel class at
 * runtime, and fromBundle reads the same key back, so both methods must use the same key string.
 * Reading throws an exception when the key is absent, when it holds null, or when the type is
 * neither Parcelable nor Serializable.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel

data class InternalizationSettingsFragmentArgs(
        val units: UnitsModel
) : NavArgs {
    /**
     * Parcelable is checked first, so a UnitsModel that implements both is stored as Parcelable. A
     * type that is neither throws UnsupportedOperationException, and no partial Bundle is
     * returned.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UnitsModel::class.java)) {
            result.putParcelable("units", this.units as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnitsModel::class.java)) {
            result.putSerializable("units", this.units as Serializable)
        } else {
            throw UnsupportedOperationException(UnitsModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : InternalizationSettingsFragmentArgs {
            // The class loader is set before reading so that the stored UnitsModel can be rebuilt
            // from this app's classes.
            bundle.setClassLoader(InternalizationSettingsFragmentArgs::class.java.classLoader)
            val __units : UnitsModel?
            if (bundle.containsKey("units")) {
                if (Parcelable::class.java.isAssignableFrom(UnitsModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(UnitsModel::class.java)) {
                    __units = bundle.get("units") as UnitsModel?
                } else {
                    throw UnsupportedOperationException(UnitsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // returned args never wrap a null units.
                if (__units == null) {
                    throw IllegalArgumentException("Argument \"units\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"units\" is missing and does not have an android:defaultValue")
            }
            return InternalizationSettingsFragmentArgs(__units)
        }
    }
}
