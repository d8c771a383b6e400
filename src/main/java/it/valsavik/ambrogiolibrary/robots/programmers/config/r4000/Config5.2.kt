package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000

import com.valdalor.syslogreport.model.JSonPdb
import com.valdalor.syslogreport.model.Syslog
import com.valdalor.syslogreport.model.SyslogDoc
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb5.Pdb
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.PdbStruct
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.Cycle
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.GrassSensitivityModel
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.L60FunctionMode
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.ReducedMenuModel
import java.util.Date
import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or

/**
 * Returns false without a client; the settings are sent only when one is present.
 */
fun Config5.setAutoManual(auto: Boolean, client: Client?): Boolean {
    if (client == null) return false

    val syncSettings = settings.settingsArg.miscArg

    // The top bit of flagsArg is set when the robot works in manual mode
    if (auto)
        syncSettings.flagsArg = syncSettings.flagsArg and 0x7fffffff
    else
        syncSettings.flagsArg = syncSettings.flagsArg or 0x80000000.toInt()

    // The reply must come back as the same SetMiscSettings type, or ret is null and the call
    // counts as failed.
    val ret  = client.command(Pdb.SetMiscSettings(syncSettings), 5) as? Pdb.SetMiscSettings

    // Only a result code of exactly 1 counts as success; any other code or a null reply returns
    // false.
    val success = ret?.resultRep?.toInt() == 1

    // The cached misc settings are assigned only after the robot accepts them.
    if(success) settings.settingsArg.miscArg = syncSettings

    return success
}

/**
 * Bit 0x4000 of flags1Arg is set while the keyboard is locked. toReducedMenu and
 * PdbStruct.Pdb.lockKeyboard read the same bit.
 */
var Config5.lockKeyboard: Boolean
    get() = settings.settingsArg.miscArg.flags1Arg and 0x4000 == 0x4000
    set(value) {
        if(value)
            settings.settingsArg.miscArg.flags1Arg = settings.settingsArg.miscArg.flags1Arg or 0x4000
        else
            settings.settingsArg.miscArg.flags1Arg = settings.settingsArg.miscArg.flags1Arg and 0x4000.inv()
    }

val Config5.Serial: String get() = settings.factoryArg.robot_serialArg.asText()

var Config5.activeProfile: Int
    get() = settings.settingsArg.miscArg.active_profileArg.toInt()
    set(value) {
        // toByte keeps only the low 8 bits, so a value above 127 is stored as a negative byte,
        // e.g. 200 becomes -56.
        settings.settingsArg.miscArg.active_profileArg = value.toByte()
    }

val Config5.geoFenceData: Int
    get() {
        return settings.settingsArg.miscArg.geofence_radiusArg.toInt()
    }

var Config5.autoMode: Boolean
    get() = (settings.settingsArg.miscArg.flagsArg) and 0x80000000.toInt() == 0
    set(value) {
        if(value) {
            // The mask 0x7fffffff clears only the top bit and leaves the other flags as they are.
            settings.settingsArg.miscArg.flagsArg = (settings.settingsArg.miscArg.flagsArg) and 0x7fffffff
        }else {
            settings.settingsArg.miscArg.flagsArg = (settings.settingsArg.miscArg.flagsArg) or 0x80000000.toInt()
        }
    }

var Config5.hasBaseStationConfigured: Boolean
    get() {
        // True when bit 0x2000000 of flags1Arg is clear.
        return settings.settingsArg.miscArg.flags1Arg and 0x2000000 == 0
    }
    set(value) {
        if(value) {
            // 0xfdffffff is the inverse of 0x2000000, so this clears only that bit in flagsArg.
            settings.settingsArg.miscArg.flagsArg = settings.settingsArg.miscArg.flagsArg and 0xfdffffff.toInt()
        }else {
            settings.settingsArg.miscArg.flagsArg = settings.settingsArg.miscArg.flagsArg or 0x2000000
        }
    }

fun Config5.toJson(
    release:Int,
    version: Int,
    programId: Int,
    devices: List<Syslog.DeviceInfo>?,
    robotConfig: Syslog.RobotCfg?,
    syslog: Syslog.Syslog? = null
):SyslogDoc{

    val stats = settings.statisticsArg.let {
        val charge = it.miscArg.charge_countArg.toInt()
        val date =it.miscArg.first_charge_dateArg.toInt()
        val minutes = it.miscArg.last_worked_minutesArg
        val worked = it.miscArg.total_worked_minutesArg.toInt()
        JSonPdb.MiscStats(charge, date, minutes, worked)
    }

    val factory = settings.factoryArg.let {
        val activationDate = it.activation_dateArg
        val firmwareDate = it.service_dateArg
        val productionDate = it.validation_dateArg
        val connectionDate = it.connect_dateArg
        val robotSerial = it.robot_serialArg.asText()
        val robotImei = it.connect_imeiArg.asText()
        JSonPdb.Factory(activationDate, connectionDate, robotImei, robotSerial, firmwareDate, productionDate)
    }

    val machine = settings.machineArg.let {
        val averageDischargeCurr = it.average_discharge_currArg
        val batteryBTAddr = it.battery_btaddrArg.asIntList()
        val batteryType = it.battery_typeArg
        val bldhZero = it.bldh_zeroArg.items.map{it.toInt()}
        val motorType = it.motor_typeArg.items.map { item -> item.toInt() }
        val tilt = it.tilt_zeroArg.items.map { item ->
            JSonPdb.AxisInfo(item.xyzArg.items.map { axis ->
                axis.toInt()
            })
        }

        JSonPdb.Machine(averageDischargeCurr, batteryBTAddr, batteryType, bldhZero, motorType, tilt)
    }

    // Flattens every profile's week into one list. Each entry carries its position in profilesArg
    // and its weekday index, so profileRobotSettings below can filter it back by profile.
    val profileSettings = settings.settingsArg.profilesArg.items.flatMapIndexed { playlistIndex, plist->
        plist.weekArg.items.mapIndexed{ weekday, wday->
            val cycles = wday.cyclesArg.items.map {
                JSonPdb.ScheduleCycle(it.areasArg,
                    it.flagsArg,
                    it.starthArg,
                    it.startmArg,
                    it.stophArg,
                    it.stopmArg
                )
            }
            JSonPdb.ProfileWeekInfo(playlistIndex, weekday, JSonPdb.ProfileSchedule(cycles))
        }
    }

    val areaSettings = settings.settingsArg.areasArg.items.mapIndexed { areaIndex, area ->
        val info = area.let {
            JSonPdb.Area(it.dimensionArg,
                it.distanceArg,
                it.flagsArg,
                it.onwireArg)
        }
        JSonPdb.AreaInfo(info, areaIndex)
    }

    val miscSettings = settings.settingsArg.miscArg.let {
        JSonPdb.Misc(it.active_profileArg,
            it.ble_backward_adjustArg,
            it.ble_marker_adjustArg,
            it.channelArg,
            it.desired_speedArg,
            it.flagsArg,
            it.flags1Arg,
            it.geofence_latitudeArg.toInt(),
            it.geofence_longitudeArg.toInt(),
            it.geofence_radiusArg,
            it.languageArg,
            it.meters_after_markerArg,
            it.pinArg,
            it.spiral_thresholdArg,
            it.team_imeiArg.asText(),
            it.wire_shiftArg
        )
    }

    // The profile index is the position in profilesArg and must match the playlistIndex used in
    // profileSettings, or a profile gets no schedule.
    val profileRobotSettings = settings.settingsArg.profilesArg.items.mapIndexed{ profileIndex, profile->
        JSonPdb.Profile(
            JSonPdb.ProfileInfo(
                profileIndex,
                JSonPdb.ProfileName(profile.profile_nameArg.strArg.asText())
            ),
            JSonPdb.ProfileRobotDetail(
                profileIndex,
                JSonPdb.ProfileRobotInfo(
                    profile.robotArg.blade_heightArg,
                    profile.robotArg.onwireArg,
                    profile.robotArg.rain_sensorArg,
                    profile.robotArg.grass_sensibilityArg
                )
            ),
            profileSettings.filter { it.profile == profileIndex }
        )
    }.toList()

    // A null device list becomes an empty list in the document.
    val deviceList = devices ?: listOf()

    val statMisc = JSonPdb.Stats(stats)

    return SyslogDoc(
        Date().time,
        programId,
        version,
        robotConfig,
        deviceList,
        machine,
        factory,
        release,
        JSonPdb.Settings(
            areaSettings,
            miscSettings,
            profileRobotSettings
        ),
        statMisc,
        syslog
    )
}
fun Config5.toReducedMenu(): ReducedMenuModel {

    val day = getCycle(0, 6, 1).toCycle()
    val night = getCycle(0, 6, 2).toCycle()

    // The reduced menu reflects only area 0 and robot settings 0. Other areas and profiles are not
    // read.
    val eco_mode = getArea(0).ecoMode

    val  pdbgrass_value = getRobotSettings(0).grass_sensibilityArg
    val grass_max_value = mRobotConfig.grassSensorMax
    val grass_min_value = mRobotConfig.grassSensorMin
    val grass_step_value = mRobotConfig.grassSensorStep
    val grass_sensibility = GrassSensitivityModel(grass_max_value , grass_min_value , grass_step_value, pdbgrass_value )

    val fCurrentMisc = settings.settingsArg.miscArg.flagsArg
    val fCurrentMisc1 = settings.settingsArg.miscArg.flags1Arg

    // Same bit 0x4000 of flags1Arg as the lockKeyboard property.
    val lock_keyboard: Boolean = (settings.settingsArg.miscArg.flags1Arg and 0x4000) != 0

    return ReducedMenuModel(
        day_cycle = L60FunctionMode(day),
        night_cycle = L60FunctionMode(night),
        eco = eco_mode,
        lock_keyboard = lock_keyboard,
        grass_sensibility = grass_sensibility,

        fCurrentMisc = fCurrentMisc,
        fCurrentMisc1 = fCurrentMisc1
    )
}

var Settings.SettingsArea.ecoMode: Boolean
    get() = this.flagsArg and 0x02.toByte() == 0x02.toByte()
    set(value) {
        if(value) flagsArg = flagsArg or 0x02.toByte()
        else flagsArg = flagsArg and 0x02.toByte().inv()
    }
private fun Settings.SettingsCycle.toCycle():Cycle {
    return try {
        // toUByte stops bytes above 127 from going negative, e.g. byte -1 reads as 255 rather than
        // -1.
        val starth = starthArg.toUByte().toInt()
        val startm = startmArg.toUByte().toInt()
        val stoph = stophArg.toUByte().toInt()
        val stopm = stopmArg.toUByte().toInt()
        Cycle(formatTime(starth, startm) , formatTime(stoph, stopm))
    }catch(e:Exception){
        e.printStackTrace()
        Cycle(0, 0)
    }
}
/**
 * Both arguments default to false, so calling with no arguments disables both GPS return and goal
 * auto.
 */
fun Config5.setupGoalPosition(goal_auto: Boolean = false, gps_return : Boolean = false){
    if(gps_return) settings.enableGpsReturn()
    else settings.disableGpsReturn()

    if(goal_auto) settings.enableGoalAuto()
    else settings.disableGoalAuto()
}
/**
 * Returns the masked value, not a Boolean: nonzero when any bit of the mask is set in flagsArg.
 */
fun PdbStruct.Pdb.getFlags(flag: Int) = settingsArg.miscArg.flagsArg and flag
fun PdbStruct.Pdb.setFlags(flag: Int) {settingsArg.miscArg.flagsArg = settingsArg.miscArg.flagsArg or flag}
fun PdbStruct.Pdb.unsetFlags(flag: Int) {settingsArg.miscArg.flagsArg = settingsArg.miscArg.flagsArg and flag.inv()}
fun PdbStruct.Pdb.getFlags1(flag: Int) = settingsArg.miscArg.flags1Arg and flag
fun PdbStruct.Pdb.setFlags1(flag: Int) {settingsArg.miscArg.flags1Arg = settingsArg.miscArg.flags1Arg or flag}
fun PdbStruct.Pdb.unsetFlags1(flag: Int) {settingsArg.miscArg.flags1Arg = settingsArg.miscArg.flags1Arg and flag.inv()}

/**
 * Most of these flags are active when their bit is clear. Those compared with != 0 are active when
 * the bit is set, and their enable/disable pairs below are swapped to match.
 */
val PdbStruct.Pdb.gyro:Boolean get() = getFlags(0x100)==0
val PdbStruct.Pdb.compass:Boolean get() = getFlags(0x200)==0
val PdbStruct.Pdb.safetylift:Boolean get() = getFlags(0x1000)==0
val PdbStruct.Pdb.rapidreturn:Boolean get() = getFlags(0x2000)==0
val PdbStruct.Pdb.stop:Boolean get() = getFlags(0x800)==0
val PdbStruct.Pdb.bump:Boolean get() = getFlags(0x10000000)==0
val PdbStruct.Pdb.block:Boolean get() = getFlags(0x400000)==0
val PdbStruct.Pdb.blade:Boolean get() = getFlags(0x10000)==0
val PdbStruct.Pdb.wireturn:Boolean get() = getFlags(0x1000000)==0
val PdbStruct.Pdb.spiral:Boolean get() = getFlags(0x80)==0
val PdbStruct.Pdb.airmarker:Boolean get() = getFlags(0x8000)==0
val PdbStruct.Pdb.bladehighrpm:Boolean get() = getFlags(0x20000)!=0
val PdbStruct.Pdb.corridor:Boolean get() = getFlags1(0x1)==0
val PdbStruct.Pdb.chargeretry:Boolean get() = getFlags1(0x2)==0
val PdbStruct.Pdb.chargeretryOnSchedule:Boolean get() = getFlags1(0x20000)==0
/**
 * The two retry bits give three named states. The fourth, chargeretry on with on-schedule off, has
 * no property of its own.
 */
val PdbStruct.Pdb.chargeRetryActivated:Boolean get() = this.chargeretry && this.chargeretryOnSchedule
val PdbStruct.Pdb.chargeRetryDeatctivated:Boolean get() = !this.chargeretry && !this.chargeretryOnSchedule
val PdbStruct.Pdb.chargeRetryOnScheduleOnly:Boolean get() = !this.chargeretry && this.chargeretryOnSchedule
val PdbStruct.Pdb.slowborder:Boolean get() = getFlags(0x4000)==0
val PdbStruct.Pdb.directionchange:Boolean get() = getFlags(0x800000)==0
val PdbStruct.Pdb.obstaclemap:Boolean get() = getFlags(0x200000)!=0
val PdbStruct.Pdb.smartcoverage:Boolean get() = getFlags(0x400)==0
val PdbStruct.Pdb.noborder:Boolean get() = getFlags(0x80000)!=0
/**
 * Int.MIN_VALUE is the top bit 0x80000000, here in flags1Arg. workauto uses the same bit in
 * flagsArg.
 */
val PdbStruct.Pdb.geofence:Boolean get() = getFlags1(Int.MIN_VALUE)==0
val PdbStruct.Pdb.loopdetect:Boolean get() = getFlags1(0x4)==0
val PdbStruct.Pdb.workauto:Boolean get() = getFlags(Int.MIN_VALUE)==0
val PdbStruct.Pdb.followwireOnStrait:Boolean get() = getFlags1(0x8)!=0
val PdbStruct.Pdb.motionSensor:Boolean get() = getFlags1(0x40)==0
val PdbStruct.Pdb.currentBump:Boolean get() = getFlags1(0x100)==0
val PdbStruct.Pdb.sound:Boolean get() = getFlags(0x40)==0
val PdbStruct.Pdb.amico:Boolean get() = getFlags1(0x800)==0
val PdbStruct.Pdb.gpsAuto:Boolean get() = getFlags(0x40000000)!=0
val PdbStruct.Pdb.gpsReturn:Boolean get() = getFlags(0x20000000)!=0
val PdbStruct.Pdb.gpsWire:Boolean get() = getFlags1(0x80)!=0
val PdbStruct.Pdb.unsafeGpsWire:Boolean get() = getFlags1(0x1000)!=0
val PdbStruct.Pdb.dockForward:Boolean get() = getFlags1(0x2000)!=0
val PdbStruct.Pdb.lockKeyboard:Boolean get() = getFlags1(0x4000) != 0
val PdbStruct.Pdb.curveOnBounce:Boolean get() = getFlags1(0x8000) == 0
val PdbStruct.Pdb.forceHighRpm:Boolean get() = getFlags1(0x80000) != 0
/**
 * True only when neither high-rpm bit is active, flagsArg 0x20000 or flags1Arg 0x80000.
 */
val PdbStruct.Pdb.bladeOptionsDeactivated:Boolean get() = !this.forceHighRpm && !this.bladehighrpm
val PdbStruct.Pdb.bladeHeight:Boolean get() = getFlags1(0x10) == 0
val PdbStruct.Pdb.ccvBaseReturn:Boolean get() = getFlags1(0x10000) != 0
val PdbStruct.Pdb.recallOnWire:Boolean get() = getFlags1(0x100000) == 0
val PdbStruct.Pdb.enableRadar:Boolean get() = getFlags1(0x800000) == 0
val PdbStruct.Pdb.vtc5Battery:Boolean get() = getFlags1(0x1000000) != 0
val PdbStruct.Pdb.bladeOffset:Boolean get() = getFlags1(0x200000) != 0
val PdbStruct.Pdb.atomizer:Boolean get() = getFlags1(0x8000000) == 0

fun PdbStruct.Pdb.enableCompass() = unsetFlags(0x200)
fun PdbStruct.Pdb.disableCompass() = setFlags(0x200)

fun PdbStruct.Pdb.enableStop() = unsetFlags(0x800)
fun PdbStruct.Pdb.disableStop() = setFlags(0x800)

fun PdbStruct.Pdb.enableRapidReturn() = unsetFlags(0x2000)
fun PdbStruct.Pdb.disableRapidReturn() = setFlags(0x2000)

fun PdbStruct.Pdb.enableSlowBorder() = unsetFlags(0x4000)
fun PdbStruct.Pdb.disableSlowBorder() = setFlags(0x4000)

fun PdbStruct.Pdb.enableBump() = unsetFlags(0x10000000)
fun PdbStruct.Pdb.disableBump() = setFlags(0x10000000)

fun PdbStruct.Pdb.enableBlock() = unsetFlags(0x400000)
fun PdbStruct.Pdb.disableBlock() = setFlags(0x400000)

fun PdbStruct.Pdb.enableBlade() = unsetFlags(0x10000)
fun PdbStruct.Pdb.disableBlade() = setFlags(0x10000)

fun PdbStruct.Pdb.enableWireTurn() = unsetFlags(0x1000000)
fun PdbStruct.Pdb.disableWireTurn() = setFlags(0x1000000)

fun PdbStruct.Pdb.enableDirectionChange() = unsetFlags(0x800000)
fun PdbStruct.Pdb.disableDirectionChange() = setFlags(0x800000)

fun PdbStruct.Pdb.enableObstacleMap() = setFlags(0x200000)
fun PdbStruct.Pdb.disableObstacleMap() = unsetFlags(0x200000)

fun PdbStruct.Pdb.enableSmartCoverage() = unsetFlags(0x400)
fun PdbStruct.Pdb.disableSmartCoverage() = setFlags(0x400)

fun PdbStruct.Pdb.enableGyro() = unsetFlags(0x100)
fun PdbStruct.Pdb.disableGyro() = setFlags(0x100)

fun PdbStruct.Pdb.enableSafetyLift() = unsetFlags(0x1000)
fun PdbStruct.Pdb.disableSafetyLift() = setFlags(0x1000)

fun PdbStruct.Pdb.enableSpiral() = unsetFlags(0x80)
fun PdbStruct.Pdb.disableSpiral() = setFlags(0x80)

fun PdbStruct.Pdb.enableBladeHighSpeed() = setFlags(0x20000)
fun PdbStruct.Pdb.disableBladeHighSpeed() = unsetFlags(0x20000)

fun PdbStruct.Pdb.enableCorridor() = unsetFlags1(0x1)
fun PdbStruct.Pdb.disableCorridor() = setFlags1(0x1)

fun PdbStruct.Pdb.enableChargeRetry() = unsetFlags1(0x2)
fun PdbStruct.Pdb.disableChargeRetry() = setFlags1(0x2)

/**
 * Enabling on-schedule retry also sets bit 0x2, which turns general charge retry off. This gives
 * the chargeRetryOnScheduleOnly state.
 */
fun PdbStruct.Pdb.enableChargeRetryOnSchedule() {
    unsetFlags1(0x20000)
    disableChargeRetry()
}

fun PdbStruct.Pdb.disableChargeRetryOnSchedule() = setFlags1(0x20000)

fun PdbStruct.Pdb.enableNoBorder() = setFlags(0x80000)
fun PdbStruct.Pdb.disableNoBorder() = unsetFlags(0x80000)

fun PdbStruct.Pdb.enableLoopDetect() = unsetFlags1(0x4)
fun PdbStruct.Pdb.disableLoopDetect() = setFlags1(0x4)

fun PdbStruct.Pdb.enableFollowwireOnStrait() = setFlags1(0x8)
fun PdbStruct.Pdb.disableFollowwireOnStrait() = unsetFlags1(0x8)

fun PdbStruct.Pdb.enableWorkauto() = unsetFlags(Int.MIN_VALUE)
fun PdbStruct.Pdb.disableWorkauto() = setFlags(Int.MIN_VALUE)

fun PdbStruct.Pdb.enableSound() = unsetFlags(0x40)
fun PdbStruct.Pdb.disableSound() = setFlags(0x40)

fun PdbStruct.Pdb.enableAmico() = unsetFlags1(0x800)
fun PdbStruct.Pdb.disableAmico() = setFlags1(0x800)

fun PdbStruct.Pdb.enableGpsWire() = setFlags1(0x80)
fun PdbStruct.Pdb.disableGpsWire() = unsetFlags1(0x80)

fun PdbStruct.Pdb.enableUnsafeGpsWire() = setFlags1(0x1000)
fun PdbStruct.Pdb.disableUnsafeGpsWire() = unsetFlags1(0x1000)

fun PdbStruct.Pdb.enableDockForward() = setFlags1(0x2000)
fun PdbStruct.Pdb.disableDockForward() = unsetFlags1(0x2000)

fun PdbStruct.Pdb.enableLockKeyboard() = setFlags1(0x4000)
fun PdbStruct.Pdb.disableLockKeyboard() = unsetFlags1(0x4000)

fun PdbStruct.Pdb.enableCurveOnBounce() = unsetFlags1(0x8000)
fun PdbStruct.Pdb.disableCurveOnBounce() = setFlags1(0x8000)

fun PdbStruct.Pdb.disableBladeHeight() = setFlags1(0x10)
fun PdbStruct.Pdb.enableBladeHeight() = unsetFlags1(0x10)

fun PdbStruct.Pdb.disableRadarSensors() = setFlags1(0x800000)
fun PdbStruct.Pdb.enableRadarSensors() = unsetFlags1(0x800000)

fun PdbStruct.Pdb.disableRecallOnWire() = setFlags1(0x100000)
fun PdbStruct.Pdb.enableRecallOnWire() = unsetFlags1(0x100000)

/**
 * Clamps speed to [minSpeed, maxSpeed], e.g. 12 with range 3..10 stores 10. If minSpeed is above
 * maxSpeed, any speed below minSpeed still stores minSpeed. Values outside the byte range wrap
 * when stored.
 */
fun PdbStruct.Pdb.setSpeed(speed: Int, minSpeed: Int, maxSpeed: Int) {
    when {
        speed < minSpeed -> settingsArg.miscArg.desired_speedArg = minSpeed.toByte()
        speed > maxSpeed -> settingsArg.miscArg.desired_speedArg = maxSpeed.toByte()
        else -> settingsArg.miscArg.desired_speedArg = speed.toByte()
    }
}

fun PdbStruct.Pdb.setSpiralThreshold(threshold: Int) {
    // Masking with 0xff keeps the low byte, e.g. 200 is stored as byte -56 and reads back as 200
    // unsigned.
    settingsArg.miscArg.spiral_thresholdArg = (threshold and 0xff).toByte()
}

fun PdbStruct.Pdb.setMaxFollowire(maxFollowire: Int) {
    // toShort keeps the low 16 bits, e.g. 70000 is stored as 4464.
    settingsArg.miscArg.meters_after_markerArg = maxFollowire.toShort()
}

fun PdbStruct.Pdb.setWireShift(wireShift: Int) {
    settingsArg.miscArg.wire_shiftArg = wireShift.toByte()
}

fun PdbStruct.Pdb.setBleMarker(bleMarker: Int) {
    settingsArg.miscArg.ble_marker_adjustArg = bleMarker.toByte()
}

fun PdbStruct.Pdb.setChannel(channel: Int) {
    settingsArg.miscArg.channelArg = channel.toByte()
}

fun PdbStruct.Pdb.enableAirMarker() = unsetFlags(0x8000)
fun PdbStruct.Pdb.disableAirMarker() = setFlags(0x8000)

fun PdbStruct.Pdb.enableMotionSensor() = unsetFlags1(0x40)
fun PdbStruct.Pdb.disableMotionSensor() = setFlags1(0x40)

fun PdbStruct.Pdb.enableCurrentBump() = unsetFlags1(0x100)
fun PdbStruct.Pdb.disableCurrentBump() = setFlags1(0x100)

fun PdbStruct.Pdb.enableGoalAuto() = setFlags(0x40000000)
fun PdbStruct.Pdb.disableGoalAuto() = unsetFlags(0x40000000)

fun PdbStruct.Pdb.enableGpsReturn() = setFlags(0x20000000)
fun PdbStruct.Pdb.disableGpsReturn() = unsetFlags(0x20000000)

fun PdbStruct.Pdb.enableForceHighRpm() = setFlags1(0x80000)
fun PdbStruct.Pdb.disableForceHighRpm() = unsetFlags1(0x80000)

fun PdbStruct.Pdb.enableCcvReturn() = setFlags1(0x10000)
fun PdbStruct.Pdb.disableCcvReturn() = unsetFlags1(0x10000)

fun PdbStruct.Pdb.enableBladeOffset() = setFlags1(0x200000)
fun PdbStruct.Pdb.disableBladeOffset() = unsetFlags1(0x200000)

fun PdbStruct.Pdb.enableVTC5Battery() = setFlags1(0x1000000)
fun PdbStruct.Pdb.disableVTC5Battery() = unsetFlags1(0x1000000)

fun PdbStruct.Pdb.disableAllHighRpmOptions(){
    disableForceHighRpm()
    disableBladeHighSpeed()
}

fun PdbStruct.Pdb.enableAllRetryChargeOptions(){
    // Order matters: enableChargeRetryOnSchedule turns general retry off, so enableChargeRetry
    // must run after it for both to end up active.
    enableChargeRetryOnSchedule()
    enableChargeRetry()
}

fun PdbStruct.Pdb.disableAllRetryChargeOptions(){
    disableChargeRetry()
    disableChargeRetryOnSchedule()
}

fun PdbStruct.Pdb.enableAtomizer() = unsetFlags1(0x8000000)
fun PdbStruct.Pdb.disableAtomizer() = setFlags1(0x8000000)

fun PdbStruct.Pdb.enableGeofence() = unsetFlags1(Int.MIN_VALUE)
fun PdbStruct.Pdb.disableGeofence() = setFlags1(Int.MIN_VALUE)

// Seconds since midnight
private fun formatTime(h: Int, m: Int):Int = h * 3600 + m * 60
