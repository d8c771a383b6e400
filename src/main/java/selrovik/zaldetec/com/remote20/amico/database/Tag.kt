/*
 * Room entity for the tags table, with one row per btAddress and loc stored as text through
 * Converters.
 */
package selrovik.zaldetec.com.remote20.amico.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng

@Entity(tableName = "tags")
data class Tag(
    @PrimaryKey(autoGenerate = false)
    var btAddress: String,
    var name: String,
    var ts: Long = 0L,
    var imageId: Int,
    var batteryLevel: Int = -1,
    var rssi: Int = 0,
    var loc: LatLng?
)
