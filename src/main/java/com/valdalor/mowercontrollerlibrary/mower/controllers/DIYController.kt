/*
 * Drives a DIY mower over a Bluetooth Client. Each exchange switches the client to REMOTE_SERVICE
 * and then restores the previous service. A single-thread scheduler runs task every POLL_PERIOD or
 * DRIVE_PERIOD milliseconds. Each run sends either the pending mCommand letter or the next byte of
 * the 10-slot mDirections ring through pollStatus, which reports status to mOwner and resets the
 * mower's date and time when asked to. Command methods only queue a letter; stickPercentage fills
 * the ring; drive, startPolling and stopPolling replace or stop the scheduler. Many interface
 * members return fixed values without contacting the mower.
 */
package com.valdalor.mowercontrollerlibrary.mower.controllers

import android.os.SystemClock
import com.valdalor.mowercontrollerlibrary.mower.connect.OnConnectRegistrationListener
import com.valdalor.mowercontrollerlibrary.mower.drive.StickDelegate
import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import com.valdalor.mowercontrollerlibrary.mower.model.DiyStatus
import com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo
import com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.diy.protocols.RemoteDIY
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

/**
 * Controller for DIY mowers. Commands are sent as single letter codes through the status poll,
 * drive directions are pushed periodically while driving.
 */
class DIYController(override var mClient: Client?, override val mSupportedConfigVersion: Int,
                    override val mSupportedProtocolVersion: Int,
                    override var password: Short) : MowerContract.MowerControllerInterface, StickDelegate {
    override var currentProgramId = 0
    override var mProtocolVersion = 0
    override var mRevision = 0
    override var activationDate = 0

    /**
     * Each read sends OpenConfig and CloseConfig to the mower through isSupportedConfig, so it
     * costs two round trips.
     */
    override val isReady: Boolean
        get() = isSupportedConfig

    override fun setClient(client: Client?) {
        mClient = client
    }

    /**
     * Reading this property has side effects: it overwrites currentProgramId, mRevision and
     * mProtocolVersion. It throws when there is no client. It leaves the client on BOOT_SERVICE,
     * because only queryProtocolVersion saves and restores the service.
     */
    override val programId: Int get() {
        currentProgramId = 0
        mRevision = 0
        val c = mClient ?: throw IllegalStateException("Bluetooth client not connected!!")
        c.service = ClientService.BOOT_SERVICE
        // Need to check first version command to obtain OS revision.
        val vi = RobotUtils.getVersionInfo(c, 5)
        currentProgramId = vi.programId
        mRevision = vi.revision
        // A missing answer stores -1 here, which makes isProtocolSupported false and hasSpiral
        // false.
        mProtocolVersion = queryProtocolVersion()
        return currentProgramId
    }

    /**
     * Obtain current protocol version.
     *
     * @return protocol version. -1 when there is no answer or connection is down.
     */
    private fun queryProtocolVersion(): Int {
        val c = mClient ?: return -1
        var version = -1
        // The caller's service is restored after the exchange, so callers such as programId keep
        // their own service.
        val prev = c.service
        c.service = ClientService.REMOTE_SERVICE
        val msg: ProtocolObj.ProtocolCommand? = c.command(RemoteDIY.GetVersion(), 5)
        if (msg is RemoteDIY.GetVersion) {
            if (null != msg.versionRep) {
                version = msg.versionRep!!.toInt()
            }
        }
        c.service = prev
        return version
    }

    /**
     * Ask mower for the version of its config settings.
     *
     * @return config version
     * @throws Exception if client is missing or mower gives no config version.
     */
    private fun queryConfigVersion(): Int {
        // This plain Exception and the one below are both caught by isSupportedConfig, which turns
        // them into false.
        val c = mClient ?: throw Exception()
        val prev = c.service
        c.service = ClientService.REMOTE_SERVICE
        var version: Int? = null
        var msg: ProtocolObj.ProtocolCommand? = c.command(RemoteDIY.OpenConfig(), 5)
        if (msg is RemoteDIY.OpenConfig) {
            if (null != msg.versionRep) {
                version = msg.versionRep!!.toInt()
            }
        }
        // CloseConfig is sent whether or not OpenConfig answered, and its reply is not used.
        msg = c.command(RemoteDIY.CloseConfig(), 5)
        c.service = prev
        if (null == version) {
            throw Exception()
        }
        return version
    }

    override val revision: Int get() {
        return mRevision
    }

    /**
     * Password to mower when clicking on log in button inside GUI.
     */
    override fun loginWith(password: String): Boolean {
        // toShort throws NumberFormatException for non-numeric text or values outside
        // -32768..32767, for example "40000". The field is stored before login runs, so a rejected
        // login still leaves the new password in use for later commands.
        this.password = password.toShort()
        return login(password)
    }

    /**
     * Unlike loginWith, this does not store the password. Only a resultRep of exactly 1 counts as
     * success; no answer gives false.
     */
    override fun login(password: String): Boolean {
        val c = mClient ?: return false
        var ok = false
        val prev = c.service
        c.service = ClientService.REMOTE_SERVICE
        val l = c.command(RemoteDIY.Login(password.toShort()), 5)
        if (l is RemoteDIY.Login) {
            if (null != l.resultRep && l.resultRep!!.toInt() == 1) {
                ok = true
            }
        }
        c.service = prev
        return ok
    }

    override fun hasSpiral(): Boolean {
        // Spiral needs protocol version 2 or higher; an unanswered query (-1) gives false.
        return mProtocolVersion > 1
    }

    /**
     * Poll immediately on DIY machine to send one letter command.
     *
     * @param command one letter command code
     */
    private fun pollStatus(command: Int) {
        val c = mClient ?: return
        val prev = c.service
        c.service = ClientService.REMOTE_SERVICE
        var rep: ProtocolObj.ProtocolCommand? = c.command(RemoteDIY.Status(
            password, command.toByte()), 5)
        val r: RemoteDIY.Status? = if (rep is RemoteDIY.Status) {
            rep
        } else {
            null
        }
        var timeSet = false
        if (null != r) {
            // A status code equal to DATETIME_INVALID_CODE (82) triggers setDatetime with
            // SetDatetimeModel(null).date before the status is forwarded.
            timeSet = r.code != null && r.code!!.toInt() == DATETIME_INVALID_CODE
        }
        if (timeSet) {
            setDatetime(SetDatetimeModel(null).date.toLong())
        }
        if (null != r) {
            val s: DiyStatus = DiyStatus(r)
            // The same DiyStatus object is passed for both arguments. Nothing is reported when
            // there is no owner or the reply is not a Status.
            mOwner?.onRobotStatus(s, s)
        }
        c.service = prev
    }

    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
        return false
    }

    /**
     * The data is ignored; like workNow, this queues 'P'. The letter goes out on the next task
     * run, so true means only that it was queued.
     */
    override fun workUntil(data: WorkUntil): Boolean {
        mCommand = 'P'.code.toByte()
        return true
    }

    override fun workNow(): Boolean {
        mCommand = 'P'.code.toByte()
        return true
    }

    override fun workAuto(): Boolean {
        return true
    }

    override fun pause(): Boolean {
        return false
    }

    override fun resume(): Boolean {
        return false
    }

    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
        return false
    }

    override fun chargeUntil(data: ChargeUntil): Boolean {
        return false
    }

    /**
     * 'H' is queued, the same letter used by home and changeDirection.
     */
    override fun chargeNow(): Boolean {
        mCommand = 'H'.code.toByte()
        return true
    }

    override fun closedArea(hh: Int, mm: Int): Boolean {
        return true
    }

    override fun offMower(): Boolean {
        return true
    }

    override fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean {
        return false
    }

    /**
     * Boot.Run goes out on whatever service the client currently has. The thread then blocks for
     * 2000 ms, and any exception is dropped.
     */
    override fun runApplication() {
        try {
            val client = mClient
            client?.command(Boot.Run(), 5)
            SystemClock.sleep(2000L)
        } catch (e: Exception) {
        }
    }

    override suspend fun pairWithBaseStation(distance: Int): Int {
        return -1
    }

    override fun isRobotActivated(): Boolean {
        return true
    }

    override fun play() {
        mCommand = 'P'.code.toByte()
    }

    override fun home() {
        mCommand = 'H'.code.toByte()
    }

    /**
     * The Int is widened and then narrowed back to Int inside setDatetime.
     */
    override fun setCdt(cdt: Int): Boolean {
        return setDatetime(cdt.toLong())
    }

    override fun setProfile(profile: Int): Boolean {
        return true
    }

    /**
     * Queues 'S'; as with the other letters, it is sent only by the next task run.
     */
    override fun startWithSpiral(): Boolean {
        mCommand = 'S'.code.toByte()
        return true
    }

    override fun changeDirection(): Boolean {
        mCommand = 'H'.code.toByte()
        return true
    }

    override val imei: String?
        get() = null

    override fun deleteClient(imei: String): Int {
        return 0
    }

    override val isTeamSupported: Boolean
        get() = false

    override val teamInfo: TeamInfo?
        get() = null

    override fun setTeamInfo(teamInfo: TeamInfo): Boolean {
        return false
    }

    override fun hasBaseStation(): Boolean {
        return false
    }

    override fun isRemoteDisplaySupported(): Boolean {
        return true
    }

    override val autoMode: Boolean get() = false

    override fun setAuto(auto: Boolean): Boolean = false

    override val datetime: Int get() = 0


    override val profile: Int get() = -1

    override val automodeSupported: Boolean get() = false

    override val lastErrorInfo: Boolean get() = false

    override val isGeofenceSupported: Boolean
        get() = false
    override val geoFenceData: Int?
        get() = null

    override fun setGeofence(radius: Int): Boolean {
        return true
    }

    override val clients: Boolean get() {
        return true
    }

    override val isLockKeyboadEnabled: Boolean
        get() = false
    override val isGeoFenceConfigured: Boolean
        get() = false
    override val robotCfg: RobotConfig?
        get() = null

    override suspend fun readConfiguration() {

    }

    override val configuration: Any? get() {
        return null
    }

    override fun writeConfiguration(): Boolean {
        return true
    }

    override fun getInfo(btAddress: String, revision: Int, boardSerial: String): Pd4RobotInfo? {
        return null
    }

    override fun changePassword(newPassword: String): Boolean {
        val c = mClient ?: return false
        val prev = c.service
        c.service = ClientService.REMOTE_SERVICE
        // The current password authorises the change, and the new one is sent next to it; toShort
        // can throw before anything is sent.
        val answer = c.command(RemoteDIY.ChangePassword(password, newPassword.toShort()), 5)
        c.service = prev
        // Only a result of 1 counts; later commands then send the new password.
        val ok = (answer as? RemoteDIY.ChangePassword)?.resultRep?.toInt() == 1
        if (ok) password = newPassword.toShort()
        return ok
    }

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        return false
    }

    override fun downloadSyslogData(listener: SyslogController.OnSyslogController, from: Long, to: Long): Boolean {
        return false
    }

    override val factorySerial: String get() {
        return ""
    }

    override fun factoryReset(): Boolean {
        return false
    }

    /**
     * Sends a single turn command in the given direction.
     *
     * @param dir turn direction code
     */
    override fun turn(dir: Int) {
        println("DriveDir: $dir")
        // dir reaches the mower as a single byte in a Status poll, so each turn also brings back a
        // status report.
        pollStatus(dir)
    }

    /**
     * Sends a single letter command.
     *
     * @param commandCode command letter
     */
    override fun command(commandCode: Char) {
        // The character code becomes the one-byte status command.
        pollStatus(commandCode.code)
    }

    override val devices: Array<DeviceInfo> get() {
        return emptyArray()
    }

    override fun stickDirection(direction: Char) {
    }

    /**
     * User is touching the stick. Fills the directions with turns according to the stick
     * deviation.
     *
     * @param p stick deviation 0.xx (for DIY 0.1 = 10%), positive right, negative left
     */
    override fun stickPercentage(p: Float) {
        // The ring is cleared first, so slots left over from a larger deviation never remain set.
        for (i in mDirections.indices) {
            mDirections[i] = '-'.code.toByte()
        }
        // perc counts tenths of deviation. For p = 0.3, perc is 3 and dir is 10 / 3 ≈ 3.33, inside
        // the 0..5 bounds given to Utils.range. s truncates to 3, so slots 0, 3, 6 and 9 become
        // 'R': four turns per one-second pass of the ring.
        val perc = p / 0.1f
        val step: Float
        try {
            step = if (perc == 0.0f) {
                0.0f
            } else {
                val dir = DIRECTIONS_COUNT / abs(perc)
                Utils.range(dir, 0.0f, 5.0f)
            }
        } catch (e: ArithmeticException) {
            e.printStackTrace()
            return
        }

        // p = 0 leaves every slot '-', so task only polls status.
        if (step == 0.0f) {
            // No direction needs to be turned.
            return
        }
        // Truncation decides the spacing. For p = 0.5, step is 2.0 and the even slots 0, 2, 4, 6
        // and 8 are filled.
        val s = step.toInt()

        if (p > 0) {
            // Right
            for (i in 0..9 step s) {
                mDirections[i] = 'R'.code.toByte()
            }
        } else if (p < 0) {
            // Left
            for (i in 0..9 step s) {
                mDirections[i] = 'L'.code.toByte()
            }
        }
    }

    /**
     * User started to send drive command to this device.
     *
     * @param enable sending drive command
     */
    override fun drive(enable: Boolean) {
        // Any stick pattern is dropped on every call, both when entering and when leaving drive
        // mode.
        resetDirections()
        // Check the particular transition between state and if needed; fire some additional
        // work.
        if (mPollMode == MowerPollMode.DRIVE && !enable) {
            // Leaving drive mode returns to status polling at POLL_PERIOD.
            mPollMode = MowerPollMode.NONE
            disable()
            mOwner?.let { startPolling(it) }
        }
        if (enable) {
            // The old scheduler is shut down first so that only one executor runs task. The new
            // one starts at once (initial delay 0) and repeats every DRIVE_PERIOD.
            disable()
            mPollMode = MowerPollMode.DRIVE
            this.scheduler = Executors.newSingleThreadScheduledExecutor()
            scheduler?.scheduleAtFixedRate(task, 0, DRIVE_PERIOD.toLong(), TimeUnit.MILLISECONDS)
        }
    }

    override fun startPolling(owner: MowerContract.Master) {
        // Shutting down any running scheduler first keeps a single executor. The period depends on
        // the mode, so calling this during driving keeps the 100 ms rate.
        disable()
        this.mOwner = owner
        this.scheduler = Executors.newSingleThreadScheduledExecutor()
        val delay = if (mPollMode === MowerPollMode.DRIVE) {
            DRIVE_PERIOD
        } else {
            POLL_PERIOD
        }.toLong()
        scheduler?.scheduleAtFixedRate(task, 0, delay, TimeUnit.MILLISECONDS)
    }

    override fun stopPolling() {
        // Setting NONE before shutdown means a later drive(false) sees no drive-to-off transition
        // and does not restart polling.
        mPollMode = MowerPollMode.NONE
        disable()
    }

    private fun disable() {
        // shutdownNow interrupts a task that is running at that moment.
        scheduler?.shutdownNow()
        scheduler = null
    }

    override fun destroy() {
        mPollMode = MowerPollMode.NONE
        scheduler?.shutdownNow()
        scheduler = null
    }

    override fun setDatetime(datetime: Long): Boolean {
        // With no client this returns false before any service change.
        val c = mClient ?: return false
        var ok = false
        val prev = c.service
        c.service = ClientService.REMOTE_SERVICE
        // Only the low 32 bits of the Long are sent; the current password goes with it.
        val answer = c.command(RemoteDIY.DatetimeSet(password, datetime.toInt()),
            5)
        if (answer is RemoteDIY.DatetimeSet) {
            if (null != answer.resultRep && answer.resultRep!!.toInt() == 1) {
                ok = true
            }
        }
        c.service = prev
        return ok
    }

    override fun checkInvalidTime() {
    }

    override fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean {
        return false
    }

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
    }

    override fun registerConnectClient(clientId: String, listener: OnConnectRegistrationListener) {
    }

    override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean {
        return true
    }

    override fun simulateBump(dir: Int) {
    }

    override fun activateRobot(datetime: Long): Boolean {
        return true
    }

    override fun leaveWire(): Boolean {
        return false
    }

    override fun borderCut(): Boolean {
        return false
    }

    override fun bladeHeightReset(): Boolean {
        return false
    }

    override fun abortSyslogDownload() {
    }

    override val isApplicationRunning: Boolean get() {
        // Reading programId here repeats the version queries and throws without a client. The
        // result is true when the program id is not one of the UTILITY_IDS.
        return !ProgramID.contain(ProgramID.UTILITY_IDS, programId)
    }

    override val isSupportedConfig: Boolean
        get() {
        try {
            // The mower's config version must be at or below mSupportedConfigVersion. A missing
            // client or an unanswered OpenConfig gives false instead of an exception.
            val cfgVersion = queryConfigVersion()
            return cfgVersion <= mSupportedConfigVersion
        } catch (e: Exception) {
            return false
        }
    }

    override val isProtocolSupported: Boolean
        get() = mProtocolVersion in 0..mSupportedProtocolVersion


    private fun resetDirections() {
        for (i in mDirections.indices) {
            mDirections[i] = '-'.code.toByte()
        }
    }

    /**
     * The next ring slot read by task; it cycles 0..9 and advances only on runs that send a
     * direction.
     */
    internal var mDirectionsIndex = 0

    /**
     * Drive directions pushed while driving, one per slot.
     */
    val mDirections = ByteArray(DIRECTIONS_COUNT)

    /**
     * Pending single letter command.
     */
    internal var mCommand: Byte? = null
        @Synchronized set
    private var scheduler: ScheduledExecutorService? = null
    /**
     * Current state of polling.
     */
    override var mPollMode = MowerPollMode.NONE
    /**
     * Set only by startPolling; it receives every DiyStatus and is reused when drive mode ends.
     */
    private var mOwner: MowerContract.Master? = null

    companion object {

        /**
         * Timer period for status polling.
         */
        const val POLL_PERIOD = 1000L
        /**
         * Timer period for pushing drive command there.
         */
        const val DRIVE_PERIOD = 100L
        /**
         * Number of drive directions.
         */
        const val DIRECTIONS_COUNT = 10
        /**
         * Status code telling that the robot's date and time are invalid.
         */
        const val DATETIME_INVALID_CODE = 82
    }

}

/**
 * Each access builds a new Runnable; the scheduled one is whichever was read at scheduling time.
 * Every run makes exactly one status exchange.
 */
val DIYController.task: Runnable
    get() = Runnable {
        // The pending letter is read and cleared under the controller's lock, so each queued
        // command is sent once. A new command overwrites one that has not been sent yet.
        val pending = synchronized(this) { mCommand.also { mCommand = null } }
        // A queued letter takes priority; the ring index does not move on that run, so the
        // direction is delayed rather than skipped.
        if (pending != null) {
            command(pending.toInt().toChar())
        } else {
            val direction = mDirections[mDirectionsIndex]
            // Wraps after slot 9, for example 9 becomes 0.
            mDirectionsIndex = (mDirectionsIndex + 1) % 10
            turn(direction.toInt())
        }
    }
