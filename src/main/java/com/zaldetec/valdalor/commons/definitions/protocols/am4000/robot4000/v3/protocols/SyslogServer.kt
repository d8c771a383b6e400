package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolCommand
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolNotification

/**
 * Syslog download service (0x70): the stream notifications the SyslogNtfTable maps (codes 6-8) and the Abort
 * command. The Abort code is assigned here (nothing in the project gives it), used by no
 * other robot4000 command.
 */
object SyslogServer {
    class StartOfFile() : ProtocolNotification(6) {
        @JvmField var file_dateArg: Short = 0
        @JvmField var file_indexArg: Short = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class EndOfStream() : ProtocolNotification(7) {
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class FilesystemError() : ProtocolNotification(8) {
        @JvmField var error_codeArg: Byte = 0
        constructor(payload: ByteArray) : this() { decode(payload) }
    }
    class Abort() : ProtocolCommand(0xAC) {
        @JvmField var okRep: Byte = 0
    }
}
