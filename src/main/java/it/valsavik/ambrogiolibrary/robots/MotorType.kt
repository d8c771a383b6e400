/*
 * Describes one motor model; serial and id are mutable per-instance fields that take no part in
 * equality.
 */
package it.valsavik.ambrogiolibrary.robots

data class MotorType(
    val motorKey: String,
    val motorCode: Short,
    val name: String,
    val description: String,
    var serial: String? = null,
    var id: Int = -1,
    val overrideToPdb: Boolean = false
){

    /**
     * Two instances are equal only when key, code and overrideToPdb match; name, description,
     * serial and id are ignored, and hashCode uses the same three fields.
     */
    override fun equals(other: Any?): Boolean {
        val motorType = (other as? MotorType) ?: return false
        return motorKey == motorType.motorKey && motorCode == motorType.motorCode && overrideToPdb == motorType.overrideToPdb
    }

    override fun hashCode(): Int {
        var result = motorKey.hashCode()
        result = 31 * result + motorCode
        result = 31 * result + overrideToPdb.hashCode()
        return result
    }
}
