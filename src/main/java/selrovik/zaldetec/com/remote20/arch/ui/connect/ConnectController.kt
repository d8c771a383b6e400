/*
 * Keeps a LiveData list of the client slots on one robot, reached by IMEI through the mower HTTP
 * client. loadAuthorizedClient finds the robot, reads its five robot_client attributes and
 * resolves each stored id to a name with findClient before posting the list. addClient writes an
 * id into the first free slot name, and deleteClient writes an empty id into a slot and then
 * reloads. The IMEI used by add and delete is kept from the last lookup, so loadAuthorizedClient
 * must run first.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.zaldetec.valdalor.commons.definitions.RobotAttrs
import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.ThingAttr
import com.zaldetec.valdalor.commons.definitions.ThingFind
import com.zaldetec.valdalor.commons.definitions.ThingRobot
import kotlinx.coroutines.delay

class ConnectController(private val telitHttpClient: MowerHttpClient) : IClientController {
    /**
     * Set only in findAuthorizedClients. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mImei: String

    private val _authorizedClients = MutableLiveData<List<ClientInfo>>()
    override fun getAuthorizedClients(): LiveData<List<ClientInfo>> = _authorizedClients

    init {
        // Null, not an empty list, means no lookup has finished. A robot without attributes gets
        // an empty list instead.
        _authorizedClients.postValue(null)
    }

    /**
     * postValue applies later on the main thread, so this can lag a recent post. It reads 0 while
     * the list is null.
     */
    private val clientsCount: Int get() = _authorizedClients.value?.count() ?: 0

    override suspend fun deleteClient(clientId: String): Boolean {
        delay(1000)
        // If the removal fails, the list is left as it was and false is returned.
        val removed = removeClient(clientId)
        if (!removed) return false

        _authorizedClients.postValue(null)
        delay(1000)
        // The result is the reload's, so true needs both the removal and a fresh lookup to
        // succeed.
        return findAuthorizedClients(mImei)
    }

    private suspend fun findAuthorizedClients(imei: String): Boolean {
        mImei = imei

        val thingFind: ThingFind? = telitHttpClient.findThing(arrayOf(imei))

        if (thingFind == null || thingFind.params.result.isEmpty()) {
            return false
        }

        // Only the first match is used. A result of another type makes the cast throw
        // ClassCastException.
        val thingRobot = thingFind.params.result.get(0) as ThingRobot
        val mqttThing = MqttThing(imei, thingRobot)
        val robotAttrs = mqttThing.thingDef.attrs
        loadAuthorizedClientInfo(robotAttrs)

        return true
    }

    private suspend fun removeClient(attrName: String): Boolean {
        //id messo a stringa vuota
        return telitHttpClient.setClient(mImei, "", attrName)
    }


    override suspend fun loadAuthorizedClient(imei: String): Boolean {
        return findAuthorizedClients(imei)
    }

    /**
     * Each of the five slots is resolved on its own, one request per filled slot. A slot is listed
     * only when findClient replies with success. For example, with slots 1 and 3 filled and the
     * slot 3 lookup failing, the list holds only robot_client1. A missing name becomes "unknown".
     */
    private suspend fun loadAuthorizedClientInfo(robotAttrs: RobotAttrs?) {
        if (robotAttrs == null) {
            _authorizedClients.postValue(listOf())
            return
        }

        val mutableList = mutableListOf<ClientInfo>()

        //client 1
        var robotClients: ThingAttr? = null
        var clientName: String
        if (robotAttrs.robot_client1 != null) {
            robotClients = robotAttrs.robot_client1!!
            val telitGenericReply: TelitGenericReply? =
                telitHttpClient.findClient(robotClients.value)
            if (telitGenericReply != null && telitGenericReply.cmd != null && telitGenericReply.cmd!!.success) {
                clientName = telitGenericReply.cmd?.params?.name ?: "unknown"
                mutableList.add(ClientInfo("robot_client1", clientName, robotClients.value))
            }
        }

        //client 2
        robotClients = null
        if (robotAttrs.robot_client2 != null) {
            robotClients = robotAttrs.robot_client2!!
            val telitGenericReply: TelitGenericReply? =
                telitHttpClient.findClient(robotClients.value)
            if (telitGenericReply != null && telitGenericReply.cmd != null && telitGenericReply.cmd!!.success) {
                clientName = telitGenericReply.cmd?.params?.name ?: "unknown"
                mutableList.add(ClientInfo("robot_client2", clientName, robotClients.value))
            }
        }

        //client 3
        robotClients = null
        if (robotAttrs.robot_client3 != null) {
            robotClients = robotAttrs.robot_client3!!
            val telitGenericReply: TelitGenericReply? =
                telitHttpClient.findClient(robotClients.value)
            if (telitGenericReply != null && telitGenericReply.cmd != null && telitGenericReply.cmd!!.success) {
                clientName = telitGenericReply.cmd?.params?.name ?: "unknown"
                mutableList.add(ClientInfo("robot_client3", clientName, robotClients.value))
            }
        }

        //client 4
        robotClients = null
        if (robotAttrs.robot_client4 != null) {
            robotClients = robotAttrs.robot_client4!!
            val telitGenericReply: TelitGenericReply? =
                telitHttpClient.findClient(robotClients.value)
            if (telitGenericReply != null && telitGenericReply.cmd != null && telitGenericReply.cmd!!.success) {
                clientName = telitGenericReply.cmd?.params?.name ?: "unknown"
                mutableList.add(ClientInfo("robot_client4", clientName, robotClients.value))
            }
        }

        //client5
        robotClients = null
        if (robotAttrs.robot_client5 != null) {
            robotClients = robotAttrs.robot_client5!!
            val telitGenericReply: TelitGenericReply? =
                this@ConnectController.telitHttpClient.findClient(
                    robotClients.value
                )
            if (telitGenericReply != null && telitGenericReply.cmd != null && telitGenericReply.cmd!!.success) {
                clientName = telitGenericReply.cmd?.params?.name ?: "unknown"
                mutableList.add(ClientInfo("robot_client5", clientName, robotClients.value))
            }
        }

        _authorizedClients.postValue(mutableList)

    }

    override fun canAddMoreClient(): Boolean {
        // While the list is null or not yet posted, the count is 0, so this returns true.
        return clientsCount < IClientController.MAX_CLIENTS_COUNT
    }

    private fun isClientAlreadyRegistered(clientId: String, clients: List<ClientInfo>): Boolean {
        // Matches against each entry's imei field, which loadAuthorizedClientInfo fills with the
        // id stored in the slot.
        return clients.map { c -> c.imei }.contains(clientId)
    }

    override suspend fun addClient(clientId: String): Boolean {
        try {
            val clients = _authorizedClients.value ?: listOf()

            // An id that is already listed counts as success and makes no server call.
            if (isClientAlreadyRegistered(clientId, clients)) return true

            val occupied = clients.map { c -> c.attrName }
            // Keeps the order of IClientController.clientNames, so the earliest unused name is
            // taken.
            val freeNames = IClientController.clientNames.filterNot { occupied.contains(it) }

            // A full list also returns true without a server call.
            if (freeNames.isEmpty()) return true

            val freeName = freeNames[0]

            // The list is not reposted here. It shows the new client only after a later
            // loadAuthorizedClient.
            return this@ConnectController.telitHttpClient.setClient(mImei, clientId, freeName)
        } catch (e: Exception) {
            // Any exception, including an unset mImei, ends as false.
            e.printStackTrace()
            return false
        }
    }
}
