/*
 * Shows a fixed, non-cancelable bottom sheet with a Google map that follows the one device named
 * by the imei navigation argument. After the view is created, it waits for the map, sets up its
 * appearance with gestures off, and starts the map view model for that imei. Each position event
 * then redraws a single marker whose icon and title depend on the not-ready flag and the view
 * model's charging or failure state. Close events dismiss the sheet, and detail events dismiss it
 * and then ask the shared main view model to show that imei's details.
 */
package selrovik.zaldetec.com.remote20.maps

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.databinding.MapSheetFragmentBinding
import kotlin.coroutines.resume

class MapSheetFragment : BottomSheetDialogFragment() {

    private val mainViewModel: MainViewModel by sharedViewModel()
    private val mapViewModel: MapViewModel by viewModel()
    private val args: MapSheetFragmentArgs by navArgs()

    private lateinit var viewDataBinding: MapSheetFragmentBinding

    private var isRestored: Boolean = false
    /**
     * Stays null until the map has loaded, so position events that arrive earlier are dropped
     * rather than queued.
     */
    private var mMap: GoogleMap? = null
    /**
     * Mirrors the view model's isNotReady LiveData and is false until its first emission;
     * updateMarker reads it to choose the icon and to decide whether the detail button is enabled.
     */
    private var mNotReady = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = MapSheetFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            mapViewModel = this@MapSheetFragment.mapViewModel
            viewModel = this@MapSheetFragment.mainViewModel
        }

        return viewDataBinding.root
    }

    /**
     * Sets the container to three quarters of the screen height (a 2400 px screen gives 1800 px),
     * then forces the sheet fully expanded and locks dragging; a dialog that is not a
     * BottomSheetDialog only gets the height change.
     */
    private fun expandSheet(dialog: DialogInterface?) {
        viewDataBinding.container.getLayoutParams().apply {
            // Throws if the container's parent does not supply FrameLayout layout params.
            this as FrameLayout.LayoutParams
            this.height = getScreenHeight() * 3 / 4
            viewDataBinding.container.layoutParams = this
        }

        with(dialog as? BottomSheetDialog) {
            this?.behavior?.let {
                it.state = BottomSheetBehavior.STATE_EXPANDED
                it.isDraggable = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        expandSheet(dialog)
        isCancelable = false

        isRestored = savedInstanceState != null

        // Stays disabled until updateMarker draws a marker while the device is ready.
        viewDataBinding.showDetail.isEnabled = false
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).apply {
            this@MapSheetFragment.lifecycleScope.launchWhenCreated {
                // With an empty imei, the sheet closes without loading the map or starting the
                // view model.
                if (args.imei.isEmpty()) dismiss()
                else {
                    // Suspends until getMapAsync delivers the map, so setup runs only once a
                    // usable map exists.
                    val map = suspendCancellableCoroutine<GoogleMap> { cont ->
                        this@apply.getMapAsync {
                            cont.resume(it)
                        }
                    }

                    // mMap is assigned only after setup and styling, so any position delivered
                    // before then finds it null and is skipped.
                    mapViewModel.setup(args.imei, MapMode.EXPANDED)
                    setupMapAppereance(map)

                    mMap = map
                }
            }
        }

        mapViewModel.isNotReady.observe(
            viewLifecycleOwner,
            Observer {
                mNotReady = it
            }
        )

        mapViewModel.position.observe(
            viewLifecycleOwner, EventObserver {
                mMap?.let { map ->
                    updateMarker(map, it)
                }
            }
        )

        mapViewModel.closeSheet.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })

        // Dismisses first and then forwards the same imei to the shared main view model.
        mapViewModel.mapDetail.observe(viewLifecycleOwner, EventObserver {
            dismiss()
            mainViewModel.showMapDetail(args.imei)
        })
    }

    /**
     * All gestures start disabled, and only updateMarker turns them on once a marker is shown.
     */
    private fun setupMapAppereance(map: GoogleMap) {
        map.let {
            it.uiSettings.setAllGesturesEnabled(false)
            it.uiSettings.isCompassEnabled = true
            it.uiSettings.isMapToolbarEnabled = false
            it.mapType = GoogleMap.MAP_TYPE_HYBRID
            it.uiSettings.isMyLocationButtonEnabled = false
        }
    }

    /**
     * Jumps to the location at zoom 18 without animating.
     */
    private fun adjustMapCamera(map: GoogleMap, location: LatLng) {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            location,
            18.0f
        )

        map.moveCamera(cameraUpdate)
    }

    /**
     * Clears the map first so only one marker exists. When the device is not ready, charging wins
     * over failure; in every other case the marker gets the default icon and the formatted
     * coordinates as its title.
     */
    private fun updateMarker(googleMap: GoogleMap, location: LatLng) {
        try {
            googleMap.clear()
            val latLong = getString(R.string.latLong)
            val m = String.format(
                latLong,
                location.latitude.toFloat(),
                location.longitude.toFloat()
            )

            MarkerOptions().apply {
                this.position(location)

                if (mNotReady && mapViewModel.isCharging()) {
                    this.title(getString(R.string.home))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_action_home))
                } else if (mNotReady && mapViewModel.isFail()) {
                    this.title(getString(R.string.error))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.alert_marker))
                } else {
                    this.title(getString(R.string.home))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker2))
                    // Replaces the home title set just above, so the coordinates are what is
                    // shown.
                    this.title(m)
                }

                // addMarker may return null, so the info window is opened through a safe call.
                googleMap.addMarker(this).apply {
                    this?.showInfoWindow()
                }
                adjustMapCamera(googleMap, location)

                googleMap.uiSettings.setAllGesturesEnabled(true)

                // The button is enabled only when the latest not-ready flag is false.
                viewDataBinding.showDetail.isEnabled = !mNotReady
            }
        } catch (ex: Exception) {
            // On any failure, gestures and the detail button go back to their initial disabled
            // state.
            ex.printStackTrace()
            googleMap.uiSettings.setAllGesturesEnabled(false)
            viewDataBinding.showDetail.isEnabled = false
        }
    }

    companion object {
        val TAG = MapSheetFragment::class.java.canonicalName

        @JvmStatic fun getScreenHeight(): Int {
            // Uses the system-wide display metrics, so this is the full screen height in pixels
            // rather than the window's height.
            return Resources.getSystem().displayMetrics.heightPixels
        }
    }
}
