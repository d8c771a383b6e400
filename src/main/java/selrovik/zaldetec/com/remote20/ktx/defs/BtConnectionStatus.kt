/*
 * Lists the Bluetooth connection states a link can report.
 */
package selrovik.zaldetec.com.remote20.ktx.defs

enum class BtConnectionStatus{
    INVALID_BT_ADDRESS,
    CONNECTION_ERROR,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    DISCONNECTED_ERROR
}
