/*
 * Routes robot configuration work to a per-family config class chosen by program ID. Each public
 * method tests the ID against the ProgramID family sets in a fixed if/else order, and the first
 * set that contains it wins. decodeConfig turns raw bytes into a map of named ConfigItem entries
 * and encodeConfig does the reverse. convertToConfigMap flattens such a map into a Config_DAO. The
 * families differ per method: only getConfig and lastSupportedConfig cover the ROBOT4000 and
 * AM50F4 IDs, and encodeConfig has no L60 or DIY branch.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config

import android.util.Pair

import it.valsavik.ambrogiolibrary.database.model.Config_DAO
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.programmers.config.codec.ConfigCodDecodInterface
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.ConfigItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.diy.DIYConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.l200.L200Config
import it.valsavik.ambrogiolibrary.robots.programmers.config.l30.L30Config
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60.L60Config
import it.valsavik.ambrogiolibrary.robots.programmers.config.l75.L75Config
import it.valsavik.ambrogiolibrary.robots.programmers.config.ncr.NCRConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Robot4000Config

import timber.log.Timber

object ConfigManager {
    @JvmStatic
    fun getConfig(programId: Int, configVersion: Int, rawData: Any?): ConfigCodDecodInterface? {
        // For the L60, L75, L30, L200 and NCR families, rawData is cast to ByteArray?, so passing
        // any other non-null type throws ClassCastException. The DIY and Robot4000 branches pass
        // rawData through uncast.
        return if (ProgramID.L60_ids.contains(programId)) {
            // L60 is built straight from the bytes, and configVersion is ignored. The other
            // families choose their layout through getConfig(configVersion, ...).
            L60Config(rawData as ByteArray?)
        } else if (ProgramID.L75_ids.contains(programId)) {
            L75Config.getConfig(configVersion, rawData as ByteArray?)
        } else if (ProgramID.L30_ids.contains(programId)) {
            // L30 is the only family that also receives programId, both here and in decode/encode.
            L30Config.getConfig(programId, configVersion, rawData as ByteArray?)
        } else if (ProgramID.L200_ids.contains(programId)) {
            L200Config.getConfig(configVersion, rawData as ByteArray?)
        } else if (ProgramID.NCR_ids.contains(programId)) {
            NCRConfig.getConfig(configVersion, rawData as ByteArray?)
        } else if (ProgramID.DIY_ids.contains(programId)) {
            DIYConfig.getConfig(configVersion, rawData)
        } else if (ProgramID.ROBOT4000_IDS.contains(programId) || ProgramID.AM50F4_IDS.contains(
                programId
            )
        ) {
            // ROBOT4000 and AM50F4 IDs share one config class.
            Robot4000Config.getConfig(configVersion, rawData)
        } else {
            // Returns null for an ID in no known family, so callers must handle null.
            null
        }
    }

    @JvmStatic
    fun decodeConfig(programId: Int, configVersion: Int, rawData: ByteArray): HashMap<String, ConfigItem<*>>? {
        // Returns null for IDs outside these six families, ROBOT4000 and AM50F4 included.
        return if (ProgramID.L60_ids.contains(programId)) {
            decodeL60Config(configVersion, rawData)
        } else if (ProgramID.L75_ids.contains(programId)) {
            decodeL75Config(configVersion, rawData)
        } else if (ProgramID.L30_ids.contains(programId)) {
            decodeL30Config(programId, configVersion, rawData)
        } else if (ProgramID.L200_ids.contains(programId)) {
            decodeL200Config(configVersion, rawData)
        } else if (ProgramID.NCR_ids.contains(programId)) {
            decodeNCRConfig(configVersion, rawData)
        } else if (ProgramID.DIY_ids.contains(programId)) {
            decodeDIYConfig(configVersion, rawData)
        } else {
            null
        }
    }

    @JvmStatic
    fun encodeConfig(programId: Int, configVersion: Int, config: HashMap<String, ConfigItem<*>>): ByteArray? {
        // Only L75, L30, L200 and NCR can be encoded. L60, DIY and Robot4000 IDs fall through to
        // null.
        return if (ProgramID.L75_ids.contains(programId)) {
            encodeL75Config(configVersion, config)
        } else if (ProgramID.L30_ids.contains(programId)) {
            encodeL30Config(programId, configVersion, config)
        } else if (ProgramID.L200_ids.contains(programId)) {
            encodeL200Config(configVersion, config)
        } else if (ProgramID.NCR_ids.contains(programId)) {
            encodeNCRConfig(configVersion, config)
        } else {
            null
        }
    }

    @JvmStatic
    fun getConfigSize(programId: Int, configVersion: Int): Int {
        // Returns 0 when no size is known for the family, which includes L60 and Robot4000 IDs.
        return if (ProgramID.L75_ids.contains(programId)) {
            L75Config.configSize(configVersion)
        } else if (ProgramID.L30_ids.contains(programId)) {
            L30Config.configSize(configVersion)
        } else if (ProgramID.L200_ids.contains(programId)) {
            L200Config.configSize(configVersion)
        } else if (ProgramID.NCR_ids.contains(programId)) {
            NCRConfig.configSize(configVersion)
        } else if (ProgramID.DIY_ids.contains(programId)) {
            DIYConfig.configSize(configVersion)
        } else {
            0
        }
    }

    private fun decodeNCRConfig(configVersion: Int, rawData: ByteArray): HashMap<String, ConfigItem<*>> {
        return NCRConfig.decodeConfiguration(configVersion, rawData)
    }

    private fun decodeL200Config(configVersion: Int, rawData: ByteArray): HashMap<String, ConfigItem<*>> {
        return L200Config.decodeConfiguration(configVersion, rawData)
    }

    private fun decodeL30Config(programId: Int, configVersion: Int, rawData: ByteArray): HashMap<String, ConfigItem<*>> {
        return L30Config.decodeConfiguration(programId, configVersion, rawData)
    }

    private fun decodeL75Config(configVersion: Int, rawData: ByteArray): HashMap<String, ConfigItem<*>> {
        return L75Config.decodeConfiguration(configVersion, rawData)
    }

    private fun decodeL60Config(configVersion: Int, rawData: ByteArray): HashMap<String, ConfigItem<*>> {
        return L60Config.decodeConfiguration(configVersion, rawData)
    }

    private fun decodeDIYConfig(configVersion: Int, rawData: ByteArray): HashMap<String, ConfigItem<*>> {
        // DIYConfig may return null. It is replaced with an empty map so that the return type
        // stays non-null like the other decoders.
        return DIYConfig.decodeConfiguration(configVersion, rawData) ?: HashMap()
    }

    private fun encodeNCRConfig(configVersion: Int, config: HashMap<String, ConfigItem<*>>): ByteArray {
        return NCRConfig.encodeConfiguration(configVersion, config)
    }

    private fun encodeL200Config(configVersion: Int, config: HashMap<String, ConfigItem<*>>): ByteArray {
        return L200Config.encodeConfiguration(configVersion, config)
    }

    private fun encodeL30Config(programId: Int, configVersion: Int, config: HashMap<String, ConfigItem<*>>): ByteArray {
        return L30Config.encodeConfiguration(programId, configVersion, config)
    }

    private fun encodeL75Config(configVersion: Int, config: HashMap<String, ConfigItem<*>>): ByteArray {
        return L75Config.encodeConfiguration(configVersion, config)
    }

    /**
     * Returns null only when config is null. Each item's toDb() entries are merged into one map
     * with putAll. If two items emit the same key, the one iterated later wins, and HashMap
     * iteration order is unspecified.
     */
    fun convertToConfigMap(configVersion: Int, config: HashMap<String, ConfigItem<*>>?): Config_DAO? {
        if (config == null)
            return null

        var db_config = HashMap<String, Pair<Int, String>>()
        for (s in config.keys) {
            var item = config.get(s)!!
            // A failing item is logged with its key and skipped, so the DAO is still built from
            // the remaining items.
            try {
                db_config.putAll(item.toDb())
            } catch (e : Exception){
                e.printStackTrace()
                TAG.d(s)
            }
        }
        printConfig(db_config)
        return Config_DAO(configVersion, db_config)
    }

    @JvmStatic
    fun convertToConfigMap(configVersion: Int, programId: Int, raw_data: ByteArray): Config_DAO? {
        // The argument order here is (configVersion, programId), the reverse of decodeConfig. For
        // an unknown program, decodeConfig returns null, so this returns null too.
        return convertToConfigMap(configVersion, decodeConfig(programId, configVersion, raw_data))
    }

    @JvmStatic
    fun lastSupportedConfig(pId: Int): Int {
        // Gives the highest config version handled for the family of pId. For example, an L30 ID
        // gives 20 and an NCR ID gives 13. The result is -1 for an unmatched ID, L60 included.
        return if (ProgramID.DIY_ids.contains(pId)) {
            2
        } else if (ProgramID.NCR_ids.contains(pId)) {
            13
        } else if (ProgramID.L30_ids.contains(pId)) {
            20
        } else if (ProgramID.L75_ids.contains(pId)) {
            19
        } else if (ProgramID.L200_ids.contains(pId)) {
            21
        } else if (ProgramID.ROBOT4000_IDS.contains(pId) || ProgramID.AM50F4_IDS.contains(pId)) {
            5
        } else {
            -1
        }
    }

    private val TAG: Timber.Tree
        /**
         * Each access calls Timber.tag again, so the tag applies to the single log call made on
         * the returned tree.
         */
        private get() = Timber.tag("CONFIGMANAGER: ")

    @JvmStatic
    fun printConfig(map: HashMap<String, Pair<Int, String>>) {
    }
}
