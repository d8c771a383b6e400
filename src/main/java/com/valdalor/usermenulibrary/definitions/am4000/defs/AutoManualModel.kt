/*
 * Exposes a bindable auto flag and sends it through a Parcel as one int, 1 for true and 0 for
 * false.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class AutoManualModel( @get:Bindable var auto: Boolean ) : BaseObservable(), Parcelable
{
	companion object CREATOR : Parcelable.Creator<AutoManualModel> {
		override fun createFromParcel(parcel: Parcel): AutoManualModel {
			// Any nonzero int reads back as true, which matches the 1/0 written by writeToParcel.
			return AutoManualModel(parcel.readInt() != 0 )
		}

		override fun newArray(size: Int): Array<AutoManualModel?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int
	{
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int )
	{
		dest.writeInt( if( auto) 1 else 0 )
	}
}
