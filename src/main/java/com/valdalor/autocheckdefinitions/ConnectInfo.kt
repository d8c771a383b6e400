/*
 * Carries connection readings, storing the JSON key timestamp as cdt. Its three ints are parcelled
 * in the order createFromParcel reads them.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ConnectInfo(
    @Json(name = "timestamp")
    val cdt: Int = 0,
    @Json(name = "dbm")
    val dbm: Int = 0,
    @Json(name = "flags")
    val flags: Int = 0
) : TestInfo() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(cdt)
        writeInt(dbm)
        // Qualified because the writeToParcel parameter flags shadows the property; without the
        // qualifier, the parcel flags would be written instead.
        writeInt(this@ConnectInfo.flags)
    }

    companion object CREATOR : Parcelable.Creator<ConnectInfo> {
        override fun createFromParcel(parcel: Parcel): ConnectInfo = ConnectInfo(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<ConnectInfo?> = arrayOfNulls(size)
    }
}
