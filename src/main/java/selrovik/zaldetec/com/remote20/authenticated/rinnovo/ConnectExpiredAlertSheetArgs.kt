/*
 * Holds the arguments of ConnectExpiredAlertSheet and moves them in and out of a Bundle or a
 * SavedStateHandle under the keys "imei" and "infinity". imei is required and non-null, while
 * infinity falls back to false when absent. Both readers enforce these rules and throw
 * IllegalArgumentException when they are broken.
 */
package selrovik.zaldetec.com.remote20.authenticated.rinnovo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConnectExpiredAlertSheetArgs(
    val imei: String,
    val infinity: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imei", this.imei)
        result.putBoolean("infinity", this.infinity)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("imei", this.imei)
        result.set("infinity", this.infinity)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectExpiredAlertSheetArgs {
            // Sets the class loader before reading, so the bundle unparcels its values with this
            // app's classes.
            bundle.classLoader = ConnectExpiredAlertSheetArgs::class.java.classLoader
            val __imei : String?
            if (bundle.containsKey("imei")) {
                __imei = bundle.getString("imei")
                if (__imei == null) {
                    throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A bundle without "imei" fails here, while a bundle holding only "imei" = "123"
                // yields ConnectExpiredAlertSheetArgs("123", false).
                throw IllegalArgumentException("Required argument \"imei\" is missing and does not have an android:defaultValue")
            }
            val __infinity : Boolean
            if (bundle.containsKey("infinity")) {
                // getBoolean returns a primitive, so unlike the SavedStateHandle path, a stored
                // null cannot fail here and reads as false.
                __infinity = bundle.getBoolean("infinity")
            } else {
                __infinity = false
            }
            return ConnectExpiredAlertSheetArgs(__imei, __infinity)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConnectExpiredAlertSheetArgs {
            val __imei : String?
            if (savedStateHandle.contains("imei")) {
                __imei = savedStateHandle["imei"]
                if (__imei == null) {
                    throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imei\" is missing and does not have an android:defaultValue")
            }
            val __infinity : Boolean?
            if (savedStateHandle.contains("infinity")) {
                __infinity = savedStateHandle["infinity"]
                // A key that is present but holds null is rejected rather than treated as false,
                // because the constructor needs a non-null Boolean.
                if (__infinity == null) {
                    throw IllegalArgumentException("Argument \"infinity\" of type boolean does not support null values")
                }
            } else {
                __infinity = false
            }
            return ConnectExpiredAlertSheetArgs(__imei, __infinity)
        }
    }
}
