/*
 * Carries a blade height with its min and max bounds, exposes the height as a bindable property,
 * and parcels all three values as ints.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class BladeHeightModel(val min: Int, val max: Int, @get:Bindable var bladeHeight: Int) : BaseObservable(), Parcelable
{
	companion object CREATOR : Parcelable.Creator<BladeHeightModel> {
		override fun createFromParcel(parcel: Parcel): BladeHeightModel {
			// Arguments are evaluated left to right, so the reads take min, max and bladeHeight in
			// the order writeToParcel wrote them; changing the order on one side alone swaps
			// values without any error.
			return BladeHeightModel(parcel.readInt(), parcel.readInt(), parcel.readInt())
		}

		override fun newArray(size: Int): Array<BladeHeightModel?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int
	{
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(min)
		dest.writeInt(max)
		dest.writeInt(bladeHeight)
	}
}
