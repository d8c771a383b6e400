package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolArray
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolCommand
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolNotification
import java.lang.reflect.Field
import java.nio.ByteBuffer

/**
 * Backend service (0x71) of the robot4000 v3 protocol, version v5. Notification codes are the ones the
 * notification tables of the controllers give. Command codes are assigned here (nothing in the project gives them):
 * the same code for the same command in every version, and no code that another robot4000 command (Pdb, Filesystem,
 * MapFile, programmer, syslog server) or the am4000 boot, bridge and serial slave commands use.
 */
object Backend {
    class Login(@JvmField var passwordArg: Short = 0) : ProtocolCommand(0x01) {
        @JvmField var resultRep: Byte = 0
    }
    class SetDatetime(@JvmField var yearArg: Byte = 0, @JvmField var monthArg: Byte = 0, @JvmField var dayArg: Byte = 0, @JvmField var hourArg: Byte = 0, @JvmField var minuteArg: Byte = 0, @JvmField var secondArg: Byte = 0) : ProtocolCommand(0x02) {
        @JvmField var okRep: Byte = 0
    }
    class GetDatetime() : ProtocolCommand(0x03) {
        @JvmField var yearRep: Byte = 0
        @JvmField var monthRep: Byte = 0
        @JvmField var dayRep: Byte = 0
        @JvmField var hourRep: Byte = 0
        @JvmField var minuteRep: Byte = 0
        @JvmField var secondRep: Byte = 0
    }
    class Chargeuntil(@JvmField var dayArg: Byte = 0, @JvmField var hourArg: Byte = 0, @JvmField var minuteArg: Byte = 0) : ProtocolCommand(0x04) {
        @JvmField var okRep: Byte = 0
    }
    class Workuntil(@JvmField var areaArg: Byte = 0, @JvmField var hourArg: Byte = 0, @JvmField var minuteArg: Byte = 0) : ProtocolCommand(0x05) {
        @JvmField var okRep: Byte = 0
    }
    class Play() : ProtocolCommand(0x06) {
        @JvmField var okRep: Byte = 0
    }
    class Resume() : ProtocolCommand(0x07) {
        @JvmField var okRep: Byte = 0
    }
    class Pause() : ProtocolCommand(0x08) {
        @JvmField var okRep: Byte = 0
    }
    class Home() : ProtocolCommand(0x09) {
        @JvmField var okRep: Byte = 0
    }
    class Spiral() : ProtocolCommand(0x0A) {
        @JvmField var okRep: Byte = 0
    }
    class Closedarea(@JvmField var hourArg: Byte = 0, @JvmField var minuteArg: Byte = 0) : ProtocolCommand(0x0B) {
        @JvmField var okRep: Byte = 0
    }
    class Turn(@JvmField var directionArg: Byte = 0) : ProtocolCommand(0x0C) {
        @JvmField var okRep: Byte = 0
    }
    class Shutdown() : ProtocolCommand(0x0D) {
        @JvmField var okRep: Byte = 0
    }
    class SetProfile(@JvmField var profileArg: Byte = 0) : ProtocolCommand(0x0E) {
        @JvmField var okRep: Byte = 0
    }
    class Addclient(@JvmField var clientArg: ByteBuffer = ByteBuffer.allocate(32)) : ProtocolCommand(0x0F) {
        @JvmField var status_codeRep: Byte = 0
        @JvmField var robot_keyRep: ByteBuffer = ByteBuffer.allocate(32)
    }
    class Removeclient(@JvmField var clientArg: ByteBuffer = ByteBuffer.allocate(32)) : ProtocolCommand(0x10) {
        @JvmField var status_codeRep: Byte = 0
    }
    class Listclients() : ProtocolCommand(0x11) {
        @JvmField var okRep: Byte = 0
    }
    class ResetSettings() : ProtocolCommand(0x12) {
        @JvmField var okRep: Byte = 0
    }
    class ResetGps() : ProtocolCommand(0x13) {
        @JvmField var okRep: Byte = 0
    }
    class ResetTilt() : ProtocolCommand(0x14) {
        @JvmField var okRep: Byte = 0
    }
    class GetConfig() : ProtocolCommand(0x15) {
        @JvmField var modelTypeRep: ByteBuffer = ByteBuffer.allocate(16)
        @JvmField var configFlagsRep: Int = 0
        @JvmField var sensorsMaskRep: Int = 0
        @JvmField var areaDimensionRep: Int = 0
        @JvmField var nAreasRep: Int = 0
        @JvmField var desiredSpeedMinRep: Int = 0
        @JvmField var desiredSpeedMaxRep: Int = 0
    }
    class Sensors() : ProtocolCommand(0x16) {
        @JvmField var sensorMaskRep: Int = 0
        @JvmField var tiltRep: Short = 0
    }
    class TestWheels(@JvmField var leftArg: Short = 0, @JvmField var rightArg: Short = 0) : ProtocolCommand(0x17) {
        @JvmField var lstatusRep: MotorStatus = MotorStatus()
        @JvmField var rstatusRep: MotorStatus = MotorStatus()
    }
    class TestFrontWheels(@JvmField var leftArg: Short = 0, @JvmField var rightArg: Short = 0) : ProtocolCommand(0x46) {
        @JvmField var lstatusRep: MotorStatus = MotorStatus()
        @JvmField var rstatusRep: MotorStatus = MotorStatus()
    }
    class TestBlades(@JvmField var onArg: Byte = 0) : ProtocolCommand(0x18) {
        @JvmField var mstatusRep: BladeStatus = BladeStatus()
        @JvmField var lstatusRep: BladeStatus = BladeStatus()
        @JvmField var rstatusRep: BladeStatus = BladeStatus()
    }
    class Signal() : ProtocolCommand(0x19) {
        @JvmField var front_lcoil_Rep: Int = 0
        @JvmField var front_rcoil_Rep: Int = 0
        @JvmField var left_lcoil_Rep: Int = 0
        @JvmField var left_rcoil_Rep: Int = 0
        @JvmField var right_lcoil_Rep: Int = 0
        @JvmField var right_rcoil_Rep: Int = 0
        @JvmField var back_lcoil_Rep: Int = 0
        @JvmField var back_rcoil_Rep: Int = 0
    }
    class GetVersion() : ProtocolCommand(0x1A) {
        @JvmField var versionRep: Short = 0
    }
    class SetGeofence(@JvmField var radiusArg: Short = 0) : ProtocolCommand(0x1B) {
        @JvmField var resultRep: Byte = 0
    }
    class PlaySettings(@JvmField var pinArg: Short = 0, @JvmField var modeArg: Byte = 0, @JvmField var optionsArg: Byte = 0) : ProtocolCommand(0x1C) {
        @JvmField var resultRep: Byte = 0
    }
    class Invert() : ProtocolCommand(0x1D) {
        @JvmField var okRep: Byte = 0
    }
    class ResetBladeheight() : ProtocolCommand(0x1E) {
        @JvmField var okRep: Byte = 0
    }
    class GetConnectInfo() : ProtocolCommand(0x1F) {
        @JvmField var modelRep: ByteBuffer = ByteBuffer.allocate(20)
        @JvmField var revisionRep: ByteBuffer = ByteBuffer.allocate(20)
        @JvmField var imeiRep: ByteBuffer = ByteBuffer.allocate(16)
        @JvmField var ccidRep: ByteBuffer = ByteBuffer.allocate(20)
        @JvmField var gnssRep: ByteBuffer = ByteBuffer.allocate(20)
    }
    class GetDeviceInfo(@JvmField var canIdArg: Short = 0) : ProtocolCommand(0x34) {
        @JvmField var serialRep: ByteBuffer = ByteBuffer.allocate(16)
        @JvmField var versionRep: Int = 0
        constructor(args: Array<Any>) : this(args[0] as Short)
    }
    class GetMotorInfo(@JvmField var idArg: Short = 0) : ProtocolCommand(0x35) {
        @JvmField var codeRep: Short = 0
        @JvmField var serialRep: ByteBuffer = ByteBuffer.allocate(16)
    }
    class SetMotorCode(@JvmField var motorIdArg: Short = 0, @JvmField var motorCodeArg: Short = 0) : ProtocolCommand(0x36) {
        @JvmField var okRep: Byte = 0
    }
    class SetGoal() : ProtocolCommand(0x37) {
        @JvmField var resultRep: Byte = 0
    }
    class GrassSensibilityRange() : ProtocolCommand(0x38) {
        @JvmField var stepRep: Byte = 0
        @JvmField var minRep: Byte = 0
        @JvmField var maxRep: Byte = 0
    }
    class GrassSensors() : ProtocolCommand(0x39) {
        @JvmField var dataRep: ProtocolArray<GrassSensorData> = ProtocolArray(6, GrassSensorData::class.java)
    }
    class WorkCycleLimit() : ProtocolCommand(0x3A) {
        @JvmField var minutesRep: Short = 0
    }
    class BorderCut() : ProtocolCommand(0x3B) {
        @JvmField var okRep: Byte = 0
    }
    class LeaveWire() : ProtocolCommand(0x3C) {
        @JvmField var okRep: Byte = 0
    }
    class PlayWithRadarFeatures(@JvmField var delayArg: Short = 0) : ProtocolCommand(0x3D) {
        @JvmField var okRep: Byte = 0
    }
    class GetStateInfo() : ProtocolCommand(0x3E) {
        @JvmField var failureCodeRep: Short = 0
    }
    class RegisterWithCloud() : ProtocolCommand(0x3F) {
        @JvmField var status_codeRep: Byte = 0
        @JvmField var robot_keyRep: ByteBuffer = ByteBuffer.allocate(32)
    }
    class GetTeamInfo() : ProtocolCommand(0x40) {
        @JvmField var team_keyRep: ByteBuffer = ByteBuffer.allocate(32)
        @JvmField var scaleRep: Int = 0
        @JvmField var widthRep: Int = 0
        @JvmField var origin_latitudeRep: Int = 0
        @JvmField var origin_longitudeRep: Int = 0
    }
    class SimnulateBump(@JvmField var directionArg: Byte = 0, @JvmField var valueArg: Byte = 0) : ProtocolCommand(0x41) {
        @JvmField var okRep: Byte = 0
    }
    class PairTx() : ProtocolCommand(0x42) {
        @JvmField var result_codeRep: Byte = 0
    }
    class GetConfig_1() : ProtocolCommand(0x43) {
        @JvmField var configFlags1Rep: Int = 0
        @JvmField var bladeMinHeightRep: Short = 0
        @JvmField var bladeMaxHeightRep: Short = 0
        @JvmField var defaultBladeMotorRep: Short = 0
        @JvmField var defaultWheelMotorRep: Short = 0
        @JvmField var areaDistanceMaxRep: Short = 0
    }
    class GetAtomizerInfo() : ProtocolCommand(0x44) {
        @JvmField var connectedRep: Byte = 0
    }
    class EnableStation(@JvmField var enableArg: Byte = 0) : ProtocolCommand(0x45) {
        @JvmField var okRep: Byte = 0
    }
    class TestRotator(@JvmField var indexArg: Byte = 0, @JvmField var resetArg: Byte = 0, @JvmField var angleArg: Short = 0) : ProtocolCommand(0x47) {
        @JvmField var statusRep: RotatorStatus = RotatorStatus()
    }
    class TestAtomizer(@JvmField var leftArg: Byte = 0, @JvmField var rightArg: Byte = 0) : ProtocolCommand(0x48) {
        @JvmField var data0_Rep: AtomizerStatus = AtomizerStatus()
        @JvmField var data1_Rep: AtomizerStatus = AtomizerStatus()
        @JvmField var levelRep: Byte = 0
    }
    class RadarBackground(@JvmField var indexArg: Byte = 0) : ProtocolCommand(0x49) {
        @JvmField var okRep: Byte = 0
    }
    class RadarBackgroundGetState(@JvmField var indexArg: Byte = 0) : ProtocolCommand(0x4A) {
        @JvmField var completedRep: Byte = 0
        constructor(args: Array<Any>) : this(args[0] as Byte)
    }
    class StartDeviceUpdate(@JvmField var filenameArg: ByteBuffer = ByteBuffer.allocate(12), @JvmField var percentArg: Byte = 0, @JvmField var canIdArg: Short = 0) : ProtocolCommand(0x4B) {
        @JvmField var resultRep: Byte = 0
    }
    class GetDeviceUpdateInfo() : ProtocolCommand(0x4C) {
        @JvmField var statusRep: Byte = 0
        @JvmField var detailRep: Int = 0
    }
    class State() : ProtocolNotification(0x60) {
        @JvmField var stateArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Info() : ProtocolNotification(0x61) {
        @JvmField var dbmArg: Byte = 0
        @JvmField var gpsErrorArg: Short = 0
        @JvmField var flagsArg: Int = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class InfoL60() : ProtocolNotification(0xF7) {
        @JvmField var dbmArg: Byte = 0
        @JvmField var flagsArg: Int = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Message() : ProtocolNotification(0x62) {
        @JvmField var messageArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Fail() : ProtocolNotification(0x63) {
        @JvmField var error_codeArg: Short = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class LastFail() : ProtocolNotification(0x68) {
        @JvmField var error_codeArg: Short = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class ClientInfo() : ProtocolNotification(0x67) {
        @JvmField var clientArg: ByteBuffer = ByteBuffer.allocate(32)
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class SlaveVersionFail() : ProtocolNotification(0x90) {
        @JvmField var slave_idArg: Int = 0
        @JvmField var slave_revisionArg: Int = 0
        @JvmField var required_revisionArg: Int = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class RadarFeatures() : ProtocolNotification(0xAF) {
        @JvmField var index: Byte = 0
        @JvmField var features: ProtocolArray<Int> = ProtocolArray(26, Int::class.javaObjectType)
        constructor(payload: ByteArray) : this() { decode(payload) }
        constructor(index: Byte, features: ProtocolArray<Int>) : this() { this.index = index; this.features = features }
        // index and features are its payload although their names do not end in Arg
        override fun accept(field: Field) = true
    }
    class RadarFeaturesSync() : ProtocolNotification(0xAE) {
        @JvmField var timestampArg: Int = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
        constructor(timestamp: Int) : this() { timestampArg = timestamp }
    }
    class MotorStatus() : ProtocolObj() {
        @JvmField var speedArg: Int = 0
        @JvmField var currentArg: Int = 0
        @JvmField var motor_temperatureArg: Int = 0
        @JvmField var driver_temperatureArg: Int = 0
        @JvmField var pwmArg: Int = 0
        @JvmField var stopArg: Int = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class BladeStatus() : ProtocolObj() {
        @JvmField var rpmArg: Int = 0
        @JvmField var currentArg: Int = 0
        @JvmField var motor_temperatureArg: Int = 0
        @JvmField var driver_temperatureArg: Int = 0
        @JvmField var pwmArg: Int = 0
        @JvmField var stopArg: Int = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class RotatorStatus() : ProtocolObj() {
        @JvmField var angleArg: Short = 0
        @JvmField var pwmArg: Int = 0
        @JvmField var currentArg: Int = 0
        @JvmField var motor_temperatureArg: Int = 0
        @JvmField var driver_temperatureArg: Int = 0
        @JvmField var stopArg: Int = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class AtomizerStatus() : ProtocolObj() {
        @JvmField var statusArg: Byte = 0
        @JvmField var frequencyArg: Int = 0
        @JvmField var currentArg: Short = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class GrassSensorData() : ProtocolObj() {
        @JvmField var count_avgArg: Short = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
}
