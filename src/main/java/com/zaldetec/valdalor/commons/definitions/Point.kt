/*
 * Stores a coordinate and radius, with latitude and longitude preformatted to six decimals.
 */
package com.zaldetec.valdalor.commons.definitions

/**
 * 点位定义
 */
data class Point(val lat: Double, val lng: Double, val radius: Double) {
    val latitude = String.format("%.6f", lat)
    val longitude = String.format("%.6f", lng)
}
