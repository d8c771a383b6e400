/*
 * Holds a sampling value and location records, which the getters split by corrId.
 */
package com.zaldetec.valdalor.commons.definitions

data class LocationsReplyData(
    val sampling: Int,
    val values: List<LocationItem>?
){
    /**
     * Filtered again on each read; null values gives an empty list, and records whose corrId is
     * neither "geofence" nor "trace" appear in neither list.
     */
    val geofence: List<LocationItem>
        get() = values?.filter { it.corrId == "geofence" } ?: emptyList()
    val trace: List<LocationItem>
        get() = values?.filter { it.corrId == "trace" } ?: emptyList()
}
