/*
 * Mutable location record where coordinates and speed default to zero and addr defaults to null.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingLoc(
    var lat : Double = 0.0,
    var lng : Double = 0.0,
    var fixType : String = "",
    var speed: Int = 0,
    var addr : Address? = null
)
