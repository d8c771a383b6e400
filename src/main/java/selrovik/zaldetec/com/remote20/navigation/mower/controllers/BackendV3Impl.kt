/*
 * Sends mower commands over a v3 backend protocol through a Client, in request-and-reply pairs.
 * Each action builds a Backend request, sends it with command, casts the reply to the same type
 * and counts an okRep of 0xff as success. A null client or a reply of another type gives false.
 * Values this class does not compute are copied from baseImpl once, at construction. setClient
 * replaces the client for every later call, and registerNotificationListener lets StatusNtfTable
 * decode pushed status frames.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.controllers

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo

import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import kotlin.text.Charsets

import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil
import selrovik.zaldetec.com.remote20.bindingmodels.Pd4RobotInfo
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil
import selrovik.zaldetec.com.remote20.ktx.OnConnectRegistrationListener
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * Wraps baseImpl. It copies several of baseImpl's properties once, when this object is built, and
 * asks it on every call only for program id, revision, devices and protocol support.
 */
class BackendV3Impl(
        override var mClient: Client?,
        override val mSupportedConfigVersion: Int,
        override val mSupportedProtocolVersion: Int,
        override var password: Short,
        private val baseImpl: MowerContract.MowerControllerInterface) : MowerContract.MowerControllerInterface {
    companion object {
        /**
         * registerConnectClient compares its counter to this with a strict greater-than, so with a
         * count of 10 the loop ends on the twelfth attempt that returns the same busy or pending
         * code.
         */
        const val CONNECT_CONFIGURATION_MAX_TRY = 10
    }

    override var mRevision: Int = 0
    override var mPollMode: MowerPollMode = MowerPollMode.NONE

    /**
     * This is a snapshot of baseImpl's value at construction. Later changes to baseImpl are not
     * seen here.
     */
    override var mProtocolVersion: Int = baseImpl.mProtocolVersion
    override fun setDatetime(datetime: Long) =
            Date(datetime).let { date ->
                val calendar = GregorianCalendar()
                calendar.time = date
                // The year is sent as an offset from 2000, so it fits in a byte.
                val year = (calendar.get(Calendar.YEAR) - 2000).toByte()
                // Calendar months start at zero and the robot's start at one, so March is read as
                // 2 and sent as 3.
                val month = (calendar.get(Calendar.MONTH) + 1).toByte()
                val day = calendar.get(Calendar.DAY_OF_MONTH).toByte()
                val hour = calendar.get(Calendar.HOUR_OF_DAY).toByte()
                val minute = calendar.get(Calendar.MINUTE).toByte()
                val second = calendar.get(Calendar.SECOND).toByte()
                val backend = Backend.SetDatetime(year, month, day, hour, minute, second)
                // If command returns null or a different reply type, the safe cast yields null,
                // and the comparison below then returns false.
                val result = mClient?.command(backend, 5) as? Backend.SetDatetime
                result?.okRep == 0xff.toByte()
            }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getDatetime(): Int {
        val backend = mClient?.command(Backend.GetDatetime(), 5) as? Backend.GetDatetime
        backend?.let {
            val year = it.yearRep + 2000
            // This converts the robot's one-based month back into Calendar's zero-based month
            // before the values are assembled.
            val month = it.monthRep - 1
            val day = it.dayRep.toInt()
            val hour = it.hourRep.toInt()
            val minute = it.minuteRep.toInt()
            val second = it.secondRep.toInt()
            val calendar = GregorianCalendar()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, second)
            val date = Date()
            val timestamp = date.time
            // This is the drift between the robot clock, read in the phone's local time zone, and
            // the phone's clock. A drift of 300000 ms (5 minutes) or more counts as wrong.
            val abs = Math.abs(calendar.timeInMillis - timestamp)
            if ((year == 0 && month == 1 && day == 1) || abs >= 5 * 60 * 1000) {
                return 0
            }
        }
        return -1
    }

    /**
     * Like the other properties initialised from baseImpl, this is read once, when the object is
     * built.
     */
    override val robotCfg: RobotConfig = baseImpl.robotCfg

    override val isSupportedConfig = baseImpl.isSupportedConfig

    override suspend fun readConfiguration() = TODO("not implemented")

    override fun writeConfiguration(): Boolean {
        return true
    }

    override val isReady = baseImpl.isReady

    override val isRemoteDisplaySupported = false

    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
        // The request takes its fields in the order day, hour, minute, which is not the order of
        // this method's parameters.
        val backend = mClient?.command(Backend.Chargeuntil(dd, hh, mm), 5) as? Backend.Chargeuntil
        return backend?.okRep == 0xff.toByte()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun chargeUntil(data: ChargeUntil): Boolean {
        val backend = mClient?.command(Backend.Chargeuntil(data.day, data.hour, data.minute), 5) as? Backend.Chargeuntil
        return backend?.okRep == 0xff.toByte()
    }

    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
        // The area comes first in the request, followed by the hour and the minute.
        val backend = mClient?.command(Backend.Workuntil(area, hh, mm), 1) as? Backend.Workuntil
        return backend?.okRep == 0xff.toByte()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun workUntil(data: WorkUntil): Boolean {
        val backend = mClient?.command(Backend.Workuntil(data.area, data.hour, data.minute), 1) as? Backend.Workuntil
        return backend?.okRep == 0xff.toByte()
    }

    override fun workNow(): Boolean {
        val backend = mClient?.command(Backend.Play(), 1) as? Backend.Play
        return backend?.okRep == 0xff.toByte()
    }

    override val imei: String? = null
    override fun resume(): Boolean {
        val backend = mClient?.command(Backend.Resume(), 1) as? Backend.Resume
        return backend?.okRep == 0xff.toByte()
    }

    override val isGeoFenceConfigured = false
    override val isGeofenceSupported = false
    override val geoFenceData: Int? = baseImpl.geoFenceData

    override fun pause(): Boolean {
        val backend = mClient?.command(Backend.Pause(), 1) as? Backend.Pause
        return backend?.okRep == 0xff.toByte()
    }

    override fun chargeNow(): Boolean {
        val backend = mClient?.command(Backend.Home(), 1) as? Backend.Home
        return backend?.okRep == 0xff.toByte()
    }

    override val isTeamSupported = false

    override fun setGeofence(radius: Int): Boolean = false

    override fun closedArea(hh: Int, mm: Int): Boolean {
        val backend = mClient?.command(Backend.Closedarea(hh.toByte(), mm.toByte()), 1) as? Backend.Closedarea
        return backend?.okRep == 0xff.toByte()
    }

    override fun startWithSpiral(): Boolean {
        val backend = mClient?.command(Backend.Spiral(), 1) as? Backend.Spiral
        return backend?.okRep == 0xff.toByte()
    }

    override fun setProfile(profile: Int): Boolean {
        val backend = mClient?.command(Backend.SetProfile(profile.toByte()), 1) as? Backend.SetProfile
        return backend?.okRep == 0xff.toByte()
    }

    /**
     * play, home and turn are fire-and-forget. The reply is discarded, and exceptions are printed
     * instead of being passed up.
     */
    override fun play() {
        try {
            mClient?.command(Backend.Play(), 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun home() {
        try {
            mClient?.command(Backend.Home(), 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun turn(dir: Int) {
        // The sign is inverted for the robot. For example, dir 5 is sent as -1, dir -2 as 1 and 0
        // as 0.
        val ndir = when {
            dir > 0 -> -1
            dir < 0 -> 1
            else -> 0
        }.toByte()
        try {
            mClient?.command(Backend.Turn(ndir), 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any code other than 'P', 'C' or 'S' is ignored. The spiral result is thrown away.
     */
    override fun command(commandCode: Char) {
        when (commandCode) {
            'P' -> play()
            'C' -> home()
            'S' -> startWithSpiral()
        }
    }

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
        // Each call subscribes with a new StatusNtfTable instance.
        mClient?.addSubscription(listener, StatusNtfTable())
    }

    override val automodeSupported: Boolean = false

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getProgramId(): Int {
        return baseImpl.getProgramId()
    }

    override fun getRevision(): Int {
        return baseImpl.getRevision()
    }

    override fun getDevices(): Array<DeviceInfo> {
        return baseImpl.getDevices()
    }

    override fun isProtocolSupported(): Boolean {
        return baseImpl.isProtocolSupported()
    }

    override val autoMode: Boolean = baseImpl.autoMode
    override fun setClient(client: Client?) {
        mClient = client
    }

    /**
     * Reports only whether the list request was acknowledged. The client list itself is not
     * returned.
     */
    override fun getClients(): Boolean {
        try {
            val backend =
                    mClient?.command(Backend.Listclients(), 5) as? Backend.Listclients
            return backend?.let { listclients ->
                (listclients.okRep.toInt() and 0xff) == 0xff
            } ?: return false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Returns the robot's status code as a sign-extended Int. It returns 0 when there is no
     * client, no reply, or an exception.
     */
    override fun deleteClient(imei: String): Int =
            mClient?.run {
                val ctimeout = timeout
                try {
                    // The client timeout is raised to 8.0 for this one request only.
                    timeout = 8.0
                    val ibuf = ByteBuffer.wrap(imei.toByteArray())
                    val backend = this.command(Backend.Removeclient(ibuf),
                            5) as? Backend.Removeclient
                    (backend?.status_codeRep ?: 0.toByte()).toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                } finally {
                    // The finally block restores the earlier timeout even when command throws, so
                    // later calls keep their own timeout.
                    timeout = ctimeout
                }
            } ?: 0

    override fun offMower(): Boolean {
        val backend = mClient?.command(Backend.Shutdown(), 5) as? Backend.Shutdown
        return backend?.okRep == 0xff.toByte()
    }

    override fun destroy() {
        // This resets only the poll mode. startPolling and stopPolling do nothing in this class.
        mPollMode = MowerPollMode.NONE
    }

    override fun setAuto(auto: Boolean): Boolean = false

    override fun startPolling(owner: MowerContract.Master) {
        // Nothing
    }

    override fun stopPolling() {
        // Nothing
    }

    override val isLockKeyboadEnabled: Boolean
        get() = false

    override fun getTeamInfo(): TeamInfo? = null

    override fun setTeamInfo(teamInfo: TeamInfo): Boolean = false

    override fun simulateBump(dir: Int) {}

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun factoryReset(): Boolean {
        val backend = mClient?.command(Backend.ResetSettings(), 5) as? Backend.ResetSettings
        return backend?.okRep == 0xff.toByte()
    }

    override fun registerConnectClient(clientId: String, listener: OnConnectRegistrationListener) {
        // nTry counts attempts since the last change of busy or pending code. prevCode remembers
        // the last such code so that the busy-versus-failed decision can be made after the loop.
        var nTry = 0
        var prevCode = -1
        // a change of the busy/pending reply code restarts the retry count
        val statusReply: (code: Byte?) -> Unit = {
            it?.let {
                val code = it.toInt()
                if (prevCode != code) nTry = 0
                prevCode = code
            }
        }

        // strip leading and trailing '\0' chars
        val sanitizeKey = { raw_data: ByteBuffer ->
            try {
                // array() reads the whole backing array and ignores position and limit. Trimming
                // NUL characters from both ends removes the zero padding. If decoding throws, the
                // key passed on is null.
                String(raw_data.array(), Charsets.UTF_8).trim { it == 0.toChar() }
            } catch (e: Exception) {
                null
            }
        }
        // This stores the start time on the monotonic clock, so changes to the wall clock do not
        // affect the 3-minute limit.
        var timeout = SystemClock.elapsedRealtime()
        val ibuf = ByteBuffer.allocate(32)
        // The id is copied into a fixed 32-byte buffer. An id longer than 32 bytes makes put
        // throw.
        ibuf.put(ByteBuffer.wrap(clientId.toByteArray()))
        do {
            // Each attempt, including the first, waits one second before sending the request, so
            // the robot is polled at most once a second.
            SystemClock.sleep(1000)
            val backend = mClient?.command(Backend.Addclient(ibuf), 5) as? Backend.Addclient
            val result = backend?.status_codeRep

            when (result) {
                2.toByte() -> {
                    // result was read from backend, so when it matches here backend cannot be
                    // null.
                    val robotKey = backend!!.robot_keyRep
                    listener.onConnectRegistrationSuccess(sanitizeKey(robotKey))
                    return
                }
                4.toByte(), 3.toByte() -> {
                    // Codes 3 and 4 keep the loop going. Switching between them resets nTry to 0,
                    // so the retry limit restarts.
                    backend?.status_codeRep?.let { statusReply.invoke(it) }
                }
                // Code 1 reports progress but leaves prevCode unchanged and does not reset nTry.
                1.toByte() -> listener.onConnectRegistrationProgress()
                5.toByte() -> {
                    listener.onConnectRegistrationFull()
                    return
                }
                else -> {
                    // This branch also handles a null result, from no client or no reply, and ends
                    // the registration at once.
                    listener.onConnectRegistrationFailed()
                    return
                }
            }
            // The retry limit is checked before the 3-minute limit, so running out of retries ends
            // in the busy or failed decision below, not in an immediate failure.
            if (nTry > CONNECT_CONFIGURATION_MAX_TRY) break
            // give up after 3 minutes
            if (SystemClock.elapsedRealtime() - timeout > 3 * 60 * 1000) {
                listener.onConnectRegistrationFailed()
                return
            }
            ++nTry
        } while (true)
        // Running out of retries is reported as busy only if the last pending code was 3. Code 4
        // is reported as failed.
        if (prevCode == 3)
            listener.onConnectRegistrationBusy()
        else
            listener.onConnectRegistrationFailed()
    }

    /**
     * Maps notification codes received on service 'q' to Backend notification types. Any other
     * code returns null.
     */
    inner class StatusNtfTable : NotificationRepository.NotificationTable {
        override fun service() = 'q'.toByte()

        @Throws(IllegalAccessException::class, InstantiationException::class)
        override fun lookForNotification(notificationCode: Byte, payload: ByteArray): ProtocolObj.ProtocolNotification? {
            return when (notificationCode) {
                // Codes 96 to 99 and 103 are the only ones decoded. The payload is passed
                // unchanged to the matching constructor.
                96.toByte() -> Backend.State(payload)
                97.toByte() -> Backend.Info(payload)
                98.toByte() -> Backend.Message(payload)
                99.toByte() -> Backend.Fail(payload)
                103.toByte() -> Backend.ClientInfo(payload)
                else -> null
            }
        }
    }

    override fun runApplication() {
        // After the run command is sent, the method waits two seconds before returning. If command
        // throws, the exception is swallowed and the wait is skipped.
        try {
            mClient?.command(Boot.Run(), 5)
            SystemClock.sleep(2_000)
        } catch (e: Exception) {
        }
    }

    /**
     * From here to the end, the operations this backend does not support return fixed values:
     * false, -1, null, or nothing. hasSpiral and setCdt always return true.
     */
    override suspend fun pairWithBaseStation(distance: Int): Int = -1

    override fun abortSyslogDownload() {}

    override fun borderCut(): Boolean = false

    override fun changeDirection(): Boolean = false

    override fun changePassword(newPassword: String): Boolean = false

    override fun checkInvalidTime() {}

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean = false

    override fun downloadSyslogData(listener: SyslogController.OnSyslogController, from: Long, to: Long): Boolean = false

    override fun drive(enable: Boolean) {}

    override fun getConfiguration(): Any? = null

    override fun getInfo(mower: MowerFb): Pd4RobotInfo? = null

    override fun getLastErrorInfo(): Boolean = false

    override fun getProfile(): Int = -1

    override fun hasSpiral(): Boolean = true

    override fun leaveWire(): Boolean = false

    override fun login(password: String): Boolean = false

    override fun loginWith(password: String): Boolean = false

    override fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean = false

    override fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean = false

    override fun setCdt(cdt: Int): Boolean = true

    override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean = false

    override fun workAuto(): Boolean = false
}
