/*
 * Shows a robot's recorded trace on a GoogleMap as markers and replays it by sliding a tracking
 * marker from point to point while the camera turns to face each leg. Assigning robotTrace thins
 * the points, rebuilds markers in trace order and centers the camera. startAnimation then calls
 * initialize, which turns the camera; when that turn finishes, run starts. run blends the trace
 * points at mCurrentIndex and mCurrentIndex + 1 and reposts itself on handler until the last
 * marker. stopAnimation ends the loop by clearing handler's queue, and initialize and both moveTo
 * methods call it.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import android.graphics.Color
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.LinearInterpolator

import androidx.annotation.DrawableRes

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource
import com.google.android.gms.maps.model.ButtCap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.zaldetec.valdalor.commons.definitions.LocationItem

import selrovik.zaldetec.com.remote20.R

import timber.log.Timber

class RobotFinder(
    val googleMap: GoogleMap,
    val handler: Handler
) {
    companion object {
        /**
         * Duration in milliseconds of one leg of the tracking-marker slide; run divides elapsed
         * time by it.
         */
        const val ANIMATE_SPEEED = 1500
        /**
         * Duration in milliseconds of every camera animation: the first turn, each turn between
         * legs, and centering.
         */
        const val ANIMATE_SPEEED_TURN = 1000
        /**
         * Degrees added to each computed leg bearing before it is given to the camera.
         */
        const val BEARING_OFFSET = 20
        const val TAG = "RobotFinder"
        fun LOG(message: String) {
            Timber.tag(TAG).d(message)
        }
    }

    /**
     * Tilt used when centering and when turning between legs; the first turn in
     * setupCameraPositionForMovement uses a literal 90 instead.
     */
    private var mTilt = 90.0f

    var mShowPolyline: Boolean = false
    private var mCurrentMarker: Marker? = null
    private var mTrackingMarker: Marker? = null
    /**
     * Recomputed on every read by mapping the whole trace. It is null only when robotTrace is
     * null, because List.get throws rather than returning null when mCurrentIndex is out of range.
     */
    private val mStartPosition: LatLng?
        get() = robotTrace?.map { LatLng(it.lat, it.lng) }?.get(mCurrentIndex)
    /**
     * Same as mStartPosition one point further on, so reading it at the last index throws.
     */
    private val mEndPosition: LatLng?
        get() = robotTrace?.map { LatLng(it.lat, it.lng) }?.get(mCurrentIndex + 1)
    private var mPolyline: Polyline? = null

    var markers: MutableList<Marker> = mutableListOf()
    private var mLastLocation: Marker? = null
    private var selectedMarker: Marker? = null

    private var mCurrentIndex = 0
    /**
     * Index into markers used by initialize and moveTo(Int); set back to 0 when the markers are
     * rebuilt.
     */
    private var mSelectedIndex = 0
    var enabled = true

    /**
     * Time base for the leg interpolation in run; it is reset at the start of each leg, so elapsed
     * time counts from there.
     */
    private var mStart: Long = SystemClock.uptimeMillis()
    private var mInterpolator = LinearInterpolator()

    var robotTrace: List<LocationItem>? = null
        set(value) {
            // Skips locations within 25 meters of the last kept one
            field = value?.let {
                val filtered = mutableListOf<LocationItem>()

                if (it.isNotEmpty()) {
                    val latLngs = it.map { LatLng(it.lat, it.lng) }
                    var lastIndex = 0

                    // Each later point is compared with the last kept point, not with its
                    // neighbour. Example: for A, then B 10 m from A, then C 30 m from A, B is
                    // skipped, A is added when C is reached, and C is added after the loop, giving
                    // [A, C].
                    for (index in 0 until latLngs.size - 1) {
                        val nextIndex = index + 1

                        val firstLatLng = latLngs[lastIndex]
                        val secondLatLng = latLngs[nextIndex]
                        val firstLocation = LatLng(firstLatLng.latitude, firstLatLng.longitude)
                        val secondLocation = LatLng(secondLatLng.latitude, secondLatLng.longitude)
                        val distance = SphericalUtil.computeDistanceBetween(firstLocation, secondLocation)

                        if (distance > 25) {
                            filtered.add(it[lastIndex])
                            lastIndex = nextIndex
                        }
                    }
                    // The last kept point is always appended, so a one-item list stays as is and a
                    // final point within 25 m of the last kept one is left out.
                    filtered.add(it[lastIndex])
                }

                // An empty input yields an empty list; a null input stays null.
                filtered
            } ?: value

            // Old markers and polyline are removed first, and reset puts mCurrentIndex back to 0
            // so mStartPosition reads the first point.
            clearMarkers()
            reset()
            // The size test reads the incoming list, while updateMarkers and mStartPosition read
            // the filtered field.
            if (value != null && value.size > 2) {
                updateMarkers()
                centerCameraPositionTo(mStartPosition!!)
            }
        }

    /**
     * Replaces the single last-location marker; a null argument leaves the existing one in place.
     */
    fun updateLastLocation(latLng: LatLng?) {
        if (latLng != null) {
            mLastLocation?.remove()
            mLastLocation = googleMap
                .addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .icon(fromResource(R.drawable.marker2))
                )
        }
    }

    fun reset() {
        resetMarkers()
        mCurrentIndex = 0
        mStart = SystemClock.uptimeMillis()
    }

    private fun resetMarkers() {
        markers.forEach {
            it.setIcon(fromResource(R.drawable.marker_off))
        }
    }

    private fun clearMarkers() {
        markers.forEach { it.remove() }
        markers.clear()
        selectedMarker = null
        mSelectedIndex = 0
        mPolyline?.remove()
        mPolyline = null
    }

    private fun updateMarkers() {
        // For a trace of n points, with n at least 2, the loop skips index n - 1, which is added
        // after the loop with the end icon, so markers gets n entries.
        val size = robotTrace?.size ?: 1

        robotTrace?.let { trace ->
            fromGeoFenceLocation(MarkerOptions(), trace.first(), R.drawable.marker_on)
            trace.forEachIndexed { index, location ->
                if (index == 0) return@forEachIndexed
                if (index >= size -1) return@forEachIndexed
                // The markers list ends up holding the start point, then the middle points in
                // trace order, then the end point.
                fromGeoFenceLocation(MarkerOptions(), location, R.drawable.marker_off)
            }
            fromGeoFenceLocation(MarkerOptions(), trace.last(), R.drawable.stolen)
        }
    }

    private fun fromGeoFenceLocation(options: MarkerOptions, location: LocationItem, @DrawableRes icon: Int) {
        options.position(LatLng(location.lat, location.lng))
        options.icon(fromResource(icon))
        options.title(location.address.street)
        options.snippet("${location.address.city}, ${location.address.zipCode}, ${location.address.country}")
        googleMap.addMarker(options)
            ?.also {
                markers.add(it)
                // Markers created while disabled start hidden, matching disable.
                it.isVisible = enabled
            }
    }

    fun setPolyline(encoded: String) {
        // Decodes a Google encoded polyline string into points and replaces any current polyline
        // with them.
        val polyline = PolyUtil.decode(encoded)
        setPolyline(polyline)
    }

    private fun setPolyline(polyline: List<LatLng>) {
        mPolyline?.apply {
            remove()
            points?.clear()
            mPolyline = null
        }

        initPolyline()
        mPolyline?.points = polyline
    }

    fun startAnimation(showPolyline: Boolean = false) {
        // Runs on the handler's thread; with two or fewer markers nothing happens.
        handler.post {
            if (markers.size > 2) {
                initialize(showPolyline)
            }
        }
    }

    private fun stopAnimation() {
        mTrackingMarker?.remove()
        mTrackingMarker = null
        // A null token removes every callback and message queued on this handler, which ends the
        // run loop.
        handler.removeCallbacksAndMessages(null)
    }

    fun initialize(showPolyline: Boolean) {
        // Clears pending run posts and the old tracking marker before
        // setupCameraPositionForMovement adds a new one.
        stopAnimation()
        mShowPolyline = showPolyline
        reset()

        // Would throw on an empty markers list; startAnimation calls this only with more than two
        // markers.
        hightlight(markers[mSelectedIndex])

        val size = robotTrace?.size ?: 0
        if (size > 2) {
            setupCameraPositionForMovement(mStartPosition!!, mEndPosition!!)
        }
    }

    private fun initPolyline() {
        val polylineOptions = PolylineOptions()
            .startCap(ButtCap())
            .width(10f)
            .geodesic(true)
            .jointType(JointType.ROUND)
            .color(Color.BLUE)

        mPolyline = googleMap.addPolyline(polylineOptions)
        mPolyline?.isVisible = enabled
    }

    /**
     * Reads the current points, appends one, and assigns the list back; without a polyline nothing
     * happens.
     */
    fun updatePolyline(point: LatLng) {
        val points = mPolyline?.points
        if (points != null) {
            points.add(point)
            mPolyline?.points = points
        }
    }

    private fun hightlight(marker: Marker) {
        marker.setIcon(fromResource(R.drawable.marker_on))
        marker.showInfoWindow()
        // The previously highlighted marker keeps its on icon; only reset and delight switch icons
        // off.
        selectedMarker = marker
    }

    private fun delight(marker: Marker) {
        marker.setIcon(fromResource(R.drawable.marker_off))
    }

    private fun setupCameraPositionForMovement(markerPos: LatLng, secondPos: LatLng) {
        var bearing = bearingBetweenLatLngs(markerPos, secondPos)

        // The tracking marker that run slides along the trace, created at the first point.
        mTrackingMarker = googleMap.addMarker(
            MarkerOptions()
                .position(markerPos)
                .title("title")
                .snippet("snippet")
        )

        val newCameraPosition = CameraPosition.Builder()
            .target(markerPos)
            .bearing((bearing+BEARING_OFFSET).toFloat())
            .tilt(90.0f)
            .zoom(
                if (googleMap.cameraPosition.zoom >= 14.0f) googleMap.cameraPosition.zoom
                else 14.0f
            )
            .build()

        googleMap.run {
            animateCamera(
                CameraUpdateFactory.newCameraPosition(newCameraPosition),
                ANIMATE_SPEEED_TURN,
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        LOG("finished camera")
                        LOG("animator before reset ${this@RobotFinder}")
                        // The leg timer starts only once the camera turn ends, so the slide begins
                        // at the first point instead of partway along.
                        mStart = SystemClock.uptimeMillis()
                        // This post goes through a new main-looper Handler rather than handler, so
                        // stopAnimation's removeCallbacksAndMessages does not remove it.
                        Handler(Looper.getMainLooper()).post { this@RobotFinder.run() }
                    }

                    override fun onCancel() {
                        LOG("cancelling camera")
                    }
                }
            )
        }
    }

    private fun convertLatLngToLocation(latLng: LatLng): Location {
        // The Location exists only so that bearingTo can give the bearing in degrees between two
        // points.
        val location = Location("someLoc")
        location.setLatitude(latLng.latitude)
        location.setLongitude(latLng.longitude)
        return location
    }

    private fun bearingBetweenLatLngs(begin: LatLng, end: LatLng): Float {
        val beginL = convertLatLngToLocation(begin)
        val endL = convertLatLngToLocation(end)

        return beginL.bearingTo(endL)
    }

    fun run() {
        // Both getters are null only when robotTrace is null.
        if (mStartPosition == null && mEndPosition == null) return

        val elapsed = SystemClock.uptimeMillis() - mStart
        // Fraction of the leg elapsed: 750 ms after mStart gives t = 0.5, which LinearInterpolator
        // returns unchanged, placing the marker halfway.
        val t = elapsed / ANIMATE_SPEEED.toFloat()
        val v = mInterpolator.getInterpolation(t)

        LOG("interpolator  $v ")

        // Straight blend of latitude and longitude: v = 0 is the start point and v = 1 the end
        // point.
        val lat = v * mEndPosition!!.latitude + (1 - v) * mStartPosition!!.latitude
        val lng = v * mEndPosition!!.longitude + (1 - v) * mStartPosition!!.longitude
        LOG("lat. lng $lat , $lng")

        val newPosition = LatLng(lat, lng)
        LOG("newPosition $newPosition")
        mTrackingMarker?.position = newPosition

        if (v < 1) {
            // About 16 ms between frames, roughly 60 per second.
            handler.postDelayed({ run() }, 16)
        } else {
            LOG("Move to next marker.... current = $mCurrentIndex and size = ${markers.size}")

            // The bound uses markers.size while positions come from robotTrace, relying on one
            // marker per trace point. With 4 markers the legs are 0→1, 1→2 and 2→3; at index 2 the
            // else branch highlights marker 3 and stops.
            if (mCurrentIndex < markers.size - 2) {
                mCurrentIndex++

                mStart = SystemClock.uptimeMillis()

                // These locals shadow the properties and read the new leg after mCurrentIndex has
                // been advanced.
                val mStartPosition = robotTrace?.map { LatLng(it.lat, it.lng) }?.get(mCurrentIndex)!!
                val mEndPosition = robotTrace?.map { LatLng(it.lat, it.lng) }?.get(mCurrentIndex + 1)!!
                var bearing = bearingBetweenLatLngs(mStartPosition, mEndPosition)

                hightlight(markers[mCurrentIndex])

                // Unlike the first turn, the camera aims at the leg's end point and keeps the
                // current zoom.
                val newCameraPosition = CameraPosition.Builder()
                    .target(mEndPosition)
                    .bearing((bearing+BEARING_OFFSET).toFloat())
                    .tilt(mTilt)
                    .zoom(googleMap.cameraPosition.zoom)
                    .build()

                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(newCameraPosition), ANIMATE_SPEEED_TURN, null)
                mStart = SystemClock.uptimeMillis()
                handler.postDelayed({ run() }, 16)
            } else {
                mCurrentIndex++
                hightlight(markers[mCurrentIndex])
                stopAnimation()
            }
        }
    }

    private fun centerCameraPositionTo(latLng: LatLng) {
        // No bearing is set, so the camera faces north at zoom 14 and tilt mTilt.
        val cp = CameraPosition.Builder()
            .target(latLng)
            .tilt(mTilt)
            .zoom(14.0f)
            .build()
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp), ANIMATE_SPEEED_TURN, null)
    }

    /**
     * Hides only the trace markers and the polyline; the last-location, current and tracking
     * markers keep their visibility.
     */
    fun disable() {
        enabled = false
        markers.forEach {
            it.isVisible = false
        }
        mPolyline?.isVisible = false
    }

    fun enable() {
        // Acts only when currently disabled, and then recenters on the first trace marker.
        if (!enabled) {
            enabled = true
            markers.forEach {
                it.isVisible = true
            }
            mPolyline?.isVisible = true
            if (markers.isNotEmpty()) {
                centerCameraPositionTo(markers.first().position)
            }
        }
    }

    /**
     * Stops any replay and shows a single current-position marker at latLng, replacing the
     * previous one.
     */
    fun moveTo(latLng: LatLng) {
        stopAnimation()
        mCurrentMarker?.remove()
        mCurrentMarker = googleMap
            .addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(fromResource(R.drawable.marker_on))
            )

        centerCameraPositionTo(latLng)
    }

    fun moveTo(index: Int) {
        // The earlier selection is not switched off here, so previously selected markers keep the
        // on icon.
        if (index < markers.size) {
            mSelectedIndex = index
            val marker = markers[index]
            hightlight(marker)
            centerCameraPositionTo(marker.position)
        } else {
            // An index past the end switches off the last selected marker and stops any replay.
            markers.getOrNull(mSelectedIndex)?.let { delight(it) }
            stopAnimation()
        }
    }
}
