/*
 * Immutable value holder for a leader name, integer origin coordinates, map_scale and map_widht.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000

data class TeamInfo(
    val leader: String,
    val originLatitude: Int,
    val originLongitude: Int,
    val map_scale: Int,
    val map_widht: Int
)
