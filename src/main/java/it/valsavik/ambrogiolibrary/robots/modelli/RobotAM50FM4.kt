/*
 * Wraps an AM50-family mower motherboard and its attached device boards behind the BaseRobot and
 * BackendMower contracts. Construction runs initComponents, which creates the Am50F4 main
 * programmer and, when a client is given, the syslog controller and backend helper. The builder
 * can then add device programmers chosen by program id. Detection, firmware update, reset and
 * serial operations come back as KillableRunnables or suspend functions that drive the main
 * programmer first and the device programmers after it, collecting board data in mBoards. Most
 * telemetry and configuration calls forward to the backend helper and fall back to null, false, -1
 * or empty when it is absent.
 */
package it.valsavik.ambrogiolibrary.robots.modelli

import android.os.SystemClock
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
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.GpsInfo
import it.valsavik.ambrogiolibrary.robots.MowerData
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.helper.BackendHelper
import it.valsavik.ambrogiolibrary.robots.helper.PdbHelper
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower
import it.valsavik.ambrogiolibrary.robots.interfaces.OnFactorySerialListener
import it.valsavik.ambrogiolibrary.robots.programmers.Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000ConnectProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am50F4
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am50F4ConnectProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am50F4SlaveProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am50M4Board
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnResetBoardActionListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.ServiceDateListener
import kotlinx.coroutines.delay
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.GregorianCalendar

/**
 * Also acts as its own syslog listener, so a syslog report started by detection finishes in
 * onCompleted or onError below.
 */
class RobotAM50FM4(firmwareManager: BaseFirmwareManager?, client: Client?, listener: OnDetectListener?) : BaseRobot<Am50M4Board, Am50F4>(firmwareManager, client, listener),SyslogController.OnSyslogController,BackendMower {
    override fun getConfigurationData(): GenericConfig.Robot4000Generic<*>? {
        return motherboard.configurationData
    }

    /**
     * False both when the backend helper reports no support and when no client was given at
     * construction.
     */
    override val isBackendProtocolSupported get() = mBackendHelper?.isProtocolSupported() ?: false

    override val backendVersion get() = mBackendHelper?.impl?.backendVersion ?: -1
    /**
     * Holds no board of its own: reads and writes pass through to the main programmer's boardData,
     * so it is only usable once setupProgrammers has created mMainProgrammer.
     */
    override var motherboard: Am50M4Board
        get() = mMainProgrammer.boardData
        set(data) {
            mMainProgrammer.boardData = data
        }
    /**
     * A board counts as virgin when its program id is one of the AM50F4 test ids.
     */
    override fun isVirgin() = ProgramID.AM50F4_TEST_IDs.contains(motherboard.programId)

    /**
     * Created only in initComponents when the client is non-null; the syslog paths below
     * dereference it with !!, so they throw on a robot built without a client.
     */
    private var mSyslogController: SyslogController? = null
    protected var mBackendHelper:BackendHelper? =null
    override val motherboardType: String = "am50fm4"
    override var robotConfig: RobotConfig? = null
    /**
     * Both start as empty arrays; nothing in this class fills them.
     */
    override var time: ByteArray = ByteArray(0)
    override var date: ByteArray = ByteArray(0)

    override val mowerInfo: MowerData
        // With no backend helper, each call returns a new MowerData. Fields assigned through
        // separate mowerInfo calls are not kept in that case.
        get() = mBackendHelper?.getMowerData() ?: MowerData()



    /**
     * Weak, so a listener that is no longer referenced elsewhere is skipped silently when the
     * reset finishes.
     */
    protected var mResetListener: WeakReference<OnResetBoardActionListener?> = WeakReference(null)
    
    
    /**
     * Created only through builder(); the same builder can either create a new robot or
     * re-configure one passed to fromRobot.
     */
    class RobotL60Builder private constructor() {
        var firmwareManager:BaseFirmwareManager? = null
        var client: Client? = null
        var listener: OnDetectListener? = null
        var programId:Int = 0
        // Has a private setter and nothing here changes it, so every connect programmer built by
        // this builder receives 0.
        var Can0:Short = 0
            private set
        private var baseRobot: RobotAM50FM4? = null
        fun withFirmwareManager(firmwareManager: BaseFirmwareManager?): RobotL60Builder {
            this.firmwareManager = firmwareManager
            return this
        }

        fun withClient(client: Client?): RobotL60Builder {
            this.client = client
            return this
        }

        fun withListener(listener: OnDetectListener?): RobotL60Builder {
            this.listener = listener
            return this
        }

        fun withProgramId(programId: Int): RobotL60Builder {
            this.programId = programId
            return this
        }

        // The cast targets a non-null type, so passing null or any other BaseRobot subtype throws
        // instead of storing the robot.
        fun fromRobot(baseRobot: BaseRobot<*, *>?): RobotL60Builder {
            this.baseRobot = baseRobot as RobotAM50FM4
            return this
        }

        // A robot given to fromRobot is returned as it is, without setup; only a newly constructed
        // robot gets its device programmers from the current programId.
        fun build(): RobotAM50FM4 {
            return baseRobot ?: RobotAM50FM4(
                firmwareManager = firmwareManager,
                client = client,
                listener = listener
            ).also { setup(it) }
        }

        // Needs fromRobot to have been called first. It writes the new id into the robot's board,
        // then runs setup, which adds nothing if the robot already has device programmers.
        fun configureWithProgramId(programId: Int) {
            this.programId = programId

            baseRobot?.apply {
                this.motherboard.programId = programId
                setup(this)
            } ?: throw IllegalArgumentException("Cannot change programId on null robot!")
        }

        // Builds a one-element list holding the connect programmer, wired to the robot's own
        // client, firmware manager and the builder's Can0.
        private fun NoDisplayBasicProgrammer(robot: RobotAM50FM4): MutableList<Programmer<*, *>> {
            return ArrayList<Programmer<*, *>>().apply {
                add(
                    Am50F4ConnectProgrammer(
                        robot.mClient,
                        robot.mFirmwareManager,
                        robot,
                        Can0
                    )
                )
            }
        }

        // Adds device programmers at most once per robot: a non-empty list makes it return
        // straight away, so calling it again does not duplicate programmers.
        fun setup(robot: RobotAM50FM4): RobotAM50FM4 {

            if (robot.mDevicesProgrammers.size != 0) return robot

            // Program ids 29, 62 and 193 get the single connect programmer. Any other id gives
            // null, so the robot keeps an empty device list and later loops over devices do
            // nothing.
            val list: MutableList<Programmer<*, *>>? = when (programId) {
                29,
                62,
                193 -> {
                    NoDisplayBasicProgrammer(robot)
                }


                else -> null
            }
            list?.forEach {
                robot.addDeviceProgrammer(it)
            }

            return robot
        }

        companion object {
            @JvmStatic
            fun builder() = RobotL60Builder()
        }
    }

    /**
     * Appends without checking for duplicates; setup's size check is the only guard against
     * repeats.
     */
    fun addDeviceProgrammer(deviceProgrammer: Programmer<*,*>){
        mDevicesProgrammers.add(deviceProgrammer)
    }

    /**
     * One shared instance is returned by every buildResetBoardRunnable call. It reports to
     * whatever listener mResetListener holds when it runs, not when it was built.
     */
    protected var resetMotherboard:KillableRunnable= object:KillableRunnable(){
        override fun run() {
            if (mMainProgrammer.eraseMotherboard()){
                mResetListener.get()?.onResetMotherboardCompleted(this@RobotAM50FM4)
            }else{
                mResetListener.get()?.onResetFailed(this@RobotAM50FM4)
            }
        }
    }

    /**
     * Replaces the device programmer list with a new empty one, so any programmer added before
     * this call is dropped.
     */
    override fun setupProgrammers() {
        mMainProgrammer = Am50F4(mClient, mFirmwareManager, this)
        mDevicesProgrammers = ArrayList()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block sits
     * after the null initializers of mSyslogController and mBackendHelper, so the objects it
     * creates are not reset to null afterwards.
     */
    init {
        initComponents(client)
    }

    /**
     * Rebuilds mConfigMap from the board's config version and raw configuration; with no
     * configuration data the previous map is left in place.
     */
    public override fun decodeConfig() {
        if (null != motherboard.configurationData) {
            mConfigMap = ConfigManager.convertToConfigMap(
                    motherboard.configVersion,
                    motherboard.configurationData.toConfigMap()
            )
        }
    }

    /**
     * Runs the whole update on the calling coroutine. The caller's detect listener temporarily
     * replaces the current one, and the previous listener is restored on every exit path.
     */
    override suspend fun update(
        detectListener: OnDetectListener?,
        updateListener: OnUpdateListener?,
        firmware: Firmware_DAO?,
    ) {
        // The current listener is saved before setDetectListener replaces it, so each return below
        // can put it back.
        val detect = mDetectListener.get()
        setDetectListener(detectListener)

        var result = true
        mBoards.clear()
        if (!mMainProgrammer.updateWithAndBoot(firmware, getProgramId())) {
            updateListener?.onUpdateFailed()
            setDetectListener(detect)
            return
        }
        motherboard = mMainProgrammer.boardData
        mBoards.add(motherboard)

        // The total counts every device programmer, including those with an empty targetDevice,
        // which are never counted as completed.
        val totalDevices = mDevicesProgrammers.size
        var completedDevices = 0
        for (deviceProgrammer in mDevicesProgrammers) {
            var r = false
            try {
                // Programmers with no target device are skipped entirely: they are not flashed and
                // not added to mBoards.
                if (deviceProgrammer.targetDevice.isNotEmpty()) {
                    val deviceFirmware =
                        firmware?.getDeviceFirmware(deviceProgrammer.targetDevice, getProgramId())
                    // A missing device firmware gives false without calling the programmer. Any
                    // exception, including one from the cast, is caught below and fails the whole
                    // update.
                    r = deviceFirmware != null && (deviceProgrammer as Am50F4SlaveProgrammer).updateWith(deviceFirmware)
                    if (r) completedDevices++
                    if (deviceProgrammer is Am4000ConnectProgrammer) {
                        // Connect boards become optional unless the program id is a connect-mower
                        // id, and this happens before the optional check below, so a failed flash
                        // is tolerated on other mowers.
                        deviceProgrammer.boardData.optional =
                            !ProgramID.CONNECT_MOWER.contains(getProgramId())
                    }
                    mBoards.add(deviceProgrammer.boardData)

                }
                // Only a failure on a non-optional board fails the update; an optional board that
                // failed still lowers completedDevices.
                if (!r && !deviceProgrammer.boardData.optional)
                    result = false
            } catch (ex: Exception) {
                result = false
            }

        }
        if (!result) {
            updateListener?.onUpdateFailed()
            setDetectListener(detect)
            return
        }

        // Boot service, poll and reset come only after every device has been attempted and the
        // update has not failed; the 6000 ms delay waits for the board to restart before anything
        // is reported.
        setDetectListener(detect)
        mMainProgrammer.setBootService()
        mMainProgrammer.poll(10)
        mMainProgrammer.reset(10)
        delay(3000L * 2)
        // Example: two device programmers, one flashed and one with an empty targetDevice, give 1
        // of 2 completed and so onUpdateCompletedWithErrors.
        if (totalDevices == completedDevices)
            updateListener?.onUpdateCompleted(this)
        else
            updateListener?.onUpdateCompletedWithErrors(this)
    }

    /**
     * Blocking version of update that runs on the runnable's own thread. The motherboard is
     * flashed with the programId argument, while device firmware is looked up with getProgramId().
     */
    override fun buildUpdateRunnable(
        listener: OnUpdateListener?,
        firmware: Firmware_DAO?,
        programId: Int,
    ): KillableRunnable {
        return object: KillableRunnable(){
            override fun run() {
                mBoards.clear()
                try {
                    // A null firmware throws here and lands in the catch, which reports
                    // onUpdateFailed.
                    val fm = firmware ?: throw Exception()
                    var result = true
                    // An interrupt before this point skips flashing altogether and leads to
                    // onUpdateFailed below.
                    val motherboardResult = !isInterrupted && mMainProgrammer.updateWithAndBoot(fm, programId)
                    if (motherboardResult) {
                        motherboard = mMainProgrammer.boardData
                        mBoards.add(mMainProgrammer.boardData)
                        // An interrupt between devices stops the loop, but the boot, poll, reset
                        // and sleep steps still run before the failure is reported.
                        for(i in 0 until  mDevicesProgrammers.size){
                            if(isInterrupted)break
                            val deviceProgrammer=mDevicesProgrammers[i]
                            if (deviceProgrammer.targetDevice.isNotEmpty()) {
                                Timber.tag("R50Fm4Up").d(deviceProgrammer.targetDevice)
                                val deviceFirmware =
                                        fm.getDeviceFirmware(deviceProgrammer.targetDevice, getProgramId())
                                val programmer=(deviceProgrammer as Am50F4SlaveProgrammer).updateWith(deviceFirmware)
                                // Unlike update, optional is read before any connect-board
                                // adjustment, and result only drops when a non-optional device
                                // fails.
                                result = result && (programmer|| deviceProgrammer.boardData.optional)
                                mBoards.add(deviceProgrammer.boardData)

                            }
                        }

                        // Blocks this thread for 6000 ms after the reset so the board can restart
                        // before the outcome is reported.
                        mMainProgrammer.setBootService()
                        mMainProgrammer.poll(10)
                        mMainProgrammer.reset(10)
                        SystemClock.sleep(3000L * 2)
                    }
                    // Reports success or partial success only when the motherboard flash succeeded
                    // and the thread was not interrupted; any other case is onUpdateFailed.
                    if (!isInterrupted && motherboardResult){
                        if (result) {
                            listener?.onUpdateCompleted(this@RobotAM50FM4)
                        } else {
                            listener?.onUpdateCompletedWithErrors(this@RobotAM50FM4)
                        }
                    } else {
                        listener?.onUpdateFailed()
                    }
                } catch (e: Exception) {
                    listener?.onUpdateFailed()
                }

            }

        }
    }

    override fun setCurrentDateTime() {
        mBackendHelper?.setDateTime()
    }

    /**
     * Sends the date and time before autodetect. On success it stores the board, adds or replaces
     * it in mBoards and decodes the config, which refreshes factorySerial and hasWorked.
     */
    fun detectMainBoard(): Boolean {
        setCurrentDateTime()
        val result = mMainProgrammer.autodetect()
        if (result) {
            motherboard = mMainProgrammer.boardData
            addOrReplace(motherboard)
            decodeConfig()
        }
        return result
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun readDeviceInfo(canId: Short): DeviceInfo? {
        return mBackendHelper?.readDeviceInfo(canId)
    }

    /**
     * The device is appended to mowerInfo.slaves. Without a backend helper readDeviceInfo is null,
     * so nothing is added.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    private fun queryDeviceInfo(canId: Short) {
        readDeviceInfo(canId)?.let { deviceInfo ->
            mowerInfo.slaves.add(deviceInfo)
        }
    }
    /**
     * The result of detectMainBoard is ignored, so the check runs on whatever board data is
     * current.
     */
    protected fun queryMotherboard(){
        detectMainBoard()
        motherboard.let {
            val configVersion=it.configVersion
            // A configVersion of 0 or below always passes. A higher one must not exceed the newest
            // version ConfigManager supports for mProgramId, otherwise require throws
            // IllegalArgumentException.
            require(configVersion <= 0 || configVersion <= ConfigManager.lastSupportedConfig(mProgramId)) { "Configuration < $configVersion >not Managed by App" }
        }
    }
    /**
     * Errors from one device are printed and skipped, so the remaining devices are still queried.
     */
    protected fun querySlaves() {
            for (i in 0 until mDevicesProgrammers.size) {
                mDevicesProgrammers.getOrNull(i)?.apply {
                        try {
                            queryDeviceInfo(deviceCanId.toShort())
                        }catch (e:Exception){e.printStackTrace()}
                }
            }
    }
    /**
     * The robot itself is the report listener, so the result arrives in onCompleted or onError;
     * with syslog disabled this does nothing.
     */
    protected fun querySyslog(){
        if(mSyslogEnabled){
            mSyslogController!!.setDateRange(mDateFrom.time, mDateTo.time)
            mSyslogController!!.report(this as SyslogController.OnSyslogController)
        }
    }


    @Deprecated(
        message = "Detect Mower has been replaced with coroutines version",
        replaceWith = ReplaceWith(
            expression= "BackendMower.detect(client)",
            "it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower")
    )
    /**
     * Blocking sequence on the caller's thread. It does not call notifyDetectCompleted itself;
     * completion is signalled only through onCompleted when syslog reporting is enabled.
     */
    override fun detect(){

        setCurrentDateTime()

        // The motherboard goes first because its config check can throw and stop everything after
        // it, and its program id and config feed the steps that follow.
        queryMotherboard()
        querySlaves()
        querySyslog()
        readRobotConfig()
        // These writes stay in place only while a backend helper supplies the same MowerData
        // object on each call.
        mowerInfo.programId = getProgramId()
        mowerInfo.sw = getRevision()
        mowerInfo.bt_address = getMotherboardSerial()//mac Address
        mowerInfo.serial = factorySerial ?: ""


    }

    /**
     * The client argument is not used; the blocking detect runs on the calling coroutine's thread.
     */
    override suspend fun detect(client: Client) {
        detect()
    }

    /**
     * Unlike detect, an unsupported config is reported through notifyUnsupportedBoard instead of
     * an exception, and per-device results update each programmer's boardData.
     */
    override fun buildDetectRunnable(): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                detectMainBoard()
                readRobotConfig()
                motherboard.let {
                    // Returning here skips device queries and completion, so
                    // notifyUnsupportedBoard is the only callback for this case.
                    if (it.configVersion > 0 && it.configVersion > ConfigManager.lastSupportedConfig(mProgramId)) {
                        notifyUnsupportedBoard()
                        return
                    }
                }
                // The bounds check inside the loop re-reads the list size in case the programmer
                // list shrinks during detection.
                if (!isInterrupted) {
                    Timber.tag("RobotAM50F4")
                        .d("Report $mReportEnabled  - $mSyslogEnabled")
                    val programmers = mDevicesProgrammers
                    for (i in 0 until programmers.size) {
                        if (i >= programmers.size || isInterrupted) break
                        val programmer = programmers[i]

                        try {
                            val canId = programmer.deviceCanId
                            // The slave count is compared before and after the query to learn
                            // whether this device answered.
                            val slavesBefore = mowerInfo.slaves.size
                            queryDeviceInfo(canId.toShort())
                            val board = programmer.boardData

                            // Only a newly appended entry is used. Destructuring takes its third
                            // and fourth components as the revision and the hardware revision.
                            if (mowerInfo.slaves.size > slavesBefore) {
                                val (_, _, revision, hardwareRevision) = mowerInfo.slaves[mowerInfo.slaves.size - 1]!!
                                board.revision = revision
                                board.setHardwareRevision(hardwareRevision)
                            }
                            // A board that did not answer keeps its revision, and a revision of 0
                            // marks it as not found.
                            board.notFound = board.revision == 0
                            board.detecting = false
                            // mBoards is not cleared here, so running this again appends the
                            // device boards a second time.
                            mBoards.add(board)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    for (i in mowerInfo.slaves.indices) {
                        val device = mowerInfo.slaves[i]
                        Timber.tag("DEVICE_INFO")
                            .d("CanID: %d, R: %d", device?.canId, device?.revision)
                    }

                    mowerInfo.programId = getProgramId()
                    mowerInfo.sw = getRevision()
                    mowerInfo.bt_address = getMotherboardSerial() //mac Address
                    mowerInfo.serial = factorySerial ?: ""
                    // With syslog enabled, completion or failure comes back later through
                    // onCompleted or onError; otherwise completion is signalled right away.
                    if (mSyslogEnabled) {
                        mSyslogController!!.setDateRange(mDateFrom.time, mDateTo.time)
                        mSyslogController!!.report(this@RobotAM50FM4)
                    } else {
                        notifyDetectCompleted()
                    }
                }
            }


        }
    }

    /**
     * Both the robot's syslog controller and the passed listener are dereferenced with !!, so a
     * robot built without a client or a null listener throws.
     */
    override fun downloadSyslog(
        syslogController: SyslogController.OnSyslogController?,
        dateFrom: Long,
        dateTo: Long,
    ) {
        mSyslogController!!.setDateRange(dateFrom, dateTo)
        mSyslogController!!.report(syslogController!!)

    }

    /**
     * Same range setup as downloadSyslog, but it asks for the amico history instead of the syslog
     * report.
     */
    override fun downloadAmicoData(
        syslogController: SyslogController.OnSyslogController?,
        dateFrom: Long,
        dateTo: Long,
    ) {
        mSyslogController!!.setDateRange(dateFrom, dateTo)
        mSyslogController!!.amicoHistory(syslogController!!)

    }

    /**
     * The records are not read here; callers get them through syslogRecords.
     */
    override fun onCompleted(records: List<ProtocolObj.ProtocolNotification>) {
        notifyDetectCompleted()
    }

    /**
     * Every syslog error message maps to NO_RESPONSE_FROM_DEVICE.
     */
    override fun onError(message: String) {
        notifyBoardException(OnDetectListener.BoardError.NO_RESPONSE_FROM_DEVICE)
    }

    /**
     * years is taken as an offset from 2000 and months as 1-based.
     */
    override fun buildServiceDateRunnable(
        years: Int,
        months: Int,
        days: Int,
        listener: ServiceDateListener?,
    ): KillableRunnable {

        return object : KillableRunnable() {

            override fun run() {
                // service date is sent as seconds since the epoch
                val serviceDate = GregorianCalendar(2000, 0, 1)
                // Kotlin's indexed set calls Calendar.set(year, month, day). months - 1 turns the
                // 1-based month into Calendar's 0-based index, so months=3 becomes index 2, and
                // the time of day stays at local midnight.
                serviceDate[(years + 2000), months - 1] = days
                // Milliseconds are divided by 1000 to get seconds, then narrowed to Int when sent.
                val time = serviceDate.timeInMillis / 1000
                val pdb = PdbHelper(mClient)


                // The success callback echoes the caller's original values, not the computed
                // timestamp.
                if (pdb.setServiceDate(time.toInt())) listener?.onServiceDateSuccess(
                    years,
                    months,
                    days
                ) else listener?.onServiceDateFailed()
            }

        }
    }

    /**
     * Reads the configuration fresh from the board; if that read fails, onResetFailed is reported
     * without trying the reset.
     */
    override fun buildResetPasswordRunnable(
        client: Client?,
        listener: OnResetBoardActionListener?,
    ): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                val config = readConfiguration()
                config?.let {
                    if (it.resetPassword(client)) {
                        listener?.onResetPasswordCompleted(this@RobotAM50FM4)
                    } else {
                        listener?.onResetFailed(this@RobotAM50FM4)
                    }
                } ?: listener?.onResetFailed(this@RobotAM50FM4)
            }
        }
    }


    /**
     * Each call replaces the stored listener and returns the same shared runnable, so building
     * twice before running makes both runs report to the second listener.
     */
    override fun buildResetBoardRunnable(listener: OnResetBoardActionListener?): KillableRunnable {
        mResetListener= WeakReference(listener)
        return resetMotherboard
    }

    /**
     * Reports completion only when the motherboard is found; a failed autodetect produces no
     * callback at all.
     */
    override fun buildFastDetectRunnable(): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                // detectMainBoard also decodes the config, so factorySerial is up to date when
                // completion is reported.
                if (!detectMainBoard()) return
                if (!isInterrupted) notifyDetectCompleted()
            }

        }
    }

    /**
     * Runs on the caller's thread. A failed fast autodetect still reports completion, and a board
     * carrying a utility program id reports BOARD_VIRGIN instead.
     */
    fun fastDetect() {
        if (mMainProgrammer.fastAutodetect()) {
            motherboard = mMainProgrammer.boardData
            mBoards.add(motherboard)
            // Uses add rather than addOrReplace, so repeated calls append the motherboard again.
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

    /**
     * Returns the programmer's configuration only when the read succeeded, otherwise null.
     */
    fun readConfiguration(): GenericConfig.Robot4000Generic<*>? {
        return if (mMainProgrammer.readConfiguration()) mMainProgrammer.boardData.configurationData else null
    }

    /**
     * False with no decoded config. It is also false when the first-charge day, month and year are
     * all "0" and the factory serial is empty or missing. A missing day key counts as worked.
     */
    override fun hasWorked(): Boolean {
        mConfigMap?.let {
            it["stat_first_charge.day"]?.second?.let { day ->
                val month = it["stat_first_charge.month"]?.second
                val year = it["stat_first_charge.year"]?.second
                val serial = it["factory_serial"]?.second
                // Example: day "0", month "0", year "0" with serial "" gives false; the same zeros
                // with a non-empty serial give true.
                if ((day == "0") && (month == "0") && (year == "0")) {
                    if (serial.isNullOrEmpty()) {
                        return false
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Read from the decoded config map, so it is null until decodeConfig has run with
     * configuration data.
     */
    override val factorySerial: String?
        get() = mConfigMap?.get("factory_serial")?.second

    override val syslogRecords: List<ProtocolObj.ProtocolNotification>
        get() = mSyslogController?.notifications ?: emptyList()

    /**
     * Runs on the caller's thread. After a one-second pause it wakes the board through the boot
     * service, poll and version-info steps before PdbHelper writes the serial.
     */
    override fun setFactorySerialRunnable(
        client: Client,
        serial: String,
        listener: OnFactorySerialListener,
    ): Runnable {
        return Runnable {
            try {
                // Any exception in these steps is printed and turned into onFactorySerialError.
                SystemClock.sleep(1000)
                mMainProgrammer.setBootService()
                mMainProgrammer.poll(10)
                mMainProgrammer.getVersionInfo(10)
                var result = PdbHelper(client).setFactorySerial(client, serial)
                if (result) {
                    // The cached config is updated only after a successful write, so factorySerial
                    // shows the new serial without a fresh detection.
                    updateConfigWithSerial(serial)
                    listener.onFactorySerialUpdated()
                } else {
                    listener.onFactorySerialError()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                listener.onFactorySerialError()
            }
        }
    }

    /**
     * Does nothing when no config map has been decoded yet.
     */
    private fun updateConfigWithSerial(serial: String) {
        mConfigMap?.apply {
            set("factory_serial", android.util.Pair(configVersion, serial))
        }
    }

    /**
     * The getter always asks the backend helper and never reads the backing field; a value
     * assigned here is kept in the field but is not returned by reads.
     */
    override var gpsInfo: GpsInfo? = null
        get() = mBackendHelper?.impl?.gpsInfo
        set(info) {
            field = info
        }

    /**
     * Caches the backend's config in robotConfig, then lets the helper fill grass sensor settings
     * and cycle limits into that same object; without a helper the result is null.
     */
    override fun readRobotConfig(): RobotConfig? {
        val config= mBackendHelper?.impl?.readRobotConfig()
        robotConfig = config
        mBackendHelper?.readGrassSensorConfig(robotConfig)
        mBackendHelper?.readCycleLimits(robotConfig)
        return robotConfig
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun readGpsInfo() {
        mBackendHelper?.readGpsInfo()
    }

    /**
     * Forwarded to the backend helper; it does nothing when there is no helper.
     */
    override fun readConfigutation() {
        mBackendHelper?.readConfigutation()    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun resetMap(): Boolean {
        return mBackendHelper?.resetMap()?:false
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun setGoal(): Boolean {
        return mBackendHelper?.setGoal()?:false
    }

    override fun getMotorIds(): List<Int> {
        return emptyList()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun pollSensors(): SensorsInfo? {
        return mBackendHelper?.pollSensors()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun pollMotor(motorIndex: BackendMower.MotorIndex, pwm: Short): MotorInfo? {
        return mBackendHelper?.pollMotor(motorIndex,pwm)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun pollBlades(reset: Boolean): List<MotorInfo>? {
        return mBackendHelper?.pollBlades(reset)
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
        angle: Int,
    ): RotatorInfo? {
        return mBackendHelper?.pollRotatorStatus(index, reset, angle)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun resetRotator(index: Int) {
        mBackendHelper?.resetRotator(index)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun readMotorInfo(vararg motorIds: Short) {
        mBackendHelper?.readMotorInfo(*motorIds)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun setMotorCode(motorCanId: Short, toValue: Short) {
        // The helper takes the value first and the CAN id second, which is the reverse of this
        // method's parameters.
        mBackendHelper?.setMotorCode(toValue,  motorCanId)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun resetToFactorySettings(): Boolean {
        return mBackendHelper?.resetToFactorySettings()?: false
    }

    override fun readGrassSensorConfig(config: RobotConfig?) {
        mBackendHelper?.readGrassSensorConfig(config)
    }

    override fun readCycleLimits(config: RobotConfig?) {
        mBackendHelper?.readCycleLimits(config)
    }


    override fun pollAtomizer(left: Boolean, right: Boolean): AtomizerTestData? {
        return mBackendHelper?.pollAtomizer(left, right)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun pause() {
        mBackendHelper?.pause()
    }

    override fun getCanIdsByDeviceName(devices: List<String>): List<Byte> {
        return emptyList()
    }

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
        mBackendHelper?.registerNotificationListener(listener)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun login(pinCode: Short) {
        mBackendHelper?.login(pinCode)
    }

    /**
     * Fixed answers with no device call: smart-system control and radar calibration always report
     * true, radar status is null, and motor ids and CAN id lookups are empty.
     */
    override fun enableSmartSystem(on: Boolean): Boolean {
        return true
    }

    override fun pollRadarCalibrationStatus(canIds: List<Byte>): RadarCalibrationData? {
        return null
    }

    override fun startRadarCalibration(canIds: List<Byte>): Boolean {
        return true
    }

    /**
     * Called once from init. A null client leaves both the syslog controller and the backend
     * helper unset, so backend calls return their defaults and the syslog paths throw on !!.
     */
    private fun initComponents(client:Client?){
        setupProgrammers()
        client?.let {
            mSyslogController = SyslogController(it)
            mBackendHelper= BackendHelper(it)
        }

    }


}
