/*
 * Abstract view model that connects to a robot over Bluetooth through a controller of type T,
 * checks which program the robot runs, and logs in. When a connection is reported, the controller
 * gets the client's channel and detect runs on btExecutor. Detect starts the application, reads
 * the program id and compares it with the mower loaded from the garage repository for the id given
 * to setRobotId, then checks protocol support and logs in with the mower's stored password.
 * Outcomes reach the UI as an Event holding a Status code on status. Subclasses create the
 * controller in initController and implement reading and writing the configuration.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.zaldetec.valdalor.commons.lifecycle.Event
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import java.util.concurrent.ExecutorService
import selrovik.zaldetec.com.remote20.arch.viewmodel.BaseServiceClientViewModel
import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import timber.log.Timber

abstract class BaseMenuViewmodel<T : RemoteController.Slave<*>>(
    application: Application,
    btExecutor: ExecutorService,
    protected val garageRepository: GarageRepo<MowerFb>
) : BaseServiceClientViewModel(application, btExecutor) {

    /**
     * Assigned by subclasses in initController; the code below dereferences it with !!, so it must
     * be set before any connection or login.
     */
    @JvmField
    protected var mController: T? = null

    protected val mStatus = MutableLiveData<Event<Int>>()
    val status: LiveData<Event<Int>> get() = mStatus

    protected val robotId = MutableLiveData<String?>()
    /**
     * Each new robot id loads its mower in a coroutine; a null or empty id emits null. As a
     * liveData builder it only loads while observed, so its value stays null with no observer.
     */
    val liveMower = robotId.switchMap {
        liveData {
            val mower = if (it.isNullOrEmpty()) null else garageRepository.getRobotById(it)
            emit(mower)
        }
    }

    private val _saveRobotSettingsRequest = MutableLiveData<Event<Boolean>>()
    val saveRobotSettingsRequest: LiveData<Event<Boolean>> get() = _saveRobotSettingsRequest

    var isWriting: Boolean = false



    /**
     * Runs before subclass constructor bodies and property initializers, so an initController
     * override sees subclass fields still uninitialized.
     */
    init {
        mStatus.value = Event(Status.IDLE.code)
        initController()

        isWriting = false
    }

    protected abstract fun initController()

    override fun onDeviceConnected(name: String, address: String) {
        super.onDeviceConnected(name, address)

        // If no client exists after connecting, NO_REPLY is posted and detection is skipped.
        if (mClient != null) {
            mController!!.setClient(mClient!!.communicationChannel)
            detect()
        } else {
            postStatus(Status.NO_REPLY.code)
        }
    }

    protected open fun detect() {
        // The mower is read here, on the calling thread, before the work moves to btExecutor.
        val robot = liveMower.value
        this.btExecutor.execute {
            this.postStatus(Status.BUSY.code)

            this.mController!!.runApplication()

            SystemClock.sleep(2000)

            var id = -1
            try {
                // Masking to the low byte turns an id of -2 into 254 before the checks below.
                id = this.mController!!.programId and 0xff
            } catch (ex: IllegalAccessException) {
                ex.printStackTrace()
                noReply()
                return@execute
            } catch (ex: InstantiationException) {
                ex.printStackTrace()
                noReply()
                return@execute
            }

            // Order of checks: utility program, wrong robot, unsupported protocol, missing
            // password. The first three disconnect. A missing password keeps the link open, so the
            // public login can retry.
            if (ProgramID.contain(ProgramID.UTILITY_IDS, id)) {
                robotNeedsUpdate()
                return@execute
            }

            if (robot == null || robot.programId != id) {
                robotMismatch()
                return@execute
            }

            if (!this.mController!!.isProtocolSupported) {
                upplicationNeedsUpdate()
                return@execute
            }

            val password = robot.password
            if (password.isNullOrEmpty()) {
                notAuthenticated()
                return@execute
            }

            login(password)
        }
    }

    protected fun robotNeedsUpdate() {
        disconnect()
        postStatus(Status.ROBOT_NEED_UPDATE.code)
    }

    protected fun robotMismatch() {
        disconnect()
        postStatus(Status.ROBOT_MISMATCH.code)
    }

    protected fun upplicationNeedsUpdate() {
        disconnect()
        postStatus(Status.NOT_SUPPORTED.code)
    }

    protected fun notAuthenticated() {
        postStatus(Status.ROBOT_NEED_AUTHENTICATION.code)
    }

    private fun noReply() {
        postStatus(Status.NO_REPLY.code)
    }

    private fun robotNotReady() {
        postStatus(Status.NOT_READY.code)
    }

    protected open fun logged() {
        postStatus(Status.READY.code)
    }

    /**
     * Polls isReady up to 11 times, sleeping 300 ms after each failed check except the last, about
     * 3 s in all, then posts NOT_READY. Blocks the thread, so call it from btExecutor.
     */
    protected fun checkReady(): Boolean {
        for (i in 0..10) {
            if (this.mController!!.isReady) {
                break
            }

            if (i == 10) {
                this.robotNotReady()
                return false
            }

            SystemClock.sleep(300)
        }

        if (!mController!!.isSupportedConfig) {
            this.upplicationNeedsUpdate()
            return false
        }

        return true
    }

    /**
     * Runs on btExecutor. Failure posts ROBOT_NEED_AUTHENTICATION. Success goes through logged,
     * which subclasses may override.
     */
    protected open fun login(password: String) {
        if (!mController!!.login(password)) {
            Timber.d(BaseMenuViewmodel::class.java.canonicalName, "Note auth ->  $password")
            notAuthenticated()
        } else logged()
    }

    abstract fun readConfiguration()
    abstract fun writeConfiguration()

    /**
     * Logins in the robot
     *
     * @param password passw of the robot to use for the requested auth
     * @param save if true the password is stored on the current robot
     * @param ignorePassword pass an empty password
     */
    fun login(password: String?, save: Boolean, ignorePassword: Boolean = false) {
        setStatus(Status.BUSY.code)

        if (save) {
            // With save, the password is set on the mower held by liveMower. If none is loaded,
            // nothing is stored.
            liveMower.value?.password = password
        }

        // ignorePassword wins over any given password and sends an empty one. Otherwise a null or
        // empty password posts ROBOT_NEED_AUTHENTICATION without contacting the robot.
        if (ignorePassword) {
            this.btExecutor.execute{this.login("")}
        } else {
            if (!password.isNullOrEmpty()) {
                this.btExecutor.execute{this.login(password)}
            } else {
                notAuthenticated()
            }
        }
    }

    fun validateBtAddress(address: String?): Boolean {
        return address != null && BluetoothAdapter.checkBluetoothAddress(address)
    }

    fun getConfigVersion(): Int {
        return mController!!.configVersion
    }

    fun getProgramId(): Int {
        return liveMower.value?.programId ?: 0
    }

    fun enableWrite() {
        isWriting = true
        // Emits a single save request for observers, in addition to setting isWriting.
        _saveRobotSettingsRequest.value = Event(true)
    }

    fun enableResetToDefault() {
        isRestoringToDefault = true
    }

    fun setRobotId(robotId: String) {
        this.robotId.value = robotId
    }

    /**
     * Uses setValue, so it must be called on the main thread. Work on btExecutor uses postStatus
     * instead.
     */
    protected fun setStatus(status: Int) {
        mStatus.value = Event(status)
    }

    protected fun postStatus(status: Int) {
        mStatus.postValue(Event(status))
    }

    /**
     * The code of each entry is the int carried in status events.
     */
    enum class Status(val code: Int) {
        IDLE(0),
        READING(1),
        READ_COMPLETED(2),
        READ_ERROR(3),
        WRITING(4),
        WRITE_COMPLETED(5),
        WRITE_ERROR(6),
        NOT_SUPPORTED(7),
        ROBOT_NEED_UPDATE(8),
        ROBOT_NEED_AUTHENTICATION(9),
        ROBOT_NOT_SUPPORTED(10),
        ROBOT_MISMATCH(11),
        READY(12),
        NOT_READY(13),
        POLLING(14),
        BUSY(15),
        NO_REPLY(16),
        LOGIN_REQUIRED_FOR_POWER_OFF(17),
        SHUTDOWN(18),
        SCHEDULE_ERROR(19)
    }

    private var isRestoringToDefault = false
}
