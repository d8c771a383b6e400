package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import java.nio.ByteBuffer

/** Factory data of the robot4000 parameter database (pdb4). */
object Factory {
    class FactoryV4() : ProtocolObj() {
        @JvmField var activation_dateArg: Int = 0
        @JvmField var connect_dateArg: Int = 0
        @JvmField var connect_imeiArg: ByteBuffer = ByteBuffer.allocate(16)
        @JvmField var robot_serialArg: ByteBuffer = ByteBuffer.allocate(16)
        @JvmField var service_dateArg: Int = 0
        @JvmField var validation_dateArg: Int = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
}
