/*
 * Talks to a robot over one shared Client by sending a typed request object through
 * mClient.command and turning the typed reply into the library's data classes. readRobotConfig is
 * the main entry point: it builds a RobotConfig from the GetConfig reply and then runs follow-up
 * requests (grass sensibility, cycle limit, atomizer, extended config) that write into that same
 * object. The poll methods each send one test or status request and map the reply fields to
 * MotorInfo, SensorsInfo, ReceiverInfo, RotatorInfo, GrassSensorInfo or AtomizerTestData. State
 * kept between calls is robotConfig, gpsInfo and the motors list inside mowerInfo; most other
 * calls are stateless. A null reply from mClient.command usually makes a method return null or
 * false, or leaves the fields as they were.
 */
package it.valsavik.ambrogiolibrary.robots.helper

import com.zaldetec.valdalor.commons.definitions.AtomizerInfo
import com.zaldetec.valdalor.commons.definitions.AtomizerTestData
import com.zaldetec.valdalor.commons.definitions.GrassSensorInfo
import com.zaldetec.valdalor.commons.definitions.MotorInfo
import com.zaldetec.valdalor.commons.definitions.RadarCalibrationData
import com.zaldetec.valdalor.commons.definitions.RadarCalibrationItem
import com.zaldetec.valdalor.commons.definitions.RadarCalibrationResultEnum
import com.zaldetec.valdalor.commons.definitions.ReceiverInfo
import com.zaldetec.valdalor.commons.definitions.RotatorInfo
import com.zaldetec.valdalor.commons.definitions.SensorsInfo
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.EnableStation
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.GetAtomizerInfo
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.GetConfig
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.GetConfig_1
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.GetConnectInfo
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.GetDeviceInfo
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.GetMotorInfo
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.GrassSensibilityRange
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.GrassSensorData
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.GrassSensors
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.Login
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.Pause
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.RadarBackground
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.RadarBackgroundGetState
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.ResetGps
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.ResetSettings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.ResetTilt
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.Sensors
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.SetDatetime
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.SetGoal
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.SetMotorCode
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.Signal
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.TestAtomizer
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.TestBlades
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.TestFrontWheels
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.TestRotator
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.TestWheels
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.WorkCycleLimit

import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.model.Component_DAO
import it.valsavik.ambrogiolibrary.database.model.Config_DAO
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.GpsInfo
import it.valsavik.ambrogiolibrary.robots.MotorRepository
import it.valsavik.ambrogiolibrary.robots.MowerData
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower
import it.valsavik.ambrogiolibrary.robots.interfaces.OnFactorySerialListener
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.asText
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

import java.util.GregorianCalendar
import kotlin.math.abs
import kotlin.math.ln

/**
 * Every request goes through mClient, passing the same second argument of 5 except in
 * checkForAtomizer (1) and readDeviceInfo (2). The class is open, so a subclass may override any
 * of these calls.
 */
open class BackendV5Impl(val mClient: Client) : BackendMower {
    override val backendVersion = 5

    /**
     * Set only by readRobotConfig and then changed in place by its follow-up requests; it stays
     * null until a GetConfig reply arrives.
     */
    override var robotConfig: RobotConfig? = null
    override var gpsInfo: GpsInfo? = null
    /**
     * An immutable empty list that nothing in this class fills, so readers always see no records.
     */
    override val syslogRecords = emptyList<ProtocolObj.ProtocolNotification>()
    /**
     * Holds state across calls: readMotorInfo appends to its motors list and never clears it, so
     * calling it twice with the same ids adds a second set of entries.
     */
    override val mowerInfo = MowerData()
    /**
     * Always null here, and setFactorySerialRunnable returns a Runnable that does nothing.
     */
    override val factorySerial: String? = null

    override val isBackendProtocolSupported = true

    /**
     * Returns the field robotConfig rather than a local value, so if the reply is not a GetConfig,
     * the config from an earlier successful call (or null) comes back unchanged.
     */
    override fun readRobotConfig(): RobotConfig? {
        // Sets the client timeout before the first request; this code does not restore it
        // afterwards, so later commands on the same client keep the value.
        mClient.timeout = 1.0
        val protocolCommand = mClient.command(GetConfig(), 5)
        if (protocolCommand is GetConfig) {
            val sensors_mask = protocolCommand.sensorsMaskRep
            val model = protocolCommand.modelTypeRep
            val modelString = model.asText()

            val config_flags = protocolCommand.configFlagsRep

            val sensors_mask_bridge4000 = protocolCommand.sensorsMaskRep
            val area_dimension = protocolCommand.areaDimensionRep
            val max_areas = protocolCommand.nAreasRep
            val desiredSpeedMaxRep = protocolCommand.desiredSpeedMaxRep
            val desiredSpeedMinRep = protocolCommand.desiredSpeedMinRep

            // Each flag tests one bit of the mask; the infix and binds tighter than == or != in
            // Kotlin, so (mask and 2) == 2 is what is evaluated. None of these locals is passed to
            // RobotConfig below, which receives the whole mask instead.
            val hasGrassSensor = sensors_mask and 2 == 2
            val hasRain = sensors_mask and 1 == 1
            val privateArea = sensors_mask and 4 == 4
            val hasRadar = sensors_mask and 0x800 == 0x800
            val hasATC = sensors_mask and 0x400 != 0
            val hasBumper = sensors_mask and 0x4000 == 0x4000
            val hasThreeProx = sensors_mask and 0x8000 == 0x8000
            val hasTOF1 = sensors_mask and 0x10000 == 0x10000
            val hasTOF2 = sensors_mask and 0x20000 == 0x20000
            val hasTOF3 = sensors_mask and 0x040000 == 0x040000
            val hasWateringMode = sensors_mask and 0x008 == 0x008
            val isLifetime = sensors_mask and 0x010 == 0x0010
            val hasThermicSensor = sensors_mask and 0x1000 == 0x1000
            val hasBacccam = sensors_mask and 0x2000 == 0x2000
            val hasArduimulation = sensors_mask and 0x100 == 0x100
            val hasLimitMask = sensors_mask and 0x080000 == 0x80000
            val isCoLabRobot = sensors_mask and 0x100000 == 0x100000
            val softwareCutterControl = sensors_mask and 0x200000 == 0x200000
            val bordaresLinked = sensors_mask and 0x400000 == 0x400000
            val smartAlgorithm = sensors_mask and 0x800000 == 0x800000
            val isSeparable = sensors_mask and 0x1000000 == 0x1000000
            val hasDoor = sensors_mask and 0x2000000 == 0x2000000
            val hasInverterControl = sensors_mask and 0x04000000 == 0x4000000
            val isGDS = sensors_mask and 0x08000000 == 0x8000000


            // Fields with no data in GetConfig start at 0 (grass step, area distance, default
            // blade and wheel motors); the follow-up requests below overwrite them only if their
            // replies arrive.
            val robotConfiguration = RobotConfig(
                modelType = modelString,
                configFlags = config_flags,
                grassSensorStep = 0,
                sensorsMask = sensors_mask_bridge4000,
                areaDimension = area_dimension,
                nAreas = max_areas,
                areaDistanceMax = 0,
                defaultBladeMotor = 0,
                defaultWheelMotor = 0,
                desiredSpeedMin = desiredSpeedMinRep,
                desiredSpeedMax = desiredSpeedMaxRep
            )

            // Assigned before the follow-up requests so that the checks below read flags computed
            // by RobotConfig itself from the values passed in.
            robotConfig = robotConfiguration
            robotConfig?.let { robotConfig ->
                if (robotConfig.hasGrassSensors || robotConfig.isZR) {
                    // Performs the same request and copy as readGrassSensorConfig, but only when
                    // the config reports grass sensors or isZR.
                    val grassSensibilityRange =
                        mClient.command(GrassSensibilityRange(), 5)
                    grassSensibilityRange?.let {
                        // toByte keeps only the low 8 bits as a signed value, so a raw 0xFF
                        // becomes -1 and 0x7F stays 127.
                        robotConfig.grassSensorStep = it.stepRep.toByte().toInt()
                        robotConfig.grassSensorMin = it.minRep.toByte().toInt()
                        robotConfig.grassSensorMax = it.maxRep.toByte().toInt()
                    }
                }

                if (robotConfig.hasGrassSensors || robotConfig.isZR) {
                    val workCycleLimit =
                        mClient.command(WorkCycleLimit(), 5)
                    workCycleLimit?.let {
                        // toShort keeps the low 16 bits as signed, so 0xFFFF becomes -1 and
                        // anything above 0x7FFF turns negative.
                        robotConfig.cycleLimit = it.minutesRep.toShort().toInt()
                    }
                }

                // Runs for every model, whatever the flags say; readExConfig runs only when
                // hasExtendedConfig is true, and it is the last step, so its values win over the
                // zeros set above.
                checkForAtomizer(robotConfig)
                if(robotConfig.hasExtendedConfig) readExConfig(robotConfig)
            }
        }
        return robotConfig
    }

    /**
     * Sets hasAtomizer only on a GetAtomizerInfo reply or on an exception; on any other reply, the
     * flag keeps whatever value RobotConfig already had.
     */
    private fun checkForAtomizer(robotConfig: RobotConfig) {
        try {
            val rpc = mClient.command(GetAtomizerInfo(), 1)
            if (rpc is GetAtomizerInfo) {
                val connectedRep = rpc.connectedRep
                // A missing connected field counts as present, and any nonzero byte counts as
                // connected; only an explicit 0 gives false.
                robotConfig.hasAtomizer = connectedRep == null || connectedRep != 0.toByte()
            }
        } catch (e: Exception) {
            // Any exception thrown by the request, such as a timeout raised by the client, is
            // treated as no atomizer fitted.
            robotConfig.hasAtomizer = false
        }
    }

    /**
     * Fields are copied only when a GetConfig_1 reply arrives. On an exception or a missing
     * reply, the earlier values stay, including the zeros set by readRobotConfig.
     */
    private fun readExConfig(robotConfig: RobotConfig) {
        try {
            val mask = mClient.command(GetConfig_1(), 5)
            mask?.let {
                robotConfig.configFlags1 = mask.configFlags1Rep
                robotConfig.bladeMinHeight = mask.bladeMinHeightRep.toShort().toInt()
                robotConfig.bladeMaxHeight = mask.bladeMaxHeightRep.toShort().toInt()
                robotConfig.defaultBladeMotor = mask.defaultBladeMotorRep.toShort().toInt()
                robotConfig.defaultWheelMotor = mask.defaultWheelMotorRep.toShort().toInt()
                robotConfig.areaDistanceMax = mask.areaDistanceMaxRep.toShort().toInt()
            }
        } catch (e: Exception) {
            // Nothing.
        }
    }

    /**
     * Read the connect info from robot
     */
    override fun readGpsInfo() {
        // With no reply, gpsInfo keeps its previous value, which is null before the first
        // successful read.
        val connectInfo = mClient.command(GetConnectInfo(), 5)
        connectInfo?.let {
            // Fields are padded with NUL characters
            val model = String(it.modelRep.array(), Charsets.UTF_8).trim('\u0000').trim()
            val revision = String(it.revisionRep.array(), Charsets.UTF_8).trim('\u0000').trim()
            val imei = String(it.imeiRep.array(), Charsets.UTF_8).trim('\u0000').trim()
            val ccid = String(it.ccidRep.array(), Charsets.UTF_8).trim('\u0000').trim()
            val gps = String(it.gnssRep.array(), Charsets.UTF_8).trim('\u0000').trim()

            gpsInfo = GpsInfo(model, revision, imei, ccid, gps)
        }
    }

    /**
     * Read device information by can-id
     *
     * @param canId the can-id of the device to read informations
     * @return the object with informations
     */
    override fun readDeviceInfo(canId: Short): DeviceInfo? {
        var deviceInfo: DeviceInfo? = null
        // The can-id is wrapped in an Any array, the argument form that GetDeviceInfo takes here;
        // any reply of another type leaves the result null.
        val protocolCommand = mClient.command(GetDeviceInfo(arrayOf<Any>(canId)), 2)
        protocolCommand?.let {
            if (it is GetDeviceInfo) {
                // Decoded with the platform default charset, and NUL padding is not trimmed here,
                // unlike the strings in readGpsInfo.
                val serial = String(it.serialRep.array())
                // versionRep is split into its low 16 bits and bits 16 to 23; for example
                // 0x00030102 gives 258 (0x0102) and 3.
                deviceInfo = DeviceInfo(canId.toInt(), serial, it.versionRep.toInt() and 0xFFFF, it.versionRep.toInt() shr 16 and 0xFF)
            }
        }
        return deviceInfo
    }

    /**
     * Helper function to read motor serial and friendly name
     */
    override fun readMotorInfo(vararg motorIds: Short) {
        // A new MotorRepository is created on each call and used only to look up motor definitions
        // by code.
        val motorRepository = MotorRepository()
        for (id in motorIds) {
            val motorInfo = mClient.command(GetMotorInfo(id), 5)
            motorInfo?.apply {
                // Replies whose code the repository does not know are skipped, as are replies
                // without a serial, so no entry is added for them.
                val atomizer = motorRepository.getMotorByCode(codeRep)
                atomizer?.let {
                    if(motorInfo.serialRep != null) {
                        // The copy passes the same code, name and description, so in effect it
                        // only clears serial and sets id to the can-id that was queried.
                        val motor = it.copy(motorCode = it.motorCode, name = it.name,
                            description = it.description, serial = null, id = id.toInt())
                        motor.serial = String(motorInfo.serialRep.array(), Charsets.UTF_8)
                        // Entries are added in the order of motorIds, and only for ids that
                        // answered.
                        mowerInfo.motors.add(motor)
                    }
                }
            }
        }
    }

    /**
     * Set the supposed motor code to can-id
     *
     * @param motorId the can-id to set
     * @param motorCode the motor code to match can-id
     */
    override fun setMotorCode(motorId: Short, motorCode: Short) {
        mClient.command(SetMotorCode(motorId, motorCode), 5)
    }

    /**
     * Returns true only when the reply's ok byte is -1 (0xFF); a missing reply, a missing field or
     * any other value gives false.
     */
    override fun resetMap(): Boolean {
        val gpsReset = mClient.command(ResetGps(), 5)
        var ret = false
        gpsReset?.let {
            if(it.okRep != null && it.okRep == (-1).toByte()) ret = true
        }
        return ret
    }

    override fun setGoal(): Boolean {
        val call = mClient.command(SetGoal(), 5)
        var retValue = false
        (call as? SetGoal)?.let {
            val reset = it.resultRep
            if(reset != null && reset == 0.toByte()) retValue = true
        }
        return !retValue
    }

    /**
     * time and date start as empty arrays, and nothing in this class writes to them.
     */
    override var time: ByteArray = ByteArray(0)

    override var date: ByteArray = ByteArray(0)

    override fun getMotorIds(): List<Int> {
        // Always the eleven ids 0 to 10, whatever model is connected.
        return listOf(0,1,2,3,4,5,6,7,8,9,10)
    }

    /**
     * Returns null when no reply arrives; otherwise every field comes from the reply's sensor mask
     * and tilt value.
     */
    override fun pollSensors(): SensorsInfo? {
        val resp = mClient.command(Sensors(), 5)
        resp?.let {
            val mask = it.sensorMaskRep
            // These first four are the masked Int values, not Booleans: for example, with mask
            // 0x7, has_grass is 2, grass_raining is 4 and is_raining is 1; everything below is
            // compared with 0 to give a Boolean.
            val has_grass = mask and 0x2
            val grass_raining = mask and 0x4
            val is_raining = mask and 0x1
            val hasRadarSensor = mask and 0x800
            val hasPowerSave = (mask and 0x08) != 0
            val isPowerSave = (mask and 0x10) != 0
            val hasL60Door = (mask and 0x1000) != 0
            val hasLdh = (mask and 0x2000) != 0
            val is40A = (mask and 0x00100) != 0
            val hasL60Imu = (mask and 0x80) != 0
            val isL60Charge = (mask and 0x40) != 0
            val hasArduimulation = (mask and 0x200) != 0
            val tilt_angle = it.tiltRep

            // Each bit from 0x400 up to 0x8000000 becomes one Boolean, taken in the same order as
            // the SensorsInfo parameters that follow.
            val tilt_air = mask and 0x400 != 0
            val back_left = mask and 0x08000 != 0
            val back_right = mask and 0x010000 != 0
            val front_left = mask and 0x020000 != 0
            val front_right = mask and 0x040000 != 0
            val bumper_left = mask and 0x080000 != 0
            val bumper_right = mask and 0x100000 != 0
            val blade_left = mask and 0x200000 != 0
            val blade_right = mask and 0x400000 != 0
            val leftPlow = mask and 0x800000 != 0
            val rightPlow = mask and 0x1000000 != 0
            val back_right_3 = mask and 0x2000000 != 0
            val back_left_3 = mask and 0x4000000 != 0
            val front_right_3 = mask and 0x8000000 != 0

            // Arguments are matched by position, and the slot between bumper_left and bumper_right
            // always gets a constant false.
            return SensorsInfo(has_grass, grass_raining, is_raining, hasRadarSensor, hasPowerSave, isPowerSave, hasL60Door, hasLdh, is40A, isL60Charge, hasL60Imu, hasArduimulation, tilt_air, tilt_angle,
                back_left, back_right, front_left, front_right, bumper_left, false, bumper_right, blade_left, blade_right, leftPlow, rightPlow, back_right_3, back_left_3, front_right_3)
        }

        return null
    }

    /**
     * Returns null when the reply is neither TestFrontWheels nor TestWheels, for example when no
     * reply arrives.
     */
    override fun pollMotor(motorIndex: BackendMower.MotorIndex, pwm: Short): MotorInfo? {
        var motor: MotorInfo? = null
        // pwm is placed in the left or right slot of the request and the other wheel gets 0; every
        // index not listed, including any back-left value, falls through to the last branch and
        // drives the left rear wheel.
        val testWheels = when(motorIndex) {
            BackendMower.MotorIndex.FRONT_LEFT -> mClient.command(Backend.TestFrontWheels(pwm, 0), 5)
            BackendMower.MotorIndex.FRONT_RIGHT -> mClient.command(Backend.TestFrontWheels(0, pwm), 5)
            BackendMower.MotorIndex.BACK_RIGHT -> mClient.command(Backend.TestWheels(0, pwm), 5)
            else -> mClient.command(Backend.TestWheels(pwm, 0), 5)
        }

        // The branch is chosen by the reply's type, not by motorIndex; the index only selects the
        // label and which of the two status blocks is read.
        if(testWheels is TestFrontWheels) {
            val text = if(motorIndex == BackendMower.MotorIndex.FRONT_RIGHT) R.string.front_right_motor else R.string.front_left_motor
            motor = MotorInfo(text)
            val mstatus = if(motorIndex == BackendMower.MotorIndex.FRONT_RIGHT) {
                testWheels.rstatusRep
            } else {
                testWheels.lstatusRep
            }
            // speed, current and pwm are read as signed 16-bit and the two temperatures as signed
            // 8-bit, so a raw temperature byte of 0xF6 is passed as -10.
            motor.update(
                mstatus.speedArg.toShort().toInt(),
                mstatus.currentArg.toShort().toInt(),
                mstatus.motor_temperatureArg.toByte().toInt(),
                mstatus.driver_temperatureArg.toByte().toInt(),
                mstatus.pwmArg.toShort().toInt(),
                mstatus.stopArg.toByte().toInt(),
                AMPERE_MUL,
                RPM_MUL
            )

            motor.showMotorTemp(true)
            motor.hasDrv = true
        } else if(testWheels is TestWheels) {
            val text = if(motorIndex == BackendMower.MotorIndex.BACK_RIGHT) R.string.right_motor else R.string.left_motor
            motor = MotorInfo(text)
            val mstatus = if(motorIndex == BackendMower.MotorIndex.BACK_RIGHT) {
                testWheels.rstatusRep
            } else {
                testWheels.lstatusRep
            }
            motor.update(
                mstatus.speedArg.toShort().toInt(),
                mstatus.currentArg.toShort().toInt(),
                mstatus.motor_temperatureArg.toByte().toInt(),
                mstatus.driver_temperatureArg.toByte().toInt(),
                mstatus.pwmArg.toShort().toInt(),
                mstatus.stopArg.toByte().toInt(),
                AMPERE_MUL,
                RPM_MUL
            )

            motor.showMotorTemp(true)
            motor.hasDrv = true
        }

        return motor
    }

    /**
     * A reply yields exactly three entries in a fixed order: the main blade from mstatusRep, then
     * the left and then the right blade; with no reply the method returns null.
     */
    override fun pollBlades(blade_on: Boolean): List<MotorInfo>? {
        // blade_on is sent as a single byte, 1 or 0.
        val testBlades = mClient.command(Backend.TestBlades((if (blade_on) 1 else 0).toByte()), 5)
        return testBlades?.let {
            val bladeList = mutableListOf<MotorInfo>()

            val bladeMotor = MotorInfo(R.string.blade_motor)
            // Same conversions as in pollMotor, except that the first value comes from the rpm
            // field instead of the speed field.
            bladeMotor.update(
                it.mstatusRep.rpmArg.toShort().toInt(),
                it.mstatusRep.currentArg.toShort().toInt(),
                it.mstatusRep.motor_temperatureArg.toByte().toInt(),
                it.mstatusRep.driver_temperatureArg.toByte().toInt(),
                it.mstatusRep.pwmArg.toShort().toInt(),
                it.mstatusRep.stopArg.toByte().toInt(),
                AMPERE_MUL,
                RPM_MUL
            )
            bladeMotor.showMotorTemp(true)
            bladeMotor.hasDrv = true
            bladeList.add(bladeMotor)

            val lBladeMotor = MotorInfo(R.string.left_blade_motor)
            lBladeMotor.update(
                it.lstatusRep.rpmArg.toShort().toInt(),
                it.lstatusRep.currentArg.toShort().toInt(),
                it.lstatusRep.motor_temperatureArg.toByte().toInt(),
                it.lstatusRep.driver_temperatureArg.toByte().toInt(),
                it.lstatusRep.pwmArg.toShort().toInt(),
                it.lstatusRep.stopArg.toByte().toInt(),
                AMPERE_MUL,
                RPM_MUL
            )
            lBladeMotor.showMotorTemp(true)
            lBladeMotor.hasDrv = true
            bladeList.add(lBladeMotor)

            val rBladeMotor = MotorInfo(R.string.right_blade_motor)
            rBladeMotor.update(
                it.rstatusRep.rpmArg.toShort().toInt(),
                it.rstatusRep.currentArg.toShort().toInt(),
                it.rstatusRep.motor_temperatureArg.toByte().toInt(),
                it.rstatusRep.driver_temperatureArg.toByte().toInt(),
                it.rstatusRep.pwmArg.toShort().toInt(),
                it.rstatusRep.stopArg.toByte().toInt(),
                AMPERE_MUL,
                RPM_MUL
            )
            rBladeMotor.showMotorTemp(true)
            rBladeMotor.hasDrv = true
            bladeList.add(rBladeMotor)
            bladeList
        } ?: return null
    }

    /**
     * Converts the raw signal value received from the firmware
     */
    private fun convertSignal(rssi: Int): Int {
        // Int.MIN_VALUE is passed through unchanged
        if (rssi == Int.MIN_VALUE) return rssi
        // ln(0) would be negative infinity, so zero is handled before the logarithm.
        if (rssi == 0) return 0

        // Computes 8 * (log2(|rssi|) - 1), truncated, then puts the input's sign back; for example
        // 256 gives 8 * (8 - 1) = 56 and -256 gives -56, while 1 gives 8 * (0 - 1) = -8.
        return (8.0 * ((ln(abs(rssi.toDouble())) / ln(2.0)) - 1.0)).toInt() * (if (rssi <= 0) -1 else 1)
    }

    /**
     * With a reply, it returns exactly eight receivers in a fixed order (front left and right,
     * left-side pair, right-side pair, back left and right); with no reply it returns null.
     */
    override fun pollSignal(): List<ReceiverInfo>? {
        val signal = mClient.command(Signal(), 5)
        return signal?.let {
            val receivers = listOf(
                ReceiverInfo(R.string.left_fcoil).also { it.vmeter = convertSignal(signal.front_lcoil_Rep) },
                ReceiverInfo(R.string.right_fcoil).also { it.vmeter = convertSignal(signal.front_rcoil_Rep) },
                ReceiverInfo(R.string.left_lcoil).also { it.vmeter = convertSignal(signal.left_lcoil_Rep) },
                ReceiverInfo(R.string.left_rcoil).also { it.vmeter = convertSignal(signal.left_rcoil_Rep) },
                ReceiverInfo(R.string.right_lcoil).also { it.vmeter = convertSignal(signal.right_lcoil_Rep) },
                ReceiverInfo(R.string.right_rcoil).also { it.vmeter = convertSignal(signal.right_rcoil_Rep) },
                ReceiverInfo(R.string.left_back_receiver).also { it.vmeter = convertSignal(signal.back_lcoil_Rep) },
                ReceiverInfo(R.string.right_back_receiver).also { it.vmeter = convertSignal(signal.back_rcoil_Rep) }
            )

            receivers
        }
    }

    /**
     * Returns null with no reply; the run branch only casts that null to the nullable type.
     */
    override fun pollGrassSensor(): GrassSensorInfo? {
        val grassSensors = mClient.command(GrassSensors(), 5)
            return grassSensors?.let {
                val sensorInfo = GrassSensorInfo()
                // Reads items 2, 1, 0 and then 5, 4, 3, reversing each group of three;
                // dataRep.items must hold at least six entries, each a GrassSensorData, or the
                // index or the cast throws.
                sensorInfo.update(
                    (it.dataRep.items[2] as GrassSensorData).count_avgArg.toShort().toInt(),
                    (it.dataRep.items[1] as GrassSensorData).count_avgArg.toShort().toInt(),
                    (it.dataRep.items[0] as GrassSensorData).count_avgArg.toShort().toInt(),
                    (it.dataRep.items[5] as GrassSensorData).count_avgArg.toShort().toInt(),
                    (it.dataRep.items[4] as GrassSensorData).count_avgArg.toShort().toInt(),
                    (it.dataRep.items[3] as GrassSensorData).count_avgArg.toShort().toInt()
                )
                sensorInfo
        } ?: run {
            null as GrassSensorInfo?
        }
    }

    override fun resetTilt() {
        mClient.command(ResetTilt(), 5)
    }

    /**
     * Maps ids 0 to 3 to their rotator labels; any other id reuses the front-left label.
     */
    private fun rotatorLabel(id: Int) : Int {
        return when(id) {
            0 -> R.string.front_left_rotator
            1 -> R.string.front_right_rotator
            2 -> R.string.back_left_rotator
            3 -> R.string.back_right_rotator
            else -> R.string.front_left_rotator
        }
    }

    /**
     * Turns degrees into a 16-bit fraction of a half turn: 90 gives 90 * 0x8000 / 180 = 16384,
     * while 180 gives 0x8000, which wraps to -32768 as a Short, the same value as -180.
     */
    private fun degreeToBam(degree: Int) = (degree * 0x8000 / 180).toShort()

    /**
     * Inverse of degreeToBam using integer division, so 16384 gives 90 and -32768 gives -180;
     * results are truncated toward zero.
     */
    private fun bamToDegree(bam: Short) = bam.toInt() * 180 / 0x8000

    /**
     * The reply's angle is converted back to degrees, so callers work in degrees both ways; with
     * no reply it returns null.
     */
    override fun pollRotatorStatus(index: Int, reset: Boolean, angle: Int): RotatorInfo? {
        // reset is sent as 1 or 0 next to the target angle; index is narrowed to a byte, so values
        // above 127 turn negative.
        val testRotator = mClient.command(Backend.TestRotator(index.toByte(), if (reset) 1 else 0, degreeToBam(angle)), 5)
        return testRotator?.let {
            val rotatorInfo = RotatorInfo(rotatorLabel(index))
            val realAngle: Short = it.statusRep.angleArg
            // The two constant 1 arguments fill parameters of RotatorInfo.update that have no
            // matching field in the reply.
            rotatorInfo.update(
                it.statusRep.pwmArg,
                it.statusRep.currentArg,
                it.statusRep.motor_temperatureArg,
                it.statusRep.driver_temperatureArg,
                1,
                1,
                it.statusRep.stopArg,
                bamToDegree(realAngle)
            )
            rotatorInfo
        } ?: run {
            null
        }
    }

    /**
     * Sends the same request as pollRotatorStatus with reset set and angle 0, and ignores the
     * reply.
     */
    override fun resetRotator(index: Int) {
        mClient.command(Backend.TestRotator(index.toByte(), 1, 0), 5)
    }

    /**
     * Reads the device's local time zone and date through GregorianCalendar at the moment of the
     * call.
     */
    override fun setCurrentDateTime() {
        val today = GregorianCalendar()

        // Only the offset from the year 2000 is sent, so the value fits in a byte only for years
        // 2000 to 2127.
        val year = today.get(GregorianCalendar.YEAR) - 2000
        // Calendar months count from 0, so 1 is added to send months as 1 to 12.
        val month = today.get(GregorianCalendar.MONTH) + 1
        val day = today.get(GregorianCalendar.DAY_OF_MONTH)
        val hour = today.get(GregorianCalendar.HOUR_OF_DAY)
        val minute = today.get(GregorianCalendar.MINUTE)
        val second = today.get(GregorianCalendar.SECOND)

        // The fields are sent in the order year, month, day, hour, minute, second, and the reply
        // is ignored.
        mClient.command(Backend.SetDatetime(year.toByte(), month.toByte(), day.toByte(), hour.toByte(), minute.toByte(), second.toByte()), 5)
    }

    override suspend fun detect(client: Client) {
    }

    override fun resetToFactorySettings(): Boolean {
        val m = mClient.command(ResetSettings(), 5)
        // True only when the ok byte equals -1 (0xFF); a null reply or a null field makes the
        // comparison false.
        return m?.okRep?.toInt() == -1
    }

    override fun setFactorySerialRunnable(
        client: Client,
        serial: String,
        listener: OnFactorySerialListener
    ): Runnable {
        return Runnable {
        }
    }
    override fun readConfigutation() {
    }

    override fun getConfigurationData(): GenericConfig.Robot4000Generic<*>? {
        return null
    }

    override fun getComponents(): Component_DAO? {
        return null
    }

    override fun getConfigMap(): Config_DAO? {
        return null
    }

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

    /**
     * Same request and byte conversion as inside readRobotConfig, without the model check; with a
     * null config, no request is sent.
     */
    override fun readGrassSensorConfig(robotConfig: RobotConfig?) {
        robotConfig?.let { robotConfig ->
            val grassSensibilityRange =
                mClient.command(GrassSensibilityRange(), 5)
            grassSensibilityRange?.let {
                robotConfig.grassSensorStep = it.stepRep.toByte().toInt()
                robotConfig.grassSensorMin = it.minRep.toByte().toInt()
                robotConfig.grassSensorMax = it.maxRep.toByte().toInt()
            }
        }
    }

    /**
     * With a null config, no request is sent; a missing reply leaves cycleLimit as it was.
     */
    override fun readCycleLimits(robotConfig: RobotConfig?) {
        robotConfig?.let { robotConfig ->
            val workCycleLimit =
                mClient.command(Backend.WorkCycleLimit(), 5)
            workCycleLimit?.let {
                // Converted as signed 16-bit, as in readRobotConfig, so both paths store the same
                // value for the same reply.
                robotConfig.cycleLimit = it.minutesRep.toShort().toInt()
            }
        }
    }

    /**
     * Id 1 maps to the right label; every other id, including 0, maps to the left label.
     */
    private fun atomizerLabel(id: Int): Int {
        return if(id == 1) {
            R.string.rightShort
        } else {
            R.string.leftShort
        }
    }

    /**
     * Returns null when no reply arrives; otherwise it returns two AtomizerInfo entries (index 0
     * on the left, index 1 on the right) plus the reported level.
     */
    override fun pollAtomizer(left: Boolean, right: Boolean): AtomizerTestData? {
        // Each side is driven at 100 when requested and at 0 otherwise; no intermediate level is
        // sent from here.
        val testAtomizer = mClient.command(TestAtomizer((if (left) 100 else 0).toByte(), (if (right) 100 else 0).toByte()), 5)
        return testAtomizer?.let {
            // status and level are read as signed bytes and current as signed 16-bit;
            // ampMultiplier is fixed at 10 for both sides.
            AtomizerTestData(
                AtomizerInfo(
                    atomizerLabel = atomizerLabel(0),
                    ampMultiplier = 10,
                    status = it.data0_Rep.statusArg.toByte().toInt(),
                    frequency = it.data0_Rep.frequencyArg.toInt(),
                    current = it.data0_Rep.currentArg.toShort().toInt()
                ),
                AtomizerInfo(
                    atomizerLabel = atomizerLabel(1),
                    ampMultiplier = 10,
                    status = it.data1_Rep.statusArg.toByte().toInt(),
                    frequency = it.data1_Rep.frequencyArg.toInt(),
                    current = it.data1_Rep.currentArg.toShort().toInt()
                ),
                level = it.levelRep.toByte().toInt()
            )
        }
    }

    override fun pause() {
        mClient.command(Backend.Pause(), 5)
    }

    /**
     * Start radar calibration procedure, sending a command for each can-id.
     * <p>Returns false as soon as a device doesn't acknowledge the command, true otherwise.
     */
    override fun startRadarCalibration(canIds: List<Byte>): Boolean {
        canIds.forEach {
            // The value sent is the can-id minus 0x20 as a byte; for example, can-id 0x21 is sent
            // as 0x01.
            val radarBackground = mClient.command(Backend.RadarBackground((it - 0x20.toByte()).toByte()), 5)
            radarBackground?.okRep?.let { okRep ->
                if(okRep != (-1).toByte()) {
                    return false
                }
            } ?: run {
                return false
            }
        }
        return true
    }

    override fun getCanIdsByDeviceName(devices: List<String>): List<Byte> {
        return emptyList()
    }

    /**
     * Check the radar calibration state of each can-id, one request per can-id
     */
    override fun pollRadarCalibrationStatus(canIds: List<Byte>): RadarCalibrationData {
        // Items are added in the order of canIds, one per id that was processed.
        val items = mutableListOf<RadarCalibrationItem>()
        // An exception stops the loop, but the items collected before it are still returned; the
        // error is only printed.
        try {
            canIds.forEach {
                // Uses the same minus-0x20 offset as startRadarCalibration, so both methods
                // address a device the same way.
                val radarState = mClient.command(RadarBackgroundGetState(arrayOf<Any>((it - 0x20.toByte()).toByte())), 5)
                // A null reply or null field makes the when subject null, which falls into the
                // UNKNOWN branch along with any unlisted code.
                val status = when(radarState?.completedRep?.toInt()) {
                    0 -> RadarCalibrationResultEnum.RADAR_STATE_STOPPED
                    1 -> RadarCalibrationResultEnum.RADAR_STATE_READY
                    2 -> RadarCalibrationResultEnum.RADAR_STATE_BUSY
                    3 -> RadarCalibrationResultEnum.RADAR_STATE_ERROR
                    else -> RadarCalibrationResultEnum.RADAR_STATE_UNKNOWN
                }
                // The item stores the original can-id, not the offset one, and a fixed -1 for its
                // second value.
                items.add(RadarCalibrationItem(it.toInt(), -1, status))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return RadarCalibrationData(items)
    }

    /**
     * The listener receives the notifications that StatusNtfTable can decode, for the service byte
     * that table reports.
     */
    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
        mClient.addSubscription(listener, StatusNtfTable())
    }

    /**
     * Inner class, so every table instance is tied to the BackendV5Impl instance that created it.
     */
    inner class StatusNtfTable : NotificationRepository.NotificationTable {
        /**
         * Value that NotificationRepository matches against the service of incoming notifications.
         */
        override fun service() = (113).toByte()

        override fun lookForNotification(
            notificationCode: Byte,
            payload: ByteArray
        ): ProtocolObj.ProtocolNotification? {
            var notification: ProtocolObj.ProtocolNotification? = null

            // Each code builds one Backend notification from the raw payload; the negative
            // literals are the byte values 0xF7, 0x90 and 0xAF.
            when(notificationCode) {
                98.toByte() -> notification = Backend.Message(payload)
                96.toByte() -> notification = Backend.State(payload)
                99.toByte() -> notification = Backend.Fail(payload)
                104.toByte() -> notification = Backend.LastFail(payload)
                97.toByte() -> notification = Backend.Info(payload)
                (-9).toByte() -> notification = Backend.InfoL60(payload)
                (-112).toByte() -> notification = Backend.SlaveVersionFail(payload)
                103.toByte() -> notification = Backend.ClientInfo(payload)
                (-81).toByte() -> notification = Backend.RadarFeatures(payload)
            }

            // Null for any code not listed above, so unknown notifications are not decoded by this
            // table.
            return notification
        }
    }

    /**
     * Sends the password as a 16-bit value and ignores the reply, so a failed login is not
     * reported here.
     */
    override fun login(password: Short) {
        mClient.command(Login(password), 5)
    }

    /**
     * Enable Smart system
     */
    override fun enableSmartSystem(enable: Boolean): Boolean {
        // enable is sent as one byte, 1 or 0.
        val smartSystem = mClient.command(EnableStation((if(enable) 1 else 0).toByte()), 5)
        // True whenever the reply carries an ok field, whatever its value; false only for a
        // missing reply or field.
        return (smartSystem?.okRep != null)
    }

    override fun detect() {
    }

    /**
     * Scale factors passed to every MotorInfo.update call in pollMotor and pollBlades.
     */
    companion object {
        /**
         * Current is passed with a multiplier of 1, while speed and rpm use RPM_MUL, which is 10.
         */
        const val AMPERE_MUL = 1
        const val RPM_MUL = 10
    }
}
