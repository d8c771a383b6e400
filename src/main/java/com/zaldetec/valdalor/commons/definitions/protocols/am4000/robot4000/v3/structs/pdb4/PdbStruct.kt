package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj

/** The whole robot4000 parameter database (pdb4), as one struct. */
object PdbStruct {
    class Pdb() : ProtocolObj() {
        @JvmField var versionArg: Short = 0
        @JvmField var settingsArg: Settings.SettingsAll = Settings.SettingsAll()
        @JvmField var statisticsArg: Statistics.StatisticsAll = Statistics.StatisticsAll()
        @JvmField var factoryArg: Factory.FactoryV4 = Factory.FactoryV4()
        @JvmField var machineArg: Machine.MachineParameters = Machine.MachineParameters()
        constructor(bytes: ByteArray) : this() { decode(bytes) }
    }
}
