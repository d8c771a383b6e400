/*
 * Holds one snapshot of a set of boolean sensor states plus an integer tilt reading. Moshi fills
 * it from JSON through field-level names, and Android passes it between components as a
 * Parcelable. Every property has a default, so a JSON key that is missing gives false or 0. The
 * JSON keys "chargin" and "til" differ from the property names charging and tilt. writeToParcel
 * and CREATOR read and write the same fixed sequence of ints, so they must always change together.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Extends the sealed TestInfo, so Kotlin requires this class to sit in the same package and module
 * as TestInfo.
 */
class SensorsInfo (
    @field:Json(name = "leftBump") val leftBump: Boolean = false,
    @field:Json(name = "middleBump") val middleBump: Boolean = false,
    @field:Json(name = "rightBump") val rightBump: Boolean = false,
    @field:Json(name = "stopButton") val stopButton: Boolean = false,
    @field:Json(name = "leftLift") val leftLift: Boolean = false,
    @field:Json(name = "rightLift") val rightLift: Boolean = false,
    @field:Json(name = "leftLiftBack") val leftLiftBack: Boolean = false,
    @field:Json(name = "rightLiftBack") val rightLiftBack: Boolean = false,
    @field:Json(name = "rainSensor") val rainSensor: Boolean = false,
    @field:Json(name = "motionSensor") val motionSensor: Boolean = false,
    @field:Json(name = "airMarker") val airMarker: Boolean = false,
    @field:Json(name = "chargin") val charging: Boolean = false,
    @field:Json(name = "til") val tilt: Int = 0,
    @field:Json(name = "lid") val lid: Boolean = false,
    @field:Json(name = "radarLeft") val radarLeft: Boolean = false,
    @field:Json(name = "radarRight") val radarRight: Boolean = false,
    @field:Json(name = "radarLeftBack") val radarLeftBack: Boolean = false,
    @field:Json(name = "radarRightBack") val radarRightBack: Boolean = false,
    @field:Json(name = "radarMiddle") val radarMiddle: Boolean = false,
) : TestInfo() {

    /**
     * Returns 0 because only plain ints are written and there are no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is stored as 1 or 0, and the reader takes any nonzero int as true.
        parcel.writeInt(if (leftBump) 1 else 0)
        parcel.writeInt(if (middleBump) 1 else 0)
        parcel.writeInt(if (rightBump) 1 else 0)
        parcel.writeInt(if (stopButton) 1 else 0)
        parcel.writeInt(if (leftLift) 1 else 0)
        parcel.writeInt(if (rightLift) 1 else 0)
        parcel.writeInt(if (leftLiftBack) 1 else 0)
        parcel.writeInt(if (rightLiftBack) 1 else 0)
        parcel.writeInt(if (rainSensor) 1 else 0)
        parcel.writeInt(if (motionSensor) 1 else 0)
        parcel.writeInt(if (airMarker) 1 else 0)
        parcel.writeInt(if (charging) 1 else 0)
        // tilt is the only raw Int, in the thirteenth slot, so the reader must skip the != 0 test
        // at exactly that position.
        parcel.writeInt(tilt)
        parcel.writeInt(if (lid) 1 else 0)
        parcel.writeInt(if (radarLeft) 1 else 0)
        parcel.writeInt(if (radarRight) 1 else 0)
        parcel.writeInt(if (radarLeftBack) 1 else 0)
        parcel.writeInt(if (radarRightBack) 1 else 0)
        parcel.writeInt(if (radarMiddle) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SensorsInfo> = object : Parcelable.Creator<SensorsInfo> {
            override fun createFromParcel(parcel: Parcel): SensorsInfo {
                // Arguments are positional and must match the writeToParcel order. Swapping two
                // would silently shift values into the wrong properties.
                return SensorsInfo(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            // Gives a null-filled array of the requested length, as the Creator contract expects.
            override fun newArray(size: Int): Array<SensorsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
