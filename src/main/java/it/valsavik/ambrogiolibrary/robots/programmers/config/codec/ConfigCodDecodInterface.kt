package it.valsavik.ambrogiolibrary.robots.programmers.config.codec

import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs

/**
 * A robot configuration that decodes its raw data into named items and encodes them back.
 */
interface ConfigCodDecodInterface {
    fun toConfigMap(): HashMap<String, ConfigDefs.ConfigItem<*>>

    fun encode(): ByteArray

    fun decode(): Boolean
}
