/*
 * Carries two navigation arguments, a connect-configured flag and an IMEI string, and converts
 * them to and from a Bundle and a SavedStateHandle. The writers and both readers use the same
 * fixed keys, "connectConfigured" and "imei", so all four methods must change together if a key is
 * renamed. A missing key falls back to the constructor default (false or the empty string). A key
 * that is present but holds null raises IllegalArgumentException instead.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.configuration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConnectListFragmentArgs(
        val connectConfigured: Boolean = false,
        val imei: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("connectConfigured", this.connectConfigured)
        result.putString("imei", this.imei)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("connectConfigured", this.connectConfigured)
        result.set("imei", this.imei)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectListFragmentArgs {
            bundle.setClassLoader(ConnectListFragmentArgs::class.java.classLoader)
            val __connectConfigured : Boolean
            // Bundle.getBoolean cannot return null, so this path needs no null check, unlike the
            // SavedStateHandle reader below.
            if (bundle.containsKey("connectConfigured")) {
                __connectConfigured = bundle.getBoolean("connectConfigured")
            } else {
                __connectConfigured = false
            }
            val __imei : String?
            if (bundle.containsKey("imei")) {
                __imei = bundle.getString("imei")
                // A present null is rejected rather than defaulted: a bundle that maps imei to
                // null throws, while a bundle without an imei key yields the empty default.
                if (__imei == null) {
                    throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value.")
                }
            } else {
                __imei = ""
            }
            return ConnectListFragmentArgs(__connectConfigured, __imei)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectListFragmentArgs {
            val __connectConfigured : Boolean?
            if (savedStateHandle.contains("connectConfigured")) {
                // The handle can hold null under any key, so a Boolean that is stored as null is
                // caught and rejected here instead of being treated as false.
                __connectConfigured = savedStateHandle["connectConfigured"]
                if (__connectConfigured == null) {
                    throw IllegalArgumentException("Argument \"connectConfigured\" of type boolean does not support null values")
                }
            } else {
                __connectConfigured = false
            }
            val __imei : String?
            if (savedStateHandle.contains("imei")) {
                __imei = savedStateHandle["imei"]
                if (__imei == null) {
                    throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value")
                }
            } else {
                __imei = ""
            }
            return ConnectListFragmentArgs(__connectConfigured, __imei)
        }
    }
}
