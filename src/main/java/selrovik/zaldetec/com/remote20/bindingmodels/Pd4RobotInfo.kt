/*
 * Holds a robot's identity, activation dates and usage statistics for display. The three companion
 * factories each build one from a MowerFb and a factory/statistics record pair, and they accept
 * different record layouts. Each factory copies the same fields and turns every null into 0 or an
 * empty string. Dates and minute counts stay raw until an instance method formats them, and dates
 * go through robotDateToString.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.Factory
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.Statistics

import it.valsavik.ambrogiolibrary.robots.DeviceInfo

import java.text.DateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The default values are placeholders for data that has not been read. The factories always set
 * modeltype to an empty string instead of the placeholder.
 */
data class Pd4RobotInfo(
    val modeltype: String = " ----- ",
    val revision: Int = 0,
    val autocheck: Int = 0,
    val serial: String = " ----- ",
    val btaddr: String = " ----- ",
    val activation: Int = 0,
    val firstCharge: Int = 0,
    val lastWorkingTime: Short = 0,
    val totalWorkingTime: Int = 0,
    val totalWorkingCycles: Int = 0,
    val devices: List<DeviceInfo> = emptyList()
) {

    companion object {
        /**
         * The serial comes only from the mower's board serial, with no fallback to the factory
         * record.
         */
        fun createFromPdb3(
            mower: MowerFb,
            factory: Factory.FactoryV3,
            stats: Statistics.StatisticsMiscV3,
            devices: List<DeviceInfo>
        ) =
            Pd4RobotInfo(
                modeltype = "",
                revision = mower.revision,
                autocheck = factory.validation_dateArg ?: 0,
                serial = mower.boardserial ?: "",
                btaddr = mower.btAddress ?: "",
                activation = factory.activation_dateArg ?: 0,
                firstCharge = stats.first_charge_dateArg ?: 0,
                lastWorkingTime = stats.last_worked_minutesArg ?: 0,
                totalWorkingTime = stats.total_worked_minutesArg ?: 0,
                totalWorkingCycles = stats.charge_countArg ?: 0,
                devices = devices
            )

        /**
         * If the mower's board serial is null or empty, the serial falls back to the factory
         * record's serial buffer, decoded by asText.
         */
        fun createFromPdb4(
            mower: MowerFb,
            factory: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Factory.FactoryV4,
            stats: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Statistics.StatisticsMisc,
            devices: List<DeviceInfo>
        ) =
            Pd4RobotInfo(
                modeltype = "",
                revision = mower.revision,
                autocheck = factory.validation_dateArg ?: 0,
                serial = (if (mower.boardserial.isNullOrEmpty()) factory.robot_serialArg.asText() else mower.boardserial) ?: "",
                btaddr = mower.btAddress ?: "",
                activation = factory.activation_dateArg ?: 0,
                firstCharge = stats.first_charge_dateArg ?: 0,
                lastWorkingTime = stats.last_worked_minutesArg ?: 0,
                totalWorkingTime = stats.total_worked_minutesArg ?: 0,
                totalWorkingCycles = stats.charge_countArg ?: 0,
                devices = devices
            )

        /**
         * This uses the same mapping as createFromPdb4, with the pdb5 factory and statistics
         * types.
         */
        fun createFromPdb5(
            mower: MowerFb,
            factory: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Factory,
            stats: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Statistics.StatisticsMisc,
            devices: List<DeviceInfo>
        ) =
            Pd4RobotInfo(
                modeltype = "",
                revision = mower.revision,
                autocheck = factory.validation_dateArg ?: 0,
                serial = (if (mower.boardserial.isNullOrEmpty()) factory.robot_serialArg.asText() else mower.boardserial) ?: "",
                btaddr = mower.btAddress ?: "",
                activation = factory.activation_dateArg ?: 0,
                firstCharge = stats.first_charge_dateArg ?: 0,
                lastWorkingTime = stats.last_worked_minutesArg ?: 0,
                totalWorkingTime = stats.total_worked_minutesArg ?: 0,
                totalWorkingCycles = stats.charge_countArg ?: 0,
                devices = devices
            )

        /**
         * A raw value of 0 means the date was never set, so it yields a placeholder instead of the
         * base date.
         */
        fun robotDateToString(robotDate: Int): String {
            if (robotDate == 0)
                return "--/--/----"

            // Robot dates are seconds since 2000-01-01
            val calendar = GregorianCalendar(2000, 0, 1)
            // GregorianCalendar uses the default time zone, so delta is the base day's local
            // midnight in epoch seconds. For example, a robotDate of 86400 formats as the
            // following day.
            val delta = calendar.time.time / 1000
            val locale = Locale.getDefault()
            val timezone = TimeZone.getDefault()
            val format = DateFormat.getDateInstance(DateFormat.MEDIUM, locale)

            // Because delta is a Long, the sum does not overflow before it is multiplied by 1000.
            // When the instant falls in daylight time, the zone's DST offset is subtracted before
            // formatting.
            calendar.time = Date((delta + robotDate) * 1000).also {
                if (timezone.inDaylightTime(it))
                    it.time -= timezone.dstSavings.toLong()
            }

            return format.format(calendar.time)
        }
    }

    /**
     * The value is in minutes, so 135 gives "2h 15m".
     */
    fun workingTimeToString(): String {
        val hours = lastWorkingTime.div(60)
        val minutes = lastWorkingTime.rem(60)
        return "${hours}h ${minutes}m"
    }

    /**
     * For 1500 minutes this gives days 1, hours (1500-1440)/60 = 1 and minutes 0, so "1d 1h 0m".
     * Below 1440 minutes the day part is left out.
     */
    fun totalWorkingTimeToString(): String {
        val days = totalWorkingTime / 1440
        val hours = (totalWorkingTime - days * 24 * 60) / 60
        val minutes = totalWorkingTime.rem(60)
        return if (days != 0) {
            "${days}d ${hours}h ${minutes}m"
        } else {
            "${hours}h ${minutes}m"
        }
    }

    fun totalWorkingCyclesToString() = "$totalWorkingCycles"

    /**
     * All three date getters format their raw field through robotDateToString.
     */
    fun activationDate() = robotDateToString(activation)

    fun autocheckDate() = robotDateToString(autocheck)

    fun firstChargeDate() = robotDateToString(firstCharge)
}
