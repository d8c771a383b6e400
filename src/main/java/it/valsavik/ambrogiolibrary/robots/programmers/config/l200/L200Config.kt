package it.valsavik.ambrogiolibrary.robots.programmers.config.l200

import it.valsavik.ambrogiolibrary.robots.programmers.config.Am2000LineConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs

object L200Config {
    /**
     * Versions 20 and 21; others give null.
     */
    fun getConfig(configVersion: Int, rawData: ByteArray?): Am2000LineConfig? =
        when (configVersion) {
            20 -> Config20(rawData)
            21 -> Config21(rawData)
            else -> null
        }

    fun decodeConfiguration(configVersion: Int, rawData: ByteArray): HashMap<String, ConfigDefs.ConfigItem<*>> =
        getConfig(configVersion, rawData)?.toConfigMap() ?: HashMap()

    fun encodeConfiguration(configVersion: Int, config: HashMap<String, ConfigDefs.ConfigItem<*>>): ByteArray =
        getConfig(configVersion, null)?.encode(config) ?: ByteArray(0)

    fun configSize(configVersion: Int): Int = getConfig(configVersion, null)?.size ?: 0
}
