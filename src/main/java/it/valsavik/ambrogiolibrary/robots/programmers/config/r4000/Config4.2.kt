package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000

import com.valdalor.syslogreport.model.JSonPdb
import com.valdalor.syslogreport.model.Syslog
import com.valdalor.syslogreport.model.SyslogDoc
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.PdbStruct
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.Cycle
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.GrassSensitivityModel
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.L60FunctionMode
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.ReducedMenuModel

import java.util.Date

/**
 * Bit 31 of flagsArg clear means auto. Returns false without touching the flags when client is
 * null. Reports success only when the reply is a SetMiscSettings whose resultRep is 1; any other
 * reply, or none, gives false.
 */
fun Config4.setAutoManual(auto: Boolean, client: Client?): Boolean {
    client ?: return false
    val misc = settings.settingsArg.miscArg
    if (auto) {
        // Clears only bit 31 and keeps the other 31 flag bits.
        misc.flagsArg = misc.flagsArg.and(0x7FFFFFFF)
    } else {
        // The literal 0x80000000 is a Long in Kotlin, so toInt() is needed; it gives
        // Int.MIN_VALUE, which has only bit 31 set.
        misc.flagsArg = misc.flagsArg.or(0x80000000.toInt())
    }

    val resCmd = client.command(Pdb.SetMiscSettings(misc), 5) as? Pdb.SetMiscSettings
    val res = resCmd?.resultRep?.toInt() == 1
    if (res) {
        settings.settingsArg.miscArg = misc
    }
    return res
}

var Config4.lockKeyboard: Boolean
    get() {
        // 0x4000 is bit 14 (1 shl 14), the same bit that PdbStruct.Pdb.lockKeyboard reads.
        return settings.settingsArg.miscArg.flags1Arg.and(0x4000) == 0x4000
    }
    set(value) {
        if (value) {
            settings.settingsArg.miscArg.flags1Arg = settings.settingsArg.miscArg.flags1Arg.or(0x4000)
        } else {
            settings.settingsArg.miscArg.flags1Arg = settings.settingsArg.miscArg.flags1Arg.and(0x4000.inv())
        }
    }

val Config4.Serial: String
    get() {
        return settings.factoryArg.robot_serialArg.asText()
    }

var Config4.activeProfile: Int
    get() {
        return settings.settingsArg.miscArg.active_profileArg.toInt()
    }
    set(value) {
        // toByte() keeps only the low 8 bits, so 300 is stored as 44. The getter sign-extends, so
        // a stored 0x80 reads back as -128.
        settings.settingsArg.miscArg.active_profileArg = value.toByte()
    }

val Config4.geoFenceData: Int
    get() {
        return settings.settingsArg.miscArg.geofence_radiusArg.toInt()
    }

var Config4.autoMode: Boolean
    get() {
        // The same bit 31 that workauto and setAutoManual use. This setter only changes the local
        // copy and sends nothing to the robot.
        return settings.settingsArg.miscArg.flagsArg.and(0x80000000.toInt()) == 0
    }
    set(value) {
        // auto mode is active when the high bit of the flags is clear
        if (value) {
            settings.settingsArg.miscArg.flagsArg = settings.settingsArg.miscArg.flagsArg.and(0x7FFFFFFF)
        } else {
            settings.settingsArg.miscArg.flagsArg = settings.settingsArg.miscArg.flagsArg.or(0x80000000.toInt())
        }
    }

fun Config4.toJson(
        release: Int,
        version: Int,
        programId: Int,
        devices: List<Syslog.DeviceInfo>?,
        robotConfig: Syslog.RobotCfg?,
        syslog: Syslog.Syslog_2? = null
): SyslogDoc {
    val mm = settings.statisticsArg.miscArg
    val stats = JSonPdb.MiscStats(
        mm.charge_countArg,
        mm.first_charge_dateArg,
        mm.last_worked_minutesArg,
        mm.total_worked_minutesArg
    )
    val f = settings.factoryArg
    val factory = JSonPdb.Factory(
        f.activation_dateArg,
        f.connect_dateArg,
        f.connect_imeiArg.asText(),
        f.robot_serialArg.asText(),
        f.service_dateArg,
        f.validation_dateArg
    )
    val m = settings.machineArg
    val machine = JSonPdb.Machine(
        m.average_discharge_currArg,
        m.battery_btaddrArg.asIntList(),
        m.battery_typeArg,
        m.bldh_zeroArg.items.map { i -> i.toInt() }.toList(),
        m.motor_typeArg.items.map { i -> i.toInt() }.toList(),
        m.tilt_zeroArg.items.map { a ->
            JSonPdb.AxisInfo(a.xyzArg.items.map { i -> i.toInt() }.toList())
        }
    )

    val profileWeeks = settings.settingsArg.profilesArg.items.mapIndexed { idx, profile ->
        profile.weekArg.items.mapIndexed { widx, schedule ->
            JSonPdb.ProfileWeekInfo(
                idx,
                widx,
                JSonPdb.ProfileSchedule(
                    schedule.cyclesArg.items.map { c ->
                        JSonPdb.ScheduleCycle(
                            c.areasArg,
                            c.flagsArg,
                            c.starthArg,
                            c.startmArg,
                            c.stophArg,
                            c.stopmArg
                        )
                    }
                )
            )
        }
    }.flatten()

    val areas = settings.settingsArg.areasArg.items
    val miscAreaInfo = settings.settingsArg.miscArg
    val misc = JSonPdb.Misc(
        miscAreaInfo.active_profileArg,
        miscAreaInfo.ble_backward_adjustArg,
        miscAreaInfo.ble_marker_adjustArg,
        miscAreaInfo.channelArg,
        miscAreaInfo.desired_speedArg,
        miscAreaInfo.flagsArg,
        miscAreaInfo.flags1Arg,
        miscAreaInfo.geofence_latitudeArg,
        miscAreaInfo.geofence_longitudeArg,
        miscAreaInfo.geofence_radiusArg,
        miscAreaInfo.languageArg,
        miscAreaInfo.meters_after_markerArg,
        miscAreaInfo.pinArg,
        miscAreaInfo.spiral_thresholdArg,
        miscAreaInfo.team_imeiArg.asText(),
        miscAreaInfo.wire_shiftArg
    )

    val indexedAreas = areas.mapIndexed { idx, area ->
        JSonPdb.AreaInfo(
            JSonPdb.Area(
                area.dimensionArg,
                    area.distanceArg,
                    area.flagsArg,
                    area.onwireArg
            ),
            idx
        )
    }

    val sttings = settings.settingsArg.profilesArg.items.mapIndexed { i, profile ->
        JSonPdb.Profile(
            JSonPdb.ProfileInfo(
                i,
                JSonPdb.ProfileName(
                    profile.profile_nameArg.strArg.asText()
                )
            ),
            JSonPdb.ProfileRobotDetail(
                i,
                JSonPdb.ProfileRobotInfo(
                    profile.robotArg.blade_heightArg,
                    profile.robotArg.onwireArg,
                    profile.robotArg.rain_sensorArg
                )
            ), profileWeeks.filter { it.profile == i }
        )
    }.toList()
    // From here on, `settings` names this local JSON object and shadows the receiver's settings
    // property.
    val settings = JSonPdb.Settings(indexedAreas, misc, sttings)
    val now = Date().time

    // release is stored under app_version_code, while programId is stored under release. date is
    // the current time in epoch milliseconds, and a null devices list becomes an empty list.
    return SyslogDoc(
            date = now,
            release = programId,
            version = version,
            robot_cfg = robotConfig,
            devices = devices ?: listOf(),
            machine = machine,
            factory = factory,
            app_version_code = release,
            settings = settings,
            stats = JSonPdb.Stats(stats),
            syslog = syslog
    )
}

fun Config4.toReducedMenu(): ReducedMenuModel {
    // Both modes come from the same first two arguments of getCycle and differ only in the last
    // one.
    val stdModel = this.getCycle(0, 6, 1).toCycle()
    val eveModel = this.getCycle(0, 6, 2).toCycle()

    val ecoMode = this.getArea(0).ecoMode
    val sensitivity = this.getArea(0).onwireArg
    val std = L60FunctionMode(stdModel)
    val eve = L60FunctionMode(eveModel)

    val sensitivityModel = GrassSensitivityModel(
            grassSensorMax = this.mRobotConfig.grassSensorMax,
            grassSensorMin = this.mRobotConfig.grassSensorMin,
            grassSensorStep = this.mRobotConfig.grassSensorStep,
            grassSensitivity = sensitivity
    )
    val misc = this.settings.settingsArg.miscArg.flagsArg
    val misc1 = this.settings.settingsArg.miscArg.flags1Arg
    // Bit 14 (0x4000) of flags1Arg, the same bit used by the lockKeyboard properties.
    val keyBoardLocked = this.settings.settingsArg.miscArg.flags1Arg.and(0x4000) != 0
    return ReducedMenuModel(std, eve, ecoMode, keyBoardLocked, sensitivityModel, misc, misc1)
}

/**
 * Eco mode is bit 1 of the area flags byte. The other bits of the byte are kept, and toByte()
 * keeps the low 8 bits.
 */
private var Settings.SettingsArea.ecoMode: Boolean
    get() {
        return flagsArg.toInt().and(0x02) == 0x02
    }
    set(value) {
        if (value) {
            flagsArg = flagsArg.toInt().or(0x02).toByte()
        } else {
            flagsArg = flagsArg.toInt().and(0x02.inv()).toByte()
        }
    }

/**
 * Builds a Cycle from start and stop times given as seconds since midnight. Any exception falls
 * back to Cycle(0, 0).
 */
private fun Settings.SettingsCycle.toCycle(): Cycle {
    try {
        // and(0xFF) undoes the byte's sign extension, so a stored byte of -1 reads as 255, not -1.
        val starth = starthArg.toInt().and(0xFF)
        val startm = startmArg.toInt().and(0xFF)
        val stoph = stophArg.toInt().and(0xFF)
        val stopm = stopmArg.toInt().and(0xFF)

        // For example, 8:30 gives 8 * 3600 + 30 * 60 = 30600.
        val start = starth.formatTime(startm)
        val stop = stoph.formatTime(stopm)
        return Cycle(start, stop)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return Cycle(0, 0)
}


/**
 * Both flags are always written, so calling with the defaults clears both goal auto (bit 30) and
 * GPS return (bit 29).
 */
fun Config4.setupGoalPosition(goal_auto: Boolean = false, gps_return: Boolean = false) {

    if (gps_return) {
        settings.enableGpsReturn()
    } else {
        settings.disableGpsReturn()
    }

    if (goal_auto) {
        settings.enableGoalAuto()
    } else {
        settings.disableGoalAuto()
    }
}

/**
 * Returns the masked bits, not a Boolean. For bit 31 the result is negative, so callers compare it
 * with 0 rather than testing for a positive value.
 */
fun PdbStruct.Pdb.getFlags(flag: Int): Int {
    return settingsArg.miscArg.flagsArg.and(flag)
}

fun PdbStruct.Pdb.setFlags(flag: Int) {
    settingsArg.miscArg.flagsArg = settingsArg.miscArg.flagsArg.or(flag)
}

fun PdbStruct.Pdb.unsetFlags(flag: Int) {
    settingsArg.miscArg.flagsArg = settingsArg.miscArg.flagsArg.and(flag.inv())
}

fun PdbStruct.Pdb.getFlags1(flag: Int): Int {
    return settingsArg.miscArg.flags1Arg.and(flag)
}

fun PdbStruct.Pdb.setFlags1(flag: Int) {
    settingsArg.miscArg.flags1Arg = settingsArg.miscArg.flags1Arg.or(flag)
}

fun PdbStruct.Pdb.unsetFlags1(flag: Int) {
    settingsArg.miscArg.flags1Arg = settingsArg.miscArg.flags1Arg.and(flag.inv())
}

/**
 * In most of these flags a set bit turns the feature off, so the getter tests for 0. The ones
 * tested with != 0 use the opposite polarity, and their enable functions set the bit instead of
 * clearing it.
 */
val PdbStruct.Pdb.gyro: Boolean
    get() {
        return getFlags(1 shl 8) == 0
    }

val PdbStruct.Pdb.compass: Boolean
    get() {
        return getFlags(1 shl 9) == 0
    }

val PdbStruct.Pdb.safetylift: Boolean
    get() {
        return getFlags(1 shl 12) == 0
    }

val PdbStruct.Pdb.rapidreturn: Boolean
    get() {
        return getFlags(1 shl 13) == 0
    }

val PdbStruct.Pdb.stop: Boolean
    get() {
        return getFlags(1 shl 11) == 0
    }

val PdbStruct.Pdb.bump: Boolean
    get() {
        return getFlags(1 shl 28) == 0
    }

val PdbStruct.Pdb.block: Boolean
    get() {
        return getFlags(1 shl 22) == 0
    }

val PdbStruct.Pdb.blade: Boolean
    get() {
        return getFlags(1 shl 16) == 0
    }

val PdbStruct.Pdb.wireturn: Boolean
    get() {
        return getFlags(1 shl 24) == 0
    }

val PdbStruct.Pdb.spiral: Boolean
    get() {
        return getFlags(1 shl 7) == 0
    }

val PdbStruct.Pdb.airmarker: Boolean
    get() {
        return getFlags(1 shl 15) == 0
    }

val PdbStruct.Pdb.bladehighrpm: Boolean
    get() {
        return getFlags(1 shl 17) != 0
    }

val PdbStruct.Pdb.corridor: Boolean
    get() {
        return getFlags1(1) == 0
    }

val PdbStruct.Pdb.chargeretry: Boolean
    get() {
        return getFlags1(1 shl 1) == 0
    }

val PdbStruct.Pdb.chargeretryOnSchedule: Boolean
    get() {
        return getFlags1(1 shl 17) == 0
    }

/**
 * Of the four combinations of the two bits, only three are named here. Charge retry on with
 * on-schedule off matches none of them.
 */
val PdbStruct.Pdb.chargeRetryActivated: Boolean
    get() {
        return chargeretry && chargeretryOnSchedule
    }

val PdbStruct.Pdb.chargeRetryDeatctivated: Boolean
    get() {
        return !chargeretry && !chargeretryOnSchedule
    }

val PdbStruct.Pdb.chargeRetryOnScheduleOnly: Boolean
    get() {
        return !chargeretry && chargeretryOnSchedule
    }

val PdbStruct.Pdb.slowborder: Boolean
    get() {
        return getFlags(1 shl 14) == 0
    }

val PdbStruct.Pdb.directionchange: Boolean
    get() {
        return getFlags(1 shl 23) == 0
    }

val PdbStruct.Pdb.obstaclemap: Boolean
    get() {
        return getFlags(1 shl 21) != 0
    }

val PdbStruct.Pdb.smartcoverage: Boolean
    get() {
        return getFlags(1 shl 10) == 0
    }

val PdbStruct.Pdb.noborder: Boolean
    get() {
        return getFlags(1 shl 19) != 0
    }

val PdbStruct.Pdb.loopdetect: Boolean
    get() {
        return getFlags1(1 shl 2) == 0
    }

val PdbStruct.Pdb.workauto: Boolean
    get() {
        return getFlags(1 shl 31) == 0
    }

val PdbStruct.Pdb.followwireOnStrait: Boolean
    get() {
        return getFlags1(1 shl 3) != 0
    }

val PdbStruct.Pdb.motionSensor: Boolean
    get() {
        return getFlags1(1 shl 6) == 0
    }

val PdbStruct.Pdb.currentBump: Boolean
    get() {
        return getFlags1(1 shl 8) == 0
    }

val PdbStruct.Pdb.sound: Boolean
    get() {
        return getFlags(1 shl 6) == 0
    }

val PdbStruct.Pdb.amico: Boolean
    get() {
        return getFlags1(1 shl 11) == 0
    }

/**
 * Bit 30 is the bit that enableGoalAuto and disableGoalAuto write.
 */
val PdbStruct.Pdb.gpsAuto: Boolean
    get() {
        return getFlags(1 shl 30) != 0
    }

val PdbStruct.Pdb.gpsReturn: Boolean
    get() {
        return getFlags(1 shl 29) != 0
    }

val PdbStruct.Pdb.gpsWire: Boolean
    get() {
        return getFlags1(1 shl 7) != 0
    }

val PdbStruct.Pdb.unsafeGpsWire: Boolean
    get() {
        return getFlags1(1 shl 12) != 0
    }

val PdbStruct.Pdb.dockForward: Boolean
    get() {
        return getFlags1(1 shl 13) != 0
    }

val PdbStruct.Pdb.lockKeyboard: Boolean
    get() {
        return getFlags1(1 shl 14) != 0
    }

val PdbStruct.Pdb.curveOnBounce: Boolean
    get() {
        return getFlags1(1 shl 15) == 0
    }

val PdbStruct.Pdb.forceHighRpm: Boolean
    get() {
        return getFlags1(1 shl 19) != 0
    }

val PdbStruct.Pdb.bladeOptionsDeactivated: Boolean
    get() {
        return !forceHighRpm && !bladehighrpm
    }

val PdbStruct.Pdb.bladeHeight: Boolean
    get() {
        return getFlags1(1 shl 4) == 0
    }


val PdbStruct.Pdb.ccvBaseReturn: Boolean
    get() {
        return getFlags1(1 shl 16) != 0
    }

val PdbStruct.Pdb.vtc5Battery: Boolean
    get() {
        return getFlags1(1 shl 24) != 0
    }

fun PdbStruct.Pdb.enableCompass() {
    unsetFlags(1 shl 9)
}

fun PdbStruct.Pdb.disableCompass() {
    setFlags(1 shl 9)
}

fun PdbStruct.Pdb.enableStop() {
    unsetFlags(1 shl 11)
}

fun PdbStruct.Pdb.disableStop() {
    setFlags(1 shl 11)
}

fun PdbStruct.Pdb.enableRapidReturn() {
    unsetFlags(1 shl 13)
}

fun PdbStruct.Pdb.disableRapidReturn() {
    setFlags(1 shl 13)
}

fun PdbStruct.Pdb.enableSlowBorder() {
    unsetFlags(1 shl 14)
}

fun PdbStruct.Pdb.disableSlowBorder() {
    setFlags(1 shl 14)
}

fun PdbStruct.Pdb.enableBump() {
    unsetFlags(1 shl 28)
}

fun PdbStruct.Pdb.disableBump() {
    setFlags(1 shl 28)
}

fun PdbStruct.Pdb.enableBlock() {
    unsetFlags(1 shl 22)
}

fun PdbStruct.Pdb.disableBlock() {
    setFlags(1 shl 22)
}

fun PdbStruct.Pdb.enableBlade() {
    unsetFlags(1 shl 16)
}

fun PdbStruct.Pdb.disableBlade() {
    setFlags(1 shl 16)
}

fun PdbStruct.Pdb.enableWireTurn() {
    unsetFlags(1 shl 24)
}

fun PdbStruct.Pdb.disableWireTurn() {
    setFlags(1 shl 24)
}

fun PdbStruct.Pdb.enableDirectionChange() {
    unsetFlags(1 shl 23)
}

fun PdbStruct.Pdb.disableDirectionChange() {
    setFlags(1 shl 23)
}

/**
 * Obstacle map has the opposite polarity to most flags: a set bit means the feature is on.
 */
fun PdbStruct.Pdb.enableObstacleMap() {
    setFlags(1 shl 21)
}

fun PdbStruct.Pdb.disableObstacleMap() {
    unsetFlags(1 shl 21)
}

fun PdbStruct.Pdb.enableSmartCoverage() {
    unsetFlags(1 shl 10)
}

fun PdbStruct.Pdb.disableSmartCoverage() {
    setFlags(1 shl 10)
}

fun PdbStruct.Pdb.enableGyro() {
    unsetFlags(1 shl 8)
}

fun PdbStruct.Pdb.disableGyro() {
    setFlags(1 shl 8)
}

fun PdbStruct.Pdb.enableSafetyLift() {
    unsetFlags(1 shl 12)
}

fun PdbStruct.Pdb.disableSafetyLift() {
    setFlags(1 shl 12)
}

fun PdbStruct.Pdb.enableSpiral() {
    unsetFlags(1 shl 7)
}

fun PdbStruct.Pdb.disableSpiral() {
    // Disabling spiral also zeroes the spiral threshold; enableSpiral does not restore it, so a
    // threshold must be set again after re-enabling.
    setFlags(1 shl 7)
    // setta il valore spiral threshold a zero
    settingsArg.miscArg.spiral_thresholdArg = 0
}

fun PdbStruct.Pdb.enableBladeHighSpeed() {
    setFlags(1 shl 17)
}

fun PdbStruct.Pdb.disableBladeHighSpeed() {
    unsetFlags(1 shl 17)
}

fun PdbStruct.Pdb.enableCorridor() {
    unsetFlags1(1)
}

fun PdbStruct.Pdb.disableCorridor() {
    setFlags1(1)
}

fun PdbStruct.Pdb.enableChargeRetry() {
    unsetFlags1(1 shl 1)
}

fun PdbStruct.Pdb.disableChargeRetry() {
    setFlags1(1 shl 1)
}

fun PdbStruct.Pdb.enableChargeRetryOnSchedule() {
    unsetFlags1(1 shl 17)
    // Enabling charge retry on schedule also switches plain charge retry off, so afterwards
    // chargeRetryOnScheduleOnly is true rather than chargeRetryActivated.
    disableChargeRetry()
}

fun PdbStruct.Pdb.disableChargeRetryOnSchedule() {
    setFlags1(1 shl 17)
}

fun PdbStruct.Pdb.enableNoBorder() {
    setFlags(1 shl 19)
}

fun PdbStruct.Pdb.disableNoBorder() {
    unsetFlags(1 shl 19)
}

fun PdbStruct.Pdb.enableLoopDetect() {
    unsetFlags1(1 shl 2)
}

fun PdbStruct.Pdb.disableLoopDetect() {
    setFlags1(1 shl 2)
}

fun PdbStruct.Pdb.enableFollowwireOnStrait() {
    setFlags1(1 shl 3)
}

fun PdbStruct.Pdb.disableFollowwireOnStrait() {
    unsetFlags1(1 shl 3)
}

fun PdbStruct.Pdb.enableWorkauto() {
    unsetFlags(1 shl 31)
}

fun PdbStruct.Pdb.disableWorkauto() {
    setFlags(1 shl 31)
}

fun PdbStruct.Pdb.enableSound() {
    unsetFlags(1 shl 6)
}

fun PdbStruct.Pdb.disableSound() {
    setFlags(1 shl 6)
}

fun PdbStruct.Pdb.enableAmico() {
    unsetFlags1(1 shl 11)
}

fun PdbStruct.Pdb.disableAmico() {
    setFlags1(1 shl 11)
}

fun PdbStruct.Pdb.enableGpsWire() {
    setFlags1(1 shl 7)
}

fun PdbStruct.Pdb.disableGpsWire() {
    unsetFlags1(1 shl 7)
}

fun PdbStruct.Pdb.enableUnsafeGpsWire() {
    setFlags1(1 shl 12)
}

fun PdbStruct.Pdb.disableUnsafeGpsWire() {
    unsetFlags1(1 shl 12)
}

fun PdbStruct.Pdb.enableDockForward() {
    setFlags1(1 shl 13)
}

fun PdbStruct.Pdb.disableDockForward() {
    unsetFlags1(1 shl 13)
}

fun PdbStruct.Pdb.enableLockKeyboard() {
    setFlags1(1 shl 14)
}

fun PdbStruct.Pdb.disableLockKeyboard() {
    unsetFlags1(1 shl 14)
}

fun PdbStruct.Pdb.enableCurveOnBounce() {
    unsetFlags1(1 shl 15)
}

fun PdbStruct.Pdb.disableCurveOnBounce() {
    setFlags1(1 shl 15)
}

fun PdbStruct.Pdb.disableBladeHeight() {
    setFlags1(1 shl 4)
}

fun PdbStruct.Pdb.enableBladeHeight() {
    unsetFlags1(1 shl 4)
}

// SETTERS

fun PdbStruct.Pdb.setSpeed(speed: Int, minSpeed: Int, maxSpeed: Int) {
    // Clamps the speed into the minSpeed..maxSpeed range before narrowing. Values above 127 still
    // wrap when converted to a byte: 200 is stored as -56.
    when {
        speed < minSpeed -> settingsArg.miscArg.desired_speedArg = minSpeed.toByte()
        speed > maxSpeed -> settingsArg.miscArg.desired_speedArg = maxSpeed.toByte()
        else -> settingsArg.miscArg.desired_speedArg = speed.toByte()
    }
}

fun PdbStruct.Pdb.setSpiralThreshold(threshold: Int) {
    // Only the low 8 bits are kept: 300 is stored as 44, and 255 is stored as the byte -1.
    settingsArg.miscArg.spiral_thresholdArg = (threshold and 0xff).toByte()
}

fun PdbStruct.Pdb.setMaxFollowire(maxFollowire: Int) {
    // No range check is done. toShort() keeps the low 16 bits, so 70000 is stored as 4464.
    settingsArg.miscArg.meters_after_markerArg = maxFollowire.toShort()
}

fun PdbStruct.Pdb.setWireShift(wireShift: Int) {
    // No range check is done, and toByte() keeps only the low 8 bits; the next two setters behave
    // the same way.
    settingsArg.miscArg.wire_shiftArg = wireShift.toByte()
}

fun PdbStruct.Pdb.setBleMarker(bleMarker: Int) {
    settingsArg.miscArg.ble_marker_adjustArg = bleMarker.toByte()
}

fun PdbStruct.Pdb.setChannel(channel: Int) {
    settingsArg.miscArg.channelArg = channel.toByte()
}

fun PdbStruct.Pdb.enableAirMarker() {
    unsetFlags(1 shl 15)
}

fun PdbStruct.Pdb.disableAirMarker() {
    setFlags(1 shl 15)
}


fun PdbStruct.Pdb.enableMotionSensor() {
    unsetFlags1(1 shl 6)
}

fun PdbStruct.Pdb.disableMotionSensor() {
    setFlags1(1 shl 6)
}

fun PdbStruct.Pdb.enableCurrentBump() {
    unsetFlags1(1 shl 8)
}

fun PdbStruct.Pdb.disableCurrentBump() {
    setFlags1(1 shl 8)
}

fun PdbStruct.Pdb.enableGoalAuto() {
    setFlags(1 shl 30)
}

fun PdbStruct.Pdb.disableGoalAuto() {
    unsetFlags(1 shl 30)
}

fun PdbStruct.Pdb.enableGpsReturn() {
    setFlags(1 shl 29)
}

fun PdbStruct.Pdb.disableGpsReturn() {
    unsetFlags(1 shl 29)
}

fun PdbStruct.Pdb.enableForceHighRpm() {
    setFlags1(1 shl 19)
}

fun PdbStruct.Pdb.disableForceHighRpm() {
    unsetFlags1(1 shl 19)
}

fun PdbStruct.Pdb.enableCcvReturn() {
    setFlags1(1 shl 16)
}

fun PdbStruct.Pdb.disableCcvReturn() {
    unsetFlags1(1 shl 16)
}

fun PdbStruct.Pdb.disableAllHighRpmOptions() {
    // Clears both high-rpm bits, which leaves bladeOptionsDeactivated true.
    disableForceHighRpm()
    disableBladeHighSpeed()
}

fun PdbStruct.Pdb.enableAllRetryChargeOptions() {
    // Order matters: enableChargeRetryOnSchedule clears charge retry as a side effect, so
    // enableChargeRetry must run after it or chargeRetryActivated ends up false.
    enableChargeRetryOnSchedule()
    enableChargeRetry()
}

fun PdbStruct.Pdb.disableAllRetryChargeOptions() {
    // Clears plain charge retry and the on-schedule variant, which leaves chargeRetryDeatctivated
    // true.
    disableChargeRetry()
    disableChargeRetryOnSchedule()
}

fun PdbStruct.Pdb.enableVTC5Battery() {
    setFlags1(1 shl 24)
}

fun PdbStruct.Pdb.disableVTC5Battery() {
    unsetFlags1(1 shl 24)
}

// private functions
private infix fun Int.formatTime(m: Int) = this * 3600 + m * 60
