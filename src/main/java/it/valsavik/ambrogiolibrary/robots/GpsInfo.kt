/*
 * Immutable record of a GPS module's identity strings, printed with each value wrapped in angle
 * brackets.
 */
package it.valsavik.ambrogiolibrary.robots

data class GpsInfo(
    val model: String,
    val revision: String,
    val imei: String,
    val ccid: String,
    val gnss: String
) {
    override fun toString() = "GpsInfo <$model> - <$revision> - <$imei> - <$ccid> - <$gnss>"
}
