/*
 * Converts a Config5 settings block into an editable PdbMenuModel and back again. decode casts
 * config.settings to PdbStruct.Pdb, reads its misc, profile and area sections into small models,
 * and keeps the assembled PdbMenuModel in menu. encode writes each of those models back into the
 * same struct, changing config in place instead of building a new one, and returns it; toRobot
 * sends that result through a Client. decode must therefore run before encode or toRobot. Several
 * misc options share one flags word, so each writer sets or clears only its own bits and leaves
 * the rest as they were read.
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
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.PdbStruct
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config5
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

/**
 * Pairs one Config5 with a RobotConfig. The RobotConfig supplies counts, limits and ZR switches
 * and is only read, never written back.
 */
class Pdb5MenuHelperImpl(private val robotConfig: RobotConfig, override val owner: MenuHelper.Owner, override val config: Config5)
    : MenuHelper.Slave<Config5> {

    /**
     * Set only by decode and read by encode, so calling encode before any decode throws because
     * this lateinit field is still unset. decode returns this same instance, so any changes the
     * caller makes to it are what encode writes.
     */
    private lateinit var menu : PdbMenuModel

    /**
     * Rebuilds the menu from the struct's current contents on every call, replacing any earlier
     * menu; pid goes unchanged into the menu and the installation model.
     */
    override fun decode(pid: Int): PdbMenuModel {
        val menuModel = buildMenu(pid)
        menu = menuModel
        return menuModel
    }

    private fun buildMenu(pid: Int) : PdbMenuModel {
        // Kept as read; writeActiveProfile later stores it back as a byte.
        val activeProfile : Int =
            (config.settings as PdbStruct.Pdb).settingsArg.miscArg.active_profileArg.toInt()

        // Only the first nAreas entries of the area array are read, and areaDimension becomes
        // every area's max.
        val areas = buildAreas(
            (config.settings as PdbStruct.Pdb).settingsArg.areasArg,
            robotConfig.nAreas,
            robotConfig.areaDimension
        )
        val schedule : List<ProfileMenuModel> = buildProfileMenuModel((config.settings as PdbStruct.Pdb).settingsArg.profilesArg)
        val sound : SoundModel = buildSoundModel((config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        val installation : InstallationModel = buildInstallationModel(pid, (config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        val security : SecurityModel = buildSecurityModel((config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        val units : UnitsModel = buildUnitsModel((config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        val autoManual : AutoManualModel = buildAutoManualModel((config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        // Grass sensibility comes from profile 0 only, even though three profiles are read for the
        // schedule.
        val grassSensibility : GrassSensibilityModel = buildGrassSensibility((config.settings as PdbStruct.Pdb).settingsArg.profilesArg.items)
        return PdbMenuModel(pid, robotConfig ,schedule, areas, sound, security, installation, units, activeProfile, autoManual, grassSensibility)
    }

    private fun buildGrassSensibility( profiles : List<Settings.SettingsProfile>) : GrassSensibilityModel {
        return GrassSensibilityModel(profiles[0].robotArg.grass_sensibilityArg.toFloat(), robotConfig.grassSensorMin.toFloat(), robotConfig.grassSensorMax.toFloat(), robotConfig.grassSensorStep.toFloat())
    }

    /**
     * Writes only for ZR robots with a valid grass sensor configuration; otherwise the stored byte
     * keeps its earlier value whatever the model holds.
     */
    private fun writeGrassSensibility(grassSensibility: GrassSensibilityModel, profiles: List<Settings.SettingsProfile>) {
        if (robotConfig.isZR && robotConfig.hasValidGrassSensorConfiguration) {
            // toInt() truncates and toByte() keeps the low 8 bits, so 7.9 is stored as 7 and 200
            // as -56.
            profiles[0].robotArg.grass_sensibilityArg = grassSensibility.grassSesibility.toInt().toByte()
        }
    }

    /**
     * Security counts as enabled when bit 0x4000 of flags1Arg is set, and the pin is narrowed to a
     * Short.
     */
    private fun buildSecurityModel(miscStruct: Settings.SettingsMisc) : SecurityModel {
        return SecurityModel(
            (miscStruct.flags1Arg.toInt() and 0x4000) == 0x4000,
            miscStruct.pinArg.toShort()
        )
    }

    /**
     * Changes only bit 0x4000 of flags1Arg. The password is written whether or not security is
     * enabled.
     */
    private fun writeSecurityModel(security: SecurityModel, miscStruct: Settings.SettingsMisc) {
        if(security.enabled) {
            miscStruct.flags1Arg = miscStruct.flags1Arg.toInt() or 0x4000
        } else {
            miscStruct.flags1Arg = miscStruct.flags1Arg.toInt() and 0x4000.inv()
        }
        miscStruct.pinArg = security.password
    }

    /**
     * The step-beyond-wire choice is 0 when bit 0x2000000 is set, even if 0x4000000 is also set.
     * It is 1 when only 0x4000000 is set, and 2 when neither bit is set.
     */
    private fun buildInstallationModel(pid: Int, miscStruct: Settings.SettingsMisc) : InstallationModel {
        return InstallationModel(
            pid,
            false,
            miscStruct.ble_marker_adjustArg.toInt(),
            miscStruct.wire_shiftArg.toInt(),
            if ((miscStruct.flagsArg.toInt() and 0x2000000) != 0) {0}
            else if ((miscStruct.flagsArg.toInt() and 0x4000000) != 0) {1}
            else {2},
            !robotConfig.isZR
        )
    }

    private fun writeInstallationModel(installationModel: InstallationModel, miscStruct: Settings.SettingsMisc) {
        // Both values are narrowed to bytes, so out-of-range values keep only their low 8 bits.
        miscStruct.ble_marker_adjustArg = installationModel.bleMarker.toInt().toByte()
        miscStruct.wire_shiftArg = installationModel.wireShift.toInt().toByte()
        // Cases 0 and 1 each set one bit and clear the other, so they read back unchanged. Any
        // other value, such as 5, clears both bits and reads back as 2.
        when(installationModel.stepBeyondWire) {
            0 -> {
                miscStruct.flagsArg = (miscStruct.flagsArg.toInt() or 0x2000000)
                miscStruct.flagsArg = (miscStruct.flagsArg.toInt() and 0x4000000.inv())
            }
            1 -> {
                miscStruct.flagsArg = (miscStruct.flagsArg.toInt() or 0x4000000)
                miscStruct.flagsArg = (miscStruct.flagsArg.toInt() and 0x2000000.inv())
            }
            else -> {
                miscStruct.flagsArg = (miscStruct.flagsArg.toInt() and 0x2000000.inv())
                miscStruct.flagsArg = (miscStruct.flagsArg.toInt() and 0x4000000.inv())
            }
        }
    }

    /**
     * Reads three bits of flagsArg: 0x10 for month-day date order, 0x08 for a 12-hour clock and
     * 0x20 for feet.
     */
    private fun buildUnitsModel(miscStruct: Settings.SettingsMisc) : UnitsModel {
        return UnitsModel(
            miscStruct.languageArg.toInt(),
            (miscStruct.flagsArg.toInt() and 0x10) == 0x10,
            (miscStruct.flagsArg.toInt() and 0x08) == 0x08,
            (miscStruct.flagsArg.toInt() and 0x20) == 0x20
        )
    }

    /**
     * Each option touches only its own bit. The other bits of flagsArg, which hold the sound,
     * installation and auto/manual settings, are left as they were.
     */
    private fun writeUnitsModel(unitsModel: UnitsModel, miscStruct: Settings.SettingsMisc) {
        miscStruct.languageArg = unitsModel.langIndex.toInt().toByte()

        if(unitsModel.mmdd) {
            miscStruct.flagsArg = (miscStruct.flagsArg.toInt() or 0x10)
        } else {
            miscStruct.flagsArg = miscStruct.flagsArg.toInt() and 0x10.inv()
        }

        if (unitsModel.h12) {
            miscStruct.flagsArg = (miscStruct.flagsArg.toInt() or 0x08)
        } else {
            miscStruct.flagsArg = miscStruct.flagsArg.toInt() and 0x08.inv()
        }

        if (unitsModel.ft) {
            miscStruct.flagsArg = (miscStruct.flagsArg.toInt() or 0x20)
        } else {
            miscStruct.flagsArg = miscStruct.flagsArg.toInt() and 0x20.inv()
        }
    }

    /**
     * The bit is inverted: 0x40 set means sound is off, so a cleared bit reads as enabled.
     */
    private fun buildSoundModel(miscStruct: Settings.SettingsMisc) = SoundModel(
        (miscStruct.flagsArg.toInt() and 0x40) != 0x40
    )

    private fun writeSoundModel(soundModel: SoundModel, miscStruct: Settings.SettingsMisc) {
        if(!soundModel.enabled) {
            miscStruct.flagsArg = (miscStruct.flagsArg.toInt() or 0x40)
        } else {
            // need the inverted mask for the anding
            miscStruct.flagsArg = (miscStruct.flagsArg.toInt() and 0x40.inv())
        }
    }

    /**
     * Always reads exactly three profiles (items 0 to 2). Each gets one DayScheduleViewModel per
     * entry of PdbMenuModel.weekdayIds, and an entry's position selects the week item, so the
     * order of the weekday ids must match the struct's week array.
     */
    private fun buildProfileMenuModel(profiles: ProtocolObj.ProtocolArray<Settings.SettingsProfile>)
            : List<ProfileMenuModel> {
        val profileList : MutableList<ProfileMenuModel> = mutableListOf()
        for (i in 0..2) {
            val weekProfiles : MutableList<DayScheduleViewModel> = mutableListOf()
            val profile = profiles.getItem(i)

            for((index, it) in PdbMenuModel.weekdayIds.withIndex()) {
                weekProfiles.add(
                    DayScheduleViewModel(
                        it,
                        robotConfig.nAreas,
                        false,
                        true,
                        index,
                        !robotConfig.isZR,
                        buildCycleModel(profile.weekArg.getItem(index)))
                    )
            }
            // A profile's rain delay, blade height and charge-wire distance come from that
            // profile's robot section.
            val profileMenu = ProfileMenuModel(
                schedule = weekProfiles,
                rainModel = RainModel(profile.robotArg.rain_sensorArg.toInt()),
                bladeHeight = buildBladeHeightModel(profile.robotArg.blade_heightArg.toInt(), robotConfig),
                chargeWireDistance = profile.robotArg.onwireArg.toInt()
            )
            profileList.add(profileMenu)
        }
        return profileList
    }

    /**
     * An extended config supplies both limits directly. Otherwise modelType and hasThreeBlades
     * choose a fixed pair: "B040ELH" gives 70 to 95, "B095EL0" or three blades gives 25 to 70, and
     * anything else gives 20 to 65. The stored height is passed through unchanged, without being
     * clamped to that range.
     */
    private fun buildBladeHeightModel(bladeHeight: Int, robotConfig: RobotConfig): BladeHeightModel {
        val maxBladeHeight : Int = if(robotConfig.hasExtendedConfig) {
            robotConfig.bladeMaxHeight
        } else {
            when {
                robotConfig.modelType == "B040ELH" -> {
                    95
                }
                robotConfig.modelType == "B095EL0" || robotConfig.hasThreeBlades == true -> {
                    70
                }
                else -> {
                    65
                }
            }
        }
        val minBladeHeight : Int = if(robotConfig.hasExtendedConfig) {
            robotConfig.bladeMinHeight
        } else {
            when {
                robotConfig.modelType == "B040ELH" -> {
                    70
                }
                robotConfig.modelType == "B095EL0" || robotConfig.hasThreeBlades == true -> {
                    25
                }
                else -> {
                    20
                }
            }
        }
        return BladeHeightModel(minBladeHeight,
            maxBladeHeight,
            bladeHeight)
    }

    /**
     * Auto mode means the top bit is clear. 0x80000000 is a Long literal, and toInt() turns it
     * into Int.MIN_VALUE, the sign bit of the 32-bit flags word.
     */
    private fun buildAutoManualModel(miscStruct: Settings.SettingsMisc) = AutoManualModel(
        miscStruct.flagsArg.toInt() and 0x80000000.toInt() == 0
    )

    /**
     * Manual mode sets that sign bit, so flagsArg becomes negative when viewed as an Int.
     */
    private fun writeAutoManual(autoManual: AutoManualModel, misc: Settings.SettingsMisc) {
        if(autoManual.auto) {
            // need the inverted mask for the anding
            misc.flagsArg = (misc.flagsArg.toInt() and 0x80000000.toInt().inv())
        } else {
            misc.flagsArg = (misc.flagsArg.toInt() or 0x80000000.toInt())
        }
    }

    /**
     * Walks the model lists by position, with no fixed count: each profile, day and cycle is
     * written into the struct item with the same index. Start and stop strings are split back into
     * hour and minute with PdbMenuModel helpers, reversing the formatTime calls in
     * buildCycleModel.
     */
    private fun writeProfiles(
        profiles: List<ProfileMenuModel>,
        protocolArray: ProtocolObj.ProtocolArray<Settings.SettingsProfile>
    ) {
        for ((index, profile) in profiles.withIndex()) {
            val profileStruct = protocolArray.getItem(index)
            profileStruct.robotArg.blade_heightArg = profile.bladeHeight.bladeHeight.toShort()
            profileStruct.robotArg.onwireArg = profile.chargeWireDistance.toInt().toByte()
            profileStruct.robotArg.rain_sensorArg = profile.rainModel.rainDelay.toByte()
            for ((dayIndex, day) in profile.schedule.withIndex()) {
                val dayStruct = profileStruct.weekArg.getItem(dayIndex)
                for ((cycleIndex, cycle) in day.cycles.withIndex()) {
                    val cycleStruct = dayStruct.cyclesArg.getItem(cycleIndex)
                    // Each time field is narrowed to a byte, and the area mask is stored as one
                    // byte.
                    cycleStruct.starthArg = PdbMenuModel.getHour(cycle.startTime).toByte()
                    cycleStruct.startmArg = PdbMenuModel.getMinutes(cycle.startTime).toByte()
                    cycleStruct.stophArg = PdbMenuModel.getHour(cycle.stopTime).toByte()
                    cycleStruct.stopmArg = PdbMenuModel.getMinutes(cycle.stopTime).toByte()
                    cycleStruct.areasArg = cycle.areaMask.toByte()
                    // Bit 0x01 of a cycle's flags means border cut, and the other bits of that
                    // byte are kept.
                    if (cycle.borderCut) {
                        cycleStruct.flagsArg = (cycleStruct.flagsArg.toInt() or 0x01).toByte()
                    } else {
                        cycleStruct.flagsArg = (cycleStruct.flagsArg.toInt() and (0x01.inv())).toByte()
                    }

                }
            }

        }
    }

    /**
     * Always builds four cycles per day. Each gets its start and stop times formatted by
     * PdbMenuModel.formatTime, the raw areas byte as its mask, and bit 0x01 of its flags as border
     * cut, matching what writeProfiles stores.
     */
    private fun buildCycleModel(week: Settings.SettingsSchedule): List<TimeCycleViewModel> {
        val cycles = mutableListOf<TimeCycleViewModel>()
        for (i in 0..3) {
            val cycle = week.cyclesArg.getItem(i)
            val starth = cycle.starthArg.toUInt()
            val startm = cycle.startmArg.toUInt()
            val stoph = cycle.stophArg.toUInt()
            val stopm = cycle.stopmArg.toUInt()
            val areas = cycle.areasArg
            cycles.add(TimeCycleViewModel(
                true,
                i,
                PdbMenuModel.formatTime(starth.toInt(), startm.toInt()),
                PdbMenuModel.formatTime(stoph.toInt(),stopm.toInt()),
                areas,
                cycle.flagsArg.toInt() and 0x01 != 0)
            )
        }
        return cycles
    }

    /**
     * Reads bit 0x01 of each area's flags as anticlockwise and bit 0x02 as eco mode. Distances are
     * always in meters, and the maximum distance falls back to 500 when there is no extended
     * config.
     */
    private fun buildAreas(
        protocolArray: ProtocolObj.ProtocolArray<Settings.SettingsArea>,
        nAreas : Int,
        areaDimensions: Int
    ): List<SecondaryAreaViewModel> {
        val areaList : MutableList<SecondaryAreaViewModel> = mutableListOf()
        for( i in 0 until nAreas) {
            val areaStruct = protocolArray.getItem(i)
            areaList.add(
                SecondaryAreaViewModel(
                    index = i,
                    _dimension = areaStruct.dimensionArg.toInt(),
                    _distance = areaStruct.distanceArg.toInt(),
                    _wireDistance = areaStruct.onwireArg.toInt(),
                    _anticlockwise = (areaStruct.flagsArg.toInt() and 0x01) == 0x01,
                    _ecomode = (areaStruct.flagsArg.toInt() and 0x02) == 0x02,
                    meters_unit = true,
                    max = areaDimensions,
                    distanceMax = if (robotConfig.hasExtendedConfig) robotConfig.areaDistanceMax else 500
                )
            )
        }
        return areaList
    }

    /**
     * Writes every area in the list by position, narrowing dimension and distance to Short and
     * wire distance to Byte. Only bits 0x01 and 0x02 of each area's flags change.
     */
    private fun writeAreas(
        areas: List<SecondaryAreaViewModel>,
        protocolArray: ProtocolObj.ProtocolArray<Settings.SettingsArea>
    ) {
        for ((index, area) in areas.withIndex()) {
            val areaStruct = protocolArray.getItem(index)
            areaStruct.dimensionArg = area.dimension.toInt().toShort()
            areaStruct.distanceArg = area.distance.toInt().toShort()
            areaStruct.onwireArg = area.wireDistance.toInt().toByte()
            if(area.anticlockwise) {
                areaStruct.flagsArg = (areaStruct.flagsArg.toInt() or 0x01).toByte()
            } else {
                areaStruct.flagsArg = (areaStruct.flagsArg.toInt() and 0x01.inv()).toByte()
            }
            if(area.ecomode) {
                areaStruct.flagsArg = (areaStruct.flagsArg.toInt() or 0x02).toByte()
            } else {
                areaStruct.flagsArg = (areaStruct.flagsArg.toInt() and 0x02.inv()).toByte()
            }
        }
    }

    private fun writeActiveProfile(activeProfile: Int, misc: Settings.SettingsMisc) {
        misc.active_profileArg = activeProfile.toByte()
    }

    /**
     * Every write goes into the struct decode read, so fields the menu does not model keep their
     * values. Four of these writers modify misc flagsArg in turn, but their bits do not overlap
     * (0x08, 0x10, 0x20, 0x40, 0x2000000, 0x4000000 and the sign bit), so their order does not
     * change the result.
     */
    override fun encode(): Config5 {
        //write _all_ objects
        writeProfiles(menu.profiles, (config.settings as PdbStruct.Pdb).settingsArg.profilesArg)
        writeAreas(menu.areas, (config.settings as PdbStruct.Pdb).settingsArg.areasArg)
        writeSoundModel(menu.sound, (config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        writeUnitsModel(menu.units, (config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        writeSecurityModel(menu.security, (config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        writeInstallationModel(menu.installation, (config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        writeActiveProfile(menu.activeProfile, (config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        writeAutoManual(menu.autoManual, (config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        // Runs after writeProfiles, which never touches grass sensibility, so this write to
        // profile 0 is not overwritten.
        writeGrassSensibility(menu.grassSensibility, (config.settings as PdbStruct.Pdb).settingsArg.profilesArg.items)
        return config
    }

    /**
     * Re-encodes the current menu on every call, then passes the updated config and the client to
     * its own toRobot.
     */
    override fun toRobot(client: Client)
    {
        encode().toRobot(client)
    }
}
