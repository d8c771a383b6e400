package it.valsavik.ambrogiolibrary.robots.programmers.config.l200

import it.valsavik.ambrogiolibrary.robots.programmers.config.Am2000LineConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs

/**
 * Line 200 configuration, version 20.
 */
open class Config20 @JvmOverloads constructor(data: ByteArray?, configVersion: Int = 20) : Am2000LineConfig(configVersion, data) {
    override fun layout(): List<ConfigDefs.ConfigItem<*>> =
        bytes("language", "date_format", "time_format", "distance_format", "ask_password_at_startup", "lock_keyboard",
            "rain_sensor_mode", "enable_autosetup", "follow_wire_to_recharge", "border_mask", "daily_report") +
            ConfigDefs.Schedule(configVersion, "schedule") +
            (0 until 3).map { ConfigsAreaDefs.ConfigAreaL30(configVersion, it) } +
            (1..2).map { ConfigDefs.PhoneItem(configVersion, "Phone number $it") } +
            ConfigDefs.DateItem(configVersion, "stat_first_charge") +
            ConfigDefs.DateItem(configVersion, "service_date") +
            ConfigDefs.ShortItem(configVersion, "password")
}
