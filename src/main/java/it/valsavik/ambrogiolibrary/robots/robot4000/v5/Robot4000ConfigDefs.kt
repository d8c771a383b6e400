package it.valsavik.ambrogiolibrary.robots.robot4000.v5

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings

import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs

import java.nio.ByteBuffer

import it.valsavik.ambrogiolibrary.robots.robot4000.v4.Robot4000ConfigDefs as V4Defs

/**
 * Config items of the Robot4000 PDB v5 settings (the v4 items on the v5 structs).
 */
object Robot4000ConfigDefs {
    class StringBufferItem(configVersion: Int, name: String, buffer: ByteBuffer) :
        V4Defs.StringBufferItem(configVersion, name, buffer)

    class ProfileItem(configVersion: Int, index: Int, val cycles: Int) :
        ConfigDefs.StructItem<Settings.SettingsProfile>(configVersion, "Profile %d".format(index), { Settings.SettingsProfile(it) })

    class ConfigArea(configVersion: Int, index: Int) :
        ConfigDefs.StructItem<Settings.SettingsArea>(configVersion, "Secondary Area %d".format(index), { Settings.SettingsArea(it) })
}
