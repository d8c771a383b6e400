/*
 * Names six grass positions, three plain and three back, each with a display string resource, plus
 * NONE for an unknown one.
 */
package com.valdalor.autocheckdefinitions

import androidx.annotation.StringRes

enum class GrassIds(@StringRes val resId: Int) {
    RIGHT(R.string.right_grass),
    MIDDLE(R.string.middle_grass),
    LEFT(R.string.left_grass),
    LEFT_BACK(R.string.left_b_grass),
    MIDDLE_BACK(R.string.middle_b_grass),
    RIGHT_BACK(R.string.right_b_grass),
    NONE(R.string.unknown)
}
