/*
 * Turns a robot's Config4 settings into a PdbMenuModel for the user menu, and writes menu edits
 * back into that same config. decode reads profiles, areas, sound, units, security, installation
 * and active profile from config.settings.settingsArg, then keeps the result in menu. encode
 * copies the stored model back into the same config object's fields and bit flags, changing it in
 * place, and returns it. toRobot encodes and hands the config to a Client. decode must run before
 * encode or toRobot, because menu is only set by decode.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.robot4000

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config4
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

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

/**
 * Menu helper for Config4. robotConfig supplies the area count, area dimension, model type and
 * blade count. The model itself comes only from config.
 */
class Pdb4MenuHelperImpl(
    private val robotConfig: RobotConfig,
    override val owner: MenuHelper.Owner,
    override val config: Config4
) : MenuHelper.Slave<Config4> {

    /**
     * Holds the model from the most recent decode, and encode reads edits from it. Reading it
     * before any decode throws UninitializedPropertyAccessException.
     */
    private lateinit var menu: PdbMenuModel

    /**
     * Each call builds a new model and replaces the stored one. Edits made to a model from an
     * earlier decode are then no longer seen by encode.
     */
    override fun decode(pid: Int): PdbMenuModel {
        val menu = buildMenu(pid)
        this.menu = menu
        return menu
    }

    private fun buildMenu(pid: Int): PdbMenuModel {
        val profileIndex = config.settings.settingsArg.miscArg.active_profileArg
        val areas = buildAreas(
            config.settings.settingsArg.areasArg,
            robotConfig.nAreas,
            robotConfig.areaDimension,
        )
        val profiles = buildProfileMenuModel(
            config.settings.settingsArg.profilesArg
        )
        // Despite its name, drive holds the SoundModel and is passed as sound.
        val drive = buildSoundModel(
            config.settings.settingsArg.miscArg
        )

        // The installation, security and units models all read the same miscArg object.
        val misc = buildInstallationModel(pid, config.settings.settingsArg.miscArg)
        val security = buildSecurityModel(config.settings.settingsArg.miscArg)
        val units = buildUnitsModel(config.settings.settingsArg.miscArg)

        return PdbMenuModel(
            pid,
            robotConfig = robotConfig,
            profiles = profiles,
            areas = areas,
            sound = drive,
            security = security,
            installation = misc,
            units = units,
            activeProfile = profileIndex.toInt(),
        )
    }

    // Bit 0x4000 of flags1Arg enables the PIN protection
    private fun buildSecurityModel(miscArg: Settings.SettingsMisc) = SecurityModel(
        enabled = ((miscArg.flags1Arg.toInt()) and 0x4000) == 0x4000,
        password = miscArg.pinArg
    )

    /**
     * Only bit 0x4000 changes, and the other bits of flags1Arg are kept. For example, 0x4001 with
     * enabled false becomes 0x0001. The PIN is copied whether or not protection is enabled.
     */
    private fun writeSecurityModel(model: SecurityModel, miscArg: Settings.SettingsMisc) {
        if (model.enabled) {
            miscArg.flags1Arg = (miscArg.flags1Arg.toInt()) or 0x4000
        } else {
            miscArg.flags1Arg = (miscArg.flags1Arg.toInt()) and 0x4000.inv()
        }
        miscArg.pinArg = model.password
    }

    // Step beyond wire: bit 0x2000000 -> 0, bit 0x4000000 -> 1, neither -> 2
    private fun buildInstallationModel(pid: Int, miscArg: Settings.SettingsMisc)= InstallationModel(
        pid = pid,
        bleMarker = miscArg.ble_marker_adjustArg.toInt(),
        wireShift = miscArg.wire_shiftArg.toInt(),
        stepBeyondWire = when {
            (miscArg.flagsArg and 0x2000000) > 0 -> 0
            (miscArg.flagsArg and 0x4000000) > 0 -> 1
            else -> 2
        }
    )

    /**
     * Mirrors buildInstallationModel, so that at most one of the two step bits stays set. For
     * example, value 1 on flags holding 0x2000000 sets 0x4000000 and clears 0x2000000. If both
     * bits were set when decoding, the value reads as 0, and writing 0 back clears 0x4000000.
     * toByte keeps only the low 8 bits of bleMarker and wireShift.
     */
    private fun writeInstallationModel(model: InstallationModel, miscArg: Settings.SettingsMisc) {
        miscArg.ble_marker_adjustArg = model.bleMarker.toByte()
        miscArg.wire_shiftArg = model.wireShift.toByte()
        when (model.stepBeyondWire) {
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

    /**
     * Each flag comes from its own bit of flagsArg: 0x10 gives mmdd, 0x08 gives h12 and 0x20 gives
     * ft.
     */
    private fun buildUnitsModel(miscArg: Settings.SettingsMisc) = UnitsModel(
        langIndex = miscArg.languageArg.toInt(),
        mmdd = ((miscArg.flagsArg.toInt()) and 0x10) == 0x10,
        h12 = ((miscArg.flagsArg.toInt()) and 0x08) == 0x08,
        ft = ((miscArg.flagsArg.toInt()) and 0x20) == 0x20,
    )

    /**
     * Each bit is set or cleared on its own, and other bits are kept. For example, flags 0x18 with
     * mmdd false, h12 true and ft true gives 0x28.
     */
    private fun writeUnitsModel(model: UnitsModel, miscArg: Settings.SettingsMisc) {
        miscArg.languageArg = model.langIndex.toByte()
        miscArg.flagsArg = if (model.mmdd) {
            miscArg.flagsArg.toInt() or 0x10
        } else {
            miscArg.flagsArg.toInt() and 0x10.inv()
        }
        miscArg.flagsArg = if (model.h12) {
            miscArg.flagsArg.toInt() or 0x08
        } else {
            miscArg.flagsArg.toInt() and 0x08.inv()
        }
        miscArg.flagsArg = if (model.ft) {
            miscArg.flagsArg.toInt() or 0x20
        } else {
            miscArg.flagsArg.toInt() and 0x20.inv()
        }
    }

    // Bit 0x40 set means the buzzer is disabled
    private fun buildSoundModel(miscArg: Settings.SettingsMisc) = SoundModel(
        enabled = ((miscArg.flagsArg.toInt()) and 0x40) != 0x40,
    )

    /**
     * The logic is inverted: enabled sound clears bit 0x40 and disabled sound sets it.
     */
    private fun writeSoundModel(model: SoundModel, miscArg: Settings.SettingsMisc) {
        if (!model.enabled) {
            miscArg.flagsArg = miscArg.flagsArg.toInt() or 0x40
        } else {
            miscArg.flagsArg = miscArg.flagsArg.toInt() and 0x40.inv()
        }
    }

    /**
     * Always reads exactly three profiles by index, whatever the array holds. Each day id in
     * PdbMenuModel.weekdayIds takes its schedule from weekArg at the same index. workingDay is
     * always false and active is always true.
     */
    private fun buildProfileMenuModel(profiles: ProtocolObj.ProtocolArray<Settings.SettingsProfile>): List<ProfileMenuModel> {
        val profileModels = ArrayList<ProfileMenuModel>()
        (0 until 3).forEach { i ->
            val profile = profiles.getItem(i)
            val schedule = PdbMenuModel.weekdayIds.mapIndexed { index, dayId ->
                DayScheduleViewModel(
                    day = dayId,
                    totalAreas = robotConfig.nAreas,
                    workingDay = false,
                    active = true,
                    id = index,
                    cycles = buildCycleModel(profile.weekArg.getItem(index)),
                )
            }
            // The raw rain sensor byte becomes the RainModel. writeProfiles writes back
            // rainModel.rainDelay into the same field.
            val rainSensor = profile.robotArg.rain_sensorArg
            val wireDistance = profile.robotArg.onwireArg
            profileModels.add(
                ProfileMenuModel(
                    schedule = schedule,
                    bladeHeight = buildBladeHeightModel(
                        bladeHeight = profile.robotArg.blade_heightArg.toInt(),
                        robotConfig = robotConfig
                    ),
                    chargeWireDistance = wireDistance.toInt(),
                    rainModel = RainModel(rainSensor.toInt())
                )
            )
        }
        return profileModels
    }

    /**
     * The limits depend on the model type, and any other type falls back on the blade count. For
     * example, B040ELH gives 70..95, an unknown model with three blades gives 25..70, and without
     * three blades gives 20..65. The height itself is passed through without clamping.
     */
    private fun buildBladeHeightModel(bladeHeight: Int, robotConfig: RobotConfig): BladeHeightModel {
        val max = when (robotConfig.modelType) {
            "B040ELH" -> 95
            "B095EL0" -> 70
            else -> {
                if (robotConfig.hasThreeBlades) 70 else 65
            }
        }
        val min = when (robotConfig.modelType) {
            "B040ELH" -> 70
            "B095EL0" -> 25
            else -> {
                if (robotConfig.hasThreeBlades) 25 else 20
            }
        }
        return BladeHeightModel(min, max, bladeHeight)
    }

    /**
     * Writes as many profiles as the model list holds, each to the array entry at the same index.
     * The list built by decode has three.
     */
    private fun writeProfiles(
        profileModels: List<ProfileMenuModel>,
        profiles: ProtocolObj.ProtocolArray<Settings.SettingsProfile>
    ) = profileModels.forEachIndexed { i, profileModel ->
        val profile = profiles.getItem(i)
        profile.robotArg.blade_heightArg = profileModel.bladeHeight.bladeHeight.toShort()
        profile.robotArg.onwireArg = profileModel.chargeWireDistance.toByte()
        profile.robotArg.rain_sensorArg = profileModel.rainModel.rainDelay.toByte()

        // Days and cycles are matched to weekArg and cyclesArg by position, so the model order
        // must match the decode order.
        profileModel.schedule.forEachIndexed { dayIndex, daySchedule ->
            val dayScheduleTarget = profile.weekArg.getItem(dayIndex)
            daySchedule.cycles.forEachIndexed { cycleIndex, cycle ->
                val cycleTarget = dayScheduleTarget.cyclesArg.getItem(cycleIndex)
                // The formatted times are split back into hour and minute bytes through
                // PdbMenuModel's helpers, the reverse of formatTime in buildCycleModel.
                cycleTarget.starthArg = PdbMenuModel.getHour(cycle.startTime).toByte()
                cycleTarget.startmArg = PdbMenuModel.getMinutes(cycle.startTime).toByte()
                cycleTarget.stophArg = PdbMenuModel.getHour(cycle.stopTime).toByte()
                cycleTarget.stopmArg = PdbMenuModel.getMinutes(cycle.stopTime).toByte()
                // Only bit 0x01 of the cycle flags is touched below, and the other bits survive
                // the round trip.
                cycleTarget.areasArg = cycle.areaMask
                // Bit 0x01 of the cycle flags enables the border cut
                if (cycle.borderCut) {
                    cycleTarget.flagsArg = (cycleTarget.flagsArg.toInt() or 0x01).toByte()
                } else {
                    cycleTarget.flagsArg = (cycleTarget.flagsArg.toInt() and 0x01.inv()).toByte()
                }
            }
        }
    }

    /**
     * Always reads four cycles per day, each with its index as id and active set to true.
     */
    private fun buildCycleModel(daySchedule: Settings.SettingsSchedule) = (0 until 4).map { i ->
        val cycle = daySchedule.cyclesArg.getItem(i)
        TimeCycleViewModel(
            active = true,
            id = i,
            startTime = PdbMenuModel.formatTime(
                hour = cycle.starthArg.toUInt().toInt(),
                minute = cycle.startmArg.toUInt().toInt()
            ),
            stopTime = PdbMenuModel.formatTime(
                hour = cycle.stophArg.toUInt().toInt(),
                minute = cycle.stopmArg.toUInt().toInt()
            ),
            areaMask = cycle.areasArg,
            borderCut = (cycle.flagsArg.toInt() and 0x01) != 0,
        )
    }

    // Area flags: bit 0x01 anticlockwise, bit 0x02 eco mode
    private fun buildAreas(
        areas: ProtocolObj.ProtocolArray<Settings.SettingsArea>,
        nAreas: Int,
        areaDimension: Int
    ) = (0 until nAreas).map { i ->
        val area = areas.getItem(i)
        SecondaryAreaViewModel(
            index = i,
            dimension = area.dimensionArg.toInt(),
            distance = area.distanceArg.toInt(),
            wireDistance = area.onwireArg.toInt(),
            anticlockwise = (area.flagsArg.toInt() and 0x01) == 0x01,
            ecomode = (area.flagsArg.toInt() and 0x02) == 0x02,
            requirecharge = true,
            areaDimension = areaDimension
        )
    }

    /**
     * Writes each model back to the area at the same index. Only bits 0x01 and 0x02 of the flags
     * change, so 0x05 with anticlockwise false and ecomode true becomes 0x06.
     */
    private fun writeAreas(
        areaViewModels: List<SecondaryAreaViewModel>,
        areas: ProtocolObj.ProtocolArray<Settings.SettingsArea>
    ) = areaViewModels.forEachIndexed { i, areaModel ->
        val area = areas.getItem(i)
        area.dimensionArg = areaModel.dimension.toShort()
        area.distanceArg = areaModel.distance.toShort()
        area.onwireArg = areaModel.wireDistance.toByte()
        if (areaModel.anticlockwise) {
            area.flagsArg = (area.flagsArg.toInt() or 0x01).toByte()
        } else {
            area.flagsArg = (area.flagsArg.toInt() and 0x01.inv()).toByte()
        }
        if (areaModel.ecomode) {
            area.flagsArg = (area.flagsArg.toInt() or 0x02).toByte()
        } else {
            area.flagsArg = (area.flagsArg.toInt() and 0x02.inv()).toByte()
        }
    }

    /**
     * The profile index is narrowed to a byte, the field decode read it from.
     */
    private fun writeActiveProfile(activeProfile: Int, misc: Settings.SettingsMisc) {
        misc.active_profileArg = activeProfile.toByte()
    }

    /**
     * Every write targets the constructor's config, so the returned object is that same instance,
     * now changed. The sound, units and installation writers all edit miscArg.flagsArg, but on
     * separate bits, so their order does not change the result.
     */
    override fun encode(): Config4 {
        writeProfiles(menu.profiles, config.settings.settingsArg.profilesArg)
        writeAreas(menu.areas, config.settings.settingsArg.areasArg)
        writeSoundModel(menu.sound, config.settings.settingsArg.miscArg)
        writeUnitsModel(menu.units, config.settings.settingsArg.miscArg)
        writeSecurityModel(menu.security, config.settings.settingsArg.miscArg)
        writeInstallationModel(menu.installation, config.settings.settingsArg.miscArg)
        writeActiveProfile(
            activeProfile = menu.activeProfile,
            config.settings.settingsArg.miscArg
        )
        return config
    }

    /**
     * Sends the freshly encoded config, so it needs a prior decode just as encode does.
     */
    override fun toRobot(client: Client) {
        return encode().toRobot(client)
    }
}
