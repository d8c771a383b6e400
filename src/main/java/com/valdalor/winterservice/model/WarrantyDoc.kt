/*
 * Holds one warranty report's counters, serial, device list and optional autocheck data, formats
 * some fields for display, and writes itself into an Android Parcel. The Parcel constructor reads
 * fields in the same order that writeToParcel writes them. The device list travels as a count
 * followed by each device, so changing the order on one side shifts every later field.
 */
package com.valdalor.winterservice.model

import android.os.Parcel
import android.os.Parcelable
import com.valdalor.autocheckdefinitions.AutocheckData
import com.zaldetec.valdalor.commons.secondsToString

data class WarrantyDoc(
    val total_working_time: Long = 0,
    val total_charge_cycles : Int = 0,
    val first_charge: Long = 0,
    val mower_serial: String = "",
    val report_datetime: String = "",
    val revision: Int = 0,
    val notes: String? = null,
    val devices: List<Device> = listOf(),
    val autocheck: AutocheckData? = null,
    val debug: Boolean = false
) : Parcelable
{

    fun totalWorkingTime(): String
    {
        if(total_working_time == 0L)
            return "00:00"
        else
        {
            // The value is split as minutes into hours and remainder: 125 gives 2 and 5, formatted
            // "2:05". Hours are not padded, so 5 gives "0:05".
            val hours = total_working_time / 60
            val minutes = total_working_time - hours * 60

            return String.format("%d:%02d", hours, minutes)
        }
    }

    fun totalChargeCycles(): String
    {
        return total_charge_cycles.toString()
    }

    fun firstCharge() : String
    {
        if(first_charge == 0L)
            return "---- ---- ----"
        else
            return first_charge.toInt().secondsToString()
    }

    fun swRevision(): String
    {
        return "r$revision"
    }

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        mutableListOf<Device>().apply {
            // The count written just before the devices tells how many Device records to rebuild
            // in sequence.
            repeat(parcel.readInt()) {
                add(Device.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readParcelable(WarrantyDoc::class.java.classLoader),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeLong(total_working_time)
        parcel.writeInt(total_charge_cycles)
        parcel.writeLong(first_charge)
        parcel.writeString(mower_serial)
        parcel.writeString(report_datetime)
        parcel.writeInt(revision)
        parcel.writeString(notes)
        // The size must come before the devices because the constructor needs it to know how many
        // Device records to read back.
        parcel.writeInt(devices.size)
        devices.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(autocheck, flags)
        parcel.writeInt(if(debug) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


    // The Parcelable framework looks up the companion named CREATOR to rebuild instances and
    // arrays.
    companion object CREATOR : Parcelable.Creator<WarrantyDoc> {
        override fun createFromParcel(parcel: Parcel): WarrantyDoc {
            return WarrantyDoc(parcel)
        }

        override fun newArray(size: Int): Array<WarrantyDoc?> {
            return arrayOfNulls(size)
        }
    }
}
