/*
 * Groups a test id with its list of GrassInfo samples, mapped from JSON. In a Parcel it is stored
 * as the id, then a sample count, then each sample in list order.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GrassSamples(
    @Json(name = "testId") val id: Int = 0,
    @Json(name = "samples") val samples: List<GrassInfo> = emptyList()

):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<GrassInfo>().apply {
            // The count written by writeToParcel sets how many GrassInfo records are read, and a
            // count of zero yields an empty list.
            repeat(parcel.readInt()) {
                add(GrassInfo.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id goes first, so that the constructor's first readInt gets it.
        parcel.writeInt(id)
        parcel.writeInt(samples.size)
        samples.forEach { sample ->
            sample.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GrassSamples> {
        override fun createFromParcel(parcel: Parcel): GrassSamples {
            return GrassSamples(parcel)
        }

        override fun newArray(size: Int): Array<GrassSamples?> {
            return arrayOfNulls(size)
        }
    }
}
