/*
 * Drives a Bluetooth session with a robot: it connects, checks the robot's program id against the
 * stored mower, logs in, then reads the configuration into a menu model and writes the edited menu
 * back. connectWith only emits the address, and the connection starts when an observer calls
 * startBtConnection. detect, readConfiguration and writeConfiguration do their work on btExecutor
 * and report progress through postStatus. writeConfiguration needs a menu from a successful
 * readConfiguration, because it serialises menu.value.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy

import android.os.SystemClock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zaldetec.valdalor.commons.lifecycle.Event

import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.programmers.ProgramID

import java.util.concurrent.ExecutorService

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.IMenuAm2000
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.MenuManager
import selrovik.zaldetec.com.remote20.arch.viewmodel.ConnectionStatus
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class Am2000ViewModel(
        application: Application,
        btExecutor: ExecutorService,
        garageRepository: GarageRepo<MowerFb>
) : BaseMenuViewmodel<Am2000Controller>(application, btExecutor, garageRepository) {

    /**
     * Holds the menu from the last successful read; writeConfiguration saves it back to the robot.
     */
    private val _menu = MutableLiveData<IMenuAm2000<*>>()
    val menu: LiveData<IMenuAm2000<*>>
        get() = _menu

    private val _requestBtConnection = MutableLiveData<Event<String>>()
    val requestBtConnection: LiveData<Event<String>>
        get() = _requestBtConnection

    override fun initController() {
        mController = Am2000Controller()
    }

    override fun connectWith(btAddress: String) {
        _requestBtConnection.value = Event(btAddress)
    }

    fun startBtConnection(btAddress: String) {
        // Any previous client is dropped first. An invalid address only posts INVALID_BT_ADDRESS
        // and stops.
        disconnectClient()
        if (!validateBtAddress(btAddress)) {
            mConnectionStatus.postValue(ConnectionStatus.INVALID_BT_ADDRESS)
            return
        }
        // A client is created only when none exists; otherwise the existing instance is reused.
        if (mClient == null)
            mClient = BtClient(getApplication(), btAddress, null)
        //REGISTER THIS AS LISTENER
        mClient!!.addConnectionListener(this)
        mClient!!.connect()
    }

    override fun detect() {
        // The mower is read on the calling thread before the work moves to the executor.
        val project = liveMower.value
        btExecutor.execute {
            postStatus(Status.BUSY.code)
            mController!!.runApplication()
            // There is a fixed 2000 ms pause between starting the application and reading
            // programId.
            SystemClock.sleep(2000)
            // Keeps the low byte only: if programId is the byte -3, toInt gives -3 and the mask
            // gives 253.
            val ver = (mController!!.programId).toInt() and 0xFF
            // Order matters: a utility id means an update is needed, even if it would also differ
            // from the stored id.
            if (ProgramID.contain(ProgramID.UTILITY_IDS, ver)) {
                robotNeedsUpdate()
            } else if (project!!.programId != ver) {
                robotMismatch()
            } else {
                login(project.password!!)
            }
        }
    }

    /**
     * Runs on the caller's thread, which is btExecutor when reached from detect. A failed login is
     * reported before the protocol check.
     */
    override fun login(password: String) {
        if (!mController!!.login(password)) {
            notAuthenticated()
            return
        }
        if (!mController!!.isProtocolSupported) {
            upplicationNeedsUpdate()
            return
        }
        logged()
    }

    override fun readConfiguration() {
        val mower = liveMower.value
        btExecutor.execute {
            if (!checkReady()) {
                return@execute
            }
            var success: Boolean
            postStatus(Status.READING.code)
            try {
                success = mController?.readConfiguration() ?: false
                // The connection is closed as soon as the read returns, whether or not it
                // succeeded.
                disconnect() // ora che ho i dati mi scollego
                val menu = MenuManager.getMenuImpl(getApplication(), mower!!.programId, mController!!.configVersion, mController!!.config)

                // Both the read flag and a non-null menu are required. Any exception, including a
                // null controller or mower, falls through to READ_ERROR.
                if (success && menu != null) {
                    postStatus(Status.READ_COMPLETED.code)
                    _menu.postValue(menu)
                    return@execute
                } else throw Exception("Error while reading robot configuration")
            } catch (e: Exception) {
            }
            postStatus(Status.READ_ERROR.code)
        }
    }

    override fun writeConfiguration() {
        btExecutor.execute {
            if (!checkReady()) {
                return@execute
            }
            postStatus(Status.WRITING.code)
            // With no menu loaded, data is null and WRITE_ERROR is posted. The connection is
            // closed only after a successful write.
            val data = menu.value?.save()
            data?.let {
                val success = mController!!.writeConfiguration(it)
                if (success) {
                    disconnect()
                    postStatus(Status.WRITE_COMPLETED.code)
                    return@execute
                }
            }
            postStatus(Status.WRITE_ERROR.code)
        }
    }
}
