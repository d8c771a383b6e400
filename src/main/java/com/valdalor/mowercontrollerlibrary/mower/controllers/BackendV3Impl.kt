/*
 * Adapts the mower controller interface to the V3 backend protocol. Most action methods build a
 * Backend or Boot request, send it through the optional Client, and count a reply of the same type
 * whose okRep byte is 0xFF as success. A second controller, passed in as baseImpl, supplies
 * configuration-style values: some are copied once at construction and others are read through on
 * every access. Features this protocol lacks answer with fixed values such as false, null, -1 or
 * true. Registering a remote client runs a blocking polling loop that reports through a listener,
 * and incoming notifications are decoded by an inner table registered with the client.
 */
package com.valdalor.mowercontrollerlibrary.mower.controllers

import android.os.SystemClock

import com.valdalor.mowercontrollerlibrary.mower.connect.OnConnectRegistrationListener
import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo

import java.nio.ByteBuffer
import java.util.Date
import java.util.GregorianCalendar

import kotlin.text.Charsets

/**
 * Constructor values are stored as they are given. baseImpl must already hold its final state when
 * this object is built, because several properties below copy from it only once.
 */
class BackendV3Impl(mClient:Client?, mSupportedConfigVersion:Int, mSupportedProtocolVersion:Int, password:Short, baseImpl:MowerContract.MowerControllerInterface)
    : MowerContract.MowerControllerInterface {
    /**
     * Always null in this implementation, unlike the imei parameter taken by deleteClient.
     */
    override val imei: String? = null
    override var mClient: Client? = mClient
    override val mSupportedConfigVersion = mSupportedConfigVersion
    override val mSupportedProtocolVersion = mSupportedProtocolVersion
    override var password = password
    private val baseImpl = baseImpl
    override var mPollMode = MowerPollMode.NONE
        set(value) {
            field = value
        }
    override val isGeofenceSupported = false
    /**
     * Seeded from baseImpl once and then kept separately, so later writes on either side are not
     * shared.
     */
    override var mProtocolVersion: Int =  baseImpl.mProtocolVersion
        get() = field
        set(value) {field = value}

    /**
     * robotCfg, geoFenceData, autoMode, isSupportedConfig and isReady are copied from baseImpl at
     * construction, so later changes in baseImpl are not seen here. isProtocolSupported,
     * programId, revision, isApplicationRunning and devices are different: they ask baseImpl on
     * every read.
     */
    override val robotCfg: RobotConfig? = baseImpl.robotCfg

    override val geoFenceData: Int? = baseImpl.geoFenceData

    override val autoMode: Boolean = baseImpl.autoMode

    override val isSupportedConfig: Boolean = baseImpl.isSupportedConfig

    override val isReady: Boolean = baseImpl.isReady

    override val isGeoFenceConfigured: Boolean = false
    override fun isRemoteDisplaySupported(): Boolean = false
    override val automodeSupported: Boolean = false
    /**
     * This starts from baseImpl's value but is kept separately afterwards. programId still
     * asks baseImpl, so the two can differ once either one changes.
     */
    override var currentProgramId: Int =  baseImpl.currentProgramId
        get() = field
        set(value) {field = value}
    override var mRevision: Int = 0
    override var activationDate: Int = 0
    override val factorySerial: String = ""
    override val isTeamSupported: Boolean = false

    companion object {
        /**
         * registerConnectClient ends once its attempt counter exceeds this value, which is the
         * twelfth consecutive check that sees the same 3 or 4 status code.
         */
        const val CONNECT_CONFIGURATION_MAX_TRY = 10
    }

    override val isProtocolSupported: Boolean
        get() = baseImpl.isProtocolSupported

    override fun setClient(client: Client?) {
        // Every later request uses the new client. A subscription made earlier through
        // registerNotificationListener stays on whichever client was current at that time.
        mClient = client
    }

    override val configuration: Any? get() {
        return null
    }
    override fun getInfo(btAddress: String, revision: Int, boardSerial: String): Pd4RobotInfo? {
        return null
    }
    override fun login(password: String): Boolean {
        return false
    }
    override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean {
        return false
    }

    override fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean {
        return false
    }
    override fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean {
        return false
    }
    override fun changePassword(newPassword: String): Boolean {
        return false
    }

    override val programId: Int get() {
        return baseImpl.programId
    }
    override val revision: Int get() {
        return baseImpl.revision
    }

    override suspend fun readConfiguration() {
        TODO("not implemented")
    }

    override fun writeConfiguration(): Boolean {
        return true
    }

    /**
     * Sends a boot Run request and then always blocks the calling thread for 2000 ms, whatever the
     * reply. Any exception is caught with no further action, so the caller sees no failure.
     */
    override fun runApplication() {
        try {
            var appRunRep:Boot.Run? = null
            // With a null mClient no request is sent, but the 2000 ms sleep still happens.
            val command = mClient?.command(Boot.Run() ,5)
            if (command is Boot.Run) {
                appRunRep = command as Boot.Run
            }
            SystemClock.sleep(2000)
        } catch (e: Exception) {

        }
    }

    override val isApplicationRunning: Boolean get() {
        return baseImpl.isApplicationRunning
    }

    override fun isRobotActivated(): Boolean = true

    override val isLockKeyboadEnabled: Boolean
    get() = false

    /**
     * Each boolean command here follows the same pattern: send the request, keep the reply only if
     * it has the same type, then test okRep. okRep is a byte, so 0xFF becomes -1 through toInt()
     * and only that value counts as success. A null client, a reply of another type or a null
     * okRep all give false. Exceptions from the client are not caught here.
     */
    override fun factoryReset(): Boolean {
        var resetSettingsRep:Backend.ResetSettings? = null
        val command = mClient?.command(Backend.ResetSettings() ,5)
        if (command is Backend.ResetSettings) {
            resetSettingsRep = command as Backend.ResetSettings
        }
        return if (resetSettingsRep != null) resetSettingsRep!!.okRep?.toInt() == -1 else false
    }

    override fun checkInvalidTime() {

    }

    override fun setDatetime(datetime: Long): Boolean {
        // The fields are taken from a calendar in the device's default time zone, so the robot
        // receives local wall-clock time.
        val cal = GregorianCalendar()
        cal.time = Date(datetime)
        // The year is sent as its offset from 2000 and must fit in a byte.
        val year = cal.get(GregorianCalendar.YEAR) - 2000
        // Calendar months are zero-based, so January (0) is sent as 1.
        val month = cal.get(GregorianCalendar.MONTH) + 1
        val day = cal.get(GregorianCalendar.DAY_OF_MONTH)
        val hour = cal.get(GregorianCalendar.HOUR_OF_DAY)
        val minute = cal.get(GregorianCalendar.MINUTE)
        val second = cal.get(GregorianCalendar.SECOND)
        var setDatetimeRep:Backend.SetDatetime? = null
        val command = mClient?.command(Backend.SetDatetime(year.toByte(),month.toByte(),day.toByte(), hour.toByte(), minute.toByte(), second.toByte()) ,5)
        if (command is Backend.SetDatetime) {
            setDatetimeRep = command as Backend.SetDatetime
        }
        return if (setDatetimeRep != null) setDatetimeRep!!.okRep?.toInt() == -1 else false
    }

    override fun setAuto(auto: Boolean): Boolean {
        return false
    }
    /**
     * Returns 0 when the robot's clock differs from the device clock by at least 300000 ms (5
     * minutes), and -1 when it is within that window or when no matching reply arrives.
     */
    override val datetime: Int get() {
        var getDatetimeRep:Backend.GetDatetime? = null
        val command = mClient?.command(Backend.GetDatetime() ,5)
        if (command is Backend.GetDatetime) {
            getDatetimeRep = command as Backend.GetDatetime
        }
        if (getDatetimeRep != null) {
            // Each reply field is forced with !!, so a reply missing any field throws a
            // NullPointerException to the caller. The year and month conversions reverse those
            // used in setDatetime.
            val year = getDatetimeRep!!.yearRep!!.toInt() + 2000
            val month  = getDatetimeRep!!.monthRep!!.toInt() -1
            val day   = getDatetimeRep!!.dayRep!!.toInt()
            val hour = getDatetimeRep!!.hourRep!!.toInt()
            val minute = getDatetimeRep!!.minuteRep!!.toInt()
            val second = getDatetimeRep!!.secondRep!!.toInt()
            // The calendar starts at the current instant, and fields that are not set here, such
            // as milliseconds, keep their current values.
            val cal = GregorianCalendar()
            cal.set(GregorianCalendar.YEAR,year)
            cal.set(GregorianCalendar.MONTH,month)
            cal.set(GregorianCalendar.DAY_OF_MONTH,day)
            cal.set(GregorianCalendar.HOUR_OF_DAY,hour)
            cal.set(GregorianCalendar.MINUTE,minute)
            cal.set(GregorianCalendar.SECOND,second)
            val now = Date().time
            // Example: if the robot reports a time 4 minutes behind, diff is 240000, which is
            // below 300000, so -1 is returned. At 6 minutes behind, diff is 360000 and the result
            // is 0.
            val diff = Math.abs(cal.timeInMillis - now)
            if ((year == 0 && month == 1 && day == 1) || diff >= 300000L) {
                return 0
            } else {
                return -1
            }
        } else {
            return -1
        }
    }

    override val devices: Array<DeviceInfo> get() {
        return baseImpl.devices
    }
    override fun setCdt(cdt: Int): Boolean {
        return true
    }
    override fun setGeofence(radius: Int): Boolean {
        return false
    }

    /**
     * The request takes its fields in the order day, hour, minute, so the parameters are reordered
     * here. The data overload below sends the same order.
     */
    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
        var chargeUntilRep:Backend.Chargeuntil? = null
        val command = mClient?.command(Backend.Chargeuntil(dd,hh,mm) ,5)
        if (command is Backend.Chargeuntil) {
            chargeUntilRep = command as Backend.Chargeuntil
        }
        return if (chargeUntilRep != null) chargeUntilRep!!.okRep?.toInt() == -1 else false
    }
    override fun chargeUntil(data: ChargeUntil): Boolean {
        var chargeUntilRep:Backend.Chargeuntil? = null
        val command = mClient?.command(Backend.Chargeuntil(data.day.toByte(), data.hour.toByte(), data.minute.toByte()) ,5)
        if (command is Backend.Chargeuntil) {
            chargeUntilRep = command as Backend.Chargeuntil
        }
        return if (chargeUntilRep != null) chargeUntilRep!!.okRep?.toInt() == -1 else false
    }
    /**
     * The area comes first in the request, then hour and minute. The WorkUntil overload uses the
     * same layout.
     */
    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
        var workuntilRep:Backend.Workuntil? = null
        val command = mClient?.command(Backend.Workuntil(area,hh,mm) ,1)
        if (command is Backend.Workuntil) {
            workuntilRep = command as Backend.Workuntil
        }
        return if (workuntilRep != null) workuntilRep!!.okRep?.toInt() == -1 else false
    }

    override fun workAuto(): Boolean {
        return false
    }
    override fun workUntil(data: WorkUntil): Boolean {
        var workuntilRep:Backend.Workuntil? = null
        val command = mClient?.command(Backend.Workuntil(data.area.toByte(), data.hour.toByte(), data.minute.toByte()) ,1)
        if (command is Backend.Workuntil) {
            workuntilRep = command as Backend.Workuntil
        }
        return if (workuntilRep != null) workuntilRep!!.okRep?.toInt() == -1 else false
    }


    override fun setProfile(profile: Int): Boolean {
        var setProfileRep:Backend.SetProfile? = null
        val command = mClient?.command(Backend.SetProfile(profile.toByte()) ,1)
        if (command is Backend.SetProfile) {
            setProfileRep = command as Backend.SetProfile
        }
        return if (setProfileRep != null) setProfileRep!!.okRep?.toInt() == -1 else false
    }

    override val profile: Int get() {
        return -1
    }

    /**
     * Sends the same Play request as play(), but reports the reply's okRep and lets client
     * exceptions propagate.
     */
    override fun workNow(): Boolean {
        var playRep:Backend.Play? = null
        val command = mClient?.command(Backend.Play() ,1)
        if (command is Backend.Play) {
            playRep = command as Backend.Play
        }
        return if (playRep != null) playRep!!.okRep?.toInt() == -1 else false
    }
    override fun resume(): Boolean {
        var resumeRep:Backend.Resume? = null
        val command = mClient?.command(Backend.Resume() ,1)
        if (command is Backend.Resume) {
            resumeRep = command as Backend.Resume
        }
        return if (resumeRep != null) resumeRep!!.okRep?.toInt() == -1 else false
    }
    override fun pause(): Boolean {
        var pauseRep:Backend.Pause? = null
        val command = mClient?.command(Backend.Pause() ,1)
        if (command is Backend.Pause) {
            pauseRep = command as Backend.Pause
        }
        return if (pauseRep != null) pauseRep!!.okRep?.toInt() == -1 else false
    }
    /**
     * Fire-and-forget form of workNow. The reply is not inspected and exceptions are printed
     * rather than thrown, so command('P') never reports failure.
     */
    override fun play() {
        try {
            var playRep:Backend.Play? = null
            val command = mClient?.command(Backend.Play() ,1)
            if (command is Backend.Play) {
                playRep = command as Backend.Play
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    override fun startWithSpiral(): Boolean {
        var spiralRep:Backend.Spiral? = null
        val command = mClient?.command(Backend.Spiral() ,1)
        if (command is Backend.Spiral) {
            spiralRep = command as Backend.Spiral
        }
        return if (spiralRep != null) spiralRep!!.okRep?.toInt() == -1 else false
    }
    override fun closedArea(hh: Int, mm: Int): Boolean {
        var closedAreaRep:Backend.Closedarea? = null
        val command = mClient?.command(Backend.Closedarea(hh.toByte(), mm.toByte()) ,1)
        if (command is Backend.Closedarea) {
            closedAreaRep = command as Backend.Closedarea
        }
        return if (closedAreaRep != null) closedAreaRep!!.okRep?.toInt() == -1 else false
    }
    override fun borderCut(): Boolean {
        return false
    }
    override fun bladeHeightReset(): Boolean {
        return false
    }
    override fun changeDirection(): Boolean {
        return false
    }

    /**
     * Same Home request as home(), but returns the okRep result. home() only prints exceptions and
     * returns nothing.
     */
    override fun chargeNow(): Boolean {
        var homeRep:Backend.Home? = null
        val command = mClient?.command(Backend.Home() ,1)
        if (command is Backend.Home) {
            homeRep = command as Backend.Home
        }
        return if (homeRep != null) homeRep!!.okRep?.toInt() == -1 else false
    }
    override fun home() {
        try {
            var homeRep:Backend.Home? = null
            val command = mClient?.command(Backend.Home() ,1)
            if (command is Backend.Home) {
                homeRep = command as Backend.Home
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Exceptions, including the NullPointerException from a missing okRep, are caught and turned
     * into false.
     */
    override val clients: Boolean get() {
        return try {
            var listClientsRep:Backend.Listclients? = null
            val command = mClient?.command(Backend.Listclients() ,5)
            if (command is Backend.Listclients) {
                listClientsRep = command as Backend.Listclients
            }
            // Masking with 0xFF turns the signed byte into 0..255, so this is the same 0xFF
            // success test as the other commands.
            if (listClientsRep != null) (listClientsRep!!.okRep!!.toInt() and 0xFF) == 0xFF else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * Returns the reply's status code widened to Int. A null client, a failed request or a reply
     * of another type all give 0.
     */
    override fun deleteClient(imei: String): Int {
        val client = mClient
        if (client != null) {
            val defTimeout = client.timeout
            var removeClientsRep: Backend.Removeclient? = null
            try {
                // The client timeout is raised to 8.0 for this request only.
                client.timeout = 8.0
                val bytes = imei.toByteArray()
                val imeibuffer = ByteBuffer.wrap(bytes)
                val command = client.command(Backend.Removeclient(imeibuffer), 5)
                if (command is Backend.Removeclient) {
                    removeClientsRep = command as Backend.Removeclient
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // Restores the previous timeout even when the request throws, so later commands
                // keep their normal timeout.
                client.timeout = defTimeout
            }
            return (if (removeClientsRep != null) removeClientsRep.status_codeRep else 0.toByte()).toInt()
        }
        return 0
    }

    /**
     * Blocks the calling thread until registration ends, sleeping 1000 ms before every attempt and
     * stopping after at most 180000 ms plus the time of the last request. Exactly one terminal
     * listener call is made before returning. Progress calls may come before it.
     */
    override fun registerConnectClient(clientId: String, listener: OnConnectRegistrationListener) {
        var value = 0x00
        // last busy/pending status code received
        var keepCount = -1
        // number of attempts with the same busy/pending status code
        var lastState = 0
        val time = SystemClock.elapsedRealtime()
        // The request carries a fixed 32-byte field holding the client id bytes, with zeros after
        // them. A clientId longer than 32 bytes makes put throw BufferOverflowException.
        val robotID = ByteBuffer.allocate(32)
        val clientName = clientId.toByteArray()
        val header = ByteBuffer.wrap(clientName)
        robotID.put(header)

        // the robot key is NUL padded
        fun decodeImei(rawData: ByteBuffer): String? {
            try {
                // Decodes the whole backing array, not just its remaining bytes, and trims NUL
                // characters from both ends. On a decoding exception it returns null, and the
                // listener then receives that null.
                return String(rawData.array(), Charsets.UTF_8).trim { it == '\u0000' }
            } catch (e: Exception) {
            }
            return null
        }

        // Each iteration makes one request and ends in one of three ways: a terminal listener call
        // with a return, a progress update, or silent tracking of a 3 or 4 code.
        while (true) {
            SystemClock.sleep(1000)

            var addclientRep:Backend.Addclient? = null
            val command = mClient?.command(Backend.Addclient(robotID) ,5)
            if (command is Backend.Addclient) {
                addclientRep = command as Backend.Addclient
            }
            // -1 stands for "no usable reply", which covers a null client, a reply of another type
            // or a missing status. It falls into the failure branch below.
            value = addclientRep?.status_codeRep?.toInt() ?: -1
            if (value == 2) {
                // The !! here is reached only when a matching reply gave code 2, but robot_keyRep
                // is not checked and throws if it is null.
                listener.onConnectRegistrationSuccess(decodeImei(addclientRep!!.robot_keyRep!!))
                return
            } else if (value == 5) {
                listener.onConnectRegistrationFull()
                return
            } else if (value == 3 || value == 4) {
                if (addclientRep!!.status_codeRep != null) {
                    // A switch between codes 3 and 4 restarts the attempt counter, so the limit
                    // applies to runs of the same code.
                    if (keepCount != value) {
                        lastState = 0
                    }
                    keepCount = value
                }
            } else {
                // Code 1 only reports progress and keeps looping. Every code not handled above
                // ends registration as failed.
                if (value != 1) {
                    listener.onConnectRegistrationFailed()
                    return
                }
                listener.onConnectRegistrationProgress()
            }
            // lastState is checked before it is incremented. Tracing a steady run of 3: the first
            // iteration resets it to 0, and the check sees 11 on the twelfth iteration, which
            // reports busy. A run of 4, or a run that began on code 1, ends as failed.
            if (lastState > CONNECT_CONFIGURATION_MAX_TRY) {
                if (keepCount == 3) {
                    listener.onConnectRegistrationBusy()
                } else {
                    listener.onConnectRegistrationFailed()
                }
                return
            } else if (SystemClock.elapsedRealtime() - time > 180000) {
                listener.onConnectRegistrationFailed()
                return
            }

            // Also counts code-1 iterations, so progress replies use up the same budget until a 3
            // or 4 code resets it.
            lastState++
        }
    }

    override fun offMower(): Boolean {
        var shutdownRep:Backend.Shutdown? = null
        val command = mClient?.command(Backend.Shutdown() ,5)
        if (command is Backend.Shutdown) {
            shutdownRep = command as Backend.Shutdown
        }
        return if (shutdownRep != null) shutdownRep!!.okRep?.toInt() == -1 else false

    }

    override fun startPolling(owner:MowerContract.Master) {
    }

    override fun stopPolling() {
    }

    override fun destroy() {
        // Only resets the poll mode. The client and any subscriptions are left in place.
        mPollMode = MowerPollMode.NONE
    }

    override fun loginWith(password: String): Boolean {
        return false
    }

    override fun simulateBump(dir:Int) {
    }

    /**
     * The sign of dir is inverted and reduced to one step, for example dir 5 sends -1, dir -2
     * sends 1 and dir 0 sends 0.
     */
    override fun turn(dir:Int) {
        val dirValue: Int
        if (dir > 0) {
            dirValue = -1
        } else if (dir < 0) {
            dirValue = 1
        } else {
            dirValue = 0
        }
        try {
            var staptbReop:Backend.Turn? = null
            // Masking with 255 and converting to a byte keeps the two's-complement value, so -1 is
            // sent as 0xFF.
            val command = mClient?.command(Backend.Turn((dirValue and 255).toByte()) ,1)
            if (command is Backend.Turn) {
                staptbReop = command as Backend.Turn
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun drive(enable: Boolean) {
    }

    /**
     * Dispatches single-letter commands: 'P' to play, 'C' to home and 'S' to startWithSpiral. Any
     * other character is ignored, and the spiral result is dropped.
     */
    override fun command(commandCode: Char) {
        if (commandCode == 'P') {
            play()
        } else if (commandCode == 'C') {
            home()
        } else if (commandCode == 'S') {
            startWithSpiral()
        }
    }

    override fun leaveWire(): Boolean {
        return false
    }

    override fun hasSpiral() = true
    override fun hasBaseStation() = false

    override val lastErrorInfo: Boolean get() {
        return false
    }

    override fun activateRobot(datetime: Long): Boolean {
        return false
    }
    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
        // Subscribes the listener on the current client with a new decoding table. A null client
        // registers nothing.
        mClient?.addSubscription(listener, StatusNtfTable())
    }

    override fun abortSyslogDownload() {
    }

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        return false
    }

    override fun downloadSyslogData(listener: SyslogController.OnSyslogController, from: Long, to: Long): Boolean {
        return false
    }

    override suspend fun pairWithBaseStation(distance: Int): Int {
        return -1
    }

    /**
     * Tells the client which backend notification codes this controller understands. The client's
     * subscription uses it to turn raw payloads into typed notifications.
     */
    inner class StatusNtfTable :
        NotificationRepository.NotificationTable {
        override fun service(): Byte {
            // Ties this table to the backend service, so only notifications from that service are
            // looked up here.
            return ClientService.BACKEND_SERVICE
        }

        override fun lookForNotification(
            notificationCode: Byte,
            payload: ByteArray
        ): ProtocolObj.ProtocolNotification? {
            // Five codes are mapped: 0x60 to State, 0x61 to Info, 0x62 to Message, 0x63 to Fail
            // and 0x67 to ClientInfo. Any other code returns null, meaning no notification object
            // is built for it.
            return when (notificationCode) {
                0x60.toByte() -> {
                    Backend.State(payload)
                }
                0x61.toByte() -> {
                    Backend.Info(payload)
                }
                0x62.toByte() -> {
                    Backend.Message(payload)
                }
                0x63.toByte() -> {
                    Backend.Fail(payload)
                }
                0x67.toByte() -> {
                    Backend.ClientInfo(payload)
                }
                else -> null
            }
        }
    }

    override fun setTeamInfo(teamInfo: TeamInfo): Boolean {
        return false
    }

    override val teamInfo: TeamInfo? get() {
        return null
    }

}
