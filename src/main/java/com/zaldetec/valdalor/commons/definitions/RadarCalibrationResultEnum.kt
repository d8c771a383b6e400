/*
 * Lets the radar calibration states travel in a Parcel. Each constant is written as its name
 * string and read back by name lookup through CREATOR.
 */
package com.zaldetec.valdalor.commons.definitions

import android.os.Parcel
import android.os.Parcelable

enum class RadarCalibrationResultEnum : Parcelable {
    RADAR_STATE_STOPPED, RADAR_STATE_READY, RADAR_STATE_BUSY, RADAR_STATE_ERROR, RADAR_STATE_UNKNOWN;


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RadarCalibrationResultEnum> = object : Parcelable.Creator<RadarCalibrationResultEnum> {
            override fun createFromParcel(parcel: Parcel): RadarCalibrationResultEnum {
                // Throws if the string is null or names no constant. Reader and writer must
                // therefore share the same constant names, and renaming one breaks parcels written
                // earlier.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RadarCalibrationResultEnum?> {
                return arrayOfNulls(size)
            }
        }
    }
}
