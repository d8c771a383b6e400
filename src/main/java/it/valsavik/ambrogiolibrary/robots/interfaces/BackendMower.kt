/*
 * Declares the operations a mower backend exposes on top of ComponentsInterface,
 * ConfigMapInterface and MowerDateTimeInterface. These cover notification registration, syslog and
 * data download over a millisecond range, and reading configuration, device and GPS info. They
 * also cover polling motors, blades, sensors, rotators and radar calibration, plus detection and
 * firmware update. gpsInfo and robotConfig are mutable properties kept next to their read methods.
 */
package it.valsavik.ambrogiolibrary.robots.interfaces

import com.zaldetec.valdalor.commons.definitions.AtomizerTestData
import com.zaldetec.valdalor.commons.definitions.GrassSensorInfo
import com.zaldetec.valdalor.commons.definitions.MotorInfo
import com.zaldetec.valdalor.commons.definitions.RadarCalibrationData
import com.zaldetec.valdalor.commons.definitions.ReceiverInfo
import com.zaldetec.valdalor.commons.definitions.RotatorInfo
import com.zaldetec.valdalor.commons.definitions.SensorsInfo
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.GpsInfo
import it.valsavik.ambrogiolibrary.robots.MowerData
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.ComponentsInterface
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.ConfigMapInterface
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.MowerDateTimeInterface
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener

interface BackendMower : ComponentsInterface, ConfigMapInterface, MowerDateTimeInterface {


    fun registerNotificationListener(listener: NotificationRepository.NotificationListener)

    val syslogRecords: List<ProtocolObj.ProtocolNotification>

    /**
     * The range is given as two millisecond values and the method returns nothing; the listener,
     * which may be null, is its only callback parameter.
     */
    fun downloadSyslog(listener: SyslogController.OnSyslogController?, dateFromMS: Long, dateToMS: Long)


    val mowerInfo: MowerData
    val backendVersion: Int
    val isBackendProtocolSupported: Boolean

    fun readGpsInfo()
    var gpsInfo: GpsInfo?

    var robotConfig: RobotConfig?

    fun readRobotConfig(): RobotConfig?


    fun getConfigurationData(): GenericConfig.Robot4000Generic<*>?

    fun readConfigutation()
    fun readCycleLimits(robotConfig: RobotConfig?)
    fun readGrassSensorConfig(robotConfig: RobotConfig?)

    fun readDeviceInfo(canId: Short): DeviceInfo?
    fun readMotorInfo(vararg motorIds: Short)
    fun setMotorCode(motorId: Short, motorCode: Short)
    fun getMotorIds(): List<Int>

    fun pollSignal(): List<ReceiverInfo>?
    fun pollBlades(blade_on: Boolean): List<MotorInfo>?

    fun pollMotor(motorIndex: MotorIndex, pwm: Short): MotorInfo?
    fun pollSensors(): SensorsInfo?

    fun resetToFactorySettings(): Boolean
    fun resetMap(): Boolean

    fun setGoal(): Boolean
    fun login(password: Short)
    fun pause()

    fun resetTilt()
    fun pollAtomizer(left: Boolean, right: Boolean): AtomizerTestData?
    fun pollGrassSensor(): GrassSensorInfo?
    fun resetRotator(index: Int)
    /**
     * index selects the rotator, reset and angle travel in the same call, and the result may be
     * null.
     */
    fun pollRotatorStatus(index: Int, reset: Boolean, angle: Int): RotatorInfo?

    fun startRadarCalibration(canIds: List<Byte>): Boolean
    /**
     * Takes the same list of CAN ids as startRadarCalibration; getCanIdsByDeviceName can build
     * that list from device names.
     */
    fun pollRadarCalibrationStatus(canIds: List<Byte>): RadarCalibrationData?
    fun getCanIdsByDeviceName(devices: List<String>): List<Byte>

    val factorySerial: String?
    fun setFactorySerialRunnable(client: Client, serial: String, listener: OnFactorySerialListener): Runnable

    /**
     * Has an empty default body, so an implementer that does not override it does nothing here and
     * calls neither listener.
     */
    suspend fun update(detectListener: OnDetectListener?, updateListener: OnUpdateListener?, firmware: Firmware_DAO?) {  }

    fun setCurrentDateTime()
    fun downloadAmicoData(listener: SyslogController.OnSyslogController?, dateFromMS: Long, dateToMS: Long)


    fun enableSmartSystem(enable: Boolean): Boolean


    /**
     * Of the two detect overloads, this suspending one takes a Client explicitly; the other takes
     * none and does not suspend.
     */
    suspend fun detect(client: Client)
    fun detect()

    /**
     * Names the four drive motors passed to pollMotor; ordinals run from 0 for BACK_LEFT to 3 for
     * FRONT_RIGHT in declaration order.
     */
    enum class MotorIndex {
        BACK_LEFT,
        BACK_RIGHT,
        FRONT_LEFT,
        FRONT_RIGHT
    }



}
