/*
 * Holds the single required Int activeProfile for ProfileSettingsLayout. toBundle writes it under
 * the key "activeProfile", and fromBundle reads that same key back.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ProfileSettingsLayoutArgs(
  val activeProfile: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("activeProfile", this.activeProfile)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileSettingsLayoutArgs {
      bundle.classLoader = ProfileSettingsLayoutArgs::class.java.classLoader
      val __activeProfile : Int
      // getInt returns 0 for a missing key, which could not be told apart from profile 0, so a
      // missing key throws instead.
      if (bundle.containsKey("activeProfile")) {
        __activeProfile = bundle.getInt("activeProfile")
      } else {
        throw IllegalArgumentException("Required argument \"activeProfile\" is missing and does not have an android:defaultValue")
      }
      return ProfileSettingsLayoutArgs(__activeProfile)
    }
  }
}
