/*
 * Models a connection's stages as a closed set of states; cases tied to a device carry its
 * address, and error cases may carry an optional cause.
 */
package selrovik.zaldetec.com.remote20.definitions

sealed class ConnectionStatus {
    object Disconnected : ConnectionStatus()
    class ConnectingWith(val address: String) : ConnectionStatus()
    class Connected(val name: String,val address: String) : ConnectionStatus()
    class ConnectionError(val throwable: Throwable? = null) : ConnectionStatus()
    class ConnectionFailed(val address: String,val throwable: Throwable? = null) : ConnectionStatus()
    class InvalidBtAddress(val address: String): ConnectionStatus()
}
