/*
 * Holds one optional ThingProps in geofence_location_counter, which stays null until assigned.
 */
package com.zaldetec.valdalor.commons.definitions

data class RobotProps(
    var geofence_location_counter: ThingProps? = null
)
