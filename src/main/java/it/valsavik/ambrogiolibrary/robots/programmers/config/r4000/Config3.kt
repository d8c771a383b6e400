package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb3.Pdb
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.PdbStruct

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs
import it.valsavik.ambrogiolibrary.robots.robot4000.v4.Robot4000ConfigDefs

/**
 * PDB v3 settings of a Robot4000 mower. The robot gives its misc settings and its factory data;
 * the rest comes with the PDB bytes the config is built from.
 */
class Config3(pdb: PdbStruct.PdbV3?) : GenericConfig.Robot4000Generic<PdbStruct.PdbV3>(3, pdb ?: PdbStruct.PdbV3()) {

    init {
        toConfigMap()
    }

    override fun getAreaCount(): Int = settings.settingsArg.areasArg.size()

    override fun getProfileCount(): Int = settings.settingsArg.profilesArg.size()

    override fun getDayCicleAreaCount(): Int = 4

    override fun getVersion(): Short = settings.versionArg

    override fun getVersion(client: Client): Short = settings.versionArg

    override fun fromRobot(client: Client): Boolean {
        val misc = client.command(Pdb.GetMiscSettings(), 5) ?: return false
        val factory = client.command(Pdb.GetFactory(), 5) ?: return false
        settings.settingsArg.miscArg = misc.settings_misc_v3Rep
        settings.factoryArg = factory.factory_v3Rep
        toConfigMap()
        return true
    }

    override fun toRobot(client: Client): Boolean =
        client.command(Pdb.SetMiscSettings(settings.settingsArg.miscArg), 5)?.resultRep?.toInt() == 1

    override fun resetPassword(client: Client): Boolean {
        settings.settingsArg.miscArg.pinArg = 0
        return toRobot(client)
    }

    override fun fromBytes(bytes: ByteArray): PdbStruct.PdbV3 {
        settings = PdbStruct.PdbV3(bytes)
        return settings
    }

    override fun encode(): ByteArray = settings.encode()

    override fun decode(): Boolean = false

    override fun toConfigMap(): HashMap<String, ConfigDefs.ConfigItem<*>> {
        val misc = settings.settingsArg.miscArg
        for ((name, value) in listOf("language" to misc.languageArg, "channel" to misc.channelArg,
                "active_profile" to misc.active_profileArg, "wire_shift" to misc.wire_shiftArg))
            config[name] = ConfigDefs.ByteItem(configVersion, name).also { it.value = value }
        config["robot_flags"] = ConfigDefs.LongItem(configVersion, "robot_flags").also { it.value = misc.flagsArg }
        config["robot_flags_1"] = ConfigDefs.LongItem(configVersion, "robot_flags_1").also { it.value = misc.flags1Arg }
        val factory = settings.factoryArg
        saveDateToMap("activation_date", factory.activation_dateArg)
        saveDateToMap("service_date", factory.service_dateArg)
        saveDateToMap("validation_date", factory.validation_dateArg)
        saveDateToMap("connect_date", factory.connect_dateArg)
        config["connect_imei"] = Robot4000ConfigDefs.StringBufferItem(configVersion, "connect_imei", factory.connect_imeiArg)
        config["factory_serial"] = Robot4000ConfigDefs.StringBufferItem(configVersion, "factory_serial", factory.robot_serialArg)
        val stats = settings.statisticsArg.miscArg
        saveDateToMap("stat_first_charge", stats.first_charge_dateArg)
        config["stat_total_worked_minutes"] = ConfigDefs.LongItem(configVersion, "stat_total_worked_minutes").also { it.value = stats.total_worked_minutesArg }
        config["stat_charge_count"] = ConfigDefs.LongItem(configVersion, "stat_charge_count").also { it.value = stats.charge_countArg }
        return config
    }
}
