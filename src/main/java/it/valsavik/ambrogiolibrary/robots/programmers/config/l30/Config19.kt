package it.valsavik.ambrogiolibrary.robots.programmers.config.l30

import it.valsavik.ambrogiolibrary.robots.programmers.config.Am2000LineConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs

/**
 * Line 30 configuration, version 19.
 */
open class Config19 @JvmOverloads constructor(data: ByteArray?, configVersion: Int = 19) : Am2000LineConfig(configVersion, data) {
    override fun layout(): List<ConfigDefs.ConfigItem<*>> =
        bytes("language", "date_format", "time_format", "distance_format", "ask_password_at_startup", "lock_keyboard",
            "rain_sensor_mode", "enable_autosetup", "vmeter_to_recharge") +
            ConfigDefs.ScheduleL30(configVersion, "schedule") +
            (0 until 3).map { ConfigsAreaDefs.ConfigAreaL30(configVersion, it) } +
            ConfigDefs.DateItem(configVersion, "stat_first_charge") +
            ConfigDefs.DateItem(configVersion, "service_date") +
            ConfigDefs.ShortItem(configVersion, "password")
}
