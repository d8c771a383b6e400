/*
 * Lists route locations in a RecyclerView, newest first, and reports each tap with the tapped
 * view, its row index and its LocationItem. Each assignment to route re-sorts the list and
 * refreshes every row.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaldetec.valdalor.commons.definitions.LocationItem
import com.zaldetec.valdalor.commons.msFromIsoDate

class RouteAdapter(val actionClick: (View, Int, LocationItem) -> Unit) :
    RecyclerView.Adapter<GeoFenceHolder>() {
    var route: List<LocationItem> = listOf()
        set(value) {
            field = value.sortedByDescending { msFromIsoDate(it.ts) }
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeoFenceHolder {
        return GeoFenceHolder.create(parent)
    }

    override fun getItemCount(): Int = route.size

    override fun onBindViewHolder(holder: GeoFenceHolder, position: Int) {
        // The index is read at bind time and captured by the click listener, so a tap reports the
        // position from that bind.
        val index = holder.adapterPosition
        val location = route[index]
        holder.bind(location)

        holder.itemView.setOnClickListener {
            actionClick(it, index, location)
        }
    }
}
