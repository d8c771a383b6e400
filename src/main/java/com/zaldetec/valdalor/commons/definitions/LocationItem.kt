/*
 * Holds one location record with position, fix and motion values and an address;
 * LocationsReplyData sorts these records into lists by corrId.
 */
package com.zaldetec.valdalor.commons.definitions

data class LocationItem(
    val ts: String,
    val duration: Int,
    val thingId: String,
    val corrId: String,
    val lat: Double,
    val lng: Double,
    val fixAcc: Int,
    val fixType: String,
    val heading: Int,
    val altitude: Int,
    val speed: Int,
    val delta: Double,
    val address: Address
)
