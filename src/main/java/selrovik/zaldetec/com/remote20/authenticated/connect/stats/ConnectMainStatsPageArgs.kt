/*
 * Carries one required string, stored under the key "imei", between navigation destinations. It
 * can write that value to a Bundle or a SavedStateHandle and read it back from either. Both
 * readers throw IllegalArgumentException when the key is absent or holds null, so every instance
 * built by them holds a non-null value. The writers use the same key the readers check, so a round
 * trip through either form gives an equal object.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.stats

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConnectMainStatsPageArgs(
    val imei: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imei", this.imei)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("imei", this.imei)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectMainStatsPageArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.setClassLoader(ConnectMainStatsPageArgs::class.java.classLoader)
            val __imei : String?
            if (bundle.containsKey("imei")) {
                __imei = bundle.getString("imei")
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two cases give different messages.
                if (__imei == null) {
                    throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imei\" is missing and does not have an android:defaultValue")
            }
            return ConnectMainStatsPageArgs(__imei)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectMainStatsPageArgs {
            val __imei : String?
            if (savedStateHandle.contains("imei")) {
                // The stored value is read back as a nullable String and checked for null just
                // below.
                __imei = savedStateHandle["imei"]
                if (__imei == null) {
                    throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imei\" is missing and does not have an android:defaultValue")
            }
            return ConnectMainStatsPageArgs(__imei)
        }
    }
}
