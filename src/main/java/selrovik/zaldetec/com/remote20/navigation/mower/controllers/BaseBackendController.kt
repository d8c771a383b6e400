/*
 * Base class for mowers reached through the backend protocol. Reading programId asks the robot for
 * its id and revision, throws InstantiationException on failure, and otherwise calls the subclass
 * hook initRobot. isProtocolSupported then installs a versioned implementation in mImpl, and
 * readConfiguration loads Config3, Config4 or Config5 data into mConfig. Most actions are
 * forwarded to mImpl, falling back to false, 0 or -1 when it is unset; flags such as autoMode,
 * profile and imei are read from mConfig by its concrete type. Driving uses a scheduler that runs
 * task every DRIVE_PERIOD ms, walking the ten-slot mDirections pattern built by stickPercentage.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.controllers

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.PdbStruct

import it.valsavik.ambrogiolibrary.Utils
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.helper.PdbHelper
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config3
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config4
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config5
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.getActiveProfile
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.getAutoMode
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.getGeoFenceData
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.getLockKeyboard
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.setActiveProfile
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.setAutoManual

import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil
import selrovik.zaldetec.com.remote20.bindingmodels.Pd4RobotInfo
import selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil
import selrovik.zaldetec.com.remote20.drive.StickLayout
import selrovik.zaldetec.com.remote20.ktx.OnConnectRegistrationListener
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.mower.controllers.MowerContract.Master
import selrovik.zaldetec.com.remote20.navigation.mower.controllers.MowerContract.MowerControllerInterface

abstract class BaseBackendController<T : BackendMower>(private var mClient: Client?,
                                                       private val mSupportedConfigVersion: Int,
                                                       private val mSupportedProtocolVersion: Int,
                                                       private var password: Short) : MowerControllerInterface, StickLayout.StickDelegate {

    /**
     * Holds the data loaded by readConfiguration; it stays null until then, so the config-based
     * getters return their fallbacks.
     */
    protected var mConfig: GenericConfig.Robot4000Generic<*>? = null
    /**
     * Pending one-byte command that task sends on its next run, ahead of any direction.
     */
    internal var mCommand: Byte? = null
    internal var mDirectionsIndex = 0
    /**
     * Set only by implementController when isProtocolSupported succeeds; while it is null, the
     * forwarding methods return their defaults.
     */
    protected var mImpl: MowerControllerInterface? = null
    internal var mProgramId = 0
    private var mProtocolVersion = 0
    private var mRevision = 0
    private var scheduler: ScheduledExecutorService? = null
    /**
     * Built from the constructor's client and rebuilt by setClient, so it follows the current
     * client.
     */
    private var mPdbHelper = PdbHelper(getMClient())

    private var mPollMode = MowerPollMode.NONE

    /**
     * Volatile because stickPercentage swaps in a whole new array from the caller's thread while
     * task reads it on the scheduler thread.
     */
    @Volatile
    internal var mDirections = ByteArray(DIRECTIONS_COUNT)

    private var mCurrentPdbVersion: Int = -1

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException;
     * isProtocolSupported, readConfiguration and getDevices all read it.
     */
    lateinit var mRobot: T

    override fun getMClient(): Client? = this.mClient

    override fun setMClient(mClient: Client?) {
        this.mClient = mClient
    }

    override fun getMSupportedConfigVersion() = mSupportedConfigVersion

    override fun getMSupportedProtocolVersion() = mSupportedProtocolVersion

    override fun getPassword(): Short {
        return password
    }

    override fun setPassword(password: Short) {
        this.password = password
    }

    override fun getMPollMode(): MowerPollMode = mPollMode

    override fun setMPollMode(mPollMode: MowerPollMode) {
        this.mPollMode = mPollMode
    }

    override val isTeamSupported: Boolean
        get() = getRobotCfg()?.hasTeam ?: false

    override val configuration: Any?
        get() = mConfig

    override val imei: String?
        get() {
            // The IMEI exists only in the factory block of Config4 and Config5 data; any other
            // config, or none, yields null.
            return when (mConfig) {
                is Config4 -> (mConfig?.settings as PdbStruct.Pdb).factoryArg.connect_imeiArg.asText()
                is Config5 -> (mConfig?.settings as com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.PdbStruct.Pdb).factoryArg.connect_imeiArg.asText()
                else -> null
            }
        }

    override fun getMProtocolVersion(): Int = mProtocolVersion

    override fun setMProtocolVersion(mProtocolVersion: Int) {
        this.mProtocolVersion = mProtocolVersion
    }

    override fun getMRevision(): Int = mRevision


    override fun setMRevision(mRevision: Int) {
        this.mRevision = mRevision
    }


    override val isProtocolSupported: Boolean
        get() = mClient?.let {
            if (mRobot.isBackendProtocolSupported) {
                mRobot.backendVersion.let {
                    if (it >= 0 && mSupportedProtocolVersion >= it) {
                        mProtocolVersion = it
                        implementController(it)
                        return true
                    }
                }
            }
            return false
        } ?: false

    private fun implementController(version: Int) {
        // Versions 3, 4 and 5 get their own implementation, and any other version falls back to
        // BackendV2Impl; each implementation receives this controller.
        mImpl = when (version) {
            3 -> BackendV3Impl(mClient, mSupportedConfigVersion, mSupportedProtocolVersion, password, this)
            4 -> BackendV4Impl(mClient, mSupportedConfigVersion, mSupportedProtocolVersion, password, this)
            5 -> BackendV5Impl(mClient, mSupportedConfigVersion, mSupportedProtocolVersion, password, this)
            else -> BackendV2Impl(mClient, mSupportedConfigVersion, mSupportedProtocolVersion, password, this)
        }
    }

    override val isSupportedConfig: Boolean
        get() {
            // Re-reads the PDB version through mPdbHelper on every access; a negative version, or
            // one above mSupportedConfigVersion, is unsupported.
            mCurrentPdbVersion = mPdbHelper.getVersion()
            return (mSupportedConfigVersion.toShort() >= mCurrentPdbVersion && mCurrentPdbVersion >= 0)
        }

    override val programId: Int
        get() {

            // Cleared first, so a failed read leaves 0 rather than values from an earlier robot.
            mProgramId = 0
            mRevision = 0
            var toThrow = false
            // mClient must be set, or the !! throws.
            mClient!!.let {
                // The current service is saved and restored in finally, whether the Version
                // request succeeds, gets no reply or throws.
                val timeOut = it.service
                try {
                    // Boot.Version goes out on service 0x80. In the reply, the top byte of idRep
                    // is the program id and its low 16 bits are the revision; for example,
                    // 0x05230102 gives id 5 and revision 0x0102 (258).
                    it.service = (0x80).toByte()
                    (it.command(Boot.Version(), 5) as? Boot.Version)?.let { reply ->
                        mProgramId = reply.idRep.shr(24) and 0xFF
                        mRevision = reply.idRep.and(0xFFFF)
                    } ?: run { toThrow = true }
                } catch (e: Exception) {
                    toThrow = true
                    e.printStackTrace()
                } finally {
                    it.service = timeOut
                }
            }

            // The exception is thrown only after the service is restored, and initRobot is skipped
            // on failure.
            if (toThrow) {
                throw InstantiationException()
            }
            initRobot()
            return mProgramId
        }

    override val revision: Int
        get() = getMRevision()

    override fun loginWith(password: String): Boolean = login(password)

    override fun login(password: String): Boolean {
        // Empty, non-numeric or out-of-Short-range passwords fail without sending anything; the
        // login succeeds only when the reply's result is 1.
        if (password.isEmpty())
            return false

        try {
            // The stored password is replaced before the login is sent, so it stays changed even
            // if the robot rejects the login.
            this.password = password.toShort()
        } catch (e: Exception) {
            return false
        }

        val reply = mClient?.command(Backend.Login(this.password), 5) as? Backend.Login
        return reply != null && reply.resultRep == 1.toByte()
    }

    override fun changePassword(newPassword: String) = mPdbHelper.changePassword(newPassword)

    override val isGeofenceSupported: Boolean
        get() = getMProtocolVersion() >= 3

    override val isRemoteDisplaySupported: Boolean
        get() = getMProtocolVersion() >= 3

    override val automodeSupported: Boolean
        get() {
            val rb = getRobotCfg()
            // Automatic mode is offered only when bit 0 of configFlags is clear. For example,
            // flags 6 give 6 and 1 = 0, so the answer is true, while flags 7 give false. Without
            // Config4 or Config5 data the answer is false.
            return rb != null && rb.configFlags and 1 != 1
        }

    override fun setClient(client: Client?) {
        setMClient(client)
        // The helper is rebuilt so that PDB reads and writes use the new client.
        mPdbHelper = PdbHelper(mClient)
        // Evaluates isReady and discards the value.
        isReady
    }

    /**
     * Only Config4 and Config5 carry a RobotConfig; Config3 data or no config yields null, which
     * also makes isTeamSupported false.
     */
    override fun getRobotCfg(): RobotConfig? =
            (mConfig as? Config4)?.let {
                (mConfig as Config4).mRobotConfig
            } ?: (mConfig as? Config5)?.let { (mConfig as Config5).mRobotConfig } ?: null

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getDatetime() = mImpl?.getDatetime() ?: 0

    override fun setDatetime(datetime: Long) = mImpl?.setDatetime(datetime) ?: false

    override fun getGeoFenceData(): Int? = (mConfig as? Config4)?.let { getGeoFenceData(mConfig as Config4) }
            ?: (mConfig as? Config5)?.let { getGeoFenceData(mConfig as Config5) }

    override suspend fun readConfiguration() {

        mClient?.let {
            // detect runs on mRobot with the current client, and its configurationData then
            // becomes mConfig; with no client, nothing changes.
            val p = mRobot.apply {
                detect(it)
            }
            mConfig = p.configurationData
        }
    }

    override val isGeoFenceConfigured: Boolean
        get() = getGeoFenceData()?.let { it > 0 } ?: false

    override val autoMode
        get() = (mConfig as? Config4)?.let { getAutoMode((mConfig as Config4)) }
                ?: (mConfig as? Config5)?.let { getAutoMode((mConfig as Config5)) }
                ?: false

    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte) = mImpl?.chargeUntil(hh, mm, dd)
            ?: false

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun chargeUntil(data: ChargeUntil) = mImpl?.chargeUntil(data) ?: false

    override fun workUntil(hh: Byte, mm: Byte, area: Byte) = mImpl?.workUntil(hh, mm, area)
            ?: false

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun workUntil(data: WorkUntil) = mImpl?.workUntil(data) ?: false

    override fun workNow() = mImpl?.workNow() ?: false

    override fun chargeNow() = mImpl?.chargeNow() ?: false

    override fun setAuto(auto: Boolean): Boolean = when (mConfig) {
        is Config4 -> setAutoManual(mConfig as Config4, auto, mClient)
        is Config5 -> setAutoManual(mConfig as Config5, auto, mClient)
        else -> false
    }

    override fun closedArea(hh: Int, mm: Int) = mImpl?.closedArea(hh, mm) ?: false

    override fun offMower() = mImpl?.offMower() ?: false

    override fun startWithSpiral() = mImpl?.startWithSpiral() ?: false

    override fun borderCut() = mImpl?.borderCut() ?: false

    override fun leaveWire() = mImpl?.leaveWire() ?: false

    override fun setProfile(profile: Int): Boolean {
        // The cached config is changed only after mImpl reports success. For Config3 data, the
        // byte is written straight into its misc settings.
        return mImpl?.let {
            if (it.setProfile(profile)) {
                (mConfig as? Config3)?.let {
                    (it.settings as com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.PdbStruct.PdbV3).settingsArg.miscArg.active_profileArg = profile.toByte()
                } ?: (mConfig as? Config4)?.let {
                    setActiveProfile(it, profile)
                } ?: (mConfig as? Config5)?.let {
                    setActiveProfile(it, profile)
                }
                return true
            }
            return false
        } ?: false
    }

    override fun play() {
        mImpl?.play()
    }

    override fun home() {
        mImpl?.home()
    }

    override fun resume(): Boolean = mImpl?.resume() ?: false

    override fun pause(): Boolean = mImpl?.pause() ?: false

    override fun workAuto() = mImpl?.workAuto() ?: false

    override fun getClients() = try {
        mImpl?.getClients() ?: false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    override fun deleteClient(imei: String): Int = mImpl?.deleteClient(imei) ?: 0

    override fun setGeofence(radius: Int): Boolean = mImpl?.setGeofence(radius) ?: false

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        // Returns true even when there is no mImpl to start the download.
        mImpl?.downloadAmicoData(listener)
        return true
    }

    override fun downloadSyslogData(listener: SyslogController.OnSyslogController, from: Long, to: Long): Boolean {
        mImpl?.downloadSyslogData(listener, from, to)
        return true
    }

    override fun abortSyslogDownload() {
        mImpl?.abortSyslogDownload()
    }

    override fun isLockKeyboadEnabled(): Boolean = (mConfig as? Config4)?.let {
        getLockKeyboard(mConfig as Config4)
    } ?: (mConfig as? Config5)?.let { getLockKeyboard(mConfig as Config5) } ?: false

    /**
     * Reads the slave list from mRobot's mower info.
     */
    override fun getDevices(): Array<DeviceInfo> = mRobot.mowerInfo.slaves.toTypedArray()

    override fun turn(dir: Int) {
        mImpl?.turn(dir)
    }

    override fun command(commandCode: Char) {
        mImpl?.command(commandCode)
    }

    /**
     * The info builder is chosen by the config type (Config3, Config4 or Config5); the result is
     * null when no config is loaded.
     */
    override fun getInfo(mower: MowerFb): Pd4RobotInfo? = (mConfig as? Config3)?.let {
        val mower3 = (it.settings as com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.PdbStruct.PdbV3)
        Pd4RobotInfo.createFromPdb3(mower, mower3.factoryArg, mower3.statisticsArg.miscArg, getDevices().toList())
    } ?: (mConfig as? Config4)?.let {
        val config4 = (it.settings as PdbStruct.Pdb)
        Pd4RobotInfo.createFromPdb4(mower, config4.factoryArg, config4.statisticsArg.miscArg, getDevices().toList())
    } ?: (mConfig as? Config5)?.let {
        val cfg = (it.settings as com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.PdbStruct.Pdb)
        Pd4RobotInfo.createFromPdb5(mower, cfg.factoryArg, cfg.statisticsArg.miscArg, getDevices().toList())
    } ?: null


    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
        mImpl?.registerNotificationListener(listener)
    }

    override fun checkInvalidTime() {
        try {
            // A datetime of 0 is treated as unset and replaced with the calendarDate of a new
            // SetDatetimeModel; failures are printed and ignored. With no mImpl, getDatetime
            // yields 0 and setDatetime returns false.
            if (getDatetime() == 0)
                setDatetime(SetDatetimeModel("").calendarDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setCdt(cdt: Int): Boolean {
        return mImpl?.setCdt(cdt) ?: false
    }

    override val profile: Int
        get() = (mConfig as? Config5)?.let {
            getActiveProfile(mConfig as Config5)
        } ?: (mConfig as? Config4)?.let { getActiveProfile(mConfig as Config4) } ?: (mConfig as? Config3)?.let {
            (mConfig as Config3).settings.let {
                (it as (com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.PdbStruct.PdbV3)).settingsArg.miscArg.active_profileArg.toInt()
            }
        } ?: -1

    override fun getTeamInfo() = mImpl?.getTeamInfo()

    override suspend fun pairWithBaseStation(distance: Int): Int {
        var res = mImpl?.pairWithBaseStation(distance) ?: -1
        // Only a result of 0 stores distance as the station gap through mPdbHelper; with no mImpl
        // the result is -1 and nothing is stored.
        if (res == 0) {
            mPdbHelper.setStationGap(distance)
        }
        return res
    }

    override fun setTeamInfo(teamInfo: TeamInfo) = mImpl?.setTeamInfo(teamInfo) ?: false

    override val lastErrorInfo: Boolean
        get() = mImpl?.lastErrorInfo ?: false

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun factoryReset(): Boolean = mImpl?.factoryReset() ?: false

    override fun simulateBump(dir: Int) {
        mImpl?.simulateBump(dir)
    }

    override fun registerConnectClient(clientId: String, listener: OnConnectRegistrationListener) {
        mImpl?.registerConnectClient(clientId, listener)
    }

    override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean = mImpl?.startRobot(workmode, delayTime, duration) ?: false

    override fun runApplication() {
        mImpl?.runApplication()
    }

    abstract fun initRobot()

    override fun writeConfiguration() = true

    override fun hasSpiral() = true

    override fun startPolling(owner: Master) {
    }

    override fun stopPolling() {
    }

    override fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean = false

    override fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean = mImpl?.playZr(pin, autoFn, rain) ?: false

    override fun changeDirection(): Boolean = false

    override fun stickDirection(direction: Char) {}

    private fun disable() {
        scheduler?.shutdownNow()
        scheduler = null
    }

    private fun resetDirections() {
        for (dir in mDirections.indices) mDirections[dir] = 0
    }

    override fun drive(enable: Boolean) {

        // Every call clears the pattern and stops any running scheduler, so disabling stops the
        // sends and enabling never leaves two tasks running; mPollMode is not changed.
        resetDirections()
        disable()
        if (enable) {
            scheduler = Executors.newSingleThreadScheduledExecutor()
            scheduler?.scheduleAtFixedRate(task, 0, DRIVE_PERIOD, TimeUnit.MILLISECONDS)
        }
    }

    override fun stickPercentage(percentage: Float) {

        // A new pattern, all slots 0, so a smaller percentage doesn't leave old slots set.
        val directions = ByteArray(DIRECTIONS_COUNT)

        // spacing between the filled slots, 0 when the stick is (almost) centered
        val distance = try {
            // Each full 0.1 of percentage is one step, and the slot gap is 10 / steps in integer
            // division, passed through Utils.range with bounds 0 and 5. For example, 0.5 gives 5
            // steps and a gap of 2, so slots 0, 2, 4, 6 and 8 get the direction. Any magnitude
            // below 0.1 gives 0 steps and an all-zero pattern.
            val steps = Math.abs(percentage / .1).toInt()
            if (steps != 0) Utils.range(10 / steps, 0F, 5).toInt() else 0
        } catch (e: ArithmeticException) {
            e.printStackTrace()
            0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        if (distance == 0) {
            mDirections = directions
            return
        }

        // The sign picks the byte that task passes to turn: 1 for positive, -1 for negative.
        val direction: Byte = when {
            percentage > 0 -> 1
            percentage < 0 -> (-1)
            else -> 0
        }

        for (i in 0..9 step (distance))
            directions[i] = direction
        // The reference is swapped only after the array is filled, so task never reads a
        // half-built pattern.
        mDirections = directions
    }

    override fun destroy() {
        // Clears the poll mode and stops the scheduler; the pattern is left as it is.
        setMPollMode(MowerPollMode.NONE)
        scheduler?.shutdownNow()
        scheduler = null
    }

    companion object {
        const val DIRECTIONS_COUNT = 10
        const val DRIVE_PERIOD = 100L
    }
}

// Sends a pending command if any, otherwise the next of the 10 queued drive directions.
val BaseBackendController<*>.task: Runnable
    get() = Runnable {
        // A pending command takes priority; the direction index advances only on runs without one.
        if (mCommand != null) {
            command(mCommand!!.toChar())
            mCommand = null
        } else {
                val direction = mDirections[mDirectionsIndex]
                // The wrap uses 10, the size of mDirections.
                mDirectionsIndex = (mDirectionsIndex + 1) % 10
                turn(direction.toInt())
        }
    }

internal fun ByteBuffer.asText(): String {
    // Copies the buffer from index 0 up to its limit, ignoring its current position, and leaves
    // the position at the limit.
    val data = ByteArray(limit())

    rewind()
    get(data)

    // Decodes with the platform default charset and strips NUL characters at both ends, so a
    // zero-padded field becomes its plain text.
    return String(data).trim { it == '\u0000' }
}
