/*
 * Shows a satellite map for one tracker, picked by the imei navigation argument, and lets the user
 * switch between tracing, keep-out editing and a cloud-map "infinity" view from a bottom
 * navigation bar. Each mode is a set of states for four bottom sheets plus a switchMode call on
 * TrackerViewModel. onResume requests the map, and onMapReady then hands the map to the view
 * model, wires up mode handling and, once per view lifecycle owner, subscribes to position,
 * connection and command-status LiveData. Sliders and dialogs send user input back to the view
 * model, and two View extensions turn string-resource events into snackbars.
 */
package selrovik.zaldetec.com.remote20.maps

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieDrawable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import com.google.android.material.snackbar.Snackbar
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.lifecycle.Event
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.show
import java.util.Calendar
import java.util.GregorianCalendar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.databinding.TrackerFragmentLayoutBinding

class TrackerFragment : Fragment(), OnMapReadyCallback {

    /**
     * Navigation arguments: imei is sent with every tracker command, and keepOut makes the screen
     * open in keep-out editing mode.
     */
    private val args: TrackerFragmentArgs by navArgs()

    /**
     * Behavior of the mowers list sheet; traceMode makes it non-hideable and collapsed, and the
     * other modes make it hideable and hide it.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<*>
    /**
     * Expanded for the DONE, PROCESSING and ERROR command statuses, and hidden for any other
     * status.
     */
    private lateinit var commandResultSheetBehavior: BottomSheetBehavior<*>
    private lateinit var editorSheetBehavior: BottomSheetBehavior<*>
    private lateinit var cloudMapSheetBehavior: BottomSheetBehavior<*>

    private val trackerViewModel: TrackerViewModel by viewModel()

    private  val mainViewModel: MainViewModel by sharedViewModel()

    /**
     * Last connection flag seen; it starts as null, so the first emission always triggers wakeUp
     * or tracePosition, and after that only a change does.
     */
    private var mConnectionStatus: Boolean? = null
    /**
     * The view lifecycle owner that subscribe has already run for; onMapReady runs on every
     * resume, and this keeps it from adding the same observers twice to one view, while a
     * recreated view gets new ones.
     */
    private var subscribedOwner: LifecycleOwner? = null
    private lateinit var binding: TrackerFragmentLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TrackerFragmentLayoutBinding.inflate(inflater, container, false)
        // Lets binding expressions that read trackerViewModel LiveData update only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.trackerViewModel = trackerViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet behaviors must be assigned before any mode helper uses them.
        setupSheets(view)
        setupSnackBar()
        setupViews(view)
        setupDialogs()

        // The bottom-nav listener is only set later in setupMode, so this just highlights the tab;
        // the sheet layout for keep-out comes from editMode in setupMode.
        if (args.keepOut) {
            binding.bottomNav.selectedItemId = R.id.keep_out
        }
        trackerViewModel.setImeiAddress(args.imei)
    }

    private fun setupViews(view: View) {
        val slider = view.findViewById<Slider>(R.id.keep_out_slider)
        val cloudMapSlider = view.findViewById<RangeSlider>(R.id.cloud_map_slider)

        // Only user drags on a visible slider change the radius; value changes made in code
        // (fromUser false) are ignored.
        slider.addOnChangeListener { s, value, fromUser ->
            if (s.visibility == View.VISIBLE && fromUser)
                trackerViewModel.updateRadius(value)
        }

        // Unlike the keep-out slider, this also reacts to changes made in code; values[0] and
        // values[1] are the two thumbs, cut to Int, so 12.7 to 40.2 sends 12 and 40.
        cloudMapSlider.addOnChangeListener { s, _, fromUser ->
            if (s.visibility == View.VISIBLE)
                trackerViewModel.updateCloudMapRange(
                    s.values[0].toInt(),
                    s.values[1].toInt()
                )
        }
    }

    private fun setupSheets(view: View) {
        val keepOutLl = view.findViewById<View>(R.id.keep_out_ll)
        val cloudMapLl = view.findViewById<View>(R.id.cloud_map_ll)

        sheetBehavior = BottomSheetBehavior.from(binding.mowersLl)
        commandResultSheetBehavior = BottomSheetBehavior.from(binding.commands)
        editorSheetBehavior = BottomSheetBehavior.from(keepOutLl)
        cloudMapSheetBehavior = BottomSheetBehavior.from(cloudMapLl)
    }

    private fun setupSnackBar() {
        // view is non-null inside onViewCreated, and the observer is tied to viewLifecycleOwner.
        view?.let {
            it.setupSnackbar(
                viewLifecycleOwner,
                trackerViewModel.snackbarMessage,
                Snackbar.LENGTH_SHORT
            )
        }
    }

    private fun setupDialogs() {
        trackerViewModel.showKeepOutTimeSetup.observe(
            viewLifecycleOwner,
            EventObserver {
                showTimePicker()
            }
        )
    }

    /**
     * Runs from onMapReady once per view owner; the observers stop when the view is destroyed.
     */
    fun subscribe() {
        trackerViewModel.lastTrackedPosition.observe(viewLifecycleOwner) { lng ->
            if (lng.valid) {
                trackerViewModel.addTrace(lng)
            }
        }

        trackerViewModel.connectionStatus.observe(viewLifecycleOwner) { pair ->
            println("CONNECTION_STATUS -> ${args.imei} -> $pair")
            // Only pair.second is used as the connected flag. For the sequence false, false, true,
            // wakeUp runs once, then tracePosition runs once.
            if (mConnectionStatus != pair.second) {
                mConnectionStatus = pair.second
                if (!mConnectionStatus!!) {
                    trackerViewModel.wakeUp(args.imei)
                } else {
                    trackerViewModel.tracePosition(args.imei)
                }
            }
        }

        // Every known status expands the result sheet and plays a Lottie animation that restarts
        // three more times after its first play; the done button is hidden only while processing.
        trackerViewModel.commandStatus.observe(viewLifecycleOwner, EventObserver { status ->
            when (status) {
                TrackerViewModel.CommandStatus.DONE -> {
                    commandResultSheetBehavior.state = STATE_EXPANDED
                    binding.resultAnimation.repeatCount = 3
                    binding.resultAnimation.repeatMode = LottieDrawable.RESTART
                    binding.resultAnimation.setAnimation(R.raw.check_animation)
                    binding.resultMessage.text = getText(R.string.command_success)
                    binding.resultAnimation.playAnimation()
                    binding.commandDoneBtn.show()
                }
                TrackerViewModel.CommandStatus.PROCESSING -> {
                    commandResultSheetBehavior.state = STATE_EXPANDED
                    binding.resultAnimation.repeatCount = 3
                    binding.resultAnimation.repeatMode = LottieDrawable.RESTART
                    binding.resultAnimation.setAnimation(R.raw.circle_loader)
                    binding.resultMessage.text = getText(R.string.please_wait)
                    binding.resultAnimation.playAnimation()
                    binding.commandDoneBtn.hide()
                }
                TrackerViewModel.CommandStatus.ERROR -> {
                    commandResultSheetBehavior.state = STATE_EXPANDED
                    binding.resultAnimation.repeatCount = 3
                    binding.resultAnimation.repeatMode = LottieDrawable.RESTART
                    binding.resultAnimation.setAnimation(R.raw.wrong_answer)
                    binding.resultMessage.text = getText(R.string.command_failed)
                    binding.resultAnimation.playAnimation()
                    binding.commandDoneBtn.show()
                }
                else -> {
                    commandResultSheetBehavior.state = STATE_HIDDEN
                    binding.commandDoneBtn.hide()
                }
            }
        })
    }

    /**
     * Called after every getMapAsync, which onResume issues on each resume, so mode is set up
     * from here each time and subscriptions once per view.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        setupMapUiSettings(googleMap)
        // Set again on every onMapReady, because each resume delivers the map anew.
        googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        trackerViewModel.setMap(googleMap)
        setupMode()
        // Compared by identity, so a new view after recreation subscribes again.
        if (subscribedOwner != viewLifecycleOwner) {
            subscribedOwner = viewLifecycleOwner
            subscribe()
        }
    }

    private fun setupMode() {
        // Each mode event either opens a dialog or, for INFINITY_MODE, expands the cloud map
        // sheet; any other mode needs nothing here.
        trackerViewModel.mode.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                TrackerViewModel.TrackerMode.CLOUD_MAP_NOT_YET_ACTIVE ->
                cloudMapNotYetActive()
                TrackerViewModel.TrackerMode.INFINITY_NOT_YET_ACTIVE ->
                showInfinityModeNotYetActive()
                TrackerViewModel.TrackerMode.INFINITY_NO_MAP_DATA -> showNoMapDataAvailable()
                TrackerViewModel.TrackerMode.INFINITY_MODE -> { cloudMapSheetBehavior.state = STATE_EXPANDED }
                else -> {}
            }
        })
        trackerViewModel.cloudMapAvailable.observe(viewLifecycleOwner) {
            // The infinity tab is shown only while the cloud map is reported as available.
            binding.bottomNav.menu.findItem(R.id.infinity).isVisible = it
        }
        // Returning true marks the tapped item as selected; every id other than keep_out and
        // infinity, trace included, leads to traceMode.
        binding.bottomNav.setOnItemSelectedListener { tab ->
            when (tab.itemId) {
                R.id.keep_out -> editMode()
                R.id.infinity -> infinityMode()
                else -> traceMode()
            }
            true
        }
        // The starting mode is applied only while trackerViewModel.initialized is false, so a view
        // model that already holds state keeps its mode when the view is rebuilt.
        if (!trackerViewModel.initialized) {
            if (!args.keepOut) {
                traceMode()
            } else {
                editMode()
            }
        }
    }

    /**
     * If no SupportMapFragment is found under R.id.map, the cast gives null, and onMapReady never
     * runs.
     */
    private fun setupMap() {
        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume, so onMapReady and setupMode run again each time.
        setupMap()
    }

    private fun setupMapUiSettings(googleMap: GoogleMap) {
        googleMap.uiSettings.apply {
            isMyLocationButtonEnabled = true
            isCompassEnabled = true
            isRotateGesturesEnabled = true
            isScrollGesturesEnabled = true
            isTiltGesturesEnabled = true
            isZoomGesturesEnabled = true
        }
    }

    private fun editMode() {
        // Made hideable before hiding, because a non-hideable sheet cannot take the hidden state.
        sheetBehavior.isHideable = true
        sheetBehavior.state = STATE_HIDDEN
        editorSheetBehavior.state = STATE_EXPANDED
        cloudMapSheetBehavior.state = STATE_HIDDEN
        trackerViewModel.switchMode(TrackerViewModel.TrackerMode.KEEP_OUT_MODE)
    }

    private fun traceMode() {
        sheetBehavior.isHideable = false
        sheetBehavior.state = STATE_COLLAPSED
        editorSheetBehavior.state = STATE_HIDDEN
        cloudMapSheetBehavior.state = STATE_HIDDEN
        trackerViewModel.switchMode(TrackerViewModel.TrackerMode.TRACKER_MODE)
    }

    /**
     * The cloud map sheet is left as it is here; it expands when the view model emits
     * INFINITY_MODE to setupMode.
     */
    private fun infinityMode() {
        sheetBehavior.isHideable = true
        sheetBehavior.state = STATE_HIDDEN
        editorSheetBehavior.state = STATE_HIDDEN
        trackerViewModel.switchMode(TrackerViewModel.TrackerMode.INFINITY_MODE)
    }

    private fun showNoMapDataAvailable() {
        // Cannot be cancelled, so OK is the only way out. Selecting the trace tab also fires the
        // nav listener, which runs traceMode and calls switchMode with TRACKER_MODE a second time.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.no_data_available)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) {dialog, _ ->
                dialog.dismiss()
                trackerViewModel.switchMode(TrackerViewModel.TrackerMode.TRACKER_MODE)
                binding.bottomNav.selectedItemId = R.id.trace
            }.show()
    }

    private fun cloudMapNotYetActive() {
        // "Enable now" goes through the activity-scoped MainViewModel, then leaves this screen;
        // "not now" falls back to tracing in the same way as the no-data dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.cloud_map_not_yet_active)
            .setCancelable(false)
            .setPositiveButton(R.string.enable_now) { dialog, _ ->
                dialog.dismiss()
               mainViewModel.enableCloudMap(args.imei)
                findNavController().popBackStack()
            }.setNegativeButton(R.string.not_now) { dialog, _ ->
                dialog.dismiss()
                trackerViewModel.switchMode(TrackerViewModel.TrackerMode.TRACKER_MODE)
                binding.bottomNav.selectedItemId = R.id.trace
            }.show()
    }

    private fun showInfinityModeNotYetActive() {
        // Uses the same message as cloudMapNotYetActive but offers only OK, which goes back to
        // tracing.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.cloud_map_not_yet_active)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                trackerViewModel.switchMode(TrackerViewModel.TrackerMode.TRACKER_MODE)
                binding.bottomNav.selectedItemId = R.id.trace
            }.show()
    }

    /**
     * Opens in 24-hour format at the current local time; the chosen hour (0 to 23) and minute (0
     * to 59) go to setKeepOutTime.
     */
    private fun showTimePicker() {
        val listener = TimePickerDialog.OnTimeSetListener { _, hour, minute -> trackerViewModel.setKeepOutTime(hour, minute)}
        val c = GregorianCalendar()
        val title = getString(R.string.set_Time)
        val d = TimePickerDialog(requireContext(), listener, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true)
        d.setTitle(title)
        d.show()
    }

    companion object {
        private const val LAST_MODE = "_LAST_MODE_"
    }
}


/**
 * The OK action closes the snackbar before its time runs out.
 */
fun View.showSnackbar(snackbarText: String, timeLength: Int) {
    Snackbar.make(this, snackbarText, timeLength).run {
        setAction(android.R.string.ok) {
            dismiss()
        }
        show()
    }
}

/**
 * Shows a snackbar with the string resource of each unhandled event.
 */
fun View.setupSnackbar(
    lifecycleOwner: LifecycleOwner,
    event: LiveData<Event<Int>>,
    timeLength: Int
) {

    // A null result from isEventToHandle shows nothing; otherwise the resource id is resolved with
    // this view's context.
    event.observe(lifecycleOwner, Observer { event ->
        event.isEventToHandle()?.let {
            showSnackbar(context.getString(it), timeLength)
        }
    })
}
