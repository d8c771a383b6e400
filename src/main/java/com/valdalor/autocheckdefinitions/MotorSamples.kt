/*
 * Pairs a test id with a list of WheelInfo samples, mapped from JSON. It is parcelled as the id, a
 * sample count, then each sample.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MotorSamples(
    @Json(name = "testId") val id: Int = 0,
    @Json (name = "samples") val samples:List<WheelInfo> = listOf()

):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<WheelInfo>().apply {
            repeat(parcel.readInt()) {
                // Each sample is rebuilt through WheelInfo's CREATOR, which must consume exactly
                // what WheelInfo.writeToParcel wrote, or every later sample is misread.
                add(WheelInfo.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(samples.size)
        samples.forEach{it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MotorSamples> {
        override fun createFromParcel(parcel: Parcel): MotorSamples {
            return MotorSamples(parcel)
        }

        override fun newArray(size: Int): Array<MotorSamples?> {
            return arrayOfNulls(size)
        }
    }

}
