/*
 * Holds the keyboard-lock flag and a short password. enable and disable flip the flag, refresh all
 * bindings and show a toast from the clicked view's context, while the parcel code round-trips
 * both fields.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import selrovik.zaldetec.com.remote20.R

/**
 * Only enabled is bindable, so a change to password reaches no bound view by itself.
 */
data class SecurityModel (
    @get:Bindable var enabled: Boolean,
    var password: Short = 0
) : BaseObservable(), Parcelable {

    /**
     * The flag is set, and bound views told of it, before the toast.
     */
    fun enable(v: View) {
        enabled = true
        notifyChange()
        Toast.makeText(v.context, R.string.lock_keyboard_alert, Toast.LENGTH_SHORT).show()
    }

    fun disable(v: View) {
        // This mirrors enable: the flag is cleared and bindings refreshed before the toast
        // appears.
        enabled = false
        notifyChange()
        Toast.makeText(v.context, R.string.lock_keyboard_disabled, Toast.LENGTH_SHORT).show()
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(enabled) 1 else 0)
        // The Short widens to an int here and createFromParcel narrows it back, so any Short value
        // survives unchanged.
        parcel.writeInt(password.toInt())
    }

    class Creator : Parcelable.Creator<SecurityModel> {
        override fun createFromParcel(`in`: Parcel) = SecurityModel(
            `in`.readInt() != 0,
            `in`.readInt().toShort()
        )
        override fun newArray(size: Int) = arrayOfNulls<SecurityModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecurityModel> = Creator()
    }

}
