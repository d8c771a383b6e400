/*
 * Keeps a robot's PDB settings block, a PdbStruct.Pdb held in the inherited settings field, and
 * moves it between the robot, raw bytes, a string-keyed map of config items and a syslog JSON
 * document. fromRobot reads every section over a Client, one command per block, area or schedule
 * day, then rebuilds the map from the struct. toRobot writes areas, misc and profiles back and
 * stops at the first reply whose result is not 1. Struct edits reach the map only when toConfigMap
 * or initConfig runs again. Top-level extensions read and flip single bits of the two misc flag
 * words.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000

import android.content.res.Resources
import android.util.Pair

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb5.Pdb
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.PdbStruct
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.helper.BackendHelper
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.BluetoothItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.MotorTypesItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ShortSplittedItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.TiltItem
import it.valsavik.ambrogiolibrary.robots.robot4000.v5.Robot4000ConfigDefs

import java.util.HashMap

import timber.log.Timber
import com.valdalor.syslogreport.model.JSonPdb
import com.valdalor.syslogreport.model.Syslog
import com.valdalor.syslogreport.model.SyslogDoc
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.Cycle
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.GrassSensitivityModel
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.L60FunctionMode
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.ReducedMenuModel
import java.util.Date
import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or

/**
 * Specialises the generic 4000 config for PDB layout version 5, with 3 profiles, 8 areas and 4
 * cycles per day. The overrides below report these counts, and the read and write helpers use them
 * as loop bounds.
 */
class Config5 : GenericConfig.Robot4000Generic<PdbStruct.Pdb> {

    companion object {
        /**
         * Tag for the Timber lines written by the read helpers and by fromDb.
         */
        private const val TAG = "PDBConfigV5"

        /**
         * Days in each schedule week. readProfiles and writeProfiles send one schedule command per
         * day, so each profile costs 7 round trips plus one for its robot settings.
         */
        private const val WEEK_DAYS = 7

        /**
         * The index of each label is its bit position in misc.flagsArg, so the 32 labels cover the
         * whole Int. For example, 'disable_sound' at index 6 is bit 0x40, which the sound getter
         * tests. 'manual_mode' at index 31 is the sign bit that autoMode and setAutoManual toggle.
         */
        val MISC_FLAGS_LABELs = arrayOf(
            "ask_pin_at_startup", "lock_screen_with_pin", "gsm_datetime",
            "time_format", "date_format", "distance_format", "disable_sound", "disable_spiral", "disable_gyro",
            "disable_compass", "enable_smart_coverage", "disable_stop", "disable_lift", "disable_rapid_return",
            "disable_slow_border", "disable_air_marker", "disable_blade", "enable_blade_hirpm",
            "disable_air_marker_filter", "disable_signal", "enable_border_bounce", "enable_obstacle_map",
            "disable_block", "disable_direction_change", "disable_wire_turn", "step_beyond_wire_min",
            "step_beyond_wire_med", "disable_goaway_info", "disable_bump", "enable_gps_return", "goal_on_exit",
            "manual_mode"
        )

        /**
         * Same scheme for misc.flags1Arg, with 28 labels for bits 0 to 27. 'lock_keyboard' at
         * index 14 is 0x4000, the bit lockKeyboard reads. 'disable_station' at index 25 is
         * 0x2000000, the bit hasBaseStationConfigured reads. Bits 28 to 31 get no map entry from
         * this list.
         */
        val MISC_FLAGS_1_LABELs = arrayOf(
            "disable_corridor", "disable_retry_charge", "disable_loop",
            "followwire_on_strait", "disable_bladeheight", "inductive_charge", "disable_motion_sensor",
            "enable_gps_wire", "disable_current_bump", "has_connect_client", "connect_initialized", "disable_amico",
            "unsafe_gps_wire", "dock_forward", "lock_keyboard", "disable_curve_on_bounce", "gotostation_anticlockwise",
            "disable_retrycharge_on_schedule", "demo_mode", "force_blade_hirpm", "recall_on_wire", "bladeheight_offset",
            "automatic_bladeheight", "disable_grass", "vtc5_battery", "disable_station", "atomizer_module",
            "disable_atomizer_module"
        )
    }

    /**
     * Serves as the initial value and as the fallback whenever the backend returns no robot
     * config. This way setupRobotConfig and toReducedMenu always have a RobotConfig to read.
     */
    private val emptyRobotConfig = RobotConfig()

    /**
     * readRobotConfig replaces this during fromRobot. Its flags, sensor mask, area dimension and
     * area count fill the robot_config and pdb_* map entries, and toReducedMenu takes the grass
     * sensor limits from it.
     */
    var mRobotConfig : RobotConfig =
        emptyRobotConfig


    /**
     * Builds an empty Pdb before initConfig, because each setup step dereferences settings with
     * !!.
     */
    constructor(): super(-1) {
        try {
            settings = PdbStruct.Pdb()
        } catch (ex: InstantiationException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }

        initConfig()
    }

    /**
     * The superclass constructor receives pdbSettings. A fresh Pdb is created only when that
     * leaves settings null, so a struct passed in is kept and its values fill the map.
     */
    constructor(pdbSettings: PdbStruct.Pdb?): super(-1, pdbSettings) {
        if (settings == null) {
            try {
                settings = PdbStruct.Pdb()
            } catch (ex: InstantiationException) {
                ex.printStackTrace()
            } catch (ex: IllegalAccessException) {
                ex.printStackTrace()
            }

        }

        initConfig()
    }

    /**
     * Asks the robot for its PDB version and stores it in settings.versionArg, so the no-argument
     * getVersion can return it later. With no reply, nothing is stored and 0 is returned.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getVersion(client: Client) : Short {
        val version = client.command(Pdb.GetVersion())
        version?.let {
            settings!!.versionArg = it.versionRep.toShort()
            return it.versionRep
        }
        return 0
    }

    /**
     * Returns the version cached by getVersion(client), or whatever the struct already held from
     * construction or fromBytes.
     */
    override fun getVersion() : Short {
        return settings!!.versionArg.toShort()
    }

    /**
     * Starts from a new map, so entries loaded by fromDb are discarded and every item is rebuilt
     * from the struct and mRobotConfig.
     */
    private fun initConfig() {
        config = HashMap()
        setupRobotConfig()
        setupFactory()
        setupProfiles()
        setupArea()
        setupMisc()
        setupStatistics()
        setupMachine()
    }

    /**
     * Fixed layout constants of this PDB version. In the helpers below, areaCount, profileCount
     * and dayCicleAreaCount are these getters seen as Kotlin properties.
     */
    override fun getProfileCount() : Int {
        return 3
    }

    override fun getAreaCount() : Int {
        return 8
    }

    override fun getDayCicleAreaCount() : Int {
        return 4
    }

    /**
     * Every config item created in this class is stamped with this version, 5.
     */
    override fun getConfigVersion() : Int {
        return 5
    }

    /**
     * Rebuilds every entry into the existing map without clearing it first. Each key a setup step
     * writes is overwritten with a fresh item holding the struct's current values, and the same
     * map instance is returned.
     */
    override fun toConfigMap() : HashMap<String, ConfigDefs.ConfigItem<*>> {
        setupRobotConfig()
        setupFactory()
        setupProfiles()
        setupArea()
        setupMisc()
        setupStatistics()
        setupMachine()
        return config
    }

    /**
     * config?.also skips the whole block while config is null. Otherwise it writes four LongItems
     * from mRobotConfig, which hold emptyRobotConfig's values until readRobotConfig succeeds.
     */
    private fun setupRobotConfig() {
       config?.also { conf ->
           conf["robot_config"] =
               ConfigDefs.LongItem(getConfigVersion(),
                   "robot_config"
               ).also { it.setValue(mRobotConfig.configFlags) }
           conf["pdb_sensors_mask"] =
               ConfigDefs.LongItem(getConfigVersion(),
                   "pdb_sensors_mask"
               ).also { it.setValue(mRobotConfig.sensorsMask) }
           conf["pdb_area_dimension"] =
               ConfigDefs.LongItem(getConfigVersion(),
                   "pdb_area_dimension"
               ).also { it.setValue(mRobotConfig.areaDimension) }
           conf["pdb_nareas"] =
               ConfigDefs.LongItem(getConfigVersion(),
                   "pdb_nareas"
               ).also { it.setValue(mRobotConfig.nAreas) }
       }
    }

    /**
     * The six factory keys are first set to null. When factoryArg is null, the map then carries
     * null entries instead of items built from an earlier struct, and fromDb skips those nulls
     * through its safe call.
     */
    private fun setupFactory() {
        val settings = config

        val factory = this.settings!!.factoryArg

        settings!!["activation_date"] = null
        settings["service_date"] = null
        settings["validation_date"] = null
        settings["connect_date"] = null
        settings["connect_imei"] = null
        settings["factory_serial"] = null
        factory?.let { factoryArg ->
            saveDateToMap("activation_date", factoryArg.activation_dateArg.toInt())
            saveDateToMap("service_date", factoryArg.service_dateArg.toInt())
            saveDateToMap("validation_date", factoryArg.validation_dateArg.toInt())
            saveDateToMap("connect_date", factoryArg.connect_dateArg.toInt())
            settings["connect_imei"] = Robot4000ConfigDefs.StringBufferItem(
                getConfigVersion(), "connect_imei", factoryArg.connect_imeiArg
            )
            settings["factory_serial"] = Robot4000ConfigDefs.StringBufferItem(
                getConfigVersion(), "factory_serial", factoryArg.robot_serialArg
            )

        }
    }

    /**
     * Adds one ProfileItem per profile under the keys 'Profile 0' to 'Profile 2'. When profilesArg
     * is null, the items are still added, only without a value.
     */
    private fun setupProfiles() {
        val settings = config
        val profile = this.settings!!.settingsArg.profilesArg

        for (i in 0 until getProfileCount()) {
            val profileItem =
                Robot4000ConfigDefs.ProfileItem(getConfigVersion(), i, 4)
            profile?.also { item ->
                profileItem.setValue(item.getItem(i))
            }
            settings!!["Profile %d".format(i)] = profileItem
        }
    }

    /**
     * Same pattern for the 8 areas, keyed 'Secondary Area 0' to 'Secondary Area 7'. The index
     * given to ConfigArea matches the struct slot it is filled from.
     */
    private fun setupArea() {
        val settings = config
        val areas = this.settings!!.settingsArg.areasArg
        for (i in 0 until getAreaCount()) {
            val areaItem =
                Robot4000ConfigDefs.ConfigArea(getConfigVersion(), i)
            areas?.also { areaItem.setValue(it.getItem(i)) }
            settings!!["Secondary Area %d".format(i)] = areaItem
        }
    }

    /**
     * Copies each scalar misc field into a typed item, then expands both flag words into one
     * ByteItem per labelled bit, each holding 0 or 1.
     */
    private fun setupMisc() {
        val settings = config

        this.settings!!.settingsArg.miscArg.also { misc ->
            settings!!["language"] =
                ConfigDefs.ByteItem(getConfigVersion(), "language")
                    .also {
                        it.setValue(misc.languageArg)
                    }
            settings["channel"] =
                ConfigDefs.ByteItem(getConfigVersion(), "channel").also {
                    it.setValue(misc.channelArg)
                }
            settings["desired_speed"] =
                ConfigDefs.ByteItem(getConfigVersion(), "desired_speed").also {
                    it.setValue(misc.desired_speedArg)
                }
            settings["spiral_threshold"] =
                ConfigDefs.ByteItem(getConfigVersion(), "spiral_threshold").also {
                    it.setValue(misc.spiral_thresholdArg)
                }
            settings["active_profile"] =
                ConfigDefs.ByteItem(getConfigVersion(), "active_profile").also {
                    it.setValue(misc.active_profileArg)
                }
            settings["wire_shift"] =
                ConfigDefs.ByteItem(getConfigVersion(), "wire_shift").also {
                    it.setValue(misc.wire_shiftArg)
                }
            // Widening the byte to Short keeps its sign, so a stored -3 stays -3 in the item.
            settings["ble_marker_adjust"] =
                ConfigDefs.ShortItem(getConfigVersion(), "ble_marker_adjust").also {
                    it.setValue(misc.ble_marker_adjustArg.toShort())
                }
            settings["ble_backward_adjust"] =
                ConfigDefs.ShortItem(getConfigVersion(), "ble_backward_adjust").also {
                    it.setValue(misc.ble_backward_adjustArg.toShort())
                }
            settings["geofence_latitude"] =
                ConfigDefs.LongItem(getConfigVersion(), "geofence_latitude").also {
                    it.setValue(misc.geofence_latitudeArg)
                }
            settings["geofence_longitude"] =
                ConfigDefs.LongItem(getConfigVersion(), "geofence_longitude").also {
                    it.setValue(misc.geofence_longitudeArg)
                }
            settings["geofence_radius"] =
                ConfigDefs.ShortItem(getConfigVersion(), "geofence_radius").also {
                    it.setValue(misc.geofence_radiusArg)
                }
            settings["meters_after_marker"] =
                ConfigDefs.ShortItem(getConfigVersion(), "meters_after_marker").also {
                    it.setValue(misc.meters_after_markerArg)
                }
            settings["team_imei"] = Robot4000ConfigDefs.StringBufferItem(
                getConfigVersion(), "team_imei", misc.team_imeiArg
            )

            // The station Bluetooth address is loaded from the struct's raw field through fromRaw,
            // not setValue.
            settings["station_btaddr"] =
                BluetoothItem(getConfigVersion(), "station_btaddr").also {
                    it.fromRaw(misc.station_btaddrArg)
                }

            settings["station_gap"] =
                ConfigDefs.ByteItem(getConfigVersion(), "station_gap").also {
                    it.setValue(misc.station_gapArg)
                }
            // each label maps to the bit of the flags word at its position
            var count = 0
            for (name in MISC_FLAGS_LABELs) {
                settings[name] =
                    ConfigDefs.ByteItem(getConfigVersion(), name).also {
                        // The mask keeps one bit, and ushr moves it down to bit 0, giving 0 or 1.
                        // For 'manual_mode' (count 31), a flags word of 0x80000040 masks to
                        // 0x80000000, and ushr 31 gives 1. shr would give -1 there, because that
                        // bit is the sign bit.
                        it.setValue(((1 shl count) and misc.flagsArg.toInt() ushr count).toByte())
                    }
                count++
            }

            count = 0
            for (name in MISC_FLAGS_1_LABELs) {
                settings[name] =
                    ConfigDefs.ByteItem(getConfigVersion(), name).also {
                        // Same extraction for flags1Arg, with the operands of and swapped. For
                        // 'lock_keyboard' (count 14), a word of 0x4000 yields 1.
                        it.setValue(((misc.flags1Arg.toInt() and (1 shl count)) ushr count).toByte())
                    }
                count++
            }
        }
    }

    /**
     * Only the misc part of the statistics gets map entries, even though fromRobot also reads the
     * coverage statistics. The first charge date goes through saveDateToMap like the factory
     * dates.
     */
    private fun setupStatistics() {
        val settings = config
        val stats = this.settings!!.statisticsArg;
        stats.miscArg.also { misc ->
            saveDateToMap("stat_first_charge", misc.first_charge_dateArg.toInt())
            settings!!["stat_total_worked_minutes"] =
                ConfigDefs.LongItem(getConfigVersion(), "stat_total_worked_minutes").also {
                    it.setValue(misc.total_worked_minutesArg)
                }
            settings["stat_charge_count"] =
                ConfigDefs.LongItem(getConfigVersion(), "stat_charge_count").also {
                    it.setValue(misc.charge_countArg)
                }
            settings["stat_last_worked_minutes"] =
                ConfigDefs.ShortItem(getConfigVersion(), "stat_last_worked_minutes").also {
                    it.setValue(misc.last_worked_minutesArg)
                }
        }
    }

    /**
     * Flattens the machine arrays into delimited strings. tilt_zero joins 3 groups of 3 values,
     * using ',' inside a group and ';' between groups, as in '1,2,3;4,5,6;7,8,9'. motor_type (5
     * values) and bldh_zero (3 values) use joinToString's default ', ' separator.
     */
    private fun setupMachine() {
        val settings = config
        val machine = this.settings!!.machineArg
        val ss = machine.tilt_zeroArg

        val tiltZero =
            (0 until 3).toList().joinToString(";") { i ->
                val sss = ss.getItem(i)
                (0 until 3).toList().joinToString(",") { index ->
                    sss.xyzArg.getItem(index).toString()
                }
            }
        settings!!["tilt_zero"] = TiltItem(getConfigVersion(), "tilt_zero", tiltZero)

        val motorTypes = machine.motor_typeArg
        val motorData =
            (0 until 5).toList().joinToString { index ->
                motorTypes.getItem(index).toString()
            }

        settings["motor_type"] = MotorTypesItem(getConfigVersion(), "motor_type", motorData, 5)


        val bladeZero = machine.bldh_zeroArg
        val bladeData =
            (0 until 3).toList().joinToString { index ->
                bladeZero.getItem(index).toString()
            }
        settings.put(
            "bldh_zero",
            ShortSplittedItem(
                getConfigVersion(),
                "bldh_zero",
                bladeData,
                3
            )
        )


        settings["battery_type"] = ConfigDefs.ShortItem(getConfigVersion(), "battery_type").also {
            it.setValue(machine.battery_typeArg)
        }
        settings["average_discharge_curr"] =
            ConfigDefs.ShortItem(getConfigVersion(), "average_discharge_curr").also {
                it.setValue(machine.average_discharge_currArg)
            }

        // battery_btaddr is loaded like station_btaddr, through fromRaw on the struct's raw field.
        machine.battery_btaddrArg.also {
            settings["battery_btaddr"] = BluetoothItem(getConfigVersion(), "battery_btaddr").also {
                it.fromRaw(machine.battery_btaddrArg)
            }
        }

        settings["map_update_timestamp"] =
            ConfigDefs.LongItem(getConfigVersion(), "map_update_timestamp").also {
                it.setValue(machine.map_update_timestampArg)
            }


        settings["battery_last_bt_connection_date"] =
            ConfigDefs.LongItem(getConfigVersion(), "battery_last_bt_connection_date").also {
                it.setValue(machine.battery_last_bt_connection_dateArg)
            }

        settings["cell_type"] = ConfigDefs.ShortItem(getConfigVersion(), "cell_type").also {
            it.setValue(machine.battery_last_bt_connection_dateArg.toShort())
        }

        settings["last_user_apn"] = ConfigDefs.ByteItem(getConfigVersion(), "last_user_apn").also {
            it.setValue(machine.last_used_ApnArg)
        }

    }

    /**
     * Writes areas, then misc, then profiles, and returns false at the first step that fails.
     * Nothing is rolled back, so steps already completed stay applied on the robot.
     */
    override fun toRobot(client: Client): Boolean {
        if (!writeArea(client))
            return false

        if (!writeMisc(client))
            return false

        if (!writeProfiles(client))
            return false

        return true
    }

    /**
     * Reads the version, robot config, misc, areas, profiles, both statistics blocks, factory data
     * and machine data in that order, then rebuilds the map once. Any exception ends the sequence
     * and returns false; this includes the IllegalAccessException the read helpers throw for a
     * missing reply. Sections read before the failure remain in settings, and the map is not
     * rebuilt.
     */
    @Throws(Exception::class)
    override fun fromRobot(client: Client): Boolean {
        try {
            getVersion(client);
            readRobotConfig(client)
            readMisc(client)
            readAreas(client)
            readProfiles(client)
            readMiscStatistics(client)
            readCoverageStatistics(client)
            readFactory(client)
            readMachine(client)

            initConfig()

        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
        return true
    }




    /**
     * Decodes a byte image into a new Pdb and makes it the current settings. On either caught
     * exception, settings keeps its previous struct and null is returned. The map is not rebuilt
     * here, so call toConfigMap before reading it.
     */
    override fun fromBytes(bytes: ByteArray): PdbStruct.Pdb? {
        try {
            settings = PdbStruct.Pdb(bytes)
        } catch (ex: InstantiationException) {
            ex.printStackTrace()
            return null
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
            return null
        }

        return settings
    }

    /**
     * Serialises the current struct, including any flag edits made through the extensions below.
     */
    override fun encode(): ByteArray {
        return settings!!.encode()
    }

    override fun decode(): Boolean {
        return false
    }

    /**
     * Uses a BackendHelper over the same client. A null result falls back to emptyRobotConfig, and
     * the four robot config entries are refreshed right away.
     */
    private fun readRobotConfig(client: Client) {

        val helper = BackendHelper(client)
        val cfg = helper.readRobotConfig()

        mRobotConfig = cfg ?: emptyRobotConfig

        setupRobotConfig()
    }

    /**
     * Logs the received misc block and then replaces settingsArg.miscArg with it. A missing reply
     * throws, which aborts fromRobot.
     */
    private fun readMisc(client: Client) {
        val misc = client.command(Pdb.GetMiscSettings(), 5)
        if (misc == null) {
            throw IllegalAccessException("error while reading misc settings")
        }

        Timber.tag(TAG).d(printMisc(misc.settings_miscRep))

        setMiscSettings(misc.settings_miscRep)
    }

    /**
     * Requests each of the 8 areas by index. The reply is stored at the index it reports in
     * indexRep, not at the loop counter. The error message counts from 1, so a failure at index 0
     * reads 'area 1'.
     */
    private fun readAreas(client: Client) {
        for (i in 0 until areaCount) {
            val area = client.command(
                Pdb.GetAreaSettings(
                    (i and 0xff).toByte()
                )
            )
            if (area == null)
                throw IllegalAccessException("error while reading area ${i + 1}")
            else {
                setArea(area.indexRep.toInt(), area.areaRep)
                Timber.tag(TAG).d(printArea(area.indexRep.toInt(), area.areaRep))
            }
        }
    }

    /**
     * For each of the 3 profiles, reads the robot settings and then 7 day schedules, 24 commands
     * in all. A missing robot-settings reply is skipped and leaves that profile's robotArg as it
     * was. A missing schedule reply throws and aborts fromRobot.
     */
    private fun readProfiles(client: Client) {
        var profile: Pdb.GetRobotSettings?
        var schedule: Pdb.GetScheduleSettings?
        for (i in 0 until profileCount) {
            profile = client.command(Pdb.GetRobotSettings(i.toByte()))
            // The robot settings are stored under the profile index the reply reports.
            profile?.also {
                (settings!!).settingsArg.profilesArg.getItem(it.profileRep.toInt()).robotArg =
                    it.robotRep
            }

            for (day in 0 until WEEK_DAYS) {
                schedule = client.command(
                    Pdb.GetScheduleSettings(i.toByte(), (day and 0xff).toByte())
                )
                if (schedule == null)
                    throw IllegalAccessException("error while reading schedule")
                else {

                    // setSchedule copies cycles into the existing day slot rather than replacing
                    // the slot.
                    setSchedule(i, day, schedule.scheduleRep)

                    Timber.tag(TAG).d(printDaySchedule(day, schedule.scheduleRep))
                }
            }
        }
    }

    /**
     * Here and in readCoverageStatistics, readFactory and readMachine, a missing reply throws. On
     * success, the whole sub-struct is replaced by the one in the reply.
     */
    private fun readMiscStatistics(client: Client) {
        val misc = client.command(Pdb.GetMiscStatistics())
        if (misc == null)
            throw IllegalAccessException("error while reading misc statistics")
        else
            settings!!.statisticsArg.miscArg = misc.statistics_miscRep
    }

    private fun readCoverageStatistics(client: Client) {
        val coverage = client.command(Pdb.GetCoverageStatistics())
        if (coverage == null)
            throw IllegalAccessException("error while reading coverage")
        else
            settings!!.statisticsArg.coverageArg = coverage.statistics_coverageRep
    }


    private fun readFactory(client: Client) {
        val factory = client.command(Pdb.GetFactory())
        if (factory == null)
            throw IllegalAccessException("error while reading factory")
        else
            settings!!.factoryArg = factory.factoryRep
    }

    private fun readMachine(client: Client) {
        val machine = client.command(Pdb.GetMachineParameters())
        if (machine == null)
            throw IllegalAccessException("error while reading machine settings")
        else
            settings!!.machineArg = machine.machineRep
    }

    /**
     * Sends each stored area in index order. Success needs a reply whose resultRep is exactly 1; a
     * null resultRep becomes a null Int, which also fails the check. Once one area fails, the
     * later ones are not sent.
     */
    private fun writeArea(client: Client): Boolean {
        var area: Pdb.SetAreaSettings?
        var result: Int?
        try {
            for (i in 0 until areaCount) {
                area = client.command(
                    Pdb.SetAreaSettings(
                        (i and 0xff).toByte(),
                        settings!!.settingsArg.areasArg.getItem(i)
                    )
                )
                if (area == null)
                    return false

                result = area.resultRep?.toInt()
                if (result != 1)
                    return false
            }
        } catch (ex: InstantiationException) {
            ex.printStackTrace()
            return false
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
            return false
        }

        return true
    }

    /**
     * Sends the whole misc block, flag words and pin included, in a single command. toRobot,
     * resetPassword and, through the same command, setAutoManual rely on this.
     */
    private fun writeMisc(client: Client): Boolean {
        var misc: Pdb.SetMiscSettings?
        var result: Int?
        try {
            misc = client.command(Pdb.SetMiscSettings(this.settings!!.settingsArg.miscArg), 5)
            if (misc == null)
                return false

            result = misc.resultRep?.toInt()
            if (result != 1)
                return false
        } catch (ex: InstantiationException) {
            ex.printStackTrace()
            return false
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
            return false
        }

        return true
    }

    /**
     * For each profile, sends the robot settings and then each of the 7 day schedules, and every
     * reply must have resultRep 1. A failure stops the loop partway through a profile, so only the
     * earlier profiles and days reach the robot.
     */
    private fun writeProfiles(client: Client): Boolean {
        var profile: Settings.SettingsProfile
        var schedule: Pdb.SetScheduleSettings?
        var setProfile: Pdb.SetRobotSettings?
        var result: Int?
        try {
            for (i in 0 until profileCount) {
                profile = this.settings!!.settingsArg.profilesArg.getItem(i)

                setProfile = client.command(Pdb.SetRobotSettings(i.toByte(), profile.robotArg))
                if (setProfile == null)
                    return false

                result = setProfile.resultRep?.toInt()
                if (result != 1)
                    return false

                for (day in 0 until WEEK_DAYS) {
                    schedule = client.command(
                        Pdb.SetScheduleSettings(
                            i.toByte(),
                            (day and 0xff).toByte(),
                            profile.weekArg.getItem(day)
                        )
                    )
                    if (schedule == null)
                        return false

                    result = schedule.resultRep?.toInt()
                    if (result != 1)
                        return false
                }
            }
        } catch (ex: InstantiationException) {
            ex.printStackTrace()
            return false
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
            return false
        }

        return true
    }

    /**
     * Lets each item already in the map load itself from the database records. Keys whose value is
     * null, such as the factory keys when there is no factory data, are skipped by the safe call.
     * Only motor_type is logged.
     */
    override fun fromDb(dbRecords: HashMap<String, Pair<Int, String>>) {
        for (key in config.keys) {
            when(key) {
                "motor_type" ->  Timber.tag(TAG).d("FROMDB $key - ${config[key]}")
            }

            config[key]?.fromDb(dbRecords)
        }
    }

    /**
     * These accessors use !!, so a missing struct or slot throws NullPointerException instead of
     * returning null.
     */
    fun getArea(areaIndex: Int): Settings.SettingsArea {
        return (settings!!.settingsArg.areasArg.getItem(areaIndex)!!)
    }

    fun getRobotSettings(profile: Int): Settings.SettingsRobot {
        return (settings!!.settingsArg.profilesArg.getItem(profile).robotArg!!)
    }

    /**
     * profile, dayIndex and cycleIndex index straight into the profile, week and cycle arrays,
     * with no range check here.
     */
    fun getCycle(profile: Int, dayIndex: Int, cycleIndex: Int): Settings.SettingsCycle {
        return (settings!!.settingsArg.profilesArg.getItem(profile).weekArg.getItem(dayIndex).cyclesArg.getItem(cycleIndex)!!)
    }

    /**
     * The cast throws ClassCastException for anything other than a Settings.SettingsMisc.
     */
    private fun setMiscSettings(misc: Any) {
        settings!!.settingsArg.miscArg = misc as Settings.SettingsMisc
    }

    /**
     * Copies only the first 4 cycles of the received schedule into the stored day slot, one at a
     * time. The slot object itself stays the same.
     */
    fun setSchedule(profile: Int, day: Int, schedule: Any) {
        val sched = schedule as Settings.SettingsSchedule
        for (i in 0 until dayCicleAreaCount) {
            settings!!.settingsArg.profilesArg.getItem(profile).weekArg.getItem(day).cyclesArg.setItem(i, sched.cyclesArg.getItem(i))
        }
    }

    /**
     * Replaces the whole area slot with the received one, after an unchecked cast.
     */
    fun setArea(areaIndex: Int, area: Any) {
        settings!!.settingsArg.areasArg.setItem(areaIndex, area as Settings.SettingsArea)
    }

    /**
     * Debug line showing the active profile, language, pin and channel in hex.
     */
    private fun printMisc(misc: Settings.SettingsMisc): String {
        return " Misc: %02X        %02X        %04X        %02X ".format(
            misc.active_profileArg,
            misc.languageArg,
            misc.pinArg,
            misc.channelArg
        )
    }

    /**
     * Builds a header line plus one line per cycle, 4 in all, showing start and stop time, area
     * and flags.
     */
    private fun printDaySchedule(day: Int, schedule: Settings.SettingsSchedule): String {
        val sb = StringBuilder()
        sb.append(" Schedule Day: %d".format(day))
        for (i in 0 until dayCicleAreaCount) {
            sb.append("    #%d: %02d:%02d - %02d:%2d  -- Area: %d  --  Flags: %02X\n".format(
                i + 1,
                schedule.cyclesArg.getItem(i).starthArg,
                schedule.cyclesArg.getItem(i).startmArg,
                schedule.cyclesArg.getItem(i).stophArg,
                schedule.cyclesArg.getItem(i).stopmArg,
                schedule.cyclesArg.getItem(i).areasArg,
                schedule.cyclesArg.getItem(i).flagsArg
            ))
        }
        return sb.toString()
    }

    /**
     * Debug text for one area: dimension, distance, flags in hex and on-wire value.
     */
    private fun printArea(areaIndex: Int, area: Settings.SettingsArea): String {
        return " Area: %d".format(areaIndex) +
                "    dimension: %d\n    distance: %d\n    flags: %02X\n    onwire: %d\n".format(
                    area.dimensionArg,
                    area.distanceArg,
                    area.flagsArg,
                    area.onwireArg
                )
    }

    /**
     * Zeroes the pin in the local struct and then pushes the whole misc block. The local pin stays
     * 0 even if the write fails.
     */
    override fun resetPassword(client: Client): Boolean {
        settings!!.settingsArg.miscArg.pinArg = 0

        return writeMisc(client)
    }

    override fun getReportAutocheck(res: Resources): String? {
        return null
    }

}

/**
 * Flips bit 31 of the misc flags and sends the misc block at once. For example, with auto true,
 * flags 0x80000040 become 0x00000040; with auto false, 0x00000040 becomes 0x80000040. Only a reply
 * with resultRep 1 counts as success, and then the block is stored back. Otherwise the earlier
 * flags word is restored, so the struct still matches the robot. A null client returns false
 * without touching anything.
 */
fun Config5.setAutoManual(auto: Boolean, client: Client?): Boolean {
    if (client == null) return false

    val syncSettings = settings.settingsArg.miscArg
    val previousFlags = syncSettings.flagsArg

    // The top bit of flagsArg is set when the robot works in manual mode
    if (auto)
        syncSettings.flagsArg = syncSettings.flagsArg and 0x7fffffff
    else
        syncSettings.flagsArg = syncSettings.flagsArg or 0x80000000.toInt()

    val ret  = client.command(Pdb.SetMiscSettings(syncSettings), 5)

    val success = ret?.resultRep?.toInt() == 1

    if(success) settings.settingsArg.miscArg = syncSettings
    else syncSettings.flagsArg = previousFlags

    return success
}

/**
 * Tests bit 0x4000 of flags1Arg. The setter edits only the local struct, so writeMisc or toRobot
 * must follow for the change to reach the robot.
 */
var Config5.lockKeyboard: Boolean
    get() = settings.settingsArg.miscArg.flags1Arg and 0x4000 == 0x4000
    set(value) {
        if(value)
            settings.settingsArg.miscArg.flags1Arg = settings.settingsArg.miscArg.flags1Arg or 0x4000
        else
            settings.settingsArg.miscArg.flags1Arg = settings.settingsArg.miscArg.flags1Arg and 0x4000.inv()
    }

/**
 * The serial number rendered as text from the factory block's serial buffer.
 */
val Config5.Serial: String get() = settings.factoryArg.robot_serialArg.asText()

/**
 * The setter narrows with toByte, so values above 127 wrap around.
 */
var Config5.activeProfile: Int
    get() = settings.settingsArg.miscArg.active_profileArg.toInt()
    set(value) {
        settings.settingsArg.miscArg.active_profileArg = value.toByte()
    }

/**
 * Returns the geofence radius only; latitude and longitude are not included.
 */
val Config5.geoFenceData: Int
    get() {
        return settings.settingsArg.miscArg.geofence_radiusArg.toInt()
    }

/**
 * True while bit 31 of flagsArg is clear. Unlike setAutoManual, this setter changes only the local
 * struct and sends nothing.
 */
var Config5.autoMode: Boolean
    get() = (settings.settingsArg.miscArg.flagsArg) and 0x80000000.toInt() == 0
    set(value) {
        if(value) {
            settings.settingsArg.miscArg.flagsArg = (settings.settingsArg.miscArg.flagsArg) and 0x7fffffff
        }else {
            settings.settingsArg.miscArg.flagsArg = (settings.settingsArg.miscArg.flagsArg) or 0x80000000.toInt()
        }
    }

/**
 * Reads true while bit 0x2000000 ('disable_station' in MISC_FLAGS_1_LABELs) is clear. Setting true
 * clears that bit and setting false sets it.
 */
var Config5.hasBaseStationConfigured: Boolean
    get() {
        return settings.settingsArg.miscArg.flags1Arg and 0x2000000 == 0
    }
    set(value) {
        if(value) {
            // 0xfdffffff is the inverse of 0x2000000, so this clears only that bit in flags1Arg.
            settings.settingsArg.miscArg.flags1Arg = settings.settingsArg.miscArg.flags1Arg and 0xfdffffff.toInt()
        }else {
            settings.settingsArg.miscArg.flags1Arg = settings.settingsArg.miscArg.flags1Arg or 0x2000000
        }
    }

/**
 * Builds a SyslogDoc snapshot of the whole struct, stamped with the current time in milliseconds.
 * A null devices argument becomes an empty list, and syslog defaults to null.
 */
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
        JSonPdb.MiscStats(charge, date, minutes.toInt(), worked)
    }

    // The factory dates are passed on raw, with service_date going in as firmwareDate and
    // validation_date as productionDate, in the argument order JSonPdb.Factory takes.
    val factory = settings.factoryArg.let {
        val activationDate = it.activation_dateArg
        val firmwareDate = it.service_dateArg
        val productionDate = it.validation_dateArg
        val connectionDate = it.connect_dateArg
        val robotSerial = it.robot_serialArg.asText()
        val robotImei = it.connect_imeiArg.asText()
        JSonPdb.Factory(activationDate, connectionDate, robotImei, robotSerial, firmwareDate, productionDate)
    }

    // Here the machine arrays become plain Int lists, unlike the joined strings setupMachine
    // builds for the map.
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

        JSonPdb.Machine(averageDischargeCurr.toInt(), batteryBTAddr, batteryType.toInt(), bldhZero, motorType, tilt)
    }

    // Produces one ProfileWeekInfo for every day of every profile's week. Each is tagged with its
    // profile index, so profileRobotSettings can pick out its own entries by filtering.
    val profileSettings = settings.settingsArg.profilesArg.items.flatMapIndexed { playlistIndex, plist->
        plist.weekArg.items.mapIndexed{ weekday, wday->
            val cycles = wday.cyclesArg.items.map {
                JSonPdb.ScheduleCycle(it.areasArg.toInt(),
                    it.flagsArg.toInt(),
                    it.starthArg.toInt(),
                    it.startmArg.toInt(),
                    it.stophArg.toInt(),
                    it.stopmArg.toInt()
                )
            }
            JSonPdb.ProfileWeekInfo(playlistIndex, weekday, JSonPdb.ProfileSchedule(cycles))
        }
    }

    // Pairs each area's dimension, distance, flags and on-wire value with its slot index.
    val areaSettings = settings.settingsArg.areasArg.items.mapIndexed { areaIndex, area ->
        val info = area.let {
            JSonPdb.Area(it.dimensionArg.toInt(),
                it.distanceArg.toInt(),
                it.flagsArg.toInt(),
                it.onwireArg.toInt())
        }
        JSonPdb.AreaInfo(info, areaIndex)
    }

    // Both flag words go out as whole Ints, while the geofence coordinates are narrowed with
    // toInt.
    val miscSettings = settings.settingsArg.miscArg.let {
        JSonPdb.Misc(it.active_profileArg.toInt(),
            it.ble_backward_adjustArg.toInt(),
            it.ble_marker_adjustArg.toInt(),
            it.channelArg.toInt(),
            it.desired_speedArg.toInt(),
            it.flagsArg,
            it.flags1Arg,
            it.geofence_latitudeArg.toInt(),
            it.geofence_longitudeArg.toInt(),
            it.geofence_radiusArg.toInt(),
            it.languageArg.toInt(),
            it.meters_after_markerArg.toInt(),
            it.pinArg.toInt(),
            it.spiral_thresholdArg.toInt(),
            it.team_imeiArg.asText(),
            it.wire_shiftArg.toInt()
        )
    }

    // Each profile combines its name text, its robot settings and the week entries taken from
    // profileSettings by matching index.
    val profileRobotSettings = settings.settingsArg.profilesArg.items.mapIndexed{ profileIndex, profile->
        JSonPdb.Profile(
            JSonPdb.ProfileInfo(
                profileIndex,
                JSonPdb.ProfileName(profile.profile_nameArg.strArg.asText())
            ),
            JSonPdb.ProfileRobotDetail(
                profileIndex,
                JSonPdb.ProfileRobotInfo(
                    profile.robotArg.blade_heightArg.toInt(),
                    profile.robotArg.onwireArg.toInt(),
                    profile.robotArg.rain_sensorArg.toInt(),
                    profile.robotArg.grass_sensibilityArg.toInt()
                )
            ),
            profileSettings.filter { it.profile == profileIndex }
        )
    }.toList()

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
/**
 * Builds the reduced menu from fixed slots. Cycles 1 and 2 of day index 6 in profile 0 become the
 * day and night modes, and eco mode comes from area 0. Grass sensitivity pairs profile 0's stored
 * value with the limits in mRobotConfig, and the raw flag words are passed along unchanged.
 */
fun Config5.toReducedMenu(): ReducedMenuModel {

    val day = getCycle(0, 6, 1).toCycle()
    val night = getCycle(0, 6, 2).toCycle()

    val eco_mode = getArea(0).ecoMode

    val  pdbgrass_value = getRobotSettings(0).grass_sensibilityArg
    val grass_max_value = mRobotConfig.grassSensorMax
    val grass_min_value = mRobotConfig.grassSensorMin
    val grass_step_value = mRobotConfig.grassSensorStep
    val grass_sensibility = GrassSensitivityModel(grass_max_value , grass_min_value , grass_step_value, pdbgrass_value.toInt() )

    val fCurrentMisc = settings.settingsArg.miscArg.flagsArg
    val fCurrentMisc1 = settings.settingsArg.miscArg.flags1Arg

    // Same test as the lockKeyboard property: bit 0x4000 of flags1Arg.
    val lock_keyboard: Boolean = (settings.settingsArg.miscArg.flags1Arg and 0x4000) != 0

    return ReducedMenuModel(
        L60FunctionMode(day),
        L60FunctionMode(night),
        eco_mode,
        lock_keyboard,
        grass_sensibility,

        fCurrentMisc,
        fCurrentMisc1
    )
}

/**
 * Eco mode is bit 0x02 of the area's flags byte. The setter changes that bit only and leaves the
 * others as they were.
 */
var Settings.SettingsArea.ecoMode: Boolean
    get() = this.flagsArg and 0x02.toByte() == 0x02.toByte()
    set(value) {
        if(value) flagsArg = flagsArg or 0x02.toByte()
        else flagsArg = flagsArg and 0x02.toByte().inv()
    }
/**
 * toUByte keeps bytes above 127 positive before the times become seconds since midnight. For
 * example, 07:30 gives 7*3600 + 30*60 = 27000. Any exception yields a Cycle with both times 0.
 */
private fun Settings.SettingsCycle.toCycle():Cycle {
    return try {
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
 * Both arguments default to false, so a call with no arguments clears both the GPS return bit
 * 0x20000000 and the goal bit 0x40000000 in the local struct.
 */
fun Config5.setupGoalPosition(goal_auto: Boolean = false, gps_return : Boolean = false){
    if(gps_return) settings.enableGpsReturn()
    else settings.disableGpsReturn()

    if(goal_auto) settings.enableGoalAuto()
    else settings.disableGoalAuto()
}
/**
 * getFlags and getFlags1 return the masked bits, not a Boolean, so callers compare the result
 * against 0. The set and unset helpers OR in or mask out the given bits and leave the rest
 * untouched.
 */
fun PdbStruct.Pdb.getFlags(flag: Int) = settingsArg.miscArg.flagsArg and flag
fun PdbStruct.Pdb.setFlags(flag: Int) {settingsArg.miscArg.flagsArg = settingsArg.miscArg.flagsArg or flag}
fun PdbStruct.Pdb.unsetFlags(flag: Int) {settingsArg.miscArg.flagsArg = settingsArg.miscArg.flagsArg and flag.inv()}
fun PdbStruct.Pdb.getFlags1(flag: Int) = settingsArg.miscArg.flags1Arg and flag
fun PdbStruct.Pdb.setFlags1(flag: Int) {settingsArg.miscArg.flags1Arg = settingsArg.miscArg.flags1Arg or flag}
fun PdbStruct.Pdb.unsetFlags1(flag: Int) {settingsArg.miscArg.flags1Arg = settingsArg.miscArg.flags1Arg and flag.inv()}

/**
 * Getters compared with == 0 read true while their bit is clear, and those compared with != 0 read
 * true while it is set. For example, gyro turns false once disableGyro sets 0x100.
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
 * Charge retry uses two bits of flags1Arg, 0x2 and 0x20000. Both clear means fully active, 0x2
 * alone set gives the schedule-only state, and both set gives the deactivated one. The fourth
 * combination, only 0x20000 set, matches none of these three.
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
 * Int.MIN_VALUE is the single bit 31, here in flags1Arg.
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
 * True only when neither high-rpm bit is set: 0x80000 in flags1Arg and 0x20000 in flagsArg.
 */
val PdbStruct.Pdb.bladeOptionsDeactivated:Boolean get() = !this.forceHighRpm && !this.bladehighrpm
val PdbStruct.Pdb.bladeHeight:Boolean get() = getFlags1(0x10) == 0
val PdbStruct.Pdb.ccvBaseReturn:Boolean get() = getFlags1(0x10000) != 0
val PdbStruct.Pdb.recallOnWire:Boolean get() = getFlags1(0x100000) == 0
val PdbStruct.Pdb.enableRadar:Boolean get() = getFlags1(0x800000) == 0
val PdbStruct.Pdb.vtc5Battery:Boolean get() = getFlags1(0x1000000) != 0
val PdbStruct.Pdb.bladeOffset:Boolean get() = getFlags1(0x200000) != 0
val PdbStruct.Pdb.atomizer:Boolean get() = getFlags1(0x8000000) == 0

/**
 * Each enable/disable pair sets or clears one bit in the local struct; the change reaches the
 * robot on the next writeMisc or toRobot. Where the matching getter tests == 0, enable clears the
 * bit and disable sets it.
 */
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
 * Clears 0x20000, then sets 0x2 through disableChargeRetry, ending in the
 * chargeRetryOnScheduleOnly state.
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
 * Clamps the value into [minSpeed, maxSpeed] before narrowing it to a byte. With limits 20 and 60,
 * an input of 75 stores 60 and an input of 10 stores 20.
 */
fun PdbStruct.Pdb.setSpeed(speed: Int, minSpeed: Int, maxSpeed: Int) {
    when {
        speed < minSpeed -> settingsArg.miscArg.desired_speedArg = minSpeed.toByte()
        speed > maxSpeed -> settingsArg.miscArg.desired_speedArg = maxSpeed.toByte()
        else -> settingsArg.miscArg.desired_speedArg = speed.toByte()
    }
}

/**
 * Keeps only the low 8 bits, so 300 becomes 44.
 */
fun PdbStruct.Pdb.setSpiralThreshold(threshold: Int) {
    settingsArg.miscArg.spiral_thresholdArg = (threshold and 0xff).toByte()
}

/**
 * Writes meters_after_marker, narrowed to Short.
 */
fun PdbStruct.Pdb.setMaxFollowire(maxFollowire: Int) {
    settingsArg.miscArg.meters_after_markerArg = maxFollowire.toShort()
}

fun PdbStruct.Pdb.setWireShift(wireShift: Int) {
    settingsArg.miscArg.wire_shiftArg = wireShift.toByte()
}

/**
 * Narrowed to a byte, so 200 is stored as -56, and setupMisc later widens it to Short with that
 * sign.
 */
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

/**
 * Clears both high-rpm bits, so bladeOptionsDeactivated reads true afterwards.
 */
fun PdbStruct.Pdb.disableAllHighRpmOptions(){
    disableForceHighRpm()
    disableBladeHighSpeed()
}

/**
 * The call order matters. enableChargeRetryOnSchedule sets 0x2 as a side effect, and
 * enableChargeRetry then clears it again. Both bits end up clear, so chargeRetryActivated reads
 * true.
 */
fun PdbStruct.Pdb.enableAllRetryChargeOptions(){
    enableChargeRetryOnSchedule()
    enableChargeRetry()
}

/**
 * Sets both bits, which makes chargeRetryDeatctivated read true.
 */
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

// Function forms of the properties above, as the controllers call them.
@JvmName("activeProfileOf")
fun getActiveProfile(config: Config5): Int = config.activeProfile

/**
 * Kotlin compiles the getter of the extension property Config5.activeProfile to a static
 * getActiveProfile(Config5) in this file's class, which would clash with the function above.
 * JvmName gives each of these functions its own JVM name. The same holds for this setter and for
 * the functions below.
 */
@JvmName("setActiveProfileOf")
fun setActiveProfile(config: Config5, profile: Int) {
    config.activeProfile = profile
}

/**
 * Returns autoMode, which is true while bit 31 of the misc flags is clear.
 */
@JvmName("autoModeOf")
fun getAutoMode(config: Config5): Boolean = config.autoMode

@JvmName("geoFenceDataOf")
fun getGeoFenceData(config: Config5): Int = config.geoFenceData

/**
 * Reads the local bit only; nothing is fetched from the robot.
 */
@JvmName("lockKeyboardOf")
fun getLockKeyboard(config: Config5): Boolean = config.lockKeyboard
