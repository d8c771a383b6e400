/*
 * Holds one sound on/off flag for binding and Parcel transfer. enable and disable set it, refresh
 * bound views and show a toast.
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
 * The data class equals and hashCode depend on enabled alone.
 */
data class SoundModel(
        @Bindable var enabled: Boolean
) : BaseObservable(), Parcelable {

    /**
     * The view only supplies the context for the toast; bound views are told of the change.
     */
    fun enable(v: View) {
        this.enabled = true
        notifyChange()
        v.context.toast(R.string.sound_enabled)
    }

    /**
     * Mirror of enable, showing the disabled message instead.
     */
    fun disable(v: View) {
        this.enabled = false
        notifyChange()
        v.context.toast(R.string.sound_disabled)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0; createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR compiles to the static CREATOR field the Parcelable framework
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<SoundModel> {
        override fun createFromParcel(parcel: Parcel): SoundModel {
            return SoundModel(
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SoundModel?> {
            return arrayOfNulls(size)
        }
    }
}
