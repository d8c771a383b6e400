/*
 * Converts a robot's version-3 settings block, held in Config3, into a PdbMenuModel for menu
 * editing, and writes edits on that model back into the same settings. decode reads the settings
 * together with robotConfig, builds the model and keeps it in the menu field. encode then walks
 * that stored model and overwrites the matching settings fields in place, returning the same
 * config object, and toRobot encodes before sending. encode and toRobot therefore need decode to
 * have run first. Many options are single bits inside shared flag words, and each build/write pair
 * reads and sets the same bit while leaving the others untouched.
 */
package com.valdalor.usermenulibrary.adapters.advanced.robot4000

import com.valdalor.usermenulibrary.definitions.GrassSensibilityModel
import com.valdalor.usermenulibrary.definitions.MenuHelper
import com.valdalor.usermenulibrary.definitions.PdbMenuModel
import com.valdalor.usermenulibrary.definitions.ProfileMenuModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.AutoManualModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.BladeHeightModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.InstallationModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.RainModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecurityModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.SoundModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.UnitsModel
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.PdbStruct
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.Settings

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config3
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

class Pdb3MenuHelperImpl(
    private val robotConfig: RobotConfig,
    override val owner: MenuHelper.Owner,
    override val config: Config3,
) : MenuHelper.Slave<Config3> {
    /**
     * Holds the model returned by the latest decode, which encode reads; reading it before any
     * decode throws UninitializedPropertyAccessException.
     */
    private lateinit var menu: PdbMenuModel

    /**
     * Each call replaces menu, so edits made on a model returned by an earlier decode are no
     * longer written by encode.
     */
    override fun decode(pid: Int): PdbMenuModel {
        return buildMenu(pid).also {
            menu = it
        }
    }

    private fun buildMenu(programId: Int): PdbMenuModel {
        val activeProfile = config.settings.settingsArg.miscArg.active_profileArg.toInt()
        // The number of areas comes from robotConfig.nAreas, not from the size of the settings
        // array.
        val areas = buildAreas(
            config.settings.settingsArg.areasArg,
            robotConfig.nAreas,
            robotConfig.areaDimension
        )
        val profiles = buildProfileMenuModel(config.settings.settingsArg.profilesArg)
        val sound = buildSoundModel(config.settings.settingsArg.miscArg)
        val installation = buildInstallationModel(programId, config.settings.settingsArg.miscArg)
        val security = buildSecurityModel(config.settings.settingsArg.miscArg)
        val units = buildUnitsModel(config.settings.settingsArg.miscArg)
        val autoManual = buildAutoManualModel(config.settings.settingsArg.miscArg)
        // Grass sensibility is a fixed value, and encode writes nothing back for it.
        val grassSensibility = GrassSensibilityModel(0.0f, 0.0f, 1.0f, 1.0f)

        return PdbMenuModel(
            programId = programId,
            robotCfg = robotConfig,
            profiles = profiles,
            areas = areas,
            sound = sound,
            security = security,
            installation = installation,
            units = units,
            activeProfile = activeProfile,
            autoManual = autoManual,
            grassSensibility = grassSensibility
        )
    }

    private fun buildSecurityModel(miscArg: Settings.SettingsMiscV3): SecurityModel {
        // Security counts as enabled only when bit 0x4000 of flags1Arg is set; the pin is passed
        // through unchanged.
        val enable = 0x4000 == (miscArg.flags1Arg and 0x4000)
        val pass = miscArg.pinArg
        return SecurityModel(enable, pass)
    }

    /**
     * Sets or clears only bit 0x4000, so the other bits of flags1Arg keep their values.
     */
    private fun writeSecurityModel(
        securityModel: SecurityModel,
        miscArg: Settings.SettingsMiscV3
    ) {
        if (securityModel.enabled) {
            miscArg.flags1Arg = miscArg.flags1Arg or 0x4000
        } else {
            miscArg.flags1Arg = miscArg.flags1Arg and 0x4000.inv()
        }
        miscArg.pinArg = securityModel.password
    }

    private fun buildInstallationModel(
        programId: Int,
        miscArg: Settings.SettingsMiscV3
    ): InstallationModel {
        // wireShift comes from a byte that is widened with sign extension, so a stored 0xFE reads
        // as -2.
        return InstallationModel(
            programId,
            false,
            0,
            wireShift = miscArg.wire_shiftArg.toInt(), // TODO check sign
            // 0x2000000 -> 0, 0x4000000 -> 1, neither -> 2
            stepBeyondWire = when {
                // Bit 0x2000000 is tested first, so if both bits are set the result is 0.
                0 != (miscArg.flagsArg and 0x2000000) -> 0
                0 != (miscArg.flagsArg and 0x4000000) -> 1
                else -> 2
            }
        )
    }

    /**
     * wireShift keeps only its low 8 bits when written, so 300 would be stored as 44.
     */
    private fun writeInstallationModel(
        installation: InstallationModel,
        miscArg: Settings.SettingsMiscV3
    ) {
        miscArg.wire_shiftArg = installation.wireShift.toByte()
        // Each case leaves at most one of the two bits set; any value other than 0 or 1 clears
        // both, which buildInstallationModel reads back as 2.
        when (installation.stepBeyondWire) {
            0 -> {
                miscArg.flagsArg = miscArg.flagsArg or 0x2000000
                miscArg.flagsArg = miscArg.flagsArg and 0x4000000.inv()
            }
            1 -> {
                miscArg.flagsArg = miscArg.flagsArg or 0x4000000
                miscArg.flagsArg = miscArg.flagsArg and 0x2000000.inv()
            }
            else -> {
                miscArg.flagsArg = miscArg.flagsArg and 0x2000000.inv()
                miscArg.flagsArg = miscArg.flagsArg and 0x4000000.inv()
            }
        }
    }

    private fun buildUnitsModel(miscArg: Settings.SettingsMiscV3): UnitsModel {
        // Date order, 12-hour clock and feet are bits 0x10, 0x08 and 0x20 of flagsArg; the
        // language index is the raw byte.
        return UnitsModel(
            langIndex = miscArg.languageArg.toInt(),
            mmdd = 0x10 == (miscArg.flagsArg and 0x10),
            h12 = 0x08 == (miscArg.flagsArg and 0x08),
            ft = 0x20 == (miscArg.flagsArg and 0x20)
        )
    }

    private fun writeUnitsModel(
        unitsModel: UnitsModel,
        miscArg: Settings.SettingsMiscV3
    ) {
        // Each unit bit is set or cleared on its own, and langIndex is narrowed to a byte.
        miscArg.languageArg = unitsModel.langIndex.toByte()
        if (unitsModel.mmdd) {
            miscArg.flagsArg = miscArg.flagsArg or 0x10
        } else {
            miscArg.flagsArg = miscArg.flagsArg and 0x10.inv()
        }
        if (unitsModel.h12) {
            miscArg.flagsArg = miscArg.flagsArg or 0x08
        } else {
            miscArg.flagsArg = miscArg.flagsArg and 0x08.inv()
        }
        if (unitsModel.ft) {
            miscArg.flagsArg = miscArg.flagsArg or 0x20
        } else {
            miscArg.flagsArg = miscArg.flagsArg and 0x20.inv()
        }
    }

    private fun buildSoundModel(miscArg: Settings.SettingsMiscV3): SoundModel {
        // The bit has inverted meaning: 0x40 set means sound is off.
        return SoundModel(0x40 != (miscArg.flagsArg and 0x40))
    }

    private fun writeSoundModel(
        soundModel: SoundModel,
        miscArg: Settings.SettingsMiscV3
    ) {
        // Mirrors the inversion in buildSoundModel: disabled sound sets 0x40, and enabled sound
        // clears it.
        if (!soundModel.enabled) {
            miscArg.flagsArg = miscArg.flagsArg or 0x40
        } else {
            miscArg.flagsArg = miscArg.flagsArg and 0x40.inv()
        }
    }

    private fun buildProfileMenuModel(profilesArg: ProtocolObj.ProtocolArray<Settings.SettingsProfileV3>): List<ProfileMenuModel> {
        // Exactly three profiles are read, by index 0 to 2, and each weekday's schedule is taken
        // from the week entry at the same position as its id in PdbMenuModel.weekdayIds.
        return (0 until 3).map {
            val profileArg = profilesArg.getItem(it)
            val scheduleModels = PdbMenuModel.weekdayIds.mapIndexed { index, weekdayId ->
                DayScheduleViewModel(
                    weekdayId,
                    robotConfig.nAreas,
                    false,
                    true,
                    index,
                    true,
                    buildCycleModel(profileArg.weekArg.getItem(index))
                )
            }
            // Rain delay, blade height and charge-wire distance come from each profile's robot
            // sub-structure.
            ProfileMenuModel(
                schedule = scheduleModels,
                rainModel = RainModel(rainDelay = profileArg.robotArg.rain_sensorArg.toInt()),
                bladeHeight = buildBladeHeightModel(profileArg.robotArg.blade_heightArg.toInt(), robotConfig),
                chargeWireDistance = profileArg.robotArg.onwireArg.toInt()
            )
        }
    }

    private fun buildBladeHeightModel(
        bladeHeight: Int,
        robotConfig: RobotConfig
    ): BladeHeightModel {
        // The modelType checks come first, so "B040ELH" gets 70 to 95 even when hasThreeBlades is
        // true. "B095EL0" or any three-blade robot gets 25 to 70, and every other robot gets 20 to
        // 65.
        val maxHeight = when {
            robotConfig.modelType == "B040ELH" -> 95
            robotConfig.modelType == "B095EL0" || robotConfig.hasThreeBlades -> 70
            else -> 65
        }
        val minHeight = when {
            robotConfig.modelType == "B040ELH" -> 70
            robotConfig.modelType == "B095EL0" || robotConfig.hasThreeBlades -> 25
            else -> 20
        }

        // The stored height is passed as-is and is not clamped to the range chosen above.
        return BladeHeightModel(
            min = minHeight,
            max = maxHeight,
            bladeHeight = bladeHeight
        )
    }

    private fun buildAutoManualModel(miscArg: Settings.SettingsMiscV3): AutoManualModel {
        // Automatic mode means the top bit (0x80000000, written as an Int through toInt) of
        // flagsArg is clear.
        return AutoManualModel(0 == (miscArg.flagsArg and 0x80000000.toInt()))
    }

    private fun writeAutoManual(
        autoManualModel: AutoManualModel,
        misc: Settings.SettingsMiscV3) {
        if (autoManualModel.auto) {
            // Masking with 0x7FFFFFFF clears only the top bit, and setting it in the else branch
            // marks manual mode.
            misc.flagsArg = misc.flagsArg and 0x7FFFFFFF
        } else {
            misc.flagsArg = misc.flagsArg or 0x80000000.toInt()
        }
    }

    private fun writeProfiles(profiles: List<ProfileMenuModel>, profilesArg: ProtocolObj.ProtocolArray<Settings.SettingsProfileV3>) {
        // Only as many profiles, days and cycles as the model lists are written, each to the
        // settings item at the same index.
        profiles.forEachIndexed { index, profile ->
            val profileArg = profilesArg.getItem(index)
            // Numeric values are narrowed to the field widths, so values outside those ranges lose
            // their high bits.
            profileArg.robotArg.blade_heightArg = profile.bladeHeight.bladeHeight.toShort()
            profileArg.robotArg.onwireArg = profile.chargeWireDistance.toByte()
            profileArg.robotArg.rain_sensorArg = profile.rainModel.rainDelay.toByte()
            profile.schedule.forEachIndexed { index, day ->
                val dayArg = profileArg.weekArg.getItem(index)
                day.cycles.forEachIndexed { index, cycle ->
                    val cycleArg = dayArg.cyclesArg.getItem(index)
                    // Start and stop times are split back into hour and minute through
                    // PdbMenuModel's helpers before being stored as bytes.
                    cycleArg.starthArg = PdbMenuModel.getHour(cycle.startTime).toByte()
                    cycleArg.startmArg = PdbMenuModel.getMinutes(cycle.startTime).toByte()
                    cycleArg.stophArg = PdbMenuModel.getHour(cycle.stopTime).toByte()
                    cycleArg.stopmArg = PdbMenuModel.getMinutes(cycle.stopTime).toByte()
                    cycleArg.areasArg = cycle.areaMask

                    // Only bit 0x01 of the cycle flags byte changes; the arithmetic is done on Int
                    // and then narrowed back to a byte.
                    if (cycle.borderCut) {
                        cycleArg.flagsArg = (cycleArg.flagsArg.toInt() or 0x01).toByte()
                    } else {
                        cycleArg.flagsArg = (cycleArg.flagsArg.toInt() and 0x01.inv()).toByte()
                    }
                }
            }
        }
    }

    private fun buildCycleModel(daySchedule: Settings.SettingsScheduleV3): List<TimeCycleViewModel> {
        // Each day always produces four cycles, all marked enabled, with border cut taken from bit
        // 0x01 of the cycle flags.
        return (0 until 4).map {
            val cycleArg = daySchedule.cyclesArg.getItem(it)
            val startH = cycleArg.starthArg.toUInt().toInt()
            val startM = cycleArg.startmArg.toUInt().toInt()
            val stopH = cycleArg.stophArg.toUInt().toInt()
            val stopM = cycleArg.stopmArg.toUInt().toInt()
            val areaMask = cycleArg.areasArg
            TimeCycleViewModel(
                enabled = true,
                index = it,
                start_time = PdbMenuModel.formatTime(startH, startM),
                stop_time = PdbMenuModel.formatTime(stopH, stopM),
                area_mask = areaMask,
                border_cut = 0 != (cycleArg.flagsArg.toInt() and 0x01)
            )
        }
    }

    private fun buildAreas(
        areasArg: ProtocolObj.ProtocolArray<Settings.SettingsAreaV3>,
        nAreas: Int,
        areaDimension: Int
    ): List<SecondaryAreaViewModel> {
        // Bit 0x01 of an area's flags marks anticlockwise and bit 0x02 marks eco mode. Every area
        // gets areaDimension as its max and is fixed to meters.
        return (0 until nAreas).map {
            val areaArg = areasArg.getItem(it)
            SecondaryAreaViewModel(
                index = it,
                _dimension = areaArg.dimensionArg.toInt(),
                _distance = areaArg.distanceArg.toInt(),
                _wireDistance = areaArg.onwireArg.toInt(),
                _anticlockwise = 1 == (areaArg.flagsArg.toInt() and 0x01),
                _ecomode = 2 == (areaArg.flagsArg.toInt() and 0x02),
                meters_unit = true,
                max = areaDimension
            )
        }
    }

    private fun writeAreas(areas: List<SecondaryAreaViewModel>, areasArg: ProtocolObj.ProtocolArray<Settings.SettingsAreaV3>) {
        areas.forEachIndexed { index, areaModel ->
            val areaArg = areasArg.getItem(index)
            // Dimension and distance are narrowed to Short and wire distance to Byte, matching the
            // widths read in buildAreas.
            areaArg.dimensionArg = areaModel.dimension.toShort()
            areaArg.distanceArg = areaModel.distance.toShort()
            areaArg.onwireArg = areaModel.wireDistance.toByte()
            // Bits 0x01 and 0x02 are updated separately, so the other bits of the area flags byte
            // are preserved.
            if (areaModel.anticlockwise) {
                areaArg.flagsArg = ((areaArg.flagsArg.toInt() or 0x01).toByte())
            } else {
                areaArg.flagsArg = ((areaArg.flagsArg.toInt() and 0x01.inv()).toByte())
            }
            if (areaModel.ecomode) {
                areaArg.flagsArg = ((areaArg.flagsArg.toInt() or 0x02).toByte())
            } else {
                areaArg.flagsArg = ((areaArg.flagsArg.toInt() and 0x02.inv()).toByte())
            }
        }
    }

    private fun writeActiveProfile(activeProfile: Int, misc: Settings.SettingsMiscV3) {
        // The profile index is narrowed to a byte.
        misc.active_profileArg = activeProfile.toByte()
    }

    override fun encode(): Config3 {
        // Profiles and areas are written first. The misc writers touch separate bits of flagsArg
        // (0x08, 0x10, 0x20, 0x40, 0x2000000, 0x4000000, 0x80000000), and security uses flags1Arg,
        // so their order does not change the result.
        writeProfiles(menu.profiles, config.settings.settingsArg.profilesArg)
        writeAreas(menu.areas, config.settings.settingsArg.areasArg)
        writeSoundModel(menu.sound, config.settings.settingsArg.miscArg)
        writeUnitsModel(menu.units, config.settings.settingsArg.miscArg)
        writeSecurityModel(menu.security, config.settings.settingsArg.miscArg)
        writeInstallationModel(menu.installation, config.settings.settingsArg.miscArg)
        writeActiveProfile(menu.activeProfile, config.settings.settingsArg.miscArg)
        writeAutoManual(menu.autoManual, config.settings.settingsArg.miscArg)

        // The returned object is the same config property, already changed in place, so callers
        // holding config see the edits.
        return config
    }

    override fun toRobot(client: Client) {
        // Encoding first makes sure the current menu edits are in the config that is sent.
        encode().toRobot(client)
    }
}
