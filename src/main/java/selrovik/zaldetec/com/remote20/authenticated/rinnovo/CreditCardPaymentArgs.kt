/*
 * Carries the card-payment screen's navigation arguments, an imei string and an infinity flag, and
 * converts them to and from a Bundle or a SavedStateHandle. The to* methods write both values
 * under the keys "imei" and "infinity", and the from* factories read those same keys back, so the
 * key names must match on both sides.
 */
package selrovik.zaldetec.com.remote20.authenticated.rinnovo

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreditCardPaymentArgs(
  val imei: String,
  val infinity: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("imei", this.imei)
    result.putBoolean("infinity", this.infinity)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("imei", this.imei)
    result.set("infinity", this.infinity)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreditCardPaymentArgs {
      // Setting the class loader first lets the Bundle unparcel its values with this app's
      // classes.
      bundle.setClassLoader(CreditCardPaymentArgs::class.java.classLoader)
      val __imei : String?
      if (bundle.containsKey("imei")) {
        __imei = bundle.getString("imei")
        if (__imei == null) {
          throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imei\" is missing and does not have an android:defaultValue")
      }
      // A missing infinity key falls back to false, matching the constructor default, while a
      // missing or null imei throws.
      val __infinity : Boolean
      if (bundle.containsKey("infinity")) {
        __infinity = bundle.getBoolean("infinity")
      } else {
        __infinity = false
      }
      return CreditCardPaymentArgs(__imei, __infinity)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreditCardPaymentArgs {
      val __imei : String?
      if (savedStateHandle.contains("imei")) {
        __imei = savedStateHandle["imei"]
        if (__imei == null) {
          throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imei\" is missing and does not have an android:defaultValue")
      }
      // Unlike the Bundle path, a stored null for infinity is rejected here, since a
      // SavedStateHandle can hold null where Bundle.getBoolean cannot return it.
      val __infinity : Boolean?
      if (savedStateHandle.contains("infinity")) {
        __infinity = savedStateHandle["infinity"]
        if (__infinity == null) {
          throw IllegalArgumentException("Argument \"infinity\" of type boolean does not support null values")
        }
      } else {
        __infinity = false
      }
      return CreditCardPaymentArgs(__imei, __infinity)
    }
  }
}
