/*
 * Holds the camera screen's four navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Both use the keys "camera_id", "width", "height" and "fps". The to-methods
 * write all four values. The from-methods read them back and throw IllegalArgumentException at the
 * first missing key or null value. A round trip gives an equal instance, provided writer and
 * reader use the same key strings.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Holder of arguments passed when navigating to the camera fragment.
 * Contains camera id, resolution and frame rate values.
 */
data class CameraFragmentArgs(
    val cameraId: String,
    val width: Int,
    val height: Int,
    val fps: Int
) : NavArgs {
    /**
     * Example: CameraFragmentArgs("0", 1920, 1080, 30).toBundle() gives a bundle with four
     * entries. Passing it to fromBundle returns an equal object.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("camera_id", this.cameraId)
        __result.putInt("width", this.width)
        __result.putInt("height", this.height)
        __result.putInt("fps", this.fps)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["camera_id"] = this.cameraId
        __result["width"] = this.width
        __result["height"] = this.height
        __result["fps"] = this.fps
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(CameraFragmentArgs::class.java.classLoader)
            val __cameraId : String?
            if (bundle.containsKey("camera_id")) {
                __cameraId = bundle.getString("camera_id")
                // A key that is present but holds a null string is rejected, just like a missing
                // key.
                if (__cameraId == null) {
                    throw IllegalArgumentException("Argument \"camera_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"camera_id\" is missing and does not have an android:defaultValue")
            }
            val __width : Int
            if (bundle.containsKey("width")) {
                // Only the key's presence is checked. If the key holds a value of another type,
                // Bundle.getInt returns 0 instead of throwing.
                __width = bundle.getInt("width")
            } else {
                throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
            }
            val __height : Int
            if (bundle.containsKey("height")) {
                __height = bundle.getInt("height")
            } else {
                throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
            }
            val __fps : Int
            if (bundle.containsKey("fps")) {
                __fps = bundle.getInt("fps")
            } else {
                throw IllegalArgumentException("Required argument \"fps\" is missing and does not have an android:defaultValue")
            }
            return CameraFragmentArgs(__cameraId, __width, __height, __fps)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CameraFragmentArgs {
            val __cameraId : String?
            if (savedStateHandle.contains("camera_id")) {
                // The value's type comes from the declared String? variable.
                __cameraId = savedStateHandle["camera_id"]
                if (__cameraId == null) {
                    throw IllegalArgumentException("Argument \"camera_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"camera_id\" is missing and does not have an android:defaultValue")
            }
            val __width : Int?
            if (savedStateHandle.contains("width")) {
                // Unlike a Bundle, the handle can store null under an integer key, so each number
                // needs its own null check here.
                __width = savedStateHandle["width"]
                if (__width == null) {
                    throw IllegalArgumentException("Argument \"width\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
            }
            val __height : Int?
            if (savedStateHandle.contains("height")) {
                __height = savedStateHandle["height"]
                if (__height == null) {
                    throw IllegalArgumentException("Argument \"height\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
            }
            val __fps : Int?
            if (savedStateHandle.contains("fps")) {
                __fps = savedStateHandle["fps"]
                if (__fps == null) {
                    throw IllegalArgumentException("Argument \"fps\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fps\" is missing and does not have an android:defaultValue")
            }
            // The checks above leave every value non-null, so the nullable locals can be passed to
            // the non-null constructor.
            return CameraFragmentArgs(__cameraId, __width, __height, __fps)
        }
    }
}
