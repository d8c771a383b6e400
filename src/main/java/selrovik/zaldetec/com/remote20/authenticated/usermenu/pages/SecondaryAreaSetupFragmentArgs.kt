/*
 * Converts the secondary area setup screen's arguments between a Bundle and a typed object.
 * toBundle writes the area under "area" and the count under "wireOptionCount", and fromBundle
 * reads both back from those keys. For the area, both directions prefer Parcelable over
 * Serializable, judged by SecondaryAreaViewModel's declared class, and throw when the class
 * implements neither. A missing or null area makes fromBundle fail, while a missing count falls
 * back to 4, the same as the constructor default.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel

data class SecondaryAreaSetupFragmentArgs(
    val area: SecondaryAreaViewModel,
    val wireOptionCount: Int = 4
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the class, not at the instance, so every call takes the same branch,
        // and Parcelable wins if the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java)) {
            result.putParcelable("area", this.area as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java)) {
            result.putSerializable("area", this.area as Serializable)
        } else {
            throw UnsupportedOperationException(SecondaryAreaViewModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("wireOptionCount", this.wireOptionCount)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SecondaryAreaSetupFragmentArgs {
            // Setting the class loader before any read lets the bundle resolve the area's class
            // when it unmarshals the stored value.
            bundle.classLoader = SecondaryAreaSetupFragmentArgs::class.java.classLoader
            val __area : SecondaryAreaViewModel?
            if (bundle.containsKey("area")) {
                if (Parcelable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SecondaryAreaViewModel::class.java)) {
                    __area = bundle.get("area") as SecondaryAreaViewModel?
                    if (__area == null) {
                        throw IllegalArgumentException("Argument \"area\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SecondaryAreaViewModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"area\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __wireOptionCount : Int
            // A bundle holding only "area" yields a wireOptionCount of 4, and a stored count is
            // taken as it is, with no range check.
            if (bundle.containsKey("wireOptionCount")) {
                __wireOptionCount = bundle.getInt("wireOptionCount")
            } else {
                __wireOptionCount = 4
            }
            return SecondaryAreaSetupFragmentArgs(__area, __wireOptionCount)
        }
    }
}
