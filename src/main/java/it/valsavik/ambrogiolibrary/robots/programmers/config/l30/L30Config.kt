package it.valsavik.ambrogiolibrary.robots.programmers.config.l30

import it.valsavik.ambrogiolibrary.robots.programmers.config.Am2000LineConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs

object L30Config {
    /**
     * Versions 19 and 20; others give null.
     */
    fun getConfig(programId: Int, configVersion: Int, rawData: ByteArray?): Am2000LineConfig? =
        when (configVersion) {
            19 -> Config19(rawData)
            20 -> Config20(rawData)
            else -> null
        }

    fun decodeConfiguration(programId: Int, configVersion: Int, rawData: ByteArray): HashMap<String, ConfigDefs.ConfigItem<*>> =
        getConfig(programId, configVersion, rawData)?.toConfigMap() ?: HashMap()

    fun encodeConfiguration(programId: Int, configVersion: Int, config: HashMap<String, ConfigDefs.ConfigItem<*>>): ByteArray =
        getConfig(programId, configVersion, null)?.encode(config) ?: ByteArray(0)

    fun configSize(configVersion: Int): Int = getConfig(0, configVersion, null)?.size ?: 0
}
