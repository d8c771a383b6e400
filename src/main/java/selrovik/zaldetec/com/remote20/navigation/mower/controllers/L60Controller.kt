/*
 * Drives one robot model over a command/response client. Protocol checks, login, password, date
 * and start requests each switch the client to a service byte and succeed only on a typed reply
 * whose result is 1. While polling runs, a single-thread scheduler runs task on every tick. Each
 * tick sends one status request carrying either the pending mCommand byte or the next byte of the
 * shared mDirections cycle, and the decoded status goes to the owner. readConfiguration and
 * writeConfiguration stop that polling and restart it for the owner stored by the last
 * startPolling call.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.controllers

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.l60.RemoteL60

import it.valsavik.ambrogiolibrary.Utils
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo

import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlinx.coroutines.delay

import selrovik.zaldetec.com.remote20.arch.ui.base.toByte
import selrovik.zaldetec.com.remote20.arch.ui.grass_sensibility.GrassSensitivityModel
import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil
import selrovik.zaldetec.com.remote20.bindingmodels.L60Status
import selrovik.zaldetec.com.remote20.bindingmodels.Pd4RobotInfo
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil
import selrovik.zaldetec.com.remote20.drive.StickLayout
import selrovik.zaldetec.com.remote20.ktx.OnConnectRegistrationListener
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class L60Controller(override var mClient: Client?, override val mSupportedConfigVersion: Int, override val mSupportedProtocolVersion: Int, override var password: Short
) : MowerContract.MowerControllerInterface, StickLayout.StickDelegate {

    /**
     * Holds the settings read by readConfiguration. The grass value defaults to
     * INVALID_GRASS_VALUE until a real reading replaces the whole object.
     */
    data class L60Configuration(
        var autosetupSupported: Boolean = false,
        var autosetup: Boolean = false,
        var securityLock: Boolean = false,
        val grassSensibilty: GrassSensitivityModel = GrassSensitivityModel(
            0,
            0,
            0,
            INVALID_GRASS_VALUE
        )
    )

    private var mProgramId: Int = 0
    override var mRevision: Int = 0
    override var mProtocolVersion: Int = 0

    override val automodeSupported: Boolean = false

    override val autoMode: Boolean = false


    override val isTeamSupported: Boolean = false

    override var mPollMode: MowerPollMode = MowerPollMode.NONE

    private var mOwner: MowerContract.Master? = null
    private var mConfig: L60Configuration? = null

    private var scheduler: ScheduledExecutorService? = null


    /**
     * Holds one pending command byte for task to consume. A second write before the next tick
     * replaces the first. The setter locks the controller instance, which is the same monitor task
     * uses when it reads and clears the value.
     */
    internal var mCommand: Byte? = null
        @Synchronized set

    companion object {
        const val POLL_PERIOD = 1000L
        const val DRIVE_PERIOD = 100L
        const val DIRECTIONS_COUNT = 10
        /**
         * Lives in the companion object, so every controller instance reads and writes the same
         * ten-slot cycle.
         */
        val mDirections = ByteArray(DIRECTIONS_COUNT)
        const val INVALID_GRASS_VALUE = -1000

    }

    /**
     * Indexes the next slot of mDirections and wraps from 9 back to 0 in task.
     */
    internal var mDirectionsIndex: Int = 0
    override fun getRevision(): Int {
        return mRevision
    }

    override fun isProtocolSupported(): Boolean {
        mClient?.setService(0x83.toByte())
        val packet =mClient?.command(RemoteL60.GetVersion(), 5)
        val resp = packet as? RemoteL60.GetVersion
        // With no reply or a reply of another type, the version becomes 0. isProtocolSupported
        // must run before readConfiguration, because autosetup support is derived from this field.
        mProtocolVersion = if (packet == null || resp == null) 0 else resp.versionRep?.toInt() ?: 0
        // Accepts versions from 1 up to the supported one. For example, with support for 2, a
        // robot reporting 3 is rejected, and so is one that did not answer.
        return 1 <= mProtocolVersion && mSupportedProtocolVersion >= mProtocolVersion
    }

    override fun setClient(client: Client?) {
        this.mClient = client
    }


    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getProgramId(): Int {
        mProgramId = 0
        mRevision = 0
        mClient?.setService(0x80.toByte())
        val packet = mClient?.command(Boot.Version(), 10)

        val resp = packet as? Boot.Version

        if (resp != null) {
            // Splits the reply's id: the top byte is the program and the low 16 bits are the
            // revision, so 0x12345678 gives program 0x12 and revision 0x5678.
            mProgramId = resp.idRep?.shr(24)?.and(0xFF) as Int
            mRevision = resp.idRep?.toInt()?.and(0xFFFF) as Int
        }

        return mProgramId
    }


    override fun loginWith(password: String): Boolean {
        // The password must parse as a Short. Here a non-numeric string throws before any request
        // is sent, whereas inside login the same failure is caught and yields false.
        this.password = password.toShort()
        return login(password)

    }


    // Remote control [system] LOGIN.
    override fun login(password: String): Boolean {
        mClient?.setService(0x83.toByte())
        try {
            val packet = mClient?.command(RemoteL60.Login(password.toShort()), 5)
            val resp = packet as? RemoteL60.Login
            // Succeeds only when a reply of the Login type arrives and its result byte equals 1.
            return !(packet == null || resp == null) && resp.resultRep?.compareTo(1.toByte()) == 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    override fun setCdt(cdt: Int): Boolean {
        try {
            mClient?.setService(0x83.toByte())
            val packet = mClient?.command(RemoteL60.DatetimeSet(password, cdt), 5)
            val resp = packet as? RemoteL60.DatetimeSet
            return !(packet == null || resp == null) && resp.resultRep?.compareTo(1.toByte()) == 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun setDatetime(datetime: Long): Boolean {

        // The Long is narrowed to Int, so only its low 32 bits reach the robot.
        return this.setCdt(datetime.toInt())

    }

    override fun changePassword(newPassword: String): Boolean {
        try {
            mClient?.setService(0x83.toByte())
            val packet = mClient?.command(RemoteL60.ChangePassword(password, newPassword.toShort()), 5)
            val resp = packet as? RemoteL60.ChangePassword
            if (!(packet == null || resp == null) && resp.resultRep?.compareTo(1.toByte()) == 0) {
                // The stored password changes only after the robot confirms, so on failure later
                // requests keep using the old one.
                this.password = newPassword.toShort()
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean {
        try {
            mClient?.setService(0x83.toByte())
            val packet = mClient?.command(
                RemoteL60.Start(password, delayTime.toShort(), duration.toShort(), workmode.toByte()),
                5
            )
            val resp = packet as? RemoteL60.Start
            return !(packet == null || resp == null) && resp.resultRep?.compareTo(1.toByte()) == 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    override fun setProfile(profile: Int): Boolean {
        return true
    }

    override fun getProfile(): Int {
        return -1
    }


    override fun startPolling(owner: MowerContract.Master) {
        // Shuts down any previous scheduler first, so at most one polling task runs for this
        // controller.
        disable()
        mOwner = owner
        this.scheduler = Executors.newSingleThreadScheduledExecutor()
        // Only DRIVE uses the 100 ms period. NONE, STATUS and any other mode poll every 1000 ms.
        val period = when (mPollMode) {
            MowerPollMode.DRIVE -> DRIVE_PERIOD
            else -> POLL_PERIOD
        }
        this.scheduler?.scheduleAtFixedRate(task, 0, period, TimeUnit.MILLISECONDS)
    }

    override fun stopPolling() {
        mPollMode = MowerPollMode.NONE
        disable()
    }

    private fun disable() {
        this.scheduler?.shutdownNow()
        this.scheduler = null
    }

    private fun pollStatus(command: Int) {
        try {
            mClient?.setService(0x83.toByte())
            // Every tick sends this request, with the command byte being either a queued command
            // or a direction from the cycle.
            val packet = mClient?.command(RemoteL60.Status(password, command.toByte()), 2)
            val resp = packet as? RemoteL60.Status
            // A missing reply reports nothing to the owner. Only an exception, for example a null
            // field hit by the non-null assertions below, reports a null status.
            if (packet != null && resp != null) {
                // Bit 7 of the flags marks an invalid date on the robot.
                if ((resp.flags.toInt() and 0x80) != 0) {
                    mOwner?.onDateInvalid()
                } else {
                    val buffer = ByteBuffer.allocate(13).let {
                        it.putInt(resp.datetime!!)
                        it.put(resp.battery_percentage!!)
                        it.putShort(resp.battery_voltage!!)
                        it.putShort(resp.flags!!)
                        it.putShort(resp.code!!)
                        it.putShort(resp.blade_rmp!!)
                        it
                    }
                    val status = L60Status(resp)
                    mOwner?.onRobotStatus(status, status)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mOwner?.onRobotStatus(null)
        }
    }

    override fun getTeamInfo(): TeamInfo? {
        return null
    }

    override fun setTeamInfo(teamInfo: TeamInfo): Boolean {
        return false
    }

    override suspend fun readConfiguration() {
        // Polling is stopped and later restarted through startPolling, which leaves the mode at
        // NONE, so after a read the ticks run at POLL_PERIOD even if driving was on.
        stopPolling()
        delay(1000)
        mClient?.setService(0x83.toByte())
        println("L60 get grass")
        val grass = mClient?.command(RemoteL60.GrassSensibilityGet(), 5) as? RemoteL60.GrassSensibilityGet
        println("L60 get grass - done")
        val autosetup = mClient?.command(RemoteL60.AutosetupGet(), 5) as? RemoteL60.AutosetupGet
        val securityLock = mClient?.command(RemoteL60.SecurityLockGet(), 5) as? RemoteL60.SecurityLockGet

        // mConfig is replaced only when all three replies arrived with the expected types.
        // Otherwise the previous configuration is kept.
        if (autosetup != null && grass != null && securityLock != null) {
            mConfig = L60Configuration(
                autosetupSupported = this.mProtocolVersion >= 2,
                autosetup = autosetup.enabledRep?.compareTo(0.toByte()) != 0,
                securityLock = securityLock.enabledRep?.compareTo(0.toByte()) != 0,
                grassSensibilty = GrassSensitivityModel(
                    grass.maxRep.toInt(),
                    grass.minRep.toInt(),
                    grass.stepRep.toInt(),
                    grass.valueRep.toInt()
                )
            )
        }
        delay(1000)
        // Polling resumes only when an owner has been registered by an earlier startPolling.
        mOwner?.let { startPolling(it) }
    }

    /**
     * Polling is paused during the writes and restarted afterwards. With no configuration, or
     * without autosetup support, only grass and lock are sent, and both must be confirmed.
     * Otherwise all three writes must be confirmed, the lock only by a result of exactly 1.
     */
    override fun writeConfiguration(): Boolean {
        var autoSet = 0
        var grassSet = 0
        var securitySet: Byte = 0
        stopPolling()
        mClient?.setService(0x83.toByte())
        val res: Boolean
        val conf = mConfig
        if (conf == null || !conf.autosetupSupported) {
            mClient?.let {
                // When no configuration was read, the grass value falls back to 0 and the lock
                // below to false.
                val packet = it.command(RemoteL60.GrassSensibilitySet(arrayOf(password, mConfig?.grassSensibilty?.realValue ?: 0)), 5)
                grassSet = if (packet is RemoteL60.GrassSensibilitySet && packet.resultRep?.compareTo(1) == 0) 1 else 0
            }
            // The security lock is only sent once the grass sensibility has been accepted.
            if (grassSet != 0) {
                mClient?.let {
                    val packet = it.command(RemoteL60.SecurityLockSet(arrayOf(password, mConfig?.securityLock ?: false)), 5)
                    securitySet = if (packet is RemoteL60.SecurityLockSet) packet.resultRep ?: 0 else 0
                }
            }
            res = grassSet != 0 && securitySet.compareTo(1.toByte()) == 0
        } else {
            // GRASS SENSIBILITY
            val grassSens = mConfig?.grassSensibilty
            val grassVal = grassSens?.realValue ?: 0
            // AUTOSETUP
            val autoOn = conf.autosetup
            // SECURITY
            val lockOn = conf.securityLock
            // exec commands
            mClient?.let {
                // In this branch all three writes are sent in order, whether or not the earlier
                // ones were accepted.
                val packet = it.command(RemoteL60.AutosetupSet(arrayOf(password, autoOn.toByte())), 5)
                autoSet = if (packet is RemoteL60.AutosetupSet && packet.resultRep?.compareTo(1) == 0) 1 else 0
            }
            mClient?.let {
                val packet = it.command(RemoteL60.GrassSensibilitySet(arrayOf(password, grassVal.toByte())), 5)
                grassSet = if (packet is RemoteL60.GrassSensibilitySet && packet.resultRep?.compareTo(1) == 0) 1 else 0
            }
            mClient?.let {
                val packet = it.command(RemoteL60.SecurityLockSet(arrayOf(password, lockOn.toByte())), 5)
                securitySet = if (packet is RemoteL60.SecurityLockSet) packet.resultRep ?: 0 else 0
            }
            res = autoSet != 0 && grassSet != 0 && securitySet.compareTo(1.toByte()) == 0
        }
        // Restarts at POLL_PERIOD, because stopPolling set the mode to NONE.
        mOwner?.let { startPolling(it) }
        return res
    }

    override fun isLockKeyboadEnabled(): Boolean {
        // Reports false until readConfiguration has stored a configuration.
        return this.mConfig?.securityLock ?: false
    }

    override fun isGeofenceSupported(): Boolean {
        return false
    }

    override val geoFenceData: Int? = null

    override fun isGeoFenceConfigured(): Boolean {
        return false
    }

    override fun setGeofence(radius: Int): Boolean {
        return true
    }

    override fun factoryReset(): Boolean {
        return false
    }

    override fun isRemoteDisplaySupported(): Boolean {
        return true
    }

    override fun workUntil(data: WorkUntil): Boolean {
        // Only queues the command byte. The return value does not mean the robot accepted it,
        // since acceptance is only seen through later status replies.
        mCommand = 'P'.toByte()
        return true
    }

    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
        return false
    }

    override fun hasSpiral(): Boolean {
        return false
    }

    override fun startWithSpiral(): Boolean {
        return true
    }

    override fun workNow(): Boolean {
        mCommand = 'P'.toByte()
        return true
    }


    override fun workAuto(): Boolean {
        return true
    }

    override fun chargeNow(): Boolean {
        mCommand = 'C'.toByte()
        return true
    }

    override fun chargeUntil(data: ChargeUntil): Boolean {
        return false
    }

    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
        return false
    }

    /* TODO: not implemented */
    override fun setAuto(auto: Boolean): Boolean {
        TODO("not implemented")
    }

    override fun pause(): Boolean {
        // Queues the same byte as play and workNow.
        play()
        return true
    }

    override fun resume(): Boolean {
        return false
    }

    override fun offMower(): Boolean {
        return true
    }

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController
    ): Boolean {
        return true
    }

    override fun downloadSyslogData(listener: SyslogController.OnSyslogController, from: Long, to: Long
    ): Boolean {
        return false
    }

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
    }

    override fun getInfo(mower: MowerFb): Pd4RobotInfo? {
        return null
    }

    override suspend fun pairWithBaseStation(distance: Int): Int {
        return -1
    }

    override fun registerConnectClient(clientId: String, listener: OnConnectRegistrationListener) {
    }

    override fun getClients(): Boolean {
        return true
    }

    override fun deleteClient(imei: String): Int {
        return 0
    }

    override fun play() {
        mCommand = 'P'.toByte()
    }

    override fun home() {
        mCommand = 'C'.toByte()
    }

    override fun leaveWire(): Boolean {
        return false
    }

    override fun changeDirection(): Boolean {
        mCommand = 'I'.toByte()
        return true
    }

    override fun turn(dir: Int) {
        // Sends a status request at once on the calling thread, using dir as the command byte.
        // task calls this for each cycle slot.
        pollStatus(dir)
    }

    override fun command(commandCode: Char) {
        // The character's code becomes the command byte of an immediate status request, which is
        // how task delivers a queued command.
        pollStatus(commandCode.toInt())
    }

    override val robotCfg: RobotConfig? = null


    override val configuration: Any?
        get() = mConfig

    override val imei: String? = null

    override fun borderCut(): Boolean {
        return false
    }

    override fun abortSyslogDownload() {}

    override fun checkInvalidTime() {}

    override fun getDatetime(): Int {
        return 0
    }

    override fun closedArea(hh: Int, mm: Int): Boolean {
        return true
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun isSupportedConfig(): Boolean {
        return true
    }

    override fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean
    ): Boolean {
        return false
    }

    override fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean {
        return false
    }

    override fun getLastErrorInfo(): Boolean {
        return false
    }

    override fun getDevices(): Array<DeviceInfo> {
        return arrayOf()
    }


    override fun runApplication() {
        try {
            val packet = mClient?.command(Boot.Run(), 5)
            val resp = packet as? Boot.Run
            // Blocks the calling thread for two seconds after sending, whether or not a reply
            // came. A thrown exception skips this wait.
            SystemClock.sleep(2000)
        } catch (e: Exception) {

        }
    }

    override fun stickDirection(direction: Char) {}

    override fun drive(enable: Boolean) {
        // Clears the cycle so the new mode starts without leftover stick directions.
        resetDirections()
        // Restarting with the owner picks up the new mode's period: 100 ms when enabling, 1000 ms
        // when disabling.
        mPollMode = if (enable) MowerPollMode.DRIVE else MowerPollMode.STATUS
        mOwner?.let { startPolling(it) }
    }

    override fun stickPercentage(power: Float) {
        // Each call starts from a cleared cycle, so only the slots set below carry a direction.
        resetDirections()
        var deadBandIncr: Float
        try {
            val abs = abs(power / 0.1f)
            // The stride is derived from the stick deflection. With power 0.5, abs is 5 and 10 / 5
            // = 2 is passed to Utils.range, and a zero deflection gives 0.
            deadBandIncr = if (abs != 0f) Utils.range((10 / abs), 0f, 5f) else 0f
        } catch (e: ArithmeticException) {
            e.printStackTrace()
            deadBandIncr = 0f
        }

        // With no deflection the cycle stays fully cleared.
        if (deadBandIncr == 0f)
            return

        // Marks every stride-th slot. A stride of 2 sets slots 0, 2, 4, 6 and 8, and the sign of
        // power picks the byte written.
        for (i in 0..9 step deadBandIncr.toInt()) {
            if (power > 0)
                mDirections[i] = 'R'.toByte()
            else if (power < 0)
                mDirections[i] = 'L'.toByte()
        }
    }

    private fun resetDirections() {
        // Fills all ten slots with the same value, which is also what drive and stickPercentage
        // start from.
        for (i in mDirections.indices.step(1)) {
            mDirections[i] = 45
        }
    }

    override fun destroy() {
        // Unlike stopPolling it does not go through disable, but it ends in the same state: mode
        // NONE and no scheduler.
        mPollMode = MowerPollMode.NONE
        this.scheduler?.shutdownNow()
        this.scheduler = null
    }

    override fun simulateBump(dir: Int) {}
}

/**
 * Runs a pending command if there is one, otherwise turns to the next direction of the cycle.
 */
val L60Controller.task: Runnable
    get() {

        // A new Runnable is built on each read of this property. startPolling reads it once per
        // scheduler, so each scheduler runs a single instance.
        val v = object : Runnable {
            override fun run() {
                // Reads and clears the pending command under the controller's monitor, so a
                // command set concurrently is either taken now or left for the next tick, never
                // lost between the read and the clear.
                val pending = synchronized(this@task) { mCommand.also { mCommand = null } }
                if (pending != null) {
                    command(pending.toInt().toChar())
                } else {
                    val b = L60Controller.mDirections[mDirectionsIndex]
                    // Advances through the ten slots in order, so a direction pattern repeats
                    // every ten ticks: once a second while driving.
                    mDirectionsIndex = (mDirectionsIndex + 1) % 10
                    turn(b.toInt())
                }
            }
        }

        return v
    }
