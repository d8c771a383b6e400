/*
 * Holds an on/off security flag and a short password for binding and Parcel transfer. enable and
 * disable flip the flag, refresh bound views and show a toast.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.valdalor.usermenulibrary.R
import com.zaldetec.valdalor.commons.toast

/**
 * As a data class, equals, hashCode and copy use only enabled and password.
 */
data class SecurityModel(
        @get:Bindable var enabled: Boolean,
        var password: Short = 0
) : BaseObservable(), Parcelable {

    /**
     * The view only supplies the context for the toast; bound views are told of the change.
     */
    fun enable(v: View) {
        this.enabled = true
        notifyChange()
        v.context.toast(R.string.lock_keyboard_alert)
    }

    /**
     * Mirror of enable, showing the disabled message instead.
     */
    fun disable(v: View) {
        this.enabled = false
        notifyChange()
        v.context.toast(R.string.lock_keyboard_disabled)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both fields go as ints in this order, and createFromParcel reads them back the same way;
        // a Short survives the Int round trip unchanged.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(password.toInt())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR compiles to a static CREATOR field, which the Parcelable framework
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<SecurityModel> {
        override fun createFromParcel(parcel: Parcel): SecurityModel {
            return SecurityModel(
                    parcel.readInt() != 0,
                    parcel.readInt().toShort())
        }

        override fun newArray(size: Int): Array<SecurityModel?> {
            return arrayOfNulls(size)
        }
    }
}
