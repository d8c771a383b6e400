/*
 * Maps a Config5 robot configuration to the ZRReducedMenuModel used by the menu, and back. decode
 * reads eco mode from area 0, one auto cycle, the security flag and pin, and the grass sensitivity
 * of the first profile. It builds the model from these values and keeps it. encode writes the
 * model into the same config instance and returns it, and toRobot sends that result through a
 * Client. decode must run before encode or toRobot, because menu is lateinit and reading it
 * earlier throws.
 */
package com.valdalor.usermenulibrary.adapters.advanced.zr

import com.valdalor.usermenulibrary.definitions.AutoFunctionModel
import com.valdalor.usermenulibrary.definitions.GrassSensibilityModel
import com.valdalor.usermenulibrary.definitions.MenuHelper
import com.valdalor.usermenulibrary.definitions.ZRReducedMenuModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecurityModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.fromTimeCycle
import com.valdalor.usermenulibrary.definitions.am4000.defs.toTimeCycle
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config5
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

class ZRMenuHelperV5Impl(
    override val config: Config5,
    override val owner: MenuHelper.Owner,
    private val robotConfig: RobotConfig
) : MenuHelper.Slave<Config5> {

    /**
     * Set only by decode; this is the same object the adapter edits, so encode sees those edits.
     */
    private lateinit var menu: ZRReducedMenuModel

    override fun decode(pid: Int): ZRReducedMenuModel {
        val ecoMode = config.getArea(0).getEcoMode()
        val autoFn = buildAuto(config)
        val security = buildSecurityModel(config.settings.settingsArg.miscArg)
        return ZRReducedMenuModel(
            pid,
            robotConfig,
            ecoMode,
            autoFn,
            security,
            buildGrassSensibility(config.settings.settingsArg.profilesArg.items)
        ).also { menu = it }
    }

    private fun buildGrassSensibility(profiles: List<Settings.SettingsProfile>): GrassSensibilityModel {

        // Reads only profile index 0, so an empty profile list throws; min, max and step come from
        // robotConfig, not from the profile.
        return GrassSensibilityModel(profiles[0].robotArg.grass_sensibilityArg.toFloat(),
            robotConfig.grassSensorMin.toFloat(),
            robotConfig.grassSensorMax.toFloat(),
            robotConfig.grassSensorStep.toFloat())
    }


    private fun writeGrassSensibility(grassSensibility: GrassSensibilityModel, profiles: List<Settings.SettingsProfile>) {
        // Skipped unless both checks pass, so the profile keeps its old value; otherwise the float
        // is truncated by toInt, so 7.9 is stored as 7.
        if (robotConfig.isZR && robotConfig.hasValidGrassSensorConfiguration) {
            profiles[0].robotArg.grass_sensibilityArg = grassSensibility.grassSesibility.toInt().toByte()
        }
    }

    // Bit 14 of flags1 holds the security enabled flag
    private fun buildSecurityModel(miscArg: Settings.SettingsMisc): SecurityModel {
        // The mask 1 shl 14 is 0x4000, so flags1 of 0x4001 gives enabled true and 0x0001 gives
        // false.
        return SecurityModel(miscArg.flags1Arg and (1 shl 14) != 0, miscArg.pinArg )
    }

    private fun writeSecurityModel(securityModel: SecurityModel, miscArg: Settings.SettingsMisc) {
        with (securityModel) {
            if (enabled){
                miscArg.flags1Arg = miscArg.flags1Arg or (1 shl 14)
            } else {
                // The inverted mask clears only bit 14, so 0x4003 becomes 0x0003.
                miscArg.flags1Arg = miscArg.flags1Arg and (1 shl 14).inv()
            }
        }
    }

    private fun buildAuto(config: Config5): AutoFunctionModel {
        // Reads the same cycle coordinates that writeAuto writes, so the two calls must change
        // together.
        return AutoFunctionModel(
            config.getCycle(0, 0x06, 1).toTimeCycle(1),
            cycleLimit = robotConfig.cycleLimit)
    }

    private fun writeAuto(auto: AutoFunctionModel, config: Config5) {
        // Writes into the cycle returned by getCycle, not into a new one.
        config.getCycle(0, 0x06, 1).fromTimeCycle(auto.cycle)
    }


    override fun encode(): Config5 {
        // Each call writes the current model into the constructor's config instance and returns
        // that instance, not a copy.
        config.getArea(0).setEcoMode(menu.ecoDefault)
        writeAuto(menu.autoFn, config)
        writeSecurityModel(menu.security, config.settings.settingsArg.miscArg)
        writeGrassSensibility(menu.grassSensibility, config.settings.settingsArg.profilesArg.items)
        return config
    }

    override fun toRobot(client: Client) {
        // Encodes again on every send, so the latest model edits are included.
        this.encode().toRobot(client)
    }
}
