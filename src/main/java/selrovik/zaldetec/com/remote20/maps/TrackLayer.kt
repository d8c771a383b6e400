/*
 * Draws a path of points on a GoogleMap as a heatmap tile overlay, with a marker on the newest
 * point. addTrace always stores the point. While enabled, it also lazily builds the marker,
 * provider and overlay through initMapIfNeeded before refreshing the heatmap. disable drops the
 * map objects but keeps the points, so enable can clear the map and redraw the whole path.
 */
package selrovik.zaldetec.com.remote20.maps

import android.content.Context

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.maps.android.heatmaps.HeatmapTileProvider

import selrovik.zaldetec.com.remote20.R

class TrackLayer(private val context: Context, private val googleMap: GoogleMap) {
    /**
     * This list is handed to the heatmap provider as its data, and it keeps growing through
     * disable and destroy.
     */
    private val trace: MutableList<LatLng> = mutableListOf()

    private var mEnable : Boolean = true

    /**
     * destroy nulls the handles first so initMapIfNeeded rebuilds them. googleMap.clear also
     * removes anything else drawn on this map.
     */
    fun enable() {
        mEnable = true
        destroy()
        googleMap.clear()
        initMapIfNeeded()
    }

    fun disable() {
        mEnable = false
        destroy()
    }

    /**
     * Nulling each handle is what lets the next initMapIfNeeded recreate it.
     */
    fun destroy() {
        mOverlay?.remove()
        mOverlay = null
        mProvider = null
        currentPositionMarker?.remove()
        currentPositionMarker = null
    }

    private var currentPositionMarker: Marker? = null

    fun addTrace(latLng: LatLng) {
        trace.add(latLng)
        if(mEnable) {
            initMapIfNeeded()
            // setData replaces the heatmap points, and clearTileCache makes the overlay redraw its
            // tiles with them.
            mProvider?.setData(trace)
            mOverlay?.clearTileCache()
        }
    }

    private var mProvider: HeatmapTileProvider? = null
    private var mOverlay: TileOverlay? = null


    private fun initMapIfNeeded() {
        // With no points nothing is drawn, which also keeps toBounds from being called on an empty
        // list.
        if (trace.isNotEmpty()) {
            val lng = trace.last()
            if (currentPositionMarker == null) {
                currentPositionMarker = googleMap.addMarker(
                        MarkerOptions().position(lng).icon(
                                BitmapDescriptorFactory.fromResource(
                                        R.drawable.team_marker
                                )
                        )
                )

                val displayMetrics = context.resources.displayMetrics

                // The camera moves only when the marker is first created: a zoom, then a 2000 ms
                // bounds animation with 100 px padding. The screen size is passed so the bounds
                // update does not need the map to be laid out.
                googleMap.animateCamera(CameraUpdateFactory.zoomIn())

                googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                                trace.toBounds(),
                                displayMetrics.widthPixels,
                                displayMetrics.heightPixels,
                                100
                        ), 2000, null
                )
            }
            if (mProvider == null) {
                mProvider = HeatmapTileProvider.Builder().data(trace).radius(15).opacity(0.5).build()
                mOverlay = googleMap.addTileOverlay(TileOverlayOptions().tileProvider(mProvider!!))
            }
            // The marker moves to the newest point on every call.
            currentPositionMarker?.position = lng
        }
    }
}

/**
 * LatLngBounds.Builder.build throws when nothing was included, so the list must hold at least one
 * point.
 */
fun List<LatLng>.toBounds(): LatLngBounds {
    val builder = LatLngBounds.Builder()
    this.forEach { builder.include(it) }
    return builder.build()
}
