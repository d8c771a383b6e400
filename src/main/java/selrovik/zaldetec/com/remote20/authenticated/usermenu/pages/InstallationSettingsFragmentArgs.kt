/*
 * Wraps the single required InstallationModel navigation argument and turns it into and out of a
 * Bundle stored under "installation". toBundle uses reflection on the model class to choose
 * between putParcelable and putSerializable and throws if the class implements neither. fromBundle
 * undoes this. It fails with IllegalArgumentException when the key is absent or maps to null, so
 * every object it returns holds a non-null model.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.InstallationModel

data class InstallationSettingsFragmentArgs(
  val installation: InstallationModel
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // A model class that is both Parcelable and Serializable takes this branch, because Parcelable
    // is checked first.
    if (Parcelable::class.java.isAssignableFrom(InstallationModel::class.java)) {
      result.putParcelable("installation", this.installation as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InstallationModel::class.java)) {
      result.putSerializable("installation", this.installation as Serializable)
    } else {
      throw UnsupportedOperationException(InstallationModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InstallationSettingsFragmentArgs {
      // The class loader is set before any read so the stored custom class can be unparcelled.
      bundle.classLoader = InstallationSettingsFragmentArgs::class.java.classLoader
      val __installation : InstallationModel?
      if (bundle.containsKey("installation")) {
        if (Parcelable::class.java.isAssignableFrom(InstallationModel::class.java) ||
            Serializable::class.java.isAssignableFrom(InstallationModel::class.java)) {
          // Bundle.get returns the value whichever put call stored it, so one read covers both the
          // Parcelable and the Serializable case.
          __installation = bundle.get("installation") as InstallationModel?
        } else {
          throw UnsupportedOperationException(InstallationModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__installation == null) {
          throw IllegalArgumentException("Argument \"installation\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists to fall back on, so leaving out the key always ends here.
        throw IllegalArgumentException("Required argument \"installation\" is missing and does not have an android:defaultValue")
      }
      return InstallationSettingsFragmentArgs(__installation)
    }
  }
}
