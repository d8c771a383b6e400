/*
 * Reads the robot's backend protocol version once, at construction, through the shared Client. It
 * then chooses a version-specific BackendMower. Every later call is forwarded to that
 * implementation. When no implementation was chosen, calls do nothing or return null, false or an
 * empty list. Callers can check isProtocolSupported first to tell real failures from an
 * unsupported backend.
 */
package it.valsavik.ambrogiolibrary.robots.helper

import com.zaldetec.valdalor.commons.definitions.AtomizerTestData
import com.zaldetec.valdalor.commons.definitions.GrassSensorInfo
import com.zaldetec.valdalor.commons.definitions.MotorInfo
import com.zaldetec.valdalor.commons.definitions.RadarCalibrationData
import com.zaldetec.valdalor.commons.definitions.ReceiverInfo
import com.zaldetec.valdalor.commons.definitions.RotatorInfo
import com.zaldetec.valdalor.commons.definitions.SensorsInfo
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.MowerData
import it.valsavik.ambrogiolibrary.robots.RobotUtils
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

class BackendHelper(val client: Client) {
    /**
     * Assigned only by initBackendMower. It stays null if reading the version threw, if the reply
     * had another type, or if the version is not 2 to 5.
     */
    private var mImpl: BackendMower? = null

    /**
     * Stays 0 if the reply was not a GetVersion and becomes -1 if reading threw. Otherwise it
     * holds the reported version.
     */
    private var mVersion = 0

    val impl: BackendMower?
        get() = mImpl

    fun getBackendVersion(): Int {
        return mVersion
    }

    /**
     * Runs after the property initializers above, so mImpl and mVersion already exist when
     * readBackendVersion assigns them.
     */
    init {
        try {
            readBackendVersion()
        } catch (e: Exception) {
            mVersion = -1
        }
    }

    private fun readBackendVersion() {
        val command = client.command(Backend.GetVersion(), 5)
        // Any other reply type leaves mVersion at 0 and mImpl null, without an exception.
        if (command is Backend.GetVersion) {
            // The value passes through Short, so it is read as a signed 16-bit number.
            mVersion = command.versionRep.toShort().toInt()
            initBackendMower()
        }
    }

    private fun initBackendMower() {
        // Each supported version maps to exactly one implementation. For example, 6 gives null
        // even though the version read succeeded.
        mImpl = when (mVersion) {
            2 -> BackendV2Impl(client)
            3 -> BackendV3Impl(client)
            4 -> BackendV4Impl(client)
            5 -> BackendV5Impl(client)
            else -> null
        }
    }

    /**
     * False means either the reset failed or no backend implementation exists.
     */
    fun resetMap(): Boolean {
        return mImpl?.resetMap() ?: false
    }

    /**
     * This queries the client directly, not mImpl, so it works even when the backend version is
     * unsupported.
     */
    fun fwVersion(): Int {
        return RobotUtils.getVersionInfo(client).revision
    }

    fun readGpsInfo() {
        mImpl?.readGpsInfo()
    }

    fun readConfigutation() {
        mImpl?.readConfigutation()
    }

    fun readRobotConfig(): RobotConfig? {
        return mImpl?.readRobotConfig()
    }

    fun setGoal(): Boolean {
        return mImpl?.setGoal() ?: false
    }

    fun isProtocolSupported(): Boolean {
        // This checks the same 2 to 5 range as initBackendMower, so true here implies mImpl is
        // non-null.
        return getBackendVersion() in 2..LAST_SUPPPORTED_BACKEND_VERSION
    }

    /**
     * Empty is returned both when there is no backend and when the backend lists no motors.
     */
    fun getMotorsIds(): List<Int> {
        return mImpl?.getMotorIds() ?: emptyList()
    }

    fun resetTilt() {
        mImpl?.resetTilt()
    }

    fun pollSensors(): SensorsInfo? {
        return mImpl?.pollSensors()
    }

    fun pollMotor(motorIndex: BackendMower.MotorIndex, pwm: Short): MotorInfo? {
        return mImpl?.pollMotor(motorIndex, pwm)
    }

    fun pollBlades(bladeOn: Boolean): List<MotorInfo>? {
        return mImpl?.pollBlades(bladeOn)
    }

    fun pollGrassSensor(): GrassSensorInfo? {
        return mImpl?.pollGrassSensor()
    }

    fun pollSignal(): List<ReceiverInfo>? {
        return mImpl?.pollSignal()
    }

    fun pollRotatorStatus(index: Int, reset: Boolean, angle: Int): RotatorInfo? {
        return mImpl?.pollRotatorStatus(index, reset, angle)
    }

    fun resetRotator(index: Int) {
        mImpl?.resetRotator(index)
    }

    fun readDeviceInfo(canId: Short): DeviceInfo? {
        return mImpl?.readDeviceInfo(canId)
    }

    fun readMotorInfo(vararg motorIds: Short) {
        mImpl?.readMotorInfo(*motorIds)
    }

    fun setMotorCode(motorCode: Short, motorId: Short) {
        mImpl?.setMotorCode(motorId, motorCode)
    }

    /**
     * This returns the implementation's cached mower info, not a fresh read.
     */
    fun getMowerData(): MowerData? {
        return mImpl?.mowerInfo
    }

    fun setDateTime() {
        mImpl?.setCurrentDateTime()
    }

    fun resetToFactorySettings(): Boolean {
        return mImpl?.resetToFactorySettings() ?: false
    }

    fun readCycleLimits(robotConfig: RobotConfig?) {
        mImpl?.readCycleLimits(robotConfig)
    }

    fun readGrassSensorConfig(robotConfig: RobotConfig?) {
        mImpl?.readGrassSensorConfig(robotConfig)
    }

    fun pollAtomizer(left: Boolean, right: Boolean): AtomizerTestData? {
        return mImpl?.pollAtomizer(left, right)
    }

    fun pause() {
        mImpl?.pause()
    }

    fun startRadarCalibration(canIds: List<Byte>): Boolean {
        return mImpl?.startRadarCalibration(canIds) ?: false
    }

    fun pollRadarCalibrationStatus(canIds: List<Byte>): RadarCalibrationData? {
        return mImpl?.pollRadarCalibrationStatus(canIds)
    }

    fun registerNotificationListener(listener: NotificationRepository.NotificationListener) {
        mImpl?.registerNotificationListener(listener)
    }

    fun login(password: Short) {
        mImpl?.login(password)
    }

    fun enableSmartSystem(enable: Boolean): Boolean {
        return mImpl?.enableSmartSystem(enable) ?: false
    }

    companion object {
        /**
         * Upper bound for isProtocolSupported. Raising it without adding a branch in
         * initBackendMower would report support while every call stays a no-op.
         */
        const val LAST_SUPPPORTED_BACKEND_VERSION = 5
    }
}
