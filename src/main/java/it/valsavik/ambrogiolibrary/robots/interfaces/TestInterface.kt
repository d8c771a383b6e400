/*
 * Declares the contract between a robot test screen and the code that drives the robot's hardware
 * tests. TestMode names the test to show, which the Presenter receives through showTest. Slave
 * starts and stops tests, changes test settings and returns polled readings, and Master exposes
 * counts, configuration and settings. The companion tables pair string resources with the motor
 * and receiver ids, and the nested annotation classes hold int constants for ids and array
 * positions.
 */
package it.valsavik.ambrogiolibrary.robots.interfaces

import android.os.Parcelable

import com.zaldetec.valdalor.commons.definitions.MotorInfo
import com.zaldetec.valdalor.commons.definitions.SignalSetting
import com.zaldetec.valdalor.commons.definitions.TestStatus

import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

/**
 * The interface has no abstract members of its own and acts as a container for the nested types
 * and shared tables.
 */
interface TestInterface {

    /**
     * Each per-wheel motor and rotator is its own mode, while Slave has one startRotatorTest that
     * takes an index.
     */
    enum class TestMode {
        WAIT, HOME, MOTOR, RECEIVER, TILT, MISC, GRASS, SENSORS_WITH_RECEIVERS,
        LFMOTOR, RFMOTOR, LBMOTOR, RBMOTOR, LFROTATOR, RFROTATOR, LBROTATOR, RBROTATOR,
        ATOMIZER, RADAR_CALIBRATION, BLADES, MOWER_STATUS
    }

    companion object {
        // pairs of (label resource, motor id)
        @JvmStatic
        val motorsCfg = arrayOf(
                intArrayOf(R.string.left_motor, MotorIds.LEFT_MOTOR),
                intArrayOf(R.string.right_motor, MotorIds.RIGHT_MOTOR),
                intArrayOf(R.string.blade_motor, MotorIds.BLADE_MOTOR),
                intArrayOf(R.string.left_blade_motor, MotorIds.LEFT_BLADE_MOTOR),
                intArrayOf(R.string.right_blade_motor, MotorIds.RIGHT_BLADE_MOTOR)
        )
        /**
         * Holds the same labels as column 0 of motorsCfg, in the same order, so position i matches
         * MotorIndices (BLADE = 2 gives blade_motor). Reordering either table means reordering the
         * other.
         */
        @JvmStatic
        val motorLabels = intArrayOf(R.string.left_motor,
                R.string.right_motor,
                R.string.blade_motor,
                R.string.left_blade_motor,
                R.string.right_blade_motor)

        // pairs of (label resource, receiver id)
        @JvmStatic
        val receiversCfg = arrayOf(
                intArrayOf(R.string.left_receiver, ReceiverIds.LEFT_RECEIVER),
                intArrayOf(R.string.right_receiver, ReceiverIds.RIGHT_RECEIVER),
                intArrayOf(R.string.left_back_receiver, ReceiverIds.LEFT_BACK_RECEIVER),
                intArrayOf(R.string.right_back_receiver, ReceiverIds.RIGHT_BACK_RECEIVER)
        )
        /**
         * Mirrors column 0 of receiversCfg; its positions follow ReceiverIndices, so BLEFT = 2
         * gives left_back_receiver.
         */
        @JvmStatic
        val receiverLabels = intArrayOf(R.string.left_receiver,
                R.string.right_receiver,
                R.string.left_back_receiver,
                R.string.right_back_receiver
        )

    }

    /**
     * A runtime-retained annotation used only as a namespace for int motor ids, which run
     * consecutively from 200 to 204.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class MotorIds {
        companion object {
            const val LEFT_MOTOR = 200
            const val RIGHT_MOTOR = 201
            const val BLADE_MOTOR = 202
            const val LEFT_BLADE_MOTOR = 203
            const val RIGHT_BLADE_MOTOR = 204
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ReceiverIds {
        companion object {
            /**
             * Receiver ids reuse the motor values 200, 201, 203 and 204, so an id alone does not
             * tell a motor from a receiver, and 202 has no receiver.
             */
            const val LEFT_RECEIVER = 200
            const val RIGHT_RECEIVER = 201
            const val LEFT_BACK_RECEIVER = 203
            const val RIGHT_BACK_RECEIVER = 204
        }
    }

    /**
     * Positions of eight coil readings, with a left and a right coil on each side, ordered front,
     * left, right, back.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Robot4000ReceiverFields {
        companion object {
            const val FRONT_LCOIL = 0
            const val FRONT_RCOIL = 1
            const val LEFT_LCOIL = 2
            const val LEFT_RCOIL = 3
            const val RIGHT_LCOIL = 4
            const val RIGHT_RCOIL = 5
            const val BACK_LCOIL = 6
            const val BACK_RCOIL = 7
        }
    }

    /**
     * These are array positions, not device ids. For every motor, index = id - 200; for example,
     * RBLADE = 4 pairs with RIGHT_BLADE_MOTOR = 204.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class MotorIndices {
        companion object {
            const val LEFT = 0
            const val RIGHT = 1
            const val BLADE = 2
            const val LBLADE = 3
            const val RBLADE = 4
        }
    }

    /**
     * The id - 200 rule does not hold here past RIGHT, because BLEFT = 2 pairs with
     * LEFT_BACK_RECEIVER = 203.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ReceiverIndices {
        companion object {
            const val LEFT = 0
            const val RIGHT = 1
            const val BLEFT = 2
            const val BRIGHT = 3
        }
    }

    /**
     * Top row takes positions 0–2 and bottom row 3–5, and each row is ordered right, center, left.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class GrassSensorsIndices {
        companion object {
            const val TOP_RIGHT = 0
            const val TOP_CENTER = 1
            const val TOP_LEFT = 2

            const val BOTTOM_RIGHT = 3
            const val BOTTOM_CENTER = 4
            const val BOTTOM_LEFT = 5
        }
    }

    interface Presenter {
        fun showTest(test: TestMode)
    }

    /**
     * Start methods pair with poll methods, such as startMotorTest with pollMotorStatus or
     * pollSingleMotorStatus and startTiltTest with pollTiltStatus, and stopTest is the single stop
     * call for all of them.
     */
    interface Slave {
        fun startMotorTest() : Boolean

        fun startReceiverTest() : Boolean

        fun startTiltTest() : Boolean

        fun startMiscTest() : Boolean

        fun startGrassSensorsTest() : Boolean

        fun startRotatorTest(rotatorIndex: Int) : Boolean

        fun startAtomizerTest() : Boolean

        fun startRadarCalibration(radars : List<String>) : Boolean

        fun stopTest() : Boolean

        fun testRunning() : Boolean

        fun getDesirePwm() : Int

        fun setDesiredPwm(pwm: Int)

        fun setDesirePwm(pwm: Int)

        fun calibrate()

        fun enableDisableAirMarker(enabled: Boolean)

        fun enableDisableBlade(enabled : Boolean)

        fun isBladeEnabled() : Boolean

        fun pollMotorStatus() : Array<MotorInfo>

        /**
         * Readings come back as plain Parcelable values, so callers must cast them to the concrete
         * type they expect.
         */
        fun pollSignalStatus() : Array<Parcelable>

        fun pollSingleMotorStatus(motorIndex : Int) : MotorInfo

        fun pollTiltStatus() : Parcelable

        fun pollMiscStatus() : Parcelable

        fun pollGrassSensors() : Parcelable

        fun pollRotatorStatus() : Parcelable

        fun pollAtomizerStatus(left: Boolean, right: Boolean) : Parcelable

        fun pollRadarCalibrationStatus(radars : List<String>) : Parcelable

        fun setDesiredRotationAngle(angle : Int)

        fun resetRotator()

        fun resetReceiver() : Boolean

        fun setChannel(channel: Int)

        fun getChannel() : Int

        @Throws(Exception::class)
        fun runApplication(): Boolean

        fun setNoBorder(on: Boolean) : Boolean

        fun getTestStatus(): TestStatus

        fun setTestRunning(running: Boolean)

        fun isReady() : Boolean

        fun isTestSupported(): Boolean

        fun refreshStatus()

        fun isInError() : Boolean

        fun getSignalSettings(): SignalSetting

        fun getRobotCfg() : RobotConfig

        fun getPollInterval(): Int
    }

    /**
     * Unlike Slave, Master has no start or poll methods; its only lifecycle call is stopPolling.
     */
    interface Master {
        fun getMotorCount(): Int

        fun getReceiverCount(): Int

        fun getRobotCfg(): RobotConfig

        fun getSignalSettings(): SignalSetting

        fun getPwm(): Int

        fun setPwm(pwm: Int)

        fun enableBlade(enable: Boolean)

        fun isBladeEnabled(): Boolean

        fun setAirMarker(enabled: Boolean)

        fun setChannel(channel: Int)

        fun setNoBorder(noBorder: Boolean)

        fun stopPolling()
    }
}
