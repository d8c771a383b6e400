/*
 * Maps an integer test id to the Android string resource naming that test by comparing the id with
 * the ordinal of each TestIds entry, and returns R.string.none for any id that matches none of
 * them.
 */
package com.valdalor.winterservice.utils

import com.valdalor.autocheckdefinitions.TestIds
import com.valdalor.winterservice.R

object TestNameProvider {
    /**
     * Matching is by position in the TestIds enum, so reordering or inserting entries there
     * changes which number yields which name. Negative or out-of-range ids, and any enum entry not
     * listed here, fall through to R.string.none.
     */
    fun provideTestName(testId: Int): Int {
        return if (testId == TestIds.LEFT_WHEEL_TEST.ordinal) R.string.left_wheel_test
        else if (testId == TestIds.RIGHT_WHEEL_TEST.ordinal) R.string.right_wheel_test
        else if (testId == TestIds.BLADES_TEST.ordinal) R.string.blades_test
        else if (testId == TestIds.RECEIVERS_TEST.ordinal) R.string.receivers_test
        else if (testId == TestIds.RAIN_TEST.ordinal) R.string.rain_test
        else if (testId == TestIds.BUMPS_TEST.ordinal) R.string.bumps_test
        else if (testId == TestIds.TILT_TEST.ordinal) R.string.tilt_test
        else if (testId == TestIds.LIFT_TEST.ordinal) R.string.lift_test
        else if (testId == TestIds.CHARGE_TEST.ordinal) R.string.charge_test
        else if (testId == TestIds.CONNECT_TEST.ordinal) R.string.connect_test
        else if (testId == TestIds.EXTERNAL_CHARGE_TEST.ordinal) R.string.external_charge_test
        else if (testId == TestIds.BLADE_HEIGHT_TEST.ordinal) R.string.blade_height_test
        else if (testId == TestIds.BUILT_IN_TEST.ordinal) R.string.built_in_test
        else if (testId == TestIds.GRASS_TEST.ordinal) R.string.grass_test
        else if (testId == TestIds.BT_FIRMWARE.ordinal) R.string.bt_firmware
        else if (testId == TestIds.RADAR_TEST.ordinal) R.string.radar_test
        else if (testId == TestIds.WHEELS_CURRENT_TEST.ordinal) R.string.wheels_current_test
        else if (testId == TestIds.REMOVE_SHIELD.ordinal) R.string.remove_shield
        else if (testId == TestIds.RESTORE_SHIELD.ordinal) R.string.restore_shield
        else R.string.none
    }
}
