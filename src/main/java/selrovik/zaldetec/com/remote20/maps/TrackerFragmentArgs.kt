/*
 * Holds the tracker screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys imei, keepOut, lat and lng. Only imei is required. The other
 * three fall back to false, 0 and 0 when their key is absent, both in the constructor defaults and
 * in the two readers. Writers and readers must use the same key strings, or a round trip loses
 * values.
 */
package selrovik.zaldetec.com.remote20.maps

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TrackerFragmentArgs(
    val imei: String,
    val keepOut: Boolean = false,
    val lat: Long = 0,
    val lng: Long = 0
) : NavArgs {
    /**
     * Writes all four values, defaults included, so fromBundle rebuilds an equal object from the
     * result.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imei", this.imei)
        result.putBoolean("keepOut", this.keepOut)
        result.putLong("lat", this.lat)
        result.putLong("lng", this.lng)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("imei", this.imei)
        result.set("keepOut", this.keepOut)
        result.set("lat", this.lat)
        result.set("lng", this.lng)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrackerFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = TrackerFragmentArgs::class.java.classLoader
            // A missing imei key and a key holding null both throw IllegalArgumentException, so a
            // built object never holds a null imei.
            val __imei : String?
            if (bundle.containsKey("imei")) {
                __imei = bundle.getString("imei")
                if (__imei == null) {
                    throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imei\" is missing and does not have an android:defaultValue")
            }
            val __keepOut : Boolean
            // An absent key gives false. A present key is read with getBoolean, which returns
            // false if the stored value is not a Boolean.
            __keepOut = if (bundle.containsKey("keepOut")) {
                bundle.getBoolean("keepOut")
            } else {
                false
            }
            val __lat : Long
            // lat and lng follow the same pattern: an absent key gives 0, and getLong returns 0
            // for a value of another type.
            __lat = if (bundle.containsKey("lat")) {
                bundle.getLong("lat")
            } else {
                0
            }
            val __lng : Long
            __lng = if (bundle.containsKey("lng")) {
                bundle.getLong("lng")
            } else {
                0
            }
            return TrackerFragmentArgs(__imei, __keepOut, __lat, __lng)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TrackerFragmentArgs {
            // Unlike fromBundle, values are read untyped and checked for null only afterwards.
            val __imei : String?
            if (savedStateHandle.contains("imei")) {
                __imei = savedStateHandle["imei"]
                if (__imei == null) {
                    throw IllegalArgumentException("Argument \"imei\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imei\" is missing and does not have an android:defaultValue")
            }
            // A keepOut key stored as null throws, while an absent key yields false. For example,
            // a handle holding only "imei" gives keepOut=false, lat=0 and lng=0.
            val __keepOut : Boolean?
            __keepOut = if (savedStateHandle.contains("keepOut")) {
                savedStateHandle["keepOut"]
            } else {
                false
            }
            if (__keepOut == null) {
                throw IllegalArgumentException("Argument \"keepOut\" of type boolean does not support null values")
            }
            val __lat : Long?
            __lat = if (savedStateHandle.contains("lat")) {
                savedStateHandle["lat"]
            } else {
                0
            }
            if (__lat == null) {
                throw IllegalArgumentException("Argument \"lat\" of type long does not support null values")
            }
            val __lng : Long?
            __lng = if (savedStateHandle.contains("lng")) {
                savedStateHandle["lng"]
            } else {
                0
            }
            if (__lng == null) {
                throw IllegalArgumentException("Argument \"lng\" of type long does not support null values")
            }
            return TrackerFragmentArgs(__imei, __keepOut, __lat, __lng)
        }
    }
}
