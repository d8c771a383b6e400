/*
 * Drives the Bluetooth connection workflow for a mower. On each connection it either runs a
 * pending login or loads the matching garage entry, then queries the robot's version, builds a
 * robot object for its program id and starts board detection. Detection, update and factory-serial
 * callbacks arrive through the listener interfaces and are turned into MowerConnectionStatus
 * values published on status, while detected boards build up in boards. Protocol work runs on
 * btExecutor and reports through postStatus, whereas setStatus writes LiveData directly and so
 * belongs on the main thread. Subclasses supply detect() and save().
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v2.Backend
import com.zaldetec.valdalor.commons.definitions.protocols.diy.protocols.RemoteDIY
import com.zaldetec.valdalor.commons.definitions.protocols.l60.RemoteL60
import it.valsavik.ambrogiolibrary.setService
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.RobotFactoryHelper
import it.valsavik.ambrogiolibrary.robots.RobotUtils
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower
import it.valsavik.ambrogiolibrary.robots.interfaces.OnFactorySerialListener
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener
import java.util.Locale
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.launch
import selrovik.zaldetec.com.remote20.Application
import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import timber.log.Timber

/**
 * Shared state is the current robot (mRobot), the garage record being matched or built (_mower)
 * and the new-robot flag. These are filled in order: initMowerFromGarage, then
 * buildRobotFromProgramId, then onDetectCompleted.
 */
abstract class BaseRobotViewModel(
    application: Application,
    btClient: BtClient,
    protected val profileRepository: ProfileRepository,
    protected val garageRepository: GarageRepo<MowerFb>,
    protected val btExecutor: ExecutorService,
    private var firmwareManager: FirmwareManager
) : BaseClientViewModel(application, btClient), IConnection.IRobotConnection, OnDetectListener,
    OnUpdateListener,
    OnFactorySerialListener {

    companion object {
        /**
         * Passed as the retry argument to every login command sent over the communication channel.
         */
        private const val MAX_TRY = 5
        val TAG: String = BaseRobotViewModel::class.java.canonicalName!!
    }

    private var mBoardType: String? = null
    private var mConfigVersion: Int = 0

    /**
     * Set from the detected robot in onDetectCompleted and returned by getProgramId(). For a robot
     * already in the garage it is replaced by the saved program id.
     */
    var mProgramId: Int = 0

    @JvmField
    var mRobot: BaseRobot<*, *>? = null
    var mFirmwares: Firmware_DAO? = null
    /**
     * Set by initMowerFromGarage: true when no saved mower has the connected Bluetooth address.
     */
    private var mNewRobot = false
    private var mReportEnabled: Boolean = false
    private var mFactorySerial: String? = null


    /**
     * Replaced on every non-login connection, either by the saved garage entry or by a fresh
     * MowerFb that onDetectCompleted fills in for registration.
     */
    protected var _mower = MowerFb()

    private val mStatus: MutableLiveData<MowerConnectionStatus> = MutableLiveData()
    val status: LiveData<MowerConnectionStatus> = mStatus


    private val mBoardList: MutableLiveData<List<BaseBoard>> = MutableLiveData()

    /**
     * Working copy of the detected boards. It is guarded by the synchronized initBoardList and
     * onDetectBoardStart, since detection callbacks and resets can come from different threads.
     */
    private var mPendingBoards: List<BaseBoard>? = null

    val boards: LiveData<List<BaseBoard>> = mBoardList

    /**
     * When false, the password is cleared from _mower before registration, so it is not stored
     * with the new mower.
     */
    protected var mSavePassword = true


    init {
        initialize()
    }

    abstract fun detect()

    abstract fun save()

    /**
     * Takes the top byte of the version word. For example 0x12345678 shifted right by 24 gives
     * 0x12, and masking with 0xFF keeps only that byte even for negative values.
     */
    protected fun getProgramId(version: Int): Int = version ushr 24 and 0xFF

    /**
     * Keeps the low 16 bits. For example 0x12345678 gives 0x5678.
     */
    protected fun getSoftwareRelease(version: Int): Int = version and 0xFFFF


    val robotId: String?
        get() = _mower.btAddress

    val mowers
        get() = garageRepository.getRobotList()


    /**
     * Resets to IDLE, clears the board list and forgets the address. It is called from init, so it
     * runs before any subclass fields are set.
     */
    protected fun initialize() {
        initStatus()
        initBoardList()
        btAddress = null
    }

    fun isRobotInGarage(): Boolean {
        return !mNewRobot
    }

    private fun initStatus() {
        mStatus.value = MowerConnectionStatus.IDLE
    }

    @Synchronized
    fun initBoardList() {
        mPendingBoards = null
        // postValue lets this run off the main thread. Observers see null as "no boards yet".
        mBoardList.postValue(null)
    }

    override fun onCleared() {
        super.onCleared()

    }

    open fun setStatus(status: MowerConnectionStatus) {
        mStatus.value = status
    }

    /**
     * Thread-safe variant used from btExecutor and callback threads. The value is delivered later
     * on the main thread, so reading status right after this call may still return the old value.
     */
    protected fun postStatus(status: MowerConnectionStatus) {
        mStatus.postValue(status)
    }

    override fun getProgramId(): Int = mProgramId

    override fun getBoardType(): String = mRobot?.motherboardType ?: ""

    fun isUpdating(): Boolean {
        return mStatus.value == MowerConnectionStatus.UPDATING
    }

    /**
     * Runs on btExecutor. It reads the version (5 is passed to getVersionInfo), builds a robot for
     * the program id and starts detect() only if that id is supported. Any exception drops the
     * connection and reports DETECT_ERROR.
     */
    private fun inquiryRobot() {
        try {
            postStatus(MowerConnectionStatus.STARTED)
            val client = btClient.communicationChannel
            if (client != null) {

                val version = RobotUtils.getVersionInfo(client, 5)
                buildRobotFromProgramId(client, version.programId)
                if (checkRobotInstance(version.programId)) {
                    detect()
                }
            } else {
                postStatus(MowerConnectionStatus.NO_REPLY)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            disconnectClient()
            postStatus(MowerConnectionStatus.DETECT_ERROR)
        }

    }

    /**
     * Suspends while loading saved mowers. If no entry matches btAddress, it marks the robot as
     * new and starts from an empty MowerFb.
     */
    private suspend fun initMowerFromGarage() {

        val savedMowers = garageRepository.getMowers()

        _mower = savedMowers.find {
            it.btAddress == btAddress
        }.also {
            mNewRobot = it == null
        } ?: MowerFb()
    }

    /**
     * The LOGIN status is how a reconnect made by login or loginWith is told apart from a first
     * connection. In that case only the password check runs. Otherwise the garage lookup must
     * finish before the inquiry, because the inquiry's callbacks depend on mNewRobot and _mower.
     */
    override fun onDeviceConnected(name: String, address: String) {
        super.onDeviceConnected(name, address)
        if (mStatus.value == MowerConnectionStatus.LOGIN) {
            btExecutor.execute {
                if (!login(_mower.password)) {
                    postStatus(MowerConnectionStatus.ROBOT_NEED_AUTHENTICATION)
                    return@execute
                }
                if (isRobotInGarage()) {
                    postStatus(MowerConnectionStatus.DETECTED)
                } else {
                    // An unregistered robot goes to registration here, and a password the user
                    // chose not to save is dropped before that.
                    if (!mSavePassword) _mower.password = null
                    postStatus(MowerConnectionStatus.ROBOT_REGISTRATION)
                }
            }
        } else {
            viewModelScope.launch {
                initMowerFromGarage()
                initBoardList()
                btExecutor.execute {
                    inquiryRobot()
                }
            }
        }
    }

    private fun buildRobotFromProgramId(client: Client, programId: Int) {

        // This view model is passed to the factory along with the client and firmware manager. The
        // report flag is applied to each newly built robot.
        mRobot = RobotFactoryHelper.create(programId, client, this, firmwareManager, null)

        mRobot?.enableReport(mReportEnabled)
    }

    /**
     * Utility program ids are accepted even without a profile. Any other id needs a profile entry,
     * otherwise ROBOT_NOT_SUPPORTED is posted and detection is skipped.
     */
    private fun checkRobotInstance(programId: Int): Boolean {
        return if (mRobot != null && ProgramID.contain(ProgramID.UTILITY_IDS, programId)) {
            true
        } else if (mRobot != null && profileRepository.findRobotByProgramId(programId)) {
            true
        } else {
            postStatus(MowerConnectionStatus.ROBOT_NOT_SUPPORTED)
            false
        }
    }


    /**
     * A board counts as replaceable when the robot is virgin or has never worked. For BackendMower
     * robots a non-empty factory serial also blocks replacement.
     */
    fun canReplaceBoard(): Boolean {
        val noExperience =
            mRobot!!.isVirgin() || !mRobot!!.hasWorked()
        if (mRobot is BackendMower) {
            val serial =
                (mRobot as BackendMower?)!!.factorySerial
            val hasSerial =
                serial != null && serial.isNotEmpty()
            return noExperience && !hasSerial
        }
        return noExperience
    }

    /**
     * The link is closed first, so a later login reconnects through connectWith. New robots on a
     * utility id need an update. Otherwise they need a known model name and then go to
     * authentication or registration. Saved robots must match the garage entry, and then they
     * either log in or are DETECTED.
     */
    override fun onDetectCompleted(detectData: List<BaseBoard>?) {
        disconnect()

        mProgramId = mRobot!!.getProgramId()
        mConfigVersion = mRobot!!.getConfigMap()?.configVersion ?: 0

        if (!mNewRobot) {
            if (!compareDetectedDataWithGarageData()) return
        }

        if (!mNewRobot) {
            // From here on the saved program id is used in place of the detected one, which is why
            // the utility check below reads it from mRobot again.
            mProgramId = _mower.programId
            if (ProgramID.contain(
                    ProgramID.UTILITY_IDS,
                    mRobot!!.getProgramId()
                )
            ) {
                postStatus(MowerConnectionStatus.ROBOT_NEED_UPDATE)
                return
            }
        }

        if (mNewRobot) {

            if (ProgramID.contain(ProgramID.UTILITY_IDS, mProgramId)) {
                postStatus(MowerConnectionStatus.ROBOT_NEED_UPDATE)
                return
            }
            val modelInfo = profileRepository.getModelInfo(mProgramId)
            val modelNameString = modelInfo?.name
            if (modelNameString == null) {
                postStatus(MowerConnectionStatus.NOT_SUPPORTED)
                return
            } else {
                _mower.apply {
                    name = modelNameString
                    programId = mProgramId
                    btAddress = this@BaseRobotViewModel.btAddress
                    revision = mRobot!!.getRevision()
                    if (!mSavePassword) _mower.password = null
                    if (mRobot is Robot4000) {
                        boardserial = (mRobot as Robot4000).factorySerial
                    }
                }
                // Robots in the login-supporting family must authenticate before registration can
                // continue.
                if (robotNeedsLogin()) {
                    postStatus(MowerConnectionStatus.ROBOT_NEED_AUTHENTICATION)
                    return
                }
                postStatus(MowerConnectionStatus.ROBOT_REGISTRATION)
            }

            return
        }
        if (!compareDetectedDataWithGarageData()) return
        if (robotNeedsLogin()) {
            loginWith(_mower.password)
        } else {
            postStatus(MowerConnectionStatus.DETECTED)
        }
    }

    @Synchronized
    override fun onDetectBoardStart(board: BaseBoard?) {
        Timber.tag(TAG).d("onDetectBoardStart $board")
        board ?: return
        board.updateWithContext(getApplication())
        val newList: MutableList<BaseBoard> = ArrayList()
        if (mPendingBoards != null) newList.addAll(mPendingBoards!!)
        newList.add(board)
        mPendingBoards = newList
        mBoardList.postValue(newList)
    }

    override fun onDetectUnsupportedBoard() {
        postStatus(MowerConnectionStatus.NOT_SUPPORTED)
    }

    override fun onDetectError(errorCode: OnDetectListener.BoardError?) {
        postStatus(MowerConnectionStatus.DETECT_ERROR)
    }

    override fun onUpdateCompleted(robot: BaseRobot<*, *>) {
        // After a firmware update the robot is queried again, which rebuilds mRobot and restarts
        // detection.
        btExecutor.execute { inquiryRobot() }
    }

    override fun onUpdateFailed() {
        postStatus(MowerConnectionStatus.UPDATE_ERROR)
        initBoardList()
    }

    override fun onUpdateConfigNotSupported() {
        postStatus(MowerConnectionStatus.NOT_SUPPORTED)
    }

    /**
     * True only for the ROBOT4000 and AM50F4 program-id families, and false when no robot has been
     * built yet.
     */
    private fun hasBuiltInSerial(): Boolean {
        val connectedRobot = mRobot ?: return false
        if (ProgramID.contain(
                ProgramID.ROBOT4000_IDS,
                connectedRobot.getProgramId()
            )
        ) return true
        return if (ProgramID.contain(
                ProgramID.AM50F4_IDS,
                connectedRobot.getProgramId()
            )
        ) true else false
    }

    val serial: String?
        get() = if (hasBuiltInSerial()) (mRobot as Robot4000?)!!.factorySerial else null

    /**
     * Does nothing for robots without a built-in serial. Otherwise it stores the serial, sets
     * INVALID_SERIAL and reconnects.
     */
    fun setSerial(serial: String?) {
        if (hasBuiltInSerial()) {
            mFactorySerial = serial
            setStatus(MowerConnectionStatus.INVALID_SERIAL)
            connectWith(btAddress)
        }
    }

    val boardSerial: String?
        get() = mRobot!!.getMotherboardSerial()

    /**
     * Robots with a built-in serial fail with INVALID_SERIAL when the serial is null or empty. All
     * others complete at once.
     */
    fun validateRobot() {
        Timber.tag(TAG).d(" Serial -> $serial")
        if (hasBuiltInSerial()) {
            val serial = serial
            if (serial == null || serial.isEmpty()) postStatus(MowerConnectionStatus.INVALID_SERIAL) else postStatus(
                MowerConnectionStatus.COMPLETED
            )
        } else postStatus(MowerConnectionStatus.COMPLETED)
    }

    /**
     * Case-insensitive match, so "AB12" equals "ab12". Two nulls match, but a null against any
     * string does not.
     */
    protected fun compareBoardSerial(serial1: String?, serial2: String?): Boolean {

        return if (serial1 != null && serial2 != null) {
            serial1.lowercase(Locale.ROOT).contentEquals(serial2.lowercase(Locale.ROOT))
        } else {
            serial1 == null && serial2 == null
        }
    }

    private fun compareDetectedDataWithGarageData(): Boolean {
        val utility = ProgramID.contain(
            ProgramID.UTILITY_IDS,
            mProgramId
        )
        if (utility) return true
        val database = _mower
        // Destructuring by position: component 2 is the name, 3 the address and 6 the saved
        // program id.
        val (_, name, address, _, _, savedProgramId) = database
        Timber.tag("BASEROBOTvIEWmODEL").d(
            "serial!!! -> %s - %s",
            name,
            mRobot!!.getMotherboardSerial()
        )
        // Only saved robots are checked. A different program id or Bluetooth address than the
        // garage entry gives ROBOT_MISMATCH and stops the caller.
        if (isRobotInGarage() && mProgramId != savedProgramId) {
            postStatus(MowerConnectionStatus.ROBOT_MISMATCH)
            return false
        }
        if (isRobotInGarage() && btAddress != address) {
            postStatus(MowerConnectionStatus.ROBOT_MISMATCH)
            return false
        }
        return true
    }

    /**
     * Both factory-serial outcomes end the client connection after posting their result.
     */
    override fun onFactorySerialUpdated() {
        Timber.tag(TAG).d("onFactorySerialUpdated")
        postStatus(MowerConnectionStatus.SERIAL_UPDATED)
        disconnectClient()
    }

    override fun onFactorySerialError() {
        Timber.tag(TAG).d("onFactorySerialError")
        postStatus(MowerConnectionStatus.SERIAL_UPDATED_ERROR)
        disconnectClient()
    }

    /**
     * Called by the UI on the main thread, so it uses setStatus. The reconnect then lands in
     * onDeviceConnected with status LOGIN.
     */
    fun login(password: String?, save: Boolean) {
        mSavePassword = save
        _mower.password = password
        setStatus(MowerConnectionStatus.LOGIN)
        connectWith(btAddress)
    }

    /**
     * Internal variant reached from onDetectCompleted. It posts the status because it may run off
     * the main thread.
     */
    private fun loginWith(password: String?) {
        _mower.password = password
        postStatus(MowerConnectionStatus.LOGIN)
        connectWith(btAddress)
    }

    /**
     * A null or empty password fails without sending anything. The password must parse as a Short
     * (for example "1234"), otherwise the login fails. Robot4000 and AM50F4 families share the same
     * login command.
     */
    private fun login(password: String?): Boolean {
        if (password != null && password.isNotEmpty()) {
            return if (ProgramID.contain(
                    ProgramID.ROBOT4000_IDS,
                    mRobot!!.getProgramId()
                )
            ) loginRobot4000(
                password
            ) else if (ProgramID.contain(
                    ProgramID.AM50F4_IDS,
                    mRobot!!.getProgramId()
                )
            ) loginRobot4000(password) else if (ProgramID.contain(
                    ProgramID.DIY_ids,
                    mRobot!!.getProgramId()
                )
            ) loginDIY(
                password
            ) else if (ProgramID.contain(ProgramID.L60V2018_ids, mRobot!!.getProgramId())) loginL60(
                password
            ) else false
        }
        return false
    }

    /**
     * The password is converted to Short, so "40000" fails before sending because it exceeds
     * 32767. Success means the reply has the expected Login type and a result of 1. A missing
     * channel, a wrong reply type or a null result all return false.
     */
    private fun loginRobot4000(password: String): Boolean {
        val command: ProtocolObj.ProtocolCommand =
            Backend.Login(password.toShortOrNull() ?: return false)
        val response = btClient.communicationChannel?.command(command, MAX_TRY) as? Backend.Login
        val result = response?.resultRep
        return result != null && result.toInt() == 1
    }

    private fun loginDIY(password: String): Boolean {
        val command: ProtocolObj.ProtocolCommand = RemoteDIY.Login(password.toShortOrNull() ?: return false)
        val response = btClient.communicationChannel?.command(command, MAX_TRY) as? RemoteDIY.Login
        val result = response?.resultRep
        return result != null && result.toInt() == 1
    }

    private fun loginL60(password: String): Boolean {
        // L60 robots are addressed through a separate service client obtained with a fixed service
        // byte, not through btClient's own channel.
        val client = btClient.setService((-125).toByte())
        val command: ProtocolObj.ProtocolCommand = RemoteL60.Login(password.toShortOrNull() ?: return false)

        val response = client.communicationChannel?.command(command, MAX_TRY) as? RemoteL60.Login
        val result = response?.resultRep
        return result != null && result.toInt() == 1
    }

    /**
     * Decided by mProgramId, so for saved robots this uses the garage program id.
     */
    private fun robotNeedsLogin(): Boolean {
        return ProgramID.contain(
            ProgramID.LOGIN_SUPPORT_MOWER,
            mProgramId
        )
    }
}
