package it.valsavik.ambrogiolibrary.robots.programmers.config.l75

import it.valsavik.ambrogiolibrary.robots.programmers.config.Am2000LineConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.l30.Config19

/**
 * Line 75 configurations (up to version 19) have the line 30 layout.
 */
object L75Config {
    fun getConfig(configVersion: Int, rawData: ByteArray?): Am2000LineConfig? =
        if (configVersion in 1..19) Config19(rawData, configVersion) else null

    fun decodeConfiguration(configVersion: Int, rawData: ByteArray): HashMap<String, ConfigDefs.ConfigItem<*>> =
        getConfig(configVersion, rawData)?.toConfigMap() ?: HashMap()

    fun encodeConfiguration(configVersion: Int, config: HashMap<String, ConfigDefs.ConfigItem<*>>): ByteArray =
        getConfig(configVersion, null)?.encode(config) ?: ByteArray(0)

    fun configSize(configVersion: Int): Int = getConfig(configVersion, null)?.size ?: 0
}
