/*
 * Implements the BackendMower contract on top of a Client by sending Backend protocol requests and
 * turning the typed replies into the library's config, sensor and motor models. Each method that
 * talks to the robot calls mClient.command with a request object and 5, then checks the reply's
 * runtime type with `is`. Only a reply of the matching Backend type is unpacked; any other result
 * makes the method return null or false, or do nothing. The one piece of state filled from replies
 * is robotConfig, which readRobotConfig caches and returns. The other overrides return fixed
 * defaults without using the client.
 */
package it.valsavik.ambrogiolibrary.robots.helper

import com.zaldetec.valdalor.commons.definitions.RadarCalibrationData
import com.zaldetec.valdalor.commons.definitions.AtomizerTestData
import com.zaldetec.valdalor.commons.definitions.GrassSensorInfo
import com.zaldetec.valdalor.commons.definitions.MotorInfo
import com.zaldetec.valdalor.commons.definitions.ReceiverInfo
import com.zaldetec.valdalor.commons.definitions.RotatorInfo
import com.zaldetec.valdalor.commons.definitions.SensorsInfo
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v2.Backend

import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.model.Component_DAO
import it.valsavik.ambrogiolibrary.database.model.Config_DAO
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.GpsInfo
import it.valsavik.ambrogiolibrary.robots.MowerData
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower
import it.valsavik.ambrogiolibrary.robots.interfaces.OnFactorySerialListener
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.asText

import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Every robot exchange goes through mClient, and each request carries the same second argument, 5.
 */
class BackendV2Impl(val mClient : Client) : BackendMower {
    companion object {
        /**
         * RPM_MUL and AMPERE_MUL are passed as the last two arguments of every MotorInfo.update
         * call in pollMotor and pollBlades, so changing them affects wheel and blade readings
         * alike.
         */
        const val RPM_MUL = 10
        const val AMPERE_MUL = 1
    }

    override var factorySerial: String? = null
        private set
    override var gpsInfo: GpsInfo? = null
    /**
     * Written by readRobotConfig on a matching GetConfig reply; it can also be set from outside
     * because the setter is public.
     */
    override var robotConfig: RobotConfig? = null
    override val backendVersion: Int = 2

    override fun readConfigutation() {

    }

    override fun getComponents(): Component_DAO? {
        return null
    }

    override fun getConfigMap(): Config_DAO? {
        return null
    }

    override fun getConfigurationData(): GenericConfig.Robot4000Generic<*>? {
        return null
    }

    override fun readCycleLimits(robotConfig: RobotConfig?) {
    }

    override fun readDeviceInfo(canId: Short): DeviceInfo? {
        return null
    }

    override fun readGpsInfo() {
    }

    override fun setGoal(): Boolean {
        return false
    }

    override val mowerInfo: MowerData = MowerData()

    /**
     * Builds a RobotConfig from a GetConfig reply. Fields the reply does not carry are passed as 0
     * or false, and five of the booleans come from single bits of the sensor mask.
     */
    override fun readRobotConfig(): RobotConfig? {
        val result = mClient.command(Backend.GetConfig(), 5)

        if (result is Backend.GetConfig) {
            val config = result
            // Both this value and sensorsMaskRep below read config.sensorsMaskRep, so they always
            // hold the same mask.
            val sensorMaskRep = config.sensorsMaskRep
            val modelTypeRep = config.modelTypeRep
            // The model code is turned into its text form by the asText extension from the r4000
            // config package, because RobotConfig takes the model as text.
            val modelType = modelTypeRep.asText()
            val configFlagsRep = config.configFlagsRep
            val sensorsMaskRep = config.sensorsMaskRep
            val areaDimensionRep = config.areaDimensionRep
            val nAreasRep = config.nAreasRep
            val desiredSpeedMaxRep = config.desiredSpeedMaxRep
            val desiredSpeedMinRep = config.desiredSpeedMinRep
            // Bit mapping, by argument order: 0x02, 0x01 and 0x04 feed the first three booleans,
            // and 0x08 and 0x10 feed the two after the seven falses. For example, mask 0x0B sets
            // 0x01, 0x02 and 0x08, so it gives true, true, false, and then true, false.
            robotConfig =
                RobotConfig(
                    modelType,
                    configFlagsRep,
                    0,
                    sensorsMaskRep,
                    areaDimensionRep,
                    nAreasRep,
                    0,
                    0,
                    0,
                    0,
                    desiredSpeedMinRep,
                    desiredSpeedMaxRep,
                    (sensorMaskRep and 0x02) == 0x02,
                    (sensorMaskRep and 0x01) == 0x01,
                    (sensorMaskRep and 0x04) == 0x04,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    (sensorMaskRep and 0x08) == 0x08,
                    (sensorMaskRep and 0x10) == 0x10,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    0,
                    0,
                    0,
                    0,
                    0,
                    false,
                    false
                )
        }

        // Returns the field, not a local value, so a reply of the wrong type leaves the previous
        // config in place. That is null if no read has succeeded yet.
        return robotConfig
    }

    override fun readGrassSensorConfig(robotConfig: RobotConfig?) {
    }

    override fun readMotorInfo(vararg motorIds: Short) {
    }

    override fun setMotorCode(motorId: Short, motorCode: Short) {
    }

    /**
     * Sends the phone's current local time as six bytes. The year is sent as an offset from 2000,
     * and the month is raised by one because Calendar.MONTH is zero-based (January is 0 and goes
     * out as 1). Every value fits in a byte for years 2000 to 2127.
     */
    override fun setCurrentDateTime() {
        val date = GregorianCalendar()
        val year = date.get(Calendar.YEAR) - 2000
        val month = date.get(Calendar.MONTH) + 1
        val day = date.get(Calendar.DAY_OF_MONTH)
        val hours = date.get(Calendar.HOUR_OF_DAY)
        val minutes = date.get(Calendar.MINUTE)
        val seconds = date.get(Calendar.SECOND)
        val result = mClient.command(Backend.SetDatetime(year.toByte(), month.toByte(), day.toByte(), hours.toByte(), minutes.toByte(), seconds.toByte()), 5)

        // The reply is only type-checked; nothing is reported to the caller, whatever it holds.
        if (result is Backend.SetDatetime) {
            //Success
        }
    }

    /**
     * Succeeds only when the ResetSettings reply's okRep is the byte -1 (0xFF). Any other value,
     * or a reply of another type, gives false.
     */
    override fun resetToFactorySettings(): Boolean {
        var result = mClient.command(Backend.ResetSettings(), 5)
        var success = false

        if (result is Backend.ResetSettings) {
            val reply = result
            success = reply.okRep == (-1).toByte()
        }

        return success
    }

    override fun pollSignal(): List<ReceiverInfo>? {
        return null
    }

    /**
     * Decodes the reply's sensor bitmask. The three rain values keep the masked bit value, not a
     * boolean: mask 0x06 gives rain1 = 2, rain2 = 4 and rain3 = 0.
     */
    override fun pollSensors(): SensorsInfo? {
        val result = mClient.command(Backend.Sensors(), 5)

        if (result is Backend.Sensors) {
            val rain = result.sensorMaskRep
            val rain1 = rain and 0x02
            val rain2 = rain and 0x04
            val rain3 = rain and 0x01
            // Kotlin's infix `and` binds tighter than `!=`, so each test reads as (rain and bit)
            // != 0. For example, mask 0x110 sets stop_btn and fail_safe.
            val level = rain and 0x08 != 0
            val stop_btn = rain and 0x10 != 0
            val fail_safe = rain and 0x100 != 0
            val pitch = rain and 0x40 != 0
            val turned_over =rain and 0x80 != 0
            val front_left = rain and 0x200 != 0
            // The tilt value is passed through unchanged. Every flag below is a constant false,
            // because the Sensors reply is not read for them.
            val gpsTiltRep = result.tiltRep
            val gps_error = false
            val gps_noPosition = false
            val gps_noSignal = false
            val sat_movement_off = false
            val right_limit = false
            val left_limit = false
            val motor_temperature = false
            val charge_err = false
            val log_not_work = false
            val scl_not_work = false
            val scl_voltage_off = false
            val wire_not_work = false
            val wire_wait = false
            val right_rec = false
            val sat_not_work = false

            return SensorsInfo(rain1, rain2, rain3, 0,
                level, stop_btn, gps_error, gps_noPosition,
                fail_safe, pitch, turned_over, front_left,
                gps_noSignal, gpsTiltRep, sat_movement_off, right_limit,
                left_limit, motor_temperature, charge_err, log_not_work,
                scl_not_work, scl_voltage_off, wire_not_work, wire_wait,
                right_rec, sat_not_work, false, false)
        }

        return null
    }

    override fun pollRadarCalibrationStatus(canIds: List<Byte>): RadarCalibrationData? {
        return null
    }

    override fun startRadarCalibration(canIds: List<Byte>): Boolean {
        return true
    }

    /**
     * Only BACK_LEFT and BACK_RIGHT send a command. Any other index returns null without
     * contacting the robot, as does a reply that is not TestWheels.
     */
    override fun pollMotor(motorIndex: BackendMower.MotorIndex, pwm: Short): MotorInfo? {
        var info:MotorInfo? = null
        var result:Backend.TestWheels? = null

        // Chooses both the label and the status block (rstatusRep or lstatusRep) from the same
        // index, so the reading always matches the named wheel.
        fun buildMotorInfo(wheels: Backend.TestWheels, index: BackendMower.MotorIndex): MotorInfo {
            var info = MotorInfo(if (index == BackendMower.MotorIndex.BACK_RIGHT) {R.string.right_motor} else {R.string.left_motor})

            val status = if (index == BackendMower.MotorIndex.BACK_RIGHT) wheels.rstatusRep else wheels.lstatusRep

            info.update(
                status.speedArg.toInt(),
                status.currentArg.toInt(),
                status.motor_temperatureArg.toInt(),
                status.driver_temperatureArg.toInt(),
                status.pwmArg.toInt(),
                status.stopArg.toInt(),
                AMPERE_MUL,
                RPM_MUL
            )

            info.showMotorTemp(true)
            info.hasDrv = true
            
            return info
        }

        when (motorIndex){
            BackendMower.MotorIndex.BACK_LEFT -> {
                // TestWheels takes the left and right PWM in that order, so the wheel under test
                // gets pwm and the other is sent 0.
                result = mClient.command(Backend.TestWheels(pwm, 0), 5)
                if (result is Backend.TestWheels) {
                    info = buildMotorInfo(result, BackendMower.MotorIndex.BACK_LEFT)
                }
            }

            BackendMower.MotorIndex.BACK_RIGHT -> {
                // Mirror of the left case: the left PWM is 0 and the right gets pwm.
                result = mClient.command(Backend.TestWheels(0, pwm), 5)
                if (result is Backend.TestWheels) {
                    info = buildMotorInfo(result, BackendMower.MotorIndex.BACK_RIGHT)
                }
            }

            else -> {
            }
        }
        return info
    }

    override fun pollGrassSensor(): GrassSensorInfo? {
        return null
    }

    override fun setFactorySerialRunnable(
        client: Client,
        serial: String,
        listener: OnFactorySerialListener
    ): Runnable {

        return Runnable {

        }
    }

    override val isBackendProtocolSupported: Boolean = true

    override fun downloadAmicoData(
        listener: SyslogController.OnSyslogController?,
        dateFromMS: Long,
        dateToMS: Long
    ) {
    }

    override fun downloadSyslog(
        listener: SyslogController.OnSyslogController?,
        dateFromMS: Long,
        dateToMS: Long
    ) {
    }

    override val syslogRecords: List<ProtocolObj.ProtocolNotification> = emptyList()

    override fun enableSmartSystem(enable: Boolean): Boolean {
        return true
    }

    override fun pause() {
        // The reply is discarded, so a failed pause is not reported to the caller.
        mClient.command(Backend.Pause(), 5)
    }

    override fun getCanIdsByDeviceName(devices: List<String>): List<Byte> {
        return emptyList()
    }

    override fun login(password: Short) {
        // The reply is discarded. Success or failure of the login can only be seen from later
        // commands.
        mClient.command(Backend.Login(password), 5)
    }

    override suspend fun detect(client: Client) {

    }

    override fun detect() {

    }

    override fun pollAtomizer(left: Boolean, right: Boolean): AtomizerTestData? {
        return null
    }

    override var time: ByteArray = byteArrayOf()

    override var date: ByteArray = byteArrayOf()

    override fun getMotorIds(): List<Int> = emptyList()

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {

    }

    /**
     * Sends one TestBlades request with blade_on encoded as byte 1 or 0. The reply holds three
     * motor status blocks, read here in a fixed order.
     */
    override fun pollBlades(blade_on: Boolean): List<MotorInfo>? {
        var list: MutableList<MotorInfo> = mutableListOf()

        // A reply of another type skips the whole block and returns null, not an empty list.
        val result = mClient.command(Backend.TestBlades((if (blade_on) 1 else 0).toByte()), 5)
        if (result is Backend.TestBlades) {
            val bmiddle: MotorInfo? = MotorInfo(R.string.blade_motor)
            val motor = result.mstatusRep

            bmiddle!!.update(
                motor.rpmArg.toInt(),
                motor.currentArg.toInt(),
                motor.motor_temperatureArg.toInt(),
                motor.driver_temperatureArg.toInt(),
                motor.pwmArg.toInt(),
                motor.stopArg.toInt(),
                AMPERE_MUL,
                RPM_MUL
            )
            
            bmiddle.showMotorTemp(true)
            bmiddle.hasDrv = true
            // List order is always middle, left, right, so callers can index the three blades by
            // position.
            list.add(bmiddle)

            val bleft = MotorInfo(R.string.left_blade_motor)
            val lmotor = result.lstatusRep
            bleft.update(
                lmotor.rpmArg.toInt(),
                lmotor.currentArg.toInt(),
                lmotor.motor_temperatureArg.toInt(),
                lmotor.driver_temperatureArg.toInt(),
                lmotor.pwmArg.toInt(),
                lmotor.stopArg.toInt(),
                AMPERE_MUL,
                RPM_MUL
            )
            
            bleft.showMotorTemp(true)
            bleft.hasDrv = true
            list.add(bleft)

            // Same decoding as the other two blades, taken from rstatusRep and labelled as the
            // right blade.
            val bright = MotorInfo(R.string.right_blade_motor)
            val rmotor = result.rstatusRep
            bright.update(
                rmotor.rpmArg.toInt(),
                rmotor.currentArg.toInt(),
                rmotor.motor_temperatureArg.toInt(),
                rmotor.driver_temperatureArg.toInt(),
                rmotor.pwmArg.toInt(),
                rmotor.stopArg.toInt(),
                AMPERE_MUL,
                RPM_MUL
            )
            
            bright.showMotorTemp(true)
            bright.hasDrv = true
            list.add(bright)

            return list
        }

        return null
    }

    /**
     * Same success rule as resetToFactorySettings: true only when the ResetGps reply carries okRep
     * equal to the byte -1.
     */
    override fun resetMap(): Boolean {
        var result = mClient.command(Backend.ResetGps(), 5)
        var success = false

        if (result is Backend.ResetGps) {
            val gps = result
            if (gps.okRep == (-1).toByte()) {
                success = true
            }
        }

        return success
    }

    /**
     * The ResetTilt reply is only type-checked; the caller gets no result either way.
     */
    override fun resetTilt() {
        var result = mClient.command(Backend.ResetTilt(), 5)

        if (result is Backend.ResetTilt) {
            //Success
        }
    }

    override fun pollRotatorStatus(index: Int, reset: Boolean, angle: Int): RotatorInfo? {
        return null
    }

    override fun resetRotator(index: Int) {

    }
}
