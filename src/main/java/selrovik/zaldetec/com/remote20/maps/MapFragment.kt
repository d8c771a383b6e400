/*
 * Shows one device position as a marker on a hybrid Google map, inside a fragment bound to both a
 * shared MainViewModel and its own MapViewModel. The map arrives asynchronously and is stored in
 * mMap only after it has been styled, so position events that come earlier are skipped. Each
 * position event redraws the single marker, recentres the camera, and turns map clicks on only for
 * a non-zero fix. A click forwards the view model's imei to MainViewModel to open the map sheet.
 * The charging flag, fed by isNotReady, picks the marker icon at the next redraw.
 */
package selrovik.zaldetec.com.remote20.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.databinding.MapSheetFragmentBinding

class MapFragment : Fragment(), GoogleMap.OnMapClickListener {

    private lateinit var viewDataBinding: MapSheetFragmentBinding
    var mMap: GoogleMap? = null
    /**
     * Read only inside updateMarker, so a change appears at the next position event rather than at
     * once.
     */
    private var mCharging: Boolean = false

    private val mainViewModel: MainViewModel by sharedViewModel()
    private val viewModel: MapViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = MapSheetFragmentBinding.inflate(inflater, container, false).apply {
            this.lifecycleOwner = this@MapFragment.viewLifecycleOwner
            this.mapViewModel = this@MapFragment.viewModel
            this.viewModel = mainViewModel
        }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The getMapAsync callback is turned into a suspension, so styling finishes before the map
        // is published in mMap.
        lifecycle.coroutineScope.launchWhenCreated {
            // Wait until the map is ready
            val googleMap = suspendCancellableCoroutine<GoogleMap> { continuation ->
                mapFragment.getMapAsync { continuation.resume(it) }
            }

            setupMapAppereance(googleMap)

            mMap = googleMap
        }

        // Until mMap is set, positions are dropped, not queued.
        viewModel.position.observe(viewLifecycleOwner, EventObserver {
            if (mMap != null) {
                updateMarker(mMap!!, it)

                // MapViewModel emits an invalid fix as 0.0, 0.0.
                if (it.latitude != 0.0 || it.longitude != 0.0) {
                    mMap!!.setOnMapClickListener(this)
                } else {
                    mMap!!.setOnMapClickListener(null)
                }

            }
        })

        viewModel.isNotReady.observe(viewLifecycleOwner, Observer {
            // True only when isNotReady emits true and isCharging() also returns true.
            mCharging = it && viewModel.isCharging()
        })

    }

    /**
     * Configurar el mapa al gusto
     */
    internal fun setupMapAppereance(map: GoogleMap){
        // With gestures off, the camera moves only through updateMarker.
        map.uiSettings.setAllGesturesEnabled(false)
        map.uiSettings.isCompassEnabled = true
        map.uiSettings.isMapToolbarEnabled = false
        map.mapType = GoogleMap.MAP_TYPE_HYBRID
        map.uiSettings.isMyLocationButtonEnabled = false
    }


    /**
     * Mueve la camara a la posicion inicial
     */
    private fun adjustMapCamera(map: GoogleMap, location: LatLng) {
        // Updates the location and zoom of the MapView
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18f))
    }

    private fun updateMarker(map: GoogleMap, location: LatLng) {

        try {
            // Clearing first keeps at most one marker on the map. If a later step throws, the map
            // stays empty and the error is only printed.
            map.clear()

            // Coordinates are narrowed to Float just for the title text. The marker itself uses
            // the full-precision LatLng.
            val lat = location.latitude.toFloat()
            val lng = location.longitude.toFloat()
            val title: String = String.format(getString(R.string.latLong), lat, lng)

            val options = MarkerOptions().position(location)

            // Charging shows the home icon with the home title. Otherwise the home title set on
            // the next line is replaced by the formatted coordinates, shown with the marker2 icon.
            if (mCharging) {
                options.title(getString(R.string.home))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_action_home));
            } else {
                options.title(getString(R.string.home))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker2));
                options.title(title)
            }

            val marker = map.addMarker(options)
            marker?.showInfoWindow()

            adjustMapCamera(map, location)

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * The tapped point is ignored and only the imei matters. Nothing happens while the imei is
     * null.
     */
    override fun onMapClick(latLng: LatLng) {
        viewModel.imei?.let { imei ->
            mainViewModel.showMapSheetDialog(imei)

        }
    }


    /**
     * Called from outside the fragment to configure the view model for one device in EMBEDDED
     * mode.
     */
    fun setImei(imei: String) {
        viewModel.setup(imei, MapMode.EMBEDDED)

    }
}
