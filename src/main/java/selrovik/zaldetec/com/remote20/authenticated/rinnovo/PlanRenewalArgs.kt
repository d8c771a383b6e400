/*
 * Holds the plan-renewal screen's single required imei argument and moves it between a data class,
 * a Bundle and a SavedStateHandle under the key "imei". Both factories throw
 * IllegalArgumentException on a missing key or a null value, since imei has no default.
 */
package selrovik.zaldetec.com.remote20.authenticated.rinnovo

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PlanRenewalArgs(
  val imei: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("imei", this.imei)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("imei", this.imei)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlanRenewalArgs {
      // Lets the Bundle unparcel its contents with this app's class loader before the key is read.
      bundle.setClassLoader(PlanRenewalArgs::class.java.classLoader)
      val __imei : String?
      if (bundle.containsKey("imei")) {
        __imei = bundle.getString("imei")
        if (__imei == null) {
          throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imei\" is missing and does not have an android:defaultValue")
      }
      return PlanRenewalArgs(__imei)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlanRenewalArgs {
      // The same checks are repeated here because a SavedStateHandle can also store null under a
      // key.
      val __imei : String?
      if (savedStateHandle.contains("imei")) {
        __imei = savedStateHandle["imei"]
        if (__imei == null) {
          throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imei\" is missing and does not have an android:defaultValue")
      }
      return PlanRenewalArgs(__imei)
    }
  }
}
