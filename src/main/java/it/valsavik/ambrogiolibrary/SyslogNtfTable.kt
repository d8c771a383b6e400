/*
 * Turns a notification code and its raw payload into a typed syslog notification object for one
 * service. service() reports the service byte this table covers. lookForNotification picks the
 * type that matches the code and hands it the payload unchanged. The table keeps no state, so
 * lookups are independent and can be repeated in any order.
 */
package it.valsavik.ambrogiolibrary

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Syslog
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.SyslogServer

/**
 * Has no fields, so one instance can serve any number of lookups.
 */
class SyslogNtfTable: NotificationRepository.NotificationTable {
    /**
     * Returns the constant 0x70 on every call, which marks the service whose notification codes
     * this table decodes.
     */
    override fun service(): Byte = 0x70

    /**
     * Pure dispatch with no checks on the payload. Each listed code maps to exactly one type; for
     * example, code 6 builds SyslogServer.StartOfFile(payload). Any other code returns null
     * instead of throwing, so callers must treat null as an unknown notification.
     */
    override fun lookForNotification(notificationCode: Byte, payload: ByteArray): ProtocolObj.ProtocolNotification? {
        // Branches are not in numeric order. A when tests them top to bottom, but since every code
        // appears only once, reordering them does not change the result.
        return when (notificationCode) {
            // Codes 6 to 8 build SyslogServer types, and every later branch builds a Syslog type.
            6.toByte() -> SyslogServer.StartOfFile(payload)
            7.toByte() -> SyslogServer.EndOfStream(payload)
            8.toByte() -> SyslogServer.FilesystemError(payload)
            // Syslog codes start at 32. Anything below 32 other than 6, 7 and 8 reaches else, and
            // so do the gaps between listed codes, such as 82 to 88.
            32.toByte() -> Syslog.Version(payload)
            34.toByte() -> Syslog.Datetime(payload)
            35.toByte() -> Syslog.Measures(payload)
            36.toByte() -> Syslog.Shutdown(payload)
            33.toByte() -> Syslog.Halt(payload)
            38.toByte() -> Syslog.State(payload)
            37.toByte() -> Syslog.Failure(payload)
            40.toByte() -> Syslog.FailedCharge(payload)
            39.toByte() -> Syslog.Start(payload)
            41.toByte() -> Syslog.Rain(payload)
            42.toByte() -> Syslog.Schedule(payload)
            43.toByte() -> Syslog.AreaWorked(payload)
            44.toByte() -> Syslog.AreaCompleted(payload)
            45.toByte() -> Syslog.UnBlock(payload)
            46.toByte() -> Syslog.Errors(payload)
            47.toByte() -> Syslog.GsmInfo(payload)
            48.toByte() -> Syslog.SimInfo(payload)
            49.toByte() -> Syslog.Connected(payload)
            50.toByte() -> Syslog.WheelError(payload)
            51.toByte() -> Syslog.Currents(payload)
            52.toByte() -> Syslog.BladeState(payload)
            53.toByte() -> Syslog.BladeRpm(payload)
            54.toByte() -> Syslog.Tracefile(payload)
            55.toByte() -> Syslog.NextStart(payload)
            56.toByte() -> Syslog.IoStats(payload)
            62.toByte() -> Syslog.BusStats(payload)
            57.toByte() -> Syslog.Lift(payload)
            58.toByte() -> Syslog.Tilt(payload)
            59.toByte() -> Syslog.BumpOnStation(payload)
            60.toByte() -> Syslog.Sensors(payload)
            61.toByte() -> Syslog.MapFileCreated(payload)
            64.toByte() -> Syslog.MapFileError(payload)
            63.toByte() -> Syslog.MapFileOpened(payload)
            65.toByte() -> Syslog.Signal(payload)
            66.toByte() -> Syslog.PartitionWork(payload)
            67.toByte() -> Syslog.StartPartition(payload)
            68.toByte() -> Syslog.StopPartition(payload)
            69.toByte() -> Syslog.SignalWatchdog(payload)
            71.toByte() -> Syslog.PositionError(payload)
            70.toByte() -> Syslog.KeepOut(payload)
            72.toByte() -> Syslog.RepeatedFailure(payload)
            73.toByte() -> Syslog.MotorSerial(payload)
            74.toByte() -> Syslog.MotorCode(payload)
            75.toByte() -> Syslog.CompassError(payload)
            76.toByte() -> Syslog.RapidReturn(payload)
            77.toByte() -> Syslog.BladeError(payload)
            78.toByte() -> Syslog.Stop(payload)
            79.toByte() -> Syslog.SmartRecharge(payload)
            80.toByte() -> Syslog.HighGrassError(payload)
            // From here the higher positive codes are mixed in without order. A byte that is not
            // listed, such as 100, still ends in else and gives null.
            111.toByte() -> Syslog.BleTag(payload)
            122.toByte() -> Syslog.WorkUntil(payload)
            123.toByte() -> Syslog.ChargeUntil(payload)
            108.toByte() -> Syslog.BatteryHot(payload)
            89.toByte() -> Syslog.RotationSlip(payload)
            105.toByte() -> Syslog.BlockedOnWire(payload)
            115.toByte() -> Syslog.PushOnCharge(payload)
            81.toByte() -> Syslog.Loop(payload)
            // Negative literals appear from the next branch on because Kotlin's Byte is signed. A
            // notification byte with unsigned value 129 arrives as -127 and must be matched in
            // that form.
            126.toByte() -> Syslog.Navigator(payload)
            (-127).toByte() -> Syslog.Bump(payload)
            121.toByte() -> Syslog.CurrentBump(payload)
            125.toByte() -> Syslog.WireMarker(payload)
            (-126).toByte() -> Syslog.StopPressed(payload)
            119.toByte() -> Syslog.Path(payload)
            120.toByte() -> Syslog.PathAbort(payload)
            124.toByte() -> Syslog.GsmCarrier(payload)
            116.toByte() -> Syslog.GpsFix(payload)
            (-20).toByte() -> Syslog.Chasm(payload)
            (-41).toByte() -> Syslog.NoGrass(payload)
            (-19).toByte() -> Syslog.WorkFinished(payload)
            (-4).toByte() -> Syslog.RtcStopped(payload)
            (-3).toByte() -> Syslog.RtcRestarted(payload)
            (-2).toByte() -> Syslog.PowerOn(payload)
            (-21).toByte() -> Syslog.BatteryCurrent(payload)
            (-39).toByte() -> Syslog.BatteryRechargeReport(payload)
            (-122).toByte() -> Syslog.ManualMode(payload)
            (-121).toByte() -> Syslog.Keyboard(payload)
            (-120).toByte() -> Syslog.BackendCommand(payload)
            // 127 is the largest positive Byte, so it keeps its plain form, unlike the
            // negative-coded entries around it.
            127.toByte() -> Syslog.BatteryVoltage(payload)
            (-116).toByte() -> Syslog.Motor(payload)
            else -> null
        }
    }
}
