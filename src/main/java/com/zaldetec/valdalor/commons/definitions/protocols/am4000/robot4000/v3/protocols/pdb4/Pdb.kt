package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolCommand
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Statistics
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Factory
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Machine

/**
 * Parameter database service of the robot4000 (pdb4): reads and writes the database structs piece by piece. Command
 * codes are assigned here (nothing in the project gives them), the same in every pdb version and used by no other
 * robot4000 command.
 */
object Pdb {
    class GetVersion() : ProtocolCommand(0x50) {
        @JvmField var versionRep: Short = 0
    }
    class GetMiscSettings() : ProtocolCommand(0x51) {
        @JvmField var settings_miscRep: Settings.SettingsMisc = Settings.SettingsMisc()
    }
    class SetMiscSettings(@JvmField var settings_miscArg: Settings.SettingsMisc = Settings.SettingsMisc()) : ProtocolCommand(0x52) {
        @JvmField var resultRep: Byte = 0
        constructor(reply: GetMiscSettings) : this(reply.settings_miscRep)
    }
    class GetAreaSettings(@JvmField var indexArg: Byte = 0) : ProtocolCommand(0x53) {
        @JvmField var indexRep: Byte = 0
        @JvmField var areaRep: Settings.SettingsArea = Settings.SettingsArea()
    }
    class SetAreaSettings(@JvmField var indexArg: Byte = 0, @JvmField var areaArg: Settings.SettingsArea = Settings.SettingsArea()) : ProtocolCommand(0x54) {
        @JvmField var resultRep: Byte = 0
    }
    class GetRobotSettings(@JvmField var profileArg: Byte = 0) : ProtocolCommand(0x55) {
        @JvmField var profileRep: Byte = 0
        @JvmField var robotRep: Settings.SettingsRobot = Settings.SettingsRobot()
    }
    class SetRobotSettings(@JvmField var profileArg: Byte = 0, @JvmField var robotArg: Settings.SettingsRobot = Settings.SettingsRobot()) : ProtocolCommand(0x56) {
        @JvmField var resultRep: Byte = 0
    }
    class GetScheduleSettings(@JvmField var profileArg: Byte = 0, @JvmField var dayArg: Byte = 0) : ProtocolCommand(0x57) {
        @JvmField var profileRep: Byte = 0
        @JvmField var dayRep: Byte = 0
        @JvmField var scheduleRep: Settings.SettingsSchedule = Settings.SettingsSchedule()
    }
    class SetScheduleSettings(@JvmField var profileArg: Byte = 0, @JvmField var dayArg: Byte = 0, @JvmField var scheduleArg: Settings.SettingsSchedule = Settings.SettingsSchedule()) : ProtocolCommand(0x58) {
        @JvmField var resultRep: Byte = 0
    }
    class GetMiscStatistics() : ProtocolCommand(0x59) {
        @JvmField var statistics_miscRep: Statistics.StatisticsMisc = Statistics.StatisticsMisc()
    }
    class GetCoverageStatistics() : ProtocolCommand(0x5A) {
        @JvmField var statistics_coverageRep: Statistics.StatisticsCoverage = Statistics.StatisticsCoverage()
    }
    class GetMachineParameters() : ProtocolCommand(0x5B) {
        @JvmField var machineRep: Machine.MachineParameters = Machine.MachineParameters()
    }
    class GetFactory() : ProtocolCommand(0x5C) {
        @JvmField var factoryRep: Factory.FactoryV4 = Factory.FactoryV4()
    }
    class SetFactory(@JvmField var factoryArg: Factory.FactoryV4 = Factory.FactoryV4()) : ProtocolCommand(0x5D) {
        @JvmField var resultRep: Byte = 0
    }
}
