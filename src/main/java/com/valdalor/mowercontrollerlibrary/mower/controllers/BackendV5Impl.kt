/*
 * Drives a mower over the V5 Backend protocol. Each command builds a Backend request, sends it
 * through the shared mClient, and casts the reply back to the same request type. It counts an
 * okRep of 0xFF (the same byte as -1) or a resultRep of 1 as success, so a null client, no reply
 * or a reply of another type all give false. Several properties are copied from baseImpl when the
 * object is built, while devices, isProtocolSupported and isApplicationRunning read through to it
 * on every access. Connect registration runs one of two blocking polling loops, chosen by
 * robotCfg, and reports the outcome through the listener. Incoming Backend notifications are
 * decoded by StatusNtfTable.
 */
package com.valdalor.mowercontrollerlibrary.mower.controllers

import android.os.SystemClock
import com.valdalor.mowercontrollerlibrary.mower.asText
import com.valdalor.mowercontrollerlibrary.mower.connect.OnConnectRegistrationListener
import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.SyslogServer
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.abs

/**
 * Controller for the V5 Backend protocol. Commands go through mClient and give false or null when
 * no client is set or no reply comes. A few members read through to baseImpl.
 */
class BackendV5Impl constructor(
    override var mClient: Client?,
    override val mSupportedConfigVersion: Int,
    override val mSupportedProtocolVersion: Int,
    override var password: Short,
    private val baseImpl: MowerContract.MowerControllerInterface
) :
    MowerContract.MowerControllerInterface {

    /**
     * Set back to NONE by destroy.
     */
    override var mPollMode: MowerPollMode = MowerPollMode.NONE

    /**
     * Holds the controller from the latest downloadAmicoData or downloadSyslogData call; each call
     * replaces the previous one.
     */
    private var mSyslogController: SyslogController? = null

    companion object {
        /**
         * Used twice in oldConnectRegistration: more than 10 consecutive identical busy or refused
         * replies stop the loop, and 10 × 18000 ms gives its 180000 ms time limit.
         */
        const val CONNECT_CONFIGURATION_MAX_TRY = 10
    }

    override fun setClient(client: Client?) {
        mClient = client
    }

    /**
     * Splits the epoch milliseconds into local calendar fields in the default time zone; each
     * field must fit in a byte.
     */
    override fun setDatetime(datetime: Long): Boolean {
        val calendar = GregorianCalendar()
        calendar.time = Date(datetime)

        // The year goes on the wire as an offset from 2000, so a year of 2000 + n is sent as n.
        val yy = (calendar.get(Calendar.YEAR) - 2000).toByte() // year
        // Calendar months are 0-based and the robot's are 1-based, so Calendar month 0 is sent as
        // 1.
        val mm = (calendar.get(Calendar.MONTH) + 1).toByte() // month
        val dd = calendar.get(Calendar.DAY_OF_MONTH).toByte() // day
        val hh = calendar.get(Calendar.HOUR_OF_DAY).toByte() // hour
        val ii = calendar.get(Calendar.MINUTE).toByte() // minute
        val ss = calendar.get(Calendar.SECOND).toByte() // second

        val resp = mClient?.command(Backend.SetDatetime(yy, mm, dd, hh, ii, ss), 5)
        return (resp as? Backend.SetDatetime)?.okRep == (-1).toByte()
    }

    /**
     * Rebuilds the robot clock as a local time and compares it with the phone clock. It returns 0
     * when the two differ by 300000 ms (5 minutes) or more. It returns -1 when they are closer, or
     * when no reply comes.
     */
    override val datetime: Int get() {

        val resp = mClient?.command(Backend.GetDatetime(), 5)

        if (resp != null) {
            val year = resp.yearRep.toInt() + 2000
            // Converts the robot's 1-based month back to Calendar's 0-based month.
            val month = resp.monthRep.toInt() - 1
            val mday = resp.dayRep.toInt()
            val hour = resp.hourRep.toInt()
            val min = resp.minuteRep.toInt()
            val sec = resp.secondRep.toInt()

            // The calendar starts at the current instant, and only the fields down to SECOND are
            // overwritten. The current milliseconds therefore stay in gcal and add less than one
            // second to the difference.
            val gcal = GregorianCalendar()
            gcal.set(Calendar.YEAR, year)
            gcal.set(Calendar.MONTH, month)
            gcal.set(Calendar.DAY_OF_MONTH, mday)
            gcal.set(Calendar.HOUR_OF_DAY, hour)
            gcal.set(Calendar.MINUTE, min)
            gcal.set(Calendar.SECOND, sec)

            val now = Date()
            val date = gcal.timeInMillis
            val tnow = now.time
            // Example: a robot clock 4 minutes behind gives od = 240000, which is below 300000, so
            // the result is -1.
            val od = abs(date - tnow)
            if (year == 0 && month == 1 && mday == 1 || od >= 5 * 60 * 1000) {
                return 0
            }

            return -1
        }

        return -1
    }

    override suspend fun readConfiguration() {

        TODO("not implemented")
    }

    /**
     * These initialisers run once at construction, so later changes in baseImpl are not seen here,
     * unlike the get() properties further down.
     */
    override val autoMode: Boolean = baseImpl.autoMode
    override val robotCfg: RobotConfig? = baseImpl.robotCfg
    override var currentProgramId: Int = baseImpl.currentProgramId
    override val geoFenceData: Int? = baseImpl.geoFenceData
    override val isReady: Boolean = false
    override val factorySerial: String = ""
    override val imei: String? = null
    override val isTeamSupported: Boolean = false
    override fun isRemoteDisplaySupported(): Boolean = false
    override val isGeofenceSupported: Boolean = false
    override var mProtocolVersion: Int = baseImpl.mProtocolVersion
    override var activationDate: Int = 0
    override val isSupportedConfig: Boolean = false
    override var mRevision: Int = 0
    override val isGeoFenceConfigured: Boolean = false
    override val automodeSupported: Boolean = false
    /**
     * Sends Listclients on every read. It is true only for an okRep of 0xFF; thrown exceptions are
     * printed and give false.
     */
    override val clients: Boolean get() {
        try {
            val resp = mClient?.command(Backend.Listclients(), 5)
            return (resp as? Backend.Listclients)?.okRep == 0xFF.toByte()
        } catch (err: Exception) {
            err.printStackTrace()
        }
        return false
    }

    /**
     * Returns the robot's status code as an Int. A byte of 0xFF becomes -1 through sign extension.
     * It returns 0 when there is no client, no reply or an error.
     */
    override fun deleteClient(imei: String): Int {
        mClient?.let { client ->
            val savedTimeout = client.timeout
            var response: Backend.Removeclient? = null
            try {
                // The longer timeout lasts only for this command; the finally block restores the
                // saved value even when the command throws.
                client.timeout = 8.0
                // The id bytes are sent in the platform default charset, with no padding to a
                // fixed length.
                val imeiBytes = imei.toByteArray()
                val buff = ByteBuffer.wrap(imeiBytes)
                response = client.command(Backend.Removeclient(buff), 5)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                client.timeout = savedTimeout
            }
            return (if (response != null) response.status_codeRep else 0.toByte()).toInt()
        }
        return 0
    }

    /**
     * Tries up to 10 times and returns on the first resultRep of 1. It sleeps 1 s after each
     * failed try, including the last, so a robot that keeps failing blocks the caller for at least
     * 10 s. A null client takes the same path.
     */
    override fun setGeofence(radius: Int): Boolean {
        for (i in 0..9) {
            val resp = mClient?.command(Backend.SetGeofence(radius.toShort()), 5)
            val success = (resp as? Backend.SetGeofence)?.resultRep == 1.toByte()
            if (success) return true
            SystemClock.sleep(1000)
        }
        return false
    }

    /**
     * Fetches history from aWeekAgo() to today() through a new SyslogController. mClient must be
     * set, or the !! throws NullPointerException.
     */
    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        val from = aWeekAgo()
        val to = today()
        val controller = SyslogController(mClient!!, from, to)
        controller.amicoHistory(listener)
        mSyslogController = controller
        return true
    }

    /**
     * Same as downloadAmicoData, but with a caller-given range and the controller's all()
     * download.
     */
    override fun downloadSyslogData(listener: SyslogController.OnSyslogController, from: Long, to: Long): Boolean {
        val controller = SyslogController(mClient!!, from, to)
        controller.all(listener)
        mSyslogController = controller
        return true
    }

    override fun writeConfiguration(): Boolean {

        return true
    }

    override fun setProfile(profile: Int): Boolean {
        val resp = mClient?.command(Backend.SetProfile(profile.toByte()), 1)
        return (resp as? Backend.SetProfile)?.okRep == 0xFF.toByte()
    }

    override fun login(password: String): Boolean {

        return false
    }

    override fun setAuto(auto: Boolean): Boolean {

        return false
    }

    override fun setCdt(cdt: Int): Boolean {
        return true
    }

    override fun hasSpiral(): Boolean = true

    override fun loginWith(password: String): Boolean {

        return false
    }

    /**
     * The parameter order is hh, mm, dd, but Chargeuntil takes day first, then hour and minute.
     */
    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
        val resp = mClient?.command(Backend.Chargeuntil(dd, hh, mm), 5)
        return (resp as? Backend.Chargeuntil)?.okRep == 0xFF.toByte()
    }

    /**
     * Each field is narrowed with toByte, so values above 127 wrap to negative bytes.
     */
    override fun chargeUntil(data: ChargeUntil): Boolean {
        val resp = mClient?.command(Backend.Chargeuntil(data.day.toByte(), data.hour.toByte(), data.minute.toByte()), 5)
        return (resp as? Backend.Chargeuntil)?.okRep == 0xFF.toByte()
    }

    override fun workAuto(): Boolean {

        return false
    }

    /**
     * Workuntil takes the area first, then hour and minute.
     */
    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
        val resp = mClient?.command(Backend.Workuntil(area, hh, mm), 1)
        return (resp as? Backend.Workuntil)?.okRep == 0xFF.toByte()
    }

    override fun workUntil(data: WorkUntil): Boolean {
        val resp = mClient?.command(Backend.Workuntil(data.area.toByte(), data.hour.toByte(), data.minute.toByte()), 1)
        return (resp as? Backend.Workuntil)?.okRep == 0xFF.toByte()
    }

    /**
     * Shortens the client timeout to 2.0 while Abort is sent and always restores it. There is no
     * catch, so a failing command still throws to the caller.
     */
    override fun abortSyslogDownload() {
        mClient?.let { client ->
            val originalTimeout = client.timeout
            client.timeout = 2.0
            try {
                client.command(SyslogServer.Abort(), 4)
            } finally {
                client.timeout = originalTimeout
            }
        }
    }

    override val devices: Array<DeviceInfo> get() {
        return baseImpl.devices
    }

    override val isProtocolSupported: Boolean get() {
        return baseImpl.isProtocolSupported
    }

    override val isLockKeyboadEnabled: Boolean get() {

        return false
    }

    override val revision: Int get() {

        return 0
    }

    override val programId: Int get() {
        return 0
    }

    override val profile: Int get() {
        return -1
    }

    override fun destroy() {
        mPollMode = MowerPollMode.NONE
    }

    /**
     * Only 'P', 'C' and 'S' act, and any other character is ignored. The Boolean result of
     * startWithSpiral is dropped.
     */
    override fun command(commandCode: Char) {
        when (commandCode) {
            'P' -> play()
            'C' -> home()
            'S' -> startWithSpiral()
        }
    }

    override fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean {
        // Bit 0 is noGrass and bit 1 is noPit, so both true gives 3 and both false gives 0.
        val options =
            (if (noGrass) 1 else 0) or
                    (if (noPit) 2 else 0)
        // Any funMode other than 1 or 2 is sent as 0.
        val mode = when (funMode) {
            1 -> 1
            2 -> 2
            else -> 0
        }
        try {
            // pin.toShort() throws NumberFormatException for non-numeric pins or values outside
            // -32768..32767; the catch turns that into false.
            val resp = mClient?.command(
                Backend.PlaySettings(
                    pin.toShort(),
                    mode.toByte(),
                    options.toByte()
                ), 5
            )
            return (resp as? Backend.PlaySettings)?.resultRep == 1.toByte()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Reuses the PlaySettings request: mode is 1 when autoFn is set, and the options byte is 0x80
     * (the byte -128) when rain is set.
     */
    override fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean {
        try {
            val resp = mClient?.command(
                Backend.PlaySettings(
                    pin.toShort(),
                    (if (autoFn) 1 else 0).toByte(),
                    (if (rain) 0x80 else 0).toByte()
                ), 5
            )
            return (resp as? Backend.PlaySettings)?.resultRep == 1.toByte()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean {
        // Sends delayTime narrowed to Short as the only field of PlayWithRadarFeatures.
        val resp = mClient?.command(Backend.PlayWithRadarFeatures(delayTime.toShort()), 5)
        return (resp as? Backend.PlayWithRadarFeatures)?.okRep == 0xFF.toByte()
    }

    override fun activateRobot(datetime: Long): Boolean {

        return false
    }

    /**
     * Sends Boot.Run and then waits 2 s before returning; any exception is swallowed.
     */
    override fun runApplication() {
        try {
            mClient?.command(Boot.Run(), 5)
            SystemClock.sleep(2000)
        } catch (_: Exception) {
        }
    }

    override fun changeDirection(): Boolean {
        try {
            val resp = mClient?.command(Backend.Invert(), 5)
            return (resp as? Backend.Invert)?.okRep == (-1).toByte()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
        // Each call subscribes with a new StatusNtfTable, so repeated calls add separate
        // subscriptions.
        mClient?.addSubscription(listener, StatusNtfTable())
    }


    override val isApplicationRunning: Boolean
        get() = baseImpl.isApplicationRunning

    override val lastErrorInfo: Boolean get() {
        val resp = mClient?.command(Backend.GetStateInfo(), 5)
        // True only when the robot reports failure code 0x409; no reply gives false.
        return (resp as? Backend.GetStateInfo)?.failureCodeRep?.toInt() == 0x409
    }

    override fun factoryReset(): Boolean {
        val resp = mClient?.command(Backend.ResetSettings(), 5)
        return (resp as? Backend.ResetSettings)?.okRep == (-1).toByte()
    }

    override fun bladeHeightReset(): Boolean {
        val resp = mClient?.command(Backend.ResetBladeheight(), 5)
        return (resp as? Backend.ResetBladeheight)?.okRep == (-1).toByte()
    }

    /**
     * Decodes the key as text, dropping NUL padding at both ends.
     */
    private fun decodeImei(rawData: ByteBuffer): String? {
        var imei: String? = null
        try {
            // array() returns the whole backing array, ignoring position and limit. It throws for
            // read-only or non-array buffers, and the catch then leaves the result null.
            val rawDataBytes = rawData.array()
            val rawDataView = String(rawDataBytes, Charsets.UTF_8)
            imei = rawDataView.trim { it == '\u0000' }
        } catch (_: Exception) {
        }
        return imei
    }

    /**
     * Polls up to 60 times, sleeping 1 s after each try. Status 1 reports success with the decoded
     * robot key, 2 reports progress and keeps polling, and 0 reports no connection and stops. A
     * null or other status just waits. After 60 tries without an end, Failed is reported.
     */
    private fun registerWithCloud(listener: OnConnectRegistrationListener) {
        for (i in 0..59) {
            val resp = mClient?.command(Backend.RegisterWithCloud(), 5)
            val status = resp?.status_codeRep
            if (status?.toInt() == 1) {
                val rawData = resp!!.robot_keyRep
                listener.onConnectRegistrationSuccess(decodeImei(rawData))
                return
            } else if (status?.toInt() == 2) {
                listener.onConnectRegistrationProgress()
            } else if (status?.toInt() == 0) {
                listener.onConnectRegistrationNoConnect()
                return
            }
            SystemClock.sleep(1000)
        }
        listener.onConnectRegistrationFailed()
    }

    private fun oldConnectRegistration(clientId: String, listener: OnConnectRegistrationListener) {
        val startTime = SystemClock.elapsedRealtime()
        var attempt = 0
        var maxAttempt = -1
        val imei = clientId
        // The id is copied into a zero-filled 32-byte buffer. An id longer than 32 bytes makes put
        // throw BufferOverflowException.
        val buff = ByteBuffer.allocate(32)
        buff.put(ByteBuffer.wrap(imei.toByteArray()))

        while (true) {
            // The 1 s pause comes before every request, the first one included.
            SystemClock.sleep(1000)
            val resp = mClient?.command(Backend.Addclient(buff), 5)
            val status = resp?.status_codeRep

            // In this flow, status 2 means success and carries the robot key, while 5 means the
            // robot's client list is full.
            if (status?.toInt() == 2) {
                val rawData = resp!!.robot_keyRep
                listener.onConnectRegistrationSuccess(decodeImei(rawData))
                return
            }
            if (status?.toInt() == 5) {
                listener.onConnectRegistrationFull()
                return
            }

            // Example: twelve busy replies in a row give attempt 0 on the first and 11 on the
            // twelfth, which exceeds 10 and reports Busy. A different code in between restarts the
            // count at 0, while progress replies (1) leave it unchanged.
            if (status?.toInt() == 3 || status?.toInt() == 4) {
                // count consecutive identical busy/refused replies
                val code = status!!.toInt()
                if (code == maxAttempt) {
                    attempt++
                } else {
                    attempt = 0
                    maxAttempt = code
                }
            } else if (status?.toInt() == 1) {
                val code = status.toInt()
                listener.onConnectRegistrationProgress()
            } else {
                listener.onConnectRegistrationFailed()
                return
            }

            if (attempt > CONNECT_CONFIGURATION_MAX_TRY) {
                // Code 3 repeated too often counts as busy; code 4 counts as a plain failure.
                if (maxAttempt == 3) {
                    listener.onConnectRegistrationBusy()
                } else {
                    listener.onConnectRegistrationFailed()
                }
                return
            }

            // Stops after 180000 ms have passed since the start, whatever the counters show.
            if (SystemClock.elapsedRealtime() - startTime > CONNECT_CONFIGURATION_MAX_TRY * 18000) {
                listener.onConnectRegistrationFailed()
                return
            }
        }
    }

    /**
     * Uses the Addclient flow when no config is loaded or it lacks cloud registration, and
     * otherwise the cloud flow. Both flows block the calling thread with sleeps.
     */
    override fun registerConnectClient(
        clientId: String,
        listener: OnConnectRegistrationListener
    ) {
        if (robotCfg == null || !robotCfg.hasCloudRegistration)
            oldConnectRegistration(clientId, listener)
        else
            registerWithCloud(listener)
    }

    /**
     * Reads the team key as text and passes origin latitude and longitude before scale and width
     * to TeamInfo. It is null when no reply comes.
     */
    override val teamInfo: TeamInfo? get() {
        val resp = mClient?.command(Backend.GetTeamInfo(), 5)
        return if (resp != null) {
            val teamKey = resp.team_keyRep.asText()
            val scale = resp.scaleRep
            val width = resp.widthRep
            val originLatitude = resp.origin_latitudeRep
            val originLongitude = resp.origin_longitudeRep
            TeamInfo(teamKey, originLatitude, originLongitude, scale, width)
        } else null
    }

    override fun setTeamInfo(teamInfo: TeamInfo): Boolean {
        return false
    }

    override fun simulateBump(dir: Int) {
        mClient?.command(Backend.SimnulateBump(dir.toByte(), 0), 1)
    }

    override fun turn(dir: Int) {
        // The direction is inverted on the wire: a positive dir sends -1, a negative dir sends 1,
        // and 0 sends 0.
        val sign = (if (dir > 0) -1 else if (dir < 0) 1 else 0).toByte()
        try {
            val resp = mClient?.command(Backend.Turn(sign), 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun home() {
        try {
            val resp = mClient?.command(Backend.Home(), 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun play() {
        try {
            val resp = mClient?.command(Backend.Play(), 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the same Play command as play(), but returns whether the robot acknowledged it.
     */
    override fun workNow(): Boolean {
        val resp = mClient?.command(Backend.Play(), 1)
        return (resp as? Backend.Play)?.okRep == 0xFF.toByte()
    }

    override fun resume(): Boolean {
        val resp = mClient?.command(Backend.Resume(), 1)
        return (resp as? Backend.Resume)?.okRep == 0xFF.toByte()
    }

    override fun pause(): Boolean {
        val resp = mClient?.command(Backend.Pause(), 1)
        return (resp as? Backend.Pause)?.okRep == 0xFF.toByte()
    }

    /**
     * Charging is requested with the Home command; its acknowledgement is the result.
     */
    override fun chargeNow(): Boolean {
        val resp = mClient?.command(Backend.Home(), 1)
        return (resp as? Backend.Home)?.okRep == 0xFF.toByte()
    }

    override fun closedArea(hh: Int, mm: Int): Boolean {
        val resp = mClient?.command(Backend.Closedarea(hh.toByte(), mm.toByte()), 1)
        return (resp as? Backend.Closedarea)?.okRep == 0xFF.toByte()
    }

    override fun startWithSpiral(): Boolean {
        val resp = mClient?.command(Backend.Spiral(), 1)
        return (resp as? Backend.Spiral)?.okRep == 0xFF.toByte()
    }

    override fun borderCut(): Boolean {
        val resp = mClient?.command(Backend.BorderCut(), 5)
        val success = (resp as? Backend.BorderCut)?.okRep
        return success == 0xFF.toByte()
    }

    override fun leaveWire(): Boolean {
        val resp = mClient?.command(Backend.LeaveWire(), 5)
        return (resp as? Backend.LeaveWire)?.okRep == (-1).toByte()
    }

    override fun offMower(): Boolean {
        val resp = mClient?.command(Backend.Shutdown(), 5)
        return (resp as? Backend.Shutdown)?.okRep == 0xFF.toByte()
    }

    override fun hasBaseStation(): Boolean {
        return false
    }

    override suspend fun pairWithBaseStation(distance: Int): Int {
        // query the sensors a few times before pairing
        for (i in 0..9) {
            val sensors = mClient?.command(Backend.Sensors(), 5)
        }

        val resp = mClient?.command(Backend.PairTx(), 5)
        return (resp as? Backend.PairTx)?.result_codeRep?.toInt() ?: -1
    }

    override fun isRobotActivated(): Boolean = true

    override fun startPolling(owner: MowerContract.Master) {

    }

    override fun stopPolling() {

    }

    override fun getInfo(btAddress: String, revision: Int, boardSerial: String): Pd4RobotInfo? {

        return null
    }

    override fun changePassword(newPassword: String): Boolean {

        return false
    }

    override fun checkInvalidTime() {

    }

    override fun drive(enable: Boolean) {
    }

    override val configuration: Any?
        get() = null

    inner class StatusNtfTable : NotificationRepository.NotificationTable {
        override fun service(): Byte = ClientService.BACKEND_SERVICE

        override fun lookForNotification(
            notificationCode: Byte,
            payload: ByteArray
        ): ProtocolObj.ProtocolNotification? {
            // Masks the code to 0..255 so codes above 0x7F, such as 0xF7 and 0xAF, match their
            // unsigned literals. Unknown codes give null.
            return when (notificationCode.toInt() and 0xFF) {
                0x62 -> Backend.Message(payload)
                0x60 -> Backend.State(payload)
                0x63 -> Backend.Fail(payload)
                0x68 -> Backend.LastFail(payload)
                0x61 -> Backend.Info(payload)
                0xF7 -> Backend.InfoL60(payload)
                0x90 -> Backend.SlaveVersionFail(payload)
                0x67 -> Backend.ClientInfo(payload)
                0xAF -> Backend.RadarFeatures(payload)
                else -> null
            }
        }
    }
}
