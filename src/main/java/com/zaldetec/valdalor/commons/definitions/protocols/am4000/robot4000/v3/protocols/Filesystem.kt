package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolCommand
import java.nio.ByteBuffer

/**
 * Filesystem service of the robot: a 12-character file name, data sent in chunks of up to 128 bytes. Command codes
 * are assigned here (nothing in the project gives them), used by no other robot4000 command.
 */
object Filesystem {
    class CreateFile(@JvmField var nameArg: ByteBuffer = ByteBuffer.allocate(12)) : ProtocolCommand(0xA0) {
        @JvmField var error_codeRep: Byte = 0
    }
    class WriteFile(@JvmField var dataArg: ByteBuffer = ByteBuffer.allocate(128)) : ProtocolCommand(0xA1) {
        @JvmField var error_codeRep: Byte = 0
    }
    class FlushFile() : ProtocolCommand(0xA2) {
        @JvmField var error_codeRep: Byte = 0
    }
    class GetFileInfo(@JvmField var nameArg: ByteBuffer = ByteBuffer.allocate(12)) : ProtocolCommand(0xA3) {
        @JvmField var error_codeRep: Byte = 0
        @JvmField var sizeRep: Int = 0
        @JvmField var crcCalculated_Rep: Int = 0
        @JvmField var crcExpected_Rep: Int = 0
    }
}
