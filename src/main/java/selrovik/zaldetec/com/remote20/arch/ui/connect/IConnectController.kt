/*
 * Contract for loading and deleting a robot's authorized clients, with the list exposed as
 * LiveData.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect

import androidx.lifecycle.LiveData

interface IConnectController {
    suspend fun loadAuthorizedClient(imei: String): Boolean
    suspend fun deleteClient(clientId:String): Boolean
    fun getAuthorizedClients(): LiveData<List<ClientInfo>>

}
