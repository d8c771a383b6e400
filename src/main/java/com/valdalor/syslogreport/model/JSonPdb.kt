/*
 * Nested data classes hold a robot's factory record, machine calibration, settings and usage
 * statistics as a tree of plain values. Settings is the largest branch: it holds a list of areas,
 * one Misc block and a list of profiles, and each profile combines a name, robot options and
 * weekly schedules. Stats wraps a single block of counters. Every property has a default value, so
 * each class can be built with no arguments and an unset list starts empty. Equality, copy and
 * toString come from the data-class declarations.
 */
package com.valdalor.syslogreport.model

/**
 * None of the nested classes extends JSonPdb, so it only groups them under one name.
 */
sealed class JSonPdb {

    data class Factory(
        val activation_date: Int = 0,
        val connect_date: Int = 0,
        val connect_imei: String = "",
        val robot_serial: String = "",
        val service_date: Int = 0,
        val validation_date: Int = 0
    )

    data class Machine(
        val average_discharge_curr: Int = 0,
        val battery_btaddr: List<Int> = listOf(),
        val battery_type: Int = 0,
        val bldh_zero: List<Int> = listOf(),
        val motor_type: List<Int> = listOf(),
        val tilt_zero: List<AxisInfo> = listOf()
    )

    /**
     * The list has no fixed length, so code that reads three axes from xyz must check its size
     * first.
     */
    data class AxisInfo(val xyz:List<Int> = listOf())

    data class Area(
        val dimension: Int = 0,
        val distance: Int = 0,
        val flags: Int = 0,
        val onwire: Int = 0
    )

    /**
     * The position in Settings.areas and the index field are separate values, and nothing here
     * keeps them equal.
     */
    data class AreaInfo(
        val area: Area = Area(),
        val index: Int = 0
    )

    data class Misc(
        val active_profile: Int = 0,
        val ble_backward_adjust: Int = 0,
        val ble_marker_adjust: Int = 0,
        val channel: Int = 0,
        val desired_speed: Int = 0,
        val flags: Int = 0,
        val flags_1: Int = 0,
        val geofence_latitude: Int = 0,
        val geofence_longitude: Int = 0,
        val geofence_radius: Int = 0,
        val language: Int = 0,
        val meters_after_marker: Int = 0,
        val pin: Int = 0,
        val spiral_threshold: Int = 0,
        val team_imei: String = "",
        val wire_shift: Int = 0
    )

    data class ProfileName(val str: String = "")

    data class ProfileInfo(
        val profile: Int = 0,
        val profile_name: ProfileName = ProfileName()
    )

    data class ProfileRobotInfo(
        val blade_height: Int = 0,
        val onwire: Int = 0,
        val rain_sensor: Int = 0,
        val grass_sensibility: Int = 0
    )

    data class ProfileRobotDetail(
        val profile: Int = 0,
        val robot: ProfileRobotInfo = ProfileRobotInfo()
    )

    /**
     * Start and stop times are split into hour and minute fields, and no range is enforced on
     * either.
     */
    data class ScheduleCycle(
        val areas: Int = 0,
        val flags: Int = 0,
        val starth: Int = 0,
        val startm: Int = 0,
        val stoph: Int = 0,
        val stopm: Int = 0
    )

    data class ProfileSchedule(val cycles: List<ScheduleCycle> = listOf())

    /**
     * Each entry carries its own profile number and weekday, and nothing here ties them to the
     * enclosing Profile or to the other profile numbers.
     */
    data class ProfileWeekInfo(
        val profile: Int = 0,
        val weekday: Int = 0,
        val schedule: ProfileSchedule = ProfileSchedule()
    )

    data class Profile(
        val name: ProfileInfo = ProfileInfo(),
        val robot: ProfileRobotDetail = ProfileRobotDetail(),
        val week: List<ProfileWeekInfo> = listOf()
    )

    data class Settings(
        val areas: List<AreaInfo> = listOf(),
        val misc: Misc = Misc(),
        val profiles: List<Profile> = listOf()
    )

    data class MiscStats(
        val charge_count: Int = 0,
        val first_charge_date: Int = 0,
        val last_worked_minutes: Int = 0,
        val total_worked_minutes: Int = 0
    )

    data class Stats(
        val misc: MiscStats = MiscStats()
    )
}
