/*
 * Wraps a list of GrassInfo sensor readings as a TestInfo. It is parcelled as the list size
 * followed by each reading's own fields.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GrassSensorsInfo(
    @Json(name = "sensors") var sensors:List<GrassInfo> = listOf()

):TestInfo() {
    constructor(parcel: Parcel) : this(
        mutableListOf<GrassInfo>().apply {
            // Reads exactly the size written first. Each GrassInfo consumes its id name and seven
            // Ints, so a layout mismatch shifts every later read.
            repeat(parcel.readInt()) {
                add(GrassInfo.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sensors.size)
        sensors.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GrassSensorsInfo> {
        override fun createFromParcel(parcel: Parcel): GrassSensorsInfo {
            return GrassSensorsInfo(parcel)
        }

        override fun newArray(size: Int): Array<GrassSensorsInfo?> {
            return arrayOfNulls(size)
        }
    }



}
