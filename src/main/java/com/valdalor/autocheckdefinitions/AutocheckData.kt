/*
 * Holds a timestamped pass/fail result with mower, operator, detail, test-list and sample
 * sections, maps JSON keys through Moshi's @Json names, and writes itself to an Android Parcel by
 * hand. writeToParcel and CREATOR.createFromParcel must keep one field order: timestamp, result,
 * mower, then operator, detail, tests and samples. Each of the last four is preceded by an int
 * flag, 0 for null and 1 for present. The tests list also writes its size so the reader knows how
 * many records follow.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class AutocheckData(
    @Json(name = "timestamp") val cdt: Long = 0L,
    @Json(name = "result") val result: Boolean = false,
    @Json(name = "robot") val mower: MowerInfo = MowerInfo(),
    @Json(name = "operator") val operator: OperatorInfo? = null,
    @Json(name = "detail") val detail: AutocheckInfo? = null,
    @Json(name = "tests") val tests: List<TestResults>? = null,
    @Json(name = "samples") val samples: AutocheckSamples? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cdt)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (result) 1 else 0)
        // Mower is never null, so it is written with no presence flag and read back directly at
        // the same position.
        mower.writeToParcel(parcel,flags)
        if(operator==null)
        {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            operator.writeToParcel(parcel,flags)
        }
        if(detail==null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detail.writeToParcel(parcel,flags)
        }
        if(tests==null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            // For two tests the stream holds 1, then 2, then two TestResults records one after
            // another.
            parcel.writeInt(tests.size)
            tests.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        if(samples==null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            samples.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AutocheckData> {
        override fun createFromParcel(parcel: Parcel): AutocheckData {
            val cdt = parcel.readLong()
            val result = parcel.readInt()!=0
            val mower = MowerInfo.CREATOR.createFromParcel(parcel)
            val operator: OperatorInfo? = if(parcel.readInt()==0) {
                null
            } else {
                // Uses kotlinx.parcelize's creator lookup instead of a companion CREATOR like the
                // other fields.
                parcelableCreator<OperatorInfo>().createFromParcel(parcel)
            }
            val detail: AutocheckInfo? = if(parcel.readInt()==0) {
                null
            } else {
                AutocheckInfo.createFromParcel(parcel)
            }
            val tests: ArrayList<TestResults>?
            if(parcel.readInt()==0){
                tests = null
            } else {
                val s = parcel.readInt()
                tests = ArrayList(s)
                repeat(s){
                    tests.add(TestResults.CREATOR.createFromParcel(parcel))
                }
            }
            // Checks the flag with != 0 rather than == 0, which keeps the same null rule as the
            // fields above.
            val samples: AutocheckSamples? = if(parcel.readInt()!=0) AutocheckSamples.CREATOR.createFromParcel(parcel) else null

            return AutocheckData(cdt = cdt,
                result = result,
                mower = mower,
                operator = operator,
                detail = detail,
                tests = tests,
                samples = samples)

        }

        override fun newArray(size: Int): Array<AutocheckData?> {
            return arrayOfNulls(size)
        }

    }
}
