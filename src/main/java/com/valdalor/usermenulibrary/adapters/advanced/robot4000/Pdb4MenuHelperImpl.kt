/*
 * Converts a robot's Pdb settings structure into an editable menu model, and writes an edited menu
 * back into that same structure. decode reads profiles, areas, grass sensitivity and the flag
 * words in the misc block into a PdbMenuModel and keeps it in menu. encode then walks the stored
 * menu and writes each section back into config.settings in place, returning the same config
 * object; toRobot encodes and sends it. decode must run before encode or toRobot, because those
 * read the stored menu. Most booleans live as single bits in integer flag words, so each write
 * sets or clears one bit and leaves the other bits as they were.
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
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.PdbStruct.Pdb
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config4
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

internal class Pdb4MenuHelperImpl(
    private val robotConfig: RobotConfig,
    override val owner: MenuHelper.Owner,
    override val config: Config4
) : MenuHelper.Slave<Config4> {
    /**
     * Set only by decode and read by encode; touching it before any decode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menu: PdbMenuModel
    override fun decode(pid: Int): PdbMenuModel {
        menu = buildMenu(pid)
        return menu
    }

    private fun buildMenu(programId: Int): PdbMenuModel {
        // The cast throws ClassCastException when config.settings is not a Pdb.
        val pdbArg = (config.settings as Pdb).settingsArg
        val activeProfile =
            pdbArg.miscArg.active_profileArg.toInt()
        // Only the first robotConfig.nAreas entries are read, and each one gets
        // robotConfig.areaDimension as its maximum.
        val areas = buildAreas(
            pdbArg.areasArg,
            robotConfig.nAreas,
            robotConfig.areaDimension
        )
        val profileMenuModel = buildProfileMenuModel(pdbArg.profilesArg)
        val soundModel = buildSoundModel(pdbArg.miscArg)
        val installationModel = buildInstallationModel(programId, pdbArg.miscArg)
        val securityModel = buildSecurityModel(pdbArg.miscArg)
        val unitsModel = buildUnitsModel(pdbArg.miscArg)
        val autoManualModel = buildAutoManualModel(pdbArg.miscArg)
        // Grass sensitivity comes from profile 0's onwire byte only, the same byte that also fills
        // profile 0's chargeWireDistance.
        val grassSensibility = buildGrassSensibility(pdbArg.profilesArg.items)
        return PdbMenuModel(
            programId = programId,
            robotCfg = robotConfig,
            areas = areas,
            profiles = profileMenuModel,
            sound = soundModel,
            security = securityModel,
            installation = installationModel,
            units = unitsModel,
            activeProfile = activeProfile,
            autoManual = autoManualModel,
            grassSensibility = grassSensibility
        )
    }

    private fun buildGrassSensibility(profiles: List<Settings.SettingsProfile>): GrassSensibilityModel {
        return GrassSensibilityModel(
            profiles[0].robotArg.onwireArg.toFloat(),
            robotConfig.grassSensorMin.toFloat(),
            robotConfig.grassSensorMax.toFloat(),
            robotConfig.grassSensorStep.toFloat()
        )
    }

    private fun writeGrassSensibility(
        grassSensibility: GrassSensibilityModel,
        profiles: List<Settings.SettingsProfile>
    ) {
        // Outside ZR robots with a valid grass sensor setup, the byte is left untouched. The float
        // is truncated by toInt, so 3.7 is stored as 3.
        if (robotConfig.isZR && robotConfig.hasValidGrassSensorConfiguration) {
            profiles[0].robotArg.onwireArg = grassSensibility.grassSesibility.toInt().toByte()
        }
    }

    private fun buildSecurityModel(miscArg: Settings.SettingsMisc): SecurityModel {
        // The enabled state is bit 14 of flags1Arg, a different word from flagsArg; for example,
        // flags1Arg = 0x4000 reads as enabled.
        return SecurityModel(
            (miscArg.flags1Arg and (1 shl 14)) == (1 shl 14),
            miscArg.pinArg
        )
    }

    private fun writeSecurityModel(securityModel: SecurityModel, miscArg: Settings.SettingsMisc) {
        if (securityModel.enabled) {
            miscArg.flags1Arg = miscArg.flags1Arg or (1 shl 14)
        } else {
            // Clearing uses the inverted mask, so only bit 14 changes and every other flag in
            // flags1Arg survives.
            miscArg.flags1Arg = miscArg.flags1Arg and (1 shl 14).inv()
        }
        // The PIN is written whether or not security is enabled.
        miscArg.pinArg = securityModel.password
    }


    private fun buildInstallationModel(
        programId: Int,
        miscArg: Settings.SettingsMisc
    ): InstallationModel {
        // Bit 25 is tested first, so a word with both bits 25 and 26 set reads as 0; encoding 0
        // then clears bit 26, and the pair normalizes.
        return InstallationModel(
            programId = programId,
            bleMarker = miscArg.ble_marker_adjustArg.toInt(),
            wireShift = miscArg.wire_shiftArg.toInt(),
            // bit 25 -> 0, bit 26 -> 1, neither -> 2
            stepBeyondWire = when {
                (miscArg.flagsArg and (1 shl 25)) != 0 -> 0
                (miscArg.flagsArg and (1 shl 26)) != 0 -> 1
                else -> 2
            },
        )
    }

    private fun writeInstallationModel(
        installation: InstallationModel,
        miscArg: Settings.SettingsMisc
    ) {
        miscArg.ble_marker_adjustArg = installation.bleMarker.toByte()
        miscArg.wire_shiftArg = installation.wireShift.toByte()
        // Each branch sets at most one of bits 25 and 26 and clears the other, so the two stay
        // mutually exclusive. Any value other than 0 or 1 clears both, and decode then reads it
        // back as 2.
        when (installation.stepBeyondWire) {
            0 -> {
                miscArg.flagsArg = miscArg.flagsArg or (1 shl 25)
                miscArg.flagsArg = miscArg.flagsArg and (1 shl 26).inv()
            }
            1 -> {
                miscArg.flagsArg = miscArg.flagsArg or (1 shl 26)
                miscArg.flagsArg = miscArg.flagsArg and (1 shl 25).inv()
            }
            else -> {
                miscArg.flagsArg = miscArg.flagsArg and (1 shl 25).inv()
                miscArg.flagsArg = miscArg.flagsArg and (1 shl 26).inv()
            }
        }

    }

    private fun buildUnitsModel(miscArg: Settings.SettingsMisc): UnitsModel {
        // The arguments are positional: language index, bit 4, bit 3 and bit 5, which matches how
        // writeUnitsModel maps mmdd to bit 4, h12 to bit 3 and ft to bit 5.
        return UnitsModel(
            miscArg.languageArg.toInt(),
            (miscArg.flagsArg and (1 shl 4)) == 1 shl 4,
            (miscArg.flagsArg and (1 shl 3)) == (1 shl 3),
            (miscArg.flagsArg and (1 shl 5)) == 1 shl 5
        )
    }

    private fun writeUnitsModel(unitsModel: UnitsModel, miscArg: Settings.SettingsMisc) {
        // toByte keeps only the low 8 bits, so an index of 200 would be stored as -56.
        miscArg.languageArg = unitsModel.langIndex.toByte()

        if (unitsModel.mmdd) {
            miscArg.flagsArg = miscArg.flagsArg or (1 shl 4)
        } else {
            miscArg.flagsArg = miscArg.flagsArg and (1 shl 4).inv()
        }

        if (unitsModel.h12) {
            miscArg.flagsArg = miscArg.flagsArg or (1 shl 3)
        } else {
            miscArg.flagsArg = miscArg.flagsArg and (1 shl 3).inv()
        }

        if (unitsModel.ft) {
            miscArg.flagsArg = miscArg.flagsArg or (1 shl 5)
        } else {
            miscArg.flagsArg = miscArg.flagsArg and (1 shl 5).inv()
        }
    }

    // bit 6 set means the sound is muted
    private fun buildSoundModel(miscArg: Settings.SettingsMisc): SoundModel {
        return SoundModel(
            (miscArg.flagsArg and (1 shl 6)) != 1 shl 6
        )
    }

    private fun writeSoundModel(soundModel: SoundModel, miscArg: Settings.SettingsMisc) {
        // This is the inverse of buildSoundModel: a disabled sound sets bit 6 and an enabled sound
        // clears it.
        if (!soundModel.enabled) {
            miscArg.flagsArg = miscArg.flagsArg or (1 shl 6)
        } else {
            miscArg.flagsArg = miscArg.flagsArg and (1 shl 6).inv()
        }
    }

    /**
     * Exactly three profiles, indexes 0 to 2, are read. Each one gets a schedule entry for every
     * id in PdbMenuModel.weekdayIds, and the position wx of that id selects the matching day in
     * weekArg.
     */
    private fun buildProfileMenuModel(profilesArg: ProtocolObj.ProtocolArray<Settings.SettingsProfile>): List<ProfileMenuModel> {
        val profiles = mutableListOf<ProfileMenuModel>()
        (0..2).forEach { ix ->
            val profile = profilesArg.getItem(ix)
            val profileMenuModel = ProfileMenuModel(
                schedule = PdbMenuModel.weekdayIds.mapIndexed { wx, wid ->
                    DayScheduleViewModel(
                        wid,
                        robotConfig.nAreas,
                        false,
                        true,
                        wx,
                        true,
                        buildCycleModel(profile.weekArg.getItem(wx))
                    )
                }, rainModel = RainModel(
                    profile.robotArg.rain_sensorArg.toInt()
                ),
                chargeWireDistance = profile.robotArg.onwireArg.toInt(),
                bladeHeight = buildBladeHeightModel(
                    bladeHeight = profile.robotArg.blade_heightArg.toInt(),
                    robotConfig = robotConfig
                )
            )
            profiles.add(profileMenuModel)
        }
        return profiles
    }

    // blade height range depends on the robot model
    private fun buildBladeHeightModel(bladeHeight: Int, robotConfig: RobotConfig): BladeHeightModel {
        // Model names are matched exactly, and B040ELH is checked first. B040ELH gives a range of
        // 70 to 95, B095EL0 or any three-blade robot gives 25 to 70, and every other robot gives
        // 20 to 65.
        val maxBladeHeight = when {
            robotConfig.modelType == "B040ELH" -> 95
            robotConfig.modelType == "B095EL0" || robotConfig.hasThreeBlades -> 70
            else -> 65
        }
        val minBladeHeight = when {
            robotConfig.modelType == "B040ELH" -> 70
            robotConfig.modelType == "B095EL0" || robotConfig.hasThreeBlades -> 25
            else -> 20
        }
        return BladeHeightModel(
            min = minBladeHeight,
            max = maxBladeHeight,
            bladeHeight = bladeHeight
        )
    }

    private fun buildAutoManualModel(miscArg: Settings.SettingsMisc): AutoManualModel {
        // Auto mode means bit 31 is clear. Since 1 shl 31 is Int.MIN_VALUE, the test compares
        // against 0 instead of relying on the sign.
        return AutoManualModel(
            (miscArg.flagsArg and (1 shl 31)) == 0
        )
    }

    private fun writeAutoManual(autoManualModel: AutoManualModel, misc: Settings.SettingsMisc) {
        // Auto clears bit 31 and manual sets it, which mirrors the test in buildAutoManualModel.
        if (autoManualModel.auto) {
            misc.flagsArg = misc.flagsArg and (1 shl 31).inv()
        } else {
            misc.flagsArg = misc.flagsArg or (1 shl 31)
        }
    }

    private fun writeProfiles(
        profiles: List<ProfileMenuModel>,
        profilesArg: ProtocolObj.ProtocolArray<Settings.SettingsProfile>
    ) {
        // Profiles, days and cycles are written back by list position, so the model's list sizes
        // decide how many protocol items are touched.
        profiles.forEachIndexed { ix, profileMenuModel ->
            val profile = profilesArg.getItem(ix)
            profile.robotArg.blade_heightArg = profileMenuModel.bladeHeight.bladeHeight.toShort()
            profile.robotArg.onwireArg = profileMenuModel.chargeWireDistance.toByte()
            profile.robotArg.rain_sensorArg = profileMenuModel.rainModel.rainDelay.toByte()
            profileMenuModel.schedule.forEachIndexed { wx, daySchedule ->
                val wk = profile.weekArg.getItem(wx)
                daySchedule.cycles.forEachIndexed { tx, timeCycleViewModel ->
                    val cycle = wk.cyclesArg.getItem(tx)
                    // getHour and getMinutes split the time text back into the hour and minute
                    // bytes that formatTime joined in buildCycleModel.
                    cycle.starthArg = PdbMenuModel.getHour(timeCycleViewModel.startTime).toByte()
                    cycle.startmArg = PdbMenuModel.getMinutes(timeCycleViewModel.startTime).toByte()
                    cycle.stophArg = PdbMenuModel.getHour(timeCycleViewModel.stopTime).toByte()
                    cycle.stopmArg = PdbMenuModel.getMinutes(timeCycleViewModel.stopTime).toByte()
                    cycle.areasArg = timeCycleViewModel.areaMask
                    if (timeCycleViewModel.borderCut) {
                        // Bit 0 of the cycle flags is border cut; the mask changes only that bit
                        // and keeps the rest.
                        cycle.flagsArg = (cycle.flagsArg.toInt() or 1).toByte()
                    } else {
                        cycle.flagsArg = (cycle.flagsArg.toInt() and 1.inv()).toByte()
                    }
                }
            }
        }
    }

    private fun buildCycleModel(daySchedule: Settings.SettingsSchedule): List<TimeCycleViewModel> {
        // Four cycles, indexes 0 to 3, are read per day. Each cycle's start and stop bytes are
        // joined through PdbMenuModel.formatTime, and the area mask is copied unchanged.
        val timeCycles = mutableListOf<TimeCycleViewModel>()
        (0..3).forEach { cx ->
            val cycle = daySchedule.cyclesArg.getItem(cx)
            val starth = cycle.starthArg.toUInt().toInt()
            val startm = cycle.startmArg.toUInt().toInt()
            val stoph = cycle.stophArg.toUInt().toInt()
            val stopm = cycle.stopmArg.toUInt().toInt()
            val areas = cycle.areasArg
            val startTime = PdbMenuModel.formatTime(starth, startm)
            val stopTime = PdbMenuModel.formatTime(stoph, stopm)
            // Border cut is read from bit 0, the same bit writeProfiles sets or clears.
            val borderCut = (cycle.flagsArg.toInt() and 1) != 0
            timeCycles.add(
                TimeCycleViewModel(
                    true,
                    cx,
                    startTime,
                    stopTime,
                    areas,
                    borderCut
                )
            )
        }
        return timeCycles
    }

    private fun buildAreas(
        areasArg: ProtocolObj.ProtocolArray<Settings.SettingsArea>,
        n_areas: Int,
        dimension: Int
    ): List<SecondaryAreaViewModel> {
        val areas = mutableListOf<SecondaryAreaViewModel>()
        (0 until n_areas).forEach { groupId ->
            val area = areasArg.getItem(groupId)

            // Bit 0 of the area flags is anticlockwise and bit 1 is eco mode; for example, flags 3
            // sets both and flags 2 sets only eco mode.
            areas.add(
                SecondaryAreaViewModel(
                    index = groupId,
                    _dimension = area.dimensionArg.toInt(),
                    _distance = area.distanceArg.toInt(),
                    _wireDistance = area.onwireArg.toInt(),
                    _anticlockwise = (area.flagsArg.toInt() and 1) == 1,
                    _ecomode = (area.flagsArg.toInt() and 2) == 2,
                    meters_unit = true,
                    max = dimension
                )
            )
        }
        return areas
    }

    private fun writeAreas(areas: List<SecondaryAreaViewModel>, areasArg: ProtocolObj.ProtocolArray<Settings.SettingsArea>) {
        // Each area goes back to the item at the same index. Only bits 0 and 1 of its flags are
        // rewritten, and the other bits are preserved.
        areas.forEachIndexed { ix, secondaryAreaViewModel ->
            val area = areasArg.getItem(ix)
            area.dimensionArg = secondaryAreaViewModel.dimension.toShort()
            area.distanceArg = secondaryAreaViewModel.distance.toShort()
            area.onwireArg = secondaryAreaViewModel.wireDistance.toByte()
            if (secondaryAreaViewModel.anticlockwise) {
                area.flagsArg = (area.flagsArg.toInt() or 1).toByte()
            } else {
                area.flagsArg = (area.flagsArg.toInt() and 1.inv()).toByte()
            }
            if(secondaryAreaViewModel.ecomode){
                area.flagsArg = (area.flagsArg.toInt() or 2).toByte()
            } else {
                area.flagsArg = (area.flagsArg.toInt() and 2.inv()).toByte()
            }
        }
    }

    private fun writeActiveProfile(activeProfile: Int, misc: Settings.SettingsMisc) {
        // The active profile index is truncated to one byte, the same field that buildMenu read
        // with toInt.
        misc.active_profileArg = activeProfile.toByte()
    }

    override fun encode(): Config4 {
        // The writes mutate the Pdb settings inside config directly. writeProfiles must run before
        // writeGrassSensibility so that, when the grass condition holds, profile 0's onwire byte
        // ends up with the grass sensitivity value instead of chargeWireDistance.
        writeProfiles(menu.profiles, (config.settings as Pdb).settingsArg.profilesArg)
        writeAreas(menu.areas, (config.settings as Pdb).settingsArg.areasArg)
        writeSoundModel(menu.sound, (config.settings as Pdb).settingsArg.miscArg)
        writeUnitsModel(menu.units, (config.settings as Pdb).settingsArg.miscArg)
        writeSecurityModel(menu.security, (config.settings as Pdb).settingsArg.miscArg)
        writeInstallationModel(menu.installation, (config.settings as Pdb).settingsArg.miscArg)
        writeActiveProfile(menu.activeProfile, (config.settings as Pdb).settingsArg.miscArg)
        writeAutoManual(menu.autoManual, (config.settings as Pdb).settingsArg.miscArg)
        writeGrassSensibility(
            menu.grassSensibility,
            (config.settings as Pdb).settingsArg.profilesArg.items
        )
        return config
    }

    override fun toRobot(client: Client) {
        // The send uses the freshly encoded config, so the menu must already have been decoded.
        encode().toRobot(client)
    }

}
