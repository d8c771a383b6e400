/*
 * Carries the robot id and team id for the distance setup screen and converts them to and from a
 * Bundle or SavedStateHandle under the keys "robotId" and "teamId". Both keys must exist when
 * reading. The robotId value must also be non-null, while teamId may be null. Any broken rule
 * throws IllegalArgumentException.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BaseStationDistanceSetupArgs(
    val robotId: String,
    val teamId: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("robotId", this.robotId)
        // putString with a null value still stores the key, so fromBundle later finds "teamId" and
        // returns null instead of throwing.
        result.putString("teamId", this.teamId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("robotId", this.robotId)
        // A null teamId is still written under its key. For example, (robotId "r1", teamId null)
        // round-trips back to the same values.
        result.set("teamId", this.teamId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BaseStationDistanceSetupArgs {
            // Sets the loader before any value is read, so class-based values in the bundle
            // resolve with this class's loader.
            bundle.setClassLoader(BaseStationDistanceSetupArgs::class.java.classLoader)
            val __robotId : String?
            if (bundle.containsKey("robotId")) {
                __robotId = bundle.getString("robotId")
                // A present key holding null is rejected for robotId, just like a missing key.
                if (__robotId == null) {
                    throw IllegalArgumentException("Argument \"robotId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"robotId\" is missing and does not have an android:defaultValue")
            }
            val __teamId : String?
            if (bundle.containsKey("teamId")) {
                // A null teamId is accepted. Only a missing key is an error.
                __teamId = bundle.getString("teamId")
            } else {
                throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
            }
            return BaseStationDistanceSetupArgs(__robotId, __teamId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BaseStationDistanceSetupArgs {
            val __robotId : String?
            if (savedStateHandle.contains("robotId")) {
                __robotId = savedStateHandle["robotId"]
                if (__robotId == null) {
                    throw IllegalArgumentException("Argument \"robotId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"robotId\" is missing and does not have an android:defaultValue")
            }
            val __teamId : String?
            if (savedStateHandle.contains("teamId")) {
                __teamId = savedStateHandle["teamId"]
            } else {
                throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
            }
            return BaseStationDistanceSetupArgs(__robotId, __teamId)
        }
    }
}
