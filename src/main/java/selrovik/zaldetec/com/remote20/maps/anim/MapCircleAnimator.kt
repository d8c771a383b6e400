/*
 * Bundles a Handler, a LatLng centre, a radius and a duration with a mutable start value, mStart,
 * which begins at zero.
 */
package selrovik.zaldetec.com.remote20.maps.anim

import android.os.Handler

import com.google.android.gms.maps.model.LatLng

class MapCircleAnimator(
    val handler: Handler,
    val center: LatLng,
    val radius: Float,
    val duration: Float
) {
    var mStart: Float = 0f

    fun initialize() {

    }
}
