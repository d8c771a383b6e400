/*
 * Carries the single required installation model for the installation settings sheet and converts
 * it to and from a Bundle or a SavedStateHandle under the key "installation". Writing picks
 * Parcelable when the model class implements it, otherwise Serializable, and throws when it
 * implements neither. Reading rejects a missing key or a null value. fromBundle lets the navArgs
 * delegate rebuild these arguments from the fragment's Bundle.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valdalor.usermenulibrary.definitions.am4000.defs.InstallationModel
import java.io.Serializable

/**
 * installation is non-null, and both factory methods throw before they would build an instance
 * without it.
 */
data class InstallationSettingsFragmentArgs(
  val installation: InstallationModel
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends on the declared InstallationModel class, so a model that is both
    // Parcelable and Serializable goes through putParcelable.
    if (Parcelable::class.java.isAssignableFrom(InstallationModel::class.java)) {
      result.putParcelable("installation", this.installation as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InstallationModel::class.java)) {
      result.putSerializable("installation", this.installation as Serializable)
    } else {
      // Because the test looks only at the class, the result is the same every time: this either
      // always throws or never does.
      throw UnsupportedOperationException(InstallationModel::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle's key and type order so fromSavedStateHandle reads back exactly what this
   * stores.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(InstallationModel::class.java)) {
      result.set("installation", this.installation as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InstallationModel::class.java)) {
      result.set("installation", this.installation as Serializable)
    } else {
      throw UnsupportedOperationException(InstallationModel::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InstallationSettingsFragmentArgs {
      // Sets the Bundle's class loader so the stored installation model can be unmarshalled with
      // this library's classes.
      bundle.setClassLoader(InstallationSettingsFragmentArgs::class.java.getClassLoader())
      val __installation : InstallationModel?
      if (bundle.containsKey("installation")) {
        if (Parcelable::class.java.isAssignableFrom(InstallationModel::class.java) ||
            Serializable::class.java.isAssignableFrom(InstallationModel::class.java)) {
          // Cast to the nullable model; null passes through to the check below, while a stored
          // value of another type fails here.
          __installation = bundle.get("installation") as InstallationModel?
        } else {
          throw UnsupportedOperationException(InstallationModel::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected with its own message, apart from the missing-key
        // case.
        if (__installation == null) {
          throw IllegalArgumentException("Argument \"installation\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Without a default value, an absent key cannot be filled in and is an error.
        throw IllegalArgumentException("Required argument \"installation\" is missing and does not have an android:defaultValue")
      }
      return InstallationSettingsFragmentArgs(__installation)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InstallationSettingsFragmentArgs {
      val __installation : InstallationModel?
      if (savedStateHandle.contains("installation")) {
        if (Parcelable::class.java.isAssignableFrom(InstallationModel::class.java) ||
            Serializable::class.java.isAssignableFrom(InstallationModel::class.java)) {
          // Typed as nullable so that a stored null is caught by the explicit check rather than by
          // the cast.
          __installation = savedStateHandle.get<InstallationModel?>("installation")
        } else {
          throw UnsupportedOperationException(InstallationModel::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__installation == null) {
          throw IllegalArgumentException("Argument \"installation\" is marked as non-null but was passed a null value")
        }
      } else {
        // Same rule as fromBundle: the key is required, and the handle offers no fallback.
        throw IllegalArgumentException("Required argument \"installation\" is missing and does not have an android:defaultValue")
      }
      return InstallationSettingsFragmentArgs(__installation)
    }
  }
}
