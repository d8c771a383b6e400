/*
 * Drives a mower over the v3 backend protocol behind the BackendMower interface. Each working
 * method builds a Backend command, sends it with mClient.command(…, 5) and turns the reply into a
 * library info type or a Boolean. A null reply becomes a null result, false or a skipped step,
 * never an exception. Only readRobotConfig keeps a reply, caching it in robotConfig. Notifications
 * reach listeners through StatusNtfTable, which decodes service 0x71. Several overrides send
 * nothing and return a fixed value.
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
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend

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
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.asText
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

import java.util.Calendar
import java.util.GregorianCalendar

class BackendV3Impl(val mClient: Client):BackendMower {
    companion object{
        /**
         * Passed to every MotorInfo.update call here as the last two arguments, AMPERE_MUL before
         * RPM_MUL.
         */
        const val RPM_MUL = 10
        const val AMPERE_MUL = 1
    }
    override var factorySerial: String? = null
        private set
    override var time: ByteArray = byteArrayOf()
    override var date: ByteArray = byteArrayOf()
    override var robotConfig: RobotConfig? = null
    override var gpsInfo: GpsInfo? = null
    override val backendVersion: Int = 3
    override val syslogRecords: List<ProtocolObj.ProtocolNotification> = emptyList()
    override val mowerInfo: MowerData = MowerData()
    override val isBackendProtocolSupported: Boolean = true

    /**
     * On a missing reply, robotConfig keeps its earlier value, so the caller may
     * get a stale config or null.
     */
    override fun readRobotConfig(): RobotConfig? {
        val helper = mClient.command(Backend.GetConfig(), 5)
        helper?.let {
            // sensorFlags and sensors_mask read the same value: the mask is passed on whole, and
            // its bits are also decoded below.
            val sensorFlags = it.sensorsMaskRep
            val configVersion = it.modelTypeRep
            // The model type is turned into RobotConfig's first argument by the r4000 asText
            // extension.
            val modelType = configVersion.asText()
            val cfg_flags = it.configFlagsRep
            val sensors_mask = it.sensorsMaskRep

            val areaDimension = it.areaDimensionRep
            val nareas = it.nAreasRep
            val desiredSpeedMin = it.desiredSpeedMinRep
            val desiredSpeedMax = it.desiredSpeedMaxRep

            // Bits: 0 high edge, 1 low edge, 2 single-wheel lift, 3 grassMaxValue, 4 blade lift,
            // 10 multi-wheel lift. A mask of 0x0403 sets bits 0, 1 and 10, so isHighEdge,
            // isLowEdge and isLiftMultiWheels are true and the other three are false.
            val isLowEdge = (sensorFlags and (1 shl 1)) == (1 shl 1)
            val isHighEdge = (sensorFlags and (1 shl 0)) == (1 shl 0)
            val isLiftSingleWheel = (sensorFlags and (1 shl 2)) == (1 shl 2)
            val grassMaxValue = (sensorFlags and (1 shl 3)) == (1 shl 3)
            val isLiftBlades = (sensorFlags and (1 shl 4)) == (1 shl 4)
            val isLiftMultiWheels = (sensorFlags and (1 shl 10)) != 0

            // Arguments are positional, so each literal 0 and false must keep its index; they fill
            // the fields not read from the GetConfig reply.
            this.robotConfig = RobotConfig(
                modelType, cfg_flags, 0, sensors_mask, areaDimension, nareas, 0, 0, 0, 0,
                desiredSpeedMin, desiredSpeedMax, isLowEdge, isHighEdge, isLiftSingleWheel, false,
                isLiftMultiWheels, false, false, false, false, false, grassMaxValue, isLiftBlades,
                false, false, false, false, false, false, false, false, false, false, false,
                0, 0, 0, 0, 0, false, false)
        }
        return robotConfig
    }

    override fun resetMap(): Boolean {
        val ok = mClient.command(Backend.ResetGps(), 5)
        // True only for a reply whose okRep is -1; no reply, a null okRep or any other value gives
        // false.
        return ok != null && ok.okRep?.toInt()==-1
    }

    override fun getMotorIds(): List<Int> {
        return emptyList()
    }

    override fun pollSensors(): SensorsInfo? {
        val sensorInfo = mClient.command(Backend.Sensors(), 5)
        sensorInfo?.let {
            // The three masks keep the bit in place, so capacitiveMask is 0 or 2, ultraSoundMask 0
            // or 4 and irMask 0 or 1, never 1 for a set capacitive bit.
            // SensorsInfo has no fields for the v3 sensor mask bits; only the tilt is passed on.
            return SensorsInfo(tilt = it.tiltRep)
        }
        // Reached only when the Sensors command got no reply.
        return null
    }

    override fun pollMotor(motorIndex: BackendMower.MotorIndex, pwm: Short): MotorInfo? {
        // Only the back wheels are tested; any other index sends nothing and returns null.
        var testWheel : Backend.TestWheels?=null
        when(motorIndex){
            // The wheel not under test gets 0 in its slot: the right wheel is sent as (0, pwm) and
            // the left as (pwm, 0).
            BackendMower.MotorIndex.BACK_RIGHT->testWheel = mClient.command(Backend.TestWheels(0, pwm), 5)
            BackendMower.MotorIndex.BACK_LEFT->testWheel = mClient.command(Backend.TestWheels(pwm, 0), 5)
            else->{}
        }
        testWheel?.let {
            // Label and status use the same index test, so a BACK_LEFT poll reads lstatusRep even
            // though the reply holds both wheels.
            val label = if(motorIndex==BackendMower.MotorIndex.BACK_RIGHT) R.string.right_motor else R.string.left_motor
            val info = MotorInfo(label)
            val status = if(motorIndex==BackendMower.MotorIndex.BACK_RIGHT) it.rstatusRep else it.lstatusRep
            // Order: speed, current, motor temperature, driver temperature, PWM and stop, each
            // widened to Int, then the two multipliers.
            info.update(status.speedArg.toInt(), status.currentArg.toInt(), status.motor_temperatureArg.toInt(), status.driver_temperatureArg.toInt(), status.pwmArg.toInt(), status.stopArg.toInt(), AMPERE_MUL, RPM_MUL)// moltiplicatore ampere
            info.showMotorTemp(true)
            info.hasDrv = true
            return info
        }
        return null
    }

    override fun pollBlades(blade_on: Boolean): List<MotorInfo>? {
        // A single TestBlades command, sent with 1 when blade_on is set and 0 otherwise, returns
        // all three blade motors.
        val test = mClient.command(Backend.TestBlades(if(blade_on)1 else 0), 5)
        test?.let { test ->
             return buildList<MotorInfo> {
                 add(test.mstatusRep.let {
                     val info = MotorInfo(R.string.blade_motor)
                     info.update(it.rpmArg.toInt(), it.currentArg.toInt(), it.motor_temperatureArg.toInt(), it.driver_temperatureArg.toInt(), it.pwmArg.toInt(), it.stopArg.toInt(), AMPERE_MUL, RPM_MUL)// moltiplicatore ampere
                     info.showMotorTemp(true)
                     info.hasDrv = true
                     info
                 })
                 add( test.lstatusRep.let {
                     val info = MotorInfo(R.string.left_blade_motor)
                     info.update(it.rpmArg.toInt(), it.currentArg.toInt(), it.motor_temperatureArg.toInt(), it.driver_temperatureArg.toInt(), it.pwmArg.toInt(), it.stopArg.toInt(), AMPERE_MUL, RPM_MUL)// moltiplicatore ampere
                     info.showMotorTemp(true)
                     info.hasDrv = true
                     info
                 })
                 add(test.rstatusRep.let {
                     val info = MotorInfo(R.string.right_blade_motor)
                     info.update(it.rpmArg.toInt(), it.currentArg.toInt(), it.motor_temperatureArg.toInt(), it.driver_temperatureArg.toInt(), it.pwmArg.toInt(), it.stopArg.toInt(), AMPERE_MUL, RPM_MUL)// moltiplicatore ampere
                     info.showMotorTemp(true)
                     info.hasDrv = true
                     info
                 })
             }
         }
        return null
    }
    private fun convertSignal(rssi:Int):Int{
        // Int.MIN_VALUE is returned as is, since Math.abs cannot make it positive; 0 is returned
        // separately because log(0) is negative infinity.
        if(rssi==Int.MIN_VALUE) return rssi
        if(rssi==0) return 0
        // lev = 8 × (log2|rssi| − 1), truncated toward zero, then negated when rssi is negative:
        // 1024 gives 8 × 9 = 72, -1024 gives -72, and 3 gives 4.68, truncated to 4.
        var lev = (8*(Math.log(Math.abs(rssi).toDouble())/ Math.log(2.0)-1)).toInt();
        if(rssi<=0){
            lev *=(-1);
        }
        return lev;
    }
    /**
     * Eight receivers in a fixed order: front, left side, right side and back, each as left coil
     * then right coil, with every raw value passed through convertSignal; no reply gives null.
     */
    override fun pollSignal(): List<ReceiverInfo>? {
        val pollInfo = mClient.command(Backend.Signal(), 5)
        pollInfo?.let {
            return buildList<ReceiverInfo> {
                add(ReceiverInfo(R.string.left_fcoil).apply { vmeter = convertSignal(it.front_lcoil_Rep) })
                add(ReceiverInfo(R.string.right_fcoil).apply { vmeter = convertSignal(it.front_rcoil_Rep) })
                add(ReceiverInfo(R.string.left_lcoil).apply { vmeter = convertSignal(it.left_lcoil_Rep) })
                add(ReceiverInfo(R.string.left_rcoil).apply { vmeter = convertSignal(it.left_rcoil_Rep) })
                add(ReceiverInfo(R.string.right_lcoil).apply { vmeter = convertSignal(it.right_lcoil_Rep) })
                add(ReceiverInfo(R.string.right_rcoil).apply { vmeter = convertSignal(it.right_rcoil_Rep) })
                add(ReceiverInfo(R.string.left_back_receiver).apply { vmeter = convertSignal(it.back_lcoil_Rep) })
                add(ReceiverInfo(R.string.right_back_receiver).apply { vmeter = convertSignal(it.back_rcoil_Rep) })
            }
        }
        return null
    }

    override fun downloadSyslog(
        listener: SyslogController.OnSyslogController?,
        dateFromMS: Long,
        dateToMS: Long
    ) {

    }

    override fun downloadAmicoData(
        listener: SyslogController.OnSyslogController?,
        dateFromMS: Long,
        dateToMS: Long
    ) {
    }

    override fun resetTilt() {
        // The reply is discarded, so a failed reset is not reported.
        mClient.command(Backend.ResetTilt(), 5)
    }

    override fun setCurrentDateTime() {
        // Fields come from the current time in the default time zone, each narrowed to a Byte. The
        // year is sent minus 2000, which fits a Byte up to 2127. Calendar.MONTH counts from 0, so
        // March (2) is sent as 3. The cast reply is discarded.
        val gc = GregorianCalendar()
        mClient.command(Backend.SetDatetime(
            (gc[Calendar.YEAR]-2000).toByte(),
            (gc[Calendar.MONTH]+1).toByte(),
            gc[Calendar.DAY_OF_MONTH].toByte(),
            gc[Calendar.HOUR_OF_DAY].toByte(),
            gc[Calendar.MINUTE].toByte(),
            gc[Calendar.SECOND].toByte()), 5) as? Backend.SetDatetime
    }

    override fun setFactorySerialRunnable(
        client: Client,
        serial: String,
        listener: OnFactorySerialListener
    ): Runnable {
        return Runnable {

        }
    }

    override fun resetToFactorySettings(): Boolean {
        // Same success rule as resetMap.
        val ok = mClient.command(Backend.ResetSettings(), 5)
        return ok != null && ok.okRep?.toInt()==-1
    }

    override fun detect() {

    }

    override fun pause() {
        mClient.command(Backend.Pause(), 5)
    }

    override fun readCycleLimits(robotConfig: RobotConfig?) {

    }

    override fun readGpsInfo() {

    }

    override fun readConfigutation() {

    }

    override fun readDeviceInfo(canId: Short): DeviceInfo? {
        return null
    }

    override fun readGrassSensorConfig(robotConfig: RobotConfig?) {

    }

    override fun readMotorInfo(vararg motorIds: Short) {

    }

    override fun resetRotator(index: Int) {
    }

    override fun setMotorCode(motorId: Short, motorCode: Short) {

    }
    override fun getCanIdsByDeviceName(devices: List<String>): List<Byte> {
        return emptyList()
    }
    override fun pollRotatorStatus(
        index: Int,
        reset: Boolean,
        angle: Int
    ): RotatorInfo? {
        return null
    }

    override fun pollGrassSensor(): GrassSensorInfo? {
        return null
    }

    override fun pollAtomizer(
        left: Boolean,
        right: Boolean
    ): AtomizerTestData? {
        return null
    }

    /**
     * Reports success without sending a command, as startRadarCalibration does; setGoal always
     * reports false.
     */
    override fun enableSmartSystem(enable: Boolean): Boolean {
        return true
    }

    override fun startRadarCalibration(canIds: List<Byte>): Boolean {
        return true
    }

    override fun pollRadarCalibrationStatus(canIds: List<Byte>): RadarCalibrationData? {
        return null
    }

    override fun getConfigurationData(): GenericConfig.Robot4000Generic<*>? {
        return null
    }
    override fun setGoal(): Boolean {
        return false
    }
    override suspend fun detect(client: Client) {
    }
    override fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
        // A new StatusNtfTable is made on each call and subscribed together with the listener.
        mClient.addSubscription(listener, StatusNtfTable())
    }
    override fun getComponents(): Component_DAO? {
        return null
    }
    override fun login(password:Short) {
        // The reply is discarded, so a rejected password is not reported here.
        mClient.command(Backend.Login(password), 5)
    }
    /**
     * Decodes service 0x71: 0x60 gives State, 0x61 Info, 0x62 Message, 0x63 Fail and 0x67
     * ClientInfo, each built from the payload; any other code, such as 0x64, gives null.
     */
    inner class StatusNtfTable:NotificationRepository.NotificationTable{
        override fun service(): Byte {
            return 0x71
        }

        override fun lookForNotification(notificationCode: Byte, payload: ByteArray): ProtocolObj.ProtocolNotification? {
            // The code is read as unsigned, from 0 to 255, so a byte of 0x80 or more compares as a
            // positive number against the hex literals instead of going negative.
            when (notificationCode.toUByte().toInt()) {
                0x60 -> {
                    return Backend.State(payload)
                }
                0x61 -> {
                    return Backend.Info(payload)
                }
                0x62 -> {
                    return Backend.Message(payload)
                }
                0x63 -> {
                    return Backend.Fail(payload)
                }
                0x67 -> {
                    return Backend.ClientInfo(payload)
                }
            }
            return null
        }
    }
    override fun getConfigMap(): Config_DAO? {
        return null
    }
}
