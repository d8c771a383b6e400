/*
 * Shows one LocationItem as a RecyclerView row. create inflates the row layout into a binding for
 * a given parent, and bind writes the item's street, a city/zip/state line, its coordinates and
 * its converted timestamp into that binding's views. Because a holder is reused, bind overwrites
 * every field each time.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaldetec.valdalor.commons.convertDateFromISO8601
import com.zaldetec.valdalor.commons.definitions.LocationItem

import selrovik.zaldetec.com.remote20.databinding.GeofenceListItemLayoutBinding

class GeoFenceHolder(
    private val binding: GeofenceListItemLayoutBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind(geofence: LocationItem) {

        binding.address.text = geofence.address.street
        // Joins three address fields with commas; for example, city "A", zip "1000" and state "B"
        // give "A, 1000, B".
        binding.addressDetail.text = "${geofence.address.city}, ${geofence.address.zipCode}, ${geofence.address.state}"
        binding.latitude.text = geofence.lat.toString()
        binding.longitude.text = geofence.lng.toString()
        binding.timestamp.text = geofence.ts.convertDateFromISO8601()
    }

    companion object {
        fun create(parent: ViewGroup): GeoFenceHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // still passed so the row's layout params are resolved against it.
            val binding = GeofenceListItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return GeoFenceHolder(binding)
        }
    }

}
