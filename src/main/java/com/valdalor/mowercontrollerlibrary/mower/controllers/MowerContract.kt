/*
 * Declares the contracts between the mower controllers and the object that drives them. A
 * controller implements MowerControllerInterface, which combines the drive protocol, the L60 start
 * and direction calls and the Robot4000 feature set. A Master is handed to the controller through
 * startPolling, and during polling the controller calls back into it with onRobotStatus or
 * onDateInvalid. Master mirrors many controller actions as calls without return values, and both
 * sides share L60ControllerInterface.
 */
package com.valdalor.mowercontrollerlibrary.mower.controllers

import com.valdalor.mowercontrollerlibrary.mower.connect.OnConnectRegistrationListener
import com.valdalor.mowercontrollerlibrary.mower.drive.DriveProtocolImpl
import com.valdalor.mowercontrollerlibrary.mower.drive.StickDelegate
import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import com.valdalor.mowercontrollerlibrary.mower.model.DeviceStatus
import com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo
import com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.TeamInfo
import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus
import java.util.Date

interface MowerContract {

    /**
     * Extending L60ControllerInterface means the owner also exposes startRobot and
     * changeDirection.
     */
    interface Master : L60ControllerInterface {
        fun downloadSyslogData(from: Long, to: Long)
        fun turnOff(password: String)
        fun gotoCharge(dd: Int, hh: Int, mm: Int)
        fun gotoWork(area: Int, hh: Int, mm: Int)
        fun removeConnectClient(clientId: String)
        fun readConfiguration()
        fun writeConfiguration()
        fun setDatetime(datetime: SetDatetimeModel)

        fun setProfile(profile: Int)

        fun enableDrive(enable: Boolean)

        fun downloadAmicoData()

        fun getDevice(): Array<DeviceInfo>
        fun getConfig(): Any?

        fun getSpiralAvailable(): Boolean
        fun getInfo(): Pd4RobotInfo?

        fun getStickDelegate(): StickDelegate?
        fun getGeofenceRadius(): Int
        fun setGeofenceRadius(radius: Int)
        fun getAutomode(): Boolean
        fun setAutomode(auto: Boolean)

        fun isGeofenceConfigured(): Boolean
        fun isGeofenceSupported(): Boolean
        fun isAutomodeSupported(): Boolean
        fun isRemoteDisplaySupported(): Boolean
        fun isLockKeyboadEnabled(): Boolean

        fun changePassword(newPassword: String)
        fun factoryReset()
        fun stopPolling()
        fun startPolling()
        fun spiral()
        fun play()
        fun pause()
        fun resume()
        /**
         * L60Controller calls this instead of onRobotStatus when bit 7 of the status flags is set.
         */
        fun onDateInvalid()
        /**
         * deviceStatus defaults to null so a single-argument call is allowed; L60Controller passes
         * null as the status after a failed exchange.
         */
        fun onRobotStatus(status: BaseRobotStatus?, deviceStatus: DeviceStatus? = null)
        fun closedArea(hh: Int, mm: Int)
        fun borderCut()
        fun leaveWire()

    }

    /**
     * These four members are also part of every MowerControllerInterface through
     * Robot4000ControllerInterface.
     */
    interface BackendV5Interface {
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun hasBaseStation(): Boolean
        val lastErrorInfo: Boolean
        fun leaveWire(): Boolean
        fun borderCut(): Boolean
    }

    interface Robot4000ControllerInterface : BackendV5Interface {


        fun registerNotificationListener(listener: NotificationRepository.NotificationListener)

        fun downloadSyslogData(
            listener: SyslogController.OnSyslogController,
            from: Long,
            to: Long,
        ): Boolean

        fun abortSyslogDownload()

        fun registerConnectClient(
            clientId: String,
            listener: OnConnectRegistrationListener,
        )

        fun deleteClient(imei: String): Int

        val clients: Boolean
        val imei: String?

        /**
         * Downloads the AMICO data.
         *
         * @param listener Download listener
         * @return Operation status
         */

        fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun factoryReset(): Boolean
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun bladeHeightReset(): Boolean
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun activateRobot(datetime: Long): Boolean


        val automodeSupported: Boolean
        val devices: Array<DeviceInfo>
        val robotCfg: RobotConfig?

        fun isRemoteDisplaySupported(): Boolean


        val autoMode: Boolean

        fun setAuto(auto: Boolean): Boolean

        fun setDatetime(datetime: Long): Boolean

        fun play()

        fun home()


        /**
         * Turn off the robot.
         *
         * @return Operation status
         */
        fun offMower(): Boolean

        /// chargeUntil and WorkUntil

        fun chargeNow(): Boolean
        /**
         * All three fields default to 0; L60Controller returns false for both chargeUntil
         * overloads.
         */
        fun chargeUntil(hh: Byte = 0, mm: Byte = 0, dd: Byte = 0): Boolean
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun chargeUntil(data: ChargeUntil): Boolean


        fun workNow(): Boolean
        /**
         * Defaults to 0 like chargeUntil; L60Controller returns false here and ignores the data of
         * the WorkUntil overload.
         */
        fun workUntil(hh: Byte = 0, mm: Byte = 0, area: Byte = 0): Boolean
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun workUntil(data: WorkUntil): Boolean


        fun getInfo(btAddress: String, revision: Int, boardSerial: String): Pd4RobotInfo?


        /**
         * Start working with a spiral.
         * @return Operation status
         */
        fun startWithSpiral(): Boolean

        fun closedArea(hh: Int, mm: Int): Boolean


        fun setProfile(profile: Int): Boolean

        /**
         * Set virtual fence with a given radius.
         *
         * @param radius Fence radius.
         * @return Operation status
         */
        fun setGeofence(radius: Int): Boolean

        val geoFenceData: Int?
        val isGeoFenceConfigured: Boolean
        val isGeofenceSupported: Boolean

        /**
         * Milliseconds since the epoch; L60Controller keeps this default through a super call.
         */
        fun today(): Long {
            return Date().time
        }

        fun aWeekAgo(): Long {
            val current = Date().time
            // 1000 * 60 * 60 * 24 * 7 = 604,800,000 is computed as an Int, below the Int maximum
            // of 2,147,483,647, and is then subtracted from the Long.
            return current - 1000 * 60 * 60 * 24 * 7
        }
    }

    /**
     * Every controller is reached through this combined type, so any member added to one of the
     * parent interfaces must be implemented by every controller.
     */
    interface MowerControllerInterface : DriveProtocolImpl, L60ControllerInterface,
        Robot4000ControllerInterface {
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun isRobotActivated(): Boolean

        /**
         * Both setClient and the mClient property replace the link used by later requests.
         */
        fun setClient(client: Client?)
        fun checkInvalidTime()
        var activationDate: Int
        var mClient: Client?

        fun runApplication()
        fun destroy()

        val factorySerial: String
        fun login(password: String): Boolean
        fun loginWith(password: String): Boolean
        fun changePassword(newPassword: String): Boolean
        val mSupportedConfigVersion: Int
        val mSupportedProtocolVersion: Int
        /**
         * In L60Controller this is written by reading isProtocolSupported and later read by
         * readConfiguration.
         */
        var mProtocolVersion: Int
        var mRevision: Int
        /**
         * Chooses the polling period at the moment startPolling runs.
         */
        var mPollMode: MowerPollMode
        val revision: Int
        val configuration: Any?
        var currentProgramId: Int
        var password: Short
        fun resume(): Boolean

        /**
         * The owner is stored and reused whenever the controller restarts polling on its own.
         */
        fun startPolling(owner: Master)
        fun stopPolling()
        /**
         * Suspends, so it can pause between exchanges without blocking a thread, unlike the
         * non-suspending readConfiguration of Master.
         */
        suspend fun readConfiguration()
        val isApplicationRunning: Boolean
        fun playSettings(pin: String, funMode: Int, noGrass: Boolean, noPit: Boolean): Boolean
        fun pause(): Boolean
        fun playZr(pin: String, autoFn: Boolean, rain: Boolean): Boolean
        fun writeConfiguration(): Boolean
        val isTeamSupported: Boolean
        /**
         * dir defaults to 0 when callers omit it.
         */
        fun simulateBump(dir: Int = 0)

        fun setTeamInfo(teamInfo: TeamInfo): Boolean
        fun workAuto(): Boolean
        suspend fun pairWithBaseStation(distance: Int): Int
        val isSupportedConfig: Boolean
        fun drive(enable: Boolean)

        @get:Throws(IllegalAccessException::class, InstantiationException::class)
        val datetime: Int
        fun setCdt(cdt: Int): Boolean
        /**
         * In L60Controller, reading this sends a version request to the robot.
         */
        val isProtocolSupported: Boolean
        @get:Throws(InstantiationException::class)
        val programId: Int
        val profile: Int
        val teamInfo: TeamInfo?


        val isReady: Boolean
        val isLockKeyboadEnabled: Boolean
    }


    interface L60ControllerInterface {
        fun startRobot(workmode: Int, delayTime: Int, duration: Int): Boolean
        fun changeDirection(): Boolean
    }
}
