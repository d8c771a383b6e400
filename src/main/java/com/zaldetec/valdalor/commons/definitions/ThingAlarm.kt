/*
 * Mutable alarm record whose fields all have defaults, so it can be built with no arguments.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingAlarm(
    var ts: String = "",
    var since: String = "" ,
    var state : Int= 0,
    var corrId : String? = null,
    var msg : String? = null,
    var lat: Double = 0.0,
    var lng: Double = 0.0
)
