/*
 * Names the three bump positions, each tied to a display string resource.
 */
package com.valdalor.autocheckdefinitions

import androidx.annotation.StringRes

enum class BumpIds(@StringRes val resId: Int) {
    LEFT(R.string.left_bump),
    RIGHT(R.string.right_bump),
    FRONT(R.string.front_bump)
}
