/*
 * Keeps one rotator's latest readings as bindable properties that can also travel in a Parcel.
 * Values arrive either through the eight-argument update or by copying another instance. Both
 * update paths call notifyChange once, after every assignment. Parceling writes nine ints in
 * constructor order, so CREATOR rebuilds an instance by passing them straight back to the
 * constructor.
 */
package com.zaldetec.valdalor.commons.definitions

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.Bindable

class RotatorInfo(
    rotatorLabel: Int,
    ampMultiplier: Int = 0,
    rpmMultiplier: Int = 0,
    stopFlags: Int = 0,
    rpm: Int = 0,
    drvTemp: Int = 0,
    motorTemp: Int = 0,
    pwm: Int = 0,
    angle: Int = 0
) : TestModelDefinitions(), Parcelable {

    /**
     * The constructor argument is not used here, so this starts at 0 until init assigns it.
     */
    @get:Bindable
    var rotatorLabel: Int = 0
    var ampMultiplier: Int = ampMultiplier
    var rpmMultiplier: Int = rpmMultiplier
    var stopFlags: Int = stopFlags
    @get:Bindable
    var rpm: Int = rpm
    @get:Bindable
    var drvTemp: Int = drvTemp
    @get:Bindable
    var motorTemp: Int = motorTemp
    @get:Bindable
    var pwm: Int = pwm
    @get:Bindable
    var angle: Int = angle
    // Readings below 10 are reported as 0; not written to the parcel
    @get:Bindable
    var current = 0
        get() = if (field < 10) 0 else field

    init {
        this.rotatorLabel = rotatorLabel
    }

    /**
     * rpm is not a parameter, so it keeps its previous value, and temp is stored in motorTemp.
     */
    fun update(pwm: Int, current: Int, temp: Int, drvTemp: Int, ampMul: Int, rpmMul: Int, flags: Int, angle: Int) {
        this.pwm = pwm
        motorTemp = temp
        this.drvTemp = drvTemp
        this.current = current
        ampMultiplier = ampMul
        rpmMultiplier = rpmMul
        stopFlags = flags
        this.angle = angle
        notifyChange()
    }

    /**
     * Copies six fields only, so pwm, rpm, current and rotatorLabel keep this instance's values.
     */
    fun update(other: RotatorInfo) {
        motorTemp = other.motorTemp
        stopFlags = other.stopFlags
        ampMultiplier = other.ampMultiplier
        rpmMultiplier = other.rpmMultiplier
        angle = other.angle
        drvTemp = other.drvTemp
        notifyChange()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RotatorInfo> = object : Parcelable.Creator<RotatorInfo> {
            override fun createFromParcel(source: Parcel): RotatorInfo {
                // Arguments are read in the constructor's parameter order, which is also the write
                // order in writeToParcel, so reordering either side shifts every field. current is
                // never written, so it comes back as 0.
                return RotatorInfo(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<RotatorInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rotatorLabel)
        dest.writeInt(ampMultiplier)
        dest.writeInt(rpmMultiplier)
        dest.writeInt(stopFlags)
        dest.writeInt(rpm)
        dest.writeInt(drvTemp)
        dest.writeInt(motorTemp)
        dest.writeInt(pwm)
        dest.writeInt(angle)
    }
}
