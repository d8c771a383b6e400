/*
 * A non-cancelable bottom sheet that asks the shared mower view model to enable the cloud map for
 * the robot id from the navigation args, and shows the setup progress. onCreateView binds the view
 * model and sets a starting in-progress status. onViewCreated then wires the buttons and three
 * observers and sends the first enable request. Each teamSetup event replaces the bound status and
 * picks the animation, and a disconnect or connection error closes the sheet.
 */
package selrovik.zaldetec.com.remote20.arch.ui.cloud_map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.invisible
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.databinding.BaseStationScanLayoutBinding
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.ktx.updateAnimation
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.InfinityUiStatus

class CloudMapSetupFragment : BottomSheetDialogFragment() {
    private var pendingAction: (() -> Unit)? = null

    private lateinit var viewDataBinding: BaseStationScanLayoutBinding
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the mower status and connection
     * state come from the same instance other screens use.
     */
    private val mowerViewModel: MowerViewModel by sharedViewModel()

    private val args: CloudMapSetupFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = BaseStationScanLayoutBinding.inflate(inflater, container, false)
        viewDataBinding.mowerViewModel = mowerViewModel
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // Shown until the first teamSetup event replaces it.
        viewDataBinding.status = InfinityUiStatus.CloudMapSetupInProgress
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps are ignored, so the sheet closes only through the cancel
        // button or a lost connection.
        isCancelable = false
        viewDataBinding.cancelBtn.setOnClickListener { dismiss() }
        // Sends the enable request again and hides the button so it cannot be tapped twice while
        // the request runs.
        viewDataBinding.actionBtn.setOnClickListener {
            mowerViewModel.enableCloudMap(args.robotId)
            it.invisible()
        }
        // Runs a queued action once the mower reports READY, so at most one run follows each
        // queued action.
        mowerViewModel.status.observe(viewLifecycleOwner) { connectionStatus ->
            if (connectionStatus == MowerConnectionStatus.READY) {
                pendingAction?.invoke()
                pendingAction = null // consumo l'azione
            }
        }
        // Any other connection state leaves the sheet open.
        mowerViewModel.connectionStatus.observe(viewLifecycleOwner) { connectionStatus ->
            if(connectionStatus is ConnectionStatus.Disconnected || connectionStatus is ConnectionStatus.ConnectionError)
                dismiss()
        }
        // Pairing and team-adding states hide the action button and use updateAnimation's default
        // loop setting. AddToTeamDone and every other state play their animation once.
        mowerViewModel.teamSetup.observe(viewLifecycleOwner, EventObserver {
            viewDataBinding.status = it
            if (it is InfinityUiStatus.BaseStationPairInProgress || it is InfinityUiStatus.AddToTeamInProgress) {
                viewDataBinding.actionBtn.invisible()
                updateAnimation(viewDataBinding.animation, it.animation)
            } else if (it is InfinityUiStatus.AddToTeamDone) {
                updateAnimation(viewDataBinding.animation, it.animation, infiniteLoop = false)
            } else {
                updateAnimation(viewDataBinding.animation, it.animation, infiniteLoop = false)
            }
        })
        // The first request goes out as soon as the view exists, so the user does not have to tap
        // anything to start setup.
        mowerViewModel.enableCloudMap(args.robotId)
    }
}
