/*
 * Describes a device for display and passes it between Android components as a Parcelable.
 * writeToParcel writes name, id, serial and revision, and Creator must read them back in that same
 * order.
 */
package com.valdalor.winterservice.model

import android.os.Parcel
import android.os.Parcelable

data class Device(val name: String = "", val id:Int=0, val serial:String = "", val revision:Int=0):Parcelable{

    /**
     * For example, revision 3 shows as "r3".
     */
    val swRev
        get() = "r$revision"

    /**
     * An empty serial shows as a dash placeholder instead of a blank.
     */
    val deviceSerial
        get() = when (serial.length) {
            0 -> "--- --- --- ---"
            else -> serial
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(id)
        parcel.writeString(serial)
        parcel.writeInt(revision)
    }

    class Creator : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(
                name = parcel.readString()!!,
                id = parcel.readInt(),
                serial = parcel.readString()!!,
                revision = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = Creator()
    }
}
