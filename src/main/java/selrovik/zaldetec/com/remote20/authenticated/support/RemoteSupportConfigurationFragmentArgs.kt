/*
 * Holds the sheet's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "imei" and "email". Both readers require both keys to be present
 * and throw IllegalArgumentException otherwise. Only imei must also be non-null, while email may
 * be null. For example, a bundle holding imei "123" and email null gives an email of null, which
 * the fragment then turns into an empty string.
 */
package selrovik.zaldetec.com.remote20.authenticated.support

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RemoteSupportConfigurationFragmentArgs(
        val imei: String,
        val email: String?
) : NavArgs {
    /**
     * Writes both keys even when email is null, so a bundle from here always passes fromBundle's
     * presence check for "email".
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imei", this.imei)
        result.putString("email", this.email)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("imei", this.imei)
        result.set("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoteSupportConfigurationFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = RemoteSupportConfigurationFragmentArgs::class.java.classLoader
            val __imei : String?
            if (bundle.containsKey("imei")) {
                __imei = bundle.getString("imei")
                // A key that is present but maps to null is rejected just like a missing key.
                if (__imei == null) {
                    throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imei\" is missing and does not have an android:defaultValue")
            }
            val __email : String?
            if (bundle.containsKey("email")) {
                // Presence is required but a null value is accepted here, unlike imei.
                __email = bundle.getString("email")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return RemoteSupportConfigurationFragmentArgs(__imei, __email)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RemoteSupportConfigurationFragmentArgs {
            // Applies the same presence and null rules as fromBundle, reading from the handle
            // instead.
            val __imei : String?
            if (savedStateHandle.contains("imei")) {
                __imei = savedStateHandle["imei"]
                if (__imei == null) {
                    throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imei\" is missing and does not have an android:defaultValue")
            }
            val __email : String?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle["email"]
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return RemoteSupportConfigurationFragmentArgs(__imei, __email)
        }
    }
}
