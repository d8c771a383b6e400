/*
 * Holds bump, lift, rain, tilt and radar readings as bindable properties and carries them across a
 * Parcel. The fourteen non-radar readings are refreshed together by update, which then calls
 * notifyChange once. The radar flags and nosidebump change only through direct assignment or
 * unparcelling. The four *Active properties are derived from the bump ints. The Parcel form is 28
 * ints in a fixed order that writeToParcel and CREATOR must share.
 */
package com.zaldetec.valdalor.commons.definitions

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.Bindable

class SensorsInfo(
    lBump: Int = 0,
    mBump: Int = 0,
    rBump: Int = 0,
    bBump: Int = 0,
    lLift: Boolean = false,
    rLift: Boolean = false,
    lbLift: Boolean = false,
    rbLift: Boolean = false,
    airMarker: Boolean = false,
    stop: Boolean = false,
    charge: Boolean = false,
    rain: Boolean = false,
    motionSensor: Boolean = false,
    tilt: Short = 0,
    lRadar: Boolean = false,
    rRadar: Boolean = false,
    blRadar: Boolean = false,
    brRadar: Boolean = false,
    fmRadar: Boolean = false,
    nosidebump: Boolean = false,
    lfRadar: Boolean = false,
    lmRadar: Boolean = false,
    lbRadar: Boolean = false,
    rfRadar: Boolean = false,
    rmRadar: Boolean = false,
    rbRadar: Boolean = false,
    fldRadar: Boolean = false,
    frdRadar: Boolean = false
) : TestModelDefinitions(), Parcelable {

    @get:Bindable
    var lBump: Int = lBump
    @get:Bindable
    var mBump: Int = mBump
    @get:Bindable
    var rBump: Int = rBump
    @get:Bindable
    var bBump: Int = bBump
    @get:Bindable
    var lLift: Boolean = lLift
    @get:Bindable
    var rLift: Boolean = rLift
    @get:Bindable
    var lbLift: Boolean = lbLift
    @get:Bindable
    var rbLift: Boolean = rbLift
    @get:Bindable
    var airMarker: Boolean = airMarker
    @get:Bindable
    var stop: Boolean = stop
    @get:Bindable
    var charge: Boolean = charge
    @get:Bindable
    var rain: Boolean = rain
    @get:Bindable
    var motionSensor: Boolean = motionSensor
    @get:Bindable
    var tilt: Short = tilt
    @get:Bindable
    var lRadar: Boolean = lRadar
    @get:Bindable
    var rRadar: Boolean = rRadar
    @get:Bindable
    var blRadar: Boolean = blRadar
    @get:Bindable
    var brRadar: Boolean = brRadar
    @get:Bindable
    var fmRadar: Boolean = fmRadar

    var nosidebump: Boolean = nosidebump

    @get:Bindable
    var lfRadar: Boolean = lfRadar
    @get:Bindable
    var lmRadar: Boolean = lmRadar
    @get:Bindable
    var lbRadar: Boolean = lbRadar
    @get:Bindable
    var rfRadar: Boolean = rfRadar
    @get:Bindable
    var rmRadar: Boolean = rmRadar
    @get:Bindable
    var rbRadar: Boolean = rbRadar
    @get:Bindable
    var fldRadar: Boolean = fldRadar
    @get:Bindable
    var frdRadar: Boolean = frdRadar

    /**
     * tilt comes before motionSensor here, the reverse of the constructor, so positional callers
     * must follow this order. The radar flags and nosidebump are left unchanged.
     */
    fun update(
        lBump: Int,
        mBump: Int,
        rBump: Int,
        bBump: Int,
        lLift: Boolean,
        rLift: Boolean,
        lbLift: Boolean,
        rbLift: Boolean,
        airMarker: Boolean,
        stop: Boolean,
        charge: Boolean,
        rain: Boolean,
        tilt: Short,
        motionSensor: Boolean
    ) {
        this.lBump = lBump
        this.mBump = mBump
        this.rBump = rBump
        this.bBump = bBump
        this.lLift = lLift
        this.rLift = rLift
        this.lbLift = lbLift
        this.rbLift = rbLift
        this.airMarker = airMarker
        this.stop = stop
        this.charge = charge
        this.rain = rain
        this.tilt = tilt
        this.motionSensor = motionSensor

        // notifyChange runs once, after all fourteen fields are set, rather than once per field.
        notifyChange()
    }

    /**
     * Any nonzero value counts as active: lBump 3 or -1 both give true, and 0 gives false. These
     * values are recomputed on each read and are never parcelled.
     */
    @get:Bindable
    val lBumpActive: Boolean
        get() = lBump != 0

    @get:Bindable
    val rBumpActive: Boolean
        get() = rBump != 0

    @get:Bindable
    val mBumpActive: Boolean
        get() = mBump != 0

    @get:Bindable
    val bBumpActive: Boolean
        get() = bBump != 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 28 ints, with booleans as 1 or 0 and tilt widened to Int, in exactly the order
     * CREATOR reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(lBump)
        dest.writeInt(mBump)
        dest.writeInt(rBump)
        dest.writeInt(bBump)
        dest.writeInt(if (lLift) 1 else 0)
        dest.writeInt(if (rLift) 1 else 0)
        dest.writeInt(if (lbLift) 1 else 0)
        dest.writeInt(if (rbLift) 1 else 0)
        dest.writeInt(if (airMarker) 1 else 0)
        dest.writeInt(if (stop) 1 else 0)
        dest.writeInt(if (charge) 1 else 0)
        dest.writeInt(if (rain) 1 else 0)
        dest.writeInt(if (motionSensor) 1 else 0)
        // A tilt of -5 is written as the int -5, and toShort on the read side restores -5, since
        // every Short fits in an Int.
        dest.writeInt(tilt.toInt())
        dest.writeInt(if (lRadar) 1 else 0)
        dest.writeInt(if (rRadar) 1 else 0)
        dest.writeInt(if (blRadar) 1 else 0)
        dest.writeInt(if (brRadar) 1 else 0)
        dest.writeInt(if (fmRadar) 1 else 0)
        dest.writeInt(if (nosidebump) 1 else 0)
        dest.writeInt(if (lfRadar) 1 else 0)
        dest.writeInt(if (lmRadar) 1 else 0)
        dest.writeInt(if (lbRadar) 1 else 0)
        dest.writeInt(if (rfRadar) 1 else 0)
        dest.writeInt(if (rmRadar) 1 else 0)
        dest.writeInt(if (rbRadar) 1 else 0)
        dest.writeInt(if (fldRadar) 1 else 0)
        dest.writeInt(if (frdRadar) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SensorsInfo> = object : Parcelable.Creator<SensorsInfo> {
            override fun createFromParcel(source: Parcel): SensorsInfo {
                // Starts from the all-default instance and overwrites every field in write order.
                // Any added field therefore needs a read at the same position here and a matching
                // write in writeToParcel.
                return SensorsInfo().apply {
                    lBump = source.readInt()
                    mBump = source.readInt()
                    rBump = source.readInt()
                    bBump = source.readInt()
                    // Any nonzero int reads as true, so only the 0 written for false gives false.
                    lLift = source.readInt() != 0
                    rLift = source.readInt() != 0
                    lbLift = source.readInt() != 0
                    rbLift = source.readInt() != 0
                    airMarker = source.readInt() != 0
                    stop = source.readInt() != 0
                    charge = source.readInt() != 0
                    rain = source.readInt() != 0
                    motionSensor = source.readInt() != 0
                    tilt = source.readInt().toShort()
                    lRadar = source.readInt() != 0
                    rRadar = source.readInt() != 0
                    blRadar = source.readInt() != 0
                    brRadar = source.readInt() != 0
                    fmRadar = source.readInt() != 0
                    // nosidebump sits at position 20 of 28, between fmRadar and lfRadar, matching
                    // its place in writeToParcel.
                    nosidebump = source.readInt() != 0
                    lfRadar = source.readInt() != 0
                    lmRadar = source.readInt() != 0
                    lbRadar = source.readInt() != 0
                    rfRadar = source.readInt() != 0
                    rmRadar = source.readInt() != 0
                    rbRadar = source.readInt() != 0
                    fldRadar = source.readInt() != 0
                    frdRadar = source.readInt() != 0
                }
            }

            // The slots stay null until the caller fills them.
            override fun newArray(size: Int): Array<SensorsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
