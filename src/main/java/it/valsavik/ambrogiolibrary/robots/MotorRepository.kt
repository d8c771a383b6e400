/*
 * Holds a fixed catalogue of motor definitions and looks them up by numeric code or by key. Both
 * lookups scan allMotors in list order and return the first match or null, so entry order decides
 * ties. The separate key list and the two hex code arrays are plain data that the lookup methods
 * do not consult.
 */
package it.valsavik.ambrogiolibrary.robots

class MotorRepository {

    // Well known motor codes
    val allMotors = listOf(
        MotorType("Motore guasto o non riconoscibile", 0, "Motore guasto o non riconoscibile", "Codice non utilizzabile: si ritrova nello scratchpad di sensori temperatura difettosi riscontrati in passato"),
        MotorType("B57", 2903, "B57", "FISE motore lama"),
        MotorType("TTN-PM42LN/166", 4097, "FL42RBL64 o TTN-PM42LN/166", "Transtecno brushless con riduttore IMS a 166.0 (TTN-213-B \"Silent\")"),
        MotorType("TTN-212B", 8491, "TTN-212B", "Motore lama brushless Transtecno (codice non usato)"),
        MotorType("TTN-PM42/150", 8507, "TTN-PM42/150 (TTN-213-B)", "Transtecno brushless con riduttore IMS a 149.9"),
        MotorType("TTN-246B", 9323, "TTN-246B", "Motore ruota brushless Transtecno a 115 (TTN-246B usato sulla linea 400)"),
        MotorType("", 14001, "36BLY01", "Motore ruota della L15 (non ha il sensore temperatura)"),
        MotorType("default", 19270, "Motore di default (program-id dipendente)", "Motore di default per quel particolare modello di robot (è il valore di default dei sensori temperatura)"),
        MotorType("57BL508", -19192, "57BL508", "Motore lama cinese"),
        MotorType("FISE/102", -16848, "FISE/102", "FISE brushless con riduttore a 102.0"),
        MotorType("FISE-PM35LN/102", -16843, "FISE-PM35LN/102", "FISE brushless con riduttore IMS a 102.0"),
        MotorType("FISEB-PM35LN/155", -16875, "FISEB-PM35LN/155", "FISE brushless con riduttore IMS a 155.0"),
        MotorType("", -16896, "FISEB-PM35LN/35", "FISE brushless con riduttore IMS a 35.0"),
        MotorType("", -4370, "Sconosciuto", "Codice non utilizzabile: codice di errore collaudo"),
        MotorType("", -3723, "Sconosciuto", "Codice non utilizzabile: forse usato su alcuni motori FISE in passato"),
        MotorType("", -1232, "Sconosciuto", "Codice non utilizzabile: forse usato su alcuni motori FISE in passato"),
        MotorType("", -1211, "Sconosciuto", "Codice non utilizzabile: forse usato su alcuni motori FISE in passato"),
        MotorType("TTN-PM42/150 - No Temp", 4097, "TTN-PM42/150 (TTN-213-B)", "Transtecno brushless con riduttore IMS a 149.9 - No Temperature Sensor", overrideToPdb = true),)

    /**
     * Each string equals a non-empty motorKey in allMotors, so findMotorByKey resolves every one
     * of them; entries whose key is empty are left out.
     */
    val knownMotortypes = listOf(
            "Motore guasto o non riconoscibile",
            "default",
            "TTN-212B",
            "TTN-PM42/150",
            "TTN-246B",
            "TTN-PM42LN/166",
            "B57",
            "57BL508",
            "FISE/102",
            "FISE-PM35LN/102",
            "FISEB-PM35LN/155",
            "TTN-PM42/150 - No Temp"
    )

    /**
     * These are Int values, not Shorts: literals above 0x7FFF stay positive, so 0xBE30 is 48688,
     * while the same 16 bits read as a Short are -16848. 0x1001 appears twice.
     */
    val wheel_motortypes = intArrayOf(
        0x4B46,
        0x213B,
        0x246B,
        0x1001,
        0xBE30,
        0xBE35,
        0xBE15,
        0x1001
    )
    val blade_motortypes = arrayOf(0x4B46, 0x212B, 0x0B57, 0xB508)

    /**
     * The flag must match as well as the code: code 4097 returns the TTN-PM42LN/166 entry by
     * default, and the No Temp entry only when overrideToPdb is true.
     */
    fun getMotorByCode(motorCode:Short, overrideToPdb:Boolean = false):MotorType?{
        return allMotors.firstOrNull { it.motorCode == motorCode && it.overrideToPdb == overrideToPdb }
    }

    /**
     * Several entries share the empty key, so an empty key returns the first of them, the entry
     * with code 14001.
     */
    fun findMotorByKey(motorKey:String):MotorType?{
        return allMotors.firstOrNull { it.motorKey == motorKey }
    }

}
