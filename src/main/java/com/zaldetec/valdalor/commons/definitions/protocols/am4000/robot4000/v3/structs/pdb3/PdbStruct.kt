package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj

/** The whole robot4000 parameter database (pdb3), as one struct. */
object PdbStruct {
    class PdbV3() : ProtocolObj() {
        @JvmField var versionArg: Short = 0
        @JvmField var settingsArg: Settings.SettingsAllV3 = Settings.SettingsAllV3()
        @JvmField var statisticsArg: Statistics.StatisticsAllV3 = Statistics.StatisticsAllV3()
        @JvmField var factoryArg: Factory.FactoryV3 = Factory.FactoryV3()
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
}
