/*
 * Holds one mower's identity, software revision, motors, attached devices, battery type and three
 * optional usage counters, read from JSON through a generated Moshi adapter and passed between
 * Android components as a Parcel. writeToParcel and CREATOR.createFromParcel must mirror each
 * other field for field: first the ints and strings, then each list as a count followed by each
 * element's own parcel form, then the battery type, then each nullable counter. A change to the
 * order on one side must be made on the other, or every later read is shifted.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true, generator = "kotlin")
data class MowerInfo (
    @Json(name = "programId")
    val programId : Int = 0,
    @Json(name = "serial")
    val serial: String = "",
    @Json(name = "bt_address")
    val bt_address: String = "",
    @Json(name = "sw")
    val revision: Int = 0,
    @Json(name = "motors")
    val motors: List<MotorInfo> = listOf(),
    @Json(name = "slaves")
    val devices: List<Device> = listOf(),
    @Json(name = "batteryType")
    var batteryType : String = "",
    @Json(name = "totalWorkingTime")
    val total_working_time: Long? = null,
    @Json(name = "totalChargeCycles")
    val total_charge_cycles : Int? = null,
    @Json(name = "firstCharge")
    val first_charge : Long? = null,
) : BaseData(), Parcelable {
    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(programId)
        dest.writeString(serial)
        dest.writeString(bt_address)
        dest.writeInt(revision)
        // The size goes before the elements so the reader knows how many to read back; an empty
        // list writes only 0.
        dest.writeInt(motors.size)
        for (m in motors)
            m.writeToParcel(dest, flags)
        dest.writeInt(devices.size)
        for (d in devices)
            d.writeToParcel(dest, flags)
        dest.writeString(batteryType)
        // Each nullable counter is written as a presence flag, then the value only when the flag
        // is 1. For example, 12 cycles writes 1 then 12, and null writes just 0.
        if (total_working_time == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(total_working_time)
        }
        if (total_charge_cycles == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(total_charge_cycles)
        }
        if (first_charge == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(first_charge)
        }
    }

    companion object CREATOR : Parcelable.Creator<MowerInfo> {
        override fun createFromParcel(parcel: Parcel): MowerInfo {
            val pid = parcel.readInt()
            val status = parcel.readString()!!
            val bta = parcel.readString()!!
            val sw = parcel.readInt()
            var sz = parcel.readInt()
            // Reads follow the exact write order.
            val m = ArrayList<MotorInfo>(sz)
            for (i in 0 until sz)
                m.add(MotorInfo.createFromParcel(parcel))
            sz = parcel.readInt()
            val s = ArrayList<Device>(sz)
            for (i in 0 until sz)
                s.add(Device.createFromParcel(parcel))
            val bt = parcel.readString()!!
            val sw15HoursFlag = parcel.readInt()
            // A nonzero flag means a value follows; zero leaves the field null and reads nothing
            // more.
            val twt : Long? = if (sw15HoursFlag != 0)
                parcel.readLong()
            else
                null
            val sw15CycleFlag = parcel.readInt()
            val tcc : Int? = if (sw15CycleFlag != 0)
                parcel.readInt()
            else
                null
            val sw15ParkingFlag = parcel.readInt()
            val fc : Long? = if (sw15ParkingFlag != 0)
                parcel.readLong()
            else
                null
            // Arguments are positional in constructor order, so bt becomes batteryType and twt,
            // tcc and fc become the three counters.
            return MowerInfo(pid, status, bta, sw, m, s, bt, twt, tcc, fc)
        }

        override fun newArray(size: Int): Array<MowerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
