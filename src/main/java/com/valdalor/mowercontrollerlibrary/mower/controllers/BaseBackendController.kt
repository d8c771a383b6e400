/*
 * Provides the abstract controller for robots that speak a versioned backend protocol; subclasses
 * supply the robot model through initRobot. The expected order of calls is: programId, which reads
 * version info under BOOT_SERVICE and then calls initRobot; isProtocolSupported, which records the
 * robot's backend version and builds the matching BackendV2Impl to BackendV5Impl into mImpl; and
 * readConfiguration, which fills mConfig. Most commands are forwarded to mImpl and fall back to
 * false, 0 or -1 while it is null. Configuration getters branch on whether mConfig is a Config3,
 * Config4 or Config5, and PdbHelper handles password, activation, station gap and signal channel.
 * Stick driving runs a scheduled task over ten direction slots holding 1, -1 or 0.
 */
package com.valdalor.mowercontrollerlibrary.mower.controllers

import com.valdalor.mowercontrollerlibrary.mower.connect.OnConnectRegistrationListener
import com.valdalor.mowercontrollerlibrary.mower.drive.StickDelegate
import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo
import com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend
import it.valsavik.ambrogiolibrary.Utils
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.RobotUtils
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.helper.PdbHelper
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config3
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config4
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config5
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.asText
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.getActiveProfile
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.getGeoFenceData
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.getLockKeyboard
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.setActiveProfile
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.setAutoManual
import kotlinx.coroutines.delay
import timber.log.Timber
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 *
 * This class acts as base machine-controller. It is a wrapper for the real controller methods
 * that change according to the backend protocol version reported by the robot.
 *
 *
 */
@Suppress("unchecked_cast", "LeakingThis")
abstract class BaseBackendController<T : BackendMower>(
    override var mClient: Client?,
    override val mSupportedConfigVersion: Int,
    override val mSupportedProtocolVersion: Int,
    override var password: Short,
    protected val firmwareManager: FirmwareManager
) : MowerContract.MowerControllerInterface, StickDelegate {
    override var currentProgramId: Int = 0
    /**
     * lateinit: factorySerial, isProtocolSupported, devices, readConfiguration and the drive
     * task's helpers throw UninitializedPropertyAccessException if it is read before being
     * assigned.
     */
    lateinit var mRobot: T
    override var mRevision: Int = 0
    /**
     * Configuration last read by readConfiguration; while null, the config getters return their
     * defaults.
     */
    protected var mConfig: GenericConfig.Robot4000Generic<*>? = null
    /**
     * Version-specific implementation chosen by implementController; null until
     * isProtocolSupported succeeds.
     */
    protected var mImpl: MowerContract.MowerControllerInterface? = null
    override var activationDate: Int = 0
    override var mProtocolVersion = 0
    override var mPollMode: MowerPollMode = MowerPollMode.NONE

    private var scheduler: ScheduledExecutorService? = null
    /**
     * Built with the constructor's client; setClient replaces it whenever the client changes.
     */
    private var mPdbHelper: PdbHelper = PdbHelper(mClient)
    /**
     * Stays -1 until isSupportedConfig reads a version from PdbHelper.
     */
    private var mCurrentPdbVersion: Int = -1

    abstract fun initRobot()

    val configVersion: Int
        get() = mCurrentPdbVersion

    override fun startPolling(owner: MowerContract.Master) { }

    override fun stopPolling() { }

    override val isTeamSupported: Boolean
        get() = robotCfg?.hasTeam ?: false

    override val configuration: Any?
        get() {
            return mConfig
        }

    override val factorySerial: String
        get() = mRobot.factorySerial ?: ""

    /**
     * Only Config4 and Config5 carry an IMEI; Config3 or no configuration gives null.
     */
    override val imei: String?
        get() = when (mConfig) {
            is Config4 -> (mConfig as Config4).settings.factoryArg.connect_imeiArg.asText()
            is Config5 -> (mConfig as Config5).settings.factoryArg.connect_imeiArg.asText()
            else -> null
        }

    /**
     * With a client and a backend-capable robot whose version lies in
     * 0..mSupportedProtocolVersion, this stores the version and builds a new mImpl, so each true
     * read replaces mImpl. Without a client, or with a version outside the range, it returns false
     * and leaves mProtocolVersion and mImpl unchanged.
     */
    override val isProtocolSupported: Boolean
        get() {
            this.mClient?.let {
                if (mRobot.isBackendProtocolSupported) {
                    val version = mRobot.backendVersion
                    if (version in 0..mSupportedProtocolVersion) {
                        mProtocolVersion = version
                        implementController(version)
                        return true
                    }
                }
            }

            return false
        }


    /**
     * Reads the version again on every access and caches it for configVersion. For example,
     * version 4 with mSupportedConfigVersion 5 passes, while any negative version fails.
     */
    override val isSupportedConfig: Boolean
        get() {
            mCurrentPdbVersion = mPdbHelper.getVersion()
            return mCurrentPdbVersion in 0..mSupportedConfigVersion
        }

    override val geoFenceData: Int?
        get() {
            return when (mConfig) {
                is Config4 -> getGeoFenceData(mConfig as Config4)
                is Config5 -> getGeoFenceData(mConfig as Config5)
                else -> null
            }
        }

    /**
     * Geofence and remote display need protocol 3 or newer. mProtocolVersion is 0 until
     * isProtocolSupported succeeds, so both read false before that.
     */
    override val isGeofenceSupported: Boolean
        get() = mProtocolVersion >= 3

    override val isGeoFenceConfigured: Boolean
        get() {
            val data = geoFenceData
            return data != null && data > 0
        }

    override fun isRemoteDisplaySupported(): Boolean = mProtocolVersion >= 3

    override val robotCfg: RobotConfig?
        get() {
            return when(mConfig) {
                is Config4 -> (mConfig as Config4).mRobotConfig
                is Config5 -> (mConfig as Config5).mRobotConfig
                else -> null
            }
        }

    override val autoMode: Boolean get() {
        return when(mConfig) {
            is Config4 -> it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.getAutoMode(mConfig as Config4)
            is Config5 -> it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.getAutoMode(mConfig as Config5)
            else -> false
        }
    }

    /**
     * Auto mode is offered when a configuration is loaded and bit 0 of configFlags is clear: flags
     * 6 give true, flags 7 give false.
     */
    override val automodeSupported: Boolean
        get() {
            robotCfg?.let {
                return mConfig != null && it.configFlags and (1 shl 0) != (1 shl 0)
            }

            return false
        }

    /**
     * Rebuilds the PdbHelper for the new client, then reads isReady and discards the result.
     */
    override fun setClient(client: Client?) {
        mClient = client
        this.mPdbHelper = PdbHelper(this.mClient)

        isReady
    }

    /**
     * A null client throws NullPointerException through !!. A failed version query is printed and
     * rethrown as InstantiationException, with currentProgramId and mRevision left at 0. initRobot
     * runs only after a successful query.
     */
    @get:Throws(InstantiationException::class)
    override val programId: Int
        get() {
            var error = false
            currentProgramId = 0
            mRevision = 0

            mClient!!.let {
                val oldService: Byte = it.service
                try {
                    // The version query runs with service set to BOOT_SERVICE. The finally block restores
                    // the caller's service even when the query throws.
                    it.service = ClientService.BOOT_SERVICE
                    val versionInfo = RobotUtils.getVersionInfo(it, 5)
                    currentProgramId = versionInfo.programId
                    mRevision = versionInfo.revision

                } catch (e: Exception) {
                    e.printStackTrace()
                    error = true
                } finally {
                    it.service = oldService
                }
            }

            if (error) {
                throw InstantiationException()
            } else {
                initRobot()
                return currentProgramId
            }
        }

    override val revision: Int
        get() = mRevision

    override fun loginWith(password: String): Boolean {
        return login(password)
    }

    /**
     * Returns false for an empty password and for text toShort cannot parse, such as "abc" or
     * "40000", which exceeds Short's 32767 maximum. A parsed value is stored in password before
     * the command is sent, so it is kept even if the robot rejects it. Success needs a
     * Backend.Login reply with resultRep 1.
     */
    override fun login(password: String): Boolean {
        if (password.isEmpty()) return false

        try {
            this.password = password.toShort()
        } catch (e: Exception) {
            return false
        }


        val result = mClient?.command(Backend.Login(this.password), 5)

        return (result is Backend.Login && result.resultRep != null && result.resultRep == 1.toByte())
    }

    /**
     * Handled by PdbHelper directly, so it does not depend on mImpl having been chosen.
     */
    override fun changePassword(newPassword: String): Boolean {
        return this.mPdbHelper.changePassword(newPassword)
    }

    override fun setDatetime(datetime: Long): Boolean {
       return this.mImpl?.setDatetime(datetime) ?: false
    }

    @get:Throws(IllegalAccessException::class, InstantiationException::class)
    override val datetime: Int get() {
       return this.mImpl?.datetime ?: 0
    }

    /**
     * Without a client it returns and keeps the previous mConfig; otherwise the robot is detected
     * before its configuration data is read.
     */
    override suspend fun readConfiguration() {
        val client = this.mClient ?: return

        mRobot.detect(client)
        mConfig = mRobot.getConfigurationData()

    }

    /**
     * Writes nothing and reports success.
     */
    override fun writeConfiguration(): Boolean {
        return true
    }

    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
       return mImpl?.chargeUntil(hh, mm, dd) ?: false
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun chargeUntil(data: ChargeUntil): Boolean {
        return mImpl?.chargeUntil(data) ?: false
    }

    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
        return mImpl?.workUntil(hh, mm, area) ?: false
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun workUntil(data: WorkUntil): Boolean {
        return mImpl?.workUntil(data) ?: false
    }

    override fun workNow(): Boolean {
        return mImpl?.workNow() ?: false
    }

    override fun chargeNow(): Boolean {
        return mImpl?.chargeNow() ?: false
    }

    /**
     * Applied through the loaded configuration rather than mImpl; Config3 or no configuration
     * gives false.
     */
    override fun setAuto(auto: Boolean): Boolean {
        return when(mConfig) {
            is Config4 -> (mConfig as Config4).setAutoManual(auto, mClient)
            is Config5 -> (mConfig as Config5).setAutoManual(auto, mClient)
            else -> false
        }

    }

    override fun closedArea(hh: Int, mm: Int): Boolean {
        return mImpl?.closedArea(hh, mm) ?: false
    }

    override fun startWithSpiral(): Boolean {
        return mImpl?.startWithSpiral() ?: false
    }

    override fun borderCut(): Boolean {
        return mImpl?.borderCut() ?: false
    }

    override fun leaveWire(): Boolean {
        return mImpl?.leaveWire() ?: false
    }

    override fun changeDirection(): Boolean {
        return false
    }

    override fun hasSpiral(): Boolean {
        return true
    }

    override fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean {
        return false
    }

    override fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean {
        return mImpl?.playZr(pin, autoFn, rain) ?: false
    }

    /**
     * When mImpl accepts the profile, the same value is written into the cached mConfig, so the
     * profile getter reflects it without reading the configuration again. A refusal or a missing
     * implementation leaves the cache untouched.
     */
    override fun setProfile(profile: Int): Boolean {
        val result = mImpl?.setProfile(profile) ?: false

        if(result) {
            when (mConfig) {
                is Config3 -> {
                    val config = mConfig as Config3
                    config.settings.settingsArg.miscArg.active_profileArg = profile.toByte()
                }

                is Config4 -> setActiveProfile(mConfig as Config4, profile)
                is Config5 -> setActiveProfile(mConfig as Config5, profile)
            }

            return true
        }

        return false
    }

    override fun play() {
        this.mImpl?.play()
    }

    override fun home() {
        this.mImpl?.home()
    }

    override fun resume(): Boolean {
        return this.mImpl?.resume() ?: false
    }

    override fun pause(): Boolean {
        return this.mImpl?.pause() ?: false
    }

    override fun workAuto(): Boolean {
        return this.mImpl?.workAuto() ?: false
    }

    override val clients: Boolean get() {
        try {
            return this.mImpl?.clients ?: false
        } catch(e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun deleteClient(imei: String) : Int {
        return this.mImpl?.deleteClient(imei) ?: 0
    }

    /**
     * Both downloads report true even when no mImpl exists to start them.
     */
    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        this.mImpl?.downloadAmicoData(listener)

        return true
    }

    override fun downloadSyslogData(listener: SyslogController.OnSyslogController, from: Long, to: Long): Boolean {
        this.mImpl?.downloadSyslogData(listener, from, to)

        return true
    }

    override fun abortSyslogDownload() {
        this.mImpl?.abortSyslogDownload()
    }

    override fun offMower(): Boolean {
        return this.mImpl?.offMower() ?: false
    }

    override fun setGeofence(radius: Int) : Boolean {
        return this.mImpl?.setGeofence(radius) ?: false
    }

    /**
     * Null slave entries are dropped.
     */
    override val devices: Array<DeviceInfo> get() {
        return  mRobot.mowerInfo.slaves.filterNotNull().toTypedArray()
    }

    override fun turn(dir: Int) {
        this.mImpl?.turn(dir)
    }

    override fun command(commandCode: Char) {
        this.mImpl?.command(commandCode)
    }

    /**
     * Builds the info from the configuration's factory and statistics sections. The !! operators
     * throw NullPointerException if either section is absent, and null is returned when no
     * configuration is loaded.
     */
    override fun getInfo(btAddress: String, revision: Int, boardSerial: String) : Pd4RobotInfo? {
        val info: Pd4RobotInfo?

        when(mConfig) {
            is Config3 -> {
                val pdb = (mConfig as Config3).settings
                info = Pd4RobotInfo.createFromPdb3(btAddress, revision, boardSerial, pdb.factoryArg!!, pdb.statisticsArg!!.miscArg, devices.toList())
            }

            is Config4 -> {
                val pdb = (mConfig as Config4).settings
                info = Pd4RobotInfo.createFromPdb4(btAddress, revision, boardSerial, pdb.factoryArg!!, pdb.statisticsArg!!.miscArg, devices.toList())
            }

            is Config5 -> {
                val pdb = (mConfig as Config5).settings
                info = Pd4RobotInfo.createFromPdb5(btAddress, revision, boardSerial, pdb.factoryArg!!, pdb.statisticsArg!!.miscArg, devices.toList())
            }

            else -> info = null
        }

        return info
    }

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
        this.mImpl?.registerNotificationListener(listener)
    }

    /**
     * A datetime of 0, which is also what the getter yields while mImpl is null, triggers a write
     * of SetDatetimeModel's calendarDate. Failures are only printed.
     */
    override fun checkInvalidTime() {
        try {
            if(this.datetime == 0) {
                this.setDatetime(SetDatetimeModel("").calendarDate)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setCdt(cdt: Int): Boolean {
        return this.mImpl?.setCdt(cdt) ?: false
    }

    override val isLockKeyboadEnabled: Boolean
        get() {
            return when(mConfig) {
                is Config4 -> getLockKeyboard(mConfig as Config4)
                is Config5 -> getLockKeyboard(mConfig as Config5)

                else -> return false
            }
        }

    /**
     * -1 means no configuration is loaded; Config3 keeps the profile directly in its misc
     * settings.
     */
    override val profile: Int get() {
        return when(mConfig) {
            is Config5 -> getActiveProfile(mConfig as Config5)
            is Config4 -> getActiveProfile(mConfig as Config4)
            is Config3 -> (mConfig as Config3).settings.settingsArg.miscArg.active_profileArg!!.toInt()
            else -> -1
        }
    }

    override val teamInfo: TeamInfo? get() {
        return this.mImpl?.teamInfo
    }

    /**
     * The implementation's result of 0 counts as success, and only then is the distance saved as
     * the station gap. -1 is returned when mImpl is null.
     */
    override suspend fun pairWithBaseStation(distance: Int): Int {
        val result = this.mImpl?.pairWithBaseStation(distance) ?: -1

        if(result == 0) {
            mPdbHelper.setStationGap(distance)
        }

        return result
    }

    override fun setTeamInfo(teamInfo: TeamInfo): Boolean {
        return this.mImpl?.setTeamInfo(teamInfo) ?: false
    }

    /**
     * Versions 2 to 5 map to their own implementation, and any other version that passes the range
     * check, such as 0 or 1, falls back to BackendV2Impl. Each implementation gets the current
     * client, limits, password and this controller.
     */
    private fun implementController(version: Int) {
        mImpl = when (version) {
            2 -> BackendV2Impl(
                mClient,
                mSupportedConfigVersion,
                mSupportedProtocolVersion,
                password,
                this
            )

            3 -> BackendV3Impl(
                mClient,
                mSupportedConfigVersion,
                mSupportedProtocolVersion,
                password,
                this
            )

            4 -> BackendV4Impl(
                mClient,
                mSupportedConfigVersion,
                mSupportedProtocolVersion,
                password,
                this
            )

            5 -> BackendV5Impl(
                mClient,
                mSupportedConfigVersion,
                mSupportedProtocolVersion,
                password,
                this
            )

            else -> BackendV2Impl(
                mClient,
                mSupportedConfigVersion,
                mSupportedProtocolVersion,
                password,
                this
            )
        }
    }

    override val lastErrorInfo: Boolean get() {
        return this.mImpl?.lastErrorInfo ?: false
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun factoryReset(): Boolean {
        return this.mImpl?.factoryReset() ?: false
    }

    override fun simulateBump(dir: Int) {
        this.mImpl?.simulateBump(dir)
    }

    override fun registerConnectClient(clientId: String, listener: OnConnectRegistrationListener) {
        this.mImpl?.registerConnectClient(clientId, listener)
    }

    override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean {
        return this.mImpl?.startRobot(workmode, delayTime, duration) ?: false
    }

    override fun runApplication() {
        this.mImpl?.runApplication()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun bladeHeightReset(): Boolean {
        return this.mImpl?.bladeHeightReset() ?: false
    }

    private fun disable() {
        this.scheduler?.shutdownNow()
        this.scheduler = null
    }

    /**
     * Clears the stick pattern in place to zeros, which the task sends as no turn.
     */
    private fun resetDirections() {
        var index = 0
        val length = mDirections.size
        while (index < length) {
            mDirections[index] = 0
            index++
        }
    }

    /**
     * Every call clears the pattern and stops any running loop first, so disabling needs no
     * further step. Enabling logs in again with the stored numeric password as text, then starts a
     * single-thread scheduler whose first tick runs at once and repeats every DRIVE_PERIOD
     * milliseconds.
     */
    override fun drive(enable: Boolean) {
        resetDirections()
        disable()

        if(enable) {
            this.login("${password}")
            this.scheduler = Executors.newSingleThreadScheduledExecutor()
            this.scheduler?.scheduleAtFixedRate(this.task, 0, DRIVE_PERIOD, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Unlike drive(false), this also sets the poll mode to NONE.
     */
    override fun destroy() {
        this.resetDirections()
        mPollMode = MowerPollMode.NONE
        this.scheduler?.shutdownNow()
        this.scheduler = null
    }



    /**
     * The stick value in whole tenths sets the spacing of turn slots: 10 divided by the tenths,
     * passed through Utils.range with bounds 0 and 5. For p = 0.35 the tenths are 3 and the
     * spacing is 3, so slots 0, 3, 6 and 9 hold 1. For p = -0.5 the spacing is 2, and slots 0, 2,
     * 4, 6 and 8 hold -1. Values under 0.1 in size give an all-zero pattern.
     */
    override fun stickPercentage(p: Float) {
        var value: Int

        // The pattern is built in a new array and published by one assignment to the volatile
        // mDirections, so the task never reads from a half-written array.
        val pattern = ByteArray(DIRECTIONS_COUNT)

        value = try {
            val i = abs(p / 0.1).toInt()
            if (i != 0) {
                Utils.range((DIRECTIONS_COUNT / i).toFloat(), 0f, 5f).toInt()
            } else 0
        } catch (e: ArithmeticException) {
            e.printStackTrace()
            0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        if (value == 0) {
            mDirections = pattern
            return
        }

        if (p > 0) {
            for (slot in 0..9 step value)
                pattern[slot] = 1
        } else {
            if (p < 0) {
                var slot = 0
                do {
                    pattern[slot] = -1

                    slot += value

                } while (slot <= 9)
            } else {
                var slot = 0
                do {
                    pattern[slot] = 0

                    slot += value

                } while (slot <= 9)
            }
        }
        mDirections = pattern
    }

    override fun stickDirection(direction: Char) { }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun activateRobot(datetime: Long): Boolean {
        // Activation, activation date and base-station checks go straight to PdbHelper with the
        // current client.
        return mPdbHelper.activateRobot(mClient, datetime)
    }

    protected fun readActivationDate(): Int {
        return mPdbHelper.getActivationDate(mClient)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun hasBaseStation(): Boolean {
        return mPdbHelper.hasBaseStation(mClient)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun isRobotActivated(): Boolean {
        return this.mPdbHelper.isRobotActivated(mClient)
    }

    /**
     * Queries version info under BOOT_SERVICE, where program variant 1 means the application is
     * not running; in that case Boot.Run is sent and the variant is checked again. Any failure
     * leaves the result false, and the caller's service is restored in every case.
     */
    override val isApplicationRunning: Boolean get() {
        var result = false
        mClient?.let {
            val  service: Byte = it.service
            try {
                try {
                    it.service = ClientService.BOOT_SERVICE
                    val versInfo = RobotUtils.getVersionInfo(it , 5)
                    if (versInfo.programVariant != 1) {
                        result = true
                    } else {
                        // Start the application and check the running variant again
                        result = try {
                            it.command(Boot.Run(), 5)
                            val versInfoAfterRun = RobotUtils.getVersionInfo(it , 5)
                            versInfoAfterRun.programVariant != 1
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                            false
                        }
                    }
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
            } finally {
                it.service = service
            }
        }

        return result
    }

    val robot: T
        get() = mRobot

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun enableSmartSystem(enable: Boolean) : Boolean {
        return mRobot.enableSmartSystem(enable)
    }

    /**
     * Switches the signal channel, waits one second, then polls the signal ten times about 200 ms
     * apart. Only the last successful poll decides the result: true when every reading's vmeter is
     * neither 0 nor -1, and an empty reading list counts as true. A failed poll keeps the previous
     * outcome and skips that iteration's delay.
     */
    suspend fun testChannel(channel: Int, duration: Int) : Boolean {
        mPdbHelper.setSignalChannel(channel)

        delay(1000)

        var detected = false
        for(i in 0..9) {
            try {

                val sensingResult = mRobot.pollSignal() ?: throw Exception("Error while sensing channel: $channel")

                detected = sensingResult.all {
                    return@all it.vmeter != 0 && it.vmeter != -1
                }

                delay(200)
            } catch(e: Exception) {
                Timber.d(e)
            }
        }

        return detected
    }

    fun setChannel(channel: Int) {
        mPdbHelper.setSignalChannel(channel)
    }

    /**
     * Ten slots at 100 ms each make one pass through the stick pattern per second.
     */
    companion object {
        const val DIRECTIONS_COUNT = 10
        const val DRIVE_PERIOD = 100L
    }

    /**
     * Next slot the task sends; the task wraps it to 0 once it reaches DIRECTIONS_COUNT.
     */
    internal var mDirectionsIndex: Int = 0
    internal var mCommand: Byte? = null
    /**
     * Volatile because stickPercentage replaces the whole array from the caller's thread while the
     * task reads it on the scheduler thread.
     */
    @Volatile
    internal var mDirections = ByteArray(DIRECTIONS_COUNT)
}

// Sends a pending command if any, otherwise the next queued drive direction
val BaseBackendController<*>.task: Runnable
    get() = Runnable {
        // The wrap check runs before any slot is read, so index 10 is never used. After ten ticks
        // the index returns to 0, and if every slot is 0 while the mode is DRIVE, the mode drops
        // to NONE and drive(false) stops the scheduler.
        if (mDirectionsIndex >= BaseBackendController.DIRECTIONS_COUNT) {
            mDirectionsIndex = 0
            var anyTurn = 0
            for (slot in 0 until BaseBackendController.DIRECTIONS_COUNT) {
                if (mDirections[slot].toInt() != 0) {
                    anyTurn = 1
                }
            }
            if (anyTurn == 0) { // Reset on release only
                if (mPollMode == MowerPollMode.DRIVE) {
                    mPollMode = MowerPollMode.NONE
                    drive(false)
                }
            }
        }

        // A pending command takes the whole tick. The direction slot at the current index is
        // skipped, because the index still advances below.
        mCommand?.let {
            command(it.toInt().toChar())
            mCommand = null
        } ?: kotlin.run {
            val direction = mDirections[mDirectionsIndex]
            turn(direction.toInt())
            // Bytes with no ConditionalDir mapping send only the turn.
            if (allowZeroCommand(mPollMode)) {
                val dir: ConditionalDir? = direction.toConditionalDir()
                if (dir != null) {
                    simulateBump(dir.pin)
                }
            }
        }

        // Advances on every tick, command ticks included, so the wrap check sees 10 after ten
        // ticks.
        mDirectionsIndex++
    }

/** A bump is simulated beside the turn only while the stick drives the robot. */
internal fun allowZeroCommand(mode: MowerPollMode) = mode == MowerPollMode.DRIVE
