/*
 * Describes a device by id, serial and two revisions, mapping the JSON keys sw and hw to revision
 * and hwRevision. Fields are parcelled in a fixed order that createFromParcel mirrors.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Device(
    @Json(name = "devId")
    val id: Int = 0,
    @Json(name = "serial")
    val serial: String = "",
    @Json(name = "sw")
    val revision: Int = 0,
    @Json(name = "hw")
    val hwRevision: Int = 0
) : BaseData(){
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out){
        writeInt(id)
        // serial is non-null and written here, so the !! on read holds for parcels this class
        // wrote. A parcel whose string is null would throw.
        writeString(serial)
        writeInt(revision)
        writeInt(hwRevision)
    }

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device = Device(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<Device?> = arrayOfNulls(size)
    }
}
