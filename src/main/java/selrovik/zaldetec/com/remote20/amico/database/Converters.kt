/*
 * Room type converters that store a LatLng as "latitude;longitude" text and parse that text back.
 */
package selrovik.zaldetec.com.remote20.amico.database

import androidx.room.TypeConverter
import com.google.android.gms.maps.model.LatLng

class Converters {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromLatLng(latlng: LatLng?): String? = latlng?.let { "${it.latitude};${it.longitude}" }

        @TypeConverter
        @JvmStatic
        fun toLatLng(latLng: String?): LatLng? {
            var result: LatLng? = null
            latLng?.split(";")?.let { coords ->
                if (coords.size > 1) {
                    result = LatLng(coords[0].toDouble(), coords[1].toDouble())
                }
            }
            return result
        }
    }
}
