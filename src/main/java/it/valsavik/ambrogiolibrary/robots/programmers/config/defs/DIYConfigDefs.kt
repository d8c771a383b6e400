package it.valsavik.ambrogiolibrary.robots.programmers.config.defs

import com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.Settings

/**
 * Config items of the DIY robots: the schedule and the areas, as their protocol structs.
 */
object DIYConfigDefs {
    /**
     * "schedule".
     */
    class ScheduleItem(configVersion: Int) :
        ConfigDefs.StructItem<Settings.Schedule>(configVersion, "schedule", { Settings.Schedule(it) })

    /**
     * "config_area_N".
     */
    class ConfigArea(configVersion: Int, index: Int) :
        ConfigDefs.StructItem<Settings.Area>(configVersion, "config_area_%d".format(index), { Settings.Area(it) })
}
