package it.valsavik.ambrogiolibrary.ktx

/**
 * Whether a robot's map knows where the robot is (Robot4000.CheckPositionStatus).
 */
enum class PositionStatus {
    NOT_SUPPORTED, MAP_NOT_INITIALIZES, POSITION_NOT_SETTLED, POSITION_SETTLED
}
