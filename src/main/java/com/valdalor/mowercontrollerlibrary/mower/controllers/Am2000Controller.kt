/*
 * Sends remote-control keypresses to a mower over a Client. Each keypress is one Remote.Keypress
 * sent with the client switched to REMOTE_SERVICE and then switched back. Action methods such as
 * play, home or workNow only store a byte in mCommand. While drive(true) has a scheduler running,
 * the task extension fires every DRIVE_PERIOD milliseconds and sends either that byte or the next
 * slot of mDirections, which stickPercentage fills with 'R', 'L' or '-'. programId should be read
 * first: it queries version info and then logs in, and login sets mProtocolVersion. From setAuto
 * onward, members return fixed values.
 */
package com.valdalor.mowercontrollerlibrary.mower.controllers

import android.os.SystemClock
import com.valdalor.mowercontrollerlibrary.mower.connect.OnConnectRegistrationListener
import com.valdalor.mowercontrollerlibrary.mower.drive.StickDelegate
import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Remote
import it.valsavik.ambrogiolibrary.Utils
import it.valsavik.ambrogiolibrary.commonutilities.AuthUtility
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

// Sends a pending command if any, otherwise the next queued drive direction
val Am2000Controller.task: Runnable
    get() = Runnable {
        // The command is read and cleared in one block locked on the controller. The @Synchronized
        // mCommand setter takes the same lock, so a command set from another thread is either sent
        // on this tick or kept for the next one. It is never lost between the read and the clear.
        synchronized(this) { mCommand.also { mCommand = null } }?.let {
            command(it.toInt().toChar())
        } ?: run {
            // With no command pending, one slot is sent per tick and the index wraps modulo
            // DIRECTIONS_COUNT. The ten slots therefore repeat once per second at the 100 ms
            // period, and a slot holding '-' is still sent as a keypress.
            val direction = mDirections[mDirectionsIndex]
            mDirectionsIndex = (mDirectionsIndex + 1) % Am2000Controller.DIRECTIONS_COUNT
            turn(direction.toInt())
        }
    }

@Suppress("TooManyFunctions", "LongParameterList")
class Am2000Controller(
        override var mClient: Client?,
        override val mSupportedConfigVersion: Int,
        override val mSupportedProtocolVersion: Int,
        override var password: Short
) : MowerContract.MowerControllerInterface, StickDelegate {
    companion object {
        const val DRIVE_PERIOD = 100L
        const val DIRECTIONS_COUNT = 10
    }

    override var currentProgramId: Int = 0
    override var mRevision: Int = 0
    override var mProtocolVersion: Int = 0
    override var activationDate: Int = 0
    override val isTeamSupported: Boolean = false
    override val automodeSupported: Boolean = false
    override val geoFenceData: Int? = null
    override val autoMode: Boolean = false
    override val robotCfg: RobotConfig? = null
    override val imei: String? = null
    override var mPollMode = MowerPollMode.NONE

    /**
     * Single pending command slot: a newer command overwrites one the task has not yet sent.
     */
    internal var mCommand: Byte? = null
        @Synchronized set
    /**
     * Next slot of mDirections to send; only the task advances it.
     */
    internal var mDirectionsIndex = 0
    /**
     * Non-null only while drive(true) has started the drive loop; disable and destroy shut it down
     * and clear it.
     */
    private var scheduler: ScheduledExecutorService? = null
    /**
     * Ten-slot stick pattern, one slot per drive tick; resetDirections and stickPercentage fill it
     * in place while the task reads it.
     */
    val mDirections = ByteArray(DIRECTIONS_COUNT)


    /**
     * Any non-negative version up to mSupportedProtocolVersion counts. mProtocolVersion is 0 until
     * login sets it, so this reads true before login as well.
     */
    override val isProtocolSupported: Boolean get() {
        return (mProtocolVersion >= 0 && mProtocolVersion <= mSupportedProtocolVersion)

    }

    override fun setClient(client: Client?) {
        mClient = client
    }

    /**
     * Each read resets the cached id and revision, queries version info with the client on
     * BOOT_SERVICE, and then calls login. For non-L50 programs, login moves the client to
     * REMOTE_SERVICE when pairing succeeds. With no client it throws IllegalStateException before
     * anything is sent.
     */
    override val programId: Int get() {
        this.currentProgramId = 0
        this.mRevision = 0
        (mClient ?: throw IllegalStateException("Bluetooth client not connected!!")).let {
            it.service = ClientService.BOOT_SERVICE
            RobotUtils.getVersionInfo(it, 5).apply {
                currentProgramId = programId
                mRevision = revision
            }
            // Whether L50 is on app mode is determined during login
            login("")
        }
        return currentProgramId
    }

    override val revision: Int get() {
        return mRevision
    }

    /**
     * toShort throws NumberFormatException for non-numeric or out-of-range text before login runs;
     * login itself does not read the string.
     */
    override fun loginWith(password: String): Boolean {
        this.password = password.toShort()
        return login(password)
    }

    override fun login(password: String): Boolean {
        var rc = false
        mClient?.let {
            // currentProgramId comes from the last programId read, so login relies on programId
            // having run first. L50 ids skip pairing entirely.
            val isUtilityProgram = ProgramID.L50_ids.contains(currentProgramId)
            if (isUtilityProgram) {
                // L50 programs always use protocol 1
                mProtocolVersion = 1
                rc = true
            } else {
                val service = it.service
                mClient?.service = ClientService.REMOTE_SERVICE

                // The client stays on REMOTE_SERVICE only when pairing succeeds. A null or zero
                // reply restores the previous service.
                val resultRep = requestPair()?.resultRep
                if (resultRep == null || resultRep == 0.toByte()) {
                    mClient?.service = service // restore service status
                    rc = false
                } else {
                    // The pair reply doubles as the protocol version: a reply of 2 sets
                    // mProtocolVersion to 2, which makes hasSpiral true.
                    mProtocolVersion = resultRep.toInt()
                    rc = true
                }
            }
        }
        return rc
    }

    /**
     * Returns null when there is no client or uuid, or when the reply is not a PairRequest. The
     * service is switched to REMOTE_SERVICE here and left there; login decides whether to restore
     * it.
     */
    private fun requestPair(): Remote.PairRequest? {
        // remote request service
        mClient?.service = ClientService.REMOTE_SERVICE
        return (mClient?.uuid?.let { AuthUtility.toProtocolArray(it) }
                ?.let {
                    mClient?.command(Remote.PairRequest(it), 5)
                })
                .takeIf { it is Remote.PairRequest }
                ?.let { it as Remote.PairRequest }
    }

    /**
     * Only protocol 2 and above offer a spiral start, so L50 programs, fixed at protocol 1, never
     * do.
     */
    override fun hasSpiral(): Boolean {
        return mProtocolVersion > 1
    }

    private fun disable() {
        scheduler?.shutdownNow()
        scheduler = null
    }

    private fun pollStatus(command: Int) {
        // With no client, BOOT_SERVICE is remembered as the service to restore.
        val service = mClient?.service ?: ClientService.BOOT_SERVICE
        try {
            mClient?.service = ClientService.REMOTE_SERVICE
            // The key code is narrowed to a byte, so command letters and direction characters go
            // out as single-byte codes; nothing is sent without a client uuid.
            mClient?.uuid?.let { AuthUtility.toProtocolArray(it) }?.let {
                mClient?.command(Remote.Keypress(it, command.toByte()), 5)
            }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        } finally {
            // The service is always restored, so a keypress never leaves the client on
            // REMOTE_SERVICE. Errors are only printed.
            mClient?.service = service
        }
    }

    /**
     * Like the other action methods below, this only queues a byte and reports success. The byte
     * reaches the robot only on a tick of a running drive loop, and the WorkUntil data is not
     * used.
     */
    override fun workUntil(data: WorkUntil): Boolean {
        mCommand = 'P'.code.toByte()
        return true
    }

    override fun workNow(): Boolean {
        mCommand = 'P'.code.toByte()
        return true
    }

    override fun chargeNow(): Boolean {
        mCommand = 'H'.code.toByte()
        return true
    }

    override fun play() {
        mCommand = 'P'.code.toByte()
    }

    override fun home() {
        mCommand = 'H'.code.toByte()
    }

    override fun startWithSpiral(): Boolean {
        mCommand = 'S'.code.toByte()
        return true
    }

    /**
     * Shares the 'H' code with home and chargeNow.
     */
    override fun changeDirection(): Boolean {
        mCommand = 'H'.code.toByte()
        return true
    }

    /**
     * Direction bytes from mDirections arrive here as ints and are sent as keypresses.
     */
    override fun turn(dir: Int) {
        println("DriveDir: $dir")
        pollStatus(dir)
    }

    override fun command(commandCode: Char) {
        pollStatus(commandCode.code)
    }

    /**
     * '-' is the idle slot value; the task still sends these slots.
     */
    private fun resetDirections() {
        for (i in mDirections.indices) mDirections[i] = '-'.code.toByte()
    }

    /**
     * Every call first clears the pattern, so starting or stopping the loop also drops stick
     * input. Enabling stops any earlier scheduler before creating a new single-thread one whose
     * first tick runs at once, so at most one loop runs per controller.
     */
    override fun drive(enable: Boolean) {

        resetDirections()

        if (mPollMode == MowerPollMode.DRIVE && !enable) {
            disable()
        }

        if (enable) {
            disable()
            mPollMode = MowerPollMode.DRIVE
            scheduler = Executors.newSingleThreadScheduledExecutor()
            scheduler?.scheduleAtFixedRate(task, 0, DRIVE_PERIOD, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Sets the poll mode back to NONE and stops the loop; mDirections and any pending mCommand are
     * left as they are.
     */
    override fun destroy() {
        mPollMode = MowerPollMode.NONE
        scheduler?.shutdownNow()
        scheduler = null

    }

    override suspend fun readConfiguration() {}

    /**
     * Sends Boot.Run and then blocks the calling thread for two seconds; any exception is
     * swallowed.
     */
    override fun runApplication() {
        try {
            mClient?.command(Boot.Run(), 5)
            SystemClock.sleep(2000)
        } catch (pe: Exception) {
            // ignored
        }
    }

    override suspend fun pairWithBaseStation(distance: Int): Int {
        return -1
    }

    /**
     * p divided by 0.1 gives the deflection in tenths. 10 divided by that gives the spacing,
     * passed through Utils.range with bounds 0 and 5, and every spacing-th slot from 0 is set. For
     * p = 0.5, module is 5 and step is 2, so slots 0, 2, 4, 6 and 8 become 'R'; p = -0.5 makes
     * them 'L'. A zero stick leaves all ten slots as '-'.
     */
    override fun stickPercentage(p: Float) {
        for (i in 0..9) {
            mDirections[i] = '-'.code.toByte()
        }
        val zero = 0.1f
        try {
            val temp = p / zero
            val module = Math.abs(temp)
            var step = (10 / module)
            step = if (module == 0f) 0f else Utils.range(step, 0f, 5f)
            if (step != 0f) {
                if (p > 0) {
                    for (i in 0..9 step step.toInt()) {
                        mDirections[i] = 'R'.code.toByte()
                    }
                } else if (p < 0) {
                    for (i in 0..9 step step.toInt()) {
                        mDirections[i] = 'L'.code.toByte()
                    }
                }
            }
        } catch (e: ArithmeticException) {
            e.printStackTrace()
        }
    }

    /**
     * Reading programId here re-queries the version and logs in again on every access. The
     * application counts as running when the id is not one of UTILITY_IDS.
     */
    override val isApplicationRunning: Boolean get() {
        return !ProgramID.contain(ProgramID.UTILITY_IDS, programId)
    }

    override val devices: Array<DeviceInfo> get() {
        return arrayOf()
    }

    /**
     * From here on, every member returns a fixed value or does nothing, and none sends anything to
     * the robot.
     */
    override fun setAuto(auto: Boolean): Boolean {
        return true
    }

    override fun activateRobot(datetime: Long): Boolean {
        return true
    }

    override fun isRobotActivated(): Boolean {
        return true
    }

    override fun hasBaseStation(): Boolean {
        return false
    }

    override val isSupportedConfig: Boolean get() {
        return true
    }

    override val isReady: Boolean get() {
        return true
    }

    override fun startPolling(owner: MowerContract.Master) {
    }

    override fun stopPolling() {
    }

    override fun startRobot(workmode: Int, delayTime: Int,duration: Int): Boolean {
        return true
    }

    override fun workAuto(): Boolean {
        return true
    }

    override fun getInfo(btAddress: String, revision: Int, boardSerial: String): Pd4RobotInfo? {
        return null
    }

    override fun deleteClient(imei: String): Int {
        return 0
    }

    override val clients: Boolean get() {
        return true
    }

    override fun borderCut(): Boolean {
        return false
    }

    override fun pause(): Boolean {
        return false
    }

    override fun resume(): Boolean {
        return false
    }

    override fun leaveWire(): Boolean {
        return false
    }

    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
        return false
    }

    override fun chargeUntil(data: ChargeUntil): Boolean {
        return false
    }

    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
        return false
    }

    override fun simulateBump(dir: Int) {
    }

    override fun stickDirection(direction: Char) {
    }

    override val lastErrorInfo: Boolean get() {
        return false
    }

    override val profile: Int get() {
        return -1
    }

    override fun setProfile(profile: Int): Boolean {
        return true
    }

    override fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean {
        return false
    }

    override fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean {
        return false
    }

    override val datetime: Int get() {
        return 0
    }

    override fun setDatetime(datetime: Long): Boolean {
        return true
    }

    override fun factoryReset(): Boolean {
        return false
    }

    override val factorySerial: String get() {
        return ""
    }

    override val configuration: Any? get() {
        return null
    }

    override fun writeConfiguration(): Boolean {
        return true
    }

    override fun registerConnectClient(clientId: String, listener: OnConnectRegistrationListener) {
    }

    override fun downloadSyslogData(listener: SyslogController.OnSyslogController, from: Long, to: Long): Boolean {
        return false
    }

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        return false
    }

    override fun abortSyslogDownload() {
    }

    override fun checkInvalidTime() {
    }

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
    }

    override fun bladeHeightReset(): Boolean {
        return false
    }

    override fun closedArea(hh: Int, mm: Int): Boolean {
        return true
    }

    override fun changePassword(newPassword: String): Boolean {
        return true
    }

    override fun setCdt(cdt: Int): Boolean {
        return true
    }

    override val isLockKeyboadEnabled: Boolean get() {
        return false
    }

    override val isGeofenceSupported: Boolean get() {
        return false
    }

    override val isGeoFenceConfigured: Boolean get() {
        return false
    }

    override fun setGeofence(radius: Int): Boolean {
        return true
    }

    override val teamInfo: TeamInfo? get() {
        return null
    }

    override fun setTeamInfo(teamInfo: TeamInfo): Boolean {
        return false
    }

    override fun isRemoteDisplaySupported(): Boolean {
        return false
    }

    override fun offMower(): Boolean {
        return true
    }


}
