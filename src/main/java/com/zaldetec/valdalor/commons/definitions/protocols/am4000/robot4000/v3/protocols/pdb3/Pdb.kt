package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb3

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolCommand
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.Settings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.Factory

/**
 * Parameter database service of the robot4000 (pdb3): reads and writes the database structs piece by piece. Command
 * codes are assigned here (nothing in the project gives them), the same in every pdb version and used by no other
 * robot4000 command.
 */
object Pdb {
    class GetMiscSettings() : ProtocolCommand(0x51) {
        @JvmField var settings_misc_v3Rep: Settings.SettingsMiscV3 = Settings.SettingsMiscV3()
    }
    class SetMiscSettings(@JvmField var settings_misc_v3Arg: Settings.SettingsMiscV3 = Settings.SettingsMiscV3()) : ProtocolCommand(0x52) {
        @JvmField var resultRep: Byte = 0
        constructor(reply: GetMiscSettings) : this(reply.settings_misc_v3Rep)
    }
    class GetFactory() : ProtocolCommand(0x5C) {
        @JvmField var factory_v3Rep: Factory.FactoryV3 = Factory.FactoryV3()
    }
    class SetFactory(@JvmField var factory_v3Arg: Factory.FactoryV3 = Factory.FactoryV3()) : ProtocolCommand(0x5D) {
        @JvmField var resultRep: Byte = 0
    }
}
