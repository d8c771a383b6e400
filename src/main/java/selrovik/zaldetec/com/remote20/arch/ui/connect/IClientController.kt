/*
 * Adds client creation to the connect controller, limited to five slots named like the
 * robot_client attributes.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect

interface IClientController : IConnectController {

    companion object {
        const val MAX_CLIENTS_COUNT = 5
        val clientNames = arrayOf("robot_client1", "robot_client2", "robot_client3", "robot_client4", "robot_client5")
    }

    fun canAddMoreClient(): Boolean
    suspend fun addClient(clientId:String): Boolean

}
