/*
 * Defines a closed set of singleton settings-menu entries, each carrying drawable and string
 * resource ids for its icon, title and description. Group entries list their sub-entries in child,
 * and one leaf object can appear under several groups, so its mutable expanded flag is shared
 * wherever it is shown.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu

import selrovik.zaldetec.com.remote20.R

/**
 * The private constructor lets only the nested objects extend this class, so every item is one of
 * the singletons below; child and expanded belong to the object and keep their values across every
 * use of it.
 */
abstract class MenuItem private constructor(
        val icon: Int,
        val title: Int,
        val description: Int,
        val child: MutableList<MenuItem> = mutableListOf(),
        var expanded: Boolean = false
) {
    /**
     * True while child holds entries; leaves start with an empty list, and a group returns false
     * if its list has been emptied.
     */
    fun hasChild(): Boolean = child.isNotEmpty()

    object Rain : MenuItem(R.drawable.rain_settings,R.string.rain_settings, R.string.rain_settings_help)
    object Week : MenuItem(R.drawable.schedule_settings,R.string.week_schedule, R.string.week_schedule_help)
    object Charge : MenuItem(R.drawable.charge_settings,R.string.charge_settings, R.string.charge_settings_help)
    object BladeHeight : MenuItem(R.drawable.ic_cutting_height,R.string.blade_height, R.string.blade_height_settings_help)
    object Profile : MenuItem(R.drawable.p_settings, R.string.profile_settings, R.string.profile_help)

    object RobotSettings : MenuItem(
        R.drawable.robot_settings,
        R.string.robot_settings,
        R.string.robot_settings_help,
        mutableListOf(Profile,  Week, Charge, Rain, BladeHeight)
    ) {
        // Snapshot of the five children as they were when the object was created, so it stays
        // intact even if child is later filtered or reordered.
        val all = child.toList()
    }

    object Garden : MenuItem(R.drawable.garden_settings, R.string.garden_settings,R.string.garden_settings_help)

    /** Installer */
    object Installation : MenuItem(R.drawable.charge_settings, R.string.installation_settings,R.string.installation_settings_help)
    object InternationalSettings : MenuItem(R.drawable.language, R.string.internationalization_settings,R.string.internationalization_settings_help)
    object Sound : MenuItem(R.drawable.sound,R.string.sounds_settings,R.string.sound_settings_help)
    object DateAndTime : MenuItem(R.drawable.datetime,R.string.datetime_settings, R.string.null_string)

    /**UserMenu*/
    object Security: MenuItem(R.drawable.lock,R.string.security, R.string.null_string,mutableListOf(ChangePassword,LockKeyboard))
    object ChangePassword: MenuItem(R.drawable.ic_baseline_password_24,R.string.mower_change_password,R.string.mower_change_password_description)
    object LockKeyboard: MenuItem(R.drawable.lock,R.string.lock_keyboard, R.string.lock_keyboard_alert)
    object FactoryReset: MenuItem(R.drawable.ic_baseline_settings_backup_restore_24,R.string.factory_reset,R.string.factory_reset_msg)

    /** ZR */
    object ZrAuto: MenuItem(R.drawable.ic_auto,R.string.auto,R.string.auto_setup_disabled_desc)
    object Ecomode: MenuItem(R.drawable.ic_baseline_eco_24,R.string.eco_mode,R.string.area_ecomode_help)
    /**
     * Reuses the Ecomode object that L60RobotSettings also lists, so both groups share one
     * instance and its expanded state.
     */
    object ZrRobotSettings : MenuItem(
        R.drawable.robot_settings,
        R.string.robot_settings,
        R.string.robot_settings_help,
        mutableListOf(Ecomode,ZrAuto))
    object Fn1 : MenuItem(R.drawable.ic_f1,R.string.function_1, R.string.null_string)
    object Fn2 : MenuItem(R.drawable.ic_f2,R.string.function_2, R.string.null_string)
    /** L60 */
    object GrassSettings : MenuItem(R.drawable.grass_sensibility,R.string.grass_sensibility, R.string.l60_grass_sensor_help)
    object L60RobotSettings : MenuItem(
        R.drawable.robot_settings,
        R.string.robot_settings,
        R.string.robot_settings_help,
        mutableListOf(Ecomode,GrassSettings,Fn1,Fn2)
    )
}
