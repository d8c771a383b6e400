/*
 * Models one motor's live readings (rpm, current, temperatures, pwm) plus scaling multipliers,
 * stop flags and display toggles as a bindable, parcelable object. Each of the three update
 * overloads assigns a group of fields and ends with one notifyChange. The eight-argument overload
 * also turns showPwm on, and update(other) copies another instance. motorCurrent is filtered when
 * read and is not part of the parcel, so after a round trip it comes back as 0.
 */
package com.zaldetec.valdalor.commons.definitions

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.Bindable
import kotlin.math.abs

/**
 * motorLabel has no default, so every caller must supply it; the other ten constructor fields
 * default to zero or false.
 */
class MotorInfo(

    @get:Bindable
    var motorLabel: Int,

    var ampMultiplier: Int = 0,

    var rpmMultiplier: Int = 0,

    var stopFlags: Int = 0,

    @get:Bindable
    var motorRpm: Int = 0,

    @get:Bindable
    var motorTemp: Int = 0,

    @get:Bindable
    var motorDrvTemp: Int = 0,

    @get:Bindable
    var motorPwm: Int = 0,

    @get:Bindable
    var hasDrv: Boolean = false,

    @get:Bindable
    var showTemp: Boolean = false,

    @get:Bindable
    var showPwm: Boolean = false
) : TestModelDefinitions(), Parcelable {

    // Currents below 10 are reported as 0; not written to the parcel
    @get:Bindable
    var motorCurrent: Int = 0
        get() = if (abs(field) < 10) {
            // Uses the absolute value, so stored values from -9 through 9 read as 0, while -12
            // reads as -12; the backing field keeps the raw value.
            0
        } else {
            field
        }

    /**
     * Unlike the update overloads, this setter and showMotorPwm change the flag without calling
     * notifyChange.
     */
    fun showMotorTemp(show: Boolean) {
        showTemp = show
    }

    fun showMotorPwm(show: Boolean) {
        showPwm = show
    }

    /**
     * This overload leaves motorPwm, stopFlags and showPwm unchanged.
     */
    fun update(
        rpm: Int,
        current: Int,
        temp: Int,
        drvTemp: Int,
        ampMul: Int,
        rpmMul: Int
    ) {
        motorRpm = rpm
        motorCurrent = current
        motorTemp = temp
        motorDrvTemp = drvTemp
        ampMultiplier = ampMul
        rpmMultiplier = rpmMul

        notifyChange()
    }

    /**
     * Besides pwm and flags, this overload forces showPwm to true.
     */
    fun update(
        rpm: Int,
        current: Int,
        temp: Int,
        drvTemp: Int,
        pwm: Int,
        flags: Int,
        ampMul: Int,
        rpmMul: Int
    ) {
        motorRpm = rpm
        motorCurrent = current
        motorTemp = temp
        motorDrvTemp = drvTemp
        motorPwm = pwm
        stopFlags = flags
        showPwm = true
        ampMultiplier = ampMul
        rpmMultiplier = rpmMul

        notifyChange()
    }

    /**
     * Copies every field except motorLabel, so the target keeps its own label.
     */
    fun update(other: MotorInfo) {
        motorRpm = other.motorRpm
        // Goes through the other object's getter, so a raw current of 7 arrives as 0.
        motorCurrent = other.motorCurrent
        motorTemp = other.motorTemp
        motorDrvTemp = other.motorDrvTemp
        motorPwm = other.motorPwm
        stopFlags = other.stopFlags
        showPwm = other.showPwm
        ampMultiplier = other.ampMultiplier
        rpmMultiplier = other.rpmMultiplier
        hasDrv = other.hasDrv
        showTemp = other.showTemp
        showPwm = other.showPwm

        notifyChange()
    }

    /**
     * Writes the eleven constructor fields in declaration order; motorCurrent is omitted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(motorLabel)
        parcel.writeInt(ampMultiplier)
        parcel.writeInt(rpmMultiplier)
        parcel.writeInt(stopFlags)
        parcel.writeInt(motorRpm)
        parcel.writeInt(motorTemp)
        parcel.writeInt(motorDrvTemp)
        parcel.writeInt(motorPwm)
        parcel.writeInt(if (hasDrv) 1 else 0)
        parcel.writeInt(if (showTemp) 1 else 0)
        parcel.writeInt(if (showPwm) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<MotorInfo> {
        override fun createFromParcel(parcel: Parcel): MotorInfo {
            // Reads in the same order as writeToParcel; motorCurrent is left at its initial 0.
            return MotorInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MotorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
