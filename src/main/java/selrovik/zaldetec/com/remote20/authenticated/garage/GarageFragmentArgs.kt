/*
 * Moves the garage screen's single nullable robotId argument between a Bundle, a SavedStateHandle
 * and a typed object. The key has to be present in either source, but its value may be null.
 */
package selrovik.zaldetec.com.remote20.authenticated.garage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GarageFragmentArgs(
  val robotId: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("robotId", this.robotId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("robotId", this.robotId)
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GarageFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.setClassLoader(GarageFragmentArgs::class.java.classLoader)
      val __robotId : String?
      if (bundle.containsKey("robotId")) {
        __robotId = bundle.getString("robotId")
      } else {
        throw IllegalArgumentException("Required argument \"robotId\" is missing and does not have an android:defaultValue")
      }
      return GarageFragmentArgs(__robotId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GarageFragmentArgs {
      val __robotId : String?
      if (savedStateHandle.contains("robotId")) {
        __robotId = savedStateHandle["robotId"]
      } else {
        throw IllegalArgumentException("Required argument \"robotId\" is missing and does not have an android:defaultValue")
      }
      return GarageFragmentArgs(__robotId)
    }
  }
}
