/*
 * Pairs a test id with a list of BladeInfo samples so they can be parcelled together.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BladeSamples(
    @Json(name = "testId")
    val id: Int = TestIds.BLADES_TEST.ordinal,
    @Json(name = "samples")
    val samples: List<BladeInfo> = listOf()
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        // The count goes first so createFromParcel knows how many records follow. Each sample is
        // written inline, not as a Parcelable, so reading calls BladeInfo.createFromParcel
        // directly; for example, a size of 3 is followed by three seven-value records.
        writeInt(samples.size)
        samples.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<BladeSamples> {
        override fun createFromParcel(parcel: Parcel): BladeSamples = with(parcel) {
            val id = readInt()
            val size = readInt()
            val samples: MutableList<BladeInfo> = ArrayList(size)
            repeat(size) { samples.add(BladeInfo.createFromParcel(parcel)) }

            BladeSamples(id, samples)
        }

        override fun newArray(size: Int): Array<BladeSamples?> = arrayOfNulls(size)
    }
}
