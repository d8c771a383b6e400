/*
 * Holds an operator, a user country and a username. They are parcelled as three strings in a fixed
 * order, and the nested Creator reads them back in that order.
 */
package com.zaldetec.valdalor.renewal.model

import android.os.Parcel
import android.os.Parcelable

data class Operator(val operator: String,
              val userCountry: String,
              val username: String): Parcelable{

/**
 * Reordering these writes without the matching reads in Creator would put values into the wrong
 * fields with no error.
 */
override fun writeToParcel(parcel: Parcel, flags: Int) {
	parcel.writeString(operator)
	parcel.writeString(userCountry)
	parcel.writeString(username)
}

override fun describeContents(): Int {
	return 0
}

class Creator : Parcelable.Creator<Operator> {
	override fun createFromParcel(parcel: Parcel): Operator {
		return Operator(
			parcel.readString(),
			parcel.readString(),
			parcel.readString()
		)
	}

	override fun newArray(size: Int): Array<Operator?> {
		return arrayOfNulls(size)
	}
}

companion object {
	@JvmField
	val CREATOR: Parcelable.Creator<Operator> = Creator()
}
}
