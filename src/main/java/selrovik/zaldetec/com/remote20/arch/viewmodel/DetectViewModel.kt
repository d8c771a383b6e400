/*
 * Drives the last stage of registering a robot found over Bluetooth. detect() builds the board
 * list and runs the robot's fast-detect runnable on btExecutor, and onDetectCompleted then stores
 * the robot's software revision. update() copies the program id, address, revision and, for a
 * BackendMower, the factory serial into the _mower record. save() adds a name and calls
 * complete(), which posts the final status from btExecutor. Each status change passes through
 * setStatus, which recomputes isDetectInProgress, and a delayed one-shot event lets the UI abort
 * registration.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaldetec.valdalor.commons.lifecycle.Event
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import selrovik.zaldetec.com.remote20.Application
import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import java.util.concurrent.ExecutorService

class DetectViewModel  (
    application: Application,
    btClient: BtClient,
    profileRepository: ProfileRepository,
    garageRepository: GarageRepo<MowerFb>,
    btExecutor: ExecutorService,
    firmwareManager: FirmwareManager
) :
    BaseRobotViewModel (application,
    btClient,
    profileRepository,
    garageRepository,
    btExecutor,
    firmwareManager
) {

    val mower:MowerFb
        get() = _mower
    /**
     * Set only by setStatus: true for the statuses listed there, false for any other, such as the
     * COMPLETED status posted by complete().
     */
    var isDetectInProgress = false
        private set

    /**
     * Set by onDetectCompleted (0 when there is no robot or it reports no revision) or by
     * setRevision; update() copies it into _mower.revision.
     */
    private var sw_revision: Int = 0

    // Abort registration
    private val _abortRobotRegistration = MutableLiveData<Event<Unit>>()
    val abortRobotRegistration : LiveData<Event<Unit>> = _abortRobotRegistration
    /**
     * Waits 500 ms on viewModelScope before posting the one-shot Event, so nothing is posted if
     * the ViewModel is cleared during the wait.
     */
    fun abortRegistation(){
        viewModelScope.launch {
            delay(500)
            _abortRobotRegistration.value =  Event(Unit)
        }
    }

    override fun updateGarageData() {
    }

    /**
     * The password is set to null unless mSavePassword is true. boardserial is written only when
     * mRobot is a BackendMower, so other robots keep their previous value.
     */
    fun update() {
        _mower.programId = mProgramId
        _mower.btAddress = btAddress
        _mower.revision = sw_revision

        if(!mSavePassword){
            _mower.password = null
        }

        mRobot?.let {
            if( it is BackendMower ) {
                _mower.boardserial = it.factorySerial
            }
        }
    }

    fun save(robotName: String?) {
        update()

        val name =
            if (robotName.isNullOrEmpty()) {
                profileRepository.getModelInfo(mProgramId).name
            } else {
                robotName
            }

        _mower.name = name ?: "------"
        complete()
    }

    /**
     * Runs on btExecutor, so the one-second sleep holds that executor thread and not the caller.
     * DETECT_ERROR is posted only if posting COMPLETED throws.
     */
    fun complete(){
        // Complete detection
        btExecutor.execute {
            SystemClock.sleep(1000)
            try {
                postStatus(MowerConnectionStatus.COMPLETED)
            } catch (ex: Exception) {
                postStatus(MowerConnectionStatus.DETECT_ERROR)
            }
        }
    }

    /**
     * Unlike save(robotName), this leaves whatever _mower.name already held.
     */
    override fun save() {
        update()
        complete()
    }

    override fun onDeviceConnected(name: String, address: String) {
        super.onDeviceConnected(name, address)
    }


    /**
     * Does nothing when mRobot is null. initBoardList() runs before the fast-detect runnable is
     * queued on btExecutor.
     */
    override fun detect() {
        if (mRobot != null) {
            initBoardList()
            btExecutor.execute(mRobot!!.fastDetectRunnable())
        }
    }

    override fun setStatus(status: MowerConnectionStatus) {
        super.setStatus(status)

        isDetectInProgress = status in listOf(
            MowerConnectionStatus.IDLE,
            MowerConnectionStatus.STARTED,
            MowerConnectionStatus.ROBOT_NEED_UPDATE,
            MowerConnectionStatus.UPDATING,
            MowerConnectionStatus.INVALID_SERIAL,
            MowerConnectionStatus.ROBOT_REGISTRATION,
            MowerConnectionStatus.SERIAL_UPDATED,
            MowerConnectionStatus.SERIAL_UPDATED_ERROR,
            MowerConnectionStatus.DETECT_ERROR,
            MowerConnectionStatus.BATTERY_LOW,
            MowerConnectionStatus.UPDATE_ERROR,
            MowerConnectionStatus.NOT_SUPPORTED,
            MowerConnectionStatus.ROBOT_MISMATCH,
            MowerConnectionStatus.ROBOT_NEED_AUTHENTICATION,
            MowerConnectionStatus.LOGIN,
            MowerConnectionStatus.NO_REPLY
        )
    }

    override fun onDetectCompleted(detectData: List<BaseBoard>?) {
        super.onDetectCompleted(detectData)
        // Read after the base class has handled the detection result, with 0 when there is no
        // robot.
        sw_revision = mRobot?.getRevision() ?: 0
    }

    fun setRevision(revision: Int) {
        sw_revision = revision
    }

    /**
     * A robot whose update completed with errors follows the same path as a successful update.
     */
    override fun onUpdateCompletedWithErrors(robot: BaseRobot<*, *>) {
        onUpdateCompleted(robot)
    }

    /**
     * The Bluetooth client is disconnected before the base class clears its own state.
     */
    override fun onCleared() {
        disconnectClient()
        super.onCleared()
    }

}
