/*
 * Drives a mower through protocol-v2 Backend commands sent over a Client, reducing most replies to
 * a success flag that is true only when the reply's okRep byte equals 255. Information queries,
 * program id, revision, device list and the capability flags are delegated to or copied from
 * baseImpl, another controller supplied at construction. Commands go through mClient, which
 * setClient can replace at any time. When mClient is null or the reply is of another type, the
 * flag-returning commands yield false. registerConnectClient blocks its caller in a one-second
 * retry loop and reports the outcome through a listener.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.controllers

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v2.Backend

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo

import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil
import selrovik.zaldetec.com.remote20.bindingmodels.Pd4RobotInfo
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil
import selrovik.zaldetec.com.remote20.ktx.OnConnectRegistrationListener
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class BackendV2Impl(override var mClient: Client?,
                    override val mSupportedConfigVersion: Int,
                    override val mSupportedProtocolVersion: Int,
                    override var password: Short,
                    val baseImpl: MowerContract.MowerControllerInterface) : MowerContract.MowerControllerInterface {

    override var imei: String? = null
        private set
    override var isTeamSupported = false
        private set
    /**
     * In the code shown, only destroy assigns this field, and it sets it back to NONE.
     */
    override var mPollMode = MowerPollMode.NONE
    /**
     * Copied from baseImpl once at construction, so later changes in baseImpl are not seen here,
     * and the reverse holds too.
     */
    override var mProtocolVersion: Int = baseImpl.mProtocolVersion

    override var mRevision: Int = baseImpl.mRevision


    override fun getInfo(mower: MowerFb): Pd4RobotInfo {
        return baseImpl.getInfo(mower)
    }

    override fun isProtocolSupported(): Boolean {
        return baseImpl.isProtocolSupported()
    }

    override fun setClient(client: Client?) {
        mClient = client
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getProgramId(): Int {
        return baseImpl.getProgramId()
    }

    override fun getRevision(): Int {
        return baseImpl.getRevision()
    }


    /**
     * Converts epoch milliseconds to local calendar fields in the default time zone before sending
     * them. Year is offset from 2000 and month becomes 1-based; for example, 2024-03-05 14:07:09
     * is sent as 24, 3, 5, 14, 7, 9.
     */
    override fun setDatetime(datetime: Long): Boolean {
        val c = GregorianCalendar()
        val date = Date(datetime)
        c.time = date
        val yy = c[Calendar.YEAR] - 2000
        val mm = c[Calendar.MONTH] + 1
        val dd = c[Calendar.DAY_OF_MONTH]
        val hh = c[Calendar.HOUR_OF_DAY]
        val nn = c[Calendar.MINUTE]
        val ss = c[Calendar.SECOND]
        return (mClient?.command(Backend.SetDatetime(yy.toByte(), mm.toByte(), dd.toByte(), hh.toByte(), nn.toByte(), ss.toByte()), 5) as? Backend.SetDatetime)?.okRep.let { it == 255.toByte() }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getDatetime(): Int {
        // Returns 0 when the robot clock needs attention and -1 otherwise, including when there is
        // no reply. Subtracting 1 from the month turns it back into Calendar's 0-based form. rc
        // starts at the current time, so its milliseconds field is left as now's. For example, a
        // robot time of 10:00:00 read at 10:06:00 gives a delta of -360000 ms, which meets the
        // 300000 ms threshold and returns 0.
        val datetimeCmd = mClient?.command(Backend.GetDatetime(), 5) as? Backend.GetDatetime
        if (datetimeCmd != null) {
            val year = datetimeCmd.yearRep + 2000
            val month = datetimeCmd.monthRep - 1
            val day = datetimeCmd.dayRep.toInt()
            val hours = datetimeCmd.hourRep.toInt()
            val minutes = datetimeCmd.minuteRep.toInt()
            val seconds = datetimeCmd.secondRep.toInt()
            val rc = GregorianCalendar()
            rc.set(Calendar.YEAR, year)
            rc.set(Calendar.MONTH, month)
            rc.set(Calendar.DAY_OF_MONTH, day)
            rc.set(Calendar.HOUR_OF_DAY, hours)
            rc.set(Calendar.MINUTE, minutes)
            rc.set(Calendar.SECOND, seconds)
            val now = Date()
            val timeMillis = rc.timeInMillis
            val delta = timeMillis - now.time
            if (year == 0 && month == 1 && day == 1 || Math.abs(delta) >= 5 * 60 * 1000)
                return 0
        }
        return -1
    }

    override suspend fun readConfiguration() {
        TODO("not implemented")
    }


    /**
     * Chargeuntil takes its fields in day, hour, minute order, so the parameters are reordered
     * here. This uses the same second command argument (5) as setDatetime, while the work commands
     * pass 1.
     */
    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
        return (mClient?.command(Backend.Chargeuntil(dd, hh, mm), 5) as? Backend.Chargeuntil)?.okRep.let { it == 255.toByte() }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun chargeUntil(data: ChargeUntil): Boolean {
        return (mClient?.command(Backend.Chargeuntil(data.day, data.hour, data.minute), 5) as? Backend.Chargeuntil)?.okRep.let { it == 255.toByte() }
    }

    /**
     * Workuntil takes area first, then hour and minute.
     */
    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
        return (mClient?.command(Backend.Workuntil(area, hh, mm), 1) as? Backend.Workuntil)?.okRep.let { it == 255.toByte() }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun workUntil(data: WorkUntil): Boolean {
        return (mClient?.command(Backend.Workuntil(data.area, data.hour, data.minute), 1) as? Backend.Workuntil)?.okRep.let { it == 255.toByte() }
    }

    override fun workNow(): Boolean {
        return (mClient?.command(Backend.Play(), 1) as? Backend.Play)?.okRep.let { it == 255.toByte() }
    }

    override fun resume(): Boolean {
        return (mClient?.command(Backend.Resume(), 1) as? Backend.Resume)?.okRep.let { it == 255.toByte() }
    }

    override fun pause(): Boolean {
        return (mClient?.command(Backend.Pause(), 1) as? Backend.Pause)?.okRep.let { it == 255.toByte() }
    }

    override fun chargeNow(): Boolean {
        // Charging now is expressed as the Home command.
        return (mClient?.command(Backend.Home(), 1) as? Backend.Home)?.okRep.let { it == 255.toByte() }
    }

    override fun closedArea(hh: Int, mm: Int): Boolean {
        return (mClient?.command(Backend.Closedarea(hh.toByte(), mm.toByte()), 1) as? Backend.Closedarea)?.okRep.let { it == 255.toByte() }
    }

    override fun startWithSpiral(): Boolean {
        return (mClient?.command(Backend.Spiral(), 1) as? Backend.Spiral)?.okRep.let { it == 255.toByte() }
    }

    override fun setProfile(profile: Int): Boolean {
        return (mClient?.command(Backend.SetProfile(profile.toByte()), 1) as? Backend.SetProfile)?.okRep.let { it == 255.toByte() }
    }

    /**
     * Fire-and-forget form of workNow: the reply is ignored and any exception is only printed.
     */
    override fun play() {
        try {
            mClient?.command(Backend.Play(), 1)
        } catch (exc: Exception) {
            exc.printStackTrace()
        }

    }

    override fun home() {
        try {
            mClient?.command(Backend.Home(), 1)
        } catch (exc: Exception) {
            exc.printStackTrace()
        }

    }

    override fun offMower(): Boolean {
        return (mClient?.command(Backend.Shutdown(), 5) as? Backend.Shutdown)?.okRep.let { it == 255.toByte() }
    }

    /**
     * The sign is inverted and clamped. Any positive dir sends -1, which goes out as byte 0xFF;
     * any negative dir sends 1; zero sends 0. For example, dir 3 and dir 1 both send 0xFF.
     */
    override fun turn(dir: Int) {
        var _dir = 0
        if (dir > 0)
            _dir = -1
        else if (dir < 0)
            _dir = 1

        try {
            mClient?.command(Backend.Turn((_dir and 0xFF).toByte()), 1)
        } catch (exc: java.lang.Exception) {
            exc.printStackTrace()
        }
    }

    /**
     * Codes other than P, C and S are ignored, and the result of startWithSpiral is discarded.
     */
    override fun command(commandCode: Char) {
        when (commandCode) {
            'P' -> {
                play()
            }
            'C' -> {
                home()
            }
            'S' -> {
                startWithSpiral()
            }
        }
    }

    override fun destroy() {
        mPollMode = MowerPollMode.NONE
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun factoryReset(): Boolean {
        return (mClient?.command(Backend.ResetSettings(), 5) as? Backend.ResetSettings)?.okRep.let { it == 255.toByte() }
    }

    /**
     * Blocks the calling thread, with a one-second sleep before each Addclient attempt. Reply
     * status 2 reports success with the robot key, and 5 reports that the robot is full. Statuses
     * 3 and 4 are retried, and 1 reports progress and retries. Any other status, including no
     * reply, fails at once.
     */
    override fun registerConnectClient(clientId: String, listener: OnConnectRegistrationListener) {

        var status: Byte?
        // Decodes the robot key, stripping leading and trailing NUL characters
        val getMessage: (message: ByteBuffer) -> String? = { byte: ByteBuffer ->
            try {
                // Decodes the whole backing array with the default charset, ignoring the buffer's
                // position and limit. For example, NUL NUL 'A' 'B' NUL gives i=2, j=3 and returns
                // "AB". An all-NUL array ends with i past j and yields an empty string.
                String(byte.array()).let {
                    var i = 0
                    var j = it.lastIndex
                    var foundChar = false
                    while (i <= j) {
                        if (!foundChar) {
                            val match = '\u0000' == it[i]
                            if (!match) {
                                foundChar = true
                            } else {
                                i++
                            }
                        } else {
                            val match = '\u0000' == it[j]
                            if (match) {
                                j--
                            } else {
                                break
                            }
                        }
                    }
                    val substr = it.subSequence(i, j + 1).toString()
                    substr
                }
            } catch (error: Exception) {
                null
            }
        }

        // Counts attempts since the last change of retry reply code. Progress replies count too.
        var nTry = 0
        var lastReplyCode = -1
        val startTime = SystemClock.elapsedRealtime()
        do {
            SystemClock.sleep(1000)
            // The client id is encoded as UTF-8, Kotlin's default for toByteArray.
            val cmdReply = mClient?.command(Backend.Addclient(clientId.toByteArray().let { ByteBuffer.wrap(it) }), 5) as? Backend.Addclient
            status = cmdReply?.status_codeRep
            if (status != null && status == 2.toByte()) {

                // status can only be non-null when cmdReply was, so the non-null assertion holds
                // on this branch.
                listener.onConnectRegistrationSuccess(getMessage(cmdReply!!.robot_keyRep))
                break
            } else if (status != null && status == 5.toByte()) {

                listener.onConnectRegistrationFull()
                return
            } else if (status != null && status == 3.toByte() || status != null && status == 4.toByte()) {
                // A change of reply code restarts the retry count
                status?.apply {
                    if (lastReplyCode != this.toInt()) {
                        nTry = 0
                    }
                    lastReplyCode = this.toInt()
                }
            } else if (status != null && status == 1.toByte()) {
                cmdReply?.status_codeRep
                // Progress is reported on every such reply, and the loop keeps polling.
                listener.onConnectRegistrationProgress()
            } else {
                listener.onConnectRegistrationFailed()
                return
            }

            // nTry is checked before it is incremented, so with a limit of 10 the check trips on
            // the twelfth attempt without a code change. A last code of 3 is reported as busy, and
            // anything else as failed.
            if (nTry > CONNECT_CONFIGURATION_MAX_TRY) {
                if (lastReplyCode == 3) {
                    listener.onConnectRegistrationBusy()
                } else {
                    listener.onConnectRegistrationFailed()
                }
                break
            }

            ++nTry

            // Integer division truncates, so 60999 ms counts as 60 and does not end the loop; the
            // limit is reached once more than 61 seconds have elapsed. This check runs
            // independently of the retry count.
            if ((SystemClock.elapsedRealtime() - startTime) / 1000 > 60) {
                listener.onConnectRegistrationFailed()
                return
            }

        } while (true)
    }

    companion object {
        /**
         * Upper bound for nTry in registerConnectClient before giving up.
         */
        const val CONNECT_CONFIGURATION_MAX_TRY = 10
    }

    override fun getDevices(): Array<DeviceInfo> {
        return baseImpl.getDevices()
    }

    /**
     * Sends Boot.Run, then waits two seconds. Both the reply and any exception are discarded.
     */
    override fun runApplication() {
        try {
            val cmdReply = mClient?.command(Boot.Run(), 5)
            SystemClock.sleep(2000)
        } catch (exc: Exception) {

        }
    }

    /**
     * Always returns -1 without contacting the robot.
     */
    override suspend fun pairWithBaseStation(distance: Int): Int {
        return -1
    }

    /**
     * This and the following capability values are read from baseImpl once, when the object is
     * built.
     */
    override val isGeofenceSupported: Boolean = baseImpl.isGeofenceSupported


    override val isGeoFenceConfigured: Boolean = baseImpl.isGeoFenceConfigured

    override val isRemoteDisplaySupported: Boolean = baseImpl.isRemoteDisplaySupported

    override val automodeSupported: Boolean = baseImpl.automodeSupported

    override val isSupportedConfig: Boolean = baseImpl.isSupportedConfig

    override val isReady: Boolean = baseImpl.isReady

    override val robotCfg: RobotConfig = baseImpl.robotCfg

    override val geoFenceData: Int? = baseImpl.geoFenceData

    override val autoMode: Boolean = baseImpl.autoMode

    override fun abortSyslogDownload() {
    }

    override fun borderCut(): Boolean {
        return false
    }

    override fun changeDirection(): Boolean {
        return false
    }

    override fun changePassword(newPassword: String): Boolean {
        return false
    }

    override fun checkInvalidTime() {
    }

    override fun deleteClient(imei: String): Int {
        return 0
    }

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        return false
    }

    override fun downloadSyslogData(listener: SyslogController.OnSyslogController, from: Long, to: Long): Boolean {
        return false
    }

    override fun drive(enable: Boolean) {
    }

    override fun getClients(): Boolean {
        return false
    }

    override fun getConfiguration(): Any? {
        return null
    }

    override fun getLastErrorInfo(): Boolean {
        return false
    }

    override fun getProfile(): Int {
        return -1
    }

    override fun getTeamInfo(): TeamInfo? {
        return null
    }

    /**
     * Reports spiral support unconditionally, matching the Spiral command used by startWithSpiral.
     */
    override fun hasSpiral(): Boolean {
        return true
    }

    override fun isLockKeyboadEnabled(): Boolean {
        return false
    }

    override fun leaveWire(): Boolean {
        return false
    }

    override fun login(password: String): Boolean {
        return false
    }

    override fun loginWith(password: String): Boolean {
        return false
    }

    override fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean {
        return false
    }

    override fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean {
        return false
    }

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
    }

    override fun setAuto(auto: Boolean): Boolean {
        return false
    }

    /**
     * Returns true without sending any command.
     */
    override fun setCdt(cdt: Int): Boolean {
        return true
    }

    override fun setGeofence(radius: Int): Boolean {
        return false
    }

    override fun setTeamInfo(teamInfo: TeamInfo): Boolean {
        return false
    }

    override fun simulateBump(dir: Int) {
    }

    override fun startPolling(owner: MowerContract.Master) {
    }

    /**
     * Returns false without sending any command; workNow, workUntil and closedArea are the start
     * paths that reach the robot.
     */
    override fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean {
        return false
    }

    override fun stopPolling() {
    }

    override fun workAuto(): Boolean {
        return false
    }

    /**
     * Returns true without sending anything to the robot.
     */
    override fun writeConfiguration(): Boolean {
        return true
    }

}
