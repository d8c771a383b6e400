/*
 * Holds a geofence centre and a radius that setRadius clamps into 300..2000, with range exposing
 * those two bounds.
 */
package selrovik.zaldetec.com.remote20.maps.model

import com.google.android.gms.maps.model.LatLng

data class GeoFenceModel(val latLng: LatLng) {

    private var radius = RADIUS_MIN.toDouble()
    val range = intArrayOf(RADIUS_MIN, RADIUS_MAX)

    fun getRadius(): Double {
        return radius
    }

    fun setRadius(value: Double) {
        // For example, 5000.0 becomes 2000.0 and 100.0 becomes 300.0.
        radius = value.coerceIn(RADIUS_MIN.toDouble(), RADIUS_MAX.toDouble())

    }

    companion object {
        const val RADIUS_MIN = 300
        const val RADIUS_MAX = 2000
    }
}
