/*
 * Copies a Robot4000 mower's PDB v4 settings between the robot link, raw bytes, database records
 * and a flat map of named config items. fromRobot sends a fixed series of Get commands through
 * Client and stores each reply in the shared `settings` structure, then rebuilds `config` from it
 * with the setup_* methods. toRobot sends the areas, then the misc block, then each profile with
 * its week schedule, and stops at the first reply that is not a matching success. The extension
 * functions below read and flip single bits of the misc `flagsArg` and `flags1Arg` words, and
 * build JSON syslog documents and a reduced menu model. Most of them change only the local
 * structure until toRobot or another write sends it; setAutoManual and resetPassword send the misc
 * block themselves.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000

import android.content.res.Resources
import android.util.Pair

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb.GetAreaSettings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb.GetCoverageStatistics
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb.GetFactory
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb.GetMachineParameters
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb.GetMiscSettings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb.GetMiscStatistics
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb.GetRobotSettings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb.GetScheduleSettings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb.GetVersion
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb.SetAreaSettings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb.SetMiscSettings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb.SetRobotSettings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb.SetScheduleSettings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Machine
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.PdbStruct
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings.SettingsArea
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings.SettingsCycle
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings.SettingsMisc
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings.SettingsSchedule

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.helper.BackendHelper
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.BluetoothItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.ByteItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.ConfigItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.LongItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.ShortItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.MotorTypesItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ShortSplittedItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.TiltItem
import it.valsavik.ambrogiolibrary.robots.robot4000.v4.Robot4000ConfigDefs.ConfigArea
import it.valsavik.ambrogiolibrary.robots.robot4000.v4.Robot4000ConfigDefs.ProfileItem
import it.valsavik.ambrogiolibrary.robots.robot4000.v4.Robot4000ConfigDefs.StringBufferItem

import timber.log.Timber
import com.valdalor.syslogreport.model.JSonPdb
import com.valdalor.syslogreport.model.Syslog
import com.valdalor.syslogreport.model.SyslogDoc
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.Cycle
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.GrassSensitivityModel
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.L60FunctionMode
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.ReducedMenuModel
import java.util.Date

/**
 * Reads and writes the PDB v4 settings of a Robot4000 mower and exposes them as a map of config items.
 */

class Config4 : GenericConfig.Robot4000Generic<PdbStruct.Pdb> {
    /**
     * Fixed number of secondary areas; the areaCount loops in setup_area, readAreas and writeArea
     * cover indices 0 to 7.
     */
    override fun getAreaCount(): Int {
        return 8
    }


    /**
     * Fixed number of profiles; setup_profiles, readProfiles and writeProfiles loop over profile
     * indices 0 to 2 and send each as a byte.
     */
    override fun getProfileCount(): Int {
        return 3
    }

    /**
     * Number of cycles per day schedule: setSchedule copies this many cycles, print_dayschedule
     * logs them and ProfileItem is built with it.
     */
    override fun getDayCicleAreaCount(): Int {
        return 4
    }

    /**
     * Passed as the first argument of every config item built in the setup methods.
     */
    override fun getConfigVersion(): Int {
        return 4
    }

    /**
     * Blank name with zero and false fields; used at start and whenever readRobotConfig gets no
     * backend implementation, so setup_robot_config and toReducedMenu always have values to read.
     */
    private val emptyRobotConfig = RobotConfig("", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false, false, false, false, false, false, false, false, 0, 0, 0, 0, 0, false, false)

    /**
     * Replaced by readRobotConfig; read by setup_robot_config for the four robot items and by
     * toReducedMenu for the grass sensor limits.
     */
    var mRobotConfig = emptyRobotConfig

    /**
     * Starts from an empty Pdb so the setup methods have a structure to read; reflection errors
     * while creating it are only printed.
     */
    constructor() : super(-1) {
        try {
            settings = PdbStruct.Pdb()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        initConfig()
    }


    /**
     * The superclass stores pdbSettings; when the result is still null a fresh Pdb takes its
     * place, because every setup method dereferences `settings`.
     */
    constructor(pdbSettings: PdbStruct.Pdb?) : super(-1, pdbSettings) {
        if (settings == null) {
            try {
                settings = PdbStruct.Pdb()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }
        initConfig()
    }

    /**
     * Returns the cached version without contacting the robot; only getVersion(client) updates it.
     */
    override fun getVersion(): Short {
        return settings.versionArg
    }

    /**
     * Sends GetVersion and accepts the reply only when it is a GetVersion; then the version is
     * cached in settings for the no-argument overload. Any other reply returns 0 and leaves the
     * cache as it was.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getVersion(client: Client): Short {
        val cmd = GetVersion()
        val req = client.command(cmd)
        if (req is GetVersion) {
            val reqRes = req.versionRep
            settings.versionArg = reqRes
            return reqRes
        }
        return 0
    }

    /**
     * Replaces `config` with a new HashMap, so holders of the old map keep stale items; every
     * setup then writes its keys from the current `settings`.
     */
    private fun initConfig() {
        config = HashMap()

        setup_robot_config()
        setup_factory()
        setup_profiles()
        setup_area()
        setup_misc()
        setup_statistics()
        setup_machine()
    }

    /**
     * Unlike initConfig, this keeps the same map instance and overwrites every key the setups
     * write with freshly built items, so values changed in `settings` since the last build show up
     * here.
     */
    override fun toConfigMap(): HashMap<String, ConfigItem<*>> {
        setup_robot_config()
        setup_factory()
        setup_profiles()
        setup_area()
        setup_misc()
        setup_statistics()
        setup_machine()
        return config
    }

    /**
     * Copies four fields of mRobotConfig into LongItems; the only setup that returns quietly when
     * no map exists yet.
     */
    private fun setup_robot_config() {
        var item: LongItem
        val map = config ?: return

        item = LongItem(configVersion, "robot_config")
        item.value = mRobotConfig.configFlags
        map!!["robot_config"] = item

        item = LongItem(configVersion, "pdb_sensors_mask")
        item.value = mRobotConfig.sensorsMask
        map!!["pdb_sensors_mask"] = item

        item = LongItem(configVersion, "pdb_area_dimension")
        item.value = mRobotConfig.areaDimension
        map!!["pdb_area_dimension"] = item

        item = LongItem(configVersion, "pdb_nareas")
        item.value = mRobotConfig.nAreas
        map!!["pdb_nareas"] = item
    }

    /**
     * Puts null under all six factory keys first, so without a factory block the keys exist with
     * no item; fromDb skips those null entries.
     */
    private fun setup_factory() {
        val map = config
        val factory = settings.factoryArg
        map!!["activation_date"] = null
        map!!["service_date"] = null
        map!!["validation_date"] = null
        map!!["connect_date"] = null
        map!!["connect_imei"] = null
        map!!["factory_serial"] = null
        if (factory == null)
            return

        // With a factory block present, each date field must be non-null, or the `!!` throws;
        // saveDateToMap receives the value as Int.
        saveDateToMap("activation_date", factory.activation_dateArg!!.toInt())
        saveDateToMap("service_date", factory.service_dateArg!!.toInt())
        saveDateToMap("validation_date", factory.validation_dateArg!!.toInt())
        saveDateToMap("connect_date", factory.connect_dateArg!!.toInt())

        var item: StringBufferItem
        item = StringBufferItem(configVersion, "connect_imei", factory.connect_imeiArg)
        map!!["connect_imei"] = item

        item = StringBufferItem(configVersion, "factory_serial", factory.robot_serialArg)
        map!!["factory_serial"] = item
    }

    /**
     * Keys are "Profile 0" to "Profile 2"; when profilesArg is null each ProfileItem keeps its
     * default value.
     */
    private fun setup_profiles() {
        val map = config
        val profiles = settings.settingsArg.profilesArg
        var item: ProfileItem
        for (i in 0 until profileCount) {
            item = ProfileItem(configVersion, i, dayCicleAreaCount)
            if (profiles != null) {
                item.value = profiles.getItem(i)
            }
            map!![String.format("Profile %d", i)] = item
        }
    }

    /**
     * Keys are "Secondary Area 0" to "Secondary Area 7"; a null areasArg leaves each ConfigArea at
     * its default value.
     */
    private fun setup_area() {
        val map = config
        val areas = settings.settingsArg.areasArg
        var item: ConfigArea
        for (i in 0 until areaCount) {
            item = ConfigArea(configVersion, i)
            if (areas != null) {
                item.value = areas.getItem(i)
            }
            map!![String.format("Secondary Area %d", i)] = item
        }
    }

    /**
     * Copies each scalar of the misc block into a typed item keyed by its field name, then splits
     * both flag words into one 0 or 1 ByteItem per labelled bit.
     */
    private fun setup_misc() {
        val map = config
        val misc = settings.settingsArg.miscArg
        var item: ByteItem
        item = ByteItem(configVersion, "language")
        item.value = misc.languageArg
        map!!["language"] = item
        item = ByteItem(configVersion, "channel")
        item.value = misc.channelArg
        map!!["channel"] = item
        item = ByteItem(configVersion, "desired_speed")
        item.value = misc.desired_speedArg
        map!!["desired_speed"] = item
        item = ByteItem(configVersion, "spiral_threshold")
        item.value = misc.spiral_thresholdArg
        map!!["spiral_threshold"] = item
        item = ByteItem(configVersion, "active_profile")
        item.value = misc.active_profileArg
        map!!["active_profile"] = item
        item = ByteItem(configVersion, "wire_shift")
        item.value = misc.wire_shiftArg
        map!!["wire_shift"] = item
        var item2: ShortItem
        item2 = ShortItem(configVersion, "ble_marker_adjust")
        // setBleMarker stores this field as a byte; widening to Short keeps the sign, so a stored
        // -3 becomes -3 here.
        item2.value = misc.ble_marker_adjustArg.toShort()
        map!!["ble_marker_adjust"] = item2
        item2 = ShortItem(configVersion, "ble_backward_adjust")
        item2.value = misc.ble_backward_adjustArg.toShort()
        map!!["ble_backward_adjust"] = item2

        var item3: LongItem
        item3 = LongItem(configVersion, "geofence_latitude")
        item3.value = misc.geofence_latitudeArg
        map!!["geofence_latitude"] = item3
        item3 = LongItem(configVersion, "geofence_longitude")
        item3.value = misc.geofence_longitudeArg
        map!!["geofence_longitude"] = item3
        item2 = ShortItem(configVersion, "geofence_radius")
        item2.value = misc.geofence_radiusArg
        map!!["geofence_radius"] = item2

        item2 = ShortItem(configVersion, "meters_after_marker")
        item2.value = misc.meters_after_markerArg
        map!!["meters_after_marker"] = item2


        val item4: StringBufferItem = StringBufferItem(configVersion, "team_imei", misc.team_imeiArg)
        map!!["team_imei"] = item4



        // one item per flag bit, label index == bit index
        for (i in MISC_FLAGS_LABELs.indices) {
            val label = MISC_FLAGS_LABELs[i]
            item = ByteItem(configVersion, label)
            // ushr rather than shr keeps bit 31 at 1 instead of -1 after the shift. Example:
            // flagsArg 0x00000140 gives 1 for i=6 "disable_sound" and i=8 "disable_gyro", and 0
            // for i=7 "disable_spiral".
            item.value = (((1 shl i) and misc.flagsArg) ushr i).toByte()
            map!![label] = item
        }

        // Only the 26 labelled bits 0 to 25 of flags1 become items; bits 26 to 31 are not put in
        // the map.
        for (i in MISC_FLAGS_1_LABELs.indices) {
            val label = MISC_FLAGS_1_LABELs[i]
            item = ByteItem(configVersion, label)
            item.value = ((misc.flags1Arg and (1 shl i)) ushr i).toByte()
            map!![label] = item
        }


    }

    /**
     * Needs statisticsArg.miscArg with a non-null first_charge_dateArg, or the `!!` throws;
     * coverage statistics are not put in the map.
     */
    private fun setup_statistics() {
        val map = config
        val statistics = settings.statisticsArg


        saveDateToMap("stat_first_charge", statistics.miscArg.first_charge_dateArg!!.toInt())

        var item: LongItem
        item = LongItem(configVersion, "stat_total_worked_minutes")
        item.value = statistics.miscArg.total_worked_minutesArg
        map!!["stat_total_worked_minutes"] = item

        item = LongItem(configVersion, "stat_charge_count")
        item.value = statistics.miscArg.charge_countArg
        map!!["stat_charge_count"] = item

        var item2: ShortItem
        item2 = ShortItem(configVersion, "stat_last_worked_minutes")
        item2.value = statistics.miscArg.last_worked_minutesArg
        map!!["stat_last_worked_minutes"] = item2


    }

    /**
     * Turns the machine block into text items: tilt zeros, motor types and blade height zeros
     * become joined number strings, plus battery type, discharge current and battery Bluetooth
     * address.
     */
    private fun setup_machine() {
        val map = config
        val machine = settings.machineArg

        var item: MotorTypesItem
        // Reads the first three tilt entries; each must be non-null, since the join below
        // dereferences it with `!!`.
        val tilt = arrayOfNulls<Machine.MachineTilt>(3)
        for (i in 0..2) {
            tilt[i] = machine.tilt_zeroArg.getItem(i)
        }

        var item2: ShortSplittedItem

        // "x,y,z" for each tilt, tilts separated by ';'
        val res = tilt.joinToString(";") { t ->
            val ss = arrayOfNulls<Short>(3)
            for (j in 0..2)
                ss[j] = t!!.xyzArg.getItem(j)
            ss.joinToString(",") { it.toString() }
        }
        // Example: tilts (1,2,3), (4,5,6) and (7,8,9) give "1,2,3;4,5,6;7,8,9".
        map!!["tilt_zero"] = TiltItem(configVersion, "tilt_zero", res)

        val motor_type = arrayOfNulls<Short>(5)
        for (i in motor_type.indices) {
            motor_type[i] = machine.motor_typeArg.getItem(i)
        }
        // joinToString() with no arguments uses ", ", so five motor types 1,0,2,0,0 become "1, 0,
        // 2, 0, 0" and the item is told the count 5.
        item = MotorTypesItem(configVersion, "motor_type", motor_type.joinToString (), motor_type.size)
        map!!["motor_type"] = item



        val bldh = arrayOfNulls<Short>(3)
        for (i in bldh.indices) {
            bldh[i] = machine.bldh_zeroArg.getItem(i)
        }

        // Same ", " joined format with a count of 3 for the three blade height zeros.
        item2 = ShortSplittedItem(configVersion, "bldh_zero", bldh.joinToString(), bldh.size)
        map!!["bldh_zero"] = item2

        var item3 = ShortItem(configVersion, "battery_type")
        item3.value = machine.battery_typeArg
        map!!["battery_type"] = item3

        item3 = ShortItem(configVersion, "average_discharge_curr")
        item3.value = machine.average_discharge_currArg
        map!!["average_discharge_curr"] = item3

        val battbtaddr = machine.battery_btaddrArg
        val btaddr = BluetoothItem(configVersion, "battery_btaddr")
        btaddr.fromRaw(battbtaddr)
        map!!["battery_btaddr"] = btaddr



    }

    /**
     * Order is areas, misc, profiles, and each step runs only when the one before returned true; a
     * failure partway leaves the robot with only the earlier parts written.
     */
    override fun toRobot(client: Client): Boolean {
        return if (!writeArea(client)) false else if (!writeMisc(client)) false else writeProfiles(client)

    }

    /**
     * The version is read first, and initConfig runs last so the map is built from everything just
     * read. Every Exception, including the IllegalAccessException a read throws on an unexpected
     * reply, is caught and turned into false; parts read before the failure stay in settings.
     */
    @Throws(Exception::class)
    override fun fromRobot(client: Client): Boolean {
        try {
            getVersion(client)
            readRobotConfig(client)
            readMisc(client)
            readAreas(client)
            readProfiles(client)
            readMiscStatistics(client)
            readCoverageStatistics(client)
            readFactory(client)
            readMachine(client)
            initConfig()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * Replaces settings with a structure decoded from bytes but does not rebuild `config`; call
     * toConfigMap to see the new values. Reflection errors return null and leave settings as it
     * was.
     */
    override fun fromBytes(bytes: ByteArray): PdbStruct.Pdb? {
        try {
            settings = PdbStruct.Pdb(bytes)
        } catch (e: InstantiationException) {
            e.printStackTrace()
            return null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            return null
        }

        return settings
    }

    /**
     * Encodes the current structure, including local edits not yet sent to the robot.
     */
    override fun encode(): ByteArray { return settings.encode()
    }

    override fun decode(): Boolean {
        return false
    }

    /**
     * BackendHelper.impl may be null, and a null config from it also falls back to
     * emptyRobotConfig; the four robot items are rebuilt at once.
     */
    private fun readRobotConfig(client: Client) {
        val hlpr = BackendHelper(client)
        val robotImpl = hlpr.impl

        mRobotConfig = robotImpl?.readRobotConfig() ?: emptyRobotConfig

        setup_robot_config()

    }

    /**
     * The 5 passed as the second command argument is the same one writeMisc and setAutoManual
     * pass. A reply of another type throws, which aborts fromRobot.
     */
    private fun readMisc(client: Client) {
        var cmd = GetMiscSettings()
        val req = client.command(cmd, 5)

        if (req is GetMiscSettings) {
            Timber.tag(TAG).d(print_misc(req.settings_miscRep))

            setMiscSettings(req.settings_miscRep)


        } else {
            throw IllegalAccessException("error while reading misc settings")
        }
    }

    /**
     * The area is stored at the index the reply reports, not the loop index; the error message
     * counts areas from 1.
     */
    private fun readAreas(client: Client) {
        for (i in 0 until areaCount) {
            val cmd = GetAreaSettings(((i and 0xFF).toByte()))
            val req = client.command(cmd)

            if (req is GetAreaSettings) {
                setArea(req.indexRep!!.toInt(), req.areaRep!!)

                Timber.tag(TAG).d(print_area(req.indexRep!!.toInt(), req.areaRep!!))
            } else {
                throw IllegalAccessException("error while reading area " + (i + 1))
            }
        }
    }

    /**
     * Sends one GetRobotSettings and seven GetScheduleSettings per profile, 24 commands for three
     * profiles. A robot-settings reply of the wrong type is skipped and leaves that profile's
     * robot block unchanged, while a wrong schedule reply throws.
     */
    private fun readProfiles(client: Client) {
        var cmdGet: ProtocolObj.ProtocolCommand
        var reqGet: ProtocolObj.ProtocolCommand
        for (i in 0 until profileCount) {
            cmdGet = GetRobotSettings((i.toByte()))
            reqGet = client.command(cmdGet)

            if (reqGet is GetRobotSettings) {
                // The profile slot comes from the reply's profile index.
                settings.settingsArg.profilesArg.getItem(reqGet.profileRep!!.toInt()).robotArg = reqGet.robotRep
            }

            for (j in 0 until WEEK_DAYS) {
                cmdGet = GetScheduleSettings((i.toByte()), (j and 0xFF).toByte())
                reqGet = client.command(cmdGet)
                if (reqGet is GetScheduleSettings) {
                    setSchedule(i, j, reqGet.scheduleRep!!)

                    Timber.tag(TAG).d(print_dayschedule(j, reqGet.scheduleRep!!))
                } else {
                    throw IllegalAccessException("error while reading schedule")
                }
            }
        }
    }

    /**
     * Replaces statisticsArg.miscArg; setup_statistics and toJson read it.
     */
    private fun readMiscStatistics(client: Client) {
        val cmdGet = GetMiscStatistics()
        val reqGet = client.command(cmdGet)

        if (reqGet is GetMiscStatistics) {
            settings.statisticsArg.miscArg = reqGet.statistics_miscRep
        } else {
            throw IllegalAccessException("error while reading misc statistics")
        }
    }

    /**
     * Stored in settings only; none of the setup methods here read coverage statistics.
     */
    private fun readCoverageStatistics(client: Client) {
        val cmdGet = GetCoverageStatistics()
        val reqGet = client.command(cmdGet)

        if (reqGet is GetCoverageStatistics) {
            settings.statisticsArg.coverageArg = reqGet.statistics_coverageRep
        } else {
            throw IllegalAccessException("error while reading coverage")
        }
    }

    /**
     * Replaces factoryArg; setup_factory and toJson read it, and the Serial property reads its
     * serial field.
     */
    private fun readFactory(client: Client) {
        val cmdGet = GetFactory()
        val reqGet = client.command(cmdGet)

        if (reqGet is GetFactory) {
            settings.factoryArg = reqGet.factoryRep
        } else {
            throw IllegalAccessException("error while reading factory")
        }
    }

    /**
     * Replaces machineArg, which setup_machine and toJson read.
     */
    private fun readMachine(client: Client) {
        val cmdGet = GetMachineParameters()
        val reqGet = client.command(cmdGet)

        if (reqGet is GetMachineParameters) {
            settings.machineArg = reqGet.machineRep
        } else {
            throw IllegalAccessException("error while reading machine settings")
        }
    }

    /**
     * Sends areas 0 to 7 in order. Success needs a SetAreaSettings reply whose result is 1; a null
     * result also fails, because `?.toInt() != 1` is then true. Example: result 0 at area 3
     * returns false and areas 4 to 7 are not sent.
     */
    private fun writeArea(client: Client): Boolean {
        try {
            for (i in 0 until areaCount) {
                val areaRobot = settings.settingsArg.areasArg.getItem(i)
                val cmdSet = SetAreaSettings((i and 0xFF).toByte(), areaRobot)
                val reqSet = client.command(cmdSet)

                if (reqSet is SetAreaSettings) {
                    if (reqSet.resultRep?.toInt() != 1) {
                        return false
                    }
                } else {
                    return false
                }
            }

            return true
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Sends the whole misc block, pin and both flag words included; true only when the reply is a
     * SetMiscSettings with result 1.
     */
    private fun writeMisc(client: Client): Boolean {
        try {
            val cmdSet = SetMiscSettings(settings.settingsArg.miscArg)
            val reqSet = client.command(cmdSet, 5)
            return if (reqSet is SetMiscSettings) {
                reqSet.resultRep?.toInt() == 1
            } else {
                false
            }
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * For each profile, sends its robot block and then its seven day schedules, 24 commands in all
     * when every one succeeds; the first missing or non-1 result returns false at once.
     */
    private fun writeProfiles(client: Client): Boolean {
        try {
            for (i in 0 until profileCount) {
                val profile = settings.settingsArg.profilesArg.getItem(i)
                var cmdSet: ProtocolObj.ProtocolCommand = SetRobotSettings((i.toByte()), profile.robotArg)
                val reqSet = client.command(cmdSet)
                if (reqSet is SetRobotSettings) {
                    if (reqSet.resultRep?.toInt() != 1) {
                        return false
                    }
                } else {
                    return false
                }

                for (j in 0 until WEEK_DAYS) {
                    cmdSet = SetScheduleSettings((i.toByte()), (j and 0xFF).toByte(), profile.weekArg.getItem(j))
                    val scheduleReply = client.command(cmdSet)
                    if (scheduleReply is SetScheduleSettings) {
                        if (scheduleReply.resultRep?.toInt() != 1) {
                            return false
                        }
                    } else {
                        return false
                    }
                }
            }

            return true
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return false
    }

    private fun writeSchedule() {
    }

    /**
     * Passes the records to every non-null item in the map; the null factory placeholders are
     * skipped. The motor_type item is logged before it loads.
     */
    override fun fromDb(dbRecords: HashMap<String, Pair<Int, String>>) {
        for (key in config!!.keys) {
            when (key) {
                "motor_type" -> {
                    Timber.tag(TAG).d("FROMDB " + key + " - " + config!![key])
                }
            }

            val it = config!![key]
            it?.fromDb(dbRecords)

        }
    }

    /**
     * toReducedMenu reads area 0 through this to get eco mode and sensitivity.
     */
    fun getArea(areaIndex: Int): SettingsArea {
        return settings.settingsArg.areasArg.getItem(areaIndex)
    }

    /**
     * Walks profile, week day, then cycle; toReducedMenu asks for profile 0, day index 6, cycles 1
     * and 2.
     */
    fun getCycle(profile: Int, dayIndex: Int, cycleIndex: Int): SettingsCycle {
        return settings.settingsArg.profilesArg.getItem(profile).weekArg.getItem(dayIndex).cyclesArg.getItem(cycleIndex)
    }

    /**
     * Any argument that is not a SettingsMisc throws ClassCastException; the whole misc block is
     * replaced.
     */
    fun setMiscSettings(misc: Any) {
        settings.settingsArg.miscArg = misc as SettingsMisc
    }

    /**
     * Copies cycles 0 to 3 one at a time into the existing day schedule instead of replacing the
     * day object; a wrong argument type throws ClassCastException.
     */
    fun setSchedule(profile: Int, day: Int, schedule: Any) {
        val sched = schedule as SettingsSchedule
        for (i in 0 until dayCicleAreaCount) {
            settings.settingsArg.profilesArg.getItem(profile).weekArg.getItem(day).cyclesArg.setItem(i, sched.cyclesArg.getItem(i))
        }
    }

    /**
     * Replaces the area slot at areaIndex; an argument that is not a SettingsArea throws
     * ClassCastException.
     */
    fun setArea(areaIndex: Int, area: Any) {
        settings.settingsArg.areasArg.setItem(areaIndex, area as SettingsArea)
    }

    /**
     * Logs active profile, language, pin and channel in hex for the debug trace in readMisc.
     */
    private fun print_misc(misc: SettingsMisc): String {
        return String.format(" Misc: %02X        %02X        %04X        %02X ", misc.active_profileArg, misc.languageArg, misc.pinArg, misc.channelArg)
    }

    /**
     * Example: cycle 0 starting 8:30 and stopping 12:00 on area 1 with flags 3 prints "#1: 08:30 -
     * 12:00  -- Area: 1  --  Flags: 03".
     */
    private fun print_dayschedule(day: Int, schedule: SettingsSchedule): String {
        val buff = StringBuilder()
        buff.append(String.format(" Schedule Day: %d", day))

        for (i in 0 until dayCicleAreaCount) {
            val item = schedule.cyclesArg.getItem(i)
            buff.append(String.format("    #%d: %02d:%02d - %02d:%02d  -- Area: %d  --  Flags: %02X\n", i + 1, item.starthArg, item.startmArg, item.stophArg, item.stopmArg, item.areasArg, item.flagsArg))
        }

        return buff.toString()
    }

    /**
     * Debug text of one area's dimension, distance, flags in hex, and onwire value.
     */
    private fun print_area(areaIndex: Int, area: SettingsArea): String {
        return (String.format(" Area: %d", areaIndex)
                + String.format("    dimension: %d\n    distance: %d\n    flags: %02X\n    onwire: %d\n",
                area.dimensionArg, area.distanceArg, area.flagsArg, area.onwireArg))
    }

    /**
     * Zeroes the pin locally and sends the misc block; when the write fails the local pin stays 0,
     * which differs from setAutoManual, which restores the flags.
     */
    override fun resetPassword(client: Client): Boolean {
        settings.settingsArg.miscArg.pinArg = 0.toShort()
        return writeMisc(client)
    }

    override fun getReportAutocheck(res: Resources): String? {
        return null
    }

    companion object {

        /**
         * Timber tag for every debug line logged in this file.
         */
        private val TAG = "PDBConfigV4"
        /**
         * Number of day schedules read and written per profile.
         */
        private val WEEK_DAYS = 7
        /**
         * Thirty-two labels, one for each bit 0 to 31 of flagsArg; the array index is the bit, and
         * the strings are map keys. The getters below use the same positions, for example bit 9
         * "disable_compass" for compass.
         */
        val MISC_FLAGS_LABELs = arrayOf("ask_pin_at_startup", "lock_screen_with_pin", "gsm_datetime", "time_format",
                "date_format", "distance_format", "disable_sound", "disable_spiral", "disable_gyro", "disable_compass",
                "enable_smart_coverage", "disable_stop", "disable_lift", "disable_rapid_return", "disable_slow_border",
                "disable_air_marker", "disable_blade", "enable_blade_hirpm", "disable_air_marker_filter",
                "disable_signal", "enable_border_bounce", "enable_obstacle_map", "disable_block",
                "disable_direction_change", "disable_wire_turn", "step_beyond_wire_min", "step_beyond_wire_med",
                "disable_goaway_info", "disable_bump", "enable_gps_return", "goal_on_exit", "manual_mode")
        /**
         * Twenty-six labels for bits 0 to 25 of flags1Arg; for example bit 14 "lock_keyboard" is
         * the bit lockKeyboard tests with 0x4000.
         */
        val MISC_FLAGS_1_LABELs = arrayOf("disable_corridor", "disable_retry_charge", "disable_loop",
                "followwire_on_strait", "disable_bladeheight", "inductive_charge", "disable_motion_sensor",
                "enable_gps_wire", "disable_current_bump", "has_connect_client", "connect_initialized", "disable_amico",
                "unsafe_gps_wire", "dock_forward", "lock_keyboard", "disable_curve_on_bounce",
                "gotostation_anticlockwise", "disable_retrycharge_on_schedule", "demo_mode", "force_blade_hirpm",
                "recall_on_wire", "bladeheight_offset", "automatic_bladeheight", "disable_grass", "vtc5_battery",
                "disable_station")
    }
}

/**
 * Sets or clears bit 31 ("manual_mode") and sends the misc block right away. A null client returns
 * false without touching the flags. Example: flags 0x80000041 with auto=true are sent as
 * 0x00000041.
 */
fun Config4.setAutoManual(auto: Boolean, client: Client?): Boolean {
    client ?: return false
    val misc = settings.settingsArg.miscArg
    val previousFlags = misc.flagsArg
    if (auto) {
        misc.flagsArg = misc.flagsArg.and(0x7FFFFFFF)
    } else {
        // 0x80000000 alone is a Long literal in Kotlin; toInt() gives the Int with only bit 31
        // set.
        misc.flagsArg = misc.flagsArg.or(0x80000000.toInt())
    }

    val resCmd = client.command(Pdb.SetMiscSettings(misc), 5)
    // A null reply or a null result counts as failure.
    val res = resCmd?.resultRep?.toInt() == 1
    if (res) {
        settings.settingsArg.miscArg = misc
    } else {
        // Restores the earlier flags so the local structure again matches what the robot kept.
        misc.flagsArg = previousFlags
    }
    return res
}

/**
 * Bit 14 of flags1 (0x4000); the setter changes only the local structure until the misc block is
 * sent.
 */
var Config4.lockKeyboard: Boolean
    get() {
        return settings.settingsArg.miscArg.flags1Arg.and(0x4000) == 0x4000
    }
    set(value) {
        if (value) {
            settings.settingsArg.miscArg.flags1Arg = settings.settingsArg.miscArg.flags1Arg.or(0x4000)
        } else {
            settings.settingsArg.miscArg.flags1Arg = settings.settingsArg.miscArg.flags1Arg.and(0x4000.inv())
        }
    }

/**
 * Text of the factory block's robot serial.
 */
val Config4.Serial: String
    get() {
        return settings.factoryArg.robot_serialArg.asText()
    }

/**
 * Reads the active profile byte as Int; the setter keeps only the low 8 bits, so 258 is stored as
 * 2.
 */
var Config4.activeProfile: Int
    get() {
        return settings.settingsArg.miscArg.active_profileArg.toInt()
    }
    set(value) {
        settings.settingsArg.miscArg.active_profileArg = value.toByte()
    }

/**
 * Returns only the geofence radius, widened to Int.
 */
val Config4.geoFenceData: Int
    get() {
        return settings.settingsArg.miscArg.geofence_radiusArg.toInt()
    }

/**
 * Same bit 31 test as workauto: flags 0x80000000 read as false, 0x00000041 as true.
 */
var Config4.autoMode: Boolean
    get() {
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

/**
 * Builds a syslog upload document from the current structure: statistics, factory, machine,
 * per-profile schedules, areas and the misc block. Needs statisticsArg.miscArg, factoryArg and
 * machineArg to be present.
 */
fun Config4.toJson(
        release: Int,
        version: Int,
        programId: Int,
        devices: List<Syslog.DeviceInfo>?,
        robotConfig: Syslog.RobotCfg?,
        syslog: Syslog.Syslog? = null
): SyslogDoc {
    val mm = settings.statisticsArg.miscArg
    val stats = JSonPdb.MiscStats(
        mm.charge_countArg,
        mm.first_charge_dateArg,
        mm.last_worked_minutesArg.toInt(),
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
        m.average_discharge_currArg.toInt(),
        m.battery_btaddrArg.asIntList(),
        m.battery_typeArg.toInt(),
        m.bldh_zeroArg.items.map { i -> i.toInt() }.toList(),
        m.motor_typeArg.items.map { i -> i.toInt() }.toList(),
        m.tilt_zeroArg.items.map { a ->
            JSonPdb.AxisInfo(a.xyzArg.items.map { i -> i.toInt() }.toList())
        }
    )

    // One entry per pair of profile and day, flattened into one list; each profile below keeps the
    // entries whose profile field equals its own index.
    val profileWeeks = settings.settingsArg.profilesArg.items.mapIndexed { idx, profile ->
        profile.weekArg.items.mapIndexed { widx, schedule ->
            JSonPdb.ProfileWeekInfo(
                idx,
                widx,
                JSonPdb.ProfileSchedule(
                    schedule.cyclesArg.items.map { c ->
                        JSonPdb.ScheduleCycle(
                            c.areasArg.toInt(),
                            c.flagsArg.toInt(),
                            c.starthArg.toInt(),
                            c.startmArg.toInt(),
                            c.stophArg.toInt(),
                            c.stopmArg.toInt()
                        )
                    }
                )
            )
        }
    }.flatten()

    val areas = settings.settingsArg.areasArg.items
    val miscAreaInfo = settings.settingsArg.miscArg
    val misc = JSonPdb.Misc(
        miscAreaInfo.active_profileArg.toInt(),
        miscAreaInfo.ble_backward_adjustArg.toInt(),
        miscAreaInfo.ble_marker_adjustArg.toInt(),
        miscAreaInfo.channelArg.toInt(),
        miscAreaInfo.desired_speedArg.toInt(),
        miscAreaInfo.flagsArg,
        miscAreaInfo.flags1Arg,
        miscAreaInfo.geofence_latitudeArg,
        miscAreaInfo.geofence_longitudeArg,
        miscAreaInfo.geofence_radiusArg.toInt(),
        miscAreaInfo.languageArg.toInt(),
        miscAreaInfo.meters_after_markerArg.toInt(),
        miscAreaInfo.pinArg.toInt(),
        miscAreaInfo.spiral_thresholdArg.toInt(),
        miscAreaInfo.team_imeiArg.asText(),
        miscAreaInfo.wire_shiftArg.toInt()
    )

    // The area index sent is the position in areasArg.
    val indexedAreas = areas.mapIndexed { idx, area ->
        JSonPdb.AreaInfo(
            JSonPdb.Area(
                area.dimensionArg.toInt(),
                    area.distanceArg.toInt(),
                    area.flagsArg.toInt(),
                    area.onwireArg.toInt()
            ),
            idx
        )
    }

    // Each profile gets its name text, its blade height, onwire and rain sensor values, and its
    // filtered week entries.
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
                    profile.robotArg.blade_heightArg.toInt(),
                    profile.robotArg.onwireArg.toInt(),
                    profile.robotArg.rain_sensorArg.toInt()
                )
            ), profileWeeks.filter { it.profile == i }
        )
    }.toList()
    // This local shadows the Config4 `settings` property, so from here on `settings` means the
    // JSON object.
    val settings = JSonPdb.Settings(indexedAreas, misc, sttings)
    val now = Date().time

    // upload_ts is the current time in epoch milliseconds, and a null devices list becomes an
    // empty list.
    return SyslogDoc(
            upload_ts = now,
            program_id = programId,
            version = version,
            robotCfg = robotConfig,
            devices = devices ?: listOf(),
            machine = machine,
            factory = factory,
            release = release,
            settings = settings,
            stats = JSonPdb.Stats(stats),
            syslogs = syslog
    )
}

/**
 * Reads profile 0, day index 6, cycles 1 and 2 as the two function modes, and eco mode and grass
 * sensitivity from area 0. The sensor limits come from mRobotConfig, which are zeros until
 * readRobotConfig has filled them. Both raw flag words are passed on as well.
 */
fun Config4.toReducedMenu(): ReducedMenuModel {
    val stdModel = this.getCycle(0, 6, 1).toCycle()
    val eveModel = this.getCycle(0, 6, 2).toCycle()

    val ecoMode = this.getArea(0).ecoMode
    val sensitivity = this.getArea(0).onwireArg
    val std = L60FunctionMode(stdModel)
    val eve = L60FunctionMode(eveModel)

    val sensitivityModel = GrassSensitivityModel(
            this.mRobotConfig.grassSensorMax,
            this.mRobotConfig.grassSensorMin,
            this.mRobotConfig.grassSensorStep,
            sensitivity.toInt()
    )
    val misc = this.settings.settingsArg.miscArg.flagsArg
    val misc1 = this.settings.settingsArg.miscArg.flags1Arg
    // Same bit 14 test as the lockKeyboard property.
    val keyBoardLocked = this.settings.settingsArg.miscArg.flags1Arg.and(0x4000) != 0
    return ReducedMenuModel(std, eve, ecoMode, keyBoardLocked, sensitivityModel, misc, misc1)
}

/**
 * Bit 1 (0x02) of the area's flags byte. Example: flags 0x03 reads true, and setting false gives
 * 0x01.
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
 * Masking with 0xFF reads each byte as 0 to 255 instead of a negative number. Times become seconds
 * since midnight, so 8:30 gives 8*3600+30*60 = 30600. Any exception gives Cycle(0, 0).
 */
private fun Settings.SettingsCycle.toCycle(): Cycle {
    try {
        val starth = starthArg.toInt().and(0xFF)
        val startm = startmArg.toInt().and(0xFF)
        val stoph = stophArg.toInt().and(0xFF)
        val stopm = stopmArg.toInt().and(0xFF)

        val start = starth.formatTime(startm)
        val stop = stoph.formatTime(stopm)
        return Cycle(start, stop)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return Cycle(0, 0)
}


/**
 * Both defaults are false, so a call without arguments clears bit 29 ("enable_gps_return") and bit
 * 30 ("goal_on_exit").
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
 * Returns the masked bits, not a boolean: getFlags(1 shl 9) gives 512 or 0, which is why the
 * getters below compare with 0.
 */
fun PdbStruct.Pdb.getFlags(flag: Int): Int {
    return settingsArg.miscArg.flagsArg.and(flag)
}

/**
 * ORs in every bit set in flag, so several bits can be set in one call.
 */
fun PdbStruct.Pdb.setFlags(flag: Int) {
    settingsArg.miscArg.flagsArg = settingsArg.miscArg.flagsArg.or(flag)
}

/**
 * Clears every bit set in flag; for 0x200 the mask is 0xFFFFFDFF.
 */
fun PdbStruct.Pdb.unsetFlags(flag: Int) {
    settingsArg.miscArg.flagsArg = settingsArg.miscArg.flagsArg.and(flag.inv())
}

/**
 * Same masking as getFlags, on the second flag word.
 */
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
 * Flags labelled "disable_" read true when their bit is clear; this one is bit 8.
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

/**
 * Bit 17 ("enable_blade_hirpm") reads true when set.
 */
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
 * Both disable bits clear. The three charge-retry states: bits 1 and 17 both clear means
 * activated, both set means deactivated, bit 1 set with bit 17 clear means on schedule only; bit 1
 * clear with bit 17 set matches none.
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

/**
 * Reads true when bit 10 is clear; enableSmartCoverage clears that bit.
 */
val PdbStruct.Pdb.smartcoverage: Boolean
    get() {
        return getFlags(1 shl 10) == 0
    }

/**
 * Bit 19 reads true when set; enableNoBorder sets it.
 */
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
        // 1 shl 31 is the sign bit; the test still works because only equality with 0 is checked.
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
 * Bit 30 reads true when set; enableGoalAuto sets the same bit.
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

/**
 * True only when flags1 bit 19 and flags bit 17 are both clear; disableAllHighRpmOptions reaches
 * this state.
 */
val PdbStruct.Pdb.bladeOptionsDeactivated: Boolean
    get() {
        return !forceHighRpm && !bladehighrpm
    }

val PdbStruct.Pdb.bladeHeight: Boolean
    get() {
        return getFlags1(1 shl 4) == 0
    }


/**
 * flags1 bit 16 reads true when set; enableCcvReturn sets it.
 */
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

/**
 * enableSpiral only clears bit 7, so a threshold zeroed here stays 0 until setSpiralThreshold is
 * called.
 */
fun PdbStruct.Pdb.disableSpiral() {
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

/**
 * Clears bit 17 and then sets bit 1, which gives the "on schedule only" state.
 */
fun PdbStruct.Pdb.enableChargeRetryOnSchedule() {
    unsetFlags1(1 shl 17)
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
    // Clamps to the given range; with min 10 and max 50, 5 becomes 10, 70 becomes 50 and 30 stays
    // 30. The byte store wraps values above 127, so 200 is kept as -56.
    when {
        speed < minSpeed -> settingsArg.miscArg.desired_speedArg = minSpeed.toByte()
        speed > maxSpeed -> settingsArg.miscArg.desired_speedArg = maxSpeed.toByte()
        else -> settingsArg.miscArg.desired_speedArg = speed.toByte()
    }
}

/**
 * Keeps the low 8 bits: 300 is stored as 44.
 */
fun PdbStruct.Pdb.setSpiralThreshold(threshold: Int) {
    settingsArg.miscArg.spiral_thresholdArg = (threshold and 0xff).toByte()
}

/**
 * Truncated to a short: 70000 is stored as 4464.
 */
fun PdbStruct.Pdb.setMaxFollowire(maxFollowire: Int) {
    settingsArg.miscArg.meters_after_markerArg = maxFollowire.toShort()
}

fun PdbStruct.Pdb.setWireShift(wireShift: Int) {
    // toByte keeps only the low 8 bits of the value.
    settingsArg.miscArg.wire_shiftArg = wireShift.toByte()
}

fun PdbStruct.Pdb.setBleMarker(bleMarker: Int) {
    // Same byte truncation; the setup reads this field widened back to a short.
    settingsArg.miscArg.ble_marker_adjustArg = bleMarker.toByte()
}

/**
 * Channel stored as one byte; larger values keep only their low 8 bits.
 */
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

/**
 * Bit 30 of flags, read back by gpsAuto.
 */
fun PdbStruct.Pdb.enableGoalAuto() {
    setFlags(1 shl 30)
}

fun PdbStruct.Pdb.disableGoalAuto() {
    unsetFlags(1 shl 30)
}

/**
 * Bit 29 of flags, read back by gpsReturn.
 */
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

/**
 * Clears flags1 bit 19 and flags bit 17, so bladeOptionsDeactivated becomes true.
 */
fun PdbStruct.Pdb.disableAllHighRpmOptions() {
    disableForceHighRpm()
    disableBladeHighSpeed()
}

/**
 * Order matters: enableChargeRetryOnSchedule sets bit 1, then enableChargeRetry clears it, leaving
 * both bits clear (chargeRetryActivated). In the reverse order bit 1 would stay set.
 */
fun PdbStruct.Pdb.enableAllRetryChargeOptions() {
    enableChargeRetryOnSchedule()
    enableChargeRetry()
}

/**
 * Sets flags1 bits 1 and 17, which chargeRetryDeatctivated reads as true.
 */
fun PdbStruct.Pdb.disableAllRetryChargeOptions() {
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

// Function forms of the properties above, as the controllers call them.
@JvmName("activeProfileOf")
fun getActiveProfile(config: Config4): Int = config.activeProfile

/**
 * Without the JvmName this function would have the same JVM signature as the setter of the
 * activeProfile extension property, setActiveProfile(Config4, int), and the file would not
 * compile.
 */
@JvmName("setActiveProfileOf")
fun setActiveProfile(config: Config4, profile: Int) {
    config.activeProfile = profile
}

/**
 * Renamed on the JVM because getAutoMode(Config4) is also the getter of the autoMode extension
 * property.
 */
@JvmName("autoModeOf")
fun getAutoMode(config: Config4): Boolean = config.autoMode

/**
 * Renamed on the JVM to avoid a clash with the getter of the geoFenceData extension property.
 */
@JvmName("geoFenceDataOf")
fun getGeoFenceData(config: Config4): Int = config.geoFenceData

/**
 * Renamed on the JVM to avoid a clash with the getter of the Config4.lockKeyboard extension
 * property.
 */
@JvmName("lockKeyboardOf")
fun getLockKeyboard(config: Config4): Boolean = config.lockKeyboard
