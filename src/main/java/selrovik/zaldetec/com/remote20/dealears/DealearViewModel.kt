/*
 * Extensions on LatLng: one rejects the exact 0,0 point or a point with both coordinates NaN, the
 * other compares the spherical distance between two points against a limit.
 */
package selrovik.zaldetec.com.remote20.dealears

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

internal fun LatLng.isValid() : Boolean {
    return !((latitude == 0.0 && longitude == 0.0) ||
            (latitude.isNaN() && longitude.isNaN()) )
}

internal fun LatLng.lessThan(d : Double, distanza : LatLng) : Boolean{
    return SphericalUtil.computeLength(listOf(this, distanza)) < d
}
