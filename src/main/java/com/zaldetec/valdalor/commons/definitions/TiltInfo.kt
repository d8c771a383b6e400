/*
 * Holds an observable tilt reading (pitch, roll, incl) that can travel in a Parcel. update assigns
 * all three fields and then calls the inherited notifyChange once. The property setters never
 * notify on their own. The writeToParcel write order must match the Creator's read order.
 */
package com.zaldetec.valdalor.commons.definitions

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.Bindable

class TiltInfo(
    pitch: Int = 0,
    roll: Int = 0,
    incl: Int = 0
) : TestModelDefinitions(), Parcelable {
    @get:Bindable
    var pitch: Int = pitch
    @get:Bindable
    var roll: Int = roll
    @get:Bindable
    var incl: Int = incl
    fun update(pitch: Int, roll: Int, incl: Int) {
        this.pitch = pitch
        this.roll = roll
        this.incl = incl
        notifyChange()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pitch)
        parcel.writeInt(roll)
        parcel.writeInt(incl)
    }

    class Creator : Parcelable.Creator<TiltInfo> {
        override fun createFromParcel(parcel: Parcel): TiltInfo {
            // Kotlin evaluates arguments left to right, so the reads follow the pitch, roll, incl
            // write order.
            return TiltInfo(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<TiltInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TiltInfo> = Creator()
    }
}
