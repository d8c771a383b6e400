/*
 * Coordinates the firmware update and detection of one robot: a main programmer drives the
 * motherboard, a list of device programmers covers the boards on the CAN bus, and a backend helper
 * and syslog controller are built from the same client. Detection autodetects the motherboard,
 * decodes its configuration and then queries each device programmer's CAN id, collecting board
 * entries in mBoards. Updates flash the motherboard first, then each device that has matching
 * firmware, then run a reboot sequence and an optional motor-code fix. Backend queries and
 * commands are forwarded to the helper and fall back to null, false, -1 or defaults without it.
 */
package it.valsavik.ambrogiolibrary.robots.modelli

import android.os.SystemClock
import android.util.Pair

import com.zaldetec.valdalor.commons.definitions.AtomizerTestData
import com.zaldetec.valdalor.commons.definitions.GrassSensorInfo
import com.zaldetec.valdalor.commons.definitions.MotorInfo
import com.zaldetec.valdalor.commons.definitions.RadarCalibrationData
import com.zaldetec.valdalor.commons.definitions.ReceiverInfo
import com.zaldetec.valdalor.commons.definitions.RotatorInfo
import com.zaldetec.valdalor.commons.definitions.SensorsInfo
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj

import it.valsavik.ambrogiolibrary.KillableRunnable
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.GpsInfo
import it.valsavik.ambrogiolibrary.robots.MowerData
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.helper.BackendHelper
import it.valsavik.ambrogiolibrary.robots.helper.PdbDecoder
import it.valsavik.ambrogiolibrary.robots.helper.PdbHelper
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower
import it.valsavik.ambrogiolibrary.robots.interfaces.OnFactorySerialListener
import it.valsavik.ambrogiolibrary.robots.programmers.Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000AtomizerCanProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000BrushlessCanProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000ConnectProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000DisplayProgrammers
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000InductiveProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000MargCanProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000QuadCanProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000RadarCanProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000RxC1CanProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.BaseSlaveProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Board
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard
import it.valsavik.ambrogiolibrary.robots.programmers.board.DrvBrushlessBoard
import it.valsavik.ambrogiolibrary.robots.programmers.board.HwEnum
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnResetBoardActionListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.ServiceDateListener

import java.lang.ref.WeakReference

import kotlinx.coroutines.delay

import timber.log.Timber

/**
 * Offers both the thread-based flows (build*Runnable) and the suspend detect/update; the syslog
 * controller reports back through onCompleted and onError, which end a detection.
 */
class Robot4000(firmwareManager: BaseFirmwareManager?, client: Client?, listener: OnDetectListener?) :
    BaseRobot<Am4000Board, Am4000>(firmwareManager, client, listener), SyslogController.OnSyslogController,
    BackendMower {

    companion object {
        const val TAG = "Robot4000"
    }

    /**
     * Set by fixMotorNeeded and read once at the start of each update; when true a successful
     * update ends with fixMotor and an extra reset. Nothing in this class sets it back to false.
     */
    private var _fixMotor = false
    /**
     * Stays null until initComponents receives a non-null client; every forward below uses a safe
     * call, so it yields null, false or a default while unset.
     */
    protected var mBackendHelper: BackendHelper? = null
    /**
     * Created together with the backend helper; querySyslog dereferences it with !!, so syslog
     * must not be enabled before a client has been set.
     */
    private var mSyslogController: SyslogController? = null
    /**
     * Cached by readRobotConfig, which overwrites it with null when there is no helper or the
     * helper returns nothing.
     */
    override var robotConfig: RobotConfig? = null

    /**
     * Creates the main programmer and an empty device list, plus the helpers when a client is
     * given; device programmers are added afterwards by the builder.
     */
    init {
        initComponents(client)
    }

    /**
     * Appends without checking for duplicates; the builder's setup only calls it when the list is
     * still empty.
     */
    fun addDeviceProgrammer(programmer: Programmer<*, *>){
        mDevicesProgrammers.add(programmer)
    }

    /**
     * Replaces the main programmer, and with it the motherboard data that the motherboard property
     * reads, and resets the device list to empty, so every device programmer added by the builder
     * is dropped when this runs again through setClient.
     */
    override fun setupProgrammers(){
        mMainProgrammer = Am4000(mClient, mFirmwareManager, this)
        mDevicesProgrammers = ArrayList<Programmer<*, *>>()
    }

    /**
     * Turns the motherboard's configuration into mConfigMap using the board's config version; when
     * no configuration has been read the previous map is kept. Must run after motherboard holds
     * the detected board.
     */
    override fun decodeConfig() {
        if(motherboard.configurationData != null) {
            mConfigMap = ConfigManager.convertToConfigMap(
                motherboard.configVersion,
                motherboard.configurationData.toConfigMap()
            )
        }
    }

    /**
     * Held weakly so a pending reset runnable does not keep the listener alive;
     * buildResetBoardRunnable swaps it and resetMotherboard reads it only when it runs, so a
     * collected listener gets no callback.
     */
    protected var mResetListener: WeakReference<OnResetBoardActionListener?> =
        WeakReference<OnResetBoardActionListener?>(null)

    /**
     * -1 stands for no backend helper or no helper implementation.
     */
    override val backendVersion: Int
        get() = mBackendHelper?.impl?.backendVersion ?: -1

    override val isBackendProtocolSupported: Boolean
        get() = mBackendHelper?.isProtocolSupported() ?: false

    /**
     * The getter reads the backend helper's implementation on every access and yields null when
     * there is none.
     */
    override var gpsInfo: GpsInfo? = null
        get() = mBackendHelper?.impl?.gpsInfo
        set(value) {
            field = value
        }

    override var time: ByteArray = byteArrayOf()

    override var date: ByteArray = byteArrayOf()

    /**
     * Returns and caches the same value, so calling it without a helper also clears any earlier
     * cached config.
     */
    override fun readRobotConfig(): RobotConfig? {
        robotConfig = mBackendHelper?.impl?.readRobotConfig()
        return robotConfig
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun readGpsInfo() {
        mBackendHelper?.readGpsInfo()
    }

    /**
     * false when there is no backend helper.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun resetMap(): Boolean {
        return mBackendHelper?.resetMap() ?: false
    }

    override fun readConfigutation() {
        mBackendHelper?.readConfigutation()
    }

    /**
     * false when there is no backend helper.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun setGoal(): Boolean {
        return mBackendHelper?.setGoal() ?: false
    }

    /**
     * Detection writes into the object returned here (motors, slaves, programId, serial and so
     * on), so those writes last only while the helper keeps returning the same instance; without a
     * helper every access yields a new default MowerData.
     */
    override val mowerInfo: MowerData
        get() = mBackendHelper?.getMowerData() ?: MowerData()

    /**
     * Only raises the flag; the next update picks it up when it starts.
     */
    fun fixMotorNeeded(){
        _fixMotor = true;
    }

    /**
     * Thread-based update whose outcome reaches the caller only through the listener: completed,
     * completed with errors when a required device failed, or failed when firmware is null, the
     * main board update fails, the run is interrupted or anything throws.
     */
    override fun buildUpdateRunnable(
        listener: OnUpdateListener?,
        firmware: Firmware_DAO?,
        programId: Int
    ): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                // error carries main-board failure bits and alone decides failure; res only
                // chooses between the two completion callbacks.
                var res = true
                var error = 0
                // Read once so a fixMotorNeeded call during the run does not change this run.
                val fix = _fixMotor

                //riinizializzo l'array dei dati per il report dell'update
                mBoards!!.clear()

                try {
                    // A null firmware goes straight to the catch below, which reports
                    // onUpdateFailed.
                    if (firmware == null) {
                        throw Exception()
                    }

                    // The motherboard is flashed and booted before any device; devices are only
                    // tried when this succeeds, and the motherboard entry comes first in mBoards.
                    if (!isInterrupted() && mMainProgrammer.updateWithAndBoot(firmware, getProgramId())) {
                        motherboard = mMainProgrammer.boardData as Am4000Board
                        mBoards!!.add(mMainProgrammer.boardData)

                        var index = 0
                        // Interruption is checked before each device, so a kill stops between
                        // devices rather than inside one.
                        while (index < mDevicesProgrammers.size && !isInterrupted()) {
                            val programmer = mDevicesProgrammers[index]
                            Timber.tag("R4000Up").d(programmer.targetDevice)
                            // Looked up with the programId argument, not getProgramId(); a device
                            // with null or empty dependencies is skipped entirely and does not
                            // touch res or mBoards.
                            val deviceFirmware: Array<Dependencies?>? =
                                firmware.getDeviceFirmware(programmer.targetDevice, programId)
                            if (deviceFirmware != null && deviceFirmware.isNotEmpty()) {
                                Timber.tag("R4000Up").d("UPDATING %s with -> %s", programmer.targetDevice, deviceFirmware[0]?.path )
                                // Assumes every device programmer is a BaseSlaveProgrammer; any
                                // other type throws ClassCastException, which ends in
                                // onUpdateFailed through the catch.
                                val progResult = (programmer as BaseSlaveProgrammer).updateWith(deviceFirmware.filterNotNull().toTypedArray())
                                //Se il programmer è una libreria che fa riferimento a più slaves
                                // inserisco all'interno dell'array di deviceInfo quelle diversi device gestiti
                                if (programmer is Am4000BrushlessCanProgrammer) {
                                    mBoards!!.addAll(
                                        programmer.getMotorsData().values
                                    )
                                } else {
                                    mBoards!!.add(programmer.boardData)
                                }

                                //res resta true se non ci sono errori di update; una volta false
                                //rimane tale per tutta la catena (le schede opzionali non contano).
                                Timber.tag("R4000Up").d(
                                    "UPDATE RESULT " + progResult + ", " + res + ", " + programmer.targetDevice + " - " + programmer.boardData.optional)
                                // Example: required A succeeds, optional B fails, required C
                                // fails, giving res true, true, false; a later required success
                                // cannot bring it back to true.
                                if (res && programmer.boardData.optional == false) {
                                    res = progResult
                                }
                            }
                            index++
                        }

                        //Reinizializzo dopo l'update
                        mMainProgrammer.setBootService()
                        // Follows setBootService; poll and reset both receive 10, then the thread
                        // is blocked for 6000 ms before the result is judged.
                        mMainProgrammer.poll(10)
                        mMainProgrammer.reset(10)
                        SystemClock.sleep(6000)
                    } else {
                        // Sets bit 2 (value 4); any nonzero error skips the motor fix and reports
                        // onUpdateFailed.
                        error = error or (1 shl 2)
                    }

                    // Checked again after the 6 s wait, so a kill during the device loop or the
                    // wait still ends in onUpdateFailed.
                    if (!isInterrupted() && error == 0) {

                        //Switch dei motori se necessario
                        if (fix) {
                            // Runs only when the main board update succeeded; fixMotor catches its
                            // own exceptions, then a second reset and 6 s wait follow.
                            fixMotor()
                            mMainProgrammer.reset(10)
                            SystemClock.sleep(6000)
                        }

                        if (res) {
                            // res true means no required device reported a failed update.
                            if (listener != null) listener!!.onUpdateCompleted(this@Robot4000)
                        } else {
                            if (listener != null) listener!!.onUpdateCompletedWithErrors(this@Robot4000)
                        }
                    } else {
                        if (listener != null) listener!!.onUpdateFailed()
                    }
                } catch (e: Exception) {
                    // Covers the null firmware case and the cast failure above; mBoards keeps
                    // whatever entries were added before the throw.
                    if (listener != null) listener!!.onUpdateFailed()
                }
            }
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun setMotorCode(motorId: Short, motorCode: Short) {
        // The helper takes the code first and the id second, the reverse of this method's
        // parameters.
        mBackendHelper?.setMotorCode(motorCode, motorId)
    }

    /**
     * Re-reads the motor types, and when exactly one of the first two motors reports code 0x1001
     * writes 0x1001 to both motor ids, then polls, resets and waits 3000 ms. Example: codes 0x1001
     * and 0x2002 both become 0x1001; 0x2002 and 0x3003, or two equal codes, are left alone.
     * Exceptions are printed and swallowed, so callers cannot tell whether the fix happened.
     */
    private fun fixMotor() {
        try {
            queryMotors()
            // Indexes 0 and 1 of this list are paired with motors[0] and motors[1]; if the list is
            // shorter the index throws and the catch skips the writes and the reset.
            val motorIDs = getMotorIds();

            //Se uno dei due motori ha il codice 0x1001 ma i codici sono diversi,
            //imposto 0x1001 su entrambi
            if (mowerInfo.motors.size > 1) {
                // The first component of each of the first two motor entries is what gets compared
                // with 0x1001.
                val firstMotor = mowerInfo.motors[0].component1()
                val secondMotor = mowerInfo.motors[1].component1()
                if ((firstMotor.toInt() == 0x1001 || secondMotor.toInt() == 0x1001) && firstMotor != secondMotor) {
                    setMotorCode(motorIDs[0].toShort(), 0x1001.toShort())
                    setMotorCode(motorIDs[1].toShort(), 0x1001.toShort())
                }
            }

            mMainProgrammer.poll(10)
            mMainProgrammer.reset(10)
            SystemClock.sleep(3000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setCurrentDateTime() {
        mBackendHelper?.setDateTime();
    }

    override fun setClient(client: Client?) {
        // The base class stores the new client first; initComponents then rebuilds the main
        // programmer and empties the device list, and replaces the helpers only for a non-null
        // client, so device programmers must be added again afterwards.
        super.setClient(client)
        initComponents(client)
    }

    /**
     * Sets the board's date and time before autodetecting; on success the detected board becomes
     * motherboard, replaces its earlier entry in the board list, and the robot config and config
     * map are read. A failed autodetect returns false without touching this state.
     */
    fun detectMainBoard(): Boolean {
        setCurrentDateTime();
        if (mMainProgrammer.autodetect()) {
            motherboard = mMainProgrammer.boardData
            //Aggiungo o sostituisco la scheda madre con questa appena rilevata
            addOrReplace(motherboard)
            // Runs after the motherboard is stored because decodeConfig reads motherboard.
            readRobotConfig()
            decodeConfig()
            return true
        }

        return false
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun readDeviceInfo(canId: Short): DeviceInfo? {
        // null when there is no backend helper.
        return mBackendHelper?.readDeviceInfo(canId);
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun queryDeviceInfo(canId: Short) {
        val deviceInfo = readDeviceInfo(canId);
        deviceInfo?.let { mowerInfo.slaves.add(it) }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun readMotorInfo(vararg motorIds: Short) {
        mBackendHelper?.readMotorInfo(*motorIds)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    private fun queryMotorType() {
        val ids = getMotorIds();
        readMotorInfo(*ids.map { it.toShort() }.toShortArray())
    }

    /**
     * Throws IllegalArgumentException when the board's config version exceeds the last one
     * supported for mProgramId; versions of 0 or below always pass. Example: version 7 with last
     * supported 5 throws, version 5 passes.
     */
    protected fun queryMotherboard() {
        detectMainBoard();

        val version: Int = mMainProgrammer.boardData.configVersion

        if (version > 0 && version > ConfigManager.lastSupportedConfig(mProgramId))
            throw IllegalArgumentException("Configuration < $version >not Managed by App")
    }

    /**
     * Clearing first keeps motor entries from piling up across detections; any failure is printed
     * and swallowed.
     */
    protected fun queryMotors() {
        try {
            mowerInfo.motors.clear()
            queryMotorType()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Queries CAN id 0x8000 first, then each device programmer: the brushless programmer
     * contributes one query per device id it holds, every other programmer its own deviceCanId. An
     * exception for one programmer is printed and the loop continues, while the first query sits
     * outside the try and propagates to detect.
     */
    protected fun querySlaves() {
        queryDeviceInfo(0x8000.toShort())
        for (index in mDevicesProgrammers.indices) {
            val programmer = mDevicesProgrammers[index]
            try {
                if (programmer is Am4000BrushlessCanProgrammer) {
                    for (motor in programmer.deviceIds) queryDeviceInfo(motor.toShort())
                } else {
                    queryDeviceInfo(programmer.deviceCanId.toShort())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When syslog is enabled the report runs with this robot as listener, so onCompleted or
     * onError ends the detection.
     */
    protected fun querySyslog() {
        if (mSyslogEnabled) {
            mSyslogController!!.setDateRange(mDateFrom.time, mDateTo.time)
            mSyslogController!!.report(this)
        }
    }

    @Deprecated("Detect Mower has been replaced with coroutines version", ReplaceWith("BackendMower.detect(client)", "it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower"))
    override fun detect() {
        setCurrentDateTime()
        queryMotherboard()
        queryMotors()
        querySlaves()
        querySyslog()
        readRobotConfig()

        mowerInfo.programId = getProgramId()
        mowerInfo.sw = getRevision()
        mowerInfo.bt_address = getMotherboardSerial()
        // Empty string when mConfigMap has no factory_serial entry.
        mowerInfo.serial = factorySerial ?: ""
        mowerInfo.totalChargeCycles = PdbDecoder.totalChargeCycle(motherboard.configurationData)
        mowerInfo.firstCharge = PdbDecoder.firstCharge(motherboard.configurationData)
        mowerInfo.totalWorkingTime = PdbDecoder.totalWorkingTime(motherboard.configurationData)
    }

    /**
     * The client argument is not used; detection runs on the client set at construction or by
     * setClient.
     */
    override suspend fun detect(client: Client) {
        detect()
    }

    /**
     * Suspend update: swaps in detectListener while flashing and restores the previous listener on
     * each return path. Required-device failures or exceptions fail the whole update; otherwise
     * success is judged by counting, completed only when every device programmer actually updated
     * and completed with errors otherwise.
     */
    override suspend fun update(detectListener: OnDetectListener?, updateListener: OnUpdateListener?, firmware: Firmware_DAO?) {
        val fix: Boolean = _fixMotor
        // Saved so it can be restored before each return below.
        val detectStatusListener: OnDetectListener? = mDetectListener.get()

        setDetectListener(detectListener)
        mBoards!!.clear()

        // firmware may be null here; only the result of updateWithAndBoot decides, and on failure
        // no device programmer is tried.
        if (!mMainProgrammer.updateWithAndBoot(firmware, getProgramId())) {
            updateListener?.onUpdateFailed()
            setDetectListener(detectStatusListener)
            return
        }

        motherboard = mMainProgrammer.boardData
        mBoards!!.add(motherboard)

        // The total includes programmers skipped for an empty target or missing firmware. Example:
        // 5 programmers, 4 flashed, 1 optional failure leaves updateResult true, but 5 != 4 gives
        // onUpdateCompletedWithErrors.
        val programmersCounter = mDevicesProgrammers.size
        var updateCounter = 0
        var updateResult = true

        for(programmer in mDevicesProgrammers) {
            try {
                var updated: Boolean
                val targetDevice = programmer.targetDevice

                // A programmer without a target device counts as not updated and adds no board
                // entry; it fails the update unless its board data is optional.
                if (targetDevice.isEmpty()) {
                    updated = false
                }

                else {
                    // Uses getProgramId() for the lookup, and an empty dependency array is still
                    // passed to updateWith; a null firmware or no match counts as not updated.
                    val deviceFirmware: Array<Dependencies?>? = firmware?.getDeviceFirmware(targetDevice, getProgramId())
                    updated = (deviceFirmware != null) && (programmer as BaseSlaveProgrammer).updateWith(deviceFirmware.filterNotNull().toTypedArray())

                    if (updated)
                        ++updateCounter

                    //Se il programmer è una libreria che fa riferimento a più slaves
                    // inserisco all'interno dell'array di deviceInfo quelle diversi device gestiti
                    when (programmer) {
                        is Am4000BrushlessCanProgrammer -> {
                            mBoards!!.addAll(programmer.getMotorsData().values)
                        }

                        is Am4000ConnectProgrammer -> {
                            // Set before the optional check below, so it already applies to this
                            // programmer: the connect board is required only when the current
                            // program id is in ProgramID.CONNECT_MOWER.
                            programmer.boardData.optional = !ProgramID.CONNECT_MOWER.contains(getProgramId())
                            mBoards!!.add(programmer.boardData)
                        }

                        else -> {
                            mBoards!!.add(programmer.boardData)
                        }
                    }
                }

                // Example: a required board that fails clears updateResult; an optional one that
                // fails only leaves updateCounter lower.
                if (!updated && !programmer.boardData.optional)
                    updateResult = false
            }

            catch (e: Exception) {
                // Any exception, including a failed cast to BaseSlaveProgrammer, fails the update
                // whatever the board's optional flag says.
                updateResult = false
            }
        }

        // On failure the reboot sequence and the motor fix are skipped.
        if (!updateResult) {
            updateListener?.onUpdateFailed()
            setDetectListener(detectStatusListener)
            return
        }

        // Restore detect listener
        setDetectListener(detectStatusListener)

        //Reinizializzo dopo l'update
        mMainProgrammer.setBootService()
        // Same reboot sequence as the runnable flow, but delay suspends the coroutine instead of
        // blocking the thread.
        mMainProgrammer.poll(10)
        mMainProgrammer.reset(10)
        delay(6000)

        //Switch dei motori se necessario
        if (fix) {
            fixMotor()
            mMainProgrammer.reset(10)
            delay(6000)
        }

        Timber.tag("Robot4000").d("Programmers: $programmersCounter - $updateCounter")
        if (programmersCounter == updateCounter)
            updateListener?.onUpdateCompleted(this)
        else
            updateListener?.onUpdateCompletedWithErrors(this)
    }

    /**
     * Thread-based detection that fills mBoards with one entry per device, each marked with its
     * revision and whether it answered. It ends with notifyUnsupportedBoard for a too new config,
     * with no notification when interrupted, or by handing over to the syslog report (whose
     * callbacks finish it) or calling notifyDetectCompleted.
     */
    override fun buildDetectRunnable(): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                detectMainBoard()
                readRobotConfig()

                val Am4000Board = mMainProgrammer.boardData
                // Same version rule as queryMotherboard, but reported to the listener instead of
                // thrown.
                if (Am4000Board.configVersion > 0 && Am4000Board.configVersion > ConfigManager.lastSupportedConfig(
                        mProgramId
                    )
                ) {
                    notifyUnsupportedBoard()
                    return
                }

                // An interrupted run returns without notifying any listener.
                if (isInterrupted()) return

                Timber
                    .tag("Robot4000")
                    .d("Report $mReportEnabled - $mSyslogEnabled")

                try {
                    mowerInfo.motors.clear()
                    queryMotorType()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                var index = 0
                while (index < mDevicesProgrammers.size && !isInterrupted()) {
                    val a4kProgrammer: Programmer<*, *> = mDevicesProgrammers[index]
                    try {
                        //Estraggo l'id di tutti i devices presenti, slavi di drv_brushless presenti sul canbus.
                        if (a4kProgrammer is Am4000BrushlessCanProgrammer) {
                            // One board entry per drive in the brushless programmer's map; the map
                            // key is the CAN id queried.
                            val map: Map<Int, DrvBrushlessBoard.CanDrv> = a4kProgrammer.getMotorsData()
                            for ((key, value) in map.entries) {
                                val slavesBefore = mowerInfo.slaves.size
                                queryDeviceInfo(key.toShort())
                                // Reads this device's info only if queryDeviceInfo appended it as
                                // the last entry of slaves; otherwise the revision is 0.
                                val revision: Int = if (mowerInfo.slaves.size > slavesBefore) mowerInfo.slaves[mowerInfo.slaves.size - 1]!!.component3() else 0
                                // Revision 0 doubles as not found, so a device that answers with
                                // revision 0 is also marked notFound.
                                value.revision = revision
                                value.notFound = revision == 0
                                value.detecting = false
                                mBoards!!.add(value)
                            }
                        } else {

                            // Every non-brushless programmer is queried at its own CAN id and
                            // reported through its own board data.
                            val canID: Short = a4kProgrammer.deviceCanId.toShort()
                            val slavesBefore = mowerInfo.slaves.size
                            queryDeviceInfo(canID)

                            // Only an entry appended by this query belongs to this device;
                            // otherwise there is no info and the revision stays 0.
                            val deviceInfo = if (mowerInfo.slaves.size > slavesBefore) mowerInfo.slaves[mowerInfo.slaves.size - 1] else null
                            val revision = deviceInfo?.component3() ?: 0
                            val board: BaseBoard =
                                a4kProgrammer.boardData
                            board.revision = revision
                            // The hardware revision is only written when the device answered.
                            deviceInfo?.let { board.setHardwareRevision(it.component4()) }
                            board.notFound = revision == 0
                            board.detecting = false
                            mBoards!!.add(board)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    index++
                }

                for(i in 0 until mowerInfo.slaves.size){
                    Timber.tag("DEVICE_INFO").d("CanID: %d, R: %d", mowerInfo.slaves[i]?.canId, mowerInfo.slaves[i]?.revision)
                }

                // Identity fields are filled even when some devices did not answer.
                mowerInfo.programId = getProgramId()
                mowerInfo.sw = getRevision()
                mowerInfo.bt_address = getMotherboardSerial()
                mowerInfo.serial = factorySerial ?: ""

                // Copied to a local so the null check and both calls use the same instance.
                val controller = mSyslogController
                if (mSyslogEnabled && controller != null) {
                    controller.setDateRange(mDateFrom.time, mDateTo.time)
                    controller.report(this@Robot4000)
                } else {
                    // Without syslog, detection completes here; with it, completion comes later
                    // from onCompleted or onError.
                    notifyDetectCompleted()
                }
            }
        }
    }

    override fun downloadSyslog(listener: SyslogController.OnSyslogController?, dateFromMS: Long, dateToMS: Long){
        // A missing syslog controller or a null listener both end in the catch; with a null
        // listener the safe call there reports to nobody.
        try{
            val syslogController = mSyslogController ?: throw Exception()

            syslogController.setDateRange(dateFromMS, dateToMS)
            syslogController.report(listener!!)
        }
        catch (exc: Exception){
            listener?.onError("An error occur while downloading Syslog!! " + exc)
        }
    }

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController?, dateFromMS: Long, dateToMS: Long){
        // Same error handling and message as downloadSyslog, but the controller is asked for
        // amicoHistory.
        try{
            val syslogController = mSyslogController ?: throw Exception()
            syslogController.setDateRange(dateFromMS, dateToMS)
            syslogController.amicoHistory(listener!!)
        }
        catch (exc: Exception) {
            listener?.onError("An error occur while downloading Syslog!! " + exc)
        }
    }

    /**
     * The records argument is ignored; syslogRecords reads the controller's notifications instead.
     */
    override fun onCompleted(records: List<ProtocolObj.ProtocolNotification>) {
        notifyDetectCompleted()
    }

    /**
     * Every syslog error, whatever its message, ends detection as NO_RESPONSE_FROM_DEVICE.
     */
    override fun onError(message: String) {
        notifyBoardException(OnDetectListener.BoardError.NO_RESPONSE_FROM_DEVICE)
    }

    override fun buildServiceDateRunnable(
        year: Int, month: Int, day: Int,
        listener: ServiceDateListener?
    ): KillableRunnable? {
        // Hands the date and listener to ServiceDateRunnable together with this robot.
        return ServiceDateRunnable(year, month, day, this, listener)
    }

   override fun buildResetPasswordRunnable(
        client: Client?,
        listener: OnResetBoardActionListener?
    ): KillableRunnable {
        // Reads the configuration from the board first; a failed read or a false resetPassword
        // reports onResetFailed, and only a true result reports onResetPasswordCompleted.
        return object : KillableRunnable() {
            override fun run() {
                readConfiguration()?.let {
                    if (it.resetPassword(client))
                        // The ?: Unit keeps the let block's value non-null even with a null
                        // listener, so the outer elvis fires only when readConfiguration returned
                        // null and a failure is never reported twice.
                        listener?.onResetPasswordCompleted(this@Robot4000) ?: Unit
                    else
                        listener?.onResetFailed(this@Robot4000) ?: Unit
                } ?: listener?.onResetFailed(this@Robot4000)
            }
        }
    }

    override fun buildResetBoardRunnable(listener: OnResetBoardActionListener?): KillableRunnable {
        // Every call returns the same resetMotherboard object and only swaps the listener it will
        // notify, so building a second reset before the first runs redirects the first one's
        // callback too.
        mResetListener = WeakReference(listener)
        return resetMotherboard
    }

    /**
     * Erases the motherboard through the main programmer and reports to whichever listener is
     * current when it runs.
     */
    protected var resetMotherboard: KillableRunnable = object : KillableRunnable() {
        override fun run() {
            if (mMainProgrammer.eraseMotherboard()) {
                mResetListener.get()?.onResetMotherboardCompleted(this@Robot4000)
            } else {
                mResetListener.get()?.onResetFailed(this@Robot4000)
            }
        }
    }

    override fun buildFastDetectRunnable(): KillableRunnable {
        return object : KillableRunnable() {
            /**
             * Fast detection stops at the main board: no motors or slaves are queried. A failed
             * autodetect or an interrupt returns without any notification.
             */
            override fun run() {
                if (!detectMainBoard()) return
                if (isInterrupted()) return

                notifyDetectCompleted()
            }
        }
    }

    /**
     * Uses the lighter fastAutodetect; a board whose program id is in ProgramID.UTILITY_IDS is
     * reported as BOARD_VIRGIN and not completed, while a failed autodetect still ends in
     * notifyDetectCompleted.
     */
    fun fastDetect() {
        if (mMainProgrammer.fastAutodetect()) {
            motherboard = mMainProgrammer.boardData
            // Appended with add rather than addOrReplace, unlike detectMainBoard.
            mBoards!!.add(motherboard)

            if (ProgramID.contain(
                    ProgramID.UTILITY_IDS,
                    motherboard.programId
                )
            ) {
                notifyBoardException(OnDetectListener.BoardError.BOARD_VIRGIN)
                return
            }
        }

        notifyDetectCompleted()
    }

    override fun getConfigurationData(): GenericConfig.Robot4000Generic<*>? {
        // Returns the configuration cached on the board data without reading the board.
        return motherboard.configurationData
    }

    private fun readConfiguration(): GenericConfig.Robot4000Generic<*>? {
        // Reads the configuration from the board; null when that read fails.
        return if (mMainProgrammer.readConfiguration()) mMainProgrammer.boardData.configurationData else null
    }

    /**
     * Decided from mConfigMap: with no map or no stat_first_charge.day key the robot counts as
     * having worked. Otherwise it is new only when day, month and year are all the string "0" and
     * factory_serial is null or empty. Example: 0/0/0 with no serial gives false; 0/0/0 with a
     * serial, any nonzero part, or a missing month gives true.
     */
    override fun hasWorked(): Boolean {

        mConfigMap?.let {

            if(it.get("stat_first_charge.day") != null){
                val day = it.get("stat_first_charge.day")?.second
                val month = it.get("stat_first_charge.month")?.second
                val year = it.get("stat_first_charge.year")?.second
                val factorySerial = it.get("factory_serial")?.second;

                return !(day == "0" && month == "0" && year == "0") || !factorySerial.isNullOrEmpty()
            }
        }

        return true
    }

    /**
     * Second element of the factory_serial pair in mConfigMap; null when the map or the key is
     * missing. updateConfigWithSerial writes the same key.
     */
    override val factorySerial: String? get() {
        mConfigMap?.let {
            it.get("factory_serial")?.let {
                return it.second
            }
        }
        return null
    }

    /**
     * Empty list when no syslog controller exists.
     */
    override val syslogRecords: List<ProtocolObj.ProtocolNotification> get() = mSyslogController?.notifications ?: emptyList()

    /**
     * Waits 1000 ms, puts the main board into boot service, polls and reads version info, then
     * writes the serial through a new PdbHelper on the given client. Only a true result updates
     * the local config map and calls onFactorySerialUpdated; a false result or an exception falls
     * through to onFactorySerialError.
     */
    override fun setFactorySerialRunnable(
        client: Client, serial: String,
        listener: OnFactorySerialListener
    ): Runnable {
        return Runnable {
            try {
                SystemClock.sleep(1000)
                mMainProgrammer.setBootService()
                mMainProgrammer.poll(10)
                mMainProgrammer.getVersionInfo(10)
                if (PdbHelper(client).setFactorySerial(client, serial)) {
                    updateConfigWithSerial(serial)
                    listener.onFactorySerialUpdated()
                    // Returning here skips the error callback below.
                    return@Runnable
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            listener.onFactorySerialError()
        }
    }

    /**
     * Stores the serial in mConfigMap tagged with the config version from getConfigMap() (0 when
     * that is null), so factorySerial and hasWorked see it without rereading the board; with no
     * map nothing is stored.
     */
    private fun updateConfigWithSerial(serial: String) {
        val configVersion = getConfigMap()?.configVersion ?: 0

        mConfigMap?.set("factory_serial", Pair(configVersion, serial))
    }

    override fun getMotorIds(): List<Int> {
        // Empty without a helper, which makes queryMotorType request no motors and fixMotor skip
        // its writes.
        return mBackendHelper?.getMotorsIds() ?: emptyList()
    }

    /**
     * The forwards from here down to pause go straight to the backend helper: nullable results
     * come back null without it, Boolean ones false, and Unit ones do nothing.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun pollSensors(): SensorsInfo? {
        return mBackendHelper?.pollSensors();
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun pollMotor(
        motorIndex: BackendMower.MotorIndex,
        pwm: Short
    ): MotorInfo? {
        return mBackendHelper?.pollMotor(motorIndex, pwm)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun pollBlades(blade_on: Boolean): List<MotorInfo>? {
        return mBackendHelper?.pollBlades(blade_on)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun pollSignal(): List<ReceiverInfo>? {
        return mBackendHelper?.pollSignal()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun pollGrassSensor(): GrassSensorInfo? {
        return mBackendHelper?.pollGrassSensor()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun resetTilt() {
         mBackendHelper?.resetTilt()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun pollRotatorStatus(
        index: Int,
        reset: Boolean,
        angle: Int
    ): RotatorInfo? {
        return mBackendHelper?.pollRotatorStatus(index, reset, angle)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun resetRotator(index: Int) {
         mBackendHelper?.resetRotator(index)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun resetToFactorySettings(): Boolean {
        return mBackendHelper?.resetToFactorySettings() ?: false
    }

    override fun readGrassSensorConfig(robotConfig: RobotConfig?) {
         mBackendHelper?.readGrassSensorConfig(robotConfig)
    }

    override fun readCycleLimits(robotConfig: RobotConfig?) {
         mBackendHelper?.readCycleLimits(robotConfig)
    }

    override fun pollAtomizer(left: Boolean, right: Boolean): AtomizerTestData? {
        return mBackendHelper?.pollAtomizer(left, right)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun pause() {
         mBackendHelper?.pause()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun startRadarCalibration(canIds: List<Byte>): Boolean {
        // false when there is no backend helper.
        return mBackendHelper?.startRadarCalibration(canIds) ?: false
    }

    /**
     * Each name maps to the CAN id of the first device programmer whose board label equals it;
     * unknown names are dropped, so the result may be shorter than the input but keeps its order.
     * Example: ["A", "X"] with only A present yields just A's CAN id.
     */
    override fun getCanIdsByDeviceName(devices: List<String>): List<Byte> {
        return devices.mapNotNull { deviceName -> mDevicesProgrammers.find{
            it.boardData.label == deviceName }
        }.map { programmer -> programmer.deviceCanId }.toMutableList();
    }

    /**
     * Fills each result's label with the string resource id of the HwEnum whose hwType equals the
     * label of the programmer at that CAN id; -1 when no HwEnum matches, and the label is left as
     * is when no programmer has that CAN id.
     */
    override fun pollRadarCalibrationStatus(canIds: List<Byte>): RadarCalibrationData? {
        var calibrationData : RadarCalibrationData? = mBackendHelper?.pollRadarCalibrationStatus(canIds)

        calibrationData?.let { data ->
            for(radar in data.results) {
                // Narrowed to Byte because deviceCanId is compared as a Byte.
                val canId: Byte = radar.canId.toByte()
                mDevicesProgrammers.find{
                    it.deviceCanId == canId }?.let { programmer ->
                    radar.label = HwEnum.values().find {
                        it.hwType == programmer.boardData.label
                    }?.stringResId ?: -1
                }
            }
        }

        return calibrationData
    }

    /**
     * Always rebuilds the programmers; the helpers are replaced only for a non-null client, so a
     * null client keeps the previous helpers, or leaves them null on first construction.
     */
    private fun initComponents(client: Client?) {
        setupProgrammers();

        client?.let {
            mSyslogController = SyslogController(it)
            mBackendHelper = BackendHelper(it);
        }
    }

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
        mBackendHelper?.registerNotificationListener(listener);
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun login(password: Short) {
        mBackendHelper?.login(password);
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun enableSmartSystem(enable: Boolean): Boolean {
        return mBackendHelper?.enableSmartSystem(enable) ?: false;
    }

    fun getRobotProgrammers() : MutableList<Programmer<*,*>> {
        // Returns the live list, not a copy; setup's emptiness check reads it.
        return mDevicesProgrammers
    }

    /**
     * Backed by the main programmer's board data, so replacing mMainProgrammer also replaces the
     * motherboard, and assigning here writes into the current main programmer.
     */
    override var motherboard: Am4000Board
        get() = mMainProgrammer.boardData
        set(value) {
            mMainProgrammer.boardData = value
        }

    override fun isVirgin(): Boolean {
        // Checks ProgramID.AM4000_TEST_IDs, while fastDetect checks UTILITY_IDS.
        return motherboard.programId in ProgramID.AM4000_TEST_IDs
    }

    override val motherboardType: String
        get() = "AM4000/V4"


    /**
     * Gathers constructor arguments and a program id, then builds a Robot4000 and attaches the
     * device programmers matching that id; instances come only from builder().
     */
    class Robot4000Builder private constructor() {
        /**
         * Set by build or fromRobot; once set, build returns it unchanged.
         */
        private var robot: Robot4000? = null

        /**
         * Picks the device set in setup; the default 0 is in no case list, so no device
         * programmers are added.
         */
        var programId: Int = 0
        /**
         * The two CAN index values handed to programmer constructors; most variants put the
         * display on Can1.
         */
        var Can0: Short = 0x0
            private set
        val Can1: Short = 0x1

        var firmwareManager: BaseFirmwareManager? = null
        var client: Client? = null
        var listener: OnDetectListener? = null

        companion object {

            /**
             * Create a new builder
             */
            @JvmStatic
            fun builder(): Robot4000Builder {
                return Robot4000Builder()
            }
        }

        /**
         * Set options
         */
        fun withFirmwareManager(firmwareManager: BaseFirmwareManager?): Robot4000Builder {
            this.firmwareManager = firmwareManager
            return this
        }

        fun withClient(client: Client?): Robot4000Builder {
            this.client = client
            return this
        }

        fun withListener(listener: OnDetectListener?): Robot4000Builder {
            this.listener = listener
            return this
        }

        /**
         * Only affects a later build or setup; an already built robot keeps its programmers.
         */
        fun withProgramId(programId: Int): Robot4000Builder {
            this.programId = programId
            return this
        }

        //Create builder from existing robot
        fun fromRobot(robot: BaseRobot<*, *>?): Robot4000Builder  {
            // Unchecked cast: a BaseRobot that is not a Robot4000 throws ClassCastException, and
            // null makes the next build create a new robot.
            this.robot = robot as Robot4000?;
            return this;
        }

        fun build(): Robot4000 {
            // Only the first call creates and sets up a robot; later calls, or a robot given to
            // fromRobot, are returned without running setup.
            if(robot == null){
                robot = Robot4000(firmwareManager, client, listener);
                setup(robot!!);
            }

            return robot!!;
        }

        /**
         * Change the programId of the built robot and set up its devices again
         */
        fun configureWithProgramId(programId: Int) {
            // The id is stored before the null check, so it stays even when this throws. The
            // motherboard takes the new id, but setup leaves a non-empty programmer list
            // untouched, so the devices change only when the robot's list is empty.
            this.programId = programId

            if (robot == null) {
                throw IllegalArgumentException("Cannot change programId on null robot!")
            }

            this.robot!!.motherboard.programId = programId
            setup(robot!!)
        }

        private fun getDisplay(brand: Int, canIndex: Short, robot: Robot4000): Am4000DisplayProgrammers.Am4000DisplayProgrammer {
            // Each display variant from 1 to 6 selects a different display programmer class on the
            // given CAN index; any other value throws IllegalArgumentException out of setup.
            return when (brand) {

                1 ->
                    Am4000DisplayProgrammers.Am4000AmbrogioDisplayProgrammer(
                        robot.mClient,
                        robot.mFirmwareManager,
                        robot,
                        canIndex
                    )


                2 ->
                    Am4000DisplayProgrammers.Am4000StigaDisplayProgrammer(
                        robot.mClient,
                        robot.mFirmwareManager,
                        robot,
                        canIndex
                    )


                3 ->
                    Am4000DisplayProgrammers.Am4000TechDisplayProgrammer(
                        robot.mClient,
                        robot.mFirmwareManager,
                        robot,
                        canIndex
                    )


                4 ->
                    Am4000DisplayProgrammers.Am4000WiperDisplayProgrammer(
                        robot.mClient,
                        robot.mFirmwareManager,
                        robot,
                        canIndex
                    )


                5 ->
                    Am4000DisplayProgrammers.Am4000WolfDisplayProgrammer(
                        robot.mClient,
                        robot.mFirmwareManager,
                        robot,
                        canIndex
                    )


                6 ->
                    Am4000DisplayProgrammers.Am4000KubotaDisplayProgrammer(
                        robot.mClient,
                        robot.mFirmwareManager,
                        robot,
                        canIndex
                    )


                else -> throw IllegalArgumentException("Unknown Display variant -> $brand")
            }
        }

        private fun L250BasicProgrammers(displayVariant: Int, robot: Robot4000): List<Programmer<*, *>> {
            // Display only, on Can1.
            val canIndex = Can1
            return arrayListOf(getDisplay(displayVariant, canIndex, robot));
        }

        private fun NoDisplayBasicProgrammer(robot: Robot4000): List<Programmer<*, *>> {
            // Connect board only, on Can0.
            val canIndex = Can0
            val programmers: MutableList<Programmer<*, *>> = arrayListOf();

            programmers.add(
                Am4000ConnectProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );

            return programmers
        }


        /*------------------- L250 Elite variant -------------------*/
        private fun L250EliteProgrammers(displayVariant: Int, robot: Robot4000): List<Programmer<*, *>> {
            // Display on Can1 plus connect board on Can0.
            val canIndex = Can0
            val programmers: MutableList<Programmer<*, *>> = arrayListOf();

            programmers.add(getDisplay(displayVariant, Can1, robot));
            programmers.add(
                Am4000ConnectProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );

            return programmers;
        }

        /*------------------- L40 base variant -------------------*/
        private fun L40Programmers(robot: Robot4000): List<Programmer<*, *>> {
            // No display: connect and atomizer boards, both on Can0.
            val canIndex = Can0
            val programmers: MutableList<Programmer<*, *>> = arrayListOf();

            programmers.add(
                Am4000ConnectProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );

            programmers.add(
                Am4000AtomizerCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );

            return programmers;
        }

        /*------------------- L40 Elite variant -------------------*/
        private fun L40EliteProgrammers(displayVariant: Int, robot: Robot4000): List<Programmer<*, *>> {
            // Display on Can1; connect, inductive, atomizer and marg boards on Can0.
            val canIndex = Can0
            val programmers: MutableList<Programmer<*, *>> = arrayListOf();

            programmers.add(getDisplay(displayVariant, Can1, robot));
            programmers.add(
                Am4000ConnectProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );

            programmers.add(
                Am4000InductiveProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );

            programmers.add(
                Am4000AtomizerCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );

            programmers.add(
                Am4000MargCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );

            return programmers;
        }

        /*------------------- L40 HC NO DISPLAY variant -------------------*/
        private fun L40HCNoDisplayProgrammers(robot: Robot4000): List<Programmer<*, *>> {
            // No display: connect, two quad programmers differing only in their last argument (16
            // and 17), atomizer and marg, all on Can0.
            val canIndex = Can0
            val programmers: MutableList<Programmer<*, *>> = arrayListOf();

            programmers.add(
                Am4000ConnectProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );
            programmers.add(
                Am4000QuadCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex,
                    null,
                    16
                )
            );

            programmers.add(
                Am4000QuadCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex,
                    null,
                    17
                )
            );

            programmers.add(
                Am4000AtomizerCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );

            programmers.add(
                Am4000MargCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );

            return programmers;
        }

        /*------------------- L40 HC variant -------------------*/
        private fun L40HCProgrammers(displayVariant: Int, robot: Robot4000): List<Programmer<*, *>> {
            // Same boards as the no-display HC variant plus a display on Can1 and an inductive
            // board on Can0.
            val canIndex = Can0
            val programmers: MutableList<Programmer<*, *>> = arrayListOf();

            programmers.add(getDisplay(displayVariant, Can1, robot));
            programmers.add(
                Am4000ConnectProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );

            programmers.add(
                Am4000InductiveProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );

            programmers.add(
                Am4000QuadCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex,
                    null,
                    16
                )
            );

            programmers.add(
                Am4000QuadCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex,
                    null,
                    17
                )
            );

            programmers.add(
                Am4000AtomizerCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );

            programmers.add(
                Am4000MargCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );

            return programmers;
        }

        /*------------------- ZR variant -------------------*/
        private fun ZRProgrammersWithNoConnect(robot: Robot4000): List<Am4000RadarCanProgrammer> {
            //In some versions we don't have the motherboard connect
            return mutableListOf(
                Am4000RadarCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    Can0,
                    null,
                    32
                ),
                Am4000RadarCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    Can0,
                    null,
                    36
                ),
                Am4000RadarCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    Can0,
                    null,
                    33
                )
            )
        }

        private fun ZRProgrammers(robot: Robot4000): List<Programmer<*, *>> {
            // Three radar programmers with last arguments 32, 36 and 33, then the connect board,
            // all on Can0; the variant without connect has the same radars in the same order.
            val canIndex = Can0
            val programmers: MutableList<Programmer<*, *>> = arrayListOf();
            programmers.add(
                Am4000RadarCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex,
                    null,
                    32
                )
            )
            programmers.add(
                Am4000RadarCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex,
                    null,
                    36
                )
            )
            programmers.add(
                Am4000RadarCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex,
                    null,
                    33
                )
            )
            programmers.add(
                Am4000ConnectProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            )
            return programmers;
        }

        /*------------------- L40 Quad variant -------------------*/
        private fun L40QuadProgrammers(displayVariant: Int, robot: Robot4000): List<Programmer<*, *>> {
            // Display, connect, inductive and four radars (34 and 35 beyond the ZR set) sit on
            // Can1; the four quad programmers, 16 to 19, sit on Can0.
            val canIndex = Can0
            val programmers: MutableList<Programmer<*, *>> = arrayListOf();

            programmers.add(getDisplay(displayVariant, Can1, robot));
            programmers.add(
                Am4000ConnectProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    Can1
                )
            );

            programmers.add(
                Am4000InductiveProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    Can1
                )
            );

            programmers.add(
                Am4000QuadCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex,
                    null,
                    16
                )
            );

            programmers.add(
                Am4000QuadCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex,
                    null,
                    17
                )
            );

            programmers.add(
                Am4000QuadCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex,
                    null,
                    18
                )
            );

            programmers.add(
                Am4000QuadCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex,
                    null,
                    19
                )
            );

            programmers.add(
                Am4000RadarCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    Can1,
                    null,
                    32
                )
            );

            programmers.add(
                Am4000RadarCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    Can1,
                    null,
                    33
                )
            );

            programmers.add(
                Am4000RadarCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    Can1,
                    null,
                    34
                )
            );

            programmers.add(
                Am4000RadarCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    Can1,
                    null,
                    35
                )
            );

            return programmers;
        }

        /*------------------- L350 variant -------------------*/
        private fun L350Programmers(displayVariant: Int, robot: Robot4000): List<Programmer<*, *>> {
            // Unlike the other display variants, the display here shares Can0 with the connect
            // board.
            val canIndex = Can0
            val programmers: MutableList<Programmer<*, *>> = arrayListOf();

            programmers.add(getDisplay(displayVariant, canIndex, robot));
            programmers.add(
                Am4000ConnectProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canIndex
                )
            );

            return programmers;
        }

        /*------------------- L400 variant -------------------*/
        private fun L400Programmers(displayVariant: Int, robot: Robot4000): List<Programmer<*, *>> {
            // Display, connect, the brushless programmer and two RX-C1 programmers (last arguments
            // 105 and 106), all on Can0; only the brushless one is expanded into one board per
            // motor by update and detection.
            val canId = Can0
            val programmers: MutableList<Programmer<*, *>> = arrayListOf();

            programmers.add(getDisplay(displayVariant, canId, robot))
            programmers.add(
                Am4000ConnectProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canId
                )
            )

            programmers.add(
                Am4000BrushlessCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canId
                )
            )

            //RX-C1
            programmers.add(
                Am4000RxC1CanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canId,
                    null,
                    105
                )
            )

            programmers.add(
                Am4000RxC1CanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    canId,
                    null,
                    106
                )
            )

            return programmers
        }

        /**
         * Fill robot with his devices
         */
        fun setup(robot: Robot4000): Robot4000 {
            //Verifico che l'array non sia già stato riempito
            if (robot.getRobotProgrammers().size != 0)
                // A robot that already has programmers is returned unchanged, so setup never
                // duplicates or replaces them.
                return robot;

            // Switches on the builder's programId, not the robot's motherboard id; an id in no
            // list gives null and the robot keeps no device programmers. Example: 148 adds display
            // variant 1, connect, inductive, four quad and four radar programmers, eleven in all.
            val robotProgrammers: List<Programmer<*, *>>? = when (programId) {
                // The number passed to each variant builder is the display variant that getDisplay
                // turns into a display programmer class.
                14, 20, 21, 22, 24, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 46, 51, 66, 70, 75,
                129, 131, 132, 145, 146, 149, 150, 153, 156, 157, 189,
                208, 209, 210, 211, 212, 213, 214, 215, 230, 250 ->
                    NoDisplayBasicProgrammer(robot)

                44, 224, 225, 278 ->
                    L40EliteProgrammers(3, robot)

                45, 130, 228, 232, 276, 277 ->
                    L40EliteProgrammers(4, robot)

                136, 190, 254, 275 ->
                    L40EliteProgrammers(1, robot)

                59, 188, 207, 227 ->
                    L40Programmers(robot)

                159, 163 -> L400Programmers(1, robot)
                185, 187 -> L400Programmers(3, robot)
                244, 245 -> L400Programmers(4, robot)
                133, 249 -> L400Programmers(6, robot)

                // Returned as a list of radar programmers, which still fits the Programmer list
                // type.
                171 -> ZRProgrammersWithNoConnect(robot)
                172, 200, 201, 202 -> ZRProgrammers(robot)

                148 -> L40QuadProgrammers(1, robot)
                152 -> L40QuadProgrammers(3, robot)
                151, 216 -> L40QuadProgrammers(4, robot)

                127 -> L250BasicProgrammers(2, robot)

                125, 126, 141 -> L250EliteProgrammers(1, robot)
                134, 142 -> L250EliteProgrammers(2, robot)
                137, 138, 143 -> L250EliteProgrammers(3, robot)
                238, 239, 240, 241, 242 -> L250EliteProgrammers(4, robot)
                67, 246 -> L250EliteProgrammers(5, robot)
                247 -> L250EliteProgrammers(6, robot)

                147 -> L350Programmers(1, robot)
                158 -> L350Programmers(3, robot)
                243 -> L350Programmers(4, robot)
                248 -> L350Programmers(6, robot)

                68, 257, 260, 263, 266, 269, 272 -> L40HCNoDisplayProgrammers(robot)
                69, 258, 259, 261, 262 -> L40HCProgrammers(1, robot)
                264, 265, 267, 268 -> L40HCProgrammers(3, robot)
                270, 271, 273, 274 -> L40HCProgrammers(4, robot)

                else -> null
            }

            // Added in list order, which is the order update and detection later walk them.
            robotProgrammers?.forEach { programmer ->
                robot.addDeviceProgrammer(programmer)
            }

            return robot
        }

    }

}
