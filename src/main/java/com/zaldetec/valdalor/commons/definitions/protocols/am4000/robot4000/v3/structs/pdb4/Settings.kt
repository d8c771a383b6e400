package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolArray
import java.nio.ByteBuffer

/**
 * Settings structs of the robot4000 parameter database (pdb4): 8 areas, 3 profiles of 7 days with 4 cycles each, and
 * the misc settings. SettingsAll groups them as the database holds them.
 */
object Settings {
    class SettingsArea() : ProtocolObj() {
        @JvmField var dimensionArg: Short = 0
        @JvmField var distanceArg: Short = 0
        @JvmField var flagsArg: Byte = 0
        @JvmField var onwireArg: Byte = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class SettingsCycle() : ProtocolObj() {
        @JvmField var starthArg: Byte = 0
        @JvmField var startmArg: Byte = 0
        @JvmField var stophArg: Byte = 0
        @JvmField var stopmArg: Byte = 0
        @JvmField var areasArg: Byte = 0
        @JvmField var flagsArg: Byte = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class SettingsSchedule() : ProtocolObj() {
        @JvmField var cyclesArg: ProtocolArray<SettingsCycle> = ProtocolArray(4, SettingsCycle::class.java)
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class SettingsRobot() : ProtocolObj() {
        @JvmField var blade_heightArg: Short = 0
        @JvmField var onwireArg: Byte = 0
        @JvmField var rain_sensorArg: Byte = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class SettingsProfileName() : ProtocolObj() {
        @JvmField var strArg: ByteBuffer = ByteBuffer.allocate(16)
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class SettingsProfile() : ProtocolObj() {
        @JvmField var profile_nameArg: SettingsProfileName = SettingsProfileName()
        @JvmField var robotArg: SettingsRobot = SettingsRobot()
        @JvmField var weekArg: ProtocolArray<SettingsSchedule> = ProtocolArray(7, SettingsSchedule::class.java)
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class SettingsMisc() : ProtocolObj() {
        @JvmField var flagsArg: Int = 0
        @JvmField var flags1Arg: Int = 0
        @JvmField var pinArg: Short = 0
        @JvmField var active_profileArg: Byte = 0
        @JvmField var channelArg: Byte = 0
        @JvmField var languageArg: Byte = 0
        @JvmField var wire_shiftArg: Byte = 0
        @JvmField var ble_marker_adjustArg: Byte = 0
        @JvmField var ble_backward_adjustArg: Byte = 0
        @JvmField var desired_speedArg: Byte = 0
        @JvmField var spiral_thresholdArg: Byte = 0
        @JvmField var meters_after_markerArg: Short = 0
        @JvmField var geofence_latitudeArg: Int = 0
        @JvmField var geofence_longitudeArg: Int = 0
        @JvmField var geofence_radiusArg: Short = 0
        @JvmField var team_imeiArg: ByteBuffer = ByteBuffer.allocate(16)
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class SettingsAll() : ProtocolObj() {
        @JvmField var miscArg: SettingsMisc = SettingsMisc()
        @JvmField var areasArg: ProtocolArray<SettingsArea> = ProtocolArray(8, SettingsArea::class.java)
        @JvmField var profilesArg: ProtocolArray<SettingsProfile> = ProtocolArray(3, SettingsProfile::class.java)
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
}
