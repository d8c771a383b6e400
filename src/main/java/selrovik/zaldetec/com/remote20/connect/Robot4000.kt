/*
 * Mower link: connect or disconnect, register a status listener, and send commands that return
 * Boolean; charge and work default day or area to -1 and the time to zero.
 */
package selrovik.zaldetec.com.remote20.connect

interface Robot4000 {

    fun connect()
    fun disconnect()
    fun subscribe(listener:  MqttStatusClient)

    fun charge(imei: String, day: Byte = -1, hh: Byte = 0, mm: Byte = 0): Boolean

    fun work(imei: String, area: Byte = -1, hh: Byte = 0, mm: Byte = 0): Boolean

    fun closedArea(imei: String, hh: Byte, mm: Byte): Boolean
    fun startWithSpiral(): Boolean
    fun setAuto(): Boolean

    fun setProfile(imei: String, profile: Byte): Boolean

    fun changePassword(newPassword: String): Boolean
}
