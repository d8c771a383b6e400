/*
 * Parses the trimmed text as a short and shows the matching motor type's text.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.defs

import it.valsavik.ambrogiolibrary.MotorTypes

internal object MotorTypesItemToHuman : (String) -> CharSequence {
    override fun invoke(str: String): CharSequence {
        return MotorTypes.findMotor(str.trim().toShort()).toString()
    }
}
