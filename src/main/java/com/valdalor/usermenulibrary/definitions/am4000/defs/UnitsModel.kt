/*
 * Holds the chosen display units as a parcelable, bindable object: a language index, month/day
 * order, 12-hour clock and feet. Each xUnit method sets one flag directly and sends no change
 * notification. CREATOR restores the four values in the order writeToParcel writes them.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class UnitsModel(
    @field:Bindable
    var langIndex: Int = 0,
    @field:Bindable
    var mmdd: Boolean,
    @field:Bindable
    var h12: Boolean,
    @field:Bindable
    var ft: Boolean ) : BaseObservable() , Parcelable{

    companion object CREATOR : Parcelable.Creator<UnitsModel> {
        /**
         * Booleans are read as ints where any nonzero value means true, matching the 0/1 written
         * in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): UnitsModel {
            return UnitsModel(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UnitsModel?> {
            return arrayOfNulls(size)
        }
    }

    fun ddmmUnit(){
        mmdd = false
    }

    fun mmddUnit(){
        mmdd = true
    }

    fun h24Unit(){
        h12 = false
    }

    fun h12Unit(){
        h12 = true
    }

    fun mtUnit(){
        ft = false
    }

    fun ftUnit(){
        ft = true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(langIndex)
        parcel.writeInt(if (mmdd) 1 else 0)
        parcel.writeInt(if (h12) 1 else 0)
        parcel.writeInt(if (ft) 1 else 0)
    }
}
