/*
 * Holds four string identifiers mapped from JSON by Moshi, and writes them to a Parcel in
 * constructor order so that createFromParcel can rebuild the object by position.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AutocheckInfo(
    @Json(name = "serial") val serial: String = "",
    @Json(name = "operation_id") val operationId: String = "",
    @Json(name = "bt_address") val btAddress: String = "",
    @Json(name = "bt_name") val btName: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serial)
        parcel.writeString(operationId)
        parcel.writeString(btAddress)
        parcel.writeString(btName)
    }

    companion object CREATOR : Parcelable.Creator<AutocheckInfo> {
        /**
         * Each read is asserted non-null with !!, so a missing string throws; writeToParcel never
         * sends null because every field is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): AutocheckInfo {
            return AutocheckInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AutocheckInfo?> {
            return arrayOfNulls(size)
        }
    }

}
