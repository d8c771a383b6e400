/*
 * Drives an L60 mower over a Client link. Each request selects the remote or boot service, sends a
 * RemoteL60 command with a timeout, and counts the reply as success when its result byte is 1.
 * Once startPolling has stored an owner, a single-threaded scheduler runs task every 100 ms in
 * drive mode or every 1000 ms otherwise. Each tick sends either the one queued command byte set by
 * play, home, chargeNow and similar calls, or the next byte of the ten-slot direction table that
 * stickPercentage fills, and reports the Status reply to the owner. readConfiguration and
 * writeConfiguration stop polling around their own exchanges and then restart it with the same
 * owner. Many of the remaining members return fixed values without contacting the robot.
 */
package com.valdalor.mowercontrollerlibrary.mower.controllers

import android.os.SystemClock

import com.valdalor.mowercontrollerlibrary.mower.toByte
import com.valdalor.mowercontrollerlibrary.mower.connect.OnConnectRegistrationListener
import com.valdalor.mowercontrollerlibrary.mower.drive.StickDelegate
import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import com.valdalor.mowercontrollerlibrary.mower.model.GrassSensitivityModel
import com.valdalor.mowercontrollerlibrary.mower.model.L60Status
import com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.l60.RemoteL60

import it.valsavik.ambrogiolibrary.Utils
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.RobotUtils
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlinx.coroutines.delay

/**
 * The password passed in here is sent with every write and status request; loginWith and
 * changePassword overwrite it.
 */
class L60Controller(override var mClient: Client?,
                    override val mSupportedConfigVersion: Int,
                    override val mSupportedProtocolVersion: Int,
                    override var password: Short) :
                MowerContract.MowerControllerInterface, StickDelegate {
    /**
     * Exposes mConfig, which stays null until a readConfiguration call has received all three
     * settings.
     */
    override val configuration: Any?
        get() = mConfig


    //<editor-fold desc="Private Data">
    private var mOwner : MowerContract.Master? = null
    /**
     * Last configuration read from the robot; writeConfiguration sends its values back and
     * isLockKeyboadEnabled reads it.
     */
    private var mConfig : L60Configuration? = null
    /**
     * Non-null only while polling runs; disable and destroy shut it down and set it back to null.
     */
    private var scheduler: ScheduledExecutorService? = null
    /**
     * Read only when startPolling picks the period, so a change takes effect at the next
     * startPolling.
     */
    override var mPollMode : MowerPollMode = MowerPollMode.NONE
    /**
     * One-slot command queue: a new command overwrites one that has not been sent yet. The setter
     * locks the controller, the same monitor task uses to take and clear the value, so a command
     * cannot be lost between the read and the reset.
     */
    internal var mCommand: Byte? = null
        @Synchronized set
    /**
     * Set by isProtocolSupported; readConfiguration uses it to decide whether autosetup is
     * supported, so the version should be queried first.
     */
    override var mProtocolVersion: Int = 0
    /**
     * Next slot of mDirections that task will send, cycling 0 to 9.
     */
    internal var mDirectionsIndex: Int = 0
    override var mRevision: Int = 0
    //</editor-fold>

    override val isProtocolSupported: Boolean get() {
        // Each RemoteL60 call selects REMOTE_SERVICE itself, because getProgramId switches the
        // client to BOOT_SERVICE and no call relies on what was selected before.
        mClient?.setService(ClientService.REMOTE_SERVICE)
        // Falls back to 0 when there is no client or no reply, and 0 counts as unsupported; with
        // mSupportedProtocolVersion 3, only versions 1, 2 and 3 pass.
        mProtocolVersion = mClient?.command(RemoteL60.GetVersion(), 5)?.versionRep?.toInt() ?: 0
        return mProtocolVersion in 1..mSupportedProtocolVersion
    }

    override fun setClient(client: Client?) {
        mClient = client
    }

    override var currentProgramId: Int = 0

    /**
     * Both cached values are reset to 0 before the query, so a failed query leaves 0 in both. The
     * call leaves the client on BOOT_SERVICE, and isApplicationRunning triggers it on every read.
     */
    override val programId: Int get() {
        currentProgramId = 0
        mRevision = 0
        mClient?.let {
            it.setService(ClientService.BOOT_SERVICE)
            val versionInfo = RobotUtils.getVersionInfo(it, 5)
            currentProgramId = versionInfo.programId
            mRevision = versionInfo.revision
            return currentProgramId
        } ?: throw IllegalStateException("Bluetooth client not connected!!")
    }

    override val revision: Int get() {
        return mRevision
    }

    /**
     * The conversion runs outside any try, so non-numeric text or a value outside the Short range
     * throws NumberFormatException here. The stored password is replaced before the robot has
     * confirmed the login.
     */
    override fun loginWith(password: String): Boolean {
        this.password = password.toShort()
        return login(password)
    }

    /**
     * Unlike loginWith, this leaves the stored password untouched, and a parse failure is caught
     * and reported as false.
     */
    override fun login(password: String) : Boolean{
        mClient?.setService(ClientService.REMOTE_SERVICE)

        try {
            return  mClient?.command(RemoteL60.Login(password.toShort()), 5)
                ?.let {
                    it.resultRep == 1.toByte()
                } ?: false
        }catch (ex: Exception){
            ex.printStackTrace()
            return false
        }
    }

    override fun setCdt(cdt: Int) : Boolean {
        try {
            mClient?.setService(ClientService.REMOTE_SERVICE)

            // A reply of any other type is cast to null, which the check below treats as failure.
            val datetime = mClient?.command(RemoteL60.DatetimeSet(this.password, cdt), 5)?.let {
                it as? RemoteL60.DatetimeSet
            }

            return datetime?.resultRep == 1.toByte()
        }catch (ex: Exception){
            ex.printStackTrace()
            return false
        }
    }

    override fun setDatetime(datetime: Long) : Boolean {
        // toInt keeps only the low 32 bits of the Long.
        val timestamp = datetime.toInt()
        return setCdt(timestamp)
    }

    override fun changePassword(newPassword: String) : Boolean{
        try{
            mClient?.setService(ClientService.REMOTE_SERVICE)

            // The old stored password authenticates the change. The stored password is replaced
            // only when the robot answers 1; otherwise it stays as it was and the method returns
            // false.
            val ok = mClient?.command(RemoteL60.ChangePassword(password,
                newPassword.toShort()), 5)
                ?.let {
                    it as? RemoteL60.ChangePassword
                }
                ?.resultRep == 1.toByte()

            if(ok) {
                password = newPassword.toShort()
                return true
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    override fun startRobot(workmode: Int, delayTime: Int, duration: Int) : Boolean{
        try {
            mClient?.setService(ClientService.REMOTE_SERVICE)

            // The arguments are narrowed to Short, Short and Byte for the request, so larger
            // values wrap around.
            return mClient?.command(RemoteL60.Start(this.password,
                    delayTime.toShort(),
                    duration.toShort(),
                    workmode.toByte()), 5)
                ?.let {
                    it as? RemoteL60.Start
                }?.resultRep == 1.toByte()

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return false

    }

    override fun startPolling(owner : MowerContract.Master)
    {
        // Shutting down any earlier scheduler first means a repeated call never leaves two
        // schedulers running.
        disable()
        mOwner = owner

        scheduler = Executors.newSingleThreadScheduledExecutor()
        val interval = when(mPollMode) {
            MowerPollMode.DRIVE -> DRIVE_PERIOD
            else -> POLL_PERIOD
        }

        // The first tick runs at once. At a fixed rate, a tick that outlasts the period delays the
        // next one rather than running alongside it.
        scheduler?.scheduleAtFixedRate(task, 0L, interval, TimeUnit.MILLISECONDS )
    }

    override fun stopPolling() {
        // Setting NONE means the next startPolling uses the 1000 ms period. The owner is kept.
        mPollMode = MowerPollMode.NONE
        disable()
    }

    private fun disable() {
        if (scheduler == null)
            return

        scheduler?.shutdownNow()
        scheduler = null
    }

    /**
     * Both polling ticks and direct turn or command calls end up here, sending the given byte as
     * the status request's command.
     */
    private fun pollStatus(command : Int){

        try{
            mClient?.setService(ClientService.REMOTE_SERVICE)

            val status = mClient?.command(RemoteL60.Status(this.password, command.toByte()), 2)
                ?.let {
                    it as? RemoteL60.Status
                }

            // A reply of another type yields null and nothing is reported for that tick.
            status?.let{
                // Bit 7 of the flags marks an invalid robot date
                if((it.flags.toInt() and 0x80) != 0) {
                    mOwner?.onDateInvalid()
                }else{

                    @Suppress("SimplifiableCallChain") val l60 = L60Status(it)

                    // The same L60Status object fills both the robot status and the device status
                    // parameter.
                    mOwner?.onRobotStatus(l60, l60)
                }
            }

        }catch (ex: Exception){
            ex.printStackTrace()

            // A failed exchange is reported as a null status, so the owner learns the reply was
            // lost.
            mOwner?.onRobotStatus(null)

        }

    }

    override suspend fun readConfiguration() {

        // stopPolling sets the mode to NONE, so the restart below runs at the 1000 ms period even
        // if drive mode was active before.
        stopPolling()
        delay(1000L)
        mClient?.setService(ClientService.REMOTE_SERVICE)

        println("L60 get grass")
        val grass = mClient?.command(RemoteL60.GrassSensibilityGet(), 5)
                ?.let {
                    it as? RemoteL60.GrassSensibilityGet
                }
        println("L60 get grass - done")

        val autosetup = mClient?.command(RemoteL60.AutosetupGet(), 5)
                ?.let {
                    it as? RemoteL60.AutosetupGet
                }

        val securityLock = mClient?.command(RemoteL60.SecurityLockGet(), 5)
                ?.let {
                    it as? RemoteL60.SecurityLockGet
                }

        // The configuration is replaced only when all three replies arrived; otherwise the
        // previous mConfig, possibly null, is kept.
        if(autosetup != null &&
           grass != null &&
            securityLock != null) {
            // Autosetup is available from protocol version 2
            mConfig = L60Configuration(mProtocolVersion >= 2,
                    autosetup.enabledRep != 0.toByte(),
                    securityLock.enabledRep != 0.toByte(),
                    GrassSensitivityModel(grass.maxRep.toInt(),
                        grass.minRep.toInt(),
                        grass.stepRep.toInt(),
                        grass.valueRep.toInt()))
        }

        delay(1000L)

        // Polling restarts only if an earlier startPolling call has registered an owner.
        mOwner?.let{
            startPolling(it)
        }


    }

    override fun writeConfiguration() : Boolean{
        stopPolling()
        mClient?.setService(ClientService.REMOTE_SERVICE)
        if (mConfig?.autosetupSupported == true) {
            // Without a stored configuration the grass value falls back to 0 and both flags to
            // false.
            val grass = mConfig?.grassSensibilty?.realValue ?: 0
            val autosetup = mConfig?.autosetup == true
            val securityLock = mConfig?.securityLock == true

            val resultAutosetup =
                    mClient?.command(
                            RemoteL60.AutosetupSet(
                                    this.password,
                                    autosetup.toByte()), 5)?.let {
                        it as? RemoteL60.AutosetupSet
                    }?.let {
                        it.resultRep == 1.toByte()
                    } ?: false

            val resultGrass =
                    mClient?.command(
                            RemoteL60.GrassSensibilitySet(this.password, grass.toByte()), 5)
                            ?.let {
                                it as? RemoteL60.GrassSensibilitySet
                            }?.let {
                        it.resultRep == 1.toByte()
                    } ?: false

            val resultSecurityLock =
                    mClient?.command(
                            RemoteL60.SecurityLockSet(
                                    this.password,
                                    securityLock.toByte()), 5)
                            ?.let {
                                it as? RemoteL60.SecurityLockSet
                            }?.let {
                        it.resultRep == 1.toByte()
                    } ?: false


            // All three writes are sent even when an earlier one failed; success requires all
            // three.
            val ok = resultAutosetup && resultGrass && resultSecurityLock

            mOwner?.let {
                startPolling(it)
            }

            return ok

        } else {
            val resultGrass =
                    mClient?.command(
                            RemoteL60.GrassSensibilitySet(this.password, mConfig?.grassSensibilty?.realValue ?: 0), 5)?.let {
                        it as? RemoteL60.GrassSensibilitySet
                    }?.let {
                        1.toByte() == it.resultRep
                    } ?: false

            var resultSecurityLock = false
            // The security lock is written only after the grass write succeeded; otherwise nothing
            // more is sent and false is returned.
            if(resultGrass) {
                resultSecurityLock = mClient?.command(
                        RemoteL60.SecurityLockSet(this.password, mConfig?.securityLock ?: false), 5)?.let {
                            it as? RemoteL60.SecurityLockSet
                        }?.let { securityLock ->

                            securityLock.resultRep == 1.toByte()
                        } == true

            }

            mOwner?.let{
                startPolling(it)
            }

            return resultGrass && resultSecurityLock
        }
    }

    @Suppress("unused")
    override fun workNow() : Boolean {
        // The command is only queued, so true means queued, not confirmed; the next polling tick
        // sends it.
        mCommand = 'P'.toByte()
        return true
    }


    @Suppress("unused")
    override fun workUntil(data: WorkUntil) : Boolean{
        // The WorkUntil data is ignored and the same 'P' as workNow is queued.
        mCommand = 'P'.toByte()
        return true
    }

    override fun chargeNow() : Boolean{
        mCommand = 'C'.toByte()
        return true
    }

    @Suppress("SameReturnValue")
    override fun setAuto(auto: Boolean) : Boolean{
        TODO("not implemented")
    }

    override fun play() {
        mCommand = 'P'.toByte()
    }

    override fun home() {
        mCommand = 'C'.toByte()
    }
    /**
     * Queues 'I' for the next polling tick.
     */
    override fun changeDirection(): Boolean {
        mCommand = 'I'.toByte()
        return true
    }
    /**
     * turn and command send right away on the calling thread, outside the scheduler.
     */
    override fun turn(dir: Int) {
        pollStatus(dir)
    }
    override fun command(commandCode: Char) {
        pollStatus(commandCode.toInt())
    }

    /**
     * '-' fills every slot; task still sends it as an ordinary byte on each tick.
     */
    private fun resetDirections() {
        for (i in 0 until mDirections.size){
            mDirections[i] = '-'.toByte()
        }
    }

    /**
     * Clears the stick state and switches the period; the new mode applies only if an owner
     * already exists to restart polling with.
     */
    override fun drive(enable: Boolean) {
        resetDirections()
        mPollMode = if(enable) MowerPollMode.DRIVE else MowerPollMode.STATUS

        mOwner?.let{
            startPolling(it)
        }
    }

    @Suppress("RedundantOverride")
    override fun aWeekAgo(): Long {
        return super.aWeekAgo()
    }

    @Suppress("RedundantOverride")
    override fun today(): Long {
        return super.today()
    }

    /**
     * Same effect as stopPolling, and the owner is kept as well.
     */
    override fun destroy() {
        mPollMode = MowerPollMode.NONE
        scheduler?.shutdownNow()
        scheduler = null
    }

    @Suppress("SameReturnValue")
    override val isLockKeyboadEnabled: Boolean get() {
        return mConfig?.securityLock ?: false
    }

    @Suppress("SameReturnValue")
    override fun pause(): Boolean {
        // Queues the same 'P' command that play sends.
        play()
        return true
    }

    /**
     * Sends Boot.Run on whichever service is currently selected, ignores the reply, waits two
     * seconds and swallows any exception.
     */
    override fun runApplication() {
        try {
            mClient?.let {
                it.command(Boot.Run(), 5)?.let {
                }

            }
            SystemClock.sleep(2000L)
        } catch(ex: Exception) {
            // Nothing to do.
        }
    }

    override fun stickDirection(direction: Char) {
        // Nothing to do.
    }

    /**
     * Each call clears the table and then marks every step-th slot. For p = 0.5: pr = 5 and 10 / 5
     * = 2, so if that lies within the 0 to 5 bounds the step is 2 and slots 0, 2, 4, 6 and 8 get
     * 'R'. A negative p marks 'L' the same way, and p = 0 returns with all slots at '-'.
     */
    override fun stickPercentage(p: Float) {
        (0 until mDirections.size).forEach {
            mDirections[it] = '-'.toByte()
        }
        val intervals = 0.1f
        val pr = p / intervals
        val range = try {
            val absPr = abs(pr)
            if (absPr != 0f) Utils.range(10 / absPr, 0f, 5f) else 0f
        } catch (ex: ArithmeticException) {
            ex.printStackTrace()
            0f
        }

        if(range == 0f) {
            return
        }

        val step = range.toInt()
        if(p > 0){
            for(i in 0..9 step step){
                mDirections[i] = 'R'.toByte()
            }

        }else{
            if(p < 0){
                for(i in 0..9 step step ){
                    mDirections[i] = 'L'.toByte()
                }
            }
        }
    }

    override val isApplicationRunning: Boolean get() {
        // Every read queries the program id over BOOT_SERVICE, so it costs a round trip and leaves
        // the client on that service.
        return !ProgramID.contain(ProgramID.UTILITY_IDS, programId)
    }
    /**
     * The grass default carries INVALID_GRASS_VALUE as its value, meaning no grass setting has
     * been read.
     */
    data class L60Configuration(var autosetupSupported : Boolean = false,
                                var autosetup: Boolean = false,
                                var securityLock: Boolean = false,
                                val grassSensibilty: GrassSensitivityModel = GrassSensitivityModel(0, 0, 0, INVALID_GRASS_VALUE)
                                )



    companion object {
        const val INVALID_GRASS_VALUE = -1000
        const val DRIVE_PERIOD = 100L
        const val POLL_PERIOD = 1000L
        const val DIRECTIONS_COUNT = 10

        /**
         * Lives in the companion object, so all L60Controller instances share one table. task
         * wraps its index at the literal 10, which must stay equal to DIRECTIONS_COUNT.
         */
        val mDirections = ByteArray(DIRECTIONS_COUNT)
    }

    /**
     * From here to the end of the class, members send nothing to the robot and return constants.
     */
    override fun checkInvalidTime() {
        // Nothing to do.
    }

    override val factorySerial: String get() {
        return ""
    }

    override val lastErrorInfo: Boolean get() {
        return false
    }

    override val clients: Boolean get() {
        return true
    }

    override fun downloadSyslogData(listener: SyslogController.OnSyslogController, from: Long, to: Long): Boolean {
        return false
    }

    override fun abortSyslogDownload() {
        // Nothing to do.
    }

    override fun borderCut() : Boolean{
        return false
    }

    override fun leaveWire() : Boolean{
        return false
    }

    override val robotCfg: RobotConfig?
        get() = null

    override fun getInfo(btAddress: String, revision: Int, boardSerial: String): Pd4RobotInfo? {
        return null
    }

    override val teamInfo: TeamInfo? get() {
        return null
    }

    override fun setTeamInfo(teamInfo: TeamInfo) : Boolean{
        return false
    }

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        return true
    }

    override fun chargeUntil(data: ChargeUntil) : Boolean{
        return false
    }

    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte) : Boolean {
        return false
    }

    override fun closedArea(hh: Int, mm: Int): Boolean {
        return true
    }

    override fun hasBaseStation() : Boolean{
        return false
    }

    override fun playZr(pin: String, autoFn: Boolean, rain: Boolean) : Boolean{
        return false
    }

    override fun hasSpiral() : Boolean{
        return false
    }

    override suspend fun pairWithBaseStation(distance: Int): Int {
        return -1
    }

    override val isReady: Boolean get() {
        return true
    }

    override fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean {
        return false
    }

    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
        return false
    }

    override fun setProfile(profile: Int) : Boolean{
        return true
    }

    override val isTeamSupported: Boolean
        get() = false

    override val automodeSupported: Boolean
        get() = false
    override val autoMode: Boolean
        get() = false

    override fun workAuto() : Boolean{
        return true
    }

    override fun isRemoteDisplaySupported() : Boolean{
        return true
    }
    override fun offMower() : Boolean{
        return true
    }

    override fun startWithSpiral() : Boolean{
        return true
    }

    override fun resume(): Boolean {
        return false
    }

    override fun deleteClient(imei: String): Int {
        return 0
    }

    override var activationDate: Int = 0
    override val imei: String? = null

    override fun isRobotActivated()  = true

    override val geoFenceData: Int? = null
    override val isGeofenceSupported get() = false
    override fun setGeofence(radius: Int) = true
    override val isGeoFenceConfigured get() = false
    override fun simulateBump(dir: Int) {
        // Nothing to do.
    }

    override val profile: Int
        get() = -1

    override fun activateRobot(datetime: Long) = false

    override fun bladeHeightReset(): Boolean {
        return false
    }

    override fun factoryReset(): Boolean {
        return false
    }

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
        // Nothing to do!
    }

    override val devices: Array<DeviceInfo> get() {
        return arrayOf()
    }

    override val datetime: Int get() {
        return 0
    }

    override val isSupportedConfig: Boolean get() {
        return true
    }

    override fun registerConnectClient(clientId: String,
                                       listener: OnConnectRegistrationListener) {
        // Nothing to do!
    }

}

/**
 * Each read builds a new Runnable; startPolling reads it once per scheduling.
 */
val L60Controller.task: Runnable
    get() = Runnable {
        // A pending command is taken and cleared, then sent once, before the direction cycle resumes.
        val pending = synchronized(this) { mCommand.also { mCommand = null } }
        // Inside the lambda, this is the controller, so the take-and-clear above locks the same
        // monitor as the mCommand setter.
        if (pending != null) {
            command(pending.toInt().toChar())
        } else {
            val direction = L60Controller.mDirections[mDirectionsIndex]
            // The index wraps after slot 9, so ten ticks send the whole table once: one second in
            // drive mode.
            mDirectionsIndex = (mDirectionsIndex + 1) % 10
            turn(direction.toInt())
        }
    }
