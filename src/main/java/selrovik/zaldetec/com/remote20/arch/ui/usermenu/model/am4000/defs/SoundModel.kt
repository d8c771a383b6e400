package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import kotlinx.android.parcel.Parcelize
import selrovik.zaldetec.com.remote20.R

/**
 * Each call switches the flag, tells bound views of it and shows a short toast naming the new
 * state. The View argument is used only for its context.
 */
@Parcelize
data class SoundModel(@Bindable var enabled: Boolean) : BaseObservable(),
                                                        Parcelable {

    fun enable(v: View) {
        enabled = true
        notifyChange()

        Toast.makeText(v.context, R.string.sound_enabled, Toast.LENGTH_SHORT)
            .show()
    }

    fun disable(v: View) {
        enabled = false
        notifyChange()

        Toast.makeText(v.context, R.string.sound_disabled, Toast.LENGTH_SHORT)
            .show()
    }

}
