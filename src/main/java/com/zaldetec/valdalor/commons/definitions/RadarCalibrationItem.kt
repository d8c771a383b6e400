/*
 * Represents one radar's calibration result, identified by canId and label, together with a status
 * enum. update(other) copies all three fields and then notifies. Parceling writes the two ints and
 * then hands status to the enum's own writeToParcel, which createFromParcel mirrors through the
 * enum's CREATOR.
 */
package com.zaldetec.valdalor.commons.definitions

import android.os.Parcel
import android.os.Parcelable

class RadarCalibrationItem(
    var canId: Int,

    var label: Int,

    var status: RadarCalibrationResultEnum
): TestModelDefinitions(), Parcelable {

    fun update(other: RadarCalibrationItem) {
        canId = other.canId
        label = other.label
        status = other.status

        notifyChange()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(canId)
        parcel.writeInt(label)
        // status is written inline rather than through writeParcelable, so the reader must call
        // the enum CREATOR at exactly this position.
        status.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RadarCalibrationItem> {
        override fun createFromParcel(parcel: Parcel): RadarCalibrationItem {
            return RadarCalibrationItem(
                parcel.readInt(),
                parcel.readInt(),
                RadarCalibrationResultEnum.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RadarCalibrationItem?> {
            return arrayOfNulls(size)
        }
    }
}
