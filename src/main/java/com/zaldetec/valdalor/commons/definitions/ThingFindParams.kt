/*
 * Holds a count alongside a list of ThingRobot results; both are required.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingFindParams(
    var count: Int,
    var result: List<ThingRobot>
)
