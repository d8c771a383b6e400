/*
 * Carries one required TipAndTrics argument under the key "tip" and converts it to and from a
 * Bundle or a SavedStateHandle. Writing picks Parcelable or Serializable storage by checking at
 * run time which interface TipAndTrics implements, and reading rejects a missing or null value, so
 * an instance built by fromBundle or fromSavedStateHandle always holds a tip.
 */
package selrovik.zaldetec.com.remote20.arch.ui.update

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics

data class BottomSheetTipAndTricsArgs(
  val tip: TipAndTrics
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a type implementing both is stored as
    // Parcelable; a type implementing neither throws instead of returning a bundle.
    if (Parcelable::class.java.isAssignableFrom(TipAndTrics::class.java)) {
      result.putParcelable("tip", this.tip as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TipAndTrics::class.java)) {
      result.putSerializable("tip", this.tip as Serializable)
    } else {
      throw UnsupportedOperationException(TipAndTrics::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same key and the same Parcelable-first rule, for callers that use a
   * SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TipAndTrics::class.java)) {
      result.set("tip", this.tip as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TipAndTrics::class.java)) {
      result.set("tip", this.tip as Serializable)
    } else {
      throw UnsupportedOperationException(TipAndTrics::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BottomSheetTipAndTricsArgs {
      // Sets the class loader so the stored tip can be rebuilt as the app's own class when the
      // bundle is unparceled.
      bundle.setClassLoader(BottomSheetTipAndTricsArgs::class.java.classLoader)
      val __tip : TipAndTrics?
      if (bundle.containsKey("tip")) {
        if (Parcelable::class.java.isAssignableFrom(TipAndTrics::class.java) ||
            Serializable::class.java.isAssignableFrom(TipAndTrics::class.java)) {
          // A value of another class stored under "tip" makes this cast throw ClassCastException.
          __tip = bundle.get("tip") as TipAndTrics?
        } else {
          throw UnsupportedOperationException(TipAndTrics::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both a present-but-null value and a missing key end in IllegalArgumentException, since
        // the argument has no default.
        if (__tip == null) {
          throw IllegalArgumentException("Argument \"tip\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tip\" is missing and does not have an android:defaultValue")
      }
      return BottomSheetTipAndTricsArgs(__tip)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BottomSheetTipAndTricsArgs {
      val __tip : TipAndTrics?
      if (savedStateHandle.contains("tip")) {
        if (Parcelable::class.java.isAssignableFrom(TipAndTrics::class.java) ||
            Serializable::class.java.isAssignableFrom(TipAndTrics::class.java)) {
          __tip = savedStateHandle.get<TipAndTrics?>("tip")
        } else {
          throw UnsupportedOperationException(TipAndTrics::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tip == null) {
          throw IllegalArgumentException("Argument \"tip\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tip\" is missing and does not have an android:defaultValue")
      }
      return BottomSheetTipAndTricsArgs(__tip)
    }
  }
}
