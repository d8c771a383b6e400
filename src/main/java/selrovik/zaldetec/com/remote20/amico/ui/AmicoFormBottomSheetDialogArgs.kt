/*
 * Holds the dialog's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "amico_id" and "new_amico". Both readers require amico_id to be
 * present and non-null. new_amico falls back to false when its key is absent.
 */
package selrovik.zaldetec.com.remote20.amico.ui

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AmicoFormBottomSheetDialogArgs(
  val amicoId: String,
  val newAmico: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("amico_id", this.amicoId)
    result.putBoolean("new_amico", this.newAmico)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("amico_id", this.amicoId)
    result.set("new_amico", this.newAmico)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AmicoFormBottomSheetDialogArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.setClassLoader(AmicoFormBottomSheetDialogArgs::class.java.classLoader)
      // A missing key and a present-but-null value both throw IllegalArgumentException. For
      // example, a bundle holding amico_id = null is rejected and does not become an empty id.
      val __amicoId : String?
      if (bundle.containsKey("amico_id")) {
        __amicoId = bundle.getString("amico_id")
        if (__amicoId == null) {
          throw IllegalArgumentException("Argument \"amico_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amico_id\" is missing and does not have an android:defaultValue")
      }
      val __newAmico : Boolean
      // An absent key yields false, matching the constructor default.
      if (bundle.containsKey("new_amico")) {
        __newAmico = bundle.getBoolean("new_amico")
      } else {
        __newAmico = false
      }
      return AmicoFormBottomSheetDialogArgs(__amicoId, __newAmico)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AmicoFormBottomSheetDialogArgs {
      val __amicoId : String?
      if (savedStateHandle.contains("amico_id")) {
        __amicoId = savedStateHandle["amico_id"]
        if (__amicoId == null) {
          throw IllegalArgumentException("Argument \"amico_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amico_id\" is missing and does not have an android:defaultValue")
      }
      // This is declared nullable because the handle can hold an explicit null under a present
      // key. That case throws, while only an absent key defaults to false.
      val __newAmico : Boolean?
      if (savedStateHandle.contains("new_amico")) {
        __newAmico = savedStateHandle["new_amico"]
        if (__newAmico == null) {
          throw IllegalArgumentException("Argument \"new_amico\" of type boolean does not support null values")
        }
      } else {
        __newAmico = false
      }
      return AmicoFormBottomSheetDialogArgs(__amicoId, __newAmico)
    }
  }
}
