/*
 * Carries the robot id for the cloud map setup sheet and converts it to and from a Bundle or a
 * SavedStateHandle under the key "robotId". Both read paths need the key and a non-null value and
 * throw IllegalArgumentException otherwise, so any instance they build has a robot id. The write
 * paths store the same key, so writing a value and reading it back returns an equal instance.
 */
package selrovik.zaldetec.com.remote20.arch.ui.cloud_map

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CloudMapSetupFragmentArgs(
    val robotId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("robotId", this.robotId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("robotId", this.robotId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CloudMapSetupFragmentArgs {
            // A Bundle needs a class loader to unparcel stored custom classes, so it is set before
            // the lookup.
            bundle.setClassLoader(CloudMapSetupFragmentArgs::class.java.classLoader)
            val __robotId : String?
            if (bundle.containsKey("robotId")) {
                __robotId = bundle.getString("robotId")
                if (__robotId == null) {
                    throw IllegalArgumentException("Argument \"robotId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"robotId\" is missing and does not have an android:defaultValue")
            }
            return CloudMapSetupFragmentArgs(__robotId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CloudMapSetupFragmentArgs {
            val __robotId : String?
            if (savedStateHandle.contains("robotId")) {
                // The indexed read is typed by the declared String? variable.
                __robotId = savedStateHandle["robotId"]
                if (__robotId == null) {
                    throw IllegalArgumentException("Argument \"robotId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"robotId\" is missing and does not have an android:defaultValue")
            }
            return CloudMapSetupFragmentArgs(__robotId)
        }
    }
}
