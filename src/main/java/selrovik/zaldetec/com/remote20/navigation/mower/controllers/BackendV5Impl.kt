/*
 * Adapts the mower controller interface to the Backend v5 protocol by sending typed request
 * objects through the shared `mClient` and reading a status byte from the reply. Most actions send
 * one request, cast the reply to the same request type, and count only an `okRep` of `0xFF` as
 * success; a null client, a missing reply or a reply of another type becomes `false`. Some values
 * and checks are taken from `baseImpl`, and many capabilities are fixed constants. `setClient`
 * swaps the client used by every later call. `deleteClient` and `abortSyslogDownload` change the
 * client's timeout for one call and then restore it, and `StatusNtfTable` turns incoming
 * notification codes into Backend notification objects.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.controllers

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.SyslogServer
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.asText
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo

import java.nio.ByteBuffer
import java.util.Date
import java.util.GregorianCalendar

import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil
import selrovik.zaldetec.com.remote20.bindingmodels.Pd4RobotInfo
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil
import selrovik.zaldetec.com.remote20.ktx.OnConnectRegistrationListener
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * Every request goes through `mClient`, so while it is null the command methods send nothing and
 * return their failure value. `baseImpl` supplies automode, geofence data, robot config, protocol
 * version, protocol support and the device list.
 */
class BackendV5Impl(
    override var mClient: Client?,
    override val mSupportedConfigVersion: Int,
    override val mSupportedProtocolVersion: Int,
    override var password: Short,
    val baseImpl: MowerContract.MowerControllerInterface
) :
    MowerContract.MowerControllerInterface {
    override val imei: String? get() = null
    /**
     * Initialisers like this one read `baseImpl` once, at construction, so later changes in
     * `baseImpl` are not reflected here.
     */
    override val autoMode: Boolean = baseImpl.autoMode

    override val geoFenceData: Int? = baseImpl.geoFenceData

    override val robotCfg: RobotConfig = baseImpl.robotCfg
    override var mRevision: Int = 0
    override var mProtocolVersion: Int = baseImpl.mProtocolVersion

    /**
     * Each download call replaces this with a new controller, so it holds only the most recent
     * download.
     */
    private var mSyslogController: SyslogController? = null

    /**
     * These readiness and feature flags are constant `false` whatever the robot reports.
     */
    override val isReady: Boolean get() = false

    override val automodeSupported: Boolean get() = false
    override val isGeofenceSupported: Boolean get() = false
    override val isTeamSupported: Boolean get() = false
    override val isRemoteDisplaySupported: Boolean get() = false
    override val isGeoFenceConfigured: Boolean get() = false
    override val isSupportedConfig: Boolean get() = false

    override fun isProtocolSupported(): Boolean = baseImpl.isProtocolSupported()

    override fun setClient(client: Client?) {
        mClient = client
    }

    /**
     * Splits the epoch time into calendar fields in the device's default time zone. The year is
     * sent as an offset from 2000, and the month is shifted from the calendar's 0-based value to
     * 1-based, so calendar month 0 goes out as 1. Any field above 127 wraps to a negative byte
     * when converted.
     */
    override fun setDatetime(datetime: Long): Boolean {
        val cal = GregorianCalendar().apply { timeInMillis = datetime }
        val _yy = (cal[GregorianCalendar.YEAR] - 2000).toByte()
        val _MM = (cal[GregorianCalendar.MONTH] + 1).toByte()
        val dd = cal[GregorianCalendar.DAY_OF_MONTH].toByte()
        val hh = cal[GregorianCalendar.HOUR_OF_DAY].toByte()
        val mm = cal[GregorianCalendar.MINUTE].toByte()
        val ss = cal[GregorianCalendar.SECOND].toByte()
        // `okRep` falls back to 0 when there is no client, no reply or a reply of another type, so
        // only an explicit `0xFF` acknowledgement gives `true`.
        val okRep: Byte = mClient?.command(Backend.SetDatetime(_yy, _MM, dd, hh, mm, ss), 5)
            ?.let { it as? Backend.SetDatetime }?.okRep ?: 0
        return okRep == 0xFF.toByte()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getDatetime(): Int {
        val datetimeRep: Backend.GetDatetime? = mClient?.command(Backend.GetDatetime(), 5)
            ?.let { it as? Backend.GetDatetime }
        if (datetimeRep != null) {
            // TODO: the day of the week and the timezone ignored
            val _yy: Int = 2000 + datetimeRep.yearRep
            // The reply month is 1-based and the calendar month is 0-based, hence the subtraction.
            val _MM: Int = datetimeRep.monthRep.toInt() - 1
            val dd: Byte = datetimeRep.dayRep
            val hh: Byte = datetimeRep.hourRep
            val mm: Byte = datetimeRep.minuteRep
            val ss: Byte = datetimeRep.secondRep
            // The calendar starts at the current instant, so fields that are not set below, such
            // as milliseconds, keep the device's current values.
            var time = GregorianCalendar()
            time[GregorianCalendar.YEAR] = _yy
            time[GregorianCalendar.MONTH] = _MM
            time[GregorianCalendar.DATE] = dd.toInt()
            time[GregorianCalendar.HOUR_OF_DAY] = hh.toInt()
            time[GregorianCalendar.MINUTE] = mm.toInt()
            time[GregorianCalendar.SECOND] = ss.toInt()
            // Returns 0 when the first date check matches or when the rebuilt time is 5*60*1000 =
            // 300000 ms or more away from the device clock. Returns -1 when the robot time is
            // inside that window.
            if (_yy.toInt() == 0 && _MM == 1 && dd.toInt() == 1
                || Math.abs(time.timeInMillis - Date().time) >= 5 * 60 * 1000
            ) {
                return 0
            }
            return -1
        }
        return -1
    }

    override suspend fun readConfiguration() {
        TODO("not implemented")
    }

    override fun writeConfiguration(): Boolean = true

    override fun getConfiguration(): Any? = null

    /**
     * The request takes day first, then hour and minute, while this method takes hour, minute,
     * day, so the arguments are reordered here.
     */
    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
        val response: Backend.Chargeuntil? = mClient?.command(Backend.Chargeuntil(dd, hh, mm), 5)
            ?.let { it as? Backend.Chargeuntil }
        val okRep = response?.okRep ?: 0
        return okRep == 0xFF.toByte()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun chargeUntil(data: ChargeUntil): Boolean {
        val response: Backend.Chargeuntil? =
            mClient?.command(Backend.Chargeuntil(data.day, data.hour, data.minute), 5)
                ?.let { it as? Backend.Chargeuntil }
        val okRep = response?.okRep ?: 0
        return okRep == 0xFF.toByte(); }

    /**
     * The area goes first in the request, ahead of hour and minute.
     */
    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
        val response: Backend.Workuntil? = mClient?.command(Backend.Workuntil(area, hh, mm), 1)
            ?.let { it as? Backend.Workuntil }
        val okRep = response?.okRep ?: 0
        return okRep == 0xFF.toByte()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun workUntil(data: WorkUntil): Boolean {
        val response: Backend.Workuntil? =
            mClient?.command(Backend.Workuntil(data.area, data.hour, data.minute), 1)
                ?.let { it as? Backend.Workuntil }
        val okRep = response?.okRep ?: 0
        return okRep == 0xFF.toByte()
    }

    /**
     * Auto mode cannot be changed through this backend, so both calls report failure.
     */
    override fun setAuto(auto: Boolean): Boolean = false
    override fun workAuto(): Boolean = false

    /**
     * Sends the same `Play` request as `play()`, but returns the acknowledgement instead of
     * discarding it.
     */
    override fun workNow(): Boolean {
        val response: Backend.Play? =
            mClient?.command(Backend.Play(), 1)?.let { it as? Backend.Play }
        val okRep = response?.okRep ?: 0
        return okRep == 0xFF.toByte()
    }

    override fun resume(): Boolean {
        val response: Backend.Resume? =
            mClient?.command(Backend.Resume(), 1)?.let { it as? Backend.Resume }
        val okRep = response?.okRep ?: 0
        return okRep == 0xFF.toByte()
    }

    override fun pause(): Boolean {
        val response: Backend.Pause? =
            mClient?.command(Backend.Pause(), 1)?.let { it as? Backend.Pause }
        val okRep = response?.okRep ?: 0
        return okRep == 0xFF.toByte()
    }

    /**
     * Sends the `Home` request and reports its acknowledgement, unlike `home()`, which ignores the
     * reply.
     */
    override fun chargeNow(): Boolean {
        val response: Backend.Home? =
            mClient?.command(Backend.Home(), 1)?.let { it as? Backend.Home }
        val okRep = response?.okRep ?: 0
        return okRep == 0xFF.toByte()
    }

    /**
     * Hours and minutes are narrowed to bytes, so values above 127 wrap.
     */
    override fun closedArea(hh: Int, mm: Int): Boolean {
        val response: Backend.Closedarea? =
            mClient?.command(Backend.Closedarea(hh.toByte(), mm.toByte()), 1)
                ?.let { it as? Backend.Closedarea }
        val okRep = response?.okRep ?: 0
        return okRep == 0xFF.toByte()
    }

    /**
     * Returns success without contacting the robot.
     */
    override fun setCdt(cdt: Int): Boolean = true
    override fun hasSpiral(): Boolean = true
    override fun startWithSpiral(): Boolean {
        val response: Backend.Spiral? =
            mClient?.command(Backend.Spiral(), 1)?.let { it as? Backend.Spiral }
        val okRep = response?.okRep ?: 0
        return okRep == 0xFF.toByte()
    }

    override fun borderCut(): Boolean {
        val response: Backend.BorderCut? =
            mClient?.command(Backend.BorderCut(), 5)?.let { it as? Backend.BorderCut }
        val okRep = response?.okRep ?: 0
        return okRep == 0xFF.toByte()
    }

    override fun leaveWire(): Boolean {
        val response: Backend.LeaveWire? =
            mClient?.command(Backend.LeaveWire(), 5)?.let { it as? Backend.LeaveWire }
        val okRep = response?.okRep ?: 0
        return okRep == 0xFF.toByte()
    }

    override fun setProfile(profile: Int): Boolean {
        val response: Backend.SetProfile? =
            mClient?.command(Backend.SetProfile(profile.toByte()), 1)
                ?.let { it as? Backend.SetProfile }
        val okRep = response?.okRep ?: 0
        return okRep == 0xFF.toByte()
    }

    override fun getProfile(): Int = -1

    /**
     * Builds two bytes: a mode byte (1 gives 0x01, 2 gives 0x02, any other value gives 0x00) and a
     * feature bitmask with bit 0 for `noGrass` and bit 1 for `noPit`, so both flags give 0x03. A
     * PIN that is not numeric or does not fit a Short makes `toShort` throw, which is caught and
     * returned as `false`. Success here is a `resultRep` of 0x01, not 0xFF.
     */
    override fun playSettings(
        pin: String,
        funMode: Int,
        noGrass: Boolean,
        noPit: Boolean
    ): Boolean {
        try {
            var fun_set: Int = 0
            fun_set = if (funMode == 1) {
                0x01
            } else if (funMode == 2) {
                0x02
            } else {
                0x00
            }
            var features: Int = if (noGrass) 0x01 else 0x00
            if (noPit) {
                features = features or 0x02
            }
            val response: Backend.PlaySettings? =
                mClient?.command(
                    Backend.PlaySettings(
                        pin.toShort(),
                        fun_set.toByte(),
                        features.toByte()
                    ), 5
                )?.let { it as? Backend.PlaySettings }
            return response?.resultRep == 0x01.toByte();
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Reuses the `PlaySettings` request: `autoFn` sets 0x01 in the second field, and `rain` sets
     * 0x80 in the third, which is -128 as a signed byte. A PIN that cannot be parsed is caught and
     * returns `false`, as in `playSettings`.
     */
    override fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean {
        try {
            var _autofn: Byte = 0
            if (autoFn) {
                _autofn = (_autofn + 0x01).toByte()
            }
            var _rain: Byte = 0
            if (rain) {
                _rain = (_rain + 0x80).toByte()
            }
            val rep: Backend.PlaySettings? = mClient?.command(
                Backend.PlaySettings(
                    pin.toShort(),
                    _autofn,
                    _rain
                ), 5
            )?.let { it as? Backend.PlaySettings }
            val offline = rep?.resultRep ?: 0
            return offline == 0x01.toByte()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun getRevision(): Int = 0

    /**
     * The sign is inverted before sending: a positive `dir` sends -1, which is 0xFF after masking,
     * a negative one sends 1 and zero sends 0. The reply is ignored.
     */
    override fun turn(dir: Int) {
        val _dir: Int = if (dir > 0) {
            -1
        } else if (dir < 0) {
            1
        } else {
            0
        }
        try {
            val response: Backend.Turn? =
                mClient?.command(Backend.Turn((_dir and 0xFF).toByte()), 1)
                    ?.let { it as? Backend.Turn }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only 'S', 'P' and 'C' trigger an action; any other code is ignored without feedback.
     */
    override fun command(commandCode: Char) {
        when (commandCode) {
            'S' -> startWithSpiral()
            'P' -> play()
            'C' -> home()
        }
    }

    override fun loginWith(password: String): Boolean = false
    override fun login(password: String): Boolean = false

    /**
     * Fire-and-forget: the reply is discarded and any exception is only printed.
     */
    override fun play() {
        try {
            val response: Backend.Play? =
                mClient?.command(Backend.Play(), 1)?.let { it as? Backend.Play }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fire-and-forget counterpart of `chargeNow`; neither the outcome nor an exception reaches the
     * caller.
     */
    override fun home() {
        try {
            val response: Backend.Home? =
                mClient?.command(Backend.Home(), 1)?.let { it as? Backend.Home }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun changePassword(newPassword: String): Boolean = false

    /**
     * Reports only whether the acknowledgement byte, masked to unsigned, equals 0xFF; no client
     * details are read from the reply.
     */
    override fun getClients(): Boolean {
        try {
            val response: Backend.Listclients? =
                mClient?.command(Backend.Listclients(), 5)?.let { it as? Backend.Listclients }
            if (response != null) {
                return (response.okRep.toInt() and 0x0ff) == 0x00ff;
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns the reply's status code, or 0 when there is no client, no reply or an exception. The
     * IMEI is sent as UTF-8 bytes wrapped in a buffer.
     */
    override fun deleteClient(imei: String): Int {
        val response: Backend.Removeclient?
        if (mClient != null) {
            val oldTimeout = mClient?.timeout
            try {
                // The timeout is raised to 8.0 for this one request; the `finally` block puts back
                // the previous value even when the command throws.
                mClient?.timeout = 8.0
                // Force UTF-8 here
                val bb = ByteBuffer.wrap(imei.toByteArray(charset("UTF-8")))
                response = mClient?.command(Backend.Removeclient(bb), 5)
                    ?.let { it as? Backend.Removeclient }
                return response?.status_codeRep?.toInt() ?: 0;
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mClient?.timeout = (oldTimeout)!!
            }
        }
        return 0;
    }

    /**
     * Tries up to 10 times, and success needs a `resultRep` of 1. After every failed attempt,
     * including the last, it sleeps 1000 ms, so a robot that never accepts blocks the calling
     * thread for about 10 s plus the command time.
     */
    override fun setGeofence(radius: Int): Boolean {

        var tryCounter = 10
        while (true) {
            val response: Backend.SetGeofence? =
                mClient?.command(Backend.SetGeofence(radius.toShort()), 5)?.let { it as? Backend.SetGeofence }
            val result = response?.resultRep ?: 0
            if (result == 1.toByte()) return true
            SystemClock.sleep(1000)
            tryCounter--
            if (tryCounter <= 0) break
        }
        return false
    }

    /**
     * Polling is not run by this backend; these hooks do nothing.
     */
    override fun startPolling(owner: MowerContract.Master) {
    }

    override fun stopPolling() {
    }

    /**
     * Only resets the poll mode; the client and any syslog controller are left as they are.
     */
    override fun destroy() {
        this.mPollMode = MowerPollMode.NONE;
    }

    override var mPollMode: MowerPollMode = MowerPollMode.NONE

    /**
     * Downloads the history over a fixed window from `aWeekAgo()` to `today()`. A null `mClient`
     * throws on the `!!` before any request is made.
     */
    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        val now: Long = aWeekAgo()
        val later: Long = today()

        this.mSyslogController = SyslogController(mClient!!, now, later)
        this.mSyslogController!!.amicoHistory(listener)
        return true
    }

    override fun downloadSyslogData(
        listener: SyslogController.OnSyslogController,
        from: Long,
        to: Long
    ): Boolean {
        // Same precondition as `downloadAmicoData`: `mClient` must be set, or the `!!` throws.
        this.mSyslogController = SyslogController(mClient!!, from, to)
        this.mSyslogController!!.all(listener)
        return true
    }

    /**
     * Lowers the client timeout to 2.0 so the abort request returns quickly, then restores the
     * previous timeout in `finally`. The reply is ignored.
     */
    override fun abortSyslogDownload() {
        val oldTimeout = mClient?.timeout
        mClient?.timeout = 2.0
        try {
            val response: SyslogServer.Abort? =
                mClient?.command(SyslogServer.Abort(), 4)?.let { it as? SyslogServer.Abort }
        } finally {
            mClient?.timeout = oldTimeout!!
        }
    }

    /**
     * Sends `Shutdown` and succeeds only on an `0xFF` acknowledgement.
     */
    override fun offMower(): Boolean {
        val response: Backend.Shutdown? =
            mClient?.command(Backend.Shutdown(), 5)?.let { it as? Backend.Shutdown }
        val okRep = response?.okRep ?: 0
        return okRep == 0xFF.toByte()
    }

    override fun isLockKeyboadEnabled(): Boolean {
        return false
    }

    override fun getProgramId(): Int = 0
    /**
     * No robot info or program id is available from this backend, so these return fixed empty
     * values.
     */
    override fun getInfo(mower: MowerFb): Pd4RobotInfo? = null
    override fun getDevices(): Array<DeviceInfo> = baseImpl.getDevices()

    override fun drive(enable: Boolean) = Unit

    /**
     * `dir` is narrowed to a byte and the second field is always 0x00. The reply is ignored.
     */
    override fun simulateBump(dir: Int) {
        val response: Backend.SimnulateBump? =
            mClient?.command(Backend.SimnulateBump(dir.toByte(), 0x00), 1)
                ?.let { it as? Backend.SimnulateBump }
    }

    /**
     * After the run request it waits 2000 ms. If the command throws, the exception is swallowed
     * and the wait is skipped.
     */
    override fun runApplication() {
        try {
            val response: Boot.Run? =
                mClient?.command(Boot.Run(), 5)?.let { it as? Boot.Run }
            SystemClock.sleep(2000);
        } catch (e: Exception) {
        }
    }

    override fun checkInvalidTime() = Unit

    /**
     * Sends `Invert`; exceptions are printed and returned as `false`.
     */
    override fun changeDirection(): Boolean {
        try {
            val response: Backend.Invert? =
                mClient?.command(Backend.Invert(), 5)?.let { it as? Backend.Invert }
            val offline = response?.okRep ?: 0
            return offline == 0xFF.toByte()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Each call subscribes with a new `StatusNtfTable`, so registering twice adds two
     * subscriptions.
     */
    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
        mClient?.addSubscription(listener, StatusNtfTable());
    }

    /**
     * Returns `true` only when the reported failure code equals 0x0409; any other code, or no
     * reply, gives `false`.
     */
    override fun getLastErrorInfo(): Boolean {
        val response: Backend.GetStateInfo? =
            mClient?.command(Backend.GetStateInfo(), 5)?.let { it as? Backend.GetStateInfo }
        val error_code = response?.failureCodeRep
        return error_code == 0x0409.toShort()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun factoryReset(): Boolean {
        val response: Backend.ResetSettings? =
            mClient?.command(Backend.ResetSettings(), 5)?.let { it as? Backend.ResetSettings }
        val result = response?.okRep ?: 0
        return result == 0xFF.toByte()
    }

    /**
     * Blocks the caller while it polls `Addclient` once per second. Status 0x02 succeeds, 0x05
     * reports the list is full, 0x01 reports progress, and 0x03 and 0x04 are counted as retries.
     * Any other status, or no reply, fails at once. Every outcome is delivered through `listener`.
     */
    override fun registerConnectClient(
        clientId: String,
        listener: OnConnectRegistrationListener
    ) {
        // `nTry` counts consecutive replies with the code held in `_rc_code`; -1 means no code has
        // been seen yet.
        var nTry: Int = 0
        var _rc_code = -1
        // resets the try counter whenever the reply code changes
        val intToSub: (Byte?) -> Unit = { b ->
            if (b != null) {
                // A new reply code starts its own try count. Repeats of the same code add to the
                // current count.
                if (_rc_code != b.toInt()) nTry = 0
                _rc_code = b.toInt()
                nTry++
            }
        }

        // decodes the key and trims the NUL padding on both ends
        val extractFb = { bb: ByteBuffer ->
            try {
                // Decodes the whole backing array, not only the bytes written. `left` skips
                // leading NULs; at the first non-NUL it switches to moving `right` down past
                // trailing NULs. For "\0\0ab\0", `left` stops at 2, `right` drops from 4 to 3, and
                // the result is "ab". An all-NUL or empty array ends with `left` past `right` and
                // yields "".
                val s = String(bb.array(), charset("UTF-8"))
                var leftTrim = true
                var lastIndex = s.length - 1
                var rightTrim = false
                var right = lastIndex
                var left = 0
                while (left <= right) {
                    val currentPosition = if (rightTrim) right else left
                    val isNull = 0x0.toChar() == s.get(currentPosition)
                    if (leftTrim) {
                        if (!isNull) {
                            leftTrim = false
                            rightTrim = true
                            continue
                        }
                        left++
                        continue
                    }
                    if (!isNull) {
                        break
                    }
                    right--;
                }
                s.subSequence(left, right + 1).toString();
            } catch (e: Exception) {
                null
            }
        }

        val now = SystemClock.elapsedRealtime()
        // The id is copied into a fixed 32-byte buffer; an id longer than 32 UTF-8 bytes makes
        // `put` throw `BufferOverflowException`.
        val bb = ByteBuffer.allocate(32)
        bb.put(ByteBuffer.wrap(clientId.toByteArray(charset("UTF-8"))))


        var addClient: Backend.Addclient? = null
        while (true) {
            // The 1000 ms wait comes before each request, so even the first attempt is delayed.
            SystemClock.sleep(1000)
            addClient = mClient?.command(Backend.Addclient(bb), 5)
                ?.let { it as? Backend.Addclient }
            val status_code: Byte? = addClient?.status_codeRep
            if (status_code?.toInt() == 0x02) {
                break;
            } else if (status_code?.toInt() == 0x05) {
                listener.onConnectRegistrationFull();
                return
            }
            else if (status_code?.toInt() == 0x03 || status_code?.toInt() == 0x04) {
                intToSub(addClient?.status_codeRep)
            }
            else if (status_code?.toInt() == 0x01) {
                listener.onConnectRegistrationProgress()
            }
            else {
                listener.onConnectRegistrationFailed()
                return
            }

            // The limit is checked after the status is handled. For example, eleven 0x03 replies
            // in a row give `nTry` = 11 > 10 and report busy. Alternating 0x03 and 0x04 keeps
            // resetting the count, so only the time limit ends that case.
            if (nTry > CONNECT_CONFIGURATION_MAX_TRY) {
                if (_rc_code === 0x03) {
                    listener.onConnectRegistrationBusy()
                } else {
                    listener.onConnectRegistrationFailed()
                }
                return
            }
            // Wall time since the loop started, measured on the monotonic clock; 3*60*1000 =
            // 180000 ms.
            if (SystemClock.elapsedRealtime() - now > 3 * 60 * 1000) {
                listener.onConnectRegistrationFailed()
                return
            }
        }

        // Reaching this line needs a reply with status 0x02, so `addClient` is non-null. The robot
        // key is trimmed of NUL padding and may be null if decoding failed.
        listener.onConnectRegistrationSuccess(extractFb(addClient!!.robot_keyRep))
    }

    /**
     * Builds a `TeamInfo` from the reply, with the constructor order key, latitude, longitude,
     * scale, width. Returns null when there is no reply of the expected type.
     */
    override fun getTeamInfo(): TeamInfo? {
        val response = mClient?.command(Backend.GetTeamInfo(), 5)?.let { it as? Backend.GetTeamInfo }
        return if (response != null) {
            val team_key = response.team_keyRep.asText()
            val scale = response.scaleRep
            val width = response.widthRep
            val origin_latitude = response.origin_latitudeRep
            val origin_longitude = response.origin_longitudeRep
            TeamInfo(team_key, origin_latitude, origin_longitude, scale, width)
        } else {
            null
        }
    }

    override suspend fun pairWithBaseStation(distance: Int): Int {
        // Sends ten `Sensors` requests and discards every reply before the pairing request.
        for (i in 0 until 10) {
            val sensorsRep: Backend.Sensors? =
                mClient?.command(Backend.Sensors(), 5)?.let { it as? Backend.Sensors }
        }
        val response: Backend.PairTx? =
            mClient?.command(Backend.PairTx(), 5)?.let { it as? Backend.PairTx }
        // Returns the pairing result code, or -1 when no reply arrives.
        return response?.result_codeRep?.toInt() ?: -1 // TODO check this -1
    }

    /**
     * Sends `PlayWithRadarFeatures` with `delayTime` narrowed to a Short. The result is `true`
     * only for an `0xFF` acknowledgement, and `false` when there is no client or no reply.
     */
    override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean {
        var response: Byte? = null
        if (mClient != null) {
            response =
                (mClient?.command(Backend.PlayWithRadarFeatures(delayTime.toShort()), 5)
                    ?.let { it as? Backend.PlayWithRadarFeatures }?.okRep)
        }
        return response?.equals(0xFF.toByte()) ?: false
    }

    override fun setTeamInfo(teamInfo: TeamInfo): Boolean = false

    /**
     * Decodes notifications for service number 113 and turns each known code into the matching
     * Backend notification object.
     */
    inner class StatusNtfTable : NotificationRepository.NotificationTable {
        override fun service(): Byte {
            return 113
        }

        @Throws(IllegalAccessException::class, InstantiationException::class)
        override fun lookForNotification(
            notificationCode: Byte,
            payload: ByteArray
        ): ProtocolObj.ProtocolNotification? {
            var ntf: ProtocolObj.ProtocolNotification? = null
            // Any code not listed leaves `ntf` null, so no notification object is produced for it.
            when (notificationCode) {
                0x60.toByte() -> ntf = Backend.State(payload)
                0x61.toByte() -> ntf = Backend.Info(payload)
                0x62.toByte() -> ntf = Backend.Message(payload)
                0x63.toByte() -> ntf = Backend.Fail(payload)
                0x67.toByte() -> ntf = Backend.ClientInfo(payload)
                0x68.toByte() -> ntf = Backend.LastFail(payload)
                0xF7.toByte() -> ntf = Backend.InfoL60(payload)
                0xAF.toByte() -> ntf = Backend.RadarFeatures(payload)
                0x90.toByte() -> ntf = Backend.SlaveVersionFail(payload)

            }
            return ntf
        }
    }

    companion object {
        /**
         * Registration stops once the same retry code repeats more than this many times, that is
         * on the eleventh consecutive repeat.
         */
        const val CONNECT_CONFIGURATION_MAX_TRY = 10
    }
}
