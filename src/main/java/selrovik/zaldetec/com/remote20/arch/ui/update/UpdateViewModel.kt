/*
 * Runs a Bluetooth firmware update for a mower stored in the garage, then writes the robot's new
 * details back to the garage record. update() connects to the record's address. onDeviceConnected
 * then runs inquiryRobot on btExecutor, which reads version info, builds a BaseRobot and starts
 * board detection. onDetectCompleted checks the detected data against the record, then either
 * starts the update or, once updateDone is set, saves. The update callbacks set updateDone and
 * repeat the inquiry, so a second detection pass ends in save(). Progress reaches the UI as
 * DetectStatus codes in status, posted with postValue from executor threads.
 */
package selrovik.zaldetec.com.remote20.arch.ui.update

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.RobotFactoryHelper
import it.valsavik.ambrogiolibrary.robots.RobotUtils
import it.valsavik.ambrogiolibrary.robots.modelli.Am2000BaseModel
import it.valsavik.ambrogiolibrary.robots.modelli.Am50Model
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000
import it.valsavik.ambrogiolibrary.robots.modelli.RobotAM50FM4
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Board
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener

import java.util.Locale
import java.util.concurrent.ExecutorService

import kotlinx.coroutines.launch

import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository
import selrovik.zaldetec.com.remote20.arch.viewmodel.BaseClientViewModel
import selrovik.zaldetec.com.remote20.arch.viewmodel.IConnection
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class UpdateViewModel(
    application: Application,
    btClient: BtClient,
    private val btExecutor: ExecutorService,
    private val profileRepository: ProfileRepository,
    private val garageRepository: GarageRepo<MowerFb>,
    private val firmwareManager: FirmwareManager
) : BaseClientViewModel(application, btClient), IConnection.IRobotConnection, OnDetectListener,
    OnUpdateListener {

    companion object {
        const val TAG: String = "UPDATE"
        /**
         * Passed to RobotUtils.getVersionInfo as the attempt count for the version query.
         */
        private const val MAX_TRY = 5
    }

    /**
     * Garage record captured from mowerLive in onDetectCompleted; save() and complete() write to
     * it.
     */
    protected var _mower: MowerFb? = null

    private val mStatus = MutableLiveData<Int>()
    private val mBoardList = MutableLiveData<List<BaseBoard>>()
    private val robotId = MutableLiveData<String>()

    var mRobot: BaseRobot<*, *>? = null
    var isWithErrors: Boolean = false
        private set

    var mProgramId: Int = 0
    private var mConfigVersion = 0

    /**
     * Set by every update callback, so the next onDetectCompleted saves instead of starting
     * another update.
     */
    private var updateDone = false

    private var mFirmwares: Firmware_DAO? = null
    private var mBoardType: String? = null

    /**
     * Revision reported before the update, compared against 41208 to decide whether a Robot4000
     * needs the motor fix.
     */
    private var mOldRevision = 0
    private var mFixMotorNeeded = false

    private var mDetectedBoards: List<BaseBoard>? = null

    init {
        initialize()
    }


    /**
     * Reloads the garage record whenever robotId changes and emits null for a null or empty id.
     * Other methods read its value directly, so the value is only filled while something observes
     * it.
     */
    val mowerLive: LiveData<MowerFb?> = robotId.switchMap { id ->
        liveData<MowerFb?> {
            var mower: MowerFb? = null

            if (!id.isNullOrEmpty()) {
                mower = garageRepository.getRobotById(id)
            }

            emit(mower)
        }
    }

    /**
     * Needs both _mower and mRobot to be non-null, or the !! operators throw. It copies the
     * program id, Bluetooth address and revision, plus the factory serial for a Robot4000, then
     * persists the record.
     */
    fun save() {
        _mower!!.programId = mProgramId
        _mower!!.btAddress = btAddress
        _mower!!.revision = mRobot!!.getRevision()

        if (mRobot is Robot4000) {
            (mRobot as Robot4000).let {
                _mower!!.boardserial = it.factorySerial
            }
        }

        complete()
    }

    private fun complete() {
        // COMPLETED is posted only after the garage write in the same coroutine has returned.
        viewModelScope.launch {
            _mower?.let { garageRepository.updateMower(it) }
            postStatus(DetectStatus.COMPLETED)
        }
    }


    /**
     * Returns to IDLE with no boards, robot, address or firmware, and clears the motor-fix flag.
     */
    fun initialize() {
        initStatus()
        initBoardList()

        mRobot = null
        btAddress = null
        mFirmwares = null
        mOldRevision = 0
        mFixMotorNeeded = false
    }

    private fun initStatus() {
        mStatus.value = DetectStatus.IDLE.code
    }

    private fun initBoardList() {
        mDetectedBoards = null
        // postValue lets this run from the executor thread as well as the main thread.
        mBoardList.postValue(null)
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun setRobotId(robotId: String) {
        this.robotId.value = robotId
    }


    fun setStatus(status: DetectStatus) {
        mStatus.value = status.code
    }

    private fun postStatus(status: DetectStatus) {
        mStatus.postValue(status.code)
    }

    val status: LiveData<Int>
        get() = mStatus

    val boards: LiveData<List<BaseBoard>>
        get() = mBoardList

    override fun getProgramId(): Int {
        return mProgramId
    }

    override fun getBoardType(): String {
        return if (mRobot != null && mRobot!!.motherboardType != null) {
            mRobot!!.motherboardType!!
        } else ""
    }

    val isUpdating: Boolean
        get() {
            // True only while the stored code equals UPDATING's code, 3.
            return mStatus.value != null && mStatus.value == DetectStatus.UPDATING.code
        }

    /**
     * Runs on btExecutor. A lost connection only posts ConnectionError and the inquiry continues.
     * A missing channel posts NO_REPLY. Any exception disconnects and posts DETECT_ERROR.
     */
    private fun inquiryRobot() {
        try {
            postStatus(DetectStatus.STARTED)

            if (!btClient.isConnectedOrConnecting) {
                _connectionStatus.postValue(ConnectionStatus.ConnectionError())
            }

            val commChannel = btClient.communicationChannel ?: run {
                postStatus(DetectStatus.NO_REPLY)
                return
            }

            val versionInfo = RobotUtils.getVersionInfo(commChannel, MAX_TRY)
            // If the channel is null here, mRobot keeps whatever robot an earlier inquiry built.
            buildRobotFromProgramId(versionInfo.programId)

            mOldRevision = versionInfo.revision

            val robotInstanceOK = checkRobotInstance(versionInfo.programId)

            if (robotInstanceOK) {
                detect()
            }
        } catch (global: Exception) {
            global.printStackTrace()
            disconnectClient()
            postStatus(DetectStatus.DETECT_ERROR)
        }
    }

    override fun onDeviceConnected(name: String, address: String) {
        super.onDeviceConnected(name, address)

        initBoardList()

        // Inquiry and detection do blocking Bluetooth I/O, so they run on btExecutor and not on
        // the caller's thread.
        btExecutor.execute { this.inquiryRobot() }
    }

    protected fun detect() {
        if (mRobot != null) {
            initBoardList()
            // Detection reports to this object, which was passed as the listener in
            // RobotFactoryHelper.create.
            btExecutor.execute(mRobot!!.detectRunnable())
        }
    }

    protected fun buildRobotFromProgramId(programId: Int) {
        btClient.communicationChannel?.let {
            mRobot = RobotFactoryHelper.create(programId, it, this, firmwareManager, null)
        }
    }

    /**
     * Utility program ids pass without a profile lookup. Any other id must be known to
     * profileRepository. On failure it posts UNKNOWN_ROBOT and returns false, so detect() is
     * skipped.
     */
    private fun checkRobotInstance(programId: Int): Boolean {
        if (mRobot != null) {
            if (ProgramID.contain(ProgramID.UTILITY_IDS, programId)) {
                return true
            }
        }

        return if (mRobot != null && profileRepository.findRobotByProgramId(programId)) {
            true
        } else {
            postStatus(DetectStatus.UNKNOWN_ROBOT)
            false
        }
    }

    override fun onDetectCompleted(detectData: List<BaseBoard>?) {

        mProgramId = mRobot!!.getProgramId()
        // A robot without a config map gives config version 0.
        mConfigVersion = if (mRobot!!.getConfigMap() != null) mRobot!!.getConfigMap()!!.getConfigVersion() else 0

        _mower = mowerLive.value

        MowerBindingModel(_mower).also {

            // For example, an old revision of 41000 and an updateRev of 41208 on a Robot4000 sets
            // the fix. An old revision of 41208 does not.
            if (mOldRevision < 41208 && it.updateRev >= 41208
                && mRobot is Robot4000
            ) {
                mFixMotorNeeded = true
            }


        }


        //Controllo se i dati nel database sono uguali a quelli ricevuti dalla btboard
        if (_mower != null && !compareDetectedDataWithGarageData()) {
            // compareDetectedDataWithGarageData has already posted UPDATE_ERROR for a mismatch, so
            // this just stops.
            return
        }

        //DA CAPIRE SE LA SCELTA DELLA MODALITà LA FACCIO QUI
        _mower?.let { mower ->
            mProgramId = mower.programId

            // If the robot has no garage record, neither branch runs and the status stays as it
            // was.
            if (updateDone) {
                save()

            } else {
                _update()
            }
        }
    }

    /**
     * Detection may call this from a worker thread. Each call builds a new list, so a list that
     * was already posted is never changed afterwards.
     */
    @Synchronized
    override fun onDetectBoardStart(board: BaseBoard?) {
        Log.d(TAG, "onDetectBoardStart $board")
        board!!.updateWithContext(getApplication())

        val current = mutableListOf<BaseBoard>().apply {
            mDetectedBoards?.let { addAll(it) }
            add(board)
        }

        mDetectedBoards = current
        mBoardList.postValue(current)
    }

    override fun onDetectUnsupportedBoard() {
        postStatus(DetectStatus.UNSUPPORTED_CONFIG)
    }

    override fun onDetectError(errorCode: OnDetectListener.BoardError?) {
        postStatus(DetectStatus.DETECT_ERROR)
    }


    /**
     * The repeated inquiry re-detects the updated robot, and because updateDone is now true, that
     * pass ends in save().
     */
    override fun onUpdateCompleted(robot: BaseRobot<*, *>) {
        updateDone = true
        isWithErrors = false

        btExecutor.execute { this.inquiryRobot() }
    }

    override fun onUpdateCompletedWithErrors(robot: BaseRobot<*, *>) {
        updateDone = true
        isWithErrors = true

        btExecutor.execute { this.inquiryRobot() }
    }

    /**
     * Unlike the completion callbacks, a failure does not repeat the inquiry. It stops with
     * UPDATE_ERROR and an empty board list.
     */
    override fun onUpdateFailed() {
        updateDone = true
        postStatus(DetectStatus.UPDATE_ERROR)
        initBoardList()
    }

    override fun onUpdateConfigNotSupported() {
        postStatus(DetectStatus.UNSUPPORTED_CONFIG)
    }

    private fun hasBuiltInSerial(): Boolean {
        return mRobot != null && ProgramID.contain(ProgramID.ROBOT4000_IDS, mRobot!!.getProgramId())
    }

    fun getSerial(): String? {
        if (hasBuiltInSerial()) {
            return (mRobot as Robot4000?)!!.factorySerial
        }
        return null
    }

    /**
     * Compares case-insensitively, so "AB12" and "ab12" match. Two nulls count as equal, while
     * exactly one null does not.
     */
    protected fun compareBoardSerial(serial1: String?, serial2: String?): Boolean {
        if (serial1 != null && serial2 != null) {
            return serial1.lowercase(Locale.ROOT)
                .contentEquals(serial2.lowercase(Locale.ROOT))
        } else if (serial1 == null && serial2 == null) {
            // no serial found or not installed
            return true
        }
        return false
    }

    /**
     * Utility program ids always pass. Otherwise the record's sixth component must equal
     * mProgramId and its third must equal btAddress, and each mismatch posts UPDATE_ERROR. If
     * mowerLive has no value, it returns false without posting a status.
     */
    protected fun compareDetectedDataWithGarageData(): Boolean {
        if (ProgramID.contain(ProgramID.UTILITY_IDS, mProgramId)) return true

        mowerLive.value?.let { mower ->
            val serial = mower.component3()
            val programId = mower.component6()

            if (mProgramId != programId) {
                postStatus(DetectStatus.UPDATE_ERROR)
                return false
            }

            if (!serial.equals(btAddress)) {
                postStatus(DetectStatus.UPDATE_ERROR)
                return false
            }
            return true
        }
        return false
    }


    /**
     * Entry point for a user-started update. It uses setValue, so it must be called on the main
     * thread. If the robot is not in the garage, the address passed to connectWith is null.
     */
    fun update() {
        val mower: MowerFb? = mowerLive.value

        mDetectedBoards = null
        mBoardList.value = null

        btClient.permissionGranted()
        connectWith(mower?.btAddress)
    }

    /**
     * Needs a garage record and a non-null motherboard type, or the !! operators throw. With no
     * default firmware for the program id and board type pair, it posts UNKNOWN_ROBOT.
     */
    private fun _update() {
        val mower: MowerFb? = mowerLive.value

        mBoardType = mRobot!!.motherboardType
        mFirmwares = profileRepository.getDefaultFirmware(mower!!.programId, mBoardType!!)

        mDetectedBoards = null
        mBoardList.postValue(null)

        if (mFirmwares == null) {
            postStatus(DetectStatus.UNKNOWN_ROBOT)
            return
        }

        val mb: BaseBoard? = if (mRobot != null) {
            mRobot!!.motherboard
        } else {
            null
        }

        if (mb != null && mb is Am2000Board) {
            // A low battery on an Am2000Board stops the update before UPDATING is posted.
            if (mb.hasBatteryLow()) {
                postStatus(DetectStatus.BATTERY_LOW)
                return
            }
        }

        // update
        postStatus(DetectStatus.UPDATING)

        // Only these four robot types are updated. Any other type ends with DETECT_ERROR after
        // UPDATING has already been posted.
        when (mRobot) {
            is Robot4000,
            is Am2000BaseModel,
            is Am50Model -> startUpdateForRobot(mRobot!!)

            is RobotAM50FM4 -> startUpdateForRobot(mRobot!!)

            else -> postStatus(DetectStatus.DETECT_ERROR)
        }
    }

    /**
     * Runs any per-model preparation, then runs the update on the current thread. If
     * updateRunnable returns null, no update runs.
     */
    private fun startUpdateForRobot(robot: BaseRobot<*, *>) {

        when (robot) {
            is Robot4000 -> {
                if (mFixMotorNeeded) robot.fixMotorNeeded()
            }
            is Am2000BaseModel -> {
                // Without firmware config data, the config updater receives 0.
                RobotFactoryHelper.seConfigUpdater(
                    robot, btClient.communicationChannel,
                    firmwareManager, mFirmwares?.config ?: 0
                )
            }
            else -> {}
        }

        robot.updateRunnable(this, mFirmwares, mProgramId)?.run()
    }

    fun isRobotInGarage(): Boolean {
        return mowerLive.value != null
    }

    override fun updateGarageData() {}

    /**
     * status carries these integer codes rather than the enum itself. COMPLETED is 255, and the
     * code 4 and the values between 5 and 11 and between 17 and 21 are not used.
     */
    enum class DetectStatus(val code: Int) {
        IDLE(-1),
        STARTED(0),
        DETECTED(1),
        TO_UPDATE(2),
        UPDATING(3),
        UNKNOWN_ROBOT(5),
        DETECT_ERROR(11),
        BATTERY_LOW(12),
        UPDATE_ERROR(13),
        UNSUPPORTED_CONFIG(14),
        ROBOT_MISMATCH(15),
        ROBOT_BT_MISMATCH(16),
        ROBOT_PROGRAMID_MISMATCH(17),
        NO_REPLY(21),
        COMPLETED(0xFF)
    }


}
