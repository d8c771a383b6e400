/*
 * An immutable snapshot of six mower status integers that can be passed as a Parcel. Being a data
 * class, it gets value equality and copy. dbm defaults to -1 and all other fields default to 0.
 */
package com.zaldetec.valdalor.commons.definitions

import android.os.Parcel
import android.os.Parcelable

data class MowerStatusInfo(
    val cdt: Int = 0,
    val battery: Int = 0,
    val dbm: Int = -1,
    val flags: Int = 0,
    val gpsError: Int = 0,
    val current: Int = 0
) : TestModelDefinitions(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cdt)
        parcel.writeInt(battery)
        parcel.writeInt(dbm)
        // this is required because writeToParcel's flags parameter shadows the property.
        parcel.writeInt(this.flags)
        parcel.writeInt(gpsError)
        parcel.writeInt(current)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MowerStatusInfo> {
        override fun createFromParcel(parcel: Parcel): MowerStatusInfo {
            // The read order must match the write order above.
            return MowerStatusInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MowerStatusInfo?> {
            return arrayOfNulls(size)
        }
    }
}
