/*
 * Draws one geofence circle on a GoogleMap and centers the camera on it. Assigning geoFenceModel
 * moves the camera and draws or updates the circle, and setRadius changes the model's radius and
 * redraws. disable removes the circle and turns off the my-location layer and button, while enable
 * redraws from the stored model and turns the layer back on. A single Circle object is reused
 * across updates and created on the first draw.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import selrovik.zaldetec.com.remote20.maps.model.GeoFenceModel

class MapOverlayDrawer(
    val googleMap : GoogleMap,
    val fillColor: Int,
    val strokeColor: Int) {
    
    /**
     * enable acts only while this is false; the geoFenceModel setter and setRadius draw regardless
     * of it.
     */
    var enabled : Boolean = false
    
    var geoFenceModel : GeoFenceModel? = null
    set(value) {
        field = value
        value?.let {
            adjustCamera(it.latLng)
            drawCircle(it.latLng, it.getRadius())
        }
    }
    
    /**
     * Holds the Circle returned by addCircle; it is set to null after removal, so the next draw
     * adds a fresh one.
     */
    private var circleOptions: Circle? = null
    
    private fun adjustCamera(latLng: LatLng) {
        // calculate the camera and update it
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder().target(latLng).zoom(14f).build()),
            ANIMATE_SPEEED_TURN,
            null)
    }
    
    private fun drawCircle(center: LatLng, radius: Double){
        //update the existing circle or add a new one:
        circleOptions?.let {
            // Updating in place keeps the fill and stroke colors and the stroke width set when the
            // circle was first added.
            it.center = center
            it.setRadius(radius)
        } ?:
        run {
            googleMap.addCircle(
                CircleOptions()
                    .center(center)
                    .radius(radius)
                    .fillColor(fillColor)
                    .strokeColor(strokeColor)
                    .strokeWidth(DEFAULT_STROKE_WIDTH)).apply {
                circleOptions = this
            }
        }
    }
    
    fun disable(){
        enabled = false
        googleMap.isMyLocationEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        //remove the previously drawn circle:
        circleOptions?.remove()
        circleOptions = null
    }
    
    fun enable(){
        if(!enabled){
            enabled = true
            //recover the previous model: (if any)
            geoFenceModel?.let {
                adjustCamera(it.latLng)
                drawCircle(it.latLng, it.getRadius())
            }
            
            // The Maps SDK throws a SecurityException here unless location permission has already
            // been granted.
            googleMap.isMyLocationEnabled = true
        }
    }
    
    fun setRadius(radius: Double){
        // Does nothing when no model is set; otherwise the redraw uses the model's radius as
        // stored after the update.
        geoFenceModel?.let {
            it.setRadius(radius)
            drawCircle(it.latLng, it.getRadius())
        }
    }
    
    companion object {
        const val ANIMATE_SPEEED_TURN = 2000
        const val DEFAULT_STROKE_WIDTH = 5f
    }
}
