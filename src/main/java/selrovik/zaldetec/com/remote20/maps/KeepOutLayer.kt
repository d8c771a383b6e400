/*
 * Lets the user place up to four draggable circles on a GoogleMap and reads them back as Points.
 * Once enableClickListener registers this class, each map click adds a circle and a marker whose
 * tag holds that circle; drag callbacks, removal, radius updates and getPoints all reach the
 * circle through that tag. The owner is told after each point is added.
 */
package selrovik.zaldetec.com.remote20.maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zaldetec.valdalor.commons.definitions.Point
import kotlin.math.max

class KeepOutLayer(
    private val googleMap: GoogleMap,
    private val fillColor: Int,
    private val strokeColor: Int,
    private val owner: OnKeepOutOwner
) : GoogleMap.OnMapClickListener, GoogleMap.OnMarkerDragListener {

    companion object {
        const val MAX_POINTS_COUNT = 4
        const val DEFAULT_MIN_RADIUS = 2f
        const val DEFAULT_MAX_RADIUS = 5f
        const val DEFAULT_STROKE_WIDTH = 5f
    }

    /**
     * Markers in placement order, each tagged with its Circle; this order decides which point undo
     * removes and which one updateRadius resizes.
     */
    private val mData: MutableList<Marker> = mutableListOf()

    var hh: Int? = null
        private set
    var mm: Int? = null
        private set

    private var mUndoEnabled = true

    fun getPointsCount() = mData.size

    fun getPoints() = mData.map {
        val circle = it.tag as Circle
        Point(it.position.latitude, it.position.longitude, circle.radius)
    }

    val validTime: Boolean
        get() {
            return !(mm === null || hh === null)
        }

    override fun onMapClick(latLng: LatLng) {

        // Clicks are ignored once MAX_POINTS_COUNT points exist.
        if (mData.size < MAX_POINTS_COUNT) {

            val circleOptions = CircleOptions()
                .center(latLng)
                .radius(DEFAULT_MIN_RADIUS.toDouble())
                .fillColor(fillColor)
                .strokeColor(strokeColor)
                .strokeWidth(DEFAULT_STROKE_WIDTH)

            val circle = googleMap.addCircle(circleOptions)
            val marker = googleMap.addMarker(MarkerOptions().position(latLng))
            marker?.let {
                it.tag = circle
                it.isDraggable = true
                mData.add(it)

                googleMap.setOnMarkerDragListener(this)

                owner.onAddButtonDone()
            }
        }
    }

    /**
     * Clears everything drawn on the map, not only this layer's shapes, and leaves mData
     * unchanged.
     */
    fun enable() {
        googleMap.clear()
    }

    fun disable() {
        mData.forEach {
            remove(it)
        }
        mData.clear()
        removeClickListener()
    }

    fun enableClickListener() {
        mUndoEnabled = false
        googleMap.setOnMapClickListener(this)
    }

    fun removeClickListener() {
        mUndoEnabled = true
        googleMap.setOnMapClickListener(null)
    }

    override fun onMarkerDrag(marker: Marker) {
        (marker.tag as Circle).center = marker.position
    }

    override fun onMarkerDragEnd(marker: Marker) {
        (marker.tag as Circle).center = marker.position
    }

    override fun onMarkerDragStart(marker: Marker) {
    }

    private fun remove(marker: Marker) {
        (marker.tag as Circle).remove()
        marker.remove()
    }

    fun undo() {
        if (mData.size > 0) {
            val last = mData.removeAt(mData.size - 1)
            remove(last)
        }
    }

    // Below 6 the radius doubles the progress (at least 2); from there it grows by 5 per step
    fun updateRadius(progress: Float): Float {
        // Needs at least one point, since last() throws on an empty list. Examples: progress 0.5
        // gives 2, progress 3 gives 6, progress 6 gives 10 + 1 × 5 = 15, so the radius jumps from
        // just under 12 to 15 at 6.
        val radius = if (progress < 6) {
           max( progress * 2f, 2f)
        } else {
            (10 + ((progress - 5) * 5f))
        }

        (mData.last().tag as Circle).radius = radius.toDouble()

        return radius
    }

    fun setTime(hh: Int, mm: Int) {
        this.hh = hh
        this.mm = mm
    }

    /**
     * Unlike disable, this keeps the map click listener registered, and it clears every shape on
     * the map, not only this layer's.
     */
    fun reset() {
        googleMap.clear()
        mData.clear()
    }

    interface OnKeepOutOwner {
        fun onAddButtonDone()
    }
}
