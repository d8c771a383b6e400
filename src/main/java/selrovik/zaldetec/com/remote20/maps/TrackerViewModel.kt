package selrovik.zaldetec.com.remote20.maps

import com.google.android.gms.maps.model.LatLng

/**
 * Either component at exactly 0.0 makes it invalid, e.g. LatLng(45.0, 0.0).
 */
val LatLng.valid: Boolean
    inline get() = latitude != 0.0 && longitude != 0.0
