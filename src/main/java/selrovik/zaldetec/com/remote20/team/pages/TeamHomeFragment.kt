/*
 * Shows a team's mowers as swipeable pages in a bottom sheet over a Google map, and turns actions
 * on those pages into command dialogs. The team id from the navigation arguments reaches the view
 * model in onCreate. The views are wired in setupViews, and data loading starts once the view
 * exists. Everything that needs the map waits for onMapReady, which stores the map and only then
 * registers the pager, slider and view-model observers. Commands pass through onNewMethodFired,
 * which checks the network and opens either a direct MQTT command dialog or a setup dialog that
 * sends one after the user chooses.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.RangeSlider
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil
import com.zaldetec.valdalor.commons.connect.RobotEntities
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.toast
import it.valsavik.ambrogiolibrary.commonutilities.NetworkBroadcastReceiver
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.MethodIdDefs
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutFragmentDialog
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel
import selrovik.zaldetec.com.remote20.commands.ChargeUntilFragmentSetup
import selrovik.zaldetec.com.remote20.commands.ProfileFragmentSetup
import selrovik.zaldetec.com.remote20.commands.WorkUntilFragmentSetup
import selrovik.zaldetec.com.remote20.connect.MqttCommandDialog
import selrovik.zaldetec.com.remote20.controller.ControllerInterface
import selrovik.zaldetec.com.remote20.databinding.TeamHomeFragmentBinding
import selrovik.zaldetec.com.remote20.team.adapter.TeamHomeAdapter
import selrovik.zaldetec.com.remote20.team.adapter.TeamMapAdapter
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamHomeViewModel

/**
 * The fragment serves as shortcut handler, mower-method listener and map-ready callback, so the
 * adapter, dialogs and map it hands itself to call straight back into the overrides below.
 */
class TeamHomeFragment : Fragment(),
    ShortcutHandler,
    IMowerMethodInterface<MowerBindingModel>,
    OnMapReadyCallback {
    //navigation
    private val args: TeamHomeFragmentArgs by navArgs()

    //viewmodel
    private val viewModel: TeamHomeViewModel by viewModel()

    // broadcast receiver
    private val mReceiver = NetworkBroadcastReceiver()

    // data model for viewpager
    private val teamHomeAdapter by lazy {
        // Created on first use in setupViews. The fragment passes itself as the callback target,
        // which the drive, command and profile overrides below serve.
        TeamHomeAdapter(viewModel, this)
    }

    // viewpager
    private lateinit var garage: ViewPager2

    //MapFragment
    private lateinit var googleMap: GoogleMap

    // databinding
    private lateinit var viewDataBinding: TeamHomeFragmentBinding


    // Map
    private val teamMapAdapterCallback = {
        val slider = viewDataBinding.root.findViewById<RangeSlider>(R.id.cloud_map_slider)
        viewModel.updatePointsToShow(googleMap, slider.values[0].toInt(), slider.values[1].toInt())
    }

    /**
     * The adapter gets teamMapAdapterCallback, which reads the slider's first two values and the
     * lateinit googleMap, so the callback must only run after onMapReady has assigned the map.
     */
    private val teamMapAdapter by lazy {
        TeamMapAdapter(viewModel, teamMapAdapterCallback)
    }

    // BottomSheets
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * In map mode this sheet is expanded while the mower sheet is hidden. In the other handled
     * modes it is hidden.
     */
    private lateinit var mapControlBehaviour: BottomSheetBehavior<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated calls loadData, so the view model already knows which
        // team to load. It runs once per fragment instance rather than once per view.
        viewModel.setTeamId(args.teamId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = TeamHomeFragmentBinding.inflate(inflater, container, false)
        // Binding to the view lifecycle stops the bound LiveData expressions from updating the
        // layout after the view is destroyed, even while the fragment instance lives on.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding.viewModel = viewModel
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)

        // Loading starts after the views and adapters exist, but the map-dependent observers are
        // only registered later, in onMapReady.
        viewModel.loadData()
    }

    private fun setupViews(view: View) {

        val bottomSheet = view.findViewById<View>(R.id.mowers_ll)
        val mapControlSheet = view.findViewById<View>(R.id.map_control_ll)
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        val mapRecyclerView = view.findViewById<RecyclerView>(R.id.map_selector_rv)

        garage = view.findViewById(R.id.garage)

        // Both behaviors must be assigned here, before onMapReady, because the mode observer
        // writes their states.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        mapControlBehaviour = BottomSheetBehavior.from(mapControlSheet)

        garage.adapter = teamHomeAdapter
        mapRecyclerView.adapter = teamMapAdapter

        val tabLayoutMediator =
            TabLayoutMediator(tabLayout, garage) { _, _ ->
                // Tabs are left unconfigured.
            }
        // attach must follow setting garage.adapter, since the mediator builds one tab per adapter
        // page and keeps tab selection and the current page in step. The map request that follows
        // completes the setup asynchronously in onMapReady.
        tabLayoutMediator.attach()

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync(this)
    }

    private fun finishViewSetupWithMap(googleMap: GoogleMap) {
        //pager callbacks
        garage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each page change moves the camera to the item at the selected position, using the
            // map captured when this callback was registered.
            override fun onPageSelected(position: Int) {
                teamHomeAdapter.moveCameraTo(googleMap, position)
            }
        })

        // points slider for the map
        viewDataBinding.root.findViewById<RangeSlider>(R.id.cloud_map_slider)
            .addOnChangeListener { mapRangeSlider, _, _ ->
                if (mapRangeSlider.visibility == View.VISIBLE)
                    // Only a visible slider drives the map, so value changes made while the map
                    // controls are hidden draw nothing. The first and second values are truncated
                    // to Int: for example, 12.8 and 40.0 give the range 12 to 40.
                    viewModel.updatePointsToShow(
                        googleMap,
                        mapRangeSlider.values[0].toInt(),
                        mapRangeSlider.values[1].toInt()
                    )
            }
    }

    private fun initComponents(googleMap: GoogleMap) {
        // A selection event moves the pager, with animation, to that index and moves the camera to
        // the same index.
        viewModel.selectedMower.observe(viewLifecycleOwner, EventObserver { newValue ->
            garage.setCurrentItem(newValue, true)
            (garage.adapter as TeamHomeAdapter).moveCameraTo(googleMap, newValue)
        })

        viewModel.mapRange.observe(viewLifecycleOwner, {

        })

        viewModel.mode.observe(viewLifecycleOwner, EventObserver { mode ->
            when (mode) {
                TeamHomeViewModel.Mode.TEAM_MAP_NO_DATA -> showNoMapDataAvailable()
                // For map mode, the mower sheet is made hideable before being set to STATE_HIDDEN,
                // since BottomSheetBehavior only hides a hideable sheet. Positioning on the pager
                // adapter is then turned off, and the view model draws map point 0.
                TeamHomeViewModel.Mode.TEAM_MAP -> {
                    bottomSheetBehavior.isHideable = true
                    bottomSheetBehavior.state = STATE_HIDDEN
                    mapControlBehaviour.state = STATE_EXPANDED
                    (garage.adapter as TeamHomeAdapter).disablePositioning()
                    viewModel.drawMapPoint(googleMap, 0)
                }
                else -> {
                    // Any other mode returns to the mower view. The map controls are hidden and
                    // the mower sheet is made non-hideable so it cannot be swiped away. The
                    // adapter then draws on the map again, and the pager goes back to its first
                    // page.
                    mapControlBehaviour.state = STATE_HIDDEN
                    bottomSheetBehavior.isHideable = false
                    (garage.adapter as TeamHomeAdapter).apply {
                        enablePositioning()
                        drawOnMap(googleMap)
                    }
                    garage.setCurrentItem(0, true)
                }

            }
        })
    }

    /* team home adapter callbacks */

    override fun onMowerStolen(view: View, mower: MowerBindingModel) {
    }

    /**
     * The profile is sent only when the setup dialog returns a non-null model. A null result sends
     * nothing.
     */
    override fun onProfileSetup(view: View, mower: MowerBindingModel) {
        ProfileFragmentSetup.show(
            childFragmentManager,
            mower,
            listener = object : ProfileFragmentSetup.OnProfileChange {
                override fun onProfileChanged(mower: MowerBindingModel, profile: SetProfileModel?) {
                    if (profile != null) MqttCommandDialog.profileInstance(mower, profile)
                        .show(childFragmentManager, null)
                }
            }
        )
    }

    override fun onCommandClicked(
        view: View,
        mower: MowerBindingModel,
        status: Any?,
        availableFunctions: Int
    ) {
        // The status is cast to RobotEntities.Status. The dialog also gets the mower's IoT
        // controller from the view model and this fragment as its handler.
        ShortcutFragmentDialog.show(
            childFragmentManager,
            mower,
            status as RobotEntities.Status,
            availableFunctions,
            this@TeamHomeFragment,
            viewModel.getIoTControllerForMower(mower)
        )
    }

    override fun onDriveClicked(view: View, mower: MowerBindingModel) {
        // drive mower
        val robotId = mower.robotId
        // Opens the robot pager over the NETWORK channel. The mower's robotId must be set at this
        // point, because the call asserts it is non-null.
        val action = TeamHomeFragmentDirections.actionTeamHomeToRobotPagerFragment2(
            robotId = robotId!!,
            channel = ControllerInterface.Channel.NETWORK
        )
        findNavController().safeNavigate(direction = action)
    }

    private fun showNoMapDataAvailable() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.no_data_available)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // The dialog is not cancelable, so OK is its only exit. OK asks the view model to
                // switch back to team data.
                viewModel.showTeamData()
            }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered in onResume and unregistered in onPause, so it is attached
        // only while the fragment is resumed. Both calls must stay paired.
        mReceiver.registerToContext(requireContext())
    }

    override fun onPause() {
        // The receiver is unregistered before super.onPause, mirroring the registration done after
        // super.onResume.
        mReceiver.unregisterFromContext(requireContext())
        super.onPause()
    }

    /**
     * The adapter's lifecycle is released when the fragment itself is destroyed, not when its view
     * is. The safe cast skips the call when the pager holds no TeamHomeAdapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        (garage.adapter as? TeamHomeAdapter)?.destroyLifecycle()
    }

    override fun onNewMethodFired(command: IMowerMethodInterface.Command<MowerBindingModel>) {
        // The shortcut dialog is closed first, whatever the network state, so the next dialog or
        // snackbar does not open on top of it.
        ShortcutFragmentDialog.hide(childFragmentManager)
        // Without a network, no command dialog opens and only the snackbar below is shown.
        if (mReceiver.isNetworkAvailable(requireContext())) {
            // Ids not listed here do nothing, since this when has no else branch.
            when (command.cmdId) {
                MethodIdDefs.CHARGING -> {
                    MqttCommandDialog.charge<Unit>(command.mower).show(childFragmentManager, null)
                }
                // Setup commands open a chooser dialog first. The MQTT command dialog is created
                // only when the chooser returns a non-null value.
                MethodIdDefs.CHARGING_UNTIL -> {
                    ChargeUntilFragmentSetup.show(
                        childFragmentManager,
                        command.mower,
                        object : ChargeUntilFragmentSetup.OnChargeUntil {
                            override fun onChargeUntil(
                                mower: MowerBindingModel,
                                chargeUntil: ChargeUntil?
                            ) {
                                if (chargeUntil != null) MqttCommandDialog.chargeUntilInstance(
                                    mower,
                                    chargeUntil
                                ).show(childFragmentManager, null)
                            }
                        }
                    )
                }
                MethodIdDefs.WORK_NOW -> {
                    MqttCommandDialog.work<Unit>(command.mower).show(childFragmentManager, null)
                }
                // Command id 4 is answered with a not-available toast instead of a command.
                4 -> {
                    toast(R.string.not_available)

                }
                MethodIdDefs.WORK_IN_AREA_IF_WORKING -> {
                    WorkUntilFragmentSetup.show(
                        childFragmentManager,
                        command.mower,
                        false,
                        object : WorkUntilFragmentSetup.OnWorkUntil {
                            override fun onWorkUntil(
                                mower: MowerBindingModel,
                                workUntil: WorkUntil?
                            ) {
                                // In this branch an area of 255 is rewritten to 0 before sending:
                                // area 255 goes out as 0, while area 3 stays 3. The WORK_UNTIL
                                // branch below sends the area unchanged.
                                if (workUntil != null) {
                                    if (workUntil.area == 255)
                                        workUntil.area = 0
                                    MqttCommandDialog.workUntilInstance(mower, workUntil)
                                        .show(childFragmentManager, null)
                                }
                            }
                        }
                    )

                }
                MethodIdDefs.BORDER_CUT -> {
                    MqttCommandDialog.borderCut<Unit>(command.mower).show(childFragmentManager, null)
                }
                MethodIdDefs.SET_PROFILE -> {
                    ProfileFragmentSetup.show(
                        childFragmentManager,
                        command.mower,
                        listener = object : ProfileFragmentSetup.OnProfileChange {
                            override fun onProfileChanged(
                                mower: MowerBindingModel,
                                profile: SetProfileModel?
                            ) {
                                if (profile != null) MqttCommandDialog.profileInstance(mower, profile)
                                    .show(childFragmentManager, null)
                            }
                        }
                    )
                }
                MethodIdDefs.WORK_UNTIL -> {
                    WorkUntilFragmentSetup.show(
                        childFragmentManager,
                        command.mower,
                        false,
                        object : WorkUntilFragmentSetup.OnWorkUntil {
                            override fun onWorkUntil(
                                mower: MowerBindingModel,
                                workUntil: WorkUntil?
                            ) {
                                if (workUntil != null) {
                                    MqttCommandDialog.workUntilInstance(mower, workUntil)
                                        .show(childFragmentManager, null)
                                }
                            }
                        }
                    )
                }
            }
        } else {
            // The two messages are joined with a single space into one snackbar text.
            val text =
                "${getString(R.string.connection_unavailable)} ${getString(R.string.cannot_complete_action_message)}"
            // The snackbar needs a view to attach to, so nothing is shown if the view is already
            // gone. LENGTH_INDEFINITE keeps it until OK dismisses it.
            view?.let {
                Snackbar.make(it, text, Snackbar.LENGTH_INDEFINITE).apply {
                    setAction(android.R.string.ok) {
                        dismiss()
                    }
                    show()
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The map is stored first because teamMapAdapterCallback reads the lateinit googleMap
        // field.
        this.googleMap = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        // Clearing removes anything left on the map before the adapters draw their own content.
        googleMap.clear()

        // The adapter gets the map before the listeners and observers that draw on it are
        // registered in the next two calls.
        teamHomeAdapter.updateWithMap(googleMap)

        finishViewSetupWithMap(googleMap)

        // The observers are registered last, so a mode or selection event already finds the map,
        // both sheets and the pager callbacks in place.
        initComponents(googleMap)
    }

}
