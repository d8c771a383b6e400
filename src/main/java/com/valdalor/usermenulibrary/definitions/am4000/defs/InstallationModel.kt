/*
 * Holds installation settings of one program for data binding and carries them across Android
 * components as a parcel of six ints, with booleans written as 1 or 0. The text properties hand
 * the numeric settings to string-bound views.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class InstallationModel(
    val programId: Int,
    val bleMarkerAvailable: Boolean = true,
    @get:Bindable
    var bleMarker: Int,
    @get:Bindable
    var wireShift: Int,
    @get:Bindable
    var stepBeyondWire: Int,
    val stepBeyondWireAvailable: Boolean = true): BaseObservable(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the argument order in createFromParcel, because parcel reads are
     * positional.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeInt(programId)
            writeInt( if (bleMarkerAvailable) 1 else 0)
            writeInt(bleMarker)
            writeInt(wireShift)
            writeInt(stepBeyondWire)
            writeInt( if (stepBeyondWireAvailable) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<InstallationModel> {
        override fun createFromParcel(source: Parcel): InstallationModel {
            return source.let { p->
                InstallationModel(programId=p.readInt(),
                    bleMarkerAvailable=p.readInt() != 0,
                    bleMarker=p.readInt(),
                    wireShift=p.readInt(),
                    stepBeyondWire=p.readInt(),
                    stepBeyondWireAvailable=p.readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<InstallationModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Derived from bleMarker on each read and not parcelled; e.g. bleMarker 12 gives "12".
     */
    @get:Bindable
    val bleMarkerText: String
        get() = "$bleMarker"

    /**
     * Derived from wireShift the same way and also not parcelled.
     */
    @get:Bindable
    val wireShiftText: String
        get() = "$wireShift"

}
