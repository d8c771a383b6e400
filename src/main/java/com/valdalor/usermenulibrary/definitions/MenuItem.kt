/*
 * Catalogues every settings menu entry as a singleton that holds resource ids for its icon, title
 * and description, plus an optional list of nested entries. Group entries such as RobotSettings,
 * Security, ZrRobotSettings and L60RobotSettings list other entries as children, and one entry can
 * sit under several groups, as Ecomode does. Menu builders compare entries by identity when they
 * find or remove them, and expanded is a mutable flag kept on each entry.
 */
package com.valdalor.usermenulibrary.definitions

import com.valdalor.usermenulibrary.R

/**
 * Each entry is a singleton, so its child list and expanded flag are shared by every menu holding
 * it; a toggle is seen everywhere for the rest of the process, a removal until getItems builds
 * the next menu.
 */
sealed class MenuItem(
    val icon: Int,
    val title: Int,
    val description: Int,
    val child: MutableList<MenuItem> = mutableListOf(),
    var expanded: Boolean = false
) {
    /**
     * Reads the live child list, so it reflects removals made by getItems; RobotSettings always
     * keeps four children after those removals, so it stays true.
     */
    fun hasChild(): Boolean {
        return child.isNotEmpty()
    }

    object Rain: MenuItem(R.drawable.rain_settings, R.string.rain_settings, R.string.rain_settings_help)
    object Week: MenuItem(R.drawable.schedule_settings, R.string.week_schedule, R.string.week_schedule_help)
    object Charge: MenuItem(R.drawable.charge_settings, R.string.charge_settings, R.string.charge_settings_help)
    object BladeHeight: MenuItem(R.drawable.ic_cutting_height, R.string.blade_height, R.string.blade_height_settings_help)
    /**
     * getItems drops this entry from RobotSettings when the config reports a display.
     */
    object AutoManual: MenuItem(R.drawable.ic_automanual, R.string.work_mode, R.string.auto_mode_settings)
    object Profile: MenuItem(R.drawable.p_settings, R.string.profile_settings, R.string.profile_help)
    /**
     * getItems may remove BladeHeight and AutoManual from this list instance; it puts [all] back first.
     */
    object RobotSettings: MenuItem(R.drawable.robot_settings, R.string.robot_settings, R.string.robot_settings_help, mutableListOf(Profile, Week, Charge, Rain, BladeHeight, AutoManual)) {
        /**
         * Copied with toList while the object initialises, before any caller can reach child, so
         * it keeps all six entries after child is cleared or pruned.
         */
        val all = child.toList()
    }
    object Garden : MenuItem(R.drawable.garden_settings, R.string.garden_settings, R.string.garden_settings_help)
    /**
     * Shows the same drawable as Charge.
     */
    object Installation: MenuItem(R.drawable.charge_settings, R.string.installation_settings, R.string.installation_settings_help)
    object InternationalSettings: MenuItem(R.drawable.language, R.string.internationalization_settings, R.string.internationalization_settings_help)
    object Sound: MenuItem(R.drawable.sound, R.string.sounds_settings, R.string.sound_settings_help)
    object DateAndTime: MenuItem(R.drawable.datetime, R.string.datetime_settings, R.string.null_string)
    object Security: MenuItem(R.drawable.lock, R.string.security, R.string.null_string, mutableListOf(ChangePassword, LockKeyboard))

    object ChangePassword: MenuItem(R.drawable.ic_baseline_password_24, R.string.mower_change_password, R.string.mower_change_password_description)
    object LockKeyboard: MenuItem(R.drawable.lock, R.string.lock_keyboard, R.string.lock_keyboard_alert)

    object FactoryReset: MenuItem(R.drawable.ic_baseline_settings_backup_restore_24, R.string.factory_reset, R.string.factory_reset_msg)

    object ZrAuto : MenuItem(R.drawable.ic_auto, R.string.auto, R.string.auto_setup_disabled_desc)
    object Ecomode: MenuItem(R.drawable.ic_baseline_eco_24, R.string.eco_mode, R.string.area_ecomode_help)
    /**
     * Ecomode here is the same object as in L60RobotSettings, so its expanded state is common to
     * both groups.
     */
    object ZrRobotSettings : MenuItem(R.drawable.robot_settings, R.string.robot_settings, R.string.robot_settings_help, mutableListOf(Ecomode, ZrAuto))
    object Fn1 : MenuItem(R.drawable.ic_f1, R.string.function_1, R.string.null_string)
    object Fn2 : MenuItem(R.drawable.ic_f2, R.string.function_2, R.string.null_string)
    object GrassSettings : MenuItem(R.drawable.grass_sensibility, R.string.grass_sensibility, R.string.l60_grass_sensor_help)
    object ZrEnableStation : MenuItem(R.drawable.ic_upgrade_smart_system, R.string.smart_system, R.string.smart_system_help)

    object L60RobotSettings : MenuItem(R.drawable.robot_settings, R.string.robot_settings, R.string.robot_settings_help, mutableListOf(Ecomode, GrassSettings,Fn1, Fn2))
}
