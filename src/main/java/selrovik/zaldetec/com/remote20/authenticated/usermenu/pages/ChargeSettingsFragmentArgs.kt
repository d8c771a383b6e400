/*
 * Holds the charge settings screen's arguments and converts them to and from a Bundle, using the
 * property names as keys. toBundle writes all four values. fromBundle falls back to -1 and 4 for
 * the optional entries and throws IllegalArgumentException when distanceWire or meters is absent.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle

import androidx.navigation.NavArgs

data class ChargeSettingsFragmentArgs(
  val areaIndex: Int = -1,
  val wireOptions: Int = 4,
  val distanceWire: Int,
  val meters: Boolean,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("areaIndex", this.areaIndex)
    result.putInt("wireOptions", this.wireOptions)
    result.putInt("distanceWire", this.distanceWire)
    result.putBoolean("meters", this.meters)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChargeSettingsFragmentArgs {
      bundle.setClassLoader(ChargeSettingsFragmentArgs::class.java.classLoader)
      val __areaIndex : Int
      if (bundle.containsKey("areaIndex")) {
        __areaIndex = bundle.getInt("areaIndex")
      } else {
        // This matches the constructor default, so a bundle without the key yields the same args
        // as leaving the parameter out in code.
        __areaIndex = -1
      }
      val __wireOptions : Int
      if (bundle.containsKey("wireOptions")) {
        __wireOptions = bundle.getInt("wireOptions")
      } else {
        __wireOptions = 4
      }
      val __distanceWire : Int
      if (bundle.containsKey("distanceWire")) {
        __distanceWire = bundle.getInt("distanceWire")
      } else {
        // The distance has no fallback, so a missing key stops construction instead of producing a
        // zero distance.
        throw IllegalArgumentException("Required argument \"distanceWire\" is missing and does not have an android:defaultValue")
      }
      val __meters : Boolean
      if (bundle.containsKey("meters")) {
        __meters = bundle.getBoolean("meters")
      } else {
        throw IllegalArgumentException("Required argument \"meters\" is missing and does not have an android:defaultValue")
      }
      return ChargeSettingsFragmentArgs(__areaIndex, __wireOptions, __distanceWire, __meters)
    }
  }
}
