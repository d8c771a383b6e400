/*
 * Holds one grass reading, an id with count and delta statistics, which Moshi maps from the named
 * JSON keys and Android can pass as a Parcel. The id travels as its constant's name, and the seven
 * Ints follow in declaration order. The Parcel constructor reads them back in that same order, so
 * the two lists must change together.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GrassInfo(
    @Json(name = "id") val id: GrassIds = GrassIds.NONE,
    @Json(name = "count") val count: Int = 0,
    @Json(name = "count_avg") val count_avg: Int = 0,
    @Json(name = "count_min") val count_min: Int = 0,
    @Json(name = "count_max") val count_max: Int = 0,
    @Json(name = "delta_avg") val delta_avg: Int = 0,
    @Json(name = "delta_min") val delta_min: Int = 0,
    @Json(name = "delta_max") val delta_max: Int = 0

) : TestInfo(){
    /**
     * Reading throws if the stored name is null or matches no GrassIds constant.
     */
    constructor(parcel: Parcel) : this(
        GrassIds.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id.name)
        parcel.writeInt(count)
        parcel.writeInt(count_avg)
        parcel.writeInt(count_min)
        parcel.writeInt(count_max)
        parcel.writeInt(delta_avg)
        parcel.writeInt(delta_min)
        parcel.writeInt(delta_max)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GrassInfo> {
        override fun createFromParcel(parcel: Parcel): GrassInfo {
            return GrassInfo(parcel)
        }

        override fun newArray(size: Int): Array<GrassInfo?> {
            return arrayOfNulls(size)
        }
    }
}
