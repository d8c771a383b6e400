/*
 * Callback for joystick input: a direction character and a percentage.
 */
package com.valdalor.mowercontrollerlibrary.mower.drive

interface StickDelegate {

    fun stickDirection(
        direction: Char
    )

    fun stickPercentage(
        percentage: Float
    )
}
