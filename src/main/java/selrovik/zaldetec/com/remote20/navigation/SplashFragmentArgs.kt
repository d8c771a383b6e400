/*
 * Holds the splash screen's two arguments and converts them to and from a Bundle or a
 * SavedStateHandle, using the same string keys in every direction. Each reader falls back to the
 * constructor defaults, 0 and "", when a key is absent. A value written by toBundle therefore
 * comes back unchanged through fromBundle, and the same holds for the SavedStateHandle pair.
 */
package selrovik.zaldetec.com.remote20.navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SplashFragmentArgs(
    val destinationPage: Int = 0,
    val robot: String? = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("destinationPage", this.destinationPage)
        result.putString("robot", this.robot)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("destinationPage", this.destinationPage)
        result.set("robot", this.robot)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SplashFragmentArgs {
            // Sets the class loader the bundle uses to unparcel its values, before any key is
            // read.
            bundle.setClassLoader(SplashFragmentArgs::class.java.classLoader)
            val __destinationPage : Int
            if (bundle.containsKey("destinationPage")) {
                __destinationPage = bundle.getInt("destinationPage")
            } else {
                __destinationPage = 0
            }
            val __robot : String?
            if (bundle.containsKey("robot")) {
                // A robot key stored with null yields null, while an absent key yields "", so the
                // two cases stay distinct.
                __robot = bundle.getString("robot")
            } else {
                __robot = ""
            }
            return SplashFragmentArgs(__destinationPage, __robot)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SplashFragmentArgs {
            val __destinationPage : Int?
            if (savedStateHandle.contains("destinationPage")) {
                __destinationPage = savedStateHandle["destinationPage"]
                // destinationPage is a non-null Int, so a key present with a null value is
                // rejected with IllegalArgumentException rather than defaulted to 0.
                if (__destinationPage == null) {
                    throw IllegalArgumentException("Argument \"destinationPage\" of type integer does not support null values")
                }
            } else {
                __destinationPage = 0
            }
            val __robot : String?
            if (savedStateHandle.contains("robot")) {
                __robot = savedStateHandle["robot"]
            } else {
                __robot = ""
            }
            return SplashFragmentArgs(__destinationPage, __robot)
        }
    }
}
