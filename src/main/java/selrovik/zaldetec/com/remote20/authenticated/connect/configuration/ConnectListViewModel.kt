/*
 * Holds the connect screen state. The authorized client list comes straight from the controller,
 * and a separate UI state tracks load and delete requests. Each request posts UiLoading at once,
 * then runs the controller call on the IO context. It posts UiLoaded or UiDeleted on success and
 * UiNetworkError on failure. isEmpty and isLoading are derived from these two streams.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import selrovik.zaldetec.com.remote20.arch.ui.connect.ClientInfo
import selrovik.zaldetec.com.remote20.arch.ui.connect.IConnectController

class ConnectListViewModel(private val connectController: IConnectController,
                           private val contextProvider: ContextProvider = ContextProvider())
    : ViewModel() {

    val clients: LiveData<List<ClientInfo>> =
            connectController.getAuthorizedClients()

    /**
     * A null list counts as empty, so isEmpty reports true until clients arrive.
     */
    val isEmpty: LiveData<Boolean> = clients.map {
        (it == null || it.isEmpty())
    }

    private val mUiState = MutableLiveData<UiConnectState>()

    val uiState: LiveData<UiConnectState> = mUiState

    val isLoading: LiveData<Boolean> = uiState.map { it == UiConnectState.UiLoading }


    init {
        // Starts the state as null, which is not UiLoading, so isLoading maps it to false.
        mUiState.postValue(null)
    }

    fun loadThingClient(imei: String) {
        mUiState.postValue(UiConnectState.UiLoading)
        viewModelScope.launch(contextProvider.IO) {
            if (connectController.loadAuthorizedClient(imei)) {
                mUiState.postValue(UiConnectState.UiLoaded)
            } else {
                mUiState.postValue(UiConnectState.UiNetworkError)
            }
        }
    }

    fun deleteClient(attrName: String) {
        mUiState.postValue(UiConnectState.UiLoading)
        viewModelScope.launch(contextProvider.IO) {
            if (connectController.deleteClient(attrName)) {
                mUiState.postValue(UiConnectState.UiDeleted)
            } else {
                mUiState.postValue(UiConnectState.UiNetworkError)
            }
        }

    }
}
