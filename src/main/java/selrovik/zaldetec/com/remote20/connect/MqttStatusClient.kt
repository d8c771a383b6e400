/*
 * Callbacks for the connected, connecting and disconnected connection states.
 */
package selrovik.zaldetec.com.remote20.connect

interface MqttStatusClient {
    fun connected()
    fun connecting()
    fun disconnected()
}
