/*
 * Holds a mower's identity and usage counters as one immutable value, and turns those numbers into
 * display text. The companion's createFromPdb3, createFromPdb4 and createFromPdb5 factories copy
 * fields from the matching Factory and Statistics structures, replacing each null argument with 0.
 * The instance formatters then render the numbers: minute counts become hour and day strings, and
 * the date fields go through robotDateToString, which reads them as seconds counted from the start
 * of 2000. The " ----- " defaults appear only when the class is built directly, since every
 * factory passes modeltype, serial and btaddr explicitly, with modeltype always empty.
 */
package com.valdalor.mowercontrollerlibrary.mower.model

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.Factory
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.Statistics
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import java.text.DateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * Describes robot (manufacturer) information.
 */
data class Pd4RobotInfo(
    val modeltype: String = " ----- ",    //!< Mower Model Type
    val revision: Int = 0,                //!< Mower Board PCB revision code.
    val autocheck: Int = 0,            //!< Robot validation date. 0 if not available.
    val serial: String = " ----- ",      //!< Robot serial number.
    val btaddr: String = " ----- ",

    val activation: Int = 0,                 //!< Robot activation date. 0 if not available.
    val firstCharge: Int = 0,                //!< Robot first charge date. 0 if not available.
    val lastWorkingTime: Short = 0,          //!< Robot last-working time [Min]
    val totalWorkingTime: Int = 0,           //!< Robot total working time [Min]
    val totalWorkingCycles: Int = 0,         //!< Robot total working cycles

    val devices: List<DeviceInfo> = emptyList()

) {

    /**
     * Splits lastWorkingTime into whole hours and leftover minutes with integer division, so 125
     * gives "2h 5m"; no day part is produced even above 24 hours.
     */
    fun workingTimeToString() : String {
        val minutes = this.lastWorkingTime
        var time_str = ""

        time_str += "${minutes/60}h "
        time_str += "${minutes%60}m"

        return time_str
    }

    /**
     * Breaks totalWorkingTime into days, hours and minutes, and leaves the day part out when it is
     * zero. For 1500 minutes: days 1, hours (1500-1440)/60 = 1, minutes 1500%60 = 0, giving "1d 1h
     * 0m".
     */
    fun totalWorkingTimeToString() : String {
        val minutes = this.totalWorkingTime
        var time_str = ""

        val days = minutes/(24*60)
        val hrs = (minutes-days*24*60)/60
        val mins = minutes%60
        if (days != 0) time_str += "${days}d "
        time_str += "${hrs}h "
        time_str += "${mins}m"

        return time_str
    }

    fun totalWorkingCyclesToString() : String {
        return "${this.totalWorkingCycles}"
    }

    /**
     * All three date accessors delegate to robotDateToString, so a stored 0 shows as the dashed
     * placeholder rather than as the reference date.
     */
    fun activationDate(): String {
        return robotDateToString(activation)
    }

    fun autocheckDate(): String {
        return robotDateToString(autocheck)
    }

    fun firstChargeDate(): String {
        return robotDateToString(firstCharge)
    }

    companion object {

        /**
         * Treats date as seconds elapsed since midnight of 1 January 2000 in the default time
         * zone; month argument 0 is January. It formats the result as a medium-length date in the
         * default locale, so 86400 lands on 2 January 2000. When the resulting instant falls in
         * daylight saving time, the zone's DST offset is subtracted before formatting.
         */
        fun robotDateToString(date: Int) : String {
            // The field comments define 0 as "not available", so the placeholder is returned
            // before any calendar work.
            if (date == 0x00000000) return "--/--/----"

            var calendar = GregorianCalendar(2000,0,1)
            // Seconds of January 1, 2000 00:00 in the default time zone
            val timeRef: Long = calendar.getTimeInMillis() / 1000

            val locale = Locale.getDefault()
            val zone = TimeZone.getDefault()
            val dateTimeFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale)

            val timeInMillis: Long = (timeRef + date) * 1000
            // Considering the DST
            val actualDate = Date(timeInMillis)
            if (zone.inDaylightTime(actualDate)) {
                calendar.setTimeInMillis(timeInMillis - zone.dstSavings)
            } else {
                calendar.setTimeInMillis(timeInMillis)
            }

            return dateTimeFormat.format(calendar.getTime())
        }

        /**
         * Builds the model from version 3 structures, with each nullable Arg defaulting to 0. The
         * serial comes only from mowerBoardSerial, with no fallback to the factory data.
         */
        fun createFromPdb3(
            mowerBtAddress: String,
            mowerRevision: Int,
            mowerBoardSerial: String,
            factory: Factory.FactoryV3,
            stats: Statistics.StatisticsMiscV3,
            devices: List<DeviceInfo>
        ): Pd4RobotInfo {
            return Pd4RobotInfo(
                modeltype = "",
                revision = mowerRevision, autocheck = factory.validation_dateArg ?: 0,
                serial = mowerBoardSerial, btaddr = mowerBtAddress,
                activation = factory.activation_dateArg ?: 0,
                firstCharge = stats.first_charge_dateArg ?: 0,
                lastWorkingTime = stats.last_worked_minutesArg ?: 0,
                totalWorkingTime = stats.total_worked_minutesArg ?: 0,
                totalWorkingCycles = stats.charge_countArg ?: 0,
                devices = devices
            )
        }

        /**
         * Same mapping as createFromPdb3 for version 4 structures, except that an empty
         * mowerBoardSerial is replaced by the factory's robot_serialArg buffer, read through
         * asText so NUL padding is dropped.
         */
        fun createFromPdb4(
            mowerBtAddress: String,
            mowerRevision: Int,
            mowerBoardSerial: String,
            factory: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Factory.FactoryV4,
            stats: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Statistics.StatisticsMisc,
            devices: List<DeviceInfo>
        ): Pd4RobotInfo {
            return Pd4RobotInfo(
                modeltype = "",
                revision = mowerRevision, autocheck = factory.validation_dateArg ?: 0,
                serial = if (mowerBoardSerial.isEmpty()) factory.robot_serialArg.asText() else mowerBoardSerial, btaddr = mowerBtAddress,
                activation = factory.activation_dateArg ?: 0,
                firstCharge = stats.first_charge_dateArg ?: 0,
                lastWorkingTime = stats.last_worked_minutesArg ?: 0,
                totalWorkingTime = stats.total_worked_minutesArg ?: 0,
                totalWorkingCycles = stats.charge_countArg ?: 0,
                devices = devices
            )
        }

        /**
         * Version 5 counterpart of createFromPdb4, with the same serial fallback and the same 0
         * defaults.
         */
        fun createFromPdb5(
            mowerBtAddress: String,
            mowerRevision: Int,
            mowerBoardSerial: String,
            factory: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Factory,
            stats: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Statistics.StatisticsMisc,
            devices: List<DeviceInfo>
        ): Pd4RobotInfo {
            return Pd4RobotInfo(
                modeltype = "",
                revision = mowerRevision, autocheck = factory.validation_dateArg ?: 0,
                serial = if (mowerBoardSerial.isEmpty()) factory.robot_serialArg.asText() else mowerBoardSerial, btaddr = mowerBtAddress,
                activation = factory.activation_dateArg ?: 0,
                firstCharge = stats.first_charge_dateArg ?: 0,
                lastWorkingTime = stats.last_worked_minutesArg ?: 0,
                totalWorkingTime = stats.total_worked_minutesArg ?: 0,
                totalWorkingCycles = stats.charge_countArg ?: 0,
                devices = devices
            )
        }
    }
}
