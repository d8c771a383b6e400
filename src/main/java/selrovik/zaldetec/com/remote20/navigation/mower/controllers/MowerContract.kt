/*
 * Declares the two sides of mower control. The controller interfaces hold a Client and issue robot
 * commands, and Master is the side a controller receives as its owner in startPolling. The small
 * capability interfaces BackendV5Interface, L60ControllerInterface and
 * Robot4000ControllerInterface are merged with DriveProtocolImpl into MowerControllerInterface, so
 * one controller object answers for every model-specific command. Controller commands mostly
 * return Boolean. The matching Master commands mostly return Unit, take Int or model arguments,
 * and add callbacks such as onRobotStatus and onDateInvalid.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.controllers

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo

import java.util.Date

import selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus
import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil
import selrovik.zaldetec.com.remote20.bindingmodels.DeviceStatus
import selrovik.zaldetec.com.remote20.bindingmodels.Pd4RobotInfo
import selrovik.zaldetec.com.remote20.bindingmodels.SetDatetimeModel
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil
import selrovik.zaldetec.com.remote20.drive.DriveProtocolImpl
import selrovik.zaldetec.com.remote20.drive.StickLayout
import selrovik.zaldetec.com.remote20.ktx.OnConnectRegistrationListener
import selrovik.zaldetec.com.remote20.navigation.MowerFb

interface MowerContract {

    interface BackendV5Interface {
        fun getLastErrorInfo(): Boolean
        fun borderCut(): Boolean
        fun leaveWire(): Boolean
    }

    interface L60ControllerInterface{
        fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean
        fun changeDirection(): Boolean
    }

    /**
     * Because it inherits BackendV5Interface, every implementer must also supply getLastErrorInfo,
     * borderCut and leaveWire.
     */
    interface Robot4000ControllerInterface : BackendV5Interface {

        val isGeofenceSupported: Boolean

        val clients: Boolean

        val devices: Array<DeviceInfo>

        val imei: String

        val isGeoFenceConfigured: Boolean

        val automodeSupported: Boolean


        fun setProfile(profile: Int): Boolean

        /**
         * Recupera la configurazione del robot.
         */
        fun getRobotCfg(): RobotConfig

        fun getInfo(mower: MowerFb): Pd4RobotInfo

        fun getAutoMode(): Boolean

        fun setAuto(auto: Boolean): Boolean

        /**
         * This is nullable, unlike Master.getGeofenceRadius, which must return an Int, so code
         * bridging the two has to pick a value for null.
         */
        fun getGeoFenceData(): Int?


        /**
         * Imposta il raggio del geofence.
         */
        fun setGeofence(radius: Int): Boolean

        fun setDatetime(datetime: Long): Boolean

        fun registerNotificationListener(listener: NotificationRepository.NotificationListener)

        fun registerConnectClient(clientId: String, listener: OnConnectRegistrationListener)

        fun deleteClient(imei: String): Int

        /**
         * All three parts default to 0, so workUntil() with no arguments resolves to this overload
         * rather than to workUntil(data), which needs a WorkUntil. Master.gotoWork takes area
         * first, so a caller mapping it here must reorder the arguments to hh, mm, area.
         */
        fun workUntil(hh: Byte = 0, mm: Byte = 0, area: Byte = 0): Boolean
        fun workNow(): Boolean
        /**
         * Day comes last here but first in Master.gotoCharge(dd, hh, mm), so the arguments must be
         * reordered when forwarding.
         */
        fun chargeUntil(hh: Byte = 0, mm: Byte = 0, dd: Byte = 0): Boolean
        fun chargeNow(): Boolean
        fun play()
        // one week in milliseconds
        fun aWeekAgo(): Long = Date().time - 604800000L
        /**
         * Both defaults read the clock at call time, in epoch milliseconds. A window from
         * aWeekAgo() to today() spans 7 × 24 × 3600 × 1000 = 604800000 ms, or slightly more,
         * because the clock is read twice.
         */
        fun today(): Long = Date().time


        fun home()
        fun closedArea(hh: Int, mm: Int): Boolean
        fun offMower(): Boolean

        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun workUntil(data: WorkUntil): Boolean
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun chargeUntil(data: ChargeUntil): Boolean
        /**
         * Master.downloadAmicoData and Master.downloadSyslogData take no listener, so the Master
         * side has to supply the SyslogController.OnSyslogController when forwarding here.
         */
        fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean
        fun abortSyslogDownload()

        fun downloadSyslogData(listener: SyslogController.OnSyslogController, from: Long, to: Long): Boolean

        fun startWithSpiral(): Boolean

        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun factoryReset(): Boolean

        fun isRemoteDisplaySupported(): Boolean
    }


    /**
     * With both the L60 and Robot4000 contracts merged here, each concrete controller must
     * implement every method of both, whatever its model.
     */
    interface MowerControllerInterface : DriveProtocolImpl, Robot4000ControllerInterface, L60ControllerInterface {
        var mPollMode: MowerPollMode?
        var mClient: Client?
        fun setClient(client: Client)
        fun isReady(): Boolean
        fun isTeamSupported(): Boolean
        val revision: Int

        val configuration: Any?
        val mSupportedConfigVersion: Int
        val mSupportedProtocolVersion: Int
        var password: Short

        @get:Throws(IllegalAccessException::class, InstantiationException::class)
        val datetime: Int

        var mProtocolVersion: Int
        var mRevision: Int
        val teamInfo: TeamInfo?

        val isProtocolSupported: Boolean
        val isSupportedConfig: Boolean

        fun getProfile(): Int

        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun getProgramId(): Int

        fun isLockKeyboadEnabled(): Boolean

        fun login(password: String): Boolean
        fun loginWith(password: String): Boolean
        fun setTeamInfo(teamInfo: TeamInfo): Boolean
        /**
         * The owner passed here is how a controller can reach Master callbacks.
         * Master.startPolling takes no argument, so the owner must come from the Master side.
         */
        fun startPolling(owner: MowerContract.Master)
        fun stopPolling()
        /**
         * This is a suspending function, so it must run inside a coroutine.
         * Master.readConfiguration is not suspending, so it has to start a coroutine or block in
         * order to call this.
         */
        suspend fun readConfiguration()
        fun writeConfiguration(): Boolean
        fun checkInvalidTime()
        fun runApplication()
        fun pause(): Boolean
        fun changePassword(newPassword: String): Boolean
        fun setCdt(cdt: Int): Boolean

        fun resume(): Boolean

        fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean

        fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean

        fun drive(enable: Boolean)

        fun workAuto(): Boolean
        fun simulateBump(dir: Int = 0)

        /**
         * Associa il robot alla stazione base.
         */
        suspend fun pairWithBaseStation(distance: Int): Int
        fun destroy()
    }

    /**
     * Extending L60ControllerInterface gives Master startRobot and changeDirection with Boolean
     * results, unlike most of its own commands, which return Unit.
     */
    interface Master : L60ControllerInterface {
        fun getInfo(): Pd4RobotInfo
        fun isAutomodeSupported(): Boolean
        fun getAutomode(): Boolean

        /**
         * Imposta la modalità automatica.
         */
        fun setAutomode(auto: Boolean)
        fun isGeofenceSupported(): Boolean

        fun isGeofenceConfigured(): Boolean

        /**
         * imposta il raggio del geofence.
         */
        fun setGeofenceRadius(radius: Int)

        /**
         * Recupera la configurazione del robot.
         */
        fun getConfig(): Any?
        fun writeConfiguration()
        fun leaveWire()
        fun factoryReset()

        fun getSpiralAvailable(): Boolean
        fun isRemoteDisplaySupported(): Boolean
        fun spiral()

        fun play()
        fun setProfile(profile: Int)
        fun getDevice(): Array<DeviceInfo>
        /**
         * deviceStatus defaults to null, so a report may carry only the base status.
         */
        fun onRobotStatus(status: BaseRobotStatus, deviceStatus: DeviceStatus? = null)
        fun gotoWork(area: Int, hh: Int, mm: Int)
        fun gotoCharge(dd: Int, hh: Int, mm: Int)
        fun onDateInvalid()
        fun setDatetime(datetime: SetDatetimeModel)
        fun turnOff(password: String)
        fun borderCut()
        fun changePassword(newPassword: String)
        fun closedArea(hh: Int, mm: Int)
        fun getGeofenceRadius(): Int

        fun readConfiguration()

        /**
         * remove the connect client
         * @param clientId the client id
         */
        fun removeConnectClient(clientId: String)
        fun downloadAmicoData()
        fun downloadSyslogData(from: Long, to: Long)
        fun enableDrive(enable: Boolean)
        fun isLockKeyboadEnabled(): Boolean
        val stickDelegate: StickLayout.StickDelegate?

        fun pause()

        fun resume()
        fun stopPolling()
        fun startPolling()
    }
}
