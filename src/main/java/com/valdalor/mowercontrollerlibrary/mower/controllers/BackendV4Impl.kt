/*
 * Drives a mower through the V4 backend protocol by sending Backend command objects over the
 * current Client and reading fields of the typed replies. Most action methods share one pattern:
 * with no client they return false; otherwise they send a command, cast the reply to the expected
 * type, and succeed only on an acknowledgement byte, while play, home and turn discard the reply.
 * Several properties are taken from baseImpl, some copied once at construction and some read on
 * every access. mClient is the shared channel that setClient can replace, and some methods block
 * the calling thread with SystemClock.sleep or change the client's timeout for one exchange and
 * then restore it. Incoming backend notifications reach a listener through the inner
 * StatusNtfTable, which turns notification codes into Backend objects.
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
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.SyslogServer
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend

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

import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Adds the V4 backend commands on top of baseImpl, the controller it delegates part of its state
 * to; the constructor's password is stored but not read by any method here.
 */
class BackendV4Impl(
    override var mClient: Client?,
    override val mSupportedConfigVersion: Int,
    override val mSupportedProtocolVersion: Int,
    override var password: Short,
    private val baseImpl: MowerContract.MowerControllerInterface
) : MowerContract.MowerControllerInterface {

    override var mPollMode: MowerPollMode = MowerPollMode.NONE
    /**
     * These initializers copy baseImpl's values once, when the object is built, so later changes
     * in baseImpl are not seen; devices, isApplicationRunning and isProtocolSupported instead use
     * getters that read baseImpl on every access.
     */
    override val geoFenceData: Int? = baseImpl.geoFenceData
    override var mProtocolVersion: Int = baseImpl.mProtocolVersion
    override val autoMode: Boolean = baseImpl.autoMode

    override val devices: Array<DeviceInfo> get() = baseImpl.devices

    private var mSyslogController: SyslogController? = null
    override var mRevision: Int = 0
    override var currentProgramId: Int = baseImpl.currentProgramId
    override val robotCfg: RobotConfig? = baseImpl.robotCfg
    override val isReady: Boolean
        get() = false
    override fun isRemoteDisplaySupported(): Boolean = false
    override val imei: String?
        get() = null
    override val factorySerial: String
        get() = ""
    override var activationDate: Int = 0
    override val isGeoFenceConfigured: Boolean
        get() = false
    override val isTeamSupported: Boolean
        get() = false
    override val automodeSupported: Boolean
        get() = false
    override val isGeofenceSupported: Boolean
        get() = false
    override val isSupportedConfig: Boolean
        get() = false
    override val isProtocolSupported: Boolean
        get() = baseImpl.isProtocolSupported

    companion object {
        /**
         * Upper bound used by registerConnectClient: registration stops once the same busy or
         * generic error code has come back more than this many times in a row, that is on the
         * eleventh consecutive identical reply.
         */
        const val CONNECT_CONFIGURATION_MAX_TRY = 10
    }

    /**
     * Resets only the poll mode; the client and any syslog controller stay referenced.
     */
    override fun destroy() {
        mPollMode = MowerPollMode.NONE
    }

    override fun setClient(client: Client?) {
        mClient = client
    }

    override fun startPolling(owner: MowerContract.Master) {

    }

    override fun stopPolling() {

    }

    override val isApplicationRunning: Boolean get() {
        return baseImpl.isApplicationRunning
    }

    override suspend fun readConfiguration() = TODO("not implemented")

    override fun checkInvalidTime() = Unit

    override fun getInfo(btAddress: String, revision: Int, boardSerial: String): Pd4RobotInfo? {
        return null
    }
    override fun hasBaseStation(): Boolean {
        return false
    }

    override suspend fun pairWithBaseStation(distance: Int): Int {
        return -1
    }

    override fun simulateBump(dir: Int) = Unit
    override fun drive(enable: Boolean) = Unit

    override fun login(password: String): Boolean {
        return false
    }

    override fun loginWith(password: String): Boolean {
        return false
    }

    override fun setCdt(cdt: Int): Boolean {
        return true
    }

    override val programId: Int get() {
        return 0
    }

    /**
     * Splits the epoch milliseconds into fields in the device's default time zone. The year is
     * sent as an offset from 2000, and the month is shifted by one because Calendar months start
     * at 0, so Calendar's first month goes out as 1.
     */
    override fun setDatetime(datetime: Long): Boolean {
        val cal: Calendar = GregorianCalendar()
        cal.time = Date(datetime)
        val year = cal[Calendar.YEAR] - 2000
        val month = cal[Calendar.MONTH] + 1
        val dom = cal[Calendar.DAY_OF_MONTH].toByte()
        val hour = cal[Calendar.HOUR_OF_DAY].toByte()
        val minute = cal[Calendar.MINUTE].toByte()
        val seconds = cal[Calendar.SECOND].toByte()
        val cmdSetDate: Backend.SetDatetime? =
            mClient?.command(Backend.SetDatetime(year.toByte(), month.toByte(), dom, hour, minute, seconds), 5)
        // Success is an acknowledgement of 0xFF, as in the other Backend commands below; no client
        // or no reply gives false.
        return cmdSetDate?.okRep == 0xFF.toByte()
    }

    override val teamInfo: TeamInfo?
        get() = null

    override fun setTeamInfo(teamInfo: TeamInfo): Boolean {
        return false
    }

    override fun changePassword(newPassword: String): Boolean {
        return false
    }

    override fun setAuto(auto: Boolean): Boolean {
        return false
    }

    override fun workAuto(): Boolean {
        return false
    }

    /**
     * The safe cast makes a reply of an unexpected type count as failure, because null never
     * equals 0xFF; the same holds for every other let/cast command below.
     */
    override fun factoryReset(): Boolean = mClient?.let { client ->
        val command = client.command(Backend.ResetSettings(), 5)
        (command as? Backend.ResetSettings)?.okRep == 0xFF.toByte()
    } ?: false

    override fun bladeHeightReset(): Boolean = mClient?.let { client ->
        val command = client.command(Backend.ResetBladeheight(), 5)
        (command as? Backend.ResetBladeheight)?.okRep == 0xFF.toByte()
    } ?: false

    /**
     * Rebuilds the mower's clock in a local calendar and compares it with the phone's time. It
     * returns 0 when the difference is 300000 ms (five minutes) or more, and -1 when the clocks
     * agree within that window or when there is no client or no reply.
     */
    override val datetime: Int get() {
        val cmdGetDateTime: Backend.GetDatetime? = mClient?.command(Backend.GetDatetime(), 5)
        if (cmdGetDateTime != null) {
            val year = cmdGetDateTime.yearRep + 2000
            val month = cmdGetDateTime.monthRep - 1
            val dom = cmdGetDateTime.dayRep
            val hour = cmdGetDateTime.hourRep
            val minute = cmdGetDateTime.minuteRep
            val seconds = cmdGetDateTime.secondRep
            // Fields the command does not set, such as milliseconds, keep the values of the
            // current time, so cTime is close to the mower time but not exact.
            val date = GregorianCalendar()
            date[Calendar.YEAR] = year
            date[Calendar.MONTH] = month
            date[Calendar.DAY_OF_MONTH] = dom.toInt()
            date[Calendar.HOUR_OF_DAY] = hour.toInt()
            date[Calendar.MINUTE] = minute.toInt()
            date[Calendar.SECOND] = seconds.toInt()
            val now = Date().time
            val cTime = date.timeInMillis
            val deltaT = abs(cTime - now)
            if ((year == 0 && month == 1 && dom.toInt() == 1) || deltaT >= 300000) {
                return 0
            }
        }
        return -1
    }

    /**
     * The command takes the day first, then hour and minute, which differs from the parameter
     * order of this overload.
     */
    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean = mClient?.let { client ->
        val command = client.command(Backend.Chargeuntil(dd, hh, mm), 5)
        (command as? Backend.Chargeuntil)?.okRep == 0xFF.toByte()
    } ?: false

    override fun chargeUntil(data: ChargeUntil): Boolean = mClient?.let { client ->
        val command = client.command(Backend.Chargeuntil(data.day.toByte(), data.hour.toByte(), data.minute.toByte()), 5)
        (command as? Backend.Chargeuntil)?.okRep == 0xFF.toByte()
    } ?: false

    /**
     * The area goes first in the command, ahead of hour and minute, unlike the parameter order
     * here.
     */
    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean = mClient?.let { client ->
        val command = client.command(Backend.Workuntil(area, hh, mm), 1)
        (command as? Backend.Workuntil)?.okRep == 0xFF.toByte()
    } ?: false

    override fun workUntil(data: WorkUntil): Boolean = mClient?.let { client ->
        val command = client.command(Backend.Workuntil(data.area.toByte(), data.hour.toByte(), data.minute.toByte()), 1)
        (command as? Backend.Workuntil)?.okRep == 0xFF.toByte()
    } ?: false

    /**
     * Sends the same Play command as play(), but reports the acknowledgement instead of ignoring
     * it.
     */
    override fun workNow(): Boolean = mClient?.let { client ->
        val command = client.command(Backend.Play(), 1)
        (command as? Backend.Play)?.okRep == 0xFF.toByte()
    } ?: false

    override fun resume(): Boolean = mClient?.let { client ->
        val command = client.command(Backend.Resume(), 1)
        (command as? Backend.Resume)?.okRep == 0xFF.toByte()
    } ?: false

    override fun pause(): Boolean = mClient?.let { client ->
        val command = client.command(Backend.Pause(), 1)
        (command as? Backend.Pause)?.okRep == 0xFF.toByte()
    } ?: false

    override fun borderCut(): Boolean {
        return false
    }

    override fun hasSpiral(): Boolean {
        return true
    }

    override fun chargeNow(): Boolean = mClient?.let { client ->
        val command = client.command(Backend.Home(), 1)
        (command as? Backend.Home)?.okRep == 0xFF.toByte()
    } ?: false

    /**
     * Hours and minutes are narrowed to bytes, so any value above 127 wraps to a negative byte.
     */
    override fun closedArea(hh: Int, mm: Int): Boolean = mClient?.let { client ->
        val command = client.command(Backend.Closedarea(hh.toByte(),  mm.toByte()),1)
        (command as? Backend.Closedarea)?.okRep == 0xFF.toByte()
    } ?: false

    override fun startWithSpiral(): Boolean = mClient?.let { client ->
        val command = client.command(Backend.Spiral(), 1)
        (command as? Backend.Spiral)?.okRep == 0xFF.toByte()
    } ?: false

    override fun leaveWire(): Boolean {
        return false
    }

    /**
     * The profile number is narrowed to a byte in the same way.
     */
    override fun setProfile(profile: Int): Boolean = mClient?.let { client ->
        val command = client.command(Backend.SetProfile(profile.toByte()), 1)
        (command as? Backend.SetProfile)?.okRep == 0xFF.toByte()
    } ?: false

    /**
     * Fire-and-forget: the reply is cast and dropped, and any exception from the client is
     * printed, not thrown.
     */
    override fun play() {
        try {
            mClient?.let { client ->
                val command = client.command(Backend.Play(), 1)
                (command as? Backend.Play)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun home() {
        try {
            mClient?.let { client ->
                val command = client.command(Backend.Home(), 1)
                (command as? Backend.Home)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the sign of dir matters: 5 and 1 both send 0xFF, which becomes the byte -1.
     */
    override fun turn(dir: Int) {
        // the robot expects the opposite sign of the requested direction
        val param = if (dir > 0) {
            0xFF
        } else if (dir < 0) {
            0x01
        } else {
            0x00
        }
        try {
            mClient?.let { client ->
                val command = client.command(Backend.Turn(param.toByte()), 1)
                (command as? Backend.Turn)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Masking with 0xFF compares the unsigned value of the reply byte, so only an acknowledgement
     * of 0xFF gives true; no client, no reply or an exception gives false.
     */
    override val clients: Boolean get() {
        try {
            val clients: Backend.Listclients? = mClient?.command(Backend.Listclients(), 5)
            return if (clients == null) {
                false
            } else {
                (clients.okRep.toInt() and 0xFF) == 0xFF
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * The timeout is raised to 8.0 for this one exchange and restored in finally, so later
     * commands keep the earlier timeout even when the command throws. The IMEI is encoded with
     * Kotlin's default UTF-8. The status code of the reply is returned, or 0 when there is no
     * client, no reply or an exception.
     */
    override fun deleteClient(imei: String): Int {
        var cmd: Backend.Removeclient? = null
        mClient?.let {
            val timeout = it.timeout
            try {
                it.timeout = 8.0
                cmd =  it.command(
                    Backend.Removeclient(ByteBuffer.wrap(imei.toByteArray())), 5
                )
            }catch (e:Exception){
                e.printStackTrace()
            }
            finally {
                it.timeout = timeout
            }
        }
        return (cmd?.status_codeRep ?: 0x00.toByte()).toInt()
    }

    /**
     * Tries up to 10 times and sleeps one second after each failed try, the last one included, so
     * a full failure blocks the caller for about ten seconds plus command time. Unlike most
     * commands here, success is a resultRep of 0x01.
     */
    override fun setGeofence(radius: Int): Boolean {
        val retry = 10
        var retryCount = retry
        do {
            val cmd : Backend.SetGeofence? = mClient?.command(Backend.SetGeofence(radius.toShort()), 5)
            if (cmd?.resultRep == 0x01.toByte()){
                return true
            }
            SystemClock.sleep(1000)
        }while ((--retryCount) > 0)
        return false
    }

    /**
     * Needs a client, since the non-null assertion throws otherwise; each call replaces the stored
     * SyslogController.
     */
    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        val from = aWeekAgo()
        val until = today()
        mSyslogController = SyslogController(mClient!!, from, until)
        mSyslogController!!.amicoHistory(listener)
        return true
    }

    /**
     * Same as above, but with a caller-supplied range and the full download instead of the history
     * one.
     */
    override fun downloadSyslogData(listener: SyslogController.OnSyslogController, from: Long, to: Long): Boolean {
        mSyslogController = SyslogController(mClient!!, from, to)
        mSyslogController!!.all(listener)
        return true
    }

    /**
     * Uses a short 2.0 timeout for the abort command and restores the previous value in finally.
     */
    override fun abortSyslogDownload() {
        val timeout = mClient?.timeout
        mClient?.timeout = 2.0
        try {
            mClient?.command(SyslogServer.Abort(), 4)
        } finally {
            mClient?.timeout = timeout!!
        }
    }

    /**
     * run makes the client the receiver, so command here calls the client's command, not this
     * class's command(Char).
     */
    override fun offMower(): Boolean = mClient?.run {
        val command = command(Backend.Shutdown(), 5)
        (command as? Backend.Shutdown)?.okRep == 0xFF.toByte()
    } ?: false

    /**
     * Maps 'P', 'C' and 'S' to play, home and spiral start; any other character does nothing, and
     * the spiral result is not used.
     */
    override fun command(commandCode: Char) {
        if ('P' == commandCode) {
            play()
        } else if ('C' == commandCode) {
            home()
        } else if ('S' == commandCode) {
            startWithSpiral()
        }
    }

    override val isLockKeyboadEnabled: Boolean get() {
        return false
    }

    override val profile: Int get() {
        return -1
    }

    override val revision: Int get() {
        return 0
    }

    /**
     * funMode 1 or 2 becomes that option value, and any other mode sends 0. The mask sets bit 0
     * for noGrass and bit 1 for noPit, so both flags give 0x03.
     */
    override fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean {
        var mask = 0x0000
        var option = 0
        when(funMode){
            1 ->{
                option = 0x01
            }
            2 ->{
                option = 0x02
            }
        }
        if (noGrass) {
            mask = mask or 0x01
        }
        if (noPit) {
            mask = mask or 0x02
        }
        return try {
            // pin.toShort() throws for non-numeric text or values outside -32768..32767; the catch
            // turns that into false. Success here is a resultRep of 0x01.
            val cmd = mClient?.command(Backend.PlaySettings(pin.toShort(), option.toByte(), mask.toByte()), 5)
            (cmd as? Backend.PlaySettings)?.resultRep == 0x01.toByte()
        }catch (e:Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean {
        return false
    }

    /**
     * Sends the boot Run command and waits two seconds; any exception is swallowed, so the caller
     * gets no sign of failure.
     */
    override fun runApplication() {
        try {
            mClient?.command(Boot.Run(), 5)
            SystemClock.sleep(2000)
        } catch (_: Exception) {

        }
    }

    override fun changeDirection(): Boolean {
        return try {
            val cmd = mClient?.command(Backend.Invert(), 5)
            (cmd as? Backend.Invert)?.okRep == 0xFF.toByte()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean {
        return false
    }

    override val lastErrorInfo: Boolean get() {
        return false
    }

    override val configuration: Any? get() = null

    override fun writeConfiguration(): Boolean = true

    /**
     * Decodes notifications for the backend service into typed Backend notifications for the
     * client's subscription.
     */
    inner class StatusNtfTable: NotificationRepository.NotificationTable {
        /**
         * This table is registered for BACKEND_SERVICE (0x71).
         */
        override fun service(): Byte {
            return ClientService.BACKEND_SERVICE
        }

        override fun lookForNotification(
            notificationCode: Byte,
            payload: ByteArray
        ): ProtocolObj.ProtocolNotification? {
            // Codes not listed here return null. The negative literals cover byte values of 0x80
            // and above, because Kotlin's Byte is signed.
            return if (notificationCode == 98.toByte()) {
                Backend.Message(payload)
            } else if (notificationCode == 96.toByte()) {
                Backend.State(payload)
            } else if (notificationCode == 99.toByte()) {
                Backend.Fail(payload)
            } else if (notificationCode == 104.toByte()) {
                Backend.LastFail(payload)
            } else if (notificationCode == 97.toByte()) {
                Backend.Info(payload)
            } else if (notificationCode == (-9).toByte()) {
                Backend.InfoL60(payload)
            } else if (notificationCode == (-112).toByte()) {
                Backend.SlaveVersionFail(payload)
            } else if (notificationCode == 103.toByte()) {
                Backend.ClientInfo(payload)
            } else {
                null
            }
        }
    }

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
        // Each call subscribes the listener with a new table instance.
        mClient?.addSubscription(listener, StatusNtfTable())
    }

    // counts consecutive identical replies, restarting when the reply code changes
    private fun checkReplyCode(lastCode: Ref.IntRef, repeatCount: Ref.IntRef, nextReply: Byte?) {
        // A null reply leaves both counters unchanged. Example: lastCode -1 and code 3 resets the
        // count to 0 and then raises it to 1; a second 3 gives 2; a following 4 resets and gives
        // 1.
        if (nextReply == null) {
            return
        }
        val next = nextReply.toInt()
        if (lastCode.element != next) {
            repeatCount.element = 0
        }
        lastCode.element = next
        repeatCount.element++
    }

    /**
     * Polls the mower once per second for up to 180000 ms, measured with elapsedRealtime so
     * wall-clock changes do not matter, and reports through exactly one final listener callback.
     * OK, quota-full, a missing reply or an unknown code end the loop at once. Busy and generic
     * errors are counted, and a processing reply reports progress without resetting that count.
     * Eleven busy replies in a row end with onConnectRegistrationBusy after roughly eleven
     * seconds.
     */
    override fun registerConnectClient(clientId: String, listener: OnConnectRegistrationListener) {
        val CMD_PROCESSING = 0x01
        val CMD_RESULT_OK = 0x02
        val CMD_RESULT_ERROR_BUSY = 0x03
        val CMD_RESULT_ERROR_GENERIC = 0x04
        val CMD_RESULT_ERROR_QUOTA_FILLED = 0x05
        val repeatCount = Ref.IntRef()
        val lastCode = Ref.IntRef()
        val start = SystemClock.elapsedRealtime()
        lastCode.element = -1
        val maxTime = 180000L
        // The 32-byte buffer is zero-filled after the client ID, and a client ID longer than 32
        // bytes makes put throw BufferOverflowException, which is not caught here.
        val param = ByteBuffer.allocate(32)
        param.put(ByteBuffer.wrap(clientId.toByteArray()))
        do {
            // The sleep comes before each attempt, so the first request goes out only after one
            // second.
            SystemClock.sleep(1000) //sec
            val cmd: Backend.Addclient? = mClient?.command(Backend.Addclient(param), 5)
            val code = cmd?.status_codeRep
            if (code != null && code == CMD_RESULT_OK.toByte()) {
                listener.onConnectRegistrationSuccess(decodeImei(cmd!!.robot_keyRep))
                return
            }
            if (code != null && code == CMD_RESULT_ERROR_QUOTA_FILLED.toByte()) {
                listener.onConnectRegistrationFull()
                return
            }
            if ((code != null && code == CMD_RESULT_ERROR_BUSY.toByte()) || (code != null && code == CMD_RESULT_ERROR_GENERIC.toByte())) {
                checkReplyCode(lastCode, repeatCount, code)
            } else if (code == null || code != CMD_PROCESSING.toByte()) {
                listener.onConnectRegistrationFailed()
                return
            } else {
                listener.onConnectRegistrationProgress()
            }
            if (repeatCount.element > CONNECT_CONFIGURATION_MAX_TRY) {
                if (lastCode.element == CMD_RESULT_ERROR_BUSY) {
                    listener.onConnectRegistrationBusy()
                } else {
                    listener.onConnectRegistrationFailed()
                }
                return
            }
        } while ((SystemClock.elapsedRealtime() - start) <= maxTime)
        listener.onConnectRegistrationFailed()
    }

    // strips the NUL padding from both ends of the key
    private fun decodeImei(robotKeyRep: ByteBuffer): String? {
        return try {
            val array = String(robotKeyRep.array())
            var start = 0
            var end = array.length - 1
            var checkStart = true
            while (start <= end) {
                val ch = array[if (checkStart) start else end]
                if (checkStart) {
                    if (ch == '\u0000') {
                        start++
                    } else {
                        checkStart = false
                    }
                } else {
                    if (ch == '\u0000') {
                        end--
                    } else {
                        break
                    }
                }
            }
            array.subSequence(start, end + 1).toString()
        } catch (e: Exception) {
            null
        }
    }

    override fun isRobotActivated(): Boolean = true

    override fun activateRobot(datetime: Long): Boolean {
        return false
    }
}
