/*
 * Carries the garden settings screen's navigation arguments, an array of secondary areas and a
 * wire option count, and converts them to and from a Bundle under the keys "areas" and
 * "wireOptionCount". toBundle and fromBundle use the same keys, so a round trip keeps both values.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel

data class GardenSettingsFragmentArgs(
  val areas: Array<SecondaryAreaViewModel>,
  val wireOptionCount: Int = 4
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("areas", this.areas as Array<Parcelable>)
    result.putInt("wireOptionCount", this.wireOptionCount)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GardenSettingsFragmentArgs {
      // Sets the bundle's class loader before reading, so the stored parcelable entries can be
      // rebuilt as SecondaryAreaViewModel instances.
      bundle.setClassLoader(GardenSettingsFragmentArgs::class.java.getClassLoader())
      val __areas : Array<SecondaryAreaViewModel>?
      if (bundle.containsKey("areas")) {
        val areas = bundle.getParcelableArray("areas")
        if (areas != null) {
          // Copies the array element by element because the bundle returns a plain Parcelable
          // array; each element is cast, so an entry of another type throws ClassCastException.
          __areas = Array(areas.size) { areas[it] as SecondaryAreaViewModel}
        } else {
          __areas = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"areas\" is missing and does not have an android:defaultValue")
      }
      if (__areas == null) {
        throw IllegalArgumentException("Argument \"areas\" is marked as non-null but was passed a null value.")
      }
      val __wireOptionCount : Int
      // A missing key falls back to 4, the same as the constructor default; a present value is
      // taken as is, with no range check.
      if (bundle.containsKey("wireOptionCount")) {
        __wireOptionCount = bundle.getInt("wireOptionCount")
      } else {
        __wireOptionCount = 4
      }
      return GardenSettingsFragmentArgs(__areas, __wireOptionCount)
    }
  }
}
