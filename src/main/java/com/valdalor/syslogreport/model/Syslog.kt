/*
 * Holds the mutable data for a parsed robot syslog report. A top-level Syslog record has a list of
 * Events plus aggregated Stats. Each Event can carry its own Stats, a Measure snapshot, motor stop
 * flags, motor identity info and nested subEvents. Stats groups per-motor GenericMotorStats, which
 * are filled step by step through their add and save methods, along with error counters and
 * signal, GSM and GPS summaries. The nested classes here do not extend the sealed class Syslog,
 * which only groups them.
 */
package com.valdalor.syslogreport.model

import kotlin.math.max

sealed class Syslog {
    data class Measure(
        var battery: Int = 0,
        var battery_current: Int? = null,
        var max_left_motor_temperature: Int = 0,
        var max_right_motor_temperature: Int = 0,
        var max_blade_motor_temperature: Int = 0,
        var max_left_driver_temperature: Int = 0,
        var max_right_driver_temperature: Int = 0,
        var max_blade_driver_temperature: Int = 0
    )

    data class MotorErrorsStats(
        var current_count: Int = 0,
        var t_motor_count: Int = 0,
        var t_driver_count: Int = 0,
        var rpm_stop_count: Int = 0,
        var watchdog_count: Int = 0,
        var failure_count: Int = 0,
        var bump_stop_count: Int = 0
    ) {
        /**
         * True when at least one of the seven counters is non-zero and false only when all are
         * zero; for example, a single watchdog_count of 1 makes it true.
         */
        val noStats get() = current_count != 0 || t_motor_count != 0 || t_driver_count != 0 || rpm_stop_count != 0 || watchdog_count != 0 || failure_count != 0 || bump_stop_count != 0
    }

    data class CanErrors(
        var can0_count: Int = 0,
        var can1_count: Int = 0
    )

    data class TempErrorsStats(
        var failed_charge_count: Int = 0,
        var lift_count: Int = 0,
        var tilt_count: Int = 0,
        var battery_hot_count: Int = 0,
        var battery_overvoltage_count: Int = 0,
        var blocked_on_wire_count: Int = 0,
        var high_grass_count: Int = 0,
        var can_errors : CanErrors = CanErrors()
    )

    data class BaseStats(
        var min: Int = 0,
        var max: Int = 0,
        var avg: Int = 0,
    )

    data class GsmStats(
        var dbm: BaseStats = BaseStats(),
        var connection: BaseStats = BaseStats(),
    )

    data class ReceiverStats(
        var min: Int = 0,
        var max: Int = 0,
        var max_avg: Int = 0,
    )

    data class SignalStats(
        var left_coil: ReceiverStats = ReceiverStats(),
        var right_coil: ReceiverStats = ReceiverStats(),
    )

    data class GenericErrorsStats(
        var total_error_count: Int = 0,
        var push_on_charge_count: Int = 0,
        var loop_count: Int = 0,
        var smart_arrow_count: Int = 0,
        var bump_count: Int = 0,
        var smart_bump_count: Int = 0,
        var wire_slip_count: Int = 0,
        var amico_device_count: Int = 0,
        var rtc_stopped_count: Int? = null,
        var rtc_restart_count: Int? = null,
        var no_grass_count: Int? = null,
        var chams_count: Int? = null,
        var no_signal_count: Int? = null,
    )

    data class GenericMotorStats(
        var errors: MotorErrorsStats = MotorErrorsStats(),
        var currentAvg: Int = -1,
        var maxMotorTemp: Int? = null,
        var maxDriverTemp: Int? = null
    ) {

        // currentAvg == -1 means no sample has been recorded yet
        fun addCurrentSample(current: Int) {
            if (currentAvg == -1) {
                currentAvg = current
            }else{
                // Each new sample gets half the weight, so this is a decaying average rather than
                // an arithmetic mean, and integer division truncates: samples 10, 20 and 30 give
                // 10, then 15, then 22.
                currentAvg = (currentAvg + current) /2
            }
        }

        fun saveMotorTemp(motoTemp: Int) {
            // A null maximum counts as 0, so the stored value never falls below 0; a first reading
            // of -5 stores 0.
            maxMotorTemp = max(motoTemp, maxMotorTemp?:0)
        }

        fun saveDriverTemp(drvTemp: Int) {
            // Uses the same null-as-0 rule as saveMotorTemp, but keeps its own maximum for the
            // driver.
            maxDriverTemp = max(drvTemp, maxDriverTemp?:0)
        }
    }

    /**
     * Motor slots stay null when a motor has no recorded data, while the generic and temperature
     * error counters always exist with zero defaults.
     */
    data class Stats(
        var left_blade: GenericMotorStats? = null,
        var right_blade: GenericMotorStats? = null,
        var middle_blade: GenericMotorStats? = null,
        var left_wheel: GenericMotorStats? = null,
        var right_wheel: GenericMotorStats? = null,
        var front_left_wheel: GenericMotorStats? = null,
        var front_right_wheel: GenericMotorStats? = null,
        var front_left_rotator: GenericMotorStats? = null,
        var front_right_rotator: GenericMotorStats? = null,
        var back_left_rotator: GenericMotorStats? = null,
        var back_right_rotator: GenericMotorStats? = null,
        var generic_errors: GenericErrorsStats = GenericErrorsStats(),
        var temp_error: TempErrorsStats = TempErrorsStats(),
        var signal: SignalStats? = null,
        var gsmStats: GsmStats? = null,
        var gpsStats: BaseStats? = null
    )

    /**
     * Each flag is a raw Byte and is null when no flag was given for that motor; only five motors
     * are covered, against the eleven motor slots in Stats.
     */
    data class MotorsStopFlags(
        val leftWheel: Byte? = null,
        val rightWheel: Byte? = null,
        val rightBlade: Byte? = null,
        val middleBlade: Byte? = null,
        val leftBlade: Byte? = null
    )

    /**
     * stats and measure are vars so they can be attached after construction, while codes, state,
     * message and stop flags are fixed at creation; subEvents lets events nest.
     */
    data class Event(
        var stats: Stats? = null,
        var measure: Measure? = null,
        val ntf_code: Int = 0,
        val state: Int = 0,
        var timestamp: Int = 0,
        var error: Boolean = false,
        var areaIndex: Int = 256,
        val message: String? = null,
        val motorsStopFlags: MotorsStopFlags? = null,
        var motorsInfo: List<MotorInfo>? = null,
        val subEvents: MutableList<Event> = mutableListOf()
    )

    data class MotorInfo(val index: Int = -1, var motor_code: Int = 0, var motor_serial: Long = 0)

    data class RobotCfg(
        var configFlags: Int = 0,
        var sensorsMask: Int = 0,
        var areaDimension: Int = 0,
        var nAreas: Int = 0,
        var grassSensorMax: Int = 0,
        var grassSensorMin: Int = 0,
        var grassSensorStep: Int = 0,
        var cycleLimit: Int = 0,
        var desiredSpeedMin: Int = 0,
        var desiredSpeedMax: Int = 0
    )

    data class DeviceInfo(
        val canId: Int,
        val serial: String,
        val revision: Int, val hwRevision: Int = 0
    ) {
        // hwRevision is left out of this text, so devices that differ only in hardware revision
        // print the same.
        override fun toString(): String {
            return "Device $canId - $revision - $serial"
        }
    }

    /**
     * Shares its name with the enclosing sealed class, so outside code refers to it as
     * Syslog.Syslog; its stats is never null and starts with empty counters.
     */
    data class Syslog(
        val events: MutableList<Event> = mutableListOf(),
        val stats: Stats = Stats(),
        var docVersion: Int? = null
    )
}
