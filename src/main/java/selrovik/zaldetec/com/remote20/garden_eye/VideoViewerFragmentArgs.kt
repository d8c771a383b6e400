/*
 * Holds the single required videoUri argument for the video viewer and converts it to and from a
 * Bundle or a SavedStateHandle under the same "videoUri" key. Both readers reject input in two
 * distinct ways, each with its own IllegalArgumentException message: the key is absent, or it is
 * present but maps to null. Any instance they return therefore always holds a non-null string. The
 * key literal must stay identical across all four conversion methods, or a round trip through
 * toBundle and fromBundle will fail.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideoViewerFragmentArgs(
    val videoUri: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("videoUri", this.videoUri)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("videoUri", this.videoUri)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoViewerFragmentArgs {
            // The class loader is set before any read, so unparcelling of the bundle's contents
            // uses this class's loader.
            bundle.setClassLoader(VideoViewerFragmentArgs::class.java.classLoader)
            val __videoUri : String?
            if (bundle.containsKey("videoUri")) {
                __videoUri = bundle.getString("videoUri")
                if (__videoUri == null) {
                    throw IllegalArgumentException("Argument \"videoUri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoUri\" is missing and does not have an android:defaultValue")
            }
            return VideoViewerFragmentArgs(__videoUri)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VideoViewerFragmentArgs {
            val __videoUri : String?
            if (savedStateHandle.contains("videoUri")) {
                // The value is read as a nullable String, and only the null check that follows
                // narrows it to the non-null type the constructor needs.
                __videoUri = savedStateHandle["videoUri"]
                if (__videoUri == null) {
                    throw IllegalArgumentException("Argument \"videoUri\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoUri\" is missing and does not have an android:defaultValue")
            }
            return VideoViewerFragmentArgs(__videoUri)
        }
    }
}
