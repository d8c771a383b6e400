/*
 * Carries the detail sheet's single required WarrantyDoc argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key "doc". Each direction checks at runtime whether
 * WarrantyDoc is Parcelable or Serializable, preferring Parcelable, and throws
 * UnsupportedOperationException if it is neither. Reading back throws IllegalArgumentException
 * when the key is absent or holds null, so every instance built by fromBundle or
 * fromSavedStateHandle has a non-null doc.
 */
package selrovik.zaldetec.com.remote20.winterservice

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.valdalor.winterservice.model.WarrantyDoc

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class WinterServiceDetailSheetArgs(
  val doc: WarrantyDoc
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(WarrantyDoc::class.java)) {
      result.putParcelable("doc", this.doc as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WarrantyDoc::class.java)) {
      result.putSerializable("doc", this.doc as Serializable)
    } else {
      throw UnsupportedOperationException(WarrantyDoc::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The same type test as toBundle, so both forms store the doc in the same way.
    if (Parcelable::class.java.isAssignableFrom(WarrantyDoc::class.java)) {
      result.set("doc", this.doc as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WarrantyDoc::class.java)) {
      result.set("doc", this.doc as Serializable)
    } else {
      throw UnsupportedOperationException(WarrantyDoc::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WinterServiceDetailSheetArgs {
      // Sets the class loader before reading so the Bundle can recreate the doc's app class when
      // unparcelling.
      bundle.setClassLoader(WinterServiceDetailSheetArgs::class.java.classLoader)
      val __doc : WarrantyDoc?
      if (bundle.containsKey("doc")) {
        if (Parcelable::class.java.isAssignableFrom(WarrantyDoc::class.java) ||
            Serializable::class.java.isAssignableFrom(WarrantyDoc::class.java)) {
          // The value is cast straight to WarrantyDoc whichever form it was stored in. Any other
          // type under "doc" makes this cast throw ClassCastException.
          __doc = bundle.get("doc") as WarrantyDoc?
        } else {
          throw UnsupportedOperationException(WarrantyDoc::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value and a missing key are reported with different messages,
        // but both throw IllegalArgumentException.
        if (__doc == null) {
          throw IllegalArgumentException("Argument \"doc\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"doc\" is missing and does not have an android:defaultValue")
      }
      return WinterServiceDetailSheetArgs(__doc)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WinterServiceDetailSheetArgs {
      val __doc : WarrantyDoc?
      if (savedStateHandle.contains("doc")) {
        if (Parcelable::class.java.isAssignableFrom(WarrantyDoc::class.java) ||
            Serializable::class.java.isAssignableFrom(WarrantyDoc::class.java)) {
          // Read with the same nullable type as fromBundle, so the null check below covers both a
          // stored null and the result of get.
          __doc = savedStateHandle.get<WarrantyDoc?>("doc")
        } else {
          throw UnsupportedOperationException(WarrantyDoc::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__doc == null) {
          throw IllegalArgumentException("Argument \"doc\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"doc\" is missing and does not have an android:defaultValue")
      }
      return WinterServiceDetailSheetArgs(__doc)
    }
  }
}
