package it.valsavik.ambrogiolibrary.robots.helper

import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config3
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config4
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config5

/**
 * Config3, Config4 and Config5 carry separate statistics struct types. The branches can't be
 * merged even though the field names match.
 */
object PdbDecoder {

    /**
     * Returns null for any config generation other than 3, 4 or 5.
     */
    fun totalWorkingTime(config: GenericConfig.Robot4000Generic<*>): Long?{
        return when (config) {
            is Config3 -> { config.settings.statisticsArg.miscArg.let { workingTimeR3 -> workingTimeR3.total_worked_minutesArg.toLong()}}
            is Config4 -> { config.settings.statisticsArg.miscArg.let { workingTimeR4 -> workingTimeR4.total_worked_minutesArg.toLong()} }
            is Config5 -> {
                config.settings.statisticsArg.miscArg.let { workingTimeR5 -> workingTimeR5.total_worked_minutesArg.toLong()}
            }
            else -> null
        }
    }


    fun firstCharge(config: GenericConfig.Robot4000Generic<*>): Long?{
        return when (config) {
            is Config3 -> { config.settings.statisticsArg.miscArg.let { firstChargedR3 -> firstChargedR3.first_charge_dateArg.toLong()}}
            is Config4 -> { config.settings.statisticsArg.miscArg.let { firstChargedR4 -> firstChargedR4.first_charge_dateArg.toLong()} }
            is Config5 -> {
                config.settings.statisticsArg.miscArg.let { firstChargedR5 -> firstChargedR5.first_charge_dateArg.toLong()}
            }
            else -> null
        }
    }

    /**
     * Charge count is returned as stored. Null means an unsupported config generation, not zero
     * cycles.
     */
    fun totalChargeCycle(config: GenericConfig.Robot4000Generic<*>): Int?{
        return when (config) {
            is Config3 -> { config.settings.statisticsArg.miscArg.charge_countArg}
            is Config4 -> { config.settings.statisticsArg.miscArg.charge_countArg}
            is Config5 -> { config.settings.statisticsArg.miscArg.charge_countArg}
            else -> null
        }
    }
}
