package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v2.structs

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj

/** Misc settings of the robot4000 v2 parameter database. */
object Settings {
    class SettingsMisc() : ProtocolObj() {
        @JvmField var flagsArg: Int = 0
        @JvmField var pinArg: Short = 0
        @JvmField var channelArg: Byte = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
}
