/*
 * Holds the one required "type" argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "type". Each conversion checks at runtime whether TutorialType is
 * Parcelable or Serializable and uses the matching put or set call. If it is neither, the
 * conversion throws UnsupportedOperationException. Both factories in the companion throw
 * IllegalArgumentException when the key is absent or holds null, so a built instance always has a
 * non-null type.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import selrovik.zaldetec.com.remote20.team.helpers.TutorialType

data class TeamTutorialPageArgs(
  val type: TutorialType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that is both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TutorialType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TutorialType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(TutorialType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TutorialType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TutorialType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(TutorialType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TeamTutorialPageArgs {
      // Sets the class loader so that the app's own classes can be used when reading Parcelable
      // values from the bundle.
      bundle.setClassLoader(TeamTutorialPageArgs::class.java.classLoader)
      val __type : TutorialType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(TutorialType::class.java) ||
            Serializable::class.java.isAssignableFrom(TutorialType::class.java)) {
          // The cast throws ClassCastException if "type" holds a value of another class.
          __type = bundle.get("type") as TutorialType?
        } else {
          throw UnsupportedOperationException(TutorialType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      // Reached only after the null check, so __type is smart-cast to non-null.
      return TeamTutorialPageArgs(__type)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TeamTutorialPageArgs {
      val __type : TutorialType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(TutorialType::class.java) ||
            Serializable::class.java.isAssignableFrom(TutorialType::class.java)) {
          __type = savedStateHandle.get<TutorialType?>("type")
        } else {
          throw UnsupportedOperationException(TutorialType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected the same way as a missing key.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return TeamTutorialPageArgs(__type)
    }
  }
}
