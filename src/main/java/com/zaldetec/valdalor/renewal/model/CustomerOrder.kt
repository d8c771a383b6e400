/*
 * Records an order of one catalog item, with its operator, ISO 8601 timestamp string, user country
 * and vouchers. It is parcelled by writing CatalogItem's own layout inline, then three strings,
 * then a voucher count followed by each voucher. The Creator must read these in exactly that
 * order. The timestamp helpers hand parsing to shared conversion functions.
 */
package com.zaldetec.valdalor.renewal.model

import android.os.Parcel
import android.os.Parcelable
import com.zaldetec.valdalor.commons.convertDateFromISO8601
import com.zaldetec.valdalor.commons.convertDateTimeMillisecondsFromISO8601
import kotlinx.parcelize.parcelableCreator

data class CustomerOrder(val item: CatalogItem,
				   val operator: String,
				   val timestamp: String,
				   val userCountry: String,
				   val vouchers: List<VoucherItem>): Parcelable{

fun getTimestampMillis(): Long{
	return timestamp.convertDateTimeMillisecondsFromISO8601()
}

/**
 * Counts vouchers whose used value differs from VOUCHER_STATUS_USED, so any other status value
 * counts as unused.
 */
fun getUnusedVouchers(): Int{
	return vouchers.count { it.used != VOUCHER_STATUS_USED }
}

fun timestampToString(): String{
	// Returns an empty string when the conversion gives null.
	return timestamp.convertDateFromISO8601() ?: ""
}

override fun writeToParcel(parcel: Parcel, flags: Int) {
	// The item goes in without any marker, which is why Creator must call CatalogItem.CREATOR
	// first.
	item.writeToParcel(parcel, flags)
	parcel.writeString(operator)
	parcel.writeString(timestamp)
	parcel.writeString(userCountry)
	// The size prefix tells Creator how many voucher entries to read.
	parcel.writeInt( vouchers.size )
	for(item in vouchers) {
		item.writeToParcel(parcel, flags)
	}
}

override fun describeContents(): Int {
	return 0
}

class Creator : Parcelable.Creator<CustomerOrder> {
	override fun createFromParcel(parcel: Parcel): CustomerOrder {
		val item = CatalogItem.CREATOR.createFromParcel(parcel)
		val operator = parcel.readString()
		val timestamp = parcel.readString()
		val userCountry = parcel.readString()
		// Vouchers are written as a count followed by each item
		val count = parcel.readInt()
		val vouchers = ArrayList<VoucherItem>(count)
		for (i in 0 until count) {
			vouchers.add(parcelableCreator<VoucherItem>().createFromParcel(parcel))
		}
		return CustomerOrder(item, operator, timestamp, userCountry, vouchers)
	}

	override fun newArray(size: Int): Array<CustomerOrder?> {
		return arrayOfNulls(size)
	}
}

companion object {
	@JvmField
	val CREATOR: Parcelable.Creator<CustomerOrder> = Creator()
}

}
