/*
 * Lists the receiver positions, each holding a string resource id for its label.
 */
package com.valdalor.autocheckdefinitions

enum class ReceiverIds (val resId : Int) {
    FRONT(R.string.front_receiver),
    LEFT(R.string.left_receiver),
    RIGHT(R.string.right_receiver),
    BACK(R.string.back_receiver),
    NONE(R.string.unknown)
}
