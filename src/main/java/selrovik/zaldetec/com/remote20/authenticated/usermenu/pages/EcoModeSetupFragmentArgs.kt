/*
 * Converts the single required eco mode flag between the navigation bundle and a typed value for
 * the fragment.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import androidx.navigation.NavArgs

data class EcoModeSetupFragmentArgs(
        val ecomode: Boolean
) : NavArgs {
    /**
     * Writes under the same "ecomode" key that fromBundle reads, so the two round-trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("ecomode", this.ecomode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EcoModeSetupFragmentArgs {
            bundle.classLoader = EcoModeSetupFragmentArgs::class.java.classLoader
            val __ecomode : Boolean
            // A missing key throws rather than defaulting, because getBoolean would otherwise
            // silently return false.
            if (bundle.containsKey("ecomode")) {
                __ecomode = bundle.getBoolean("ecomode")
            } else {
                throw IllegalArgumentException("Required argument \"ecomode\" is missing and does not have an android:defaultValue")
            }
            return EcoModeSetupFragmentArgs(__ecomode)
        }
    }
}
