/*
 * Packs and unpacks the required RainModel argument for RainSettingsFragment under the key "rain".
 * toBundle and fromBundle both decide by reflection whether RainModel is Parcelable or
 * Serializable. Either direction throws UnsupportedOperationException when it is neither, and
 * fromBundle also throws IllegalArgumentException for a missing or null value.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.RainModel

data class RainSettingsFragmentArgs(
  val rain: RainModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a RainModel that implements both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(RainModel::class.java)) {
      result.putParcelable("rain", this.rain as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RainModel::class.java)) {
      result.putSerializable("rain", this.rain as Serializable)
    } else {
      throw UnsupportedOperationException(RainModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RainSettingsFragmentArgs {
      // Sets the bundle's class loader so that unmarshalling a stored Parcelable or Serializable
      // can resolve this app's classes.
      bundle.classLoader = RainSettingsFragmentArgs::class.java.classLoader
      val __rain : RainModel?
      if (bundle.containsKey("rain")) {
        if (Parcelable::class.java.isAssignableFrom(RainModel::class.java) ||
            Serializable::class.java.isAssignableFrom(RainModel::class.java)) {
          // The cast accepts null, but it throws ClassCastException if the bundle holds a value of
          // another type under "rain".
          __rain = bundle.get("rain") as RainModel?
        } else {
          throw UnsupportedOperationException(RainModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // constructor always gets a non-null RainModel.
        if (__rain == null) {
          throw IllegalArgumentException("Argument \"rain\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rain\" is missing and does not have an android:defaultValue")
      }
      return RainSettingsFragmentArgs(__rain)
    }
  }
}
