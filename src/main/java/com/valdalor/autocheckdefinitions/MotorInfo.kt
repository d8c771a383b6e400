/*
 * Describes one motor by id, code, name and serial, mapped from JSON. It is parcelled as two Ints
 * and then two Strings, in that order.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MotorInfo(
    @Json(name="motorId") val id:Int = 0,
    @Json(name="code") val motorCode :Int = 0,
    @Json(name="name") val motorName:String = "",
    @Json(name="serial") val serial:String = "",

): BaseData() {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The write order must mirror the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(motorCode)
        parcel.writeString(motorName)
        parcel.writeString(serial)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MotorInfo> {
        override fun createFromParcel(parcel: Parcel): MotorInfo {
            return MotorInfo(parcel)
        }

        override fun newArray(size: Int): Array<MotorInfo?> {
            return arrayOfNulls(size)
        }
    }


}
