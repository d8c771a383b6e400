/*
 * Holds one signal's type, channel index and two flags as a bindable model. Either update method
 * replaces several values in one batch. The five values cross Android parcels in one fixed order.
 */
package com.zaldetec.valdalor.commons.definitions

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.Bindable

class SignalSetting (
    @get:Bindable var signalType: String?,
    var formatString: String?,
    channelIndex : Int = 0,
    isAirmakerEnabled : Boolean = true,
    noBorder: Boolean = false
) : TestModelDefinitions(), Parcelable {
    /**
     * Uses channel index 0, with the enablement flag on and the border shown.
     */
    constructor(signalType: String?, formatString: String?) : this(signalType, formatString, 0)

    @get:Bindable var channelIndex : Int = channelIndex

    @get:Bindable var isAirmakerEnabled : Boolean = isAirmakerEnabled

    @get:Bindable var noBorder : Boolean = noBorder

    // Formatted 1-based channel label, or a placeholder when there is no border
    val channel : String
    get() {
        // formatString must be non-null unless noBorder is set; with "Ch %d" and channelIndex 2
        // the label reads "Ch 3".
        return if (noBorder) "----------"
        else String.format(formatString!!, channelIndex + 1)
    }

    fun update (channelIndex : Int, airmakerOn : Boolean, noBorder : Boolean) {
        this.channelIndex = channelIndex
        isAirmakerEnabled = airmakerOn
        this.noBorder = noBorder

        // The plain setters do not notify, so this single call signals observers once all values
        // are set.
        notifyChange()
    }

    fun update(other: SignalSetting) {
        signalType = other.signalType
        channelIndex = other.channelIndex
        isAirmakerEnabled = other.isAirmakerEnabled
        noBorder = other.noBorder
        formatString = other.formatString

        notifyChange()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0; these writes must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(signalType)
        out.writeString(formatString)
        out.writeInt(channelIndex)
        out.writeInt(if (isAirmakerEnabled) 1 else 0)
        out.writeInt(if (noBorder) 1 else 0)
    }

    class Creator : Parcelable.Creator<SignalSetting> {
        override fun createFromParcel(parcel: Parcel): SignalSetting {
            // Reads in write order; any nonzero int becomes true.
            return SignalSetting(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
                )
        }

        override fun newArray(size: Int): Array<SignalSetting?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        /**
         * Android rebuilds Parcelable objects through this static CREATOR field.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<SignalSetting> = Creator()
    }
}
