package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v2.protocols.Pdb
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v2.structs.Pdb.PdbStruct

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs

/**
 * PDB v2 settings of a Robot4000 mower: the misc settings only (flags, pin, channel). The robot
 * acknowledges a write with okRep 0xFF.
 */
class Config1(pdb: PdbStruct?) : GenericConfig.Robot4000Generic<PdbStruct>(2, pdb ?: PdbStruct()) {

    init {
        toConfigMap()
    }

    override fun getAreaCount(): Int = 0

    override fun getProfileCount(): Int = 0

    override fun getDayCicleAreaCount(): Int = 0

    override fun getVersion(): Short = settings.versionArg

    override fun getVersion(client: Client): Short = settings.versionArg

    override fun fromRobot(client: Client): Boolean {
        val misc = client.command(Pdb.GetMiscSettings(), 5) ?: return false
        settings.miscArg = misc.settings_miscRep
        toConfigMap()
        return true
    }

    override fun toRobot(client: Client): Boolean =
        client.command(Pdb.SetMiscSettings(settings.miscArg), 5)?.okRep?.toInt() == -1

    override fun resetPassword(client: Client): Boolean {
        settings.miscArg.pinArg = 0
        return toRobot(client)
    }

    override fun fromBytes(bytes: ByteArray): PdbStruct {
        settings = PdbStruct(bytes)
        return settings
    }

    override fun encode(): ByteArray = settings.encode()

    override fun decode(): Boolean = false

    override fun toConfigMap(): HashMap<String, ConfigDefs.ConfigItem<*>> {
        config["channel"] = ConfigDefs.ByteItem(configVersion, "channel").also { it.value = settings.miscArg.channelArg }
        config["robot_flags"] = ConfigDefs.LongItem(configVersion, "robot_flags").also { it.value = settings.miscArg.flagsArg }
        return config
    }
}
