package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v2.protocols

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolCommand
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v2.structs.Settings

/**
 * Parameter database service of the robot4000 v2 protocol: the misc settings. Command codes are assigned here
 * (nothing in the project gives them), the same as in the v3 pdb versions.
 */
object Pdb {
    class GetMiscSettings() : ProtocolCommand(0x51) {
        @JvmField var settings_miscRep: Settings.SettingsMisc = Settings.SettingsMisc()
    }
    class SetMiscSettings(@JvmField var settings_miscArg: Settings.SettingsMisc = Settings.SettingsMisc()) : ProtocolCommand(0x52) {
        @JvmField var okRep: Byte = 0
        constructor(reply: GetMiscSettings) : this(reply.settings_miscRep)
    }
}
