package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolNotification
import java.lang.reflect.Field
import java.nio.ByteBuffer

/**
 * Syslog notifications of the robot (service 0x70), with the codes the SyslogNtfTable gives; AirMarker (82) and
 * BatteryState (83), which the table does not list, are assigned free codes here. Every record starts with its
 * timestamp.
 */
object Syslog {
    class Version() : ProtocolNotification(32) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var versionArg: Int = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Halt() : ProtocolNotification(33) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var messageArg: ByteBuffer = ByteBuffer.allocate(20)
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Datetime() : ProtocolNotification(34) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var datetimeArg: Int = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Measures() : ProtocolNotification(35) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var batteryArg: Int = 0
        @JvmField var left_motor_temperatureArg: Byte = 0
        @JvmField var right_motor_temperatureArg: Byte = 0
        @JvmField var blade_motor_temperatureArg: Byte = 0
        @JvmField var left_driver_temperatureArg: Byte = 0
        @JvmField var right_driver_temperatureArg: Byte = 0
        @JvmField var blade_driver_temperatureArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Shutdown() : ProtocolNotification(36) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Failure() : ProtocolNotification(37) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var error_codeArg: Int = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class State() : ProtocolNotification(38) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var state_codeArg: Byte = 0
        @JvmField var area_indexArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Start() : ProtocolNotification(39) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var area_indexArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class FailedCharge() : ProtocolNotification(40) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Rain() : ProtocolNotification(41) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var detectArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Schedule() : ProtocolNotification(42) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class AreaWorked() : ProtocolNotification(43) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var area_indexArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class AreaCompleted() : ProtocolNotification(44) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var complete_codeArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class UnBlock() : ProtocolNotification(45) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Errors() : ProtocolNotification(46) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class GsmInfo() : ProtocolNotification(47) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class SimInfo() : ProtocolNotification(48) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Connected() : ProtocolNotification(49) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class WheelError() : ProtocolNotification(50) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var lstop_flagsArg: Byte = 0
        @JvmField var rstop_flagsArg: Byte = 0
        @JvmField var stop_counterArg: Short = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Currents() : ProtocolNotification(51) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var left_motor_avgArg: Short = 0
        @JvmField var right_motor_avgArg: Short = 0
        @JvmField var blade_motor_avgArg: Short = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class BladeState() : ProtocolNotification(52) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class BladeRpm() : ProtocolNotification(53) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Tracefile() : ProtocolNotification(54) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var filenameArg: ByteBuffer = ByteBuffer.allocate(12)
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class NextStart() : ProtocolNotification(55) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class IoStats() : ProtocolNotification(56) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Lift() : ProtocolNotification(57) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Tilt() : ProtocolNotification(58) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class BumpOnStation() : ProtocolNotification(59) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Sensors() : ProtocolNotification(60) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class MapFileCreated() : ProtocolNotification(61) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class BusStats() : ProtocolNotification(62) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class MapFileOpened() : ProtocolNotification(63) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class MapFileError() : ProtocolNotification(64) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var filenameArg: ByteBuffer = ByteBuffer.allocate(12)
        @JvmField var error_codeArg: Int = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Signal() : ProtocolNotification(65) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var lrssi_minArg: Byte = 0
        @JvmField var lrssi_maxArg: Byte = 0
        @JvmField var rrssi_minArg: Byte = 0
        @JvmField var rrssi_maxArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class PartitionWork() : ProtocolNotification(66) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class StartPartition() : ProtocolNotification(67) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class StopPartition() : ProtocolNotification(68) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class SignalWatchdog() : ProtocolNotification(69) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class KeepOut() : ProtocolNotification(70) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class PositionError() : ProtocolNotification(71) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class RepeatedFailure() : ProtocolNotification(72) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var error_codeArg: Int = 0
        @JvmField var countArg: Int = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class MotorSerial() : ProtocolNotification(73) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var indexArg: Int = 0
        @JvmField var serialArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class MotorCode() : ProtocolNotification(74) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var indexArg: Int = 0
        @JvmField var codeArg: Short = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class CompassError() : ProtocolNotification(75) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class RapidReturn() : ProtocolNotification(76) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class BladeError() : ProtocolNotification(77) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var indexArg: Byte = 0
        @JvmField var stop_flagsArg: Byte = 0
        @JvmField var stop_counterArg: Short = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Stop() : ProtocolNotification(78) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class SmartRecharge() : ProtocolNotification(79) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class HighGrassError() : ProtocolNotification(80) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var indexArg: Byte = 0
        @JvmField var stop_counterArg: Short = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Loop() : ProtocolNotification(81) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class AirMarker() : ProtocolNotification(82) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class BatteryState() : ProtocolNotification(83) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var stateArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class RotationSlip() : ProtocolNotification(89) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class BlockedOnWire() : ProtocolNotification(105) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class BatteryHot() : ProtocolNotification(108) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class BleTag() : ProtocolNotification(111) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var btAddressArg: ByteBuffer = ByteBuffer.allocate(6)
        @JvmField var latitudeArg: Int = 0
        @JvmField var longitudeArg: Int = 0
        @JvmField var rssiArg: Byte = 0
        @JvmField var batteryLevelAvg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
        // batteryLevelAvg is part of the record although its name does not end in Arg
        override fun accept(field: Field) = true
    }
    class PushOnCharge() : ProtocolNotification(115) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class GpsFix() : ProtocolNotification(116) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var fixCount: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
        // fixCount is part of the record although its name does not end in Arg
        override fun accept(field: Field) = true
    }
    class Path() : ProtocolNotification(119) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class PathAbort() : ProtocolNotification(120) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class CurrentBump() : ProtocolNotification(121) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class WorkUntil() : ProtocolNotification(122) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class ChargeUntil() : ProtocolNotification(123) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class GsmCarrier() : ProtocolNotification(124) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var carrierArg: Byte = 0
        @JvmField var dbmArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class WireMarker() : ProtocolNotification(125) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Navigator() : ProtocolNotification(126) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var stateArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class BatteryVoltage() : ProtocolNotification(127) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var batteryArg: Short = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Bump() : ProtocolNotification(-127) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class StopPressed() : ProtocolNotification(-126) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class ManualMode() : ProtocolNotification(-122) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Keyboard() : ProtocolNotification(-121) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var keyArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class BackendCommand() : ProtocolNotification(-120) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var commandArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Motor() : ProtocolNotification(-116) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var indexArg: Byte = 0
        @JvmField var currentAvgArg: Short = 0
        @JvmField var motorTemperatureArg: Int = 0
        @JvmField var driverTemperatureArg: Int = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class NoGrass() : ProtocolNotification(-41) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class BatteryRechargeReport() : ProtocolNotification(-39) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class BatteryCurrent() : ProtocolNotification(-21) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var current_avgArg: Short = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Chasm() : ProtocolNotification(-20) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class WorkFinished() : ProtocolNotification(-19) {
        @JvmField var timestampArg: Long = 0L
        @JvmField var finishCodeArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class RtcStopped() : ProtocolNotification(-4) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class RtcRestarted() : ProtocolNotification(-3) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class PowerOn() : ProtocolNotification(-2) {
        @JvmField var timestampArg: Long = 0L
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
}
