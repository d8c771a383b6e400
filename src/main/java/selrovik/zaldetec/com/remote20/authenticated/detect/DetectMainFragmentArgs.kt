/*
 * Holds the one required argument of the detect screen, a Bluetooth address. toBundle and
 * toSavedStateHandle write it under the key "bt_address", and fromBundle and fromSavedStateHandle
 * read it back from the same key. Reading fails with IllegalArgumentException when the key is
 * missing or maps to null, so a built instance always has a non-null address.
 */
package selrovik.zaldetec.com.remote20.authenticated.detect

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class  DetectMainFragmentArgs(
  val btAddress: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bt_address", this.btAddress)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("bt_address", this.btAddress)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetectMainFragmentArgs {
      // The class loader is set on the bundle before it is read.
      bundle.setClassLoader(DetectMainFragmentArgs::class.java.classLoader)
      val __btAddress : String?
      if (bundle.containsKey("bt_address")) {
        __btAddress = bundle.getString("bt_address")
        if (__btAddress == null) {
          throw IllegalArgumentException("Argument \"bt_address\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bt_address\" is missing and does not have an android:defaultValue")
      }
      return DetectMainFragmentArgs(__btAddress)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetectMainFragmentArgs {
      val __btAddress : String?
      if (savedStateHandle.contains("bt_address")) {
        __btAddress = savedStateHandle["bt_address"]
        if (__btAddress == null) {
          throw IllegalArgumentException("Argument \"bt_address\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bt_address\" is missing and does not have an android:defaultValue")
      }
      return DetectMainFragmentArgs(__btAddress)
    }
  }
}
