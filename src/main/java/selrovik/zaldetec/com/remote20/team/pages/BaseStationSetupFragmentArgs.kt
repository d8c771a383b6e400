/*
 * Carries the three navigation arguments of the base station setup screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "robotId", "teamId" and "distance". The
 * to-methods write all three keys every time, even when teamId is null. The from-methods read them
 * back, failing when robotId is absent or null, requiring the teamId key while allowing its value
 * to be null, and using 25 when distance is absent.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The default of 25 is repeated in both from-methods, so all three must change together.
 */
data class BaseStationSetupFragmentArgs(
        val robotId: String,
        val teamId: String?,
        val distance: Int = 25
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("robotId", this.robotId)
    // A null teamId is still stored under a present key, which keeps fromBundle from throwing on a
    // missing teamId.
    result.putString("teamId", this.teamId)
    result.putInt("distance", this.distance)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("robotId", this.robotId)
    result.set("teamId", this.teamId)
    result.set("distance", this.distance)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BaseStationSetupFragmentArgs {
      // Setting the class loader first lets the bundle unparcel its values with this app's
      // classes.
      bundle.classLoader = BaseStationSetupFragmentArgs::class.java.classLoader
      val __robotId : String?
      if (bundle.containsKey("robotId")) {
        __robotId = bundle.getString("robotId")
        if (__robotId == null) {
          throw IllegalArgumentException("Argument \"robotId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"robotId\" is missing and does not have an android:defaultValue")
      }
      val __teamId : String?
      if (bundle.containsKey("teamId")) {
        __teamId = bundle.getString("teamId")
      } else {
        throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
      }
      val __distance : Int
      if (bundle.containsKey("distance")) {
        // Bundle.getInt gives 0 for a stored null or a value of another type, so this path never
        // rejects a bad distance.
        __distance = bundle.getInt("distance")
      } else {
        __distance = 25
      }
      return BaseStationSetupFragmentArgs(__robotId, __teamId, __distance)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BaseStationSetupFragmentArgs {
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
      val __distance : Int?
      if (savedStateHandle.contains("distance")) {
        // The handle returns a boxed value, so an explicit null is caught here rather than turned
        // into a number.
        __distance = savedStateHandle["distance"]
        if (__distance == null) {
          throw IllegalArgumentException("Argument \"distance\" of type integer does not support null values")
        }
      } else {
        __distance = 25
      }
      return BaseStationSetupFragmentArgs(__robotId, __teamId, __distance)
    }
  }
}
