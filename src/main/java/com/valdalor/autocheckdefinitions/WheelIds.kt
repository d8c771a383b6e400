/*
 * Names a wheel motor and the string resource used to label it.
 */
package com.valdalor.autocheckdefinitions

enum class WheelIds (val resId: Int) {
    LEFT(R.string.left_motor),
    RIGHT(R.string.right_motor),
    NONE(R.string.unknown),
}
