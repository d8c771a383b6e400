/*
 * Converts between a Config5 and the ZRReducedMenuModel and sends the result to the robot. decode
 * builds the model from area 0's eco flag, the cycle at (0, 6, 1) and the settings misc block, and
 * keeps that model. encode writes the eco flag, auto cycle and lock flag back into the same config
 * object and returns it. decode must therefore run before encode or toRobot; otherwise the
 * lateinit menu is read uninitialized and throws.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.zr

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.PdbStruct
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config5
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecurityModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.fromTimeCycle
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.toTimeCycle
import selrovik.zaldetec.com.remote20.authenticated.usermenu.AutoFunctionModel
import selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuHelper
import selrovik.zaldetec.com.remote20.authenticated.usermenu.ZRReducedMenuModel

class ZRMenuHelperV5Impl(
    override val config: Config5,
    override val owner: MenuHelper.Owner,
    private val robotConfig: RobotConfig
): MenuHelper.Slave<Config5> {
    private lateinit var menu: ZRReducedMenuModel

    override fun decode( pid: Int): ZRReducedMenuModel =
        ZRReducedMenuModel(
            pid,
            robotConfig,
            config.getArea(0).ecoMode,
            buildAuto(config),
            buildSecurityModel((config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        ).also { menu = it }

    /**
     * The keyboard lock counts as enabled when bit 0x4000 of flags1Arg is set, so flags 0x4001
     * gives enabled true, and the pin comes from pinArg.
     */
    private fun buildSecurityModel(miscArg: Settings.SettingsMisc): SecurityModel =
        SecurityModel(
            miscArg.flags1Arg.and(0x4000) != 0,
            miscArg.pinArg,
        )

    /**
     * Only the 0x4000 bit changes and every other bit is kept; for example, 0x4001 with the lock
     * disabled becomes 0x0001.
     */
    private fun writeSecurityModel(securityModel: SecurityModel, miscArg: Settings.SettingsMisc) {
        if (securityModel.enabled) {
            miscArg.flags1Arg = miscArg.flags1Arg or 0x4000
        } else {
            miscArg.flags1Arg = miscArg.flags1Arg and 0x4000.inv()
        }
    }

    /**
     * Reads the same cycle slot that writeAuto updates, converts it with toTimeCycle(1) and pairs
     * it with the robot's cycle limit.
     */
    private fun buildAuto(config: Config5): AutoFunctionModel =
        config.getCycle(0, 6, 1).toTimeCycle(1).let {
            AutoFunctionModel(
                it,
                robotConfig.cycleLimit
            )
        }

    private fun writeAuto(auto: AutoFunctionModel, config: Config5) {
        config.getCycle(0, 6, 1).fromTimeCycle(auto.cycle)
    }

    override fun encode(): Config5 {
        config.getArea(0).ecoMode = menu.ecoDefault
        writeAuto(menu.autoFn, config)
        val security = menu.security
        writeSecurityModel(
            security,
            (config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        return config
    }

    /**
     * encode runs first so the latest menu edits are in the config before it is sent.
     */
    override fun toRobot(client: Client) {
        encode().toRobot(client)
    }
}
