/*
 * Carries the navigation argument for the video list: one file name to select, which may be null.
 * The argument converts both ways between Bundle and SavedStateHandle under the key
 * "filenameSelection". A stored null is accepted, but an absent key makes either factory throw
 * IllegalArgumentException.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ListVideoFragmentArgs(
    val filenameSelection: String?,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("filenameSelection", this.filenameSelection)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result =
            SavedStateHandle()
        result["filenameSelection"] = this.filenameSelection
        return result
    }

    companion object {

        @JvmStatic
        @Suppress(names = ["DEPRECATION"])
        public fun fromBundle(bundle: Bundle): ListVideoFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ListVideoFragmentArgs::class.java.classLoader
            val __filenameSelection : String?
            if (bundle.containsKey("filenameSelection")) {
                __filenameSelection = bundle.getString("filenameSelection")
            } else {
                throw IllegalArgumentException("Required argument \"filenameSelection\" is missing and does not have an android:defaultValue")
            }
            return ListVideoFragmentArgs(__filenameSelection)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ListVideoFragmentArgs {
            val __filenameSelection : String?
            if (savedStateHandle.contains("filenameSelection")) {
                __filenameSelection = savedStateHandle["filenameSelection"]
            } else {
                throw IllegalArgumentException("Required argument \"filenameSelection\" is missing and does not have an android:defaultValue")
            }
            return ListVideoFragmentArgs(__filenameSelection)
        }
    }
}
