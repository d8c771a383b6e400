/*
 * Describes a catalog entry whose countries field is a comma-separated list of codes. It is
 * Parcelable: writeToParcel writes the fields in a fixed order, and the nested Creator reads them
 * back in that same order. CREATOR exposes that Creator to Android's parcel machinery.
 */
package com.zaldetec.valdalor.renewal.model

import android.os.Parcel
import android.os.Parcelable

data class CatalogItem(val countries: String,
				 val description: String,
				 val id: String,
				 val infinity: Boolean = false,
				 val name: String): Parcelable{

fun getIsinfinity(): Boolean{
	return this.infinity
}

override fun toString(): String {
	return "\nCatalog: \n$name\n$description\n$countries\n$infinity"
}

/**
 * Matches only exact entries between commas, without trimming: "ES,FR" matches "FR" but not "F",
 * and "ES, FR" does not match "FR".
 */
fun isCountryInZone(isoCode: String): Boolean{
	val zones = countries.split(",")
	return zones.contains(isoCode)
}

/**
 * This write order must mirror the reads in Creator, since a parcel carries no field names.
 */
override fun writeToParcel(parcel: Parcel, flags: Int) {
	parcel.writeString(countries)
	parcel.writeString(description)
	parcel.writeString(id)
	// The Boolean is stored as an int, 1 or 0, and Creator turns it back with != 0.
	parcel.writeInt(if (infinity) 1 else 0)
	parcel.writeString(name)
}

override fun describeContents(): Int {
	return 0
}

class Creator : Parcelable.Creator<CatalogItem> {
	override fun createFromParcel(parcel: Parcel): CatalogItem {
		return CatalogItem(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readInt() != 0,
			parcel.readString()
		)
	}

	override fun newArray(size: Int): Array<CatalogItem?> {
		return arrayOfNulls(size)
	}
}

companion object {
	@JvmField
	val CREATOR: Parcelable.Creator<CatalogItem> = Creator()
}
}
