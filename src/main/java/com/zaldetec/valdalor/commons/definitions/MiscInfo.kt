/*
 * Holds battery, rain, lift and motion-counter readings as bindable properties and carries them
 * across Android Parcels. update replaces all six values and then calls notifyChange once, so
 * observers see a full batch rather than one field at a time. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, with booleans packed as the ints 1 or
 * 0.
 */
package com.zaldetec.valdalor.commons.definitions

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.Bindable

class MiscInfo(

    @get:Bindable
    var batteryPercentage: Int = 0,

    @get:Bindable
    var batteryVoltage: Float = 0f,

    @get:Bindable
    var raining: Boolean = false,

    @get:Bindable
    var rainValue: Int = 0,

    @get:Bindable
    var lifted: Boolean = false,

    @get:Bindable
    var motionCounter: Int = 0
) : TestModelDefinitions(), Parcelable {

    fun update(
        batteryPercentage: Int,
        batteryVoltage: Float,
        raining: Boolean,
        rainValue: Int,
        lifted: Boolean,
        motionCounter: Int
    ) {
        this.batteryPercentage = batteryPercentage
        this.batteryVoltage = batteryVoltage
        this.raining = raining
        this.rainValue = rainValue
        this.lifted = lifted
        this.motionCounter = motionCounter

        // Runs only after all six assignments, so a single notification covers the whole update.
        notifyChange()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(batteryPercentage)
        parcel.writeFloat(batteryVoltage)
        // Booleans travel as ints, and the reader treats any nonzero int as true.
        parcel.writeInt(if (raining) 1 else 0)
        parcel.writeInt(rainValue)
        parcel.writeInt(if (lifted) 1 else 0)
        parcel.writeInt(motionCounter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MiscInfo> {
        override fun createFromParcel(parcel: Parcel): MiscInfo {
            // Arguments are read in exactly the order writeToParcel wrote them; reordering either
            // side shifts every later value.
            return MiscInfo(
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MiscInfo?> {
            return arrayOfNulls(size)
        }
    }
}
