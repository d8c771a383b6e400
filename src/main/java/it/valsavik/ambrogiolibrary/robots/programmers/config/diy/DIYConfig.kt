package it.valsavik.ambrogiolibrary.robots.programmers.config.diy

import com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.v2.DIY
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs

object DIYConfig
{
    // Version 1 and 2 data are parsed with the v1 and v2 DIY structs respectively. An unknown
    // version returns null, and a non-ByteArray obj reaches the struct as null.
    fun getConfig(
        configVersion: Int,
        obj: Any?
    ): GenericConfig<*>? {
        var config: GenericConfig<*>? = null
        when (configVersion) {
            1 -> config =
                Config1(com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.v1.DIY.DIYConfig(obj as? ByteArray))
            2 -> config =
                Config2(DIY.DIYConfig(obj as? ByteArray))
        }
        return config
    }

    /**
     * Decode configuration data from a robot.
     * @param configVersion Version of the configuration data
     * @param rawData Raw configuration data
     * @return Decoded configuration as displayable params
     */
    fun decodeConfiguration(
        configVersion: Int,
        rawData: ByteArray
    ): HashMap<String, ConfigDefs.ConfigItem<*>>? {
        return getConfig(configVersion, rawData)?.toConfigMap()
    }

    /**
     * Get the byte size of a DIY's config for a specific [configVersion]
     */
    fun configSize(configVersion: Int): Int {
        // Unknown versions give 0 bytes instead of throwing.
        return when (configVersion) {
            1 -> 152
            2 -> 154
            else -> 0
        }
    }
}
