/*
 * Enumerates the test identifiers. Declaration order fixes each ordinal, so inserting a constant
 * shifts every ordinal after it.
 */
package com.valdalor.autocheckdefinitions

enum class TestIds {
    LEFT_WHEEL_TEST,
    RIGHT_WHEEL_TEST,
    BLADES_TEST,
    RECEIVERS_TEST,
    RAIN_TEST,
    BUMPS_TEST,
    TILT_TEST,
    LIFT_TEST,
    CHARGE_TEST,
    CONNECT_TEST,
    EXTERNAL_CHARGE_TEST,
    NONE,
    BLADE_HEIGHT_TEST,
    BUILT_IN_TEST,
    GRASS_TEST,
    BT_FIRMWARE,
    RADAR_TEST,
    WHEELS_CURRENT_TEST,
    REMOVE_SHIELD,
    RESTORE_SHIELD
}
