/*
 * Shows nearby dealers on a Google map, with a snapping list in a bottom sheet, once the device
 * grants fine location access. onViewCreated sets up the sheets, list and buttons, then asks for
 * permission. When permission is granted, initMap requests the map, and onMapReady creates the
 * DealersFinder, subscribes to the view model's LiveData and starts a location lookup. Location
 * updates set the view model's bounds, and each dealer list refreshes both the adapter and the map
 * markers. List snaps, item clicks and marker clicks keep the camera and the list on the same
 * dealer, while call and route events open the dialer or turn-by-turn navigation.
 */
package selrovik.zaldetec.com.remote20.dealears

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import com.facebook.shimmer.Shimmer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.valdalor.dealarsmodule.model.DealerInfo
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.show
import com.zaldetec.valdalor.commons.ui_utils.OnSnapPositionChangeListener
import com.zaldetec.valdalor.commons.ui_utils.attachSnapHelperWithListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.GeofenceFragLayoutBinding
import selrovik.zaldetec.com.remote20.ktx.showAlert

class DealersFragment : Fragment(), OnMapReadyCallback {

    internal lateinit var binding: GeofenceFragLayoutBinding

    private lateinit var mGoogleMap: GoogleMap

    private val viewmodel: DealersViewModel by viewModel(
        parameters = {
            parametersOf("example_user", "PASSWORD_PLACEHOLDER")
        }
    )
    internal var mDealersFinder: DealersFinder? = null
    /**
     * Koin builds the adapter lazily on first access. The item-click lambda moves the camera to
     * the entry and scrolls the list to it. Before onMapReady, mDealersFinder is null, so only the
     * scroll happens.
     */
    private val mAdapter: DealersAdapter by inject(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            parameters = {
                parametersOf(context,
                        viewmodel,
                        { _: View, position: Int, entry: DealerInfo ->
                            mDealersFinder?.moveTo(LatLng(entry.position.latitude, entry.position.longitude))
                            binding.route.list.smoothScrollToPosition(position)
                        })
            })

    /**
     * Re-checked on every read, so it always reflects the current grant; requireContext throws if
     * the fragment is detached.
     */
    private val mLocationPermissionGranted: Boolean
        get() = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Registered as a property initializer so registration happens before the fragment is created.
     * On grant, askForLocationPermission runs again and now takes the initMap branch. On denial,
     * an indefinite snackbar stays until OK navigates up.
     */
    private val locationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
    ) { permit -> lifecycleScope.launchWhenResumed {
        if (permit)
            askForLocationPermission()
        else {
            val snackbar = Snackbar.make(binding.root, getString(R.string.user_position_deny),  Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(R.string.ok) {
                findNavController().navigateUp()
            }
            snackbar.show()
        }
    }}

    private fun initMap() {
        // If no SupportMapFragment has id map, the safe cast yields null, getMapAsync is skipped
        // and onMapReady (with all subscriptions) never runs.
        childFragmentManager.findFragmentById(R.id.map).let {
            (it as? SupportMapFragment)?.getMapAsync(this)
        }
    }

    private fun setupList() {
        binding.route.titleTxt.text = getString(R.string.nearest_dealers)
        binding.route.list.run {
            adapter = mAdapter
            attachSnapHelperWithListener(PagerSnapHelper(), onSnapPositionChangeListener = object : OnSnapPositionChangeListener{
                override fun onSnapPositionChange(position: Int) {
                    // The snapped position indexes adapter.dealers directly, so it relies on the
                    // adapter showing exactly that list in order.
                    val pos = mAdapter.dealers[position].position
                    mDealersFinder?.moveTo(LatLng(pos.latitude, pos.longitude))
                }

            })}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GeofenceFragLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views must be set up before the permission check, because a granted permission goes
        // straight to initMap.
        setupBottomSheet()
        setupList()
        setupButtons()
        askForLocationPermission()
    }

    private fun showLocationRationale() {
        showAlert(
                R.string.attention,
                R.string.access_user_location_rationale,
                null,
                R.string.ok,
                { dialog, _ ->
                    dialog.dismiss()
                    // The permission request is launched only after the user dismisses the
                    // rationale dialog.
                    locationPermissionLauncher.launch(LOC_PERMISSION)
                },
                null,
                null,
                false)
    }

    /**
     * Three outcomes: already granted loads the map, a previous denial shows the rationale first,
     * otherwise the system dialog is shown directly.
     */
    internal fun askForLocationPermission() {
        if (mLocationPermissionGranted) {
            initMap()
        } else if (shouldShowRequestPermissionRationale(LOC_PERMISSION)) {
            showLocationRationale()
        } else {
            locationPermissionLauncher.launch(LOC_PERMISSION)
        }
    }

    private fun setupButtons() {
        binding.run {
            turnByTurnBtn.hide()
            myLocBtn.show()
            myLocBtn.setOnClickListener { getDeviceLocation() }
        }
    }

    private fun setupBottomSheet() {
        BottomSheetBehavior.from(binding.route.root).run {
            isHideable = false
            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {}
                    // Only positive offsets move the map, and the sheet cannot be hidden. For a
                    // 600px sheet at offset 0.5, the map shifts up by 0.5*600/2 = 150px, and the
                    // turn-by-turn button scales to 0.5.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        if (slideOffset > 0f) {
                            binding.mapContainer.animate().translationY(-slideOffset * bottomSheet.height/2).start()
                            binding.turnByTurnBtn.animate().scaleX(0f + slideOffset).scaleY(0f + slideOffset).setDuration(0).start()
                        }
                    }
                }
            )
        }

        // The shared layout also contains fence sheets and navigation, which this screen keeps
        // hidden.
        BottomSheetBehavior.from(binding.fenceInfo.root).state =
            BottomSheetBehavior.STATE_HIDDEN

        binding.fenceSetup.root.hide()
        binding.bottomNavigationView.hide()
    }

    /**
     * Called from onMapReady after mDealersFinder is set, so the observers below can draw on the
     * map. All observers are bound to viewLifecycleOwner.
     */
    fun subscribe() {
        //Observe GPS status and useful data
        viewmodel.gpsStatus.observe(viewLifecycleOwner) {
            // Only ERROR and PROCESSING change the UI; any other status is ignored.
            when (it) {
                DealersViewModel.GPS_STATUS.ERROR -> {
                    lifecycleScope.launchWhenResumed { showGpsError() }
                }
                DealersViewModel.GPS_STATUS.PROCESSING -> {
                    binding.route.noResult.text = getString(R.string.please_wait)
                }
                else -> {}
            }
        }

        //Observe list view data
        viewmodel.dealers.observe(viewLifecycleOwner) { info ->
            //Notify adapter
            mAdapter.dealers = info
            //Refresh DealerMarker
            mDealersFinder?.updateDealers(info)
            // The marker click listener is re-set on every list update. A negative findIndex means
            // the marker matches no list entry, so no scroll happens.
            mDealersFinder?.setClickListener {
                val pos = mAdapter.findIndex(it)
                if (pos >= 0)
                    binding.route.list.smoothScrollToPosition(pos)
                false
            }

            // The first delivery of data, even an empty list, ends the loading placeholder and
            // expands the sheet.
            binding.route.shimmerViewContainer.stopShimmer()
            binding.route.shimmerViewContainer.hide()
            BottomSheetBehavior.from(binding.route.root).state =
                BottomSheetBehavior.STATE_EXPANDED
            // A non-empty list centres the map on its first dealer; an empty list shows the
            // no-data text instead.
            if (info.isNotEmpty()) {
                binding.route.list.show()
                binding.route.noResult.hide()
                info.first().also {
                    mDealersFinder?.moveTo(it.position)
                }
            } else {
                binding.route.list.hide()
                binding.route.noResult.show()
                binding.route.noResult.text =
                    getString(R.string.no_data_available)
            }
        }

        //Observe current position changes data
        viewmodel.myLocation.observe(viewLifecycleOwner) {
            // Null locations are ignored. A fix places the user marker and lets the view model
            // recompute bounds from it.
            if (it != null) {
                val lat = LatLng(it.latitude, it.longitude)
                mDealersFinder?.setCurrentLocation(lat)
                viewmodel.setBounds(lat)
            }
        }

        viewmodel.callDealer.observe(viewLifecycleOwner, EventObserver {
            // Nothing happens when both numbers are empty; the cell number is preferred when
            // present.
            if (it.cell_azn.isNullOrEmpty() && it.tel_abt.isNullOrEmpty())
                return@EventObserver

            // ACTION_DIAL only pre-fills the dialer, and it is started only if some activity can
            // handle it.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = if (!it.cell_azn.isNullOrEmpty())
                Uri.parse("tel:${it.cell_azn}")
            else
                 Uri.parse("tel:${it.tel_abt}")
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
            }
        })

        viewmodel.routeToDealer.observe(viewLifecycleOwner, EventObserver {
            // For gps_lat 40.1 and gps_long 49.8, this builds
            // "google.navigation:q=40.1,49.8&mode=d", which asks for a driving route.
            val coord = "${it.gps_lat},${it.gps_long}"
            val uriBegin = "google.navigation:q=$coord"
            val params = "&mode=d"
            val uriString = uriBegin + params

            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(uriString)
            )
            // Restricting the intent to the Google Maps package makes only that app receive it.
            intent.setPackage("com.google.android.apps.maps")
            startActivity(intent)
        })
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        // From here on mDealersFinder is non-null, so earlier null-safe calls start taking effect.
        mDealersFinder = DealersFinder(requireContext(), mGoogleMap)

        // The subscription comes before getDeviceLocation so the location result reaches an active
        // observer.
        this.subscribe()
        updateLocationUI()
        getDeviceLocation()
    }

    /**
     * Shared by onMapReady and the my-location button; it does nothing without permission.
     */
    private fun getDeviceLocation() {
        if (mLocationPermissionGranted)
            checkGpsStatus()
    }

    private fun updateLocationUI() {
        // Toggling isMyLocationEnabled throws SecurityException without location permission, which
        // is caught and logged here. The map's own my-location button stays off because myLocBtn
        // does that job.
        try {
            if (mLocationPermissionGranted) {
                mGoogleMap.isMyLocationEnabled = true
                mGoogleMap.uiSettings.isMyLocationButtonEnabled = false
                mGoogleMap.uiSettings.setAllGesturesEnabled(true)
            } else {
                mGoogleMap.isMyLocationEnabled = false
                mGoogleMap.uiSettings.isMyLocationButtonEnabled = false
            }
            mGoogleMap.uiSettings.isCompassEnabled = true
        } catch (e: SecurityException)  {
            LOG("Exception: ${e.message}")
        }
    }

    /**
     * Show an [AlertDialog] to detail the error happened.
     */
    internal fun showGpsError() {
        showAlert(
                R.string.attention,
                R.string.location_error,
                null,
                R.string.close,
                { dialog, _ ->
                    dialog.dismiss()
                    findNavController().popBackStack()
                },
                null,
                null,
                false)
    }

    /**
     * The placeholder shimmer restarts on every resume and is stopped in onPause.
     */
    override fun onResume() {
        super.onResume()
        val shader = Shimmer.ColorHighlightBuilder()
                .setBaseColor(Color.GRAY)
                .setHighlightColor(Color.LTGRAY)
                .build()

        binding.route.shimmerViewContainer.setShimmer(shader)
        binding.route.shimmerViewContainer.startShimmer()
    }

    /**
     * The positive button opens system location settings when they resolve; cancel leaves the
     * screen through the back stack.
     */
    private fun showGpsAlert() {
        showAlert(
            R.string.attention,
            R.string.dealers_gps_alert,
            null,
            R.string.enable_gps_title,
            { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                }
            },
            android.R.string.cancel,
            { dialog, _ ->
                dialog.dismiss()
                findNavController().popBackStack()
            },
            false
        )
    }

    /**
     * Either the GPS or the network provider is enough; only when both are off is the user asked
     * to enable location.
     */
    private fun checkGpsStatus() {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (!gpsEnabled && !networkEnabled) {
            showGpsAlert()
        } else {
            viewmodel.updateLocation()
        }
    }

    public override fun onPause() {
        binding.route.shimmerViewContainer.stopShimmer()
        super.onPause()
    }

    companion object {
        private const val TAG = "DealersFragment"
        const val LOC_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
        const val CALL_PERMISSION = Manifest.permission.CALL_PHONE
        private const val ImeiAddressKey = "_ImeiAddressKey_"

        /**
         * Prints to standard output with a "DealersFragment - " prefix rather than using
         * android.util.Log.
         */
        fun LOG(message : String) {
            println(TAG.let { "$it - $message" })
        }
    }
}
