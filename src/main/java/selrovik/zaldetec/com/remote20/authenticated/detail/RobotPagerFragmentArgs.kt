/*
 * Carries the robot pager screen's navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle. There are three arguments: a required robot id, a channel that defaults to
 * NETWORK, and a page index that defaults to 0. Both writers and both readers use the keys
 * "robot_id", "channel" and "page", so all four methods must keep those keys in step. When a key
 * is missing, the readers fill in the same defaults the constructor uses. A missing or null robot
 * id makes either reader throw IllegalArgumentException.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import selrovik.zaldetec.com.remote20.controller.ControllerInterface

/**
 * These defaults match the readers' fallbacks, so args built with only a robot id equal args read
 * from a source that holds only "robot_id".
 */
data class RobotPagerFragmentArgs(
    val robotId: String,
    val channel: ControllerInterface.Channel = ControllerInterface.Channel.NETWORK,
    val page: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("robot_id", this.robotId)
        // Parcelable is tested before Serializable, so a type that implements both is stored as
        // Parcelable. If Channel implements neither, no "channel" entry is written, and reading it
        // back gives NETWORK.
        if (Parcelable::class.java.isAssignableFrom(ControllerInterface.Channel::class.java)) {
            __result.putParcelable("channel", this.channel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ControllerInterface.Channel::class.java)) {
            __result.putSerializable("channel", this.channel as Serializable)
        }
        // page is always written, even when it is 0, so a round trip keeps the stored value.
        __result.putInt("page", this.page)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("robot_id", this.robotId)
        // Channel is stored the same way toBundle stores it, which lets fromSavedStateHandle
        // accept it through the same type test.
        if (Parcelable::class.java.isAssignableFrom(ControllerInterface.Channel::class.java)) {
            __result.set("channel", this.channel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ControllerInterface.Channel::class.java)) {
            __result.set("channel", this.channel as Serializable)
        }
        __result.set("page", this.page)
        return __result
    }

    @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RobotPagerFragmentArgs {
            // The class loader is set before any read so that a Parcelable channel can be
            // unmarshalled with this class's classes.
            bundle.classLoader = RobotPagerFragmentArgs::class.java.classLoader
            val __robotId : String?
            if (bundle.containsKey("robot_id")) {
                __robotId = bundle.getString("robot_id")
                if (__robotId == null) {
                    throw IllegalArgumentException("Argument \"robot_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                // robot_id has no fallback, so a bundle without it cannot produce args.
                throw IllegalArgumentException("Required argument \"robot_id\" is missing and does not have an android:defaultValue")
            }
            val __channel : ControllerInterface.Channel?
            if (bundle.containsKey("channel")) {
                if (Parcelable::class.java.isAssignableFrom(ControllerInterface.Channel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ControllerInterface.Channel::class.java)) {
                    // The untyped get is used because the stored value may be either Parcelable or
                    // Serializable. A value of any other type fails the cast with
                    // ClassCastException.
                    __channel = bundle.get("channel") as ControllerInterface.Channel?
                    if (__channel == null) {
                        throw IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ControllerInterface.Channel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Example: a bundle holding only robot_id "r1" yields RobotPagerFragmentArgs("r1",
                // NETWORK, 0).
                __channel = ControllerInterface.Channel.NETWORK
            }
            val __page : Int
            if (bundle.containsKey("page")) {
                // getInt returns 0 when the key holds a value that is not an int.
                __page = bundle.getInt("page")
            } else {
                __page = 0
            }
            return RobotPagerFragmentArgs(__robotId, __channel, __page)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RobotPagerFragmentArgs {
            val __robotId : String?
            if (savedStateHandle.contains("robot_id")) {
                __robotId = savedStateHandle["robot_id"]
                if (__robotId == null) {
                    throw IllegalArgumentException("Argument \"robot_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"robot_id\" is missing and does not have an android:defaultValue")
            }
            val __channel : ControllerInterface.Channel?
            if (savedStateHandle.contains("channel")) {
                if (Parcelable::class.java.isAssignableFrom(ControllerInterface.Channel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ControllerInterface.Channel::class.java)) {
                    // This reader accepts the channel under the same type test as fromBundle but
                    // needs no class loader step, because the handle holds objects directly.
                    __channel = savedStateHandle["channel"]
                    if (__channel == null) {
                        throw IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ControllerInterface.Channel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __channel = ControllerInterface.Channel.NETWORK
            }
            val __page : Int?
            if (savedStateHandle.contains("page")) {
                // The handle can hold a boxed null, so unlike the Bundle path, a present but null
                // page is rejected instead of read as 0.
                __page = savedStateHandle["page"]
                if (__page == null) {
                    throw IllegalArgumentException("Argument \"page\" of type integer does not support null values")
                }
            } else {
                __page = 0
            }
            // The result is equal to fromBundle's result for the same stored values, with the same
            // defaults applied.
            return RobotPagerFragmentArgs(__robotId, __channel, __page)
        }
    }
}
