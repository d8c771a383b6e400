/*
 * Carries the one required TipAndTrics argument for the loading page from a navigation action to
 * its destination. toBundle writes it under the key "tipAndTrick" and fromBundle reads that same
 * key back, so both sides must use the same key. Each side chooses between Parcelable and
 * Serializable by checking the declared class, not the runtime instance.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics

data class LoadingFragmentArgs(val tipAndTrick: TipAndTrics) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, so every call in a given build takes the same
        // branch. Parcelable wins when the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(TipAndTrics::class.java)) {
            result.putParcelable("tipAndTrick", this.tipAndTrick as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TipAndTrics::class.java)) {
            result.putSerializable("tipAndTrick", this.tipAndTrick as Serializable)
        } else {
            throw UnsupportedOperationException(TipAndTrics::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoadingFragmentArgs {
            // Setting the class loader before reading lets the bundle find the app's own classes
            // when it unparcels the stored value.
            bundle.classLoader = LoadingFragmentArgs::class.java.classLoader
            val __tipAndTrick : TipAndTrics?
            if (bundle.containsKey("tipAndTrick")) {
                if (Parcelable::class.java.isAssignableFrom(TipAndTrics::class.java) ||
                        Serializable::class.java.isAssignableFrom(TipAndTrics::class.java)) {
                    __tipAndTrick = bundle.get("tipAndTrick") as TipAndTrics?
                } else {
                    throw UnsupportedOperationException(TipAndTrics::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key, so the
                // constructor only ever receives a non-null object.
                if (__tipAndTrick == null) {
                    throw IllegalArgumentException("Argument \"tipAndTrick\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tipAndTrick\" is missing and does not have an android:defaultValue")
            }
            return LoadingFragmentArgs(__tipAndTrick)
        }
    }
}
