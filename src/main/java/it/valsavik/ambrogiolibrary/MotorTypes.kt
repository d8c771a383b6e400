/*
 * Lists known motor models, each with a signed 16-bit code, a short label and a long label.
 * findMotor turns a raw code into the short label.
 */
package it.valsavik.ambrogiolibrary

/**
 * Every code here is distinct, so a lookup by code can match at most one entry.
 */
enum class MotorTypes(val code:Short, val description:String, val descriptionLong:String) {
    UNKOWN(0, " ---- ", "--- ---- ---- "),
    B57(2903, "B57", "FISE motore lama"),
    TTN_PM42LN_166(4097, "FL42RBL64 o TTN-PM42LN/166", "Transtecno brushless - IMS 166.0 (TTN-213-B Silent)"),
    TTN_212B(8491, "TTN-212B", "Motore lama brushless Transtecno"),
    TTN_213_B(8507, "TTN-PM42/150 (TTN-213-B)", "Transtecno brushless - IMS 149.9"),
    TTN_246B(9323, "TTN-246B", "Motore ruota brushless Transtecno a 115 (TTN-246B usato sulla linea 400"),
    BLY01(14001, "36BLY01", "Motore ruota della L15 (non ha il sensore temperatura"),
    DEFAULT(19270, "Default", "Motore di default per quel particolare modello di robot (è il valore di default dei sensori temperatura"),
    M57BL508(-19192, "57BL508", "Motore lama cinese"),
    FISE_102(-16848, "FISE/102", "FISE brushless con riduttore a 102.0"),
    FISE_PM35LN_102(-16843, "FISE-PM35LN/102", "FISE brushless con riduttore IMS a 102.0"),
    FISEB_PM35LN_155(-16875, "FISEB-PM35LN/155", "FISE brushless con riduttore IMS a 155.0"),
    FISEB_PM35LN_35(-16896, "FISEB-PM35LN/35", "FISE brushless con riduttore IMS a 35.0");

    companion object {
        fun findMotor(code:Short):String {
            // Scans entries in declaration order. Code 0 gives UNKOWN's " ---- " and 2903 gives
            // "B57", while a code not listed, such as 1, falls back to "--- --- ----".
            return values().find { motor -> motor.code == code }?.description ?: "--- --- ----"
        }
    }

}
