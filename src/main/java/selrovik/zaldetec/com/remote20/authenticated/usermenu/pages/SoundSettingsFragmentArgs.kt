/*
 * Converts the sound settings sheet's single SoundModel argument to and from a Bundle under the
 * key "sound". toBundle stores the model as a Parcelable when SoundModel's class implements
 * Parcelable, otherwise as a Serializable, and throws UnsupportedOperationException if it
 * implements neither. fromBundle runs the same class test before reading. There is no default
 * value, so a missing key or a stored null makes fromBundle throw IllegalArgumentException.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SoundModel

data class SoundSettingsFragmentArgs(
    val sound: SoundModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SoundModel::class.java)) {
            result.putParcelable("sound", this.sound as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SoundModel::class.java)) {
            result.putSerializable("sound", this.sound as Serializable)
        } else {
            throw UnsupportedOperationException(SoundModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SoundSettingsFragmentArgs {
            // Setting the class loader first lets the bundle resolve SoundModel's class when it
            // unmarshals the stored value.
            bundle.classLoader = SoundSettingsFragmentArgs::class.java.classLoader
            val __sound : SoundModel?
            if (bundle.containsKey("sound")) {
                if (Parcelable::class.java.isAssignableFrom(SoundModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SoundModel::class.java)) {
                    // bundle.get returns the stored object untyped, and the nullable cast lets a
                    // stored null reach the explicit check below rather than fail inside the cast.
                    __sound = bundle.get("sound") as SoundModel?
                    if (__sound == null) {
                        throw IllegalArgumentException("Argument \"sound\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SoundModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sound\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return SoundSettingsFragmentArgs(__sound)
        }
    }
}
