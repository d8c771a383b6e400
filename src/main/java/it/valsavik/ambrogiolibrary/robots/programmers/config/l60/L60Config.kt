package it.valsavik.ambrogiolibrary.robots.programmers.config.l60

import it.valsavik.ambrogiolibrary.robots.programmers.config.codec.ConfigCodDecodInterface
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs

/**
 * The L60 memory records as config items: the program id and the number of logged events.
 */
class L60Config(private val rawData: ByteArray?) : ConfigCodDecodInterface {
    private val parser = ConfigParser()

    override fun toConfigMap(): HashMap<String, ConfigDefs.ConfigItem<*>> {
        decode()
        val map = HashMap<String, ConfigDefs.ConfigItem<*>>()
        parser.records.filterIsInstance<L60Records.ProgramId>().firstOrNull()?.let { record ->
            map["program_id"] = ConfigDefs.LongItem(0, "program_id").also { it.value = record.programId }
        }
        map["battery_events"] = ConfigDefs.LongItem(0, "battery_events").also { it.value = parser.batteryLogs.size }
        map["error_events"] = ConfigDefs.LongItem(0, "error_events").also { it.value = parser.errorLogs.size }
        return map
    }

    override fun encode(): ByteArray = rawData ?: ByteArray(0)

    override fun decode(): Boolean {
        parser.parseRecord(rawData ?: return false)
        return true
    }

    companion object {
        fun decodeConfiguration(configVersion: Int, rawData: ByteArray): HashMap<String, ConfigDefs.ConfigItem<*>> =
            L60Config(rawData).toConfigMap()
    }
}
