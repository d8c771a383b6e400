package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolArray
import java.nio.ByteBuffer

/** Machine parameters of the robot4000 parameter database (pdb4): tilt zeros, motor types, blade height zeros, battery. */
object Machine {
    class MachineTilt() : ProtocolObj() {
        @JvmField var xyzArg: ProtocolArray<Short> = ProtocolArray(3, Short::class.javaObjectType)
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class MachineParameters() : ProtocolObj() {
        @JvmField var tilt_zeroArg: ProtocolArray<MachineTilt> = ProtocolArray(3, MachineTilt::class.java)
        @JvmField var motor_typeArg: ProtocolArray<Short> = ProtocolArray(5, Short::class.javaObjectType)
        @JvmField var bldh_zeroArg: ProtocolArray<Short> = ProtocolArray(3, Short::class.javaObjectType)
        @JvmField var battery_typeArg: Short = 0
        @JvmField var average_discharge_currArg: Short = 0
        @JvmField var battery_btaddrArg: ByteBuffer = ByteBuffer.allocate(6)
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
}
