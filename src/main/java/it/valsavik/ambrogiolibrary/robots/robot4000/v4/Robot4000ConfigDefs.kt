package it.valsavik.ambrogiolibrary.robots.robot4000.v4

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings

import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.asText

import java.nio.ByteBuffer

/**
 * Config items of the Robot4000 PDB v4 settings.
 */
object Robot4000ConfigDefs {

    /**
     * A fixed-size text field (serial, IMEI) kept as its buffer.
     */
    open class StringBufferItem(configVersion: Int, name: String, buffer: ByteBuffer) :
        ConfigDefs.ConfigItem<ByteBuffer>(configVersion, name) {
        init {
            value = buffer
        }

        override fun toHuman(formatString: String?, index: Int): String = value.asText()

        override fun valueToText(): String = value.asText()

        override fun valueFromText(text: String): ByteBuffer =
            ByteBuffer.wrap(text.toByteArray().copyOf(value.capacity()))

        override fun toRaw(): ByteArray = value.array().copyOf()

        override fun fromRaw(data: ByteBuffer): Int {
            val bytes = ByteArray(value.capacity())
            data.get(bytes)
            value = ByteBuffer.wrap(bytes)
            return bytes.size
        }
    }

    /**
     * "Profile N": the robot settings and the week schedule of a profile, cycles cycles a day.
     */
    class ProfileItem(configVersion: Int, index: Int, val cycles: Int) :
        ConfigDefs.StructItem<Settings.SettingsProfile>(configVersion, "Profile %d".format(index), { Settings.SettingsProfile(it) })

    /**
     * "Secondary Area N".
     */
    class ConfigArea(configVersion: Int, index: Int) :
        ConfigDefs.StructItem<Settings.SettingsArea>(configVersion, "Secondary Area %d".format(index), { Settings.SettingsArea(it) })
}
