/*
 * Draws the MapParser's recorded cells onto a GoogleMap as one heatmap tile overlay per active
 * member, each coloured with that member's gradient. drawOnMap centres the camera on the origin
 * and adds a marker, then calls updateMapData. updateMapData clears the map and rebuilds every
 * overlay from the parser's shared state. Toggling a mower changes which members the next update
 * draws.
 */
package selrovik.zaldetec.com.remote20.team.helpers

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.maps.android.heatmaps.Gradient
import com.google.maps.android.heatmaps.HeatmapTileProvider
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

class MapLayer(private val mapParser: MapParser) {

    private val startPoints = floatArrayOf(0.2f, 1.0f)

    fun updateMapData(googleMap: GoogleMap, from: Int, to: Int) {
        googleMap.clear()
        mapParser.membersIds.forEach { id ->
            val points = mapParser.pointsMap.filterValues { it.weights[id] != null }.values.toList()
            // A positive to selects indices from until to, capped at the list size: from 1 and to
            // 5 with 3 cells gives cells 1 and 2. A to of 0 or less takes every cell.
            val weight =
                if (to > 0) points.slice(from until Math.min(to, points.size))
                    .map { it.toWeightLatLng(mapParser.origin, mapParser.scale, id) }
                else
                    points.map { it.toWeightLatLng(mapParser.origin, mapParser.scale, id) }
            // Members with no cells in the selected range get no overlay.
            if (weight.isNotEmpty()) {
                // Every member id comes from the same members list as mapColors, so find always
                // has a match here.
                val colorsArray: IntArray = mapParser.mapColors.find { it.first == id }!!.second
                val colorsGradient = Gradient(colorsArray, startPoints)
                val provider = HeatmapTileProvider.Builder()
                    .weightedData(weight)
                    .gradient(colorsGradient)
                    .opacity(0.3)
                    .build()
                googleMap.addTileOverlay(TileOverlayOptions().tileProvider(provider))
            }
        }
    }

    fun drawOnMap(googleMap: GoogleMap, from: Int, to: Int) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapParser.origin, 18f))
        googleMap.addMarker(MarkerOptions().position(mapParser.origin))
        updateMapData(googleMap, from, to)
    }

    fun toggleMower(mower: MowerBindingModel) {
        mapParser.toggleMemberState(mower.imeiAddress)
    }

    fun isMapForMowerActive(mower: MowerBindingModel) = mapParser.isMowerActive(mower)
}
