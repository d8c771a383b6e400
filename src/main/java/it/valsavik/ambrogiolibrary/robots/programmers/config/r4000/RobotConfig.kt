package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000

import timber.log.Timber

/**
 * Collects data about the robot configuration sent from the robot through BLE
 */
data class RobotConfig (
  //Robot model
  var modelType: String = "",
  //Flag get from robot
  var configFlags: Int = 0,
  var configFlags1: Int = 0,
  var sensorsMask: Int = 0,
  //Define the size of a computational area
  var areaDimension: Int = 0,
  var nAreas: Int = 0,
  //Grass sensors setup
  var grassSensorMax: Int = 0,
  var grassSensorMin: Int = 0,
  var grassSensorStep: Int = 0,
  var cycleLimit: Int = 0,
  //Max and Min blades and wheels speed
  var desiredSpeedMin: Int = 0,
  var desiredSpeedMax: Int = 0,
  //Contact sensors
  val hasLBump: Boolean = false,
  val hasRBump: Boolean = false,
  val hasMBump: Boolean = false,
  val hasBBump: Boolean = false,
  val hasMotionSensor: Boolean = false,
  val hasLid: Boolean = false,
  val hasFrontLeftRadar: Boolean = false,
  val hasFrontRightRadar: Boolean = false,
  val hasBackLeftRadar: Boolean = false,
  val hasBackRightRadar: Boolean = false,
  //Lift sensors
  val hasFrontLeftLift: Boolean = false,
  val hasFrontRightLift: Boolean = false,
  val hasBackLeftLift: Boolean = false,
  val hasBackRightLift: Boolean = false,
  val hasAirMarker: Boolean = false,
  val hasFrontMiddleRadar: Boolean = false,
  var hasAtomizer: Boolean = false,
  val hasLeftFrontRadar: Boolean = false,
  val hasLeftMiddleRadar: Boolean = false,
  val hasLeftBackRadar: Boolean = false,
  val hasRightFrontRadar: Boolean = false,
  val hasRightMiddleRadar: Boolean = false,
  val hasRightBackRadar: Boolean = false,
  //Height range of the blades
  var bladeMinHeight: Int = 0,
  var bladeMaxHeight: Int = 0,
  //Check default speed of blades and wheels
  var defaultBladeMotor: Int = -1,
  var defaultWheelMotor: Int = -1,
  //Maximum coordinate used by a map
  var areaDistanceMax: Int = 500,
  //Sonars
  var hasFrontLeftRadarDown: Boolean = false,
  var hasFrontRightRadarDown: Boolean = false
) {
  /**
   * Number of motors: two wheel motors plus the blades
   */
  val motorCount: Int
    get() = 2 + bladeCount

  /**
   * Number of blades, 3 or 1
   */
  val bladeCount: Int
    get() = if (configFlags and (1 shl 2) != 0) 3 else 1

  /**
   * Checks if the board has display attached
   */
  val hasDisplay: Boolean
    get() = configFlags and (1 shl 0) != 0

  /**
   * Checks if the display has wheel lock
   */
  val hasLockKeyboard: Boolean
    get() = configFlags and (1 shl 0) == 0

  /**
   * Checks if the receptionist is plugged in the robot
   */
  val hasReceiver: Boolean
    get() = configFlags and (1 shl 21) == 0

  /**
   * Checks if the robot has the wireless update feature
   */
  val hasConnect: Boolean
    get() = configFlags and (1 shl 1) != 0

  /**
   * Checks if the robot has support for the security lock feature
   */
  val hasSecurityLock: Boolean
    get() = configFlags and (1 shl 0) == 0

  /**
   * Checks if the robot has a BLE marker
   */
  val hasBleMarker: Boolean
    get() = configFlags and (1 shl 8) == 1 shl 8

  /**
   * Checks if the robot has a GPS transmitter wire
   */
  val hasGpsWire: Boolean
    get() = configFlags and (1 shl 9) != 0

  /**
   * Checks if the robot is a ZR 2016
   */
  val isZR: Boolean
    get() = configFlags and ZR_2016_FLAG == ZR_2016_FLAG


  /**
   * Checks if the robot has smart coverage settings
   */
  val hasSmartCoverage: Boolean
  get() = configFlags and (1 shl 12) == 0

  /**
   * Checks if the robot gets rapid return activated
   */
  val hasRapidReturn: Boolean
    get() = configFlags and (1 shl 11) == 0

  /**
   * Checks if the robot has three blades
   */
  val hasThreeBlades: Boolean
    get() = configFlags and (1 shl 2) == 4

  /**
   * Checks if the robot has obstacle map
   */

  val hasObstacleMap: Boolean
    get() = configFlags and (1 shl 13) == 0


  /**
   * Checks if the robot has the Amico feature
   */
  val hasAmico: Boolean
    get() = configFlags and (1 shl 10) != 0

  /**
   * Checks if the robot has team system
   */
  val hasTeam: Boolean
    get() = configFlags and (1 shl 15) == 1 shl 15

  /**
   * Checks if the robot has curve on bounce
   */
  val hasCurveOnBounce: Boolean
    get() = configFlags and (1 shl 16) != 0

  /**
   * Checks if the robot has any kind of radar
   */
  val hasRadar: Boolean
    get() = hasBackLeftRadar ||
        hasFrontLeftRadar ||
        hasBackRightRadar ||
        hasFrontRightRadar ||
        hasFrontMiddleRadar

  /**
   * Checks if the robot has front and back coils
   */
  val hasFrontBackCoils: Boolean
    get() = configFlags and (1 shl 4) != 0

  // Fixed at 2 regardless of configFlags. It is declared in the class body, not the constructor,
  // so it is left out of equals, hashCode, toString, copy and componentN.
  val frontCoilCount = 2

  /**
   * Checks if the robot has the concept of the distance from the cable changed
   */
  val hasWireDistanceLimit: Boolean
    get() = configFlags and (1 shl 14) == 1 shl 14

  /**
   * Number of back coils
   */
  val backCoilCount: Int
    get() {
      // Logs the masked value, not a 0/1 flag, so the output is 0 or 8. This runs on every read of
      // backCoilCount.
      Timber.tag(TAG).d(" BACK %d", configFlags and (1 shl 3))
      // Bit 4 takes precedence over bit 3, so 0x18 and 0x10 both give 2, 0x08 gives 1, and neither
      // bit gives 0. Bit 4 is the same bit hasFrontBackCoils reads, so 2 back coils always go with
      // that flag.
      return if (configFlags and (1 shl 4) != 0) 2 else if (configFlags and (1 shl 3) != 0) 1 else 0
    }
  // Bit 27 of configFlags. It is read independently of bit 28, so both rotator getters can be true
  // at once.
  val hasFrontRotators: Boolean
    get() = configFlags and (1 shl 27) == 1 shl 27

  // Bit 28 of configFlags. Comparing against the mask gives the same result as a non-zero test.
  val hasFrontBackRotators: Boolean
      get() = configFlags and (1 shl 28) == 1 shl 28

  /**
   * Checks if the robot has grass sensors feature
   */
  val hasGrassSensors: Boolean
    get() = configFlags and (1 shl 18) != 0

  /**
   * Check if the robot is 4WD
   */
  val is4WD: Boolean
    get() = configFlags and (1 shl 26) == 1 shl 26

  // Bit 5 of configFlags. bladeMinHeight and bladeMaxHeight are plain fields and are not gated by
  // this flag here.
  val hasBladeHeight: Boolean
    get() = configFlags and (1 shl 5) == 1 shl 5

  /**
   * Checks for the working only one lift
   */
  val singleLift: Boolean
    get() = hasFrontLeftLift && !hasFrontRightLift

  /**
   * Checks whether the robot is VTC5 capable
   */
  val hasVTC5BatterySupport: Boolean
    get() = configFlags and (1 shl 30) == 1 shl 30

  /**
   * Checks if the robot has the reduced menu
   */
  val hasReduceMenu: Boolean
    get() = configFlags and (1 shl 17) != 0

  /**
   * Checks if the robot has the new feature for retry the charging when scheduled
   */
  val hasRetryChargeOnSchedule: Boolean
    get() = configFlags and (1 shl 24) != 0

  /**
   * Checks if the robot supports recall on wire
   */
  val hasRecallOnWire: Boolean
    get() = configFlags and (1 shl 25) != 0

  /**
   * Checks if the robot supports CCV return
   */
  val hasCcvReturn: Boolean
    get() = configFlags and (1 shl 23) != 0

  /**
   * Checks if the robot gets front radars
   */
  val hasFrontRadars: Boolean
    get() = hasFrontLeftRadar || hasFrontMiddleRadar || hasFrontRightRadar

  /**
   * Checks if the robot gets back radars
   */
  val hasBackRadars: Boolean
    get() = hasBackLeftRadar || hasBackRightRadar

  /**
   * Checks if the robot gets side radars
   */
  val hasSideRadars: Boolean
    get() = hasLeftFrontRadar ||
        hasLeftMiddleRadar ||
        hasLeftBackRadar ||
        hasRightFrontRadar ||
        hasRightMiddleRadar ||
        hasRightBackRadar


  /**
   * Checks if the robot uses the extended config
   */
  val hasExtendedConfig: Boolean
    get() = configFlags and (1 shl 31) == 1 shl 31

  /**
   *Check if the robot has been registered in a cloud system
   */
  val hasCloudRegistration: Boolean
    get() = configFlags1 and (1) == 1

  /**
   * Checks for the validity of grass sensors parameters
   */
  val hasValidGrassSensorConfiguration: Boolean
    get() = grassSensorMax != 0
        && grassSensorMin != 0
        && grassSensorStep != 0
        && grassSensorMax > grassSensorMin

  // Reads bit 2 of configFlags1, not configFlags. The two words have separate bit numbering, so
  // bit 0 of configFlags1 is hasCloudRegistration.
  val isBleTransmitterUpdateSupported: Boolean
    get() = configFlags1 and (1 shl 2) == 1 shl 2

  // Bit 3 of configFlags1. A configFlags1 of 0, the default, makes this and the other configFlags1
  // checks false.
  val isBootSdCapable: Boolean
    get() = configFlags1 and (1 shl 3) == 1 shl 3

  // DEFAULT_MOTOR_COUNT is not used by motorCount. bladeCount is 1 or 3, so motorCount is 3 or 5.
  // ZR_2016_FLAG is bit 29 of configFlags (1 shl 29 = 0x20000000).
  companion object {
    /**
     * Default number of motors
     */
    const val DEFAULT_MOTOR_COUNT = 2


    /**
     * TAG for printing logcat
     */
    const val TAG = "RobotConfig"

    /**
     * Code to get the ZR2016 model from flags
     */
    private const val ZR_2016_FLAG = 0x20000000
  }
}
