/*
 * Holds the one required GrassSensibilityModel navigation argument and moves it into and out of a
 * Bundle under the key "grass". toBundle checks by reflection which interface the model class
 * implements and picks the matching put call. fromBundle reads the same key back and throws on a
 * missing key or a null value, so the two methods must keep using the same key string.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import selrovik.zaldetec.com.remote20.authenticated.usermenu.GrassSensibilityModel

data class GrassSensibilitySetupFragmentArgs(
  val grass: GrassSensibilityModel
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a model class that implements both is always
    // stored as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(GrassSensibilityModel::class.java)) {
      result.putParcelable("grass", this.grass as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GrassSensibilityModel::class.java)) {
      result.putSerializable("grass", this.grass as Serializable)
    } else {
      throw UnsupportedOperationException(GrassSensibilityModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GrassSensibilitySetupFragmentArgs {
      // The bundle needs this class loader to rebuild the app's own model class when it unparcels
      // the stored value.
      bundle.classLoader = GrassSensibilitySetupFragmentArgs::class.java.classLoader
      val __grass : GrassSensibilityModel?
      if (bundle.containsKey("grass")) {
        if (Parcelable::class.java.isAssignableFrom(GrassSensibilityModel::class.java) ||
            Serializable::class.java.isAssignableFrom(GrassSensibilityModel::class.java)) {
          __grass = bundle.get("grass") as GrassSensibilityModel?
        } else {
          throw UnsupportedOperationException(GrassSensibilityModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null, for example from putParcelable("grass", null),
        // fails here, so the constructor never gets a null model.
        if (__grass == null) {
          throw IllegalArgumentException("Argument \"grass\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"grass\" is missing and does not have an android:defaultValue")
      }
      return GrassSensibilitySetupFragmentArgs(__grass)
    }
  }
}
