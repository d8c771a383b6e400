/*
 * Carries one wheel motor reading: its WheelIds id, PWM, speed, current, two temperatures and
 * stopFlags. Moshi decodes it from JSON, and it travels in a parcel as a TestInfo. writeToParcel
 * writes the id first as a string and then six ints. CREATOR must read them in that same order.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class WheelInfo(
    @field:Json(name = "id") val id: WheelIds = WheelIds.NONE,
    @field:Json(name = "pwm") val pwm: Int = 0,
    @field:Json(name = "speed") val speed: Int = 0,
    @field:Json(name = "current") val current: Int = 0,
    @field:Json(name = "driverTemp") val driverTemp: Int = 0,
    @field:Json(name = "motorTemp") val motorTemp: Int = 0,
    @field:Json(name = "stopFlags") val stopFlags: Int = 0,
) : TestInfo() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name rather than ordinal. So reordering the WheelIds constants
        // keeps old parcels readable, but renaming a constant does not.
        parcel.writeString(id.name)
        parcel.writeInt(pwm)
        parcel.writeInt(speed)
        parcel.writeInt(current)
        parcel.writeInt(driverTemp)
        parcel.writeInt(motorTemp)
        parcel.writeInt(stopFlags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WheelInfo> = object : Parcelable.Creator<WheelInfo> {
            override fun createFromParcel(parcel: Parcel): WheelInfo {
                // Reads the fields positionally in the same order as writeToParcel.
                return WheelInfo(
                    WheelIds.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<WheelInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
