/*
 * Holds the optional sample groups of an autocheck run, mapped from JSON by Moshi field names and
 * passed between Android components as a Parcelable. writeToParcel writes the seven fields in
 * declaration order, each behind a presence flag, and the nested Creator reads them back in
 * exactly that order to rebuild the object. The two methods form one format: adding, removing or
 * reordering a field in one without the other shifts every later read. Each sample type's own
 * writeToParcel and creator handle the encoding of its elements and nested objects.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

/**
 * Description: Collected autocheck test samples.
 *
 * @property batterySample battery test samples.
 * @property connectSample connectivity test samples.
 * @property motorsSamples wheel motor test samples.
 * @property bladesSamples blade test samples.
 * @property receivesSamples receiver test samples.
 * @property sensorsSample sensor test samples.
 * @property grassSample grass test samples.
 */
data class AutocheckSamples(
    @field:Json(name = "battery_samples")
    val batterySample: List<BatteryInfo>? = null,
    @field:Json(name = "connect_samples")
    val connectSample: List<ConnectInfo>? = null,
    @field:Json(name = "wheels_samples")
    val motorsSamples: List<MotorSamples>? = null,
    @field:Json(name = "blades_samples")
    val bladesSamples: BladeSamples? = null,
    @field:Json(name = "receivers_samples")
    val receivesSamples: ReceiverSamples? = null,
    @field:Json(name = "sensors_samples")
    val sensorsSample: List<SensorsSamples>? = null,
    @field:Json(name = "grass_samples")
    val grassSample: GrassSamples? = null
) : Parcelable {

    // Each value is preceded by a presence flag (0 = null), lists additionally by their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a batterySample of two entries writes 1, then 2, then the two entries; an empty
        // list writes 1 and 0, so it reads back as an empty list, not null.
        if (batterySample == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(batterySample.size)
            batterySample.forEach { it.writeToParcel(parcel, flags) }
        }

        if (connectSample == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(connectSample.size)
            connectSample.forEach { it.writeToParcel(parcel, flags) }
        }

        if (motorsSamples == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(motorsSamples.size)
            motorsSamples.forEach { it.writeToParcel(parcel, flags) }
        }

        // Single objects take only the presence flag, with no size, so the reader must skip the
        // size read for them too.
        if (bladesSamples == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bladesSamples.writeToParcel(parcel, flags)
        }

        if (receivesSamples == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            receivesSamples.writeToParcel(parcel, flags)
        }

        if (sensorsSample == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sensorsSample.size)
            sensorsSample.forEach { it.writeToParcel(parcel, flags) }
        }

        if (grassSample == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            grassSample.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's unparceling
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AutocheckSamples> = Creator()
    }

    class Creator : Parcelable.Creator<AutocheckSamples> {
        override fun createFromParcel(parcel: Parcel): AutocheckSamples {
            // Kotlin evaluates these constructor arguments left to right, so each block consumes
            // the parcel in the same sequence that writeToParcel wrote it.
            return AutocheckSamples(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // List(size) calls the creator size times in sequence, and each call consumes
                    // one element from the parcel. A negative size throws.
                    List(size){ parcelableCreator<BatteryInfo>().createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Reading resumes right after the last battery element, so a mismatch in
                    // element encoding corrupts this field and every later one.
                    List(size){ ConnectInfo.CREATOR.createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    List(size){ MotorSamples.CREATOR.createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    BladeSamples.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Like the battery list, this gets the type's creator from parcelableCreator
                    // instead of a CREATOR field.
                    parcelableCreator<ReceiverSamples>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    List(size){ SensorsSamples.CREATOR.createFromParcel(parcel) }
                },
                if(parcel.readInt() == 0) {
                    null
                } else {
                    GrassSamples.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Returns an array of nulls for the parcel to fill when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<AutocheckSamples?> {
            return arrayOfNulls(size)
        }
    }
}
