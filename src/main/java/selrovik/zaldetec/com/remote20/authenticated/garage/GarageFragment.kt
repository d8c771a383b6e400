/*
 * Runs the garage screen, which lists saved robots from GarageViewModel through a data-bound
 * RecyclerView, filters them as the search text changes and turns the view model's one-shot events
 * into dialogs or navigation. Each time the view is created it disconnects the Bluetooth client,
 * resets the shared channel, clears the shared mower selection, reloads the garage and then
 * selects the robot id from the navigation arguments, in that order. Adding a robot is gated
 * behind a permission loop that moves between the system dialog, a rationale alert and discovery.
 * While resumed, back asks whether to leave the app.
 */
package selrovik.zaldetec.com.remote20.authenticated.garage

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.lifecycle.BaseLifecycleFragment
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import it.valsavik.ambrogiolibrary.communication.BtClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.arch.ui.dialogs.EditRobotNametBottomSheetDialog
import selrovik.zaldetec.com.remote20.arch.ui.update.BottomSheetTipAndTrics
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.controller.ControllerInterface
import selrovik.zaldetec.com.remote20.databinding.GarageHomeBinding
import selrovik.zaldetec.com.remote20.ktx.showAlert
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

class GarageFragment : BaseLifecycleFragment() {
    /**
     * Injected through Koin; used only to drop the connection when the view is created and to
     * report granted permissions before discovery.
     */
    val btClient: BtClient by inject()

    private val garageViewModel: GarageViewModel by viewModel()

    private lateinit var viewDataBinding: GarageHomeBinding

    /**
     * Scoped to the activity, so this is the same MainViewModel instance other fragments of that
     * activity get.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    private val args: GarageFragmentArgs by navArgs()

    /**
     * Registered as a property so it exists before the fragment starts. After the system dialog,
     * any permission still missing shows the rationale while the system would still ask for it
     * (one denied for good would be denied again at once, and the rationale would come back after
     * each OK); if all are granted, requestPermission goes on to discovery.
     */
    private val permissionHandler =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The granted map passed to the lambda is ignored; grant state is read again through
            // allPermissionGranted.
            if (allPermissionGranted || APP_PERMISSIONS.any { p -> shouldShowRequestPermissionRationale(p) })
                requestPermission(!allPermissionGranted)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here because the fragment manager attaches the returned
        // root; the lifecycle owner is the view's, so LiveData bindings stop with the view.
        viewDataBinding = GarageHomeBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = garageViewModel
        }

        // Tied to the view, so the dispatcher drops it with the view; onResume and onPause switch
        // whether it intercepts back.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backListener)

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        btClient.disconnect()


        setupView()
        setupNavigation()

        mainViewModel.resetChannel()

        // Clearing the text also fires onTextChanged with an empty string, so the filter resets
        // along with leaving edit mode.
        viewDataBinding.searchLl.setEndIconOnClickListener {
            viewDataBinding.searchTxt.setText("")
            garageViewModel.setEditMode(false)
        }

        viewDataBinding.searchTxt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // nothing
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so the list is filtered live rather than on submit.
                garageViewModel.setFilter(text.toString())
            }

        })

        // Clears the shared selection before this screen reloads and selects, so no earlier robot
        // stays selected in the activity-wide view model.
        mainViewModel.selectMower(null)

        garageViewModel.apply {
            reload()
            // Called after reload with the robot id this fragment was opened with.
            selectMower(args.robotId)
        }
    }

    private fun navigateToDiscoveryPage() {
        findNavController().safeNavigate(GarageFragmentDirections.actionGarageFragmentToDiscoveryFragment())
    }

    override fun onActivityCreated() {
    }

    private fun setupNavigation() {
        garageViewModel.mowerNameEdit.observe(viewLifecycleOwner, EventObserver { mower-> garageEditName(mower) })
        garageViewModel.mowerDelete.observe(viewLifecycleOwner, EventObserver { mower -> deleteMower(mower) })
        // When anything is missing this opens the system dialog straight away with no rationale
        // first; the rationale only appears from the result callback.
        garageViewModel.newRobot.observe(viewLifecycleOwner, EventObserver {
            if (allPermissionGranted) {
                navigateToDiscoveryPage()
            } else {
                requestPermission(false)
            }
        })
        // robotId must be non-null here, or the !! throws. A mower with any non-empty imeiAddress
        // opens with NETWORK; an empty one gets NONE.
        garageViewModel.mowerSelection.observe(viewLifecycleOwner, EventObserver{ mower ->
            val directions = GarageFragmentDirections.actionGarageFragmentToRobotPagerFragment2(
                robotId = mower.robotId!!,
                channel = if(mower.imeiAddress.isNotEmpty()) {
                    ControllerInterface.Channel.NETWORK
                } else {
                    ControllerInterface.Channel.NONE
                }
            )
            findNavController().safeNavigate(directions)

        })
    }

    fun setupView() {
        // The adapter gets only the view model; its rows come later from the setGarage binding
        // adapter at the end of this file.
        val adapter = GarageAdapter( garageViewModel)

        viewDataBinding.garage.adapter = adapter
    }

    private fun garageEditName(mower: MowerBindingModel) {
        // A second edit event that arrives while a fragment with this tag is in the child manager
        // opens nothing.
        if (childFragmentManager.findFragmentByTag("EditRobotNametBottomSheetDialog") == null) {
            EditRobotNametBottomSheetDialog.show(childFragmentManager, mower)
        }
    }

    private fun deleteMower(mower: MowerBindingModel) {
        // A binding model with no underlying mower shows no dialog and deletes nothing.
        mower.mower?.let { realMower ->
            BottomSheetTipAndTrics.show(childFragmentManager,
                TipAndTrics(
                    getString(R.string.are_you_sure),
                    getString(R.string.delete_mower_message),
                    -1,
                    false,
                    null,
                    true,
                    true,
                    getString( R.string.delete),
                    {
                        garageViewModel.deleteMowerAndCleanSubscription(realMower)
                    },
                    closeCallback = {
                        BottomSheetTipAndTrics.hide(childFragmentManager)
                    }
                )
            )
        }


    }

    /**
     * The dialog's positive button is "not now", which keeps the user here; the negative "yes"
     * button exits.
     */
    private val backListener = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireContext().let {
                MaterialAlertDialogBuilder(it)
                    .setTitle(R.string.do_you_really_want_to_exit)
                    .setPositiveButton(R.string.not_now) { di, _ -> di.dismiss() }
                    .setNegativeButton(R.string.yes) { di, _ ->
                        di.dismiss()
                        // finishAffinity closes this activity together with those below it in the
                        // task that share its affinity, rather than going back one screen.
                        this@GarageFragment.requireActivity().finishAffinity()
                    }
                    .show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Enabled only between onResume and onPause, so back presses while this fragment is not
        // resumed get default handling.
        backListener.isEnabled = true
    }

    override fun onPause() {
        backListener.isEnabled = false
        super.onPause()
    }

    /**
     * The loop works like this: the system dialog's result calls this with true, an alert is
     * shown, and its OK calls this with false, which opens the system dialog again. It ends once
     * everything is granted or the system stops asking for a rationale.
     */
    fun requestPermission( showRationale : Boolean) {

        if (allPermissionGranted) {
            btClient.permissionGranted()
            navigateToDiscoveryPage()
        } else {
            if ( showRationale) {
                // At least one permission is missing in this branch, so first finds one. The alert
                // always names ACCESS_FINE_LOCATION, whichever permission that turns out to be.
                APP_PERMISSIONS.first {   permission ->
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                }.also {
                    showPermissionRationale(R.string.permission_bluetooth_rationale, Manifest.permission.ACCESS_FINE_LOCATION)
                }
            } else {
                permissionHandler.launch(APP_PERMISSIONS)
            }
        }
    }

    /**
     * Recomputed on each read and needs an attached context, since requireContext throws
     * otherwise.
     */
    private val allPermissionGranted
        get() = APP_PERMISSIONS.all { permission ->
            ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }


    /**
     * Shows a permission rationale dialog with the [detail] text; on OK the permissions are requested again.
     */
    private fun showPermissionRationale(@StringRes detail: Int, perm: String) {
        // Because OK passes false, it goes straight back to the system dialog instead of showing
        // this alert again.
        showAlert(R.string.app_name, detail, null, android.R.string.ok,
            { dialog, _ ->
                dialog.dismiss()
                requestPermission( false)
            }, null, null, false
        )
    }

    companion object {

        const val PERMISSIONS_RC = 1110
        const val TAG = "GarageFragment"
        private const val DEFAULT_TARGET = -1
        /**
         * calculateSpeedPerPixel returns milliseconds per pixel, so a factor of 4 slows the scroll
         * fourfold. With the default 25 ms per inch at 160 dpi, that is about 0.156 ms per pixel
         * becoming 0.625 ms.
         */
        private const val SCROLL_SLOW_FACTOR = 4.0F
        /**
         * Evaluated once, when the companion is initialised, and true from API 31.
         */
        private val isAndroidS = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
        @JvmStatic
        private val APP_PERMISSIONS = if (isAndroidS) {
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

        private fun log( message: String) {
            println("${TAG} - $message")
        }

        class SlowLinearSmoothScroller(context: Context, target: Int = DEFAULT_TARGET) : LinearSmoothScroller(context) {

            init {
                // Setting the target here lets a caller pass the scroller straight to
                // startSmoothScroll.
                targetPosition = target
            }
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return super.calculateSpeedPerPixel(displayMetrics) * SCROLL_SLOW_FACTOR
            }
        }
    }
}

/**
 * Bound to the layout's garage attribute; a null list is ignored and leaves the current rows in
 * place.
 */
@BindingAdapter("garage")
fun RecyclerView.setGarage(mowers: List<MowerBindingModel>?) {
    mowers?.let {
        (adapter as GarageAdapter).submitList(it.toMutableList())
        // Scrolls back to the first row after every list update, filtering included.
        smoothScrollToPosition(0)
    }
}
