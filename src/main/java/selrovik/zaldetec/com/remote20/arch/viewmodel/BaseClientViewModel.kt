/*
 * Keeps one BtClient connected on behalf of a screen and reports its state as ConnectionStatus
 * values through connectionStatus. connectWith first tears down any current connection, then
 * stores and validates the address. With a valid address it registers this ViewModel as the
 * listener and connects after a 500 ms delay inside viewModelScope. Listener callbacks map
 * straight to posted statuses, and postValue lets them arrive from any thread. onCleared
 * disconnects and forgets the address.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel

import android.app.Application
import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.ConnectionListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus

/**
 * Handles the [BtClient] object state to keep him connected (at least, as long as he should)
 */
open class BaseClientViewModel(application: Application, val btClient: BtClient) : AndroidViewModel(application), ConnectionListener {

    protected open var btAddress: String? = null

    protected val _connectionStatus: MutableLiveData<ConnectionStatus> = MutableLiveData()
    val connectionStatus: LiveData<ConnectionStatus> = _connectionStatus

    override fun onCleared() {
        disconnectClient()
        btAddress = null
        super.onCleared()
    }

    /**
     * The listener is removed before disconnecting, so callbacks raised by the disconnect do not
     * reach this ViewModel. Disconnected is posted only when the client was connected or
     * connecting.
     */
    protected fun disconnect() {
        btClient.removeConnectionListener(this)
        if (btClient.isConnectedOrConnecting) {
            btClient.disconnect()
            _connectionStatus.postValue(ConnectionStatus.Disconnected)
        }
    }

    open fun disconnectClient() {
        disconnect()
    }

    private fun validateBtAddress(): Boolean {
        // A null or empty address fails. Otherwise the platform check applies: "00:11:22:AA:BB:CC"
        // passes, while lowercase hex or a missing colon fails.
        return !btAddress.isNullOrEmpty() && BluetoothAdapter.checkBluetoothAddress(btAddress)
    }

    /**
     * Try to connectWith the [BtClient] object associated in this ViewModel with specified [address]
     */
    fun connectWith(address: String?) {
        disconnectClient()

        // Whatever the earlier value, btAddress ends up equal to address, including null.
        if(btAddress == null || btAddress != address)
            btAddress = address

        // On failure nothing is registered or connected, and the previous connection has already
        // been dropped.
        if(!validateBtAddress()) {
            _connectionStatus.postValue(ConnectionStatus.InvalidBtAddress(btAddress ?: "---")) // "---" stands in for a missing address
            return
        }

        btClient.setBtAddress(btAddress!!)
        btClient.addConnectionListener(this)

        // The launch is cancelled when the ViewModel is cleared, so a connect still waiting out
        // the delay never runs.
        viewModelScope.launch {
            _connectionStatus.postValue(ConnectionStatus.ConnectingWith(address!!))
            delay(500) // DO NOT REMOVE
            btClient.connect()
        }
    }

    fun retryConnection() {
        // Reconnects to the last stored address and does nothing when none is stored.
        btAddress?.let { connectWith(it) }
    }

    override fun onDeviceConnected(name: String, address: String) {
        _connectionStatus.postValue(ConnectionStatus.Connected(name, address))
    }

    override fun onDeviceDisconnected() {
        // A drop reported by the client after connecting surfaces as ConnectionError, not
        // Disconnected, which only disconnect posts.
        _connectionStatus.postValue(ConnectionStatus.ConnectionError())
    }

    override fun onDeviceConnectionFailed() {
        _connectionStatus.postValue(ConnectionStatus.ConnectionFailed(btAddress!!))
    }

    override fun onDeviceConnecting() {
        // no-op
    }
}
