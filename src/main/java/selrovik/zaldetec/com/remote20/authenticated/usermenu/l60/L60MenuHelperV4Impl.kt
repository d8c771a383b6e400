/*
 * Converts between a Config4 robot configuration and the editable L60 menu model. decode reads
 * area 0 eco mode and on-wire value, two time cycles, and the security flag and PIN from the Pdb
 * settings into a new model. encode writes the model back into the same config object. decode must
 * run before encode or toRobot, because it sets the lateinit menu field that encode reads; calling
 * them first throws UninitializedPropertyAccessException. toRobot sends the encoded config through
 * the client.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.l60

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.PdbStruct

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config4

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecurityModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.fromTimeCycle
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.toTimeCycle
import selrovik.zaldetec.com.remote20.authenticated.usermenu.AutoFunctionModel
import selrovik.zaldetec.com.remote20.authenticated.usermenu.GrassSensibilityModel
import selrovik.zaldetec.com.remote20.authenticated.usermenu.L60ReducedMenuModel
import selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuHelper

class L60MenuHelperV4Impl(
    override val config: Config4,
    override val owner: MenuHelper.Owner,
    val min: Int,
    val max: Int,
    val step: Int,
    private val cycleLimit: Int
) : MenuHelper.Slave<Config4> {
    /**
     * Set by decode and read by encode; holds the model the adapter edits in place.
     */
    private lateinit var menu: L60ReducedMenuModel
    override fun decode(pid: Int): L60ReducedMenuModel {
        // Security is enabled when bit 0x4000 of flags1Arg is set, so flags 0x4001 give enabled
        // and 0x0001 give disabled.
        return L60ReducedMenuModel(
            f1 = AutoFunctionModel(config.getCycle(0, 6, 1).toTimeCycle(1), cycleLimit),
            f2 = AutoFunctionModel(config.getCycle(0, 6, 2).toTimeCycle(2), cycleLimit),
            ecoDefault = config.getArea(0).ecoMode,
            grassSettings = GrassSensibilityModel(
                config.getArea(0).onwireArg,
                min.toFloat(),
                max.toFloat(),
                step.toFloat()
            ),
            security = SecurityModel(
                (config.settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg.toInt() and 0x4000 != 0,
                (config.settings as PdbStruct.Pdb).settingsArg.miscArg.pinArg
            )
        ).apply { menu = this }
    }

    /**
     * Mutates and returns the same config instance, so decode's source config changes too.
     */
    override fun encode(): Config4 = config.apply {
        getArea(0).let { area ->
            area.ecoMode = menu.ecoDefault
            // A float is truncated and then narrowed: 3.7 becomes 3, and 200 wraps to -56 as a
            // byte.
            area.onwireArg = menu.grassSettings.grassSesibility.toInt().toByte()
        }
        config.getCycle(0, 6, 1).fromTimeCycle(menu.f1.cycle)
        config.getCycle(0, 6, 2).fromTimeCycle(menu.f2.cycle)

        // Only bit 0x4000 is set or cleared and the other flags are kept; clearing 0x4001 gives
        // 0x0001.
        if (menu.security.enabled) (config.settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg =
            (config.settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg.toInt() or 0x4000

        else (config.settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg =
            (config.settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg.toInt() and 0x4000.inv()

        (config.settings as PdbStruct.Pdb).settingsArg.miscArg.pinArg = menu.security.password
    }

    override fun toRobot(client: Client) {
        encode().toRobot(client)
    }
}
