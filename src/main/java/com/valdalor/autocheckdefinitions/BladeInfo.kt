/*
 * Holds one blade's readings (pwm, rpm, current, driver and motor temperature, stop flags) decoded
 * from JSON keys of the same names, and moves them through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because Parcel values carry no names.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class BladeInfo(
    @Json(name = "id")
    val id: BladesIds = BladesIds.NONE,
    @Json(name = "pwm")
    val pwm: Int = 0,
    @Json(name = "rpm")
    val rpm: Int = 0,
    @Json(name = "current")
    val current: Int = 0,
    @Json(name = "driverTemp")
    val driverTemp: Int = 0,
    @Json(name = "motorTemp")
    val motorTemp: Int = 0,
    @Json(name = "stopFlags")
    val stopFlags: Int = 0
) : TestInfo(){
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The blade is written by enum name, so reordering BladesIds leaves parcels unchanged.
        // createFromParcel rebuilds it with valueOf, which throws if the name is unknown.
        writeString(id.name)
        writeInt(pwm)
        writeInt(rpm)
        writeInt(current)
        writeInt(driverTemp)
        writeInt(motorTemp)
        writeInt(stopFlags)
    }

    companion object CREATOR : Parcelable.Creator<BladeInfo> {
        override fun createFromParcel(parcel: Parcel): BladeInfo = BladeInfo(
            BladesIds.valueOf(parcel.readString()!!),
            parcel.readInt(), parcel.readInt(), parcel.readInt(),
            parcel.readInt(), parcel.readInt(), parcel.readInt()
        )

        override fun newArray(size: Int): Array<BladeInfo?> = arrayOfNulls(size)
    }
}
