/*
 * Runs the pairing of a mower with a base station over Bluetooth and reports the outcome to the
 * previous screen. On view creation it checks for a Bluetooth adapter, asks the user to enable
 * Bluetooth if it is off, and then calls connectToMower. connectToMower stores the pairing call in
 * pendingAction and runs it at once if already connected, or later when the shared status observer
 * sees READY. The teamSetup observer updates the layout and animation, and on a finishing status
 * it disconnects and writes a boolean under STATUS into the previous back stack entry's
 * savedStateHandle.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.invisible
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.databinding.BaseStationScanLayoutBinding
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.ktx.updateAnimation
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.InfinityUiStatus

class BaseStationSetupFragment : Fragment() {

    private val args by navArgs<BaseStationSetupFragmentArgs>()
    /**
     * Scoped to the activity, so connection state is shared with other fragments of the same
     * activity.
     */
    private val mowerViewModel by sharedViewModel<MowerViewModel>(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )

    private lateinit var viewDataBinding: BaseStationScanLayoutBinding

    /**
     * Null on devices without Bluetooth. Being lazy, requireContext runs only on first use, which
     * is after the view exists.
     */
    private val adapter by lazy {
        (requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }

    // Action to run once the mower connection is ready
    private var pendingAction: (() -> Unit)? = null

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. Any result other than RESULT_OK, including the user
     * cancelling, shows a toast and leaves the screen.
     */
    private val btEnableResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            Activity.RESULT_OK -> connectToMower()
            else -> {
                toast(R.string.cannot_complete_action_message)
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The status is preset so the layout starts in the pairing-in-progress state before any
        // teamSetup event arrives.
        viewDataBinding = BaseStationScanLayoutBinding.inflate(inflater, container, false)
            .apply {
                mowerViewModel = this@BaseStationSetupFragment.mowerViewModel
                lifecycleOwner = viewLifecycleOwner
                status = InfinityUiStatus.BaseStationPairInProgress
            }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewDataBinding) {
            cancelBtn.setOnClickListener {
                findNavController().navigateUp()
            }
            actionBtn.setOnClickListener {
                connectToMower()
                it.invisible()
            }
        }

        mowerViewModel.status.observe(viewLifecycleOwner) {
            when (it) {
                MowerConnectionStatus.READY -> {
                    // Cleared after running so a later READY does not start pairing a second time.
                    pendingAction?.invoke()
                    pendingAction = null
                }
                else -> {
                }
            }
        }

        // Connection failures and errors offer a retry dialog. An invalid address pops this screen
        // instead.
        mowerViewModel.connectionStatus.observe(viewLifecycleOwner) {
            when (it) {
                is ConnectionStatus.ConnectionFailed,
                is ConnectionStatus.ConnectionError -> showRetryConnection()
                is ConnectionStatus.InvalidBtAddress -> findNavController().popBackStack()
                else -> {
                }
            }
        }
        mowerViewModel.teamSetup.observe(viewLifecycleOwner, EventObserver {
            // The binding gets every status first, so the layout reflects it whichever branch
            // below runs.
            viewDataBinding.status = it
            when (it) {
                is InfinityUiStatus.BaseStationPairInProgress,
                is InfinityUiStatus.AddToTeamInProgress -> {
                    viewDataBinding.actionBtn.invisible()
                    updateAnimation(viewDataBinding.animation, it.animation)
                }

                is InfinityUiStatus.BaseStationDone -> updateAnimation(viewDataBinding.animation, it.animation, infiniteLoop = true)
                is InfinityUiStatus.AddToTeamDone -> {
                    // Success path: disconnects, plays the animation once and reports true to the
                    // previous destination.
                    mowerViewModel.disconnectClient()
                    updateAnimation(viewDataBinding.animation, it.animation, infiniteLoop = false)
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(STATUS, true)
                }

                else -> {
                    // Every other status counts as a failure and reports false under the same key.
                    mowerViewModel.disconnectClient()
                    updateAnimation(viewDataBinding.animation, it.animation, infiniteLoop = false)
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(STATUS, false)
                }
            }
        })

        // With no adapter the dialog cannot be cancelled, so its OK button is the only way out,
        // and it navigates up.
        if (adapter == null) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.attention)
                .setMessage(R.string.bluetooth_module_not_present)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { di, _ ->
                    di.dismiss()
                    findNavController().navigateUp()
                }
                .show()
        } else if (adapter!!.isEnabled.not()) {
            btEnableResult.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            connectToMower()
        }
    }

    /**
     * Each call replaces pendingAction rather than adding to it, so retries never queue duplicate
     * pairing requests. teamId is force-unwrapped and throws if the navigation argument is null.
     */
    private fun connectToMower() {
        pendingAction = {
            mowerViewModel.pairWithBaseStation(args.robotId, args.teamId!!, args.distance)
            pendingAction = null
        }

        if (mowerViewModel.isConnected) {
            pendingAction?.invoke()
        } else {
            // The pending pairing runs later from the status observer once the connection reports
            // READY.
            mowerViewModel.connectWith(args.robotId)
        }
    }

    private fun showRetryConnection() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.connection_error)
            .setMessage(R.string.cannot_comunicate_with_device)
            .setPositiveButton(R.string.retry_connection) { di, _ ->
                di.dismiss()
                // Retry repeats the whole connect-then-pair sequence. Cancel leaves the screen
                // without reporting a result.
                connectToMower()
            }
            .setNegativeButton(android.R.string.cancel) { di, _ ->
                di.dismiss()
                findNavController().navigateUp()
            }
            .show()
    }

    companion object {
        /**
         * Key the previous destination reads from its savedStateHandle. It is set to true only on
         * AddToTeamDone.
         */
        const val STATUS = "_BASE_STATION_STATUS_"
    }
}
