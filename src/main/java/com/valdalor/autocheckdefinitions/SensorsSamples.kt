/*
 * Pairs a test id, from the JSON key "testId", with a list of SensorsInfo samples. It parcels them
 * as the id, then the count, then each sample written in turn.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SensorsSamples(
    @field:Json(name = "testId") val id: Int = 0,
    @field:Json(name = "samples") val samples: List<SensorsInfo> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The count goes first so the reader knows how many samples follow. For example, 3 samples
        // write the id, then 3, then 3×19 ints.
        parcel.writeInt(samples.size)
        samples.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SensorsSamples> = object : Parcelable.Creator<SensorsSamples> {
            override fun createFromParcel(parcel: Parcel): SensorsSamples {
                val id = parcel.readInt()
                val size = parcel.readInt()
                // Presized to the stored count. A count of 0 yields an empty list.
                val samples = ArrayList<SensorsInfo>(size)
                for (i in 0 until size) {
                    // Samples carry no type marker, so each one is rebuilt directly with
                    // SensorsInfo.CREATOR in sequence.
                    samples.add(SensorsInfo.CREATOR.createFromParcel(parcel))
                }
                return SensorsSamples(id, samples)
            }

            override fun newArray(size: Int): Array<SensorsSamples?> {
                return arrayOfNulls(size)
            }
        }
    }
}
