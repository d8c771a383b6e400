/*
 * Wraps a BluetoothSPP serial channel behind IRobotClient and passes its connection events on to
 * one outside listener. The channel is built only once every runtime permission is granted, either
 * at construction or when the host calls permissionGranted, and connect rebuilds it if it is
 * missing. BtClient registers itself as the channel's ConnectionListener, so each event first
 * updates status and then goes to the outside listener. The exception is a disconnect with auto
 * reconnection on, which starts a new connection instead of being reported.
 */
package it.valsavik.ambrogiolibrary.communication

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import it.valsavik.ambrogiolibrary.communication.bluetooth.BluetoothSPP

class BtClient(
    val mContext: Context,
    private var mBtAddress: String,
    listener: ConnectionListener?
) : IRobotClient, ConnectionListener {
    internal var mAutoReconnection = false
    /**
     * Holds only one listener; addConnectionListener replaces any previous one.
     */
    internal var mConnectionListener: ConnectionListener?
    private var status: ConnectionStatus =
        ConnectionStatus.DISCONNECTED //: DISCONNECTED | CONNECTING | CONNECTED

    var communicationChannel: Client? = null

    init {
        mConnectionListener = listener

        // Inizializzo la connessione
        if (allPermissionGranted) initializeConnection()
    }


    val uuid: ByteArray?
        get() = if (communicationChannel != null) communicationChannel!!.uuid else null

    val isConnectedOrConnecting: Boolean
        get() = status != ConnectionStatus.DISCONNECTED

    /**
     * An empty address counts as not set.
     */
    val btAddress: String?
        get() = if (mBtAddress.length > 0) mBtAddress else null


    // Controllo se i permessi sono stati tutti attribuiti
    private val allPermissionGranted: Boolean
        get() {
            for (permission in APP_PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(
                        mContext,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) return false
            }
            return true
        }

    /*
    Metodo che viene chiamato dopo che i permessi sono stati assegnati.
    */
    fun permissionGranted(){
        if (allPermissionGranted)
            initializeConnection()
    }

    /**
     * Disconnects and reuses an existing channel, otherwise creates a new one. It then sets up the
     * service and turns Bluetooth on if the adapter is present but off. An existing channel is
     * cast to BluetoothSPP.
     */
    override fun initializeConnection() {
        val spp: BluetoothSPP
        if(communicationChannel == null)
            spp = BluetoothSPP(mContext)
        else{
            communicationChannel!!.disconnect()
            spp = communicationChannel as BluetoothSPP
        }

        spp.apply {
            setupService()
            setDeviceTarget(false)
            setService((-128).toByte())
            if (isBluetoothAvailable && !isBluetoothEnabled) enable()

        }
        communicationChannel = spp
        communicationChannel!!.addConnectionListener(this)
    }

    fun setBtAddress(btAddress : String){
        mBtAddress = btAddress
    }

    // Metodi usati per gestire la connessione
    override fun connect() {
        if (allPermissionGranted) {
            if (communicationChannel != null) {
                communicationChannel!!.connect(mBtAddress)
                // Status becomes CONNECTING here, right after the request, before the channel
                // sends any callback.
                onDeviceConnecting()
            } else {
                // Sono venuti a mancare il BluetoothService PROVARE A RIINIZIALIZZARLO
                if(mBtAddress.length > 0){
                    initializeConnection()
                    connect()
                }
            }
        }
    }

    override fun disconnect() {
        if (communicationChannel != null) communicationChannel!!.disconnect()
    }

    fun addConnectionListener(listener: ConnectionListener?) {
        this.mConnectionListener = listener
    }
    fun removeConnectionListener(listener: ConnectionListener){
        // Clears the listener only if it is the same instance that is registered.
        if (this.mConnectionListener === listener) this.mConnectionListener = null
    }

    override fun autoReconnection(enabled: Boolean) {
        mAutoReconnection = enabled
    }

    /**
     * After destroy, a later connect rebuilds the channel as long as an address is set.
     */
    fun destroy() {
        if (communicationChannel != null) {
            communicationChannel!!.removeAllListener()
            communicationChannel!!.disconnect()
            communicationChannel = null
        }
    }

    //// Definisco i metodi di ConnectionListener
    override fun onDeviceConnected(name: String, address: String) {
        status = ConnectionStatus.CONNECTED
        if (mConnectionListener != null) mConnectionListener!!.onDeviceConnected(name, address)
    }

    override fun onDeviceConnecting() {
        status = ConnectionStatus.CONNECTING
        if (mConnectionListener != null) mConnectionListener!!.onDeviceConnecting()
    }

    // Richiamo in automatico la funzione onDeviceDisconnected. Quindi, provo a chiamare il metodo connect.
    override fun onDeviceDisconnected() {
        status = ConnectionStatus.DISCONNECTED
        // Rebuilds the channel before reconnecting, and the outside listener is not told about
        // this disconnect.
        if (mAutoReconnection){
            initializeConnection()
            connect()
        } else if (mConnectionListener != null) mConnectionListener!!.onDeviceDisconnected()
    }

    override fun onDeviceConnectionFailed() {
        status = ConnectionStatus.DISCONNECTED
        if (mConnectionListener != null)  mConnectionListener!!.onDeviceConnectionFailed()
    }

    enum class ConnectionStatus {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    companion object {
        @JvmStatic
        private val APP_PERMISSIONS: Array<String>

        private val isAndroidS: Boolean
            private get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) true else false

        init {
            // On Android 12 (S) and later the Bluetooth scan and connect permissions are required;
            // earlier versions need the location permissions instead, along with BLUETOOTH.
            APP_PERMISSIONS = if (isAndroidS) arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            ) else arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH
            )
        }
    }
}
