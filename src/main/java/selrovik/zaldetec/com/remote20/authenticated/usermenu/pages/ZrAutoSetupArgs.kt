/*
 * Packs the single required auto argument into a Bundle under the key "auto" and reads it back. It
 * chooses Parcelable or Serializable by testing AutoFunctionModel's class rather than the
 * instance. fromBundle throws IllegalArgumentException when the key is absent or holds null, and
 * UnsupportedOperationException if the class is neither kind.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import selrovik.zaldetec.com.remote20.authenticated.usermenu.AutoFunctionModel

data class ZrAutoSetupArgs(
    val auto: AutoFunctionModel,
):NavArgs {
    
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AutoFunctionModel::class.java)) {
            result.putParcelable("auto",this.auto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoFunctionModel::class.java)) {
            result.putSerializable("auto",this.auto as Serializable)
        } else {
            throw UnsupportedOperationException(AutoFunctionModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    
    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZrAutoSetupArgs {
            // Sets the class loader before reading so the stored model can be rebuilt with this
            // app's classes.
            bundle.classLoader = ZrAutoSetupArgs::class.java.classLoader
            val __auto : AutoFunctionModel?
            if (bundle.containsKey("auto")) {
                if (Parcelable::class.java.isAssignableFrom(AutoFunctionModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(AutoFunctionModel::class.java)) {
                    __auto = bundle.get("auto") as AutoFunctionModel?
                } else {
                    throw UnsupportedOperationException(AutoFunctionModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, because auto is declared non-null.
                if (__auto == null) {
                    throw IllegalArgumentException("Argument \"auto\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"auto\" is missing and does not have an android:defaultValue")
            }
            return ZrAutoSetupArgs(__auto)
        }
    }
}
