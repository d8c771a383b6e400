/*
 * Shows a satellite map for setting up and reviewing a mower's geofence, with three bottom sheets:
 * recent route points, a radius seek bar and info text. onViewCreated builds a GeoFencePresenter
 * from the navigation args and the stored radius, wires the sheets, then subscribes to shared view
 * model data that it forwards to the presenter. On every resume start() checks the fine location
 * permission: without it, a wait message is shown and the permission is requested; with it, the
 * map is loaded and, in wizard mode, fused location fixes are pushed into MainViewModel as
 * GeoFenceModel values. onMapReady hands the map to the presenter's finder and overlay helpers,
 * and onPause stops location updates.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.PagerSnapHelper
import com.facebook.shimmer.Shimmer
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import com.zaldetec.valdalor.commons.ui_utils.OnSnapPositionChangeListener
import com.zaldetec.valdalor.commons.ui_utils.attachSnapHelperWithListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.databinding.GeofenceFragLayoutBinding
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.maps.model.GeoFenceModel
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import timber.log.Timber
import kotlin.math.max

class GeoFenceFragment : Fragment(), OnMapReadyCallback {

    /**
     * Tapping a route item centres the camera on that point and scrolls the list to it; mPresenter
     * is read at click time, so a null presenter only skips the camera move.
     */
    private var mRouteAdapter = RouteAdapter { _, position, location ->
        mPresenter?.centerCameraTo(LatLng(location.lat, location.lng))
        mBinding.route.list.smoothScrollToPosition(position)
    }

    /**
     * start() runs again only when the permission is granted. A denial leaves the wait message
     * shown by start() in place.
     */
    private val permissionHandler =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) start()
        }

    private val args: GeoFenceFragmentArgs by navArgs()
    /**
     * Both view models come from Koin's sharedViewModel, so they are scoped to the host activity
     * and shared with other fragments it holds.
     */
    private val viewModel: MainViewModel by sharedViewModel()
    private val mowerViewModel: MowerViewModel by sharedViewModel()
    /**
     * Each fix becomes a GeoFenceModel in MainViewModel, and the geoFenceModel observer in
     * subscribe() passes it on to the presenter; lastLocation!! throws if a result carries no
     * location.
     */
    private val locationCb: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            viewModel.setGeofenceModel(
                GeoFenceModel(
                    LatLng(
                        locationResult.lastLocation!!.latitude,
                        locationResult.lastLocation!!.longitude
                    )
                ))
        }
    }
    /**
     * Set only while updates are active and null otherwise, so disabling can remove locationCb
     * from the same client that registered it.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var mAlarmIntent = false
    private lateinit var mBinding: GeofenceFragLayoutBinding
    private lateinit var mGoogleMap: GoogleMap

    /**
     * Created in onViewCreated and cleared in onDestroy; every use except setupRadiusSheet goes
     * through ?., so callbacks arriving after onDestroy do nothing.
     */
    internal var mPresenter: GeoFencePresenter? = null

    private val allPermissionGranted: Boolean
        get() = ContextCompat.checkSelfPermission(
            requireContext(),
            LOC_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * The permission lint is suppressed; start() checks the permission before calling this, and
     * before getMapAsync, which leads to onMapReady.
     */
    @SuppressLint("MissingPermission")
    private fun enableLocationUpdates(enable: Boolean) {
        // With true, a new client requests updates and is kept; with false, the stored client, if
        // any, drops the callback and the field is cleared.
        val fusedLocationClient = if (enable) {
            val locationClient = LocationServices.getFusedLocationProviderClient(
                requireActivity().application
            )
            val request = LocationRequest.create()
            request.apply {
                // Values are in milliseconds: a fix about every 10 s, never more often than every
                // 5 s.
                interval = 10000
                fastestInterval = 5000
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            }
            // The main looper delivers callbacks on the UI thread, where the view model is
            // updated.
            locationClient.requestLocationUpdates(
                request, locationCb,
                Looper.getMainLooper()
            )
            locationClient
        } else {
            fusedLocationClient?.removeLocationUpdates(locationCb)
            null
        }
        this.fusedLocationClient = fusedLocationClient
    }

    private fun initPresenter() {
        // The initial radius comes from mowerViewModel as a Double; setupRadiusSheet reads it back
        // through mPresenter!!, so this must run first.
        mPresenter = GeoFencePresenter(
            this,
            args.mower,
            mBinding.fenceSetup.root,
            mBinding.route.root,
            mBinding.fenceInfo.root,
            mBinding.mapContainer,
            mBinding.turnByTurnBtn,
            args.wizardMode,
            mowerViewModel.getGeofenceRadius().toDouble()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.geofence_frag_layout, container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must exist before the sheets are wired and before any observer forwards
        // data to it.
        initPresenter()
        setupTabHost()
        subscribe()
    }

    override fun onDestroy() {
        mPresenter = null
        super.onDestroy()
    }

    /**
     * Runs on every resume and again after a grant. Outside wizard mode
     * enableLocationUpdates(false) runs, so no fixes are requested here.
     */
    private fun start() {
        if (!allPermissionGranted) {
            waitForValidPosition()
            permissionHandler.launch(LOC_PERMISSION)
        } else {
            (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this)
            enableLocationUpdates(args.wizardMode)
        }
    }

    private fun waitForValidPosition() {
        val plsWait = getString(R.string.please_wait)
        val waitForValidPosition = getString(R.string.wait_for_valid_position)
        // The two strings are joined with ". " into one wait message for the presenter.
        mPresenter?.pleaseWait("$plsWait. $waitForValidPosition")
    }

    private fun subscribe() {
        viewModel.locations.observe(viewLifecycleOwner) {
            // Only entries whose corrId is "geofence" are kept; for example, 5 locations with 2
            // matches give both the adapter and the presenter those 2 points.
            val geoFenceRoute = it.filter {
                it.corrId == "geofence"
            }
            mRouteAdapter.route = geoFenceRoute
            mPresenter?.updateRouteWith(geoFenceRoute)
            mBinding.route.shimmerViewContainer.stopShimmer()
            mBinding.route.shimmerViewContainer.hide()

            // With points, the button navigates to the last mower position; with none, the button
            // and list are hidden and the no-result view is shown.
            if (geoFenceRoute.isNotEmpty()) {
                mBinding.turnByTurnBtn.setOnClickListener {
                    mPresenter?.navigateToLastMowerPosition()
                }
                mBinding.route.list.show()
                mBinding.route.noResult.hide()
            } else {
                mBinding.turnByTurnBtn.hide()
                mBinding.route.list.hide()
                mBinding.route.noResult.show()
            }
        }

        viewModel.geoFenceModel.observe(viewLifecycleOwner) {
            mPresenter?.updateGeoFenceModel(it)
        }

        // In wizard mode a Disconnected or ConnectionError status ends the geofence setup through
        // the presenter.
        if (args.wizardMode) {
            mowerViewModel.connectionStatus.observe(viewLifecycleOwner) {
                if (it is ConnectionStatus.Disconnected ||
                    it is ConnectionStatus.ConnectionError
                ) {
                    mPresenter?.onGeoFenceCompleted()
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap

        val geoFenceFillColor = resources.getColor(R.color.ac_translucent_white_color)
        val geoFenceStrokeColor = resources.getColor(R.color.colorAccent)
        // The compass is shown, the my-location button is hidden and satellite imagery is used.
        setupMapUiSettings(googleMap)
        googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE

        mGoogleMap = googleMap

        // Handler() binds to the current thread's looper, which is the main thread because the map
        // calls onMapReady there.
        mPresenter?.setRobotFinder(RobotFinder(googleMap, Handler()), false)
        mPresenter?.setMapOverlay(
            MapOverlayDrawer(googleMap, geoFenceFillColor, geoFenceStrokeColor),
            true
        )
        mPresenter?.done()
        // In wizard mode, with mAlarmIntent false, location updates are requested; otherwise the
        // route sheet is shown.
        if (!mAlarmIntent && args.wizardMode) {
            requestLocationsUpdate()
        } else {
            mPresenter?.enableRoute()
        }
        viewModel.findMyRobot()
    }

    /**
     * Called from onMapReady and after a successful settings check in onActivityResult.
     */
    fun requestLocationsUpdate() {
        enableLocationUpdates(true)
    }

    fun close() {
        // Leaves the screen by popping this fragment off the navigation back stack.
        findNavController().popBackStack()
    }

    override fun onResume() {
        super.onResume()
        // The permission is rechecked on every resume, so the map and updates start once it is
        // granted.
        start()
        // A grey shimmer placeholder runs on the route list until the locations observer stops and
        // hides it.
        val shimmer = Shimmer.ColorHighlightBuilder()
            .setBaseColor(Color.GRAY)
            .setHighlightColor(Color.LTGRAY)
            .build()
        mBinding.route.shimmerViewContainer.setShimmer(shimmer)
        mBinding.route.shimmerViewContainer.startShimmer()
    }

    override fun onPause() {
        // Updates stop while the screen is paused; start() in onResume enables them again in
        // wizard mode.
        enableLocationUpdates(false)
        mBinding.route.shimmerViewContainer.stopShimmer()
        super.onPause()
    }

    private fun setupMapUiSettings(googleMap: GoogleMap) {
        val uiSettings = googleMap.uiSettings
        uiSettings.isCompassEnabled = true
        uiSettings.isMyLocationButtonEnabled = false
    }

    private fun setupRouteSheet() {
        mBinding.route.titleTxt.text = getString(R.string.last_mower_positions)
        mBinding.route.list.adapter = mRouteAdapter
        // When the pager snap settles on an item, the camera centres on that point;
        // route[position] expects the snapped position to be in range.
        mBinding.route.list.attachSnapHelperWithListener(
            PagerSnapHelper(),
            onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    val location = mRouteAdapter.route[position]
                    mPresenter?.centerCameraTo(LatLng(location.lat, location.lng))
                }
            })
    }

    private fun setupInfoSheet() {
        // From API 24 the flag overload of Html.fromHtml is used; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBinding.fenceInfo.descr1.text = Html.fromHtml(
                getString(R.string.geofence_long_desc1),
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
            )
            mBinding.fenceInfo.descr2.text = Html.fromHtml(
                getString(R.string.geofence_long_desc2),
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
            )
            mBinding.fenceInfo.descr3.text = Html.fromHtml(
                getString(R.string.geofence_long_desc3),
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
            )
        } else {
            mBinding.fenceInfo.descr1.text = Html.fromHtml(getString(R.string.geofence_long_desc1))
            mBinding.fenceInfo.descr2.text = Html.fromHtml(getString(R.string.geofence_long_desc2))
            mBinding.fenceInfo.descr3.text = Html.fromHtml(getString(R.string.geofence_long_desc3))
        }
    }

    private fun setupTabHost() {
        setupRouteSheet()
        setupRadiusSheet()
        setupInfoSheet()

        if (args.wizardMode) {
            // Inside this branch !args.wizardMode is always false, so the route tab is hidden
            // whenever the tabs are shown.
            mBinding.bottomNavigationView.menu.findItem(R.id.route_btn).isVisible =
                !args.wizardMode
            // Each tab switches the presenter to its sheet; returning true marks the item
            // selected, and unknown ids return false.
            mBinding.bottomNavigationView.setOnItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.route_btn -> {
                        mPresenter?.enableRoute()
                        true
                    }
                    R.id.setup_btn -> {
                        mPresenter?.enableGeoFenceSetup()
                        true
                    }

                    R.id.info_btn -> {
                        mPresenter?.enableInfo()
                        true
                    }
                    else -> false
                }
            }
        } else {
            // Outside wizard mode there are no tabs, only the route sheet.
            mBinding.bottomNavigationView.hide()
            mPresenter?.enableRoute()
        }
    }

    private fun setupRadiusSheet() {
        // Each seek bar step is 100 m, so max 20 allows up to 2000 m; a stored radius of 750 gives
        // progress 7 by integer division and the label "750 m".
        mBinding.fenceSetup.seekbar.max = 20
        mBinding.fenceSetup.seekbar.progress = mPresenter!!.radius.toInt() / 100
        mBinding.fenceSetup.seekbarLabel.text = "${mPresenter!!.radius.toInt()} m"
        mBinding.fenceSetup.closeBtn.setOnClickListener { mPresenter?.onGeoFenceRadiusAbort() }
        mBinding.fenceSetup.okBtn.setOnClickListener {
            // On OK the radius is progress times 100 with a floor of 100; for example progress 5
            // sends 500, then confirms.
            val finalGeoFenceValue = mBinding.fenceSetup.seekbar.progress * 100
            mPresenter?.onGeoFenceRadiusChanged(max(finalGeoFenceValue, 100))
            mPresenter?.onGeoFenceRadiusConfirm()
        }
        mBinding.fenceSetup.disableBtn.setOnClickListener {
            mPresenter?.onGeoFenceDisable()
        }
        mBinding.fenceSetup.seekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress 0 jumps back to 3 and reports 300 m; setting progress calls this
                // listener again with 3, which sets the label to "300 m" and reports 300 a second
                // time.
                if (progress == 0) {
                    mBinding.fenceSetup.seekbar.progress = 3
                    mPresenter?.onGeoFenceRadiusChanged(300)
                } else {
                    mBinding.fenceSetup.seekbarLabel.text = "${progress * 100} m"
                    mPresenter?.onGeoFenceRadiusChanged(progress * 100)
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })
    }

    /**
     * Only REQUEST_CHECK_SETTINGS is handled, and location updates start only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> {
                if (resultCode == Activity.RESULT_OK) {
                    requestLocationsUpdate()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val FINE_LOCATION_CODE = 101
        const val REQUEST_CHECK_SETTINGS = 102
        const val REQUEST_RESOLVE_ERROR = 103
        const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1002
        private const val TAG = "GeoFenceActivity"
        /**
         * Used both for the permission check in allPermissionGranted and for the request in
         * start().
         */
        val LOC_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION

        /**
         * Writes a debug message through Timber under the fixed TAG.
         */
        fun LOG(message: String) {
            Timber.tag(TAG).d(message)
        }
    }

}
