package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolCommand

/**
 * Programmer service of the robot4000 main board. Command codes are assigned here (nothing in the project gives them), used by no other robot4000 command.
 */
object ProgrammerProtocol {
    class UpdatePdb(@JvmField var versionArg: Short = 0) : ProtocolCommand(0xA8) {
        @JvmField var resultRep: Byte = 0
    }
    class ResetSlave() : ProtocolCommand(0xA9) {
        @JvmField var resultRep: Byte = 0
    }
    class ClearEEPRom() : ProtocolCommand(0xAA) {
        @JvmField var resultRep: Byte = 0
    }
}
