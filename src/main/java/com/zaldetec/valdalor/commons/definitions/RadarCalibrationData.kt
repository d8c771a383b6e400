/*
 * Wraps a list of radar calibration items so it can be observed and parceled as one unit. update
 * replaces the whole list reference and notifies once. The parcel form is a count followed by each
 * item's own fields, which createFromParcel reads back into a new ArrayList.
 */
package com.zaldetec.valdalor.commons.definitions

import android.os.Parcel
import android.os.Parcelable

class RadarCalibrationData(

    var results: List<RadarCalibrationItem> = emptyList()
) : TestModelDefinitions(), Parcelable {

    fun update(others: List<RadarCalibrationItem>) {
        results = others

        notifyChange()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many items follow; an empty list writes
        // only 0.
        parcel.writeInt(results.size)
        results.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RadarCalibrationData> {
        override fun createFromParcel(parcel: Parcel): RadarCalibrationData {
            val size = parcel.readInt()
            val results = ArrayList<RadarCalibrationItem>(size)

            for (i in 0 until size) {
                // Each item is read with RadarCalibrationItem's creator directly, matching the
                // inline writes, with no per-item null markers.
                results.add(RadarCalibrationItem.createFromParcel(parcel))
            }

            return RadarCalibrationData(results)
        }

        override fun newArray(size: Int): Array<RadarCalibrationData?> {
            return arrayOfNulls(size)
        }
    }
}
