package it.valsavik.ambrogiolibrary.robots.programmers.config.ncr

import it.valsavik.ambrogiolibrary.robots.programmers.config.Am2000LineConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.l200.Config20

/**
 * NCR configurations (up to version 13) have the line 200 layout.
 */
object NCRConfig {
    fun getConfig(configVersion: Int, rawData: ByteArray?): Am2000LineConfig? =
        if (configVersion in 1..13) Config20(rawData, configVersion) else null

    fun decodeConfiguration(configVersion: Int, rawData: ByteArray): HashMap<String, ConfigDefs.ConfigItem<*>> =
        getConfig(configVersion, rawData)?.toConfigMap() ?: HashMap()

    fun encodeConfiguration(configVersion: Int, config: HashMap<String, ConfigDefs.ConfigItem<*>>): ByteArray =
        getConfig(configVersion, null)?.encode(config) ?: ByteArray(0)

    fun configSize(configVersion: Int): Int = getConfig(configVersion, null)?.size ?: 0
}
