/*
 * Carries the tutorial screen's single required navigation argument, termsUrl. toBundle and
 * toSavedStateHandle store it under the key "termsUrl". The two companion factories read that key
 * back and throw IllegalArgumentException when it is absent or holds null, so every instance they
 * build has a non-null URL.
 */
package selrovik.zaldetec.com.remote20.navigation.splash_tutorial

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SplashTutorialMainFragmentArgs(
    val termsUrl: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("termsUrl", this.termsUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("termsUrl", this.termsUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SplashTutorialMainFragmentArgs {
            // Sets this class's loader on the bundle before reading, so parcelled contents can be
            // resolved with the app's classes.
            bundle.classLoader = SplashTutorialMainFragmentArgs::class.java.classLoader
            val __termsUrl : String?
            if (bundle.containsKey("termsUrl")) {
                __termsUrl = bundle.getString("termsUrl")
                if (__termsUrl == null) {
                    throw IllegalArgumentException("Argument \"termsUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"termsUrl\" is missing and does not have an android:defaultValue")
            }
            return SplashTutorialMainFragmentArgs(__termsUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SplashTutorialMainFragmentArgs {
            val __termsUrl : String?
            if (savedStateHandle.contains("termsUrl")) {
                __termsUrl = savedStateHandle["termsUrl"]
                if (__termsUrl == null) {
                    throw IllegalArgumentException("Argument \"termsUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"termsUrl\" is missing and does not have an android:defaultValue")
            }
            return SplashTutorialMainFragmentArgs(__termsUrl)
        }
    }
}
