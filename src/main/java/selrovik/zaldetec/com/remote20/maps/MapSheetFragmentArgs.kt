/*
 * Carries the single required imei argument for the map sheet screen. It converts that argument to
 * and from a Bundle or a SavedStateHandle, both under the key "imei". Both readers reject a
 * missing key and a null value with IllegalArgumentException, so every instance they build holds a
 * non-null imei.
 */
package selrovik.zaldetec.com.remote20.maps

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MapSheetFragmentArgs(
  val imei: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // This key must match the one that fromBundle and fromSavedStateHandle look up.
    result.putString("imei", this.imei)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("imei", this.imei)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MapSheetFragmentArgs {
      // Sets the class loader before any read, so the bundle can unparcel its contents.
      bundle.classLoader = MapSheetFragmentArgs::class.java.classLoader
      val __imei : String?
      if (bundle.containsKey("imei")) {
        __imei = bundle.getString("imei")
        if (__imei == null) {
          throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imei\" is missing and does not have an android:defaultValue")
      }
      return MapSheetFragmentArgs(__imei)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MapSheetFragmentArgs {
      // Applies the same two checks as fromBundle, with no class loader step.
      val __imei : String?
      if (savedStateHandle.contains("imei")) {
        __imei = savedStateHandle["imei"]
        if (__imei == null) {
          throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imei\" is missing and does not have an android:defaultValue")
      }
      return MapSheetFragmentArgs(__imei)
    }
  }
}
