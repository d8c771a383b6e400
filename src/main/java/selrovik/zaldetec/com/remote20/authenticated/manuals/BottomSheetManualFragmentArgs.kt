/*
 * Carries the bottom sheet's navigation arguments: a nullable model that has no default, and a
 * programId that defaults to 256. It writes and reads them under the keys "programId" and "model",
 * for both Bundle and SavedStateHandle. Both readers apply the same default and throw when model
 * is absent.
 */
package selrovik.zaldetec.com.remote20.authenticated.manuals

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BottomSheetManualFragmentArgs(
  val model: String?,
  val programId: Int = 256
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("programId", this.programId)
    result.putString("model", this.model)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("programId", this.programId)
    result.set("model", this.model)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BottomSheetManualFragmentArgs {
      // Sets the class loader so values read from the bundle resolve against this class's loader.
      bundle.classLoader = BottomSheetManualFragmentArgs::class.java.classLoader
      val __programId : Int
      if (bundle.containsKey("programId")) {
        __programId = bundle.getInt("programId")
      } else {
        __programId = 256
      }
      val __model : String?
      if (bundle.containsKey("model")) {
        __model = bundle.getString("model")
      } else {
        // Only a missing key throws; a present key holding null yields a null model.
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      return BottomSheetManualFragmentArgs(__model, __programId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BottomSheetManualFragmentArgs {
      val __programId : Int?
      if (savedStateHandle.contains("programId")) {
        __programId = savedStateHandle["programId"]
        // A SavedStateHandle can hold a null under a present key, and an Int argument rejects
        // that, unlike model.
        if (__programId == null) {
          throw IllegalArgumentException("Argument \"programId\" of type integer does not support null values")
        }
      } else {
        __programId = 256
      }
      val __model : String?
      if (savedStateHandle.contains("model")) {
        __model = savedStateHandle["model"]
      } else {
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      return BottomSheetManualFragmentArgs(__model, __programId)
    }
  }
}
