/*
 * Names each blade position with a display string resource; NONE is the BladeInfo default.
 */
package com.valdalor.autocheckdefinitions

import androidx.annotation.StringRes

enum class BladesIds (@StringRes val resId: Int  ) {
    LEFT(R.string.left_blade),
    MIDDLE(R.string.middle_blade),
    RIGHT(R.string.right_blade),
    NONE(R.string.unknown)
}
