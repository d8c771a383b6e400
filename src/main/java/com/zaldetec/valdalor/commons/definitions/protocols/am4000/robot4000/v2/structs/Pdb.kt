package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v2.structs

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj

/** The robot4000 v2 parameter database, as one struct. */
object Pdb {
    class PdbStruct() : ProtocolObj() {
        @JvmField var versionArg: Short = 0
        @JvmField var miscArg: Settings.SettingsMisc = Settings.SettingsMisc()
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
}
