package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolCommand

/**
 * Map file service: the header of the robot's map. The command code is assigned here (nothing in the project gives
 * it), used by no other robot4000 command.
 */
object MapFile {
    class QueryHeader() : ProtocolCommand(0xA4) {
        @JvmField var origin_latitudeReps: Int = 0
        @JvmField var origin_longitudeReps: Int = 0
        @JvmField var goal_rowReps: Short = 0
        @JvmField var goal_colReps: Short = 0
    }
}
