/*
 * Maps the robot's version-3 settings block (`config.settings.settingsArg`) onto a menu model and
 * writes that model back into the same block. `decode` reads profiles, areas, sound, installation,
 * security, units and the active profile out of the block and keeps the assembled `PdbMenuModel`
 * in `menu`. `encode` copies that model back into the same block, field by field and bit by bit,
 * and returns the mutated `config`. `toRobot` then sends the result through a `Client`. `decode`
 * must run before `encode` or `toRobot`, because both of those read `menu`.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.robot4000

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.Settings

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config3
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.BladeHeightModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.InstallationModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.RainModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecurityModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SoundModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel
import selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuHelper
import selrovik.zaldetec.com.remote20.authenticated.usermenu.PdbMenuModel
import selrovik.zaldetec.com.remote20.authenticated.usermenu.ProfileMenuModel

class Pdb3MenuHelperImpl(
    private val robotConfig: RobotConfig,
    override val owner: MenuHelper.Owner,
    override val config: Config3): MenuHelper.Slave<Config3> {

    /**
     * Set only by `decode`. Calling `encode` or `toRobot` before it throws
     * `UninitializedPropertyAccessException`. `encode` writes whatever this instance holds at that
     * time.
     */
    private lateinit var menu: PdbMenuModel

    /**
     * Each call rebuilds the model from the current `config` and replaces `menu`, so a model
     * returned by an earlier call is no longer the one `encode` writes.
     */
    override fun decode(pid: Int): PdbMenuModel {
        menu = buildMenu(pid)
        return menu
    }

    private fun buildMenu(pid: Int): PdbMenuModel {
        val activeProfile = config.settings.settingsArg.miscArg.active_profileArg.toInt()
        // Only the first `robotConfig.nAreas` entries of the area array are turned into models.
        val areaModels = buildAreas(
            config.settings.settingsArg.areasArg,
            robotConfig.nAreas,
            robotConfig.areaDimension
        )

        val profiles = buildProfileMenuModel(
            config.settings.settingsArg.profilesArg
        )
        val sound = buildSoundModel(
            config.settings.settingsArg.miscArg
        )
        val installation = buildInstallationModel(
            pid,
            config.settings.settingsArg.miscArg
        )
        val security = buildSecurityModel(
            config.settings.settingsArg.miscArg
        )
        val units = buildUnitsModel(
            config.settings.settingsArg.miscArg
        )

        return PdbMenuModel(
            pid,
            robotConfig,
            profiles,
            areaModels,
            sound,
            security,
            installation,
            units,
            activeProfile
        )
    }

    /**
     * Bit 0x4000 of `flags1Arg`, not `flagsArg`, carries the enabled state. The PIN is passed
     * through unchanged.
     */
    private fun buildSecurityModel(misc: Settings.SettingsMiscV3): SecurityModel {
        val enabled = misc.flags1Arg and 0x4000 == 0x4000
        val pin = misc.pinArg
        return SecurityModel(enabled, pin)
    }

    /**
     * Read-modify-write: only bit 0x4000 changes, and all other bits of `flags1Arg` keep their
     * values.
     */
    private fun writeSecurityModel(security: SecurityModel, misc: Settings.SettingsMiscV3) {
        if (security.enabled) {
            misc.flags1Arg = misc.flags1Arg or 0x4000
        } else {
            misc.flags1Arg = misc.flags1Arg and 0x4000.inv()
        }
        misc.pinArg = security.password
    }

    /**
     * `InstallationModel` always gets the constants `false` and `0` in its second and third
     * positions. Only the wire shift and the step mode come from the settings.
     */
    private fun buildInstallationModel(pid: Int, misc: Settings.SettingsMiscV3): InstallationModel {
        val wireShift = misc.wire_shiftArg.toInt()
        // bits 0x2000000 and 0x4000000 of the flags select the step-beyond-wire mode
        return InstallationModel(
            pid,
            false,
            0,
            wireShift,
            when {
                // Bit 0x2000000 is tested first, so flags with both bits set (0x6000000) still
                // decode to mode 0.
                misc.flagsArg and 0x2000000 != 0 -> 0
                misc.flagsArg and 0x4000000 != 0 -> 1
                else -> 2
            }
        )
    }

    /**
     * Inverse of `buildInstallationModel`. The wire shift is narrowed to a byte, so 300 is stored
     * as 44.
     */
    private fun writeInstallationModel(installation: InstallationModel, misc: Settings.SettingsMiscV3) {
        misc.wire_shiftArg = installation.wireShift.toByte()
        // Mode 0 or 1 sets its own bit and clears the other, so after writing at most one of the
        // two bits is set. Flags 0x6000000 decode to 0 and are written back as 0x2000000. Any
        // other mode clears both bits, which decodes back as 2.
        when (installation.stepBeyondWire) {
            0 -> {
                misc.flagsArg = misc.flagsArg or 0x2000000
                misc.flagsArg = misc.flagsArg and 0x4000000.inv()
            }
            1 -> {
                misc.flagsArg = misc.flagsArg or 0x4000000
                misc.flagsArg = misc.flagsArg and 0x2000000.inv()
            }
            else -> {
                misc.flagsArg = misc.flagsArg and 0x2000000.inv()
                misc.flagsArg = misc.flagsArg and 0x4000000.inv()
            }
        }
    }

    /**
     * Arguments are positional: language index, then bits 0x10, 0x08 and 0x20 of `flagsArg` as
     * booleans.
     */
    private fun buildUnitsModel(misc: Settings.SettingsMiscV3): UnitsModel {
        return UnitsModel(
            misc.languageArg.toInt(),
            misc.flagsArg and 0x10 == 0x10,
            misc.flagsArg and 0x08 == 0x08,
            misc.flagsArg and 0x20 == 0x20,
        )
    }

    /**
     * Each boolean sets or clears only its own bit. The other bits of `flagsArg`, including those
     * used by the sound and step-beyond-wire settings, are left alone.
     */
    private fun writeUnitsModel(units: UnitsModel, misc: Settings.SettingsMiscV3) {
        misc.languageArg = units.langIndex.toByte()
        if (units.mmdd) {
            misc.flagsArg = misc.flagsArg or 0x10
        } else{
            misc.flagsArg = misc.flagsArg and 0x10.inv()
        }
        if (units.h12) {
            misc.flagsArg = misc.flagsArg or 0x08
        } else {
            misc.flagsArg = misc.flagsArg and 0x08.inv()
        }
        if (units.ft) {
            misc.flagsArg = misc.flagsArg or 0x20
        } else {
            misc.flagsArg = misc.flagsArg and 0x20.inv()
        }
    }

    /**
     * The bit is inverted: sound counts as enabled when bit 0x40 is clear. Flags 0x40 give
     * `enabled = false`, and 0x00 give `true`.
     */
    private fun buildSoundModel(misc: Settings.SettingsMiscV3): SoundModel {
        val enabled = misc.flagsArg and 0x40 != 0x40
        return SoundModel(enabled)
    }

    /**
     * Mirrors the inversion in `buildSoundModel`: disabling sound sets bit 0x40.
     */
    private fun writeSoundModel(sound: SoundModel, misc: Settings.SettingsMiscV3) {
        if (!sound.enabled) {
            misc.flagsArg = misc.flagsArg or 0x40
        } else {
            misc.flagsArg = misc.flagsArg and 0x40.inv()
        }
    }

    /**
     * Always builds exactly three profiles, read from indices 0 to 2 of the profile array.
     */
    private fun buildProfileMenuModel(profiles: ProtocolObj.ProtocolArray<Settings.SettingsProfileV3>): List<ProfileMenuModel> {
        return buildList {
            for (profileIndex in 0 until 3) {
                val profile = profiles.getItem(profileIndex)
                add(ProfileMenuModel(
                    schedule = buildList {
                        // The position of each id in `PdbMenuModel.weekdayIds` is both the day
                        // index stored in the view model and the index into `weekArg`.
                        for ((dayIndex, day) in PdbMenuModel.weekdayIds.withIndex()) {
                            add(
                                DayScheduleViewModel(
                                    day,
                                    robotConfig.nAreas,
                                    false,
                                    true,
                                    dayIndex,
                                    buildCycleModel(profile.weekArg.getItem(dayIndex))
                                )
                            )
                        }
                    },
                    rainModel = RainModel(
                        profile.robotArg.rain_sensorArg.toInt()
                    ),
                    bladeHeight = buildBladeHeightModel(
                        profile.robotArg.blade_heightArg.toInt(),
                        robotConfig
                    ),
                    chargeWireDistance = profile.robotArg.onwireArg.toInt(),
                ))
            }
        }
    }

    /**
     * The current height is passed through without being clamped to the range computed here.
     */
    private fun buildBladeHeightModel(bladeHeight: Int, robotConfig: RobotConfig): BladeHeightModel {
        // The branches are checked in order, so "B040ELH" gets 70–95 even if it also has three
        // blades. "B095EL0", or any three-blade model, gets 25–70. Every other model gets 20–65.
        val maxHeight = if (robotConfig.modelType == "B040ELH") {
            95
        } else if (robotConfig.modelType == "B095EL0" || robotConfig.hasThreeBlades) {
            70
        } else {
            65
        }

        val minHeight = if (robotConfig.modelType == "B040ELH") {
            70
        } else if (robotConfig.modelType == "B095EL0" || robotConfig.hasThreeBlades) {
            25
        } else {
            20
        }

        return BladeHeightModel(minHeight, maxHeight, bladeHeight)
    }

    /**
     * Loops over the sizes of the given lists rather than fixed counts, and uses each list
     * position as the array index passed to `getItem`.
     */
    private fun writeProfiles(profiles: List<ProfileMenuModel>, config: ProtocolObj.ProtocolArray<Settings.SettingsProfileV3>) {
        for ((profileIndex, profile) in profiles.withIndex()) {
            val profileData = config.getItem(profileIndex)
            // Values are narrowed without range checks: blade height to a short, wire distance and
            // rain delay to bytes.
            profileData.robotArg.blade_heightArg = profile.bladeHeight.bladeHeight.toShort()
            profileData.robotArg.onwireArg = profile.chargeWireDistance.toByte()
            profileData.robotArg.rain_sensorArg = profile.rainModel.rainDelay.toByte()
            for ((dayIndex, day) in profile.schedule.withIndex()) {
                val dayData = profileData.weekArg.getItem(dayIndex)
                for ((cycleIndex, cycle) in day.cycles.withIndex()) {
                    val cycleData = dayData.cyclesArg.getItem(cycleIndex)
                    // Times are split back into hour and minute with the same `PdbMenuModel`
                    // helpers that pair with `formatTime` when decoding.
                    cycleData.starthArg = PdbMenuModel.getHour(cycle.startTime).toByte()
                    cycleData.startmArg = PdbMenuModel.getMinutes(cycle.startTime).toByte()
                    cycleData.stophArg = PdbMenuModel.getHour(cycle.stopTime).toByte()
                    cycleData.stopmArg = PdbMenuModel.getMinutes(cycle.stopTime).toByte()
                    cycleData.areasArg = cycle.areaMask
                    // Bit 1 of the cycle flags carries border cut. Only that bit is set or
                    // cleared.
                    if (cycle.borderCut) {
                        cycleData.flagsArg = cycleData.flagsArg or 1.toByte()
                    } else {
                        cycleData.flagsArg = cycleData.flagsArg and 1.toByte().inv()
                    }
                }
            }
        }
    }

    /**
     * Always reads four cycles per day. Each cycle model gets its array index and a formatted
     * start and stop time.
     */
    private fun buildCycleModel(day: Settings.SettingsScheduleV3): List<TimeCycleViewModel> {
        return buildList {
            for (index in 0 until 4) {
                with(day.cyclesArg.getItem(index)) {
                    val startHour = starthArg.toUInt().toInt()
                    val startMinutes = startmArg.toUInt().toInt()
                    val stopHour = stophArg.toUInt().toInt()
                    val stopMinutes = stopmArg.toUInt().toInt()
                    add(TimeCycleViewModel(
                        true,
                        index,
                        PdbMenuModel.formatTime(startHour, startMinutes),
                        PdbMenuModel.formatTime(stopHour, stopMinutes),
                        areasArg,
                        flagsArg.toUInt() and 1u != 0u
                    ))
                }
            }
        }
    }

    /**
     * `avoidBorder` is always `true` and not read from the flags. `maxDimension` is the same
     * `areaDimension` limit for every area.
     */
    private fun buildAreas(areasArray: ProtocolObj.ProtocolArray<Settings.SettingsAreaV3>, nAreas: Int, areaDimension: Int): List<SecondaryAreaViewModel> {
        return buildList {
            for (i in 0 until nAreas) {
                val areaObj = areasArray.getItem(i)
                add(SecondaryAreaViewModel(
                    id = i,
                    dimension = areaObj.dimensionArg.toInt(),
                    distance = areaObj.distanceArg.toInt(),
                    wireDistance = areaObj.onwireArg.toInt(),
                    anticlockwise = areaObj.flagsArg and 1.toByte() == 1.toByte(),
                    ecomode = areaObj.flagsArg and 2.toByte() == 2.toByte(),
                    avoidBorder = true,
                    maxDimension = areaDimension,
                ))
            }
        }
    }

    /**
     * Writes back only as many areas as the list holds. Dimension and distance are narrowed to
     * shorts, and wire distance to a byte.
     */
    private fun writeAreas(areas: List<SecondaryAreaViewModel>, config: ProtocolObj.ProtocolArray<Settings.SettingsAreaV3>) {
        for ((index, area) in areas.withIndex()) {
            val areaData = config.getItem(index)
            areaData.dimensionArg = area.dimension.toShort()
            areaData.distanceArg = area.distance.toShort()
            areaData.onwireArg = area.wireDistance.toByte()
            // Each flag changes only its own bit, so any other bits in the area flags are
            // preserved.
            if (area.anticlockwise) {
                areaData.flagsArg = (areaData.flagsArg or 1.toByte())
            } else {
                areaData.flagsArg = (areaData.flagsArg and 1.toByte().inv())
            }
            if (area.ecomode) {
                areaData.flagsArg = (areaData.flagsArg or 2.toByte())
            } else {
                areaData.flagsArg = (areaData.flagsArg and 2.toByte().inv())
            }
        }
    }

    private fun writeActiveProfile(activeProfile: Int, misc: Settings.SettingsMiscV3) {
        misc.active_profileArg = activeProfile.toByte()
    }

    /**
     * All writes mutate the `config` passed to the constructor, which is also returned. Sound,
     * units and installation each touch separate bits of `flagsArg` with read-modify-write, and
     * security uses `flags1Arg`, so their relative order does not change the result.
     */
    override fun encode(): Config3 {
        writeProfiles(menu.profiles, config.settings.settingsArg.profilesArg)
        writeAreas(menu.areas, config.settings.settingsArg.areasArg)
        writeSoundModel(menu.sound, config.settings.settingsArg.miscArg)
        writeUnitsModel(menu.units, config.settings.settingsArg.miscArg)
        writeSecurityModel(menu.security, config.settings.settingsArg.miscArg)
        writeInstallationModel(menu.installation, config.settings.settingsArg.miscArg)
        writeActiveProfile(menu.activeProfile, config.settings.settingsArg.miscArg)
        return config
    }

    /**
     * Encodes first so the robot receives the values currently held in `menu`.
     */
    override fun toRobot(client: Client) {
        encode().toRobot(client)
    }
}
