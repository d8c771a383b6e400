/*
 * Holds one test outcome: an id, a timestamp read from the JSON key "timestamp" into cdt, and a
 * pass flag. It is parcelled as an int, a long and an int, in that order.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TestResults(
    @field:Json(name = "id") val id: Int = 0,
    @field:Json(name = "timestamp") val cdt: Long = 0,
    @field:Json(name = "result") var result: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(cdt)
        // Stored as 1 or 0. On reading, any nonzero int becomes true.
        parcel.writeInt(if (result) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestResults> {
            // Reads back in the same int, long, int order that writeToParcel uses.
            override fun createFromParcel(parcel: Parcel): TestResults {
                return TestResults(
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TestResults?> {
                return arrayOfNulls(size)
            }
        }
    }
}
