/*
 * Converts a robot's raw settings structure into a PdbMenuModel of view models, and writes edits
 * to that model back into the same structure. decode reads config.settings as PdbStruct.Pdb and
 * builds the areas, three profiles, and sound, security, installation, units and active-profile
 * values from its fields, then keeps the result in menu. encode reads that same menu object and
 * overwrites the matching raw fields in place. toRobot encodes and then sends the result, so
 * decode must run before either encode or toRobot. Boolean options packed into flag words are read
 * with masks and written by setting or clearing only their own bits, so other bits keep their
 * values.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.robot4000

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolArray
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.PdbStruct
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings.SettingsArea
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings.SettingsMisc
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings.SettingsProfile
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings.SettingsSchedule

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config5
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

/**
 * robotConfig supplies the area count, the area dimension units, the model type and the blade
 * count. config owns the settings object that encode changes in place.
 */
class Pdb5MenuHelperImpl(private val robotConfig: RobotConfig, override val owner: MenuHelper.Owner, override val config: Config5) : MenuHelper.Slave<Config5> {

    /**
     * Only decode assigns this; reading it earlier in encode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menu: PdbMenuModel

    override fun decode(pid: Int): PdbMenuModel {
        // The model is kept because encode later writes back whatever the caller changed on this
        // same instance.
        menu = buildMenu(pid)
        return menu
    }

    private fun buildMenu(pid: Int): PdbMenuModel {
        val config = config
        val activeProfile = (config.settings as PdbStruct.Pdb).settingsArg.miscArg.active_profileArg.toInt()
        // The loop count comes from robotConfig.nAreas, not from the array, so the raw area array
        // must hold at least that many entries.
        val areas = buildAreas((config.settings as PdbStruct.Pdb).settingsArg.areasArg, robotConfig.nAreas, robotConfig.areaDimension)
        val profileMenuModels = buildProfileMenuModel((config.settings as PdbStruct.Pdb).settingsArg.profilesArg)
        val sound = buildSoundModel((config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        val installation = buildInstallationModel(pid, (config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        val security = buildSecurityModel((config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        val units = buildUnitsModel((config.settings as PdbStruct.Pdb).settingsArg.miscArg)
        return PdbMenuModel(pid, robotConfig, profileMenuModels, areas, sound, security, installation, units, activeProfile)
    }

    private fun buildSecurityModel(misc: SettingsMisc): SecurityModel {
        // Bit 14 (0x4000) of flags1Arg marks the PIN as active; for example, 0x4001 gives true and
        // 0x0001 gives false.
        val active = misc.flags1Arg.toInt() and 0b0100000000000000 == 0b0100000000000000
        val password = misc.pinArg
        return SecurityModel(active, password)
    }

    private fun writeSecurityModel(securityModel: SecurityModel, misc: SettingsMisc) {
        // Only bit 14 changes; the other bits of flags1Arg are kept.
        if (securityModel.enabled) misc.flags1Arg = misc.flags1Arg or 0b0100000000000000
        else misc.flags1Arg = misc.flags1Arg and 0b0100000000000000.inv()
        misc.pinArg = securityModel.password
    }

    private fun buildInstallationModel(pid: Int, misc: SettingsMisc): InstallationModel {
        return InstallationModel(
                pid,
                bleMarker = misc.ble_marker_adjustArg.toInt(),
                wireShift = misc.wire_shiftArg.toInt(),
                stepBeyondWire = when {
                    // Bit 25 (0x02000000) maps to 0 and bit 26 (0x04000000) maps to 1, with
                    // neither set giving 2; if both bits are set, bit 25 is tested first and wins,
                    // giving 0.
                    misc.flagsArg.toInt() and 0b00000010000000000000000000000000 != 0 -> 0
                    misc.flagsArg.toInt() and 0b00000100000000000000000000000000 != 0 -> 1
                    else -> 2
                }
        )
    }

    private fun writeInstallationModel(installation: InstallationModel, misc: SettingsMisc) {
        misc.ble_marker_adjustArg = installation.bleMarker.toByte()
        misc.wire_shiftArg = installation.wireShift.toByte()
        // The two bits are kept mutually exclusive: 0 sets bit 25 and clears bit 26, 1 does the
        // reverse, and any other value clears both, so it reads back as 2.
        when (installation.stepBeyondWire) {
            0 -> {
                misc.flagsArg = misc.flagsArg or 0b00000010000000000000000000000000
                // The mask has bit 31 set, so it is written as an unsigned literal and converted
                // to a negative Int that keeps the same bits.
                misc.flagsArg = misc.flagsArg and 0b11111011111111111111111111111111u.toInt()
            }
            1 -> {
                misc.flagsArg = misc.flagsArg or 0b00000100000000000000000000000000
                misc.flagsArg = misc.flagsArg and 0b11111101111111111111111111111111u.toInt()
            }
            else -> {
                misc.flagsArg = misc.flagsArg and 0b11111101111111111111111111111111u.toInt()
                misc.flagsArg = misc.flagsArg and 0b11111011111111111111111111111111u.toInt()
            }
        }
    }

    private fun buildUnitsModel(misc: SettingsMisc): UnitsModel {

        // The argument order is language index, then bit 0x10 (mmdd), bit 0x08 (h12) and bit 0x20
        // (ft), matching the writes in writeUnitsModel.
        return UnitsModel(
                misc.languageArg.toInt(),
                misc.flagsArg and 0x10 == 0x10,
                misc.flagsArg and 0x08 == 0x08,
                misc.flagsArg and 0x20 == 0x20
        )

    }

    private fun writeUnitsModel(unitsModel: UnitsModel, misc: SettingsMisc) {
        misc.languageArg = unitsModel.langIndex.toByte()
        if (unitsModel.mmdd) misc.flagsArg = misc.flagsArg or 0x10
        else misc.flagsArg = misc.flagsArg and 0x10.inv()
        if (unitsModel.h12) misc.flagsArg = misc.flagsArg or 0x08
        else misc.flagsArg = misc.flagsArg and 0x08.inv()
        if (unitsModel.ft) misc.flagsArg = misc.flagsArg or 0x20
        else misc.flagsArg = misc.flagsArg and 0x20.inv()
    }

    private fun buildSoundModel(misc: SettingsMisc): SoundModel {
        // Bit 0x40 is inverted: when it is set, sound is off. For example, flagsArg 0x40 gives
        // enabled = false.
        return SoundModel((misc.flagsArg and 0x40) != 0x40)
    }

    private fun writeSoundModel(soundModel: SoundModel, misc: SettingsMisc) {
        // This mirrors buildSoundModel: disabling sound sets bit 0x40, and enabling it clears the
        // bit.
        if (!soundModel.enabled) misc.flagsArg = misc.flagsArg or 0x40
        else misc.flagsArg = misc.flagsArg and 0x40.inv()
    }

    private fun buildProfileMenuModel(profileList: ProtocolArray<SettingsProfile>): List<ProfileMenuModel> {
        return ArrayList<ProfileMenuModel>().apply {
            // Exactly three profiles are always read, so profileList must hold at least three
            // items.
            for (i in 0 until 3) {
                val item = profileList.getItem(i)
                val profileSchedule = arrayListOf<DayScheduleViewModel>().apply programmingDays@{
                    // The weekday position idx is used both as dayOfWeek and as the index into
                    // weekArg, so weekArg must follow the order of PdbMenuModel.weekdayIds.
                    for ((idx, scheduleItem) in PdbMenuModel.weekdayIds.withIndex()) {
                        this@programmingDays += DayScheduleViewModel(scheduleItem, robotConfig.nAreas, editable = false, enabled = true, dayOfWeek = idx, cycles = buildCycleModel(item.weekArg.getItem(idx) as SettingsSchedule))
                    }
                }

                // The rain-sensor byte becomes the rain delay and onwireArg becomes the
                // charge-wire distance. writeProfiles writes both back into the same fields.
                val addModel = ProfileMenuModel(profileSchedule, RainModel(item.robotArg.rain_sensorArg.toInt()), buildBladeHeightModel(item.robotArg.blade_heightArg.toInt(), robotConfig), item.robotArg.onwireArg.toInt())
                this@apply += addModel
            }
        }
    }

    private fun buildBladeHeightModel(bladeHeight: Int, robotConfig: RobotConfig): BladeHeightModel {
        // Blade ranges are 70–95 for B040ELH, 25–70 for B095EL0, 25–70 for other three-blade
        // models and 20–65 otherwise. The stored height is passed through without being clamped to
        // this range.
        val max = when (robotConfig.modelType) {
            "B040ELH" -> 95
            "B095EL0" -> 70
            else -> if (robotConfig.hasThreeBlades) 70 else 65
        }

        val min = when (robotConfig.modelType) {
            "B040ELH" -> 70
            "B095EL0" -> 25
            else -> if (robotConfig.hasThreeBlades) 25 else 20
        }
        return BladeHeightModel(minHeight = min, maxHeight = max, bladeHeight = bladeHeight)
    }

    private fun writeProfiles(profiles: List<ProfileMenuModel>, profilesArg: ProtocolArray<SettingsProfile>) {
        // Raw profiles, days and cycles are matched by list position. Only as many entries as the
        // models contain are written, and later raw entries are left untouched.
        profiles.forEachIndexed { index, profile ->
            val profileToWrite = profilesArg.getItem(index)
            profileToWrite.robotArg.blade_heightArg = profile.bladeHeight.bladeHeight.toShort()
            profileToWrite.robotArg.onwireArg = profile.chargeWireDistance.toByte()
            profileToWrite.robotArg.rain_sensorArg = profile.rainModel.rainDelay.toByte()
            profile.schedule.forEachIndexed { idx, dayScheduleViewModel ->
                val dayToWrite = profileToWrite.weekArg.getItem(idx)
                dayScheduleViewModel.cycles.forEachIndexed { cindex, timeCycleViewModel ->
                    val cycleToWrite = dayToWrite.cyclesArg.getItem(cindex)
                    // PdbMenuModel splits the time strings back into hour and minute, reversing
                    // the formatTime calls in buildCycleModel.
                    cycleToWrite.starthArg = PdbMenuModel.getHour(timeCycleViewModel.startTime).toByte()
                    cycleToWrite.startmArg = PdbMenuModel.getMinutes(timeCycleViewModel.startTime).toByte()
                    cycleToWrite.stophArg = PdbMenuModel.getHour(timeCycleViewModel.stopTime).toByte()
                    cycleToWrite.stopmArg = PdbMenuModel.getMinutes(timeCycleViewModel.stopTime).toByte()
                    cycleToWrite.areasArg = timeCycleViewModel.areaMask

                    // Bit 0 of the cycle flags holds border cut; the other bits of the flag byte
                    // are kept.
                    if (timeCycleViewModel.borderCut) cycleToWrite.flagsArg = (cycleToWrite.flagsArg or 0b00000001.toByte())
                    else cycleToWrite.flagsArg = (cycleToWrite.flagsArg and 0b00000001.toByte().inv())
                }
            }
        }

    }

    private fun buildCycleModel(daySchedule: SettingsSchedule): List<TimeCycleViewModel> {
        val cyclesArray = arrayListOf<TimeCycleViewModel>()

        // Four cycles are always read per day, and each is built as enabled with its slot index i,
        // whatever times it holds.
        for (i in 0 until 4) {
            val cycleItem = daySchedule.cyclesArg.getItem(i)
            val startH = cycleItem.starthArg.toUInt()
            val startM = cycleItem.startmArg.toUInt()
            val stopH = cycleItem.stophArg.toUInt()
            val stopM = cycleItem.stopmArg.toUInt()
            val areaMask = cycleItem.areasArg
            val startTime = PdbMenuModel.formatTime(startH.toInt(), startM.toInt())
            val stopTime = PdbMenuModel.formatTime(stopH.toInt(), stopM.toInt())

            // The mask and the comparison are done on Byte values, so bit 0 alone decides border
            // cut, the same bit writeProfiles sets.
            val isBorderCutActive = cycleItem.flagsArg and 0b00000001.toByte() != 0.toByte()
            cyclesArray += TimeCycleViewModel(true, i, startTime, stopTime, areaMask, isBorderCutActive)
        }

        return cyclesArray
    }

    private fun buildAreas(areaList: ProtocolArray<SettingsArea>, nAreas: Int, areaDimension: Int): List<SecondaryAreaViewModel> {
        val areasArray = arrayListOf<SecondaryAreaViewModel>()
        for (i in 0 until nAreas) {
            val arrayItem = areaList.getItem(i)
            // Bit 0 of the area flags is read here as isOfficinaActive, and writeAreas writes it
            // back from anticlockwise. Bit 1 is the eco flag in both directions.
            val isOfficinaActive = (arrayItem.flagsArg and 0b00000001.toByte()) == 0b00000001.toByte()
            val isEcoEnabled = (arrayItem.flagsArg and 0b00000010.toByte()) == 0b00000010.toByte()
            areasArray += SecondaryAreaViewModel(i, arrayItem.dimensionArg.toInt(), arrayItem.distanceArg.toInt(), arrayItem.onwireArg.toInt(), isOfficinaActive, isEcoEnabled, surveyable = true, dimensionUnits = areaDimension)
        }
        return areasArray
    }

    private fun writeAreas(areas: List<SecondaryAreaViewModel>, areasArg: ProtocolArray<SettingsArea>) {
        areas.forEachIndexed { index, secondaryAreaViewModel ->
            val area = areasArg.getItem(index)
            // Narrowing keeps only the low bits. For example, a wire distance of 300 (0x12C)
            // stored with toByte becomes 44 (0x2C).
            area.dimensionArg = secondaryAreaViewModel.dimension.toShort()
            area.distanceArg = secondaryAreaViewModel.distance.toShort()
            area.onwireArg = secondaryAreaViewModel.wireDistance.toByte()

            if (secondaryAreaViewModel.anticlockwise) area.flagsArg = (area.flagsArg or 0b00000001.toByte())
            else area.flagsArg = (area.flagsArg and 0b00000001.toByte().inv())

            if (secondaryAreaViewModel.ecomode) area.flagsArg = (area.flagsArg or 0b00000010.toByte())
            else area.flagsArg = (area.flagsArg and 0b00000010.toByte().inv())
        }
    }

    private fun writeActiveProfile(activeProfile: Int, misc: SettingsMisc) {
        misc.active_profileArg = activeProfile.toByte()
    }

    override fun encode(): Config5 {
        // Inside run, settings refers to config.settings, so every write below changes the one
        // object that is returned. The sound, units and installation writers touch disjoint bits
        // of flagsArg, and security touches only flags1Arg, so their order does not change the
        // result.
        config.run {
            val profileList = menu.profiles
            val profilesArg = (settings as PdbStruct.Pdb).settingsArg.profilesArg
            writeProfiles(profileList, profilesArg)

            val areas = menu.areas
            val areasArg = (settings as PdbStruct.Pdb).settingsArg.areasArg
            writeAreas(areas, areasArg)

            val sound = menu.sound
            val misc = (settings as PdbStruct.Pdb).settingsArg.miscArg
            writeSoundModel(sound, misc)

            val units = menu.units
            val unitsArg = (settings as PdbStruct.Pdb).settingsArg.miscArg
            writeUnitsModel(units, unitsArg)

            val security = menu.security
            val securityArg = (settings as PdbStruct.Pdb).settingsArg.miscArg
            writeSecurityModel(security, securityArg)

            val installation = menu.installation
            val installationArg = (settings as PdbStruct.Pdb).settingsArg.miscArg
            writeInstallationModel(installation, installationArg)

            val activeProfile = menu.activeProfile
            val activeProfileArg = (settings as PdbStruct.Pdb).settingsArg.miscArg
            writeActiveProfile(activeProfile, activeProfileArg)

            // The same config instance is returned, now holding the written values.
            return this
        }
    }

    override fun toRobot(client: Client) {
        // This sends whatever encode produced, so decode must have built menu first.
        encode().toRobot(client)
    }

}
