/*
 * Holds one receiver's label, vmeter, freq and marker flag as bindable properties that can be
 * parceled. The update methods overwrite the fields and then call notifyChange once, so bound
 * views refresh together. writeToParcel and CREATOR must keep the same four-int order.
 */
package com.zaldetec.valdalor.commons.definitions

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.Bindable

class ReceiverInfo(@get: Bindable var receiverLabel: Int, @get: Bindable var vmeter: Int, @get: Bindable var freq: Int, @get: Bindable var maker: Boolean) : TestModelDefinitions(), Parcelable {

    /**
     * Starts with zero readings and no marker for the given label.
     */
    constructor(label: Int) : this(label, 0, 0, false)

    fun update(vmeter: Int, freq: Int, marker: Boolean) {
        this.vmeter = vmeter
        this.freq = freq
        maker = marker
        notifyChange()
    }

    /**
     * Unlike the three-argument update, this also copies the label.
     */
    fun update(other: ReceiverInfo) {
        this.receiverLabel = other.receiverLabel
        vmeter = other.vmeter
        freq = other.freq
        maker = other.maker
        notifyChange()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.receiverLabel)
        dest.writeInt(vmeter)
        dest.writeInt(freq)
        // The flag is stored as 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if(maker) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiverInfo> = object : Parcelable.Creator<ReceiverInfo> {
            override fun createFromParcel(source: Parcel): ReceiverInfo {
                // Arguments are evaluated left to right, so the reads match the write order:
                // label, vmeter, freq, marker.
                return ReceiverInfo(source.readInt(), source.readInt(), source.readInt(), source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ReceiverInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
