package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolArray

/** Statistics structs of the robot4000 parameter database (pdb3). */
object Statistics {
    class StatisticsMiscV3() : ProtocolObj() {
        @JvmField var charge_countArg: Int = 0
        @JvmField var first_charge_dateArg: Int = 0
        @JvmField var last_worked_minutesArg: Short = 0
        @JvmField var total_worked_minutesArg: Int = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class StatisticsCoverageV3() : ProtocolObj() {
        @JvmField var areasArg: ProtocolArray<Int> = ProtocolArray(8, Int::class.javaObjectType)
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class StatisticsAllV3() : ProtocolObj() {
        @JvmField var miscArg: StatisticsMiscV3 = StatisticsMiscV3()
        @JvmField var coverageArg: StatisticsCoverageV3 = StatisticsCoverageV3()
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
}
