/*
 * Drives a mower over a Client by sending one-byte codes. getProgramId reads the firmware id and
 * revision, then calls login, which sets the mProtocolVersion that isProtocolSupported and
 * hasSpiral check. Button actions only store a code in mCommand, and stickPercentage fills the
 * ten-slot mDirections pattern. While drive(true) is active, a single-thread scheduler runs task
 * every DRIVE_PERIOD ms; task sends the pending code, or else the next pattern slot, as a
 * Remote.Keypress through pollStatus. Most other interface members return fixed values without
 * contacting the mower.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.controllers

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Remote

import it.valsavik.ambrogiolibrary.Utils
import it.valsavik.ambrogiolibrary.commonutilities.AuthUtility
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil
import selrovik.zaldetec.com.remote20.bindingmodels.Pd4RobotInfo
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil
import selrovik.zaldetec.com.remote20.drive.StickLayout
import selrovik.zaldetec.com.remote20.ktx.OnConnectRegistrationListener
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class Am2000Controller(
    override var mClient: Client?,
    override val mSupportedConfigVersion: Int,
    override val mSupportedProtocolVersion: Int,
    override var password: Short
) :
    MowerContract.MowerControllerInterface, StickLayout.StickDelegate {

    override val automodeSupported: Boolean =false
    override val autoMode: Boolean=false
    override val isTeamSupported: Boolean=false
    override val robotCfg: RobotConfig? =null
    override val imei: String?=null

    /**
     * True only when the version set by login lies in 0..mSupportedProtocolVersion; for example,
     * supported 2 with version 3 gives false.
     */
    override fun isProtocolSupported(): Boolean {
        return mSupportedProtocolVersion >= mProtocolVersion && mProtocolVersion >= 0
    }

    override var mRevision: Int = 0

    @Suppress("PrivatePropertyName")
    override var mProtocolVersion = 0

    @Suppress("PrivatePropertyName")
    override var mPollMode = MowerPollMode.NONE

    /**
     * Non-null only while drive mode runs; drive(true) replaces it, and disable or destroy shut it
     * down.
     */
    private var scheduler: ScheduledExecutorService? = null
    /**
     * Filled by getProgramId and read by login, which takes a short path for ids in
     * ProgramID.L50_ids.
     */
    private var mProgramId = 0

    override val geoFenceData: Int? = null

    override fun setClient(client: Client?) {
        this.mClient = client
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getProgramId(): Int {
        // Reset first, so a missing or wrongly typed Version reply leaves id and revision at 0
        // rather than values from an earlier robot.
        mProgramId = 0
        mRevision = 0
        // Boot.Version is sent on service 0x80; the service is not restored here, and login
        // switches it again.
        mClient?.service = 0x80.toByte()

        val req = Boot.Version()

        val version = (mClient?.command(req, 10) as? Boot.Version)

        version?.let {
            // The top byte of idRep is the program id and its low 16 bits are the revision; for
            // example, 0x12340005 gives id 0x12 (18) and revision 5.
            mProgramId = (version.idRep.toInt() shr 24) and 0xFF
            mRevision = version.idRep.toInt() and 0xFFFF
        }

        // login does not read its argument, so only mProgramId and the pair reply decide the
        // protocol version.
        login("")

        return mProgramId
    }

    override fun getRevision(): Int {
        return mRevision
    }

    override fun loginWith(password: String): Boolean {
        // toShort throws NumberFormatException for text that is not a number in Short range,
        // before any command is sent.
        this.password = password.toShort()
        return login(password)
    }

    override fun login(password: String): Boolean {
        if (mClient == null)
            return false

        // Ids in ProgramID.L50_ids skip pairing and get protocol version 1, which makes hasSpiral
        // false.
        if (ProgramID.L50_ids.contains(mProgramId.toByte())) {
            this.mProtocolVersion = 1
            return true
        }

        // The service is saved so it can be put back when pairing yields no version.
        val oldService = mClient!!.service
        mClient?.service = 0x83.toByte()

        val res = this.requestPair()

        val code = res?.resultRep

        // A non-zero result code becomes the protocol version and returns true, leaving the
        // service at 0x83. A zero code or no reply restores the old service and returns false. For
        // example, result 2 sets mProtocolVersion to 2.
        if (code == null || code.toInt() != 0) {
            code?.let {
                mProtocolVersion = it.toInt()
                return true
            }
        }
        mClient?.service = oldService

        return false
    }

    private fun requestPair(): Remote.PairRequest? {
        mClient?.service = 0x83.toByte()
        // Returns null without sending anything when the client or its uuid is missing.
        val sUUID = mClient?.uuid?.let { AuthUtility.toProtocolArray(it) } ?: return null
        val request = Remote.PairRequest(sUUID)
        return (mClient?.command(request, 5) as? Remote.PairRequest)
    }

    override fun hasSpiral(): Boolean {
        // Only protocol versions 2 and above report spiral support.
        return mProtocolVersion > 1
    }

    private fun disable() {
        scheduler?.shutdownNow()
        scheduler = null
    }

    /**
     * Sends the low byte of command as a Remote.Keypress tagged with the client uuid. The service
     * is switched to 0x83 for the send and restored in finally, including on the early return when
     * there is no uuid. Exceptions are printed and swallowed, so callers get no failure signal.
     */
    private fun pollStatus(command: Int) {
        val oldService = mClient?.service ?: 0x80.toByte()
        try {
            mClient?.service = 0x83.toByte()
            val r = mClient?.uuid?.let { AuthUtility.toProtocolArray(it) } ?: return
            mClient?.command(
                Remote.Keypress(
                    r,
                    command.toByte()
                ), 5
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mClient?.service = oldService
        }
    }

    /**
     * These action methods send nothing themselves. They store a code in mCommand, which task
     * sends on its next run, so the code goes out only while the drive scheduler runs. The data
     * argument is not read.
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

    override fun changeDirection(): Boolean {
        mCommand = 'H'.code.toByte()
        return true
    }

    companion object {
        const val DIRECTIONS_COUNT = 10
        const val DRIVE_PERIOD = 100L
    }

    /**
     * Ten-slot pattern that task walks round-robin, one slot per DRIVE_PERIOD, so a full cycle
     * takes 1 s; '-' is the reset value and 'R' or 'L' fill pushed slots.
     */
    val mDirections = ByteArray(DIRECTIONS_COUNT)
    /**
     * The setter is synchronized on the instance, and task reads and clears the value under the
     * same monitor, so a code set from another thread is sent once.
     */
    internal var mCommand: Byte? = null
        @Synchronized set
    /**
     * Advanced only by task, wrapping modulo DIRECTIONS_COUNT.
     */
    internal var mDirectionsIndex = 0

    override fun turn(dir: Int) {
        println("DriveDir: $dir")
        // Each pattern byte is sent as a keypress, including '-' slots.
        pollStatus(dir)
    }

    override fun command(commandCode: Char) {
        pollStatus(commandCode.toInt())
    }

    private fun resetDirections() {
        for (i in 0 until mDirections.size) {
            mDirections[i] = '-'.code.toByte()
        }
    }

    override fun drive(enable: Boolean) {
        // The pattern is cleared on both enable and disable, so no old stick input is replayed.
        resetDirections()

        if (mPollMode == MowerPollMode.DRIVE && !enable)
            disable()

        if (enable) {
            // Any earlier scheduler is shut down first so that two tasks never send at once; the
            // new one starts with no delay.
            disable()

            mPollMode = MowerPollMode.DRIVE
            scheduler = Executors.newSingleThreadScheduledExecutor()
            scheduler?.scheduleAtFixedRate(task, 0, DRIVE_PERIOD, TimeUnit.MILLISECONDS)
        }
    }

    override fun destroy() {
        // Always clears the poll mode and stops the scheduler, whatever mode was active.
        mPollMode = MowerPollMode.NONE
        scheduler?.shutdownNow()
        scheduler = null
    }

    override suspend fun readConfiguration() {}

    override fun runApplication() {
        try {
            mClient?.command(Boot.Run(), 5)
            // Blocks the calling thread for 2 s after Boot.Run; any failure is swallowed.
            SystemClock.sleep(2000)
        } catch (e: Exception) {
        }
    }

    override suspend fun pairWithBaseStation(distance: Int): Int {
        return -1
    }

    override fun stickPercentage(power: Float) {
        // Starts from an all-'-' pattern, so a weaker push does not leave old slots set.
        for (i in 0 until mDirections.size) {
            mDirections[i] = '-'.code.toByte()
        }

        val repeat = try {
            // Each 0.1 of power is one step, and the gap between filled slots is 10 / steps passed
            // through Utils.range with bounds 0 and 5. For example, power 0.5 gives 5 steps and a
            // gap of 2, filling slots 0, 2, 4, 6 and 8 with 'R'; power -1.0 gives a gap of 1 and
            // fills every slot with 'L'.
            val magnitude = abs(power / 0.1f)
            if (magnitude != 0.0f) {
                Utils.range(DIRECTIONS_COUNT / magnitude, 0.0f, 5.0f)
            } else {
                0.0f
            }
        } catch (e: ArithmeticException) {
            e.printStackTrace()
            0.0f
        }

        // Zero power leaves the whole pattern at '-'.
        if (repeat == 0f) return

        when {
            power > 0 -> for (i in 0..9 step repeat.toInt()) {
                mDirections[i] = 'R'.code.toByte()
            }
            power < 0 -> for (i in 0..9 step repeat.toInt()) {
                mDirections[i] = 'L'.code.toByte()
            }
            else -> return
        }
    }

    /**
     * These members report fixed values and send nothing to the mower.
     */
    override fun borderCut(): Boolean {
        return false
    }

    override fun deleteClient(imei: String): Int {
        return 0
    }

    override fun getClients(): Boolean {
        return true
    }



    override fun isGeofenceSupported(): Boolean {
        return false
    }

    override fun registerConnectClient(clientId: String, listener: OnConnectRegistrationListener) {
    }

    override fun stickDirection(direction: Char) {
    }

    override fun simulateBump(dir: Int) {

    }

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {

    }

    override fun abortSyslogDownload() {

    }

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        return false
    }

    override fun getLastErrorInfo(): Boolean {
        return false
    }

    override fun getTeamInfo(): TeamInfo? {
        return null
    }

    override fun setTeamInfo(teamInfo: TeamInfo): Boolean {
        return false
    }

    override fun downloadSyslogData(
        listener: SyslogController.OnSyslogController,
        from: Long,
        to: Long
    ): Boolean {
        return false
    }

    override fun isLockKeyboadEnabled(): Boolean {
        return false
    }

    override fun chargeUntil(data: ChargeUntil): Boolean {
        return false
    }


    override fun pause(): Boolean {
        return false
    }

    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
        return false
    }


    override fun leaveWire(): Boolean {
        return false
    }

    override fun stopPolling() {

    }

    override fun startPolling(owner: MowerContract.Master) {

    }

    override fun getInfo(mower: MowerFb): Pd4RobotInfo? {
        return null
    }

    override fun getDevices(): Array<DeviceInfo> {
            return arrayOf()
    }

    override fun getConfiguration(): Any? {
        return null
    }

    override fun isSupportedConfig(): Boolean {
        return true
    }

    override fun offMower(): Boolean {
        return true
    }

    override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean {
        return true
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun workAuto(): Boolean {
        return true
    }

    override fun getProfile(): Int {
        return -1
    }

    override fun changePassword(newPassword: String): Boolean {
        return true
    }

    override fun resume(): Boolean {
        return false
    }

    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
        return false
    }

    override fun playSettings(pin: String, funMode: Int , noGrass: Boolean, noPit: Boolean) :Boolean{
        return false
    }

    override fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean {
        return false
    }

    override fun isGeoFenceConfigured(): Boolean {
        return false
    }

    override fun isRemoteDisplaySupported(): Boolean {
        return false
    }

    override fun factoryReset(): Boolean {
        return false
    }

    override fun checkInvalidTime() {

    }

    override fun writeConfiguration(): Boolean {
            return true
    }

    override fun setCdt(cdt: Int): Boolean {
        return true
    }

    override fun setAuto(auto: Boolean): Boolean {
        return true
    }

    override fun getDatetime(): Int {
        return 0
    }

    override fun setDatetime(datetime: Long): Boolean {
        return true
    }

    override fun setGeofence(radius: Int): Boolean {
        return true
    }

    override fun closedArea(hh: Int, mm: Int): Boolean {
        return true
    }

    override fun setProfile(profile: Int): Boolean {
        return true
    }
}

// Sends a pending command if any, otherwise the next queued drive direction.
val Am2000Controller.task: Runnable
    get() = Runnable {
        // The read and the clear happen in one synchronized block, so a code set between them
        // cannot be lost.
        val pending = synchronized(this) { mCommand.also { mCommand = null } }
        if (pending != null) {
            command(pending.toChar())
        } else {
            // A pending code takes priority, so the direction index advances only on runs without
            // one.
            val direction = mDirections[mDirectionsIndex]
            mDirectionsIndex = (mDirectionsIndex + 1) % Am2000Controller.DIRECTIONS_COUNT
            turn(direction.toInt())
        }
    }
