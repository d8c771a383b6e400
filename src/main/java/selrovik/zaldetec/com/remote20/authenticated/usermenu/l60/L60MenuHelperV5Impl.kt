/*
 * Converts a Config5 into an L60ReducedMenuModel and writes that model back into the same config.
 * decode reads area 0's eco flag and onwire byte, cycles 1 and 2 at (0, 6), and bit 14 of
 * flags1Arg with the pin from the settings struct, then keeps the built model in menu. encode
 * copies the model's current values into config and returns it, and toRobot encodes and then
 * sends. decode must run before encode or toRobot, because menu is lateinit and throws until
 * decode sets it.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.l60

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.PdbStruct

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config5

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecurityModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.fromTimeCycle
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.toTimeCycle
import selrovik.zaldetec.com.remote20.authenticated.usermenu.AutoFunctionModel
import selrovik.zaldetec.com.remote20.authenticated.usermenu.GrassSensibilityModel
import selrovik.zaldetec.com.remote20.authenticated.usermenu.L60ReducedMenuModel
import selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuHelper

/**
 * min, max and step go to GrassSensibilityModel as floats, and cycleLimit goes to both
 * AutoFunctionModel instances.
 */
class L60MenuHelperV5Impl(override val config: Config5, override val owner: MenuHelper.Owner, val min:Int, val max: Int, val step: Int,private val cycleLimit: Int) : MenuHelper.Slave<Config5> {
    /**
     * Only decode sets this, and encode reads whatever the model holds when it is called.
     */
    private lateinit var menu: L60ReducedMenuModel
    override fun decode(pid: Int): L60ReducedMenuModel
    {
        val f1cycle = config.getCycle(0,6,1).toTimeCycle(1)
        val f2cycle = config.getCycle(0,6,2).toTimeCycle(2)
        val eco = config.getArea(0).getEcoMode()
        val grassSettings = config.getArea(0).onwireArg
        val f1 = AutoFunctionModel(f1cycle,cycleLimit)
        val f2 = AutoFunctionModel(f2cycle,cycleLimit)
        val grassSesibility = GrassSensibilityModel(grassSettings,min.toFloat(),max.toFloat(),step.toFloat())
        // Security counts as enabled when bit 14 is set, so a flags1Arg of 0x4001 gives true and
        // 0x0001 gives false.
        val tmpSecEnabled =  (config.settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg.toInt() and (1u.shl(14).toInt()) != 0
        val pin = (config.settings as PdbStruct.Pdb).settingsArg.miscArg.pinArg
        val sec = SecurityModel(tmpSecEnabled, pin)

        menu = L60ReducedMenuModel(f1,f2, eco, sec, grassSesibility)
        return menu
    }

    override fun encode(): Config5 {
        config.getArea(0).setEcoMode(menu.ecoDefault)
        // The float is truncated toward zero and then cut to its low 8 bits, so 3.7 is stored as
        // 3.
        config.getArea(0).onwireArg=menu.grassSettings.grassSesibility.toInt().toByte()
        config.getCycle(0,6,1).fromTimeCycle(menu.f1.cycle)
        config.getCycle(0,6,2).fromTimeCycle(menu.f2.cycle)

        // Only bit 14 changes: OR sets it and AND with its complement clears it, so the other flag
        // bits stay as they were.
        if(menu.security.enabled) {
            (config.settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg = (config.settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg.or(1 shl 14)
        } else
            (config.settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg = (config.settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg.and((1 shl 14).inv())

        (config.settings as PdbStruct.Pdb).settingsArg.miscArg.pinArg = menu.security.password
        // Returns the same config instance that was just mutated, not a copy.
        return config
    }

    override fun toRobot(client: Client) {
        // Sends the freshly encoded config, so the menu model's edits reach the robot.
        encode().toRobot(client)
    }
}
