package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolArray

/** Statistics structs of the robot4000 parameter database (pdb4). */
object Statistics {
    class StatisticsMisc() : ProtocolObj() {
        @JvmField var charge_countArg: Int = 0
        @JvmField var first_charge_dateArg: Int = 0
        @JvmField var last_worked_minutesArg: Short = 0
        @JvmField var total_worked_minutesArg: Int = 0
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class StatisticsCoverage() : ProtocolObj() {
        @JvmField var areasArg: ProtocolArray<Int> = ProtocolArray(8, Int::class.javaObjectType)
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
    class StatisticsAll() : ProtocolObj() {
        @JvmField var miscArg: StatisticsMisc = StatisticsMisc()
        @JvmField var coverageArg: StatisticsCoverage = StatisticsCoverage()
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
}
