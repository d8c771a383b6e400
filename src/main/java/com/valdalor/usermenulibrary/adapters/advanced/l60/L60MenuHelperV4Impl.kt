/*
 * Maps the L60 reduced menu onto a Config4 robot configuration and back. decode reads two
 * auto-function cycles, the eco flag and grass sensitivity of area 0, and the security flag and
 * pin, then caches the model it builds. encode writes those same fields into the same config
 * object, and toRobot runs encode before sending. decode must run first, because encode reads the
 * lateinit model.
 */
package com.valdalor.usermenulibrary.adapters.advanced.l60

import com.valdalor.usermenulibrary.definitions.AutoFunctionModel
import com.valdalor.usermenulibrary.definitions.GrassSensibilityModel
import com.valdalor.usermenulibrary.definitions.L60ReducedMenuModel
import com.valdalor.usermenulibrary.definitions.MenuHelper
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecurityModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.fromTimeCycle
import com.valdalor.usermenulibrary.definitions.am4000.defs.toTimeCycle
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.PdbStruct
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config4

class L60MenuHelperV4Impl(
    override val config: Config4,
    override val owner: MenuHelper.Owner,
    val min: Int,
    val max: Int,
    val step: Int,
    private val cycleLimit: Int,
) : MenuHelper.Slave<Config4> {

    /**
     * Each call builds a fresh model and replaces the cached one, so edits made on an older model
     * are no longer encoded. Both settings casts throw ClassCastException if config.settings is
     * not a PdbStruct.Pdb.
     */
    override fun decode(pid: Int): L60ReducedMenuModel {
        menu = L60ReducedMenuModel(
            f1 = AutoFunctionModel(config.getCycle(0, 6, 1).toTimeCycle(1), cycleLimit),
            f2 = AutoFunctionModel(config.getCycle(0, 6, 2).toTimeCycle(2), cycleLimit),
            ecoDefault = config.getArea(0).getEcoMode(),
            security = SecurityModel(
                // bit 14 (16384) of flags1Arg holds the security enable flag
                enabled = ((config.settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg.toInt() and 16384) != 0,
                password = (config.settings as PdbStruct.Pdb).settingsArg.miscArg.pinArg
            ),
            grassSettings = GrassSensibilityModel(grassSesibility = config.getArea(0).onwireArg.toFloat(), min = min.toFloat(), max = max.toFloat(), step = step.toFloat())
        )

        return menu

    }

    override fun encode(): Config4 {
        config.getArea(0).setEcoMode(menu.ecoDefault)
        // Truncates the float and then keeps only the low 8 bits, so 3.7 becomes 3 and 200 becomes
        // -56 as a signed byte.
        config.getArea(0).onwireArg = menu.grassSettings.grassSesibility.toInt().toByte()
        config.getCycle(0, 6, 1).fromTimeCycle(menu.f1.cycle)
        config.getCycle(0, 6, 2).fromTimeCycle(menu.f2.cycle)


        when (menu.security.enabled) {
            // Enabling ORs in bit 14 and disabling ANDs with its complement, so the other flags
            // survive. For example, 0x0005 becomes 0x4005 and then returns to 0x0005.
            true -> (config.settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg = (config.settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg.toInt() or 16384
            false -> (config.settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg = (config.settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg.toInt() and (16384).inv()
        }
        (config.settings as PdbStruct.Pdb).settingsArg.miscArg.pinArg = menu.security.password

        return config
    }

    /**
     * Encodes first, so the config carries the menu's values when toRobot is called with that
     * config as the receiver.
     */
    override fun toRobot(client: Client) { with(encode()) { toRobot(client) } }

    /**
     * Assigned only in decode; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var menu: L60ReducedMenuModel

}


// eco mode is bit 1 (value 2) of the area flags
private fun Settings.SettingsArea.getEcoMode() = ((flagsArg.toInt() and 2) == 2)
/**
 * Only bit 1 changes: flags 5 become 7 when enabled, and 7 become 5 when disabled.
 */
private fun Settings.SettingsArea.setEcoMode(value: Boolean) = when (value) {
    true ->  flagsArg = (flagsArg.toInt() or 2).toByte()
    false -> flagsArg = (flagsArg.toInt() and 2.inv()).toByte()
}
