package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolArray
import java.nio.ByteBuffer

/**
 * Settings structs of the robot4000 parameter database (pdb3): 8 areas, 3 profiles of 7 days with 4 cycles each, and
 * the misc settings. SettingsAllV3 groups them as the database holds them.
 */
object Settings {
    class SettingsAreaV3() : ProtocolObj() {
        @JvmField var dimensionArg: Short = 0
        @JvmField var distanceArg: Short = 0
        @JvmField var flagsArg: Byte = 0
        @JvmField var onwireArg: Byte = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class SettingsCycleV3() : ProtocolObj() {
        @JvmField var starthArg: Byte = 0
        @JvmField var startmArg: Byte = 0
        @JvmField var stophArg: Byte = 0
        @JvmField var stopmArg: Byte = 0
        @JvmField var areasArg: Byte = 0
        @JvmField var flagsArg: Byte = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class SettingsScheduleV3() : ProtocolObj() {
        @JvmField var cyclesArg: ProtocolArray<SettingsCycleV3> = ProtocolArray(4, SettingsCycleV3::class.java)
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class SettingsRobotV3() : ProtocolObj() {
        @JvmField var blade_heightArg: Short = 0
        @JvmField var onwireArg: Byte = 0
        @JvmField var rain_sensorArg: Byte = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class SettingsProfileNameV3() : ProtocolObj() {
        @JvmField var strArg: ByteBuffer = ByteBuffer.allocate(16)
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class SettingsProfileV3() : ProtocolObj() {
        @JvmField var profile_nameArg: SettingsProfileNameV3 = SettingsProfileNameV3()
        @JvmField var robotArg: SettingsRobotV3 = SettingsRobotV3()
        @JvmField var weekArg: ProtocolArray<SettingsScheduleV3> = ProtocolArray(7, SettingsScheduleV3::class.java)
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class SettingsMiscV3() : ProtocolObj() {
        @JvmField var flagsArg: Int = 0
        @JvmField var flags1Arg: Int = 0
        @JvmField var pinArg: Short = 0
        @JvmField var active_profileArg: Byte = 0
        @JvmField var channelArg: Byte = 0
        @JvmField var languageArg: Byte = 0
        @JvmField var wire_shiftArg: Byte = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class SettingsAllV3() : ProtocolObj() {
        @JvmField var miscArg: SettingsMiscV3 = SettingsMiscV3()
        @JvmField var areasArg: ProtocolArray<SettingsAreaV3> = ProtocolArray(8, SettingsAreaV3::class.java)
        @JvmField var profilesArg: ProtocolArray<SettingsProfileV3> = ProtocolArray(3, SettingsProfileV3::class.java)
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
}
