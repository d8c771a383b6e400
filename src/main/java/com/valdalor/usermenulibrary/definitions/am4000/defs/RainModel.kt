/*
 * Holds a bindable rain delay value and carries it between Android components as a parcel.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class RainModel(
    @get:Bindable
    var rainDelay: Int
): BaseObservable(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * The parcel holds only this one int, which createFromParcel reads back into a new RainModel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rainDelay)
    }

    companion object CREATOR: Parcelable.Creator<RainModel> {
        override fun createFromParcel(source: Parcel): RainModel {
            return source.let {p->
                RainModel(rainDelay = p.readInt())
            }
        }

        override fun newArray(size: Int): Array<RainModel?> {
            return arrayOfNulls(size)
        }
    }
}
