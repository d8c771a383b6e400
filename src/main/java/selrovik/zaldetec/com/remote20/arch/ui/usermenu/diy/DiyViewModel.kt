/*
 * Runs a Bluetooth session with a robot through DIYController2 and acts as its callback listener,
 * so the controller pushes results back here. Besides reading and writing the configuration menu,
 * it keeps a status-polling loop: startPolling or onDateInvalid issues pollStatus, and each
 * onRobotStatus decodes the bytes into robotStatus and issues the next poll while the status code
 * is still POLLING. stopPolling ends the loop by disconnecting. It also reports the security-lock
 * flag. Controller calls run on btExecutor, and results reach the UI through LiveData posts.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel
import com.zaldetec.valdalor.commons.definitions.protocols.diy.protocols.RemoteDIY
import com.zaldetec.valdalor.commons.lifecycle.Event

import it.valsavik.ambrogiolibrary.communication.BtClient

import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.IMenuAm2000
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.MenuManager
import selrovik.zaldetec.com.remote20.arch.viewmodel.ConnectionStatus
import selrovik.zaldetec.com.remote20.arch.viewmodel.DIYController2
import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb

open class DiyViewModel(
        application: Application,
        btExecutor: ExecutorService,
        garageRepository: GarageRepo<MowerFb>
) : BaseMenuViewmodel<DIYController2>(application, btExecutor, garageRepository), RemoteController.Master {

    private val _menu = MutableLiveData<IMenuAm2000<*>>()
    val menu: LiveData<IMenuAm2000<*>>
        get() = _menu

    /**
     * Latest decoded robot status. It is replaced on every onRobotStatus callback.
     */
    private val mRobotStatus = MutableLiveData<RemoteDIY.Status>()
    val robotStatus: LiveData<RemoteDIY.Status>
        get() = mRobotStatus

    private val _securityLockStatus = MutableLiveData<Boolean>()
    val securityLockStatus: LiveData<Boolean>
        get() = _securityLockStatus

    private val _requestBtConnection = MutableLiveData<Event<String>>()
    val requestBtConnection: LiveData<Event<String>>
        get() = _requestBtConnection

    override fun initController() {
        mController = DIYController2()
        // Without this registration, onRobotStatus and onDateInvalid would never reach this view
        // model.
        mController?.setOnRemoteControllerListener(this)
    }

    override fun connectWith(btAddress: String) {
        _requestBtConnection.value = Event(btAddress)
    }

    fun startBtConnection(btAddress: String) {
        disconnectClient()
        if (!validateBtAddress(btAddress)) {
            mConnectionStatus.postValue(ConnectionStatus.INVALID_BT_ADDRESS)
            return
        }
        if (mClient == null)
            mClient = BtClient(getApplication(), btAddress, null)
        //REGISTER THIS AS LISTENER
        mClient!!.addConnectionListener(this)
        mClient!!.connect()
    }

    override fun logged() {
        // Blocks the calling thread for 1000 ms before the base login handling runs.
        SystemClock.sleep(1000)
        super.logged()
    }

    override fun readConfiguration() {
        val mower = liveMower.value
        btExecutor.execute {
            if (!checkReady()) {
                return@execute
            }
            postStatus(Status.READING.code)
            // A null controller counts as a failed read. On success the connection is closed
            // before the menu is built.
            val success = mController?.readConfiguration() ?: false
            if (success) {
                disconnect()
                postStatus(Status.READ_COMPLETED.code)
                // Whatever getMenuImpl returns is posted, even null, after READ_COMPLETED has
                // already been reported.
                _menu.postValue(MenuManager.getMenuImpl(getApplication(), mower!!.programId, mController!!.configVersion, mController!!.config))
            } else {
                postStatus(Status.READ_ERROR.code)
            }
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

    fun hasSecurityLock() = true
    fun checkSecurityLockStatus() {
        btExecutor.execute {
            // The flag is read from the controller on btExecutor and posted to securityLockStatus.
            _securityLockStatus.postValue(mController!!.isLockSecurityEnabled)
        }
    }

    override fun onDateInvalid() {
        // Sends the date from a SetDatetimeModel built with null, then starts polling.
        val model = SetDatetimeModel(null)
        mController!!.setDate(model.date)

        startBackgroundPolling()
    }

    override fun setDatetime(datetime: Long) {
    }

    override fun onCommandSuccess() {}

    override fun onCommandError() {}


    override fun onLoginFailed() {}


    private fun startBackgroundPolling() {
        postStatus(Status.POLLING.code)
        // POLLING is posted first. The first pollStatus is then queued onto btExecutor from the
        // main thread.
        Handler(Looper.getMainLooper()).post {
            btExecutor.execute {
                mController!!.pollStatus()
            }
        }
    }

    override fun onRobotStatus(bytes: ByteArray) {
        // The status code read here, before notifying, decides whether another poll is issued.
        val status = mStatus.value!!.keepValue() as Int
        if (bytes.isNotEmpty()) {
            notifyStatus(bytes)
        } else {
            // An empty payload is replaced by 13 zero bytes, so a status object is still decoded
            // and posted.
            notifyStatus(ByteBuffer.allocate(13).array())
        }
        // Each response queues the next poll only while the code equals POLLING; any other code
        // ends the loop.
        if (status == Status.POLLING.code && mController != null) {
            btExecutor.execute {
                mController!!.pollStatus()
            }
        }
    }

    fun startPolling() {
        setStatus(Status.POLLING.code)
        btExecutor.execute {
            mController!!.pollStatus()
        }
    }

    /**
     * Polling stops only by dropping the connection; this method does not change the status code
     * itself.
     */
    override fun stopPolling() {
        disconnect()
    }

    private fun notifyStatus(data: ByteArray?) {
        // Null data posts nothing. If decoding throws either of the two caught exceptions, the
        // trace is printed and no status is posted; other exceptions propagate.
        if (data == null) return
        try {
            val newStatus = RemoteDIY.Status()
            newStatus.decode(data)
            mRobotStatus.postValue(newStatus)

        } catch (e: InstantiationException) {
            e.printStackTrace()

        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
