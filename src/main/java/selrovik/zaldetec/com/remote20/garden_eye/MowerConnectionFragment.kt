/*
 * Runs the waiting screen while the app connects to a mower, and reacts to three streams from a
 * shared view model. Binding-model updates start a reconnect only when isDisconnected holds.
 * Connection-status changes produce toasts or dialogs. Mower statuses either go on to the camera
 * on READY or end the activity through an error dialog. The connectionStarted flag links
 * updateConnectionStatus and connectionFailed, so the retry dialog appears only after an attempt
 * has begun. Dialog buttons send the user's choice back to the view model (retry, disconnect) or
 * to navigation and the activity.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus

class MowerConnectionFragment : Fragment() {

    companion object {
        private const val DESIRED_CAMERA_ID = "0"
        private val DESIRED_SIZE = Size(1980, 1080)
    }

    /**
     * Set when a ConnectingWith status arrives and never cleared here, so it stays true for the
     * rest of this fragment instance. connectionFailed checks it to ignore failures reported
     * before any attempt.
     */
    private var connectionStarted = false

    /**
     * Koin's sharedViewModel scopes this to the host activity, so its state is shared with other
     * fragments that use it.
     */
    val viewModel: GardenEyeViewModel by sharedViewModel()

    /**
     * True only when no attempt is running and no connection exists. For example,
     * isConnecting=false with isConnected=true gives false, so no reconnect is started.
     */
    fun isDisconnected() = !viewModel.isConnecting && !viewModel.isConnected

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.please_wait_framgnet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
        // LiveData hands a new observer the current value, so an already set status or binding
        // model is handled at once.
        viewModel.status.observe(viewLifecycleOwner, { x: MowerConnectionStatus ->
            updateUi(
                x
            )
        })
        viewModel.connectionStatus.observe(
            viewLifecycleOwner,
            { x: ConnectionStatus -> updateConnectionStatus(x) })
        viewModel.mowerBindingModel.observe(viewLifecycleOwner, { x: MowerBindingModel? ->
            if (x != null && isDisconnected()) {
                // A null binding model is ignored. A non-null one starts a reconnect only while
                // idle, so emissions during connecting or connected are dropped.
                viewModel.reconnect()
            }
        })
    }

    private fun updateConnectionStatus(connectionStatus: ConnectionStatus) {
        when (connectionStatus) {
            is ConnectionStatus.ConnectingWith -> {
                connectionStarted = true
                toast(R.string.connection_in_progress)
            }
            is ConnectionStatus.Connected -> toast(R.string.connected)
            is ConnectionStatus.ConnectionFailed, is ConnectionStatus.ConnectionError -> {
                // Both failure kinds share one retry dialog.
                connectionFailed()
            }
            is ConnectionStatus.Disconnected -> toast(R.string.disconnect)
            is ConnectionStatus.InvalidBtAddress -> showInvalidBtAddress(connectionStatus.address)
        }
    }

    private fun connectionFailed() {
        // A failure that arrives before any ConnectingWith update is dropped without a dialog.
        if (!connectionStarted) return
        // The dialog cannot be cancelled, so the user must pick retry or cancel. Either button
        // dismisses it, which runs the dismiss listener, and that listener casts the host activity
        // to CameraActivity.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.device_disconnected))
            .setMessage(getString(R.string.connection_lost) + " " + getString(R.string.is_device_turned_on))
            .setPositiveButton(getString(R.string.retry), { dialog, _ ->
                dialog.dismiss()
                viewModel.retryConnection()
            })
            .setNegativeButton(android.R.string.cancel, { dialog, _ ->
                dialog.dismiss()
                // Cancel leaves this screen by popping the back stack rather than finishing the
                // activity.
                findNavController().popBackStack()
            })
            .setOnDismissListener { (requireActivity() as CameraActivity).setupFullscreen() }
            .setCancelable(false)
            .show()
    }

    private fun showInvalidBtAddress(btAddress: String) {
        // Non-cancellable, so the only way out is OK, which disconnects the client and closes the
        // whole activity.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.invalid_bt_address_error)
            .setPositiveButton(
                android.R.string.ok,
                { dialog, _ ->
                    dialog.dismiss()
                    viewModel.disconnectClient()
                    requireActivity().finish()
                })
            .setCancelable(false)
            .show()
    }

    private fun updateUi(mowerConnectionStatus: MowerConnectionStatus) {
        when (mowerConnectionStatus) {
            // Only READY moves on to the camera screen.
            MowerConnectionStatus.READY -> {
                checkForAvailableConfigurationsAndNavigateToCamera()
            }
            // Each of these statuses shows the same generic error message. OK disconnects and
            // finishes the activity.
            MowerConnectionStatus.DETECT_ERROR,
            MowerConnectionStatus.UPDATE_ERROR,
            MowerConnectionStatus.NO_REPLY,
            MowerConnectionStatus.ROBOT_MISMATCH,
            MowerConnectionStatus.SCHEDULE_ERROR,
            MowerConnectionStatus.READ_ERROR,
            MowerConnectionStatus.WRITE_ERROR,
            MowerConnectionStatus.ROBOT_NEED_AUTHENTICATION,
            MowerConnectionStatus.ROBOT_NOT_SUPPORTED,
            MowerConnectionStatus.GENERIC_ERROR,
            MowerConnectionStatus.NOT_READY,
            MowerConnectionStatus.INVALID_SERIAL,
            MowerConnectionStatus.ROBOT_NEED_UPDATE -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.attention)
                    .setMessage(R.string.generic_error)
                    .setPositiveButton(
                        android.R.string.ok,
                        { dialog, _ ->
                            dialog.dismiss()
                            viewModel.disconnectClient()
                            requireActivity().finish()
                        })
                    .show()
            }
            else -> println("UPDATEUI: $mowerConnectionStatus")

        }
    }

    private fun checkForAvailableConfigurationsAndNavigateToCamera() {
        // Passes camera id "back", width 0, height 0 and fps 30 as the camera destination's
        // arguments.
        val directions = MowerConnectionFragmentDirections.actionMowerConnectionToCamera(
            "back",
            0,
            0,
            30
        )
        findNavController().safeNavigate(directions)
    }
}
