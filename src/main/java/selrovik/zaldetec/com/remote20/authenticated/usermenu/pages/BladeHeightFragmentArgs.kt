/*
 * Holds the one required navigation argument, bladeHeight, and moves it in and out of a Bundle
 * under that key. Storage is chosen at runtime from the interfaces BladeHeightModel implements. A
 * missing or null value in fromBundle throws IllegalArgumentException.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.BladeHeightModel

data class BladeHeightFragmentArgs(
  val bladeHeight: BladeHeightModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a model that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(BladeHeightModel::class.java)) {
      result.putParcelable("bladeHeight", this.bladeHeight as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BladeHeightModel::class.java)) {
      result.putSerializable("bladeHeight", this.bladeHeight as Serializable)
    } else {
      // Reached only when the model implements neither interface, and the check repeats on every
      // call.
      throw UnsupportedOperationException(BladeHeightModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BladeHeightFragmentArgs {
      // Setting the app's class loader lets the bundle rebuild the model class when it reads a
      // parcelled value.
      bundle.classLoader = BladeHeightFragmentArgs::class.java.classLoader
      val __bladeHeight : BladeHeightModel?
      if (bundle.containsKey("bladeHeight")) {
        if (Parcelable::class.java.isAssignableFrom(BladeHeightModel::class.java) ||
            Serializable::class.java.isAssignableFrom(BladeHeightModel::class.java)) {
          // get returns the value whether it was put as Parcelable or Serializable, so one cast
          // covers both.
          __bladeHeight = bundle.get("bladeHeight") as BladeHeightModel?
        } else {
          throw UnsupportedOperationException(BladeHeightModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bladeHeight == null) {
          throw IllegalArgumentException("Argument \"bladeHeight\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bladeHeight\" is missing and does not have an android:defaultValue")
      }
      return BladeHeightFragmentArgs(__bladeHeight)
    }
  }
}
