package it.valsavik.ambrogiolibrary.robots.programmers.config.diy

import com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.v1.DIY

import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.DIYConfigDefs

/**
 * DIY configuration, version 1: the schedule, the two areas ("config_area_0/1"), the automatic
 * work mode and the rain sensor switch of the DIY.DIYConfig struct as config items.
 */
open class Config1 @JvmOverloads constructor(config: DIY.DIYConfig?, configVersion: Int = 1) :
    GenericConfig<DIY.DIYConfig>(configVersion, config ?: DIY.DIYConfig(null)) {

    init {
        decode()
    }

    override fun getVersion(): Short = configVersion.toShort()

    override fun fromBytes(bytes: ByteArray): DIY.DIYConfig {
        settings.decode(bytes)
        decode()
        return settings
    }

    override fun decode(): Boolean {
        config = HashMap()
        config["schedule"] = DIYConfigDefs.ScheduleItem(configVersion).also { it.value = settings.scheduleArg }
        for (i in 0 until settings.areasArg.size())
            config["config_area_$i"] = DIYConfigDefs.ConfigArea(configVersion, i).also { it.value = settings.areasArg.getItem(i) }
        config["workmode_auto"] = ConfigDefs.ByteItem(configVersion, "workmode_auto").also { it.value = settings.workmode_autoArg }
        config["disable_rain_sensor"] = ConfigDefs.ByteItem(configVersion, "disable_rain_sensor").also { it.value = settings.disable_rain_sensorArg }
        return true
    }

    /**
     * Writes the items back into the struct and returns its bytes.
     */
    override fun encode(): ByteArray {
        (config["schedule"] as? DIYConfigDefs.ScheduleItem)?.let { settings.scheduleArg = it.value }
        for (i in 0 until settings.areasArg.size())
            (config["config_area_$i"] as? DIYConfigDefs.ConfigArea)?.let { settings.areasArg.setItem(i, it.value) }
        (config["workmode_auto"] as? ConfigDefs.ByteItem)?.let { settings.workmode_autoArg = it.value }
        (config["disable_rain_sensor"] as? ConfigDefs.ByteItem)?.let { settings.disable_rain_sensorArg = it.value }
        return settings.encode()
    }

    override fun toConfigMap(): HashMap<String, ConfigDefs.ConfigItem<*>> = config
}
