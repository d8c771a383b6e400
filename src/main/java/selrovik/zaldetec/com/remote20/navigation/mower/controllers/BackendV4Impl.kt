/*
 * Drives a mower over a Client link by sending Backend protocol commands and turning each typed
 * reply into a boolean or a code. Most command methods share one pattern: they call
 * mClient?.command with a request object and a small integer, cast the reply to the same type, and
 * count an okRep of 0xff or a resultRep of 1 as success. Under that pattern a null client, a
 * missing reply or a reply of another type all give false. A few values and calls come from the
 * wrapped baseImpl, many interface members are fixed stubs, and StatusNtfTable lets
 * registerNotificationListener turn incoming notifications into typed Backend objects.
 * registerConnectClient and setGeofence block the calling thread while they poll.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.controllers

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.SyslogServer
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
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
 * Implements the controller interface while holding a second implementation, baseImpl, which
 * supplies initial property values and answers isProtocolSupported and getDevices.
 */
class BackendV4Impl(
    override var mClient: Client?,
    override val mSupportedConfigVersion: Int,
    override val mSupportedProtocolVersion: Int,
    override var password: Short,
    val baseImpl : MowerContract.MowerControllerInterface) : MowerContract.MowerControllerInterface {
    companion object {
        /**
         * Limit on repeated busy-type status codes in registerConnectClient; the loop gives up
         * once the count exceeds it, which is on the eleventh such answer.
         */
        const val CONNECT_CONFIGURATION_MAX_TRY = 10
    }

    override val imei: String? = null
    /**
     * These initializers read baseImpl once, during construction, so later changes on baseImpl are
     * not reflected here.
     */
    override var mProtocolVersion: Int = baseImpl.mProtocolVersion
    override val robotCfg: RobotConfig = baseImpl.robotCfg
    override val geoFenceData: Int? = baseImpl.geoFenceData
    override val isReady: Boolean = false
    override val isRemoteDisplaySupported: Boolean = false
    override val autoMode: Boolean = baseImpl.autoMode
    override val automodeSupported: Boolean = false
    override val isGeofenceSupported: Boolean = false
    override val isTeamSupported: Boolean = false
    override var mRevision: Int = 0
    override val isSupportedConfig: Boolean = false
    override val isGeoFenceConfigured: Boolean = false
    /**
     * Holds the SyslogController most recently started by downloadAmicoData or downloadSyslogData.
     */
    private var mSyslogController: SyslogController? = null
    /**
     * In the shown code only destroy writes this, resetting it to NONE.
     */
    override var mPollMode: MowerPollMode = MowerPollMode.NONE


    override fun isProtocolSupported(): Boolean {
        return baseImpl.isProtocolSupported()
    }

    override fun setClient(client: Client?) {
        mClient = client
    }

    override fun setDatetime(datetime: Long): Boolean {
        val calendar = GregorianCalendar()
        calendar.time = Date(datetime)
        // The year is sent as an offset from 2000 so that it fits in a byte, and the month is
        // shifted by one because Calendar months count from zero.
        val year = calendar.get(GregorianCalendar.YEAR) - 2000
        val month = calendar.get(GregorianCalendar.MONTH) + 1
        val day = calendar.get(GregorianCalendar.DAY_OF_MONTH).toByte()
        val hour = calendar.get(GregorianCalendar.HOUR_OF_DAY).toByte()
        val minute = calendar.get(GregorianCalendar.MINUTE).toByte()
        val second = calendar.get(GregorianCalendar.SECOND).toByte()

        // The second argument to command is 5 here and 1 for the motion commands below; a reply of
        // another type becomes null through the safe cast.
        val reply: Backend.SetDatetime? = mClient?.command(Backend.SetDatetime(
            year.toByte(),
            month.toByte(),
            day,
            hour,
            minute,
            second
        ), 5)?.let {
            it as? Backend.SetDatetime
        }

        // 0xff.toByte() is the byte -1, so this is a byte-to-byte comparison; a null reply falls
        // back to 0 and returns false.
        return (reply?.okRep
            ?: 0) == 0xff.toByte()
    }

    override suspend fun readConfiguration() {
        TODO("not implemented")
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getDatetime(): Int {
        // This stays -1 when there is no client, no reply or a reply of the wrong type, and also
        // when the mower clock is judged correct.
        var ret = -1
        mClient?.let {
            it.command(Backend.GetDatetime(), 5)
                .takeIf { it is Backend.GetDatetime }
                ?.let { it as Backend.GetDatetime }
        }?.run {
            val year = 2000 + yearRep.toInt()
            // monthRep is one-based on the wire and is turned back into the zero-based Calendar
            // month, mirroring setDatetime.
            val month = monthRep.toInt() - 1
            val day = dayRep.toInt()
            val hour = hourRep.toInt()
            val minute = minuteRep.toInt()
            val second = secondRep.toInt()
            val calendar = GregorianCalendar().apply {
                set(GregorianCalendar.YEAR, year)
                set(GregorianCalendar.MONTH, month)
                set(GregorianCalendar.DAY_OF_MONTH, day)
                set(GregorianCalendar.HOUR_OF_DAY, hour)
                set(GregorianCalendar.MINUTE, minute)
                set(GregorianCalendar.SECOND, second)
            }

            // the mower clock counts as unset when it reports the default date or drifts by five minutes or more
            val mowerTimeHasNotBeenSet: Boolean
            val now = Date().time
            // The calendar starts from the current instant, so fields the reply does not set, such
            // as milliseconds, come from now. For example, a mower six minutes behind gives a diff
            // of 360000, which reaches 300000 and makes the method return 0.
            val diff = Math.abs(calendar.timeInMillis - now)
            if (year == 0 && month == 1 && day == 1)
                mowerTimeHasNotBeenSet = true
            else if (diff >= 300000)
                mowerTimeHasNotBeenSet = true
            else
                mowerTimeHasNotBeenSet = false

            if (mowerTimeHasNotBeenSet)
                ret = 0
        }
        // Callers get 0 when the mower time needs setting and -1 otherwise.
        return ret
    }

    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
        // The request takes day, hour and minute in that order, unlike the parameter order of this
        // overload.
        val reply: Backend.Chargeuntil? = mClient?.command(Backend.Chargeuntil(dd, hh, mm), 5)?.let {
            it as? Backend.Chargeuntil
        }

        return (reply?.okRep
            ?: 0) == 0xff.toByte()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun chargeUntil(data: ChargeUntil): Boolean {
        val reply: Backend.Chargeuntil? = mClient?.command(Backend.Chargeuntil(
            data.day,
            data.hour,
            data.minute
        ), 5)?.let {
            it as? Backend.Chargeuntil
        }

        return (reply?.okRep
            ?: 0) == 0xff.toByte()
    }

    override fun getLastErrorInfo(): Boolean {
        return false
    }

    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
        // The work-until request takes the area first, then the hour and minute.
        val reply: Backend.Workuntil? = mClient?.command(Backend.Workuntil(area, hh, mm), 1)?.let {
            it as? Backend.Workuntil
        }

        return (reply?.okRep
            ?: 0) == 0xff.toByte()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun workUntil(data: WorkUntil): Boolean {
        val reply: Backend.Workuntil? = mClient?.command(Backend.Workuntil(
            data.area,
            data.hour,
            data.minute
        ), 1)?.let {
            it as? Backend.Workuntil
        }

        return (reply?.okRep
            ?: 0) == 0xff.toByte()
    }

    override fun hasSpiral(): Boolean {
        return true
    }

    override fun workAuto(): Boolean {
        return false
    }

    override fun workNow(): Boolean {
        val reply: Backend.Play? = mClient?.command(Backend.Play(), 1)?.let {
            it as? Backend.Play
        }

        return (reply?.okRep
            ?: 0) == 0xff.toByte()
    }

    override fun resume(): Boolean {
        val reply: Backend.Resume? = mClient?.command(Backend.Resume(), 1)?.let {
            it as? Backend.Resume
        }

        return (reply?.okRep
            ?: 0) == 0xff.toByte()
    }

    override fun pause(): Boolean {
        val reply: Backend.Pause? = mClient?.command(Backend.Pause(), 1)?.let {
            it as? Backend.Pause
        }

        return (reply?.okRep
            ?: 0) == 0xff.toByte()
    }

    override fun chargeNow(): Boolean {
        val reply: Backend.Home? = mClient?.command(Backend.Home(), 1)?.let {
            it as? Backend.Home
        }

        return (reply?.okRep
            ?: 0) == 0xff.toByte()
    }

    override fun leaveWire(): Boolean {
        return false
    }

    override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean {
        return false
    }

    override fun setCdt(cdt: Int): Boolean {
        return true
    }

    override fun closedArea(hh: Int, mm: Int): Boolean {

        val reply: Backend.Closedarea? = mClient?.command(Backend.Closedarea(hh.toByte(), mm.toByte()), 1)?.let {
            it as? Backend.Closedarea
        }

        return (reply?.okRep
            ?: 0) == 0xff.toByte()
    }

    override fun startWithSpiral(): Boolean {
        val reply: Backend.Spiral? = mClient?.command(Backend.Spiral(), 1)?.let {
            it as? Backend.Spiral
        }

        return (reply?.okRep
            ?: 0) == 0xff.toByte()
    }

    override fun setProfile(profile: Int): Boolean {
        val reply: Backend.SetProfile? = mClient?.command(Backend.SetProfile(profile.toByte()), 1)?.let {
            (it as? Backend.SetProfile)
        }

        return (reply?.okRep
            ?: 0) == 0xff.toByte()
    }

    override fun getProfile() = -1

    override fun setAuto(auto: Boolean): Boolean {
        return false
    }

    override fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean {
        return false
    }

    override fun play() {
        try {
            mClient?.run {
                val cmd = command(Backend.Play(), 1)?.let {
                    it as? Backend.Play
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun home() {
        try {
            mClient?.run {
                val cmd = command(Backend.Home(), 1)?.let {
                    it as? Backend.Home
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getClients(): Boolean {
        // Mask used to read okRep as unsigned: the byte -1 sign-extends to the Int -1, and masking
        // it with 0xFF gives 255.
        val ac = 0xFF
        try {
            mClient?.run {
                command(Backend.Listclients(), 5)?.takeIf { it is Backend.Listclients }
                    ?.let {
                        it as Backend.Listclients
                    }?.run {
                        // This return leaves getClients directly from inside the nested lambdas;
                        // every other path, including an exception, ends at the final return
                        // false.
                        return if ((okRep.toInt() and ac) == 0xFF) true else false
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun deleteClient(imei: String): Int {
        var code: Byte = 0
        mClient?.let {
            // The timeout is raised to 8.0 for the removal and restored in finally, even if
            // command throws.
            val oldTimeout = it.timeout
            try {
                it.timeout = 8.0
                // Kotlin's toByteArray encodes the IMEI as UTF-8.
                val buf = ByteBuffer.wrap(imei.toByteArray())
                // Returns the mower's status code, widened with sign extension by toInt; 0 results
                // from no client, no reply, a reply of another type or an exception.
                code =
                    it.command(Backend.Removeclient(buf), 5)?.takeIf { it is Backend.Removeclient }
                        ?.let {
                            (it as? Backend.Removeclient)?.status_codeRep
                        } ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                it.timeout = oldTimeout
            }
        }
        return code.toInt()
    }

    override fun setGeofence(radius: Int): Boolean {
        // Makes up to ten attempts, each counted as a success only when resultRep is 1. Every
        // failed attempt waits one second, the last one included, so a mower that never accepts
        // blocks the caller for about ten seconds plus the command time.
        for (i in 10 downTo 1) {
            val reply: Backend.SetGeofence? = mClient?.command(Backend.SetGeofence(radius.toShort()), 5)?.let {
                (it as? Backend.SetGeofence)
            }

            if ((reply?.resultRep ?: 0x00) == 0x01.toByte())
                return true
            SystemClock.sleep(1000L)
        }
        return false
    }

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        // mClient!! throws when there is no client, so unlike the command methods this one does
        // not return false in that case; otherwise it returns true as soon as the download has
        // been started.
        SyslogController(mClient!!, aWeekAgo(), today()).let {
            it.amicoHistory(listener)
            mSyslogController = it
        }

        return true
    }

    override fun downloadSyslogData(listener: SyslogController.OnSyslogController, from: Long, to: Long): Boolean {
        SyslogController(mClient!!, from, to).let {
            it.all(listener)
            mSyslogController = it
        }
        return true
    }

    override fun abortSyslogDownload() {
        try {
            // The current timeout is saved so that the abort runs with a short 2.0 timeout;
            // finally restores it, or sets 2.0 if none was read. The outer catch only rethrows, so
            // exceptions still reach the caller.
            val timeout = mClient?.timeout

            mClient?.run {
                this.timeout = 2.0
            }

            try {
                mClient?.let {
                    (it.command(SyslogServer.Abort(), 4) as? SyslogServer.Abort)
                }
            } finally {
                mClient?.run {
                    this.timeout = timeout ?: 2.0
                }
            }
        } catch (ex: Exception) {
            throw ex
        }
    }

    override fun offMower(): Boolean {
        val reply = mClient?.let {
            (it.command(Backend.Shutdown(), 5) as? Backend.Shutdown)
        }

        return (reply?.okRep
            ?: 0x00) == 0xff.toByte()
    }


    override fun getDevices(): Array<DeviceInfo>? {
        return baseImpl.getDevices()
    }

    override fun turn(dir: Int) {

        // The sign of the direction is inverted before sending: a positive dir becomes -1 and a
        // negative one becomes 1. For dir 5, d is -1, (-1 and 0xff) is 255, and toByte sends 0xff.
        val d = when {
            dir > 0 -> -1
            dir < 0 -> 1
            else -> 0
        }

        try {
            mClient?.run {
                // The reply is cast but never used, and exceptions are only printed.
                val cmd = command(Backend.Turn((d and 0xff).toByte()), 1)?.let {
                    it as? Backend.Turn
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun command(commandCode: Char) {
        // Other characters are ignored, and the boolean returned by startWithSpiral is dropped.
        when (commandCode) {
            'C' -> home()
            'P' -> play()
            'S' -> startWithSpiral()
        }
    }

    override fun changePassword(newPassword: String): Boolean {
        return false
    }

    override fun getInfo(mower: MowerFb): Pd4RobotInfo?  = null

    override fun getProgramId(): Int {
        return 0
    }

    override fun destroy() {
        mPollMode = MowerPollMode.NONE
    }

    override fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean {
        // Bit 0 of the auxiliary byte carries noGrass and bit 1 carries noPit, so setting both
        // gives 3; funMode values other than 1 and 2 are sent as 0.
        var auxFunctions = if (noGrass) 1 else 0

        val settings = when (funMode) {
            1 -> 1
            2 -> 2
            else -> 0
        }

        if (noPit) {
            auxFunctions = auxFunctions or 2
        }

        try {

            // pin.toShort() throws NumberFormatException for non-numeric or out-of-range text, and
            // the catch turns that into false; success requires a resultRep of 1.
            return (mClient?.command(Backend.PlaySettings(pin.toShort(), settings.toByte(), auxFunctions.toByte()), 5) as? Backend.PlaySettings)?.let {
                return (it.resultRep == 1.toByte())
            } ?: let {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun getRevision(): Int {
        return 0
    }

    override fun simulateBump(dir: Int) {}

    override fun getTeamInfo(): TeamInfo?  = null

    override fun setTeamInfo(teamInfo: TeamInfo): Boolean {
        return false
    }

    override fun writeConfiguration(): Boolean {
        return true
    }

    override suspend fun pairWithBaseStation(distance: Int): Int {
        return -1
    }

    override fun startPolling(owner: MowerContract.Master) {}

    override fun stopPolling() {}

    override fun runApplication() {
        try {
            mClient?.run {
                (command(Boot.Run(), 5) as? Boot.Run)
            }
            // The two-second pause runs after the boot command even when there is no client;
            // exceptions are silently ignored.
            SystemClock.sleep(2000L)
        } catch (e: Exception) {
        }
    }

    override fun changeDirection(): Boolean {
        try {
            return (mClient?.command(Backend.Invert(), 5) as? Backend.Invert)?.let {
                return (it.okRep == 0xff.toByte())
            } ?: let {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun getConfiguration(): Any? = null

    override fun loginWith(password: String): Boolean = false

    override fun isLockKeyboadEnabled() = false

    override fun login(password: String): Boolean = false

    override fun checkInvalidTime() {}

    override fun drive(enable: Boolean) {}

    /**
     * Maps notification codes for service 0x71 to typed Backend notifications;
     * registerNotificationListener creates a new instance for each registration.
     */
    inner class StatusNtfTable : NotificationRepository.NotificationTable {

        override fun service(): Byte {
            return 0x71
        }

        @Throws(IllegalAccessException::class, InstantiationException::class)
        override fun lookForNotification(notificationCode: Byte, payload: ByteArray): ProtocolObj.ProtocolNotification?  = notificationCode.toInt().let {
            // The code is compared as a signed Int, so the two negative cases match the bytes 0xF7
            // and 0x90; unknown codes give null.
            when (notificationCode.toInt()) {
                0x67 -> Backend.ClientInfo(payload)
                0x68 -> Backend.LastFail(payload)
                0x60 -> Backend.State(payload)
                0x61 -> Backend.Info(payload)
                0x62 -> Backend.Message(payload)
                0x63 -> Backend.Fail(payload)
                -9 -> Backend.InfoL60(payload)
                -112 -> Backend.SlaveVersionFail(payload)

                else -> null
            }
        }

    }

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
        mClient?.run {
            // Each call adds a new subscription with a fresh table; nothing here removes earlier
            // subscriptions.
            addSubscription(listener, StatusNtfTable())
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun factoryReset(): Boolean {
        val reply = mClient?.let {
            (it.command(Backend.ResetSettings(), 5) as? Backend.ResetSettings)
        }

        return (reply?.okRep
            ?: 0x00) == 0xff.toByte()
    }

    override fun registerConnectClient(
        clientId: String,
        listener: OnConnectRegistrationListener
    ) {
        // nTry counts answers of status 3 or 4 and restarts when the code differs from the last
        // counted one, which lastReplyCode remembers. For the answers 3, 3, 4 the counter goes 1,
        // 2, then resets and becomes 1; a status of 1 in between does not touch it.
        var nTry = 0
        var lastReplyCode = -1
        // the try counter restarts whenever the mower answers with a different code
        val updateReplyCode = { code: Byte? ->
            code?.let {
                if (lastReplyCode != it.toInt())
                    nTry = 0
                lastReplyCode = it.toInt()
                nTry++
            }
        }

        // the robot key arrives padded with NUL characters
        val parseRobotKey = { rawData: ByteBuffer ->
            try {
                // array() returns the whole backing array, and trim strips NUL characters from
                // both ends; a decoding failure gives null instead of a key.
                String(rawData.array(), Charsets.UTF_8).trim { it == '\u0000' }
            } catch (e: Exception) {
                null
            }
        }

        val time = SystemClock.elapsedRealtime()
        // The client id is copied into a fixed 32-byte buffer, and an id longer than 32 bytes
        // makes put throw BufferOverflowException; the same buffer is sent on every pass.
        val buf = ByteBuffer.allocate(32)
        buf.put(ByteBuffer.wrap(clientId.toByteArray()))

        var reply: Backend.Addclient? = null
        // poll the registration status until the mower accepts or refuses the client, or the attempt times out
        while (true) {
            SystemClock.sleep(1000L)
            // Without a client the command is skipped, reply is null, and the loop reports failure
            // on the first pass.
            reply = mClient?.command(Backend.Addclient(buf), 5).let {
                it as? Backend.Addclient
            }
            val answer = reply?.status_codeRep

            // Status 2 ends the loop with success, 5 reports a full client list, 3 and 4 only
            // count toward the retry limit, 1 reports progress without counting, and any other
            // value fails, including no answer.
            if (answer == 2.toByte()) {
                break
            } else if (answer == 0x05.toByte()) {
                listener.onConnectRegistrationFull()
                return
            } else if (answer == 0x03.toByte() || answer == 0x04.toByte()) {
                updateReplyCode(answer)
            } else if (answer == 0x01.toByte()) {
                listener.onConnectRegistrationProgress()
            } else {
                listener.onConnectRegistrationFailed()
                return
            }

            // This check is reached only for statuses 1, 3 and 4. After eleven counted answers, a
            // last code of 3 reports busy and a last code of 4 reports failure.
            if (nTry > CONNECT_CONFIGURATION_MAX_TRY) {
                if (lastReplyCode == 3)
                    listener.onConnectRegistrationBusy()
                else
                    listener.onConnectRegistrationFailed()
                return
            }
            // Apart from the counter, the whole registration is abandoned three minutes after its
            // start, measured with elapsedRealtime.
            if (SystemClock.elapsedRealtime() - time > 3 * 60 * 1000) {
                listener.onConnectRegistrationFailed()
                return
            }
        }

        // reply is non-null here because the loop breaks only when its status code was 2.
        listener.onConnectRegistrationSuccess(parseRobotKey(reply!!.robot_keyRep))
    }
}
