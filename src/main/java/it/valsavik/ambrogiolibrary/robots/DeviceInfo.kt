/*
 * Holds one device's CAN id, serial and revisions, and formats the serial and software revision as
 * display labels, showing dash placeholders when a value is absent.
 */
package it.valsavik.ambrogiolibrary.robots

data class DeviceInfo(
    val canId: Int,
    val serial: String,
    val revision: Int,
    val hwRevision: Int = 0
){
    override fun toString(): String {
        return "Device $canId - $revision - $serial"
    }

    fun getDeviceSN(): String {
        // NUL padding is stripped first, so a serial made only of NULs shows the placeholder.
        val s = serial.trim { it == '\u0000' }
        return if (s.isEmpty()) {
            "SN: ---------"
        } else {
            "SN: $s"
        }
    }

    fun getSwVersion(): String {
        return if (revision == 0) {
            "r ------"
        } else {
            "r$revision"
        }
    }
}
