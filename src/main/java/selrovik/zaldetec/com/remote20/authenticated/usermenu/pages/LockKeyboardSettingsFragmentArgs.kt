/*
 * Carries the one required SecurityModel argument for the lock keyboard sheet between a navigation
 * action and that fragment. toBundle stores it under "lockKeyboard" and fromBundle reads the same
 * key, so renaming one side breaks the other. Both sides pick Parcelable first, then Serializable,
 * based on SecurityModel's declared class.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecurityModel

data class LockKeyboardSettingsFragmentArgs(val lockKeyboard: SecurityModel) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Example: if SecurityModel implements Parcelable, putParcelable runs. If it implements
        // only Serializable, putSerializable runs. With neither, toBundle throws before anything
        // is stored.
        if (Parcelable::class.java.isAssignableFrom(SecurityModel::class.java)) {
            result.putParcelable("lockKeyboard", this.lockKeyboard as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SecurityModel::class.java)) {
            result.putSerializable("lockKeyboard", this.lockKeyboard as Serializable)
        } else {
            throw UnsupportedOperationException(SecurityModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LockKeyboardSettingsFragmentArgs {
            // Setting the loader before reading lets the bundle resolve SecurityModel when
            // unparcelling.
            bundle.classLoader = LockKeyboardSettingsFragmentArgs::class.java.classLoader
            val __lockKeyboard : SecurityModel?
            if (bundle.containsKey("lockKeyboard")) {
                if (Parcelable::class.java.isAssignableFrom(SecurityModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SecurityModel::class.java)) {
                    __lockKeyboard = bundle.get("lockKeyboard") as SecurityModel?
                } else {
                    throw UnsupportedOperationException(SecurityModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key that holds null fails here, just as a missing key fails below. The
                // returned object therefore always holds a non-null model.
                if (__lockKeyboard == null) {
                    throw IllegalArgumentException("Argument \"lockKeyboard\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lockKeyboard\" is missing and does not have an android:defaultValue")
            }
            return LockKeyboardSettingsFragmentArgs(__lockKeyboard)
        }
    }
}
