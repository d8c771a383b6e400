/*
 * Holds five text fields (model, revision, imei, ccid, gnss), all defaulting to empty, and parcels
 * them as strings.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GpsInfo(
    @Json(name = "model")
    val model: String = "",
    @Json(name = "revision")
    val revision: String = "",
    @Json(name = "imei")
    val imei: String = "",
    @Json(name = "ccid")
    val ccid: String = "",
    @Json(name = "gnss")
    val gnss: String = ""
) : BaseData(){
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out){
        // The order here must match createFromParcel exactly. With five strings of the same type,
        // a swap would not fail; it would put values into the wrong fields without any error.
        writeString(model)
        writeString(revision)
        writeString(imei)
        writeString(ccid)
        writeString(gnss)
    }

    companion object CREATOR : Parcelable.Creator<GpsInfo> {
        override fun createFromParcel(parcel: Parcel): GpsInfo = GpsInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<GpsInfo?> = arrayOfNulls(size)
    }
}
