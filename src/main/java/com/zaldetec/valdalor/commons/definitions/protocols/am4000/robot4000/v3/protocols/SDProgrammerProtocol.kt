package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolCommand
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolNotification
import java.nio.ByteBuffer

/**
 * SD programmer service (0x81): the notification codes the BootSdProgrammerManager table gives, and the AutoUpdate
 * command, whose code is assigned here (nothing in the project gives it), used by no other robot4000 command.
 */
object SDProgrammerProtocol {
    class AutoUpdate() : ProtocolCommand(0xAB) {
        @JvmField var statusCodeRep: Byte = 0
    }
    class FileStatus() : ProtocolNotification(10) {
        @JvmField var statusCode_Arg: Byte = 0
        @JvmField var filename_Arg: ByteBuffer = ByteBuffer.allocate(12)
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class FileSystemError() : ProtocolNotification(11) {
        @JvmField var statusCode_Arg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class UpdateError() : ProtocolNotification(12) {
        @JvmField var index_Arg: Int = 0
        @JvmField var slaveIndex_Arg: Int = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class UpdateFinished() : ProtocolNotification(13) {
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Progress() : ProtocolNotification(14) {
        @JvmField var index_Arg: Int = 0
        @JvmField var slaveIndex_Arg: Int = 0
        @JvmField var phase_Arg: Byte = 0
        @JvmField var currentSize_Arg: Int = 0
        @JvmField var total_Arg: Int = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
}
