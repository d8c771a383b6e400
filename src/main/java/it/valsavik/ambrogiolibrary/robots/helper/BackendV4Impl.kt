/*
 * Implements the BackendMower interface over the v4 Backend protocol by sending request objects
 * through mClient and turning the typed replies into app models such as RobotConfig, GpsInfo,
 * SensorsInfo and MotorInfo. Each read or poll method sends its command and first checks that the
 * reply has the expected Backend type. Most methods return null or false when the reply has
 * another type or is missing, and leave stored state alone. Results kept between calls live in
 * gpsInfo, robotConfig and mowerInfo.motors. Robot notifications are decoded by StatusNtfTable
 * once registerNotificationListener subscribes it. Several interface members return fixed values
 * without sending any command.
 */
package it.valsavik.ambrogiolibrary.robots.helper

import com.zaldetec.valdalor.commons.definitions.AtomizerTestData
import com.zaldetec.valdalor.commons.definitions.GrassSensorInfo
import com.zaldetec.valdalor.commons.definitions.MotorInfo
import com.zaldetec.valdalor.commons.definitions.ReceiverInfo
import com.zaldetec.valdalor.commons.definitions.RotatorInfo
import com.zaldetec.valdalor.commons.definitions.SensorsInfo
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend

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
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.asText

import java.util.Calendar
import java.util.GregorianCalendar

open class BackendV4Impl(val mClient: Client) : BackendMower {
    /**
     * Left null until readGpsInfo gets a GetConnectInfo reply; a read that gets another reply type
     * keeps the previous value.
     */
    override var gpsInfo: GpsInfo? = null
    /**
     * Replaced only by readRobotConfig on a GetConfig reply; otherwise the earlier value stays and
     * readRobotConfig returns it.
     */
    override var robotConfig: RobotConfig? = null

    override fun downloadSyslog(listener: SyslogController.OnSyslogController?, dateFromMS: Long, dateToMS: Long) {
    }

    override fun getConfigMap(): Config_DAO? {
        return null
    }

    override fun getComponents(): Component_DAO? {
        return null
    }

    /**
     * Reports success without sending any command to the robot.
     */
    override fun enableSmartSystem(enable: Boolean) = true

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController?, dateFromMS: Long, dateToMS: Long) {
    }

    override fun readRobotConfig(): RobotConfig? {
        // The GetConfig request carries no arguments; the reply's fields are copied one to one
        // into a new RobotConfig, with the model type turned into text by asText.
        val cmdResult = mClient.command(
                Backend.GetConfig(),
                5
        )
        if (cmdResult is Backend.GetConfig) {
            val model = cmdResult.modelTypeRep.asText()
            robotConfig = RobotConfig(
                    modelType = model,
                    configFlags = cmdResult.configFlagsRep,
                    sensorsMask = cmdResult.sensorsMaskRep,
                    areaDimension = cmdResult.areaDimensionRep,
                    nAreas = cmdResult.nAreasRep,
                    desiredSpeedMin = cmdResult.desiredSpeedMinRep,
                    desiredSpeedMax = cmdResult.desiredSpeedMaxRep
            )
            // The grass sensibility range and the cycle limit are requested only when the new
            // config reports grass sensors; otherwise this method leaves those fields untouched.
            robotConfig?.let {
                if (it.hasGrassSensors) {
                    val cmdResultGrassSens = mClient.command(
                            Backend.GrassSensibilityRange(), 5
                    )
                    if (cmdResultGrassSens is Backend.GrassSensibilityRange) {
                        // toByte().toInt() sign-extends the low 8 bits, so a raw 200 becomes -56
                        // while 5 stays 5; the same holds for min and max.
                        robotConfig?.grassSensorStep = cmdResultGrassSens.stepRep.toByte().toInt()
                        robotConfig?.grassSensorMin = cmdResultGrassSens.minRep.toByte().toInt()
                        robotConfig?.grassSensorMax = cmdResultGrassSens.maxRep.toByte().toInt()
                    }

                    val cmdResultCyclings = mClient.command(
                            Backend.WorkCycleLimit(), 5)
                    if (cmdResultCyclings is Backend.WorkCycleLimit) {
                        // toShort().toInt() sign-extends the low 16 bits, so a raw 65535 becomes
                        // -1 while 90 stays 90.
                        robotConfig?.cycleLimit = cmdResultCyclings.minutesRep.toShort().toInt()
                    }
                }
            }
        }
        return robotConfig
    }

    override fun readConfigutation() {
    }

    override fun getConfigurationData(): GenericConfig.Robot4000Generic<*>? {
        return null
    }

    companion object {
        /**
         * Scale factors passed as the last two arguments of every MotorInfo.update call in
         * pollMotor and pollBlades.
         */
        const val RPM_MUL = 10
        const val AMPERE_MUL = 1
    }

    override fun readGpsInfo() {
        val cmdResult = mClient.command(
                Backend.GetConnectInfo(),
                5
        )
        // Each field arrives as a fixed-size byte buffer, so the string is built from the whole
        // backing array before the padding is stripped.
        if (cmdResult is Backend.GetConnectInfo) {
            // Strip the NUL padding of the fixed-size fields, then surrounding whitespace
            val model = String(cmdResult.modelRep.array())
                    .trim { it == '\u0000' }
                    .trim()
            val routerVersion = String(cmdResult.revisionRep.array())
                    .trim { it == '\u0000' }
                    .trim()
            val imei = String(cmdResult.imeiRep.array())
                    .trim { it == '\u0000' }
                    .trim()
            val ccid = String(cmdResult.ccidRep.array())
                    .trim { it == '\u0000' }
                    .trim()
            val gnssRevision = String(cmdResult.gnssRep.array())
                    .trim { it == '\u0000' }
                    .trim()
            // GpsInfo is rebuilt from scratch on each successful read, so no field keeps a value
            // from an earlier call.
            this.gpsInfo = GpsInfo(
                    model = model,
                    revision = routerVersion,
                    imei = imei,
                    ccid = ccid,
                    gnss = gnssRevision
            )
        }
    }

    override fun readDeviceInfo(canId: Short): DeviceInfo? {
        // This request passes 2 as the second command argument, where the other commands here pass
        // 5.
        val cmdResult = mClient.command(
                Backend.GetDeviceInfo(canId),
                2
        )
        if (cmdResult is Backend.GetDeviceInfo) {
            // Unlike readGpsInfo, no trimming is applied, so any NUL padding in the buffer stays
            // in the serial string.
            val serial = String(cmdResult.serialRep.array())
            // The low 16 bits hold the type id and bits 16 to 23 the version, so a versionRep of
            // 0x00030012 gives typeId 18 and version 3.
            val typeId = (cmdResult.versionRep).toInt() and 0xFFFF
            val version = cmdResult.versionRep.toInt() shr 16 and 0xFF
            return DeviceInfo(canId.toInt(), serial, typeId, version)
        }
        return null
    }

    override fun readMotorInfo(vararg motorIds: Short) {
        // A new repository is made on each call; each id in motorIds is then sent as its own
        // GetMotorInfo command, in the given order.
        val repo = MotorRepository()
        for (i in motorIds) {
            val cmdResult = mClient.command(
                    Backend.GetMotorInfo(i),
                    5
            ) as? Backend.GetMotorInfo
            cmdResult?.let {
                // A reply whose code has no entry in the repository is skipped, and the loop moves
                // on to the next id.
                val motor = repo.getMotorByCode(it.codeRep)
                motor?.let {m ->
                    val serial = cmdResult.serialRep?.let { String(cmdResult.serialRep.array()) }
                    if(serial != null) {
                        // The repository's entry is copied with the requested id, given the
                        // reported serial and appended to mowerInfo.motors.
                        m.copy(id = i.toInt()).apply { this.serial = serial }.let {
                            mowerInfo.motors.add(it)
                        }
                    }
                }
            }
        }
    }

    override fun setMotorCode(motorId: Short, motorCode: Short) {
        val cmdResult = mClient.command(
                Backend.SetMotorCode(motorId, motorCode),
                5
        )
        if (cmdResult is Backend.SetMotorCode) {
        }
    }

    override fun resetMap(): Boolean {
        val cmdResult = mClient.command(
                Backend.ResetGps(),
                5
        )
        if (cmdResult is Backend.ResetGps) {
            // Success only when okRep equals the byte 0xFF, which Kotlin holds as -1 in a signed
            // Byte; any other value or reply type gives false.
            if (cmdResult.okRep == (0xFF).toByte()) {
                return true
            }
        }
        return false
    }

    /**
     * Only a SetGoal reply whose result byte is 0 gives false; any other result, and any reply of
     * another type, gives true.
     */
    override fun setGoal() = mClient.command(
            Backend.SetGoal(),
            5
    ).let {
        if (it is Backend.SetGoal) {
            if (it.resultRep == (0).toByte()) {
                return@let false
            }
            return@let true
        } else {
            return@let true
        }
    }

    /**
     * Holds the motors that readMotorInfo collects across calls.
     */
    override val mowerInfo: MowerData = MowerData()

    override fun getMotorIds(): List<Int> {
        // A fixed list of five ids that does not depend on anything the robot reports.
        return listOf(0, 1, 2, 3, 4)
    }

    override fun pollSensors(): SensorsInfo? {
        val cmdResult = mClient.command(
                Backend.Sensors(), 5
        )
        if (cmdResult is Backend.Sensors) {
            // Bits 0, 1, 2 and 11 are kept as masked ints rather than booleans, so a set bit shows
            // up as its weight: with a mask of 0x1006, signalRF is 2, rightRF is 4 and
            // leftWheelBlocked is true.
            val signalRF =
                    cmdResult.sensorMaskRep.toInt() and (1 shl 1)

            val rightRF =
                    cmdResult.sensorMaskRep.toInt() and (1 shl 2)

            val leftRF =
                    cmdResult.sensorMaskRep.toInt() and (1 shl 0)

            // Bit 11 is masked, so when set this value is 2048; when clear it is 0.
            val motorTurn = cmdResult.sensorMaskRep.toInt() and (1 shl 11)

            // The remaining flags compare against zero; bit 5 is not read by this method.
            val highTemp =
                    (cmdResult.sensorMaskRep.toInt() and (1 shl 3)) != 0

            val baseTilt =
                    (cmdResult.sensorMaskRep.toInt() and (1 shl 4)) != 0

            val leftWheelBlocked =
                    (cmdResult.sensorMaskRep.toInt() and (1 shl 12)) != 0

            val bladeStuck =
                    (cmdResult.sensorMaskRep.toInt() and (1 shl 13)) != 0

            val cutterLifted =
                    (cmdResult.sensorMaskRep.toInt() and (1 shl 8)) != 0

            val extractingBags =
                    (cmdResult.sensorMaskRep.toInt() and (1 shl 6)) != 0

            val putBagOnGrass =
                    (cmdResult.sensorMaskRep.toInt() and (1 shl 7)) != 0

            val mudSensor =
                    (cmdResult.sensorMaskRep.toInt() and (1 shl 9)) != 0

            val atomizer =
                    (cmdResult.sensorMaskRep.toInt() and (1 shl 10)) != 0

            // Arguments are positional and must match the SensorsInfo constructor order; the tilt
            // value is passed through unchanged.
            return SensorsInfo(
                    signalRF,
                    rightRF,
                    leftRF,
                    motorTurn,
                    highTemp,
                    baseTilt,
                    leftWheelBlocked,
                    bladeStuck,
                    cutterLifted,
                    extractingBags,
                    putBagOnGrass,
                    mudSensor,
                    atomizer,
                    cmdResult.tiltRep
            )
        }
        return null
    }

    override val factorySerial: String? = null

    /**
     * Drives a single wheel by sending the pwm on that side and 0 on the other, then reads the
     * status block of the same side; indices other than the two back wheels give null without
     * sending anything.
     */
    override fun pollMotor(motorIndex: BackendMower.MotorIndex, pwm: Short): MotorInfo? {
        var cmdResult: Backend.TestWheels? = null
        when (motorIndex) {
            BackendMower.MotorIndex.BACK_RIGHT -> {
                cmdResult =
                        mClient.command(Backend.TestWheels(0, pwm), 5)
                return cmdResult?.let {
                    val motorInfo = MotorInfo(R.string.right_motor)
                    // Temperatures and the stop flag go through toByte().toInt() so a raw 246 is
                    // read as -10, while speed, current and pwm are passed as plain ints.
                    motorInfo.update(
                            cmdResult!!.rstatusRep.speedArg.toInt(),
                            cmdResult!!.rstatusRep.currentArg.toInt(),
                            cmdResult!!.rstatusRep.motor_temperatureArg.toByte().toInt(),
                            cmdResult!!.rstatusRep.driver_temperatureArg.toByte().toInt(),
                            cmdResult!!.rstatusRep.pwmArg.toInt(),
                            cmdResult!!.rstatusRep.stopArg.toByte().toInt(),
                            AMPERE_MUL,
                            RPM_MUL
                    )
                    // Both wheel results are marked to show motor temperature and as having a
                    // driver.
                    motorInfo.showMotorTemp(true)
                    motorInfo.hasDrv = true
                    return@let motorInfo
                }
            }
            BackendMower.MotorIndex.BACK_LEFT -> {
                // The pwm goes in the first argument here and in the second for BACK_RIGHT, and
                // the reply is read from lstatusRep instead of rstatusRep.
                cmdResult =
                        mClient.command(Backend.TestWheels(pwm, 0), 5)
                return cmdResult?.let {
                    val motorInfo = MotorInfo(R.string.left_motor)
                    motorInfo.update(
                            cmdResult!!.lstatusRep.speedArg.toInt(),
                            cmdResult!!.lstatusRep.currentArg.toInt(),
                            cmdResult!!.lstatusRep.motor_temperatureArg.toByte().toInt(),
                            cmdResult!!.lstatusRep.driver_temperatureArg.toByte().toInt(),
                            cmdResult!!.lstatusRep.pwmArg.toInt(),
                            cmdResult!!.lstatusRep.stopArg.toByte().toInt(),
                            AMPERE_MUL,
                            RPM_MUL
                    )
                    motorInfo.showMotorTemp(true)
                    motorInfo.hasDrv = true
                    return@let motorInfo
                }
            }
            else -> return null
        }
    }

    override val backendVersion: Int = 4

    override val syslogRecords: List<ProtocolObj.ProtocolNotification> = emptyList()

    /**
     * Decodes notifications of service 113 into Backend objects, choosing the class by
     * notification code and passing the raw payload to its constructor.
     */
    inner class StatusNtfTable : NotificationRepository.NotificationTable {
        override fun service(): Byte {
            // Only notifications carrying this service byte are meant for this table.
            return 113
        }

        override fun lookForNotification(
                notificationCode: Byte,
                payload: ByteArray
        ): ProtocolObj.ProtocolNotification? {
            return when (notificationCode.toInt()) {
                99 -> {
                    Backend.Fail(payload)
                }
                104 -> {
                    Backend.LastFail(payload)
                }
                103 -> {
                    Backend.ClientInfo(payload)
                }
                98 -> {
                    Backend.Message(payload)
                }
                96 -> {
                    Backend.State(payload)
                }
                97 -> {
                    Backend.Info(payload)
                }
                -9 -> {
                    // The code -9 is the signed Byte form of 0xF7, since the when compares the
                    // byte after toInt().
                    Backend.InfoL60(payload)
                }
                -112 -> {
                    // Likewise -112 is the signed Byte form of 0x90.
                    Backend.SlaveVersionFail(payload)
                }
                else -> {
                    // Any other code gives null, so the notification is not decoded by this table.
                    return null
                }
            }
        }

    }

    override val isBackendProtocolSupported = true

    override fun detect() = Unit

    override fun setFactorySerialRunnable(client: Client, serial: String, listener: OnFactorySerialListener): Runnable {
        // The runnable does nothing; client, serial and listener are not used.
        return Runnable {  }
    }

    override var time = ByteArray(0)
    override var date = ByteArray(0)

    override fun pollBlades(blade_on: Boolean): List<MotorInfo>? {
        var cmdResult: Backend.TestBlades? = null

        // A list of one reply is built and scanned, so cmdResult ends up holding the last
        // TestBlades reply found, or null if there is none.
        val motors = listOf(

                mClient.command(Backend.TestBlades((if (blade_on) 1 else 0).toByte()), 5)
        )
        motors.forEach {
            // A reply of another type is skipped and leaves cmdResult as it was.
            if (it as? Backend.TestBlades != null) {
                cmdResult = it
            }
        }

        return cmdResult?.let {
            var i = 0
            // Three slots are filled in the order blade, left blade, right blade; i is advanced on
            // each write, so i-1 points at the entry just created.
            val motorInfos = arrayOfNulls<MotorInfo?>(3)

            motorInfos[i++] = MotorInfo(R.string.blade_motor)
            motorInfos[i-1]?.let {
                // The main blade reads mstatusRep, the left blade lstatusRep and the right blade
                // rstatusRep, each with the same sign extension of temperatures and stop flag.
                it.update(
                        cmdResult!!.mstatusRep.rpmArg.toInt(),
                        cmdResult!!.mstatusRep.currentArg.toInt(),
                        cmdResult!!.mstatusRep.motor_temperatureArg.toByte().toInt(),
                        cmdResult!!.mstatusRep.driver_temperatureArg.toByte().toInt(),
                        cmdResult!!.mstatusRep.pwmArg.toInt(),
                        cmdResult!!.mstatusRep.stopArg.toByte().toInt(),
                        AMPERE_MUL,
                        RPM_MUL
                )
                it.showMotorTemp(true)
                it.hasDrv = true
            }

            motorInfos[i++] = MotorInfo(R.string.left_blade_motor)
            motorInfos[i-1]?.let {
                it.update(
                        cmdResult!!.lstatusRep.rpmArg.toInt(),
                        cmdResult!!.lstatusRep.currentArg.toInt(),
                        cmdResult!!.lstatusRep.motor_temperatureArg.toByte().toInt(),
                        cmdResult!!.lstatusRep.driver_temperatureArg.toByte().toInt(),
                        cmdResult!!.lstatusRep.pwmArg.toInt(),
                        cmdResult!!.lstatusRep.stopArg.toByte().toInt(),
                        AMPERE_MUL,
                        RPM_MUL
                )
                it.showMotorTemp(true)
                it.hasDrv = true
            }

            motorInfos[i++] = MotorInfo(R.string.right_blade_motor)
            motorInfos[i-1]?.let {
                it.update(
                        cmdResult!!.rstatusRep.rpmArg.toInt(),
                        cmdResult!!.rstatusRep.currentArg.toInt(),
                        cmdResult!!.rstatusRep.motor_temperatureArg.toByte().toInt(),
                        cmdResult!!.rstatusRep.driver_temperatureArg.toByte().toInt(),
                        cmdResult!!.rstatusRep.pwmArg.toInt(),
                        cmdResult!!.rstatusRep.stopArg.toByte().toInt(),
                        AMPERE_MUL,
                        RPM_MUL
                )
                it.showMotorTemp(true)
                it.hasDrv = true
            }

            // Every slot is filled, so a TestBlades reply always yields three MotorInfo objects.
            return@let motorInfos.filterNotNull()
        }
    }

    override fun pollAtomizer(
            left: Boolean,
            right: Boolean
    ): AtomizerTestData? {
        return null
    }

    override fun pollGrassSensor(): GrassSensorInfo? {
        val cmdResult =
                mClient.command(Backend.GrassSensors(), 5)
        if (cmdResult is Backend.GrassSensors) {
            val gsi = GrassSensorInfo()
            // The six readings arrive in the order LF, LR, LL, RF, RR, RL, which is why the
            // indices here do not run in sequence.
            val avgLL =
                    (cmdResult.dataRep.items[2] as Backend.GrassSensorData).count_avgArg
                            .toShort()
            val avgLR =
                    (cmdResult.dataRep.items[1] as Backend.GrassSensorData).count_avgArg
                            .toShort()
            val avgLF =
                    (cmdResult.dataRep.items[0] as Backend.GrassSensorData).count_avgArg
                            .toShort()
            val avgRL =
                    (cmdResult.dataRep.items[5] as Backend.GrassSensorData).count_avgArg
                            .toShort()
            val avgRR =
                    (cmdResult.dataRep.items[4] as Backend.GrassSensorData).count_avgArg
                            .toShort()
            val avgRF =
                    (cmdResult.dataRep.items[3] as Backend.GrassSensorData).count_avgArg
                            .toShort()
            // The values are passed as LL, LR, LF, RL, RR, RF, so the argument order of update
            // decides which sensor each average lands on.
            gsi.update(avgLL.toInt(), avgLR.toInt(), avgLF.toInt(), avgRL.toInt(), avgRR.toInt(), avgRF.toInt())
            return gsi
        }
        return null
    }

    override fun pollSignal(): List<ReceiverInfo>? {
        val cmdResult = mClient.command(Backend.Signal(), 5)
        if (cmdResult is Backend.Signal) {
            val frontLeft = ReceiverInfo(R.string.left_fcoil)
            frontLeft.vmeter = convertSignal(cmdResult.front_lcoil_Rep.toInt())
            val frontRight = ReceiverInfo(R.string.right_fcoil)
            frontRight.vmeter = convertSignal(cmdResult.front_rcoil_Rep.toInt())

            val leftLeftLeft = ReceiverInfo(R.string.left_lcoil)
            leftLeftLeft.vmeter = convertSignal(cmdResult.left_lcoil_Rep.toInt())
            val leftLeft = ReceiverInfo(R.string.left_rcoil)
            leftLeft.vmeter = convertSignal(cmdResult.left_rcoil_Rep.toInt())

            val leftRightLeft = ReceiverInfo(R.string.right_lcoil)
            leftRightLeft.vmeter = convertSignal(cmdResult.right_lcoil_Rep.toInt())
            val leftRightRight = ReceiverInfo(R.string.right_rcoil)
            leftRightRight.vmeter = convertSignal(cmdResult.right_rcoil_Rep.toInt())

            val backLeft = ReceiverInfo(R.string.left_back_receiver)
            backLeft.vmeter = convertSignal(cmdResult.back_lcoil_Rep.toInt())
            val backRight = ReceiverInfo(R.string.right_back_receiver)
            backRight.vmeter = convertSignal(cmdResult.back_rcoil_Rep.toInt())

            // The eight receivers are returned in a fixed order: front left and right, left side l
            // and r coils, right side l and r coils, back left and right.
            val items = arrayOfNulls<ReceiverInfo?>(8)
            items[0] = frontLeft
            items[1] = frontRight
            items[2] = leftLeftLeft
            items[3] = leftLeft
            items[4] = leftRightLeft
            items[5] = leftRightRight
            items[6] = backLeft
            items[7] = backRight
            return items.filterNotNull()
        }
        return null
    }

    // Maps the raw level onto a logarithmic (base 2) scale, keeping its sign
    private fun convertSignal(level: Int): Int {
        var signal = level
        // Math.abs(Int.MIN_VALUE) stays negative, its log would be NaN and NaN.toInt() is 0, so
        // this value is returned as it is.
        if (level == Int.MIN_VALUE) return level
        // Zero is returned directly because log(0) is negative infinity.
        if (level == 0) return 0

        // The result is 8 times (log2 of the magnitude minus 1), truncated toward zero: 16 gives
        // 24 and 1024 gives 72.
        signal = (8 * ((Math.log(Math.abs(level).toDouble())
                / Math.log(2.0)) - 1)).toInt()

        // The sign of the input is put back, so -1024 gives -72.
        if(level <= 0) {
            signal *= -1
        }

        return signal
    }

    override fun pollRadarCalibrationStatus(canIds: List<Byte>) = null

    override fun pollRotatorStatus(index: Int, reset: Boolean, angle: Int): RotatorInfo? {
        return null
    }

    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
        // Each call subscribes with a new StatusNtfTable instance.
        mClient.addSubscription(listener, StatusNtfTable())
    }

    override fun setCurrentDateTime() {
        val now = GregorianCalendar()
        // The year is sent as its offset from 2000 in a signed byte, which holds offsets up to
        // 127.
        val year = (now.get(Calendar.YEAR) - 2000).toByte()
        // Calendar.MONTH counts from 0, so 1 is added to send months as 1 to 12.
        val month = (now.get(Calendar.MONTH) + 1).toByte()
        val day = now.get(Calendar.DAY_OF_MONTH).toByte()
        val hour = now.get(Calendar.HOUR_OF_DAY).toByte()
        val minute = now.get(Calendar.MINUTE).toByte()
        val second = now.get(Calendar.SECOND).toByte()
        val cmdResult =
                mClient.command(
                        Backend.SetDatetime(
                                year,
                                month,
                                day,
                                hour,
                                minute,
                                second
                        ), 5)
        if (cmdResult is Backend.SetDatetime) {

        }
    }

    override fun resetToFactorySettings(): Boolean {
        // Same rule as resetMap: true only on a ResetSettings reply with okRep 0xFF.
        val cmdResult = mClient.command(Backend.ResetSettings(), 5)
        if (cmdResult is Backend.ResetSettings) {
            if (cmdResult.okRep == (0xFF).toByte()) {
                return true
            }
        }
        return false
    }

    override fun resetRotator(index: Int) = Unit

    override fun pause() {
        // The reply is neither checked nor returned.
        mClient.command(Backend.Pause(), 5)
    }

    override fun resetTilt() {
        val cmdResult = mClient.command(Backend.ResetTilt(), 5)
        if (cmdResult is Backend.ResetTilt) {

        }
    }

    override suspend fun detect(client: Client) {}

    /**
     * Sends the same request as readRobotConfig, but writes into the config passed in, not into
     * the robotConfig field; a null config sends nothing.
     */
    override fun readGrassSensorConfig(robotConfig: RobotConfig?) {
        robotConfig?.let {
            val cmdResultGrassSens = mClient.command(
                    Backend.GrassSensibilityRange(), 5
            )
            if (cmdResultGrassSens is Backend.GrassSensibilityRange) {
                it.grassSensorStep = cmdResultGrassSens.stepRep.toByte().toInt()
                it.grassSensorMin = cmdResultGrassSens.minRep.toByte().toInt()
                it.grassSensorMax = cmdResultGrassSens.maxRep.toByte().toInt()
            }
        }

    }

    /**
     * Writes the sign-extended 16-bit minutes into the config passed in; a null config sends
     * nothing and another reply type changes nothing.
     */
    override fun readCycleLimits(robotConfig: RobotConfig?) {
        robotConfig?.let {
            val cmdResultCyclings = mClient.command(
                    Backend.WorkCycleLimit(), 5)
            if (cmdResultCyclings is Backend.WorkCycleLimit) {
                it.cycleLimit = cmdResultCyclings.minutesRep.toShort().toInt()
            }
        }
    }

    override fun getCanIdsByDeviceName(devices: List<String>): List<Byte> {
        return emptyList()
    }

    /**
     * Returns true without sending any command.
     */
    override fun startRadarCalibration(canIds: List<Byte>): Boolean {return true}

    override fun login(password: Short) {
        // The reply is not read, and nothing is returned to the caller.
        mClient.command(Backend.Login(password), 5)
    }
}
