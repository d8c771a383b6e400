/*
 * Drives a GoogleMap that shows dealers as clustered markers. The ClusterManager is registered as
 * the map's camera-idle listener, so clusters are recomputed whenever the camera stops moving.
 * updateDealers stores the new list, clears the clustered items and cancels any pending update. It
 * then launches a coroutine on the given scope, which defaults to the main dispatcher. fromDealer
 * adds a plain marker directly to the map, outside the clustering, and records it in markers.
 */
package selrovik.zaldetec.com.remote20.dealears

import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.valdalor.dealarsmodule.model.DealerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DealersFinder(context: Context, val map : GoogleMap , private val scope : CoroutineScope = CoroutineScope(Dispatchers.Main)){
    /**
     * Set only by setCurrentLocation, so it stays null until that method is first called.
     */
    var lastKnowLocation : LatLng? = null
        private set

    private val clusterManager = ClusterManager<DealerInfo>(context, map).apply{
        map.setOnCameraIdleListener(this)
    }
    var dealers = listOf<DealerInfo>()

    var markers = mutableListOf<Marker>()

    private var updateJob : Job? = null

    fun setCurrentLocation(loc : LatLng){
        lastKnowLocation = loc
        // Jumps to zoom 14 with no animation, unlike moveTo.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 14f))
    }

    fun moveTo( latLng : LatLng){
        val cpos = CameraPosition.Builder()
            .target(latLng)
            .tilt(90f)
            .zoom(14f)
            .build()

        // Animates for 1000 ms, with no completion callback.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cpos), 1000, null)
    }

    fun setClickListener(listener: ClusterManager.OnClusterItemClickListener<DealerInfo>){
        clusterManager.setOnClusterItemClickListener(listener)
    }

    fun updateDealers(new_dealers : List<DealerInfo>){
        dealers = new_dealers
        clusterManager.clearItems()
        // Cancelling here drops the delayed add and cluster steps of an earlier call, so items
        // from two successive lists are not merged.
        updateJob?.cancel()
        // Items are added first, then clustered with animation after short pauses
        updateJob = scope.launch {
            // Items were already cleared above; an empty list is clustered at once, which takes the
            // earlier markers off the map.
            if(dealers.isEmpty()){
                clusterManager.cluster()
                return@launch
            }
            clusterManager.addItems(new_dealers)
            delay(100)
            clusterManager.setAnimation(true)
            delay(200)
            clusterManager.cluster()
        }
    }

    fun MarkerOptions.fromDealer(p : DealerInfo, resId : Int){
        position(LatLng(p.gps_lat.toDouble(), p.gps_long.toDouble()))
        icon(BitmapDescriptorFactory.fromResource(resId))
        title("${p.nome} ${p.cognome}")
        snippet("${p.indirizzo}, ${p.cap}, ${p.nazione}")
        markers.add(map.addMarker(this)!!)
    }
}
