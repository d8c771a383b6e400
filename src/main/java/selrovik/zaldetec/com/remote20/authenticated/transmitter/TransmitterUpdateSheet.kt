/*
 * Shows a bottom sheet that runs a transmitter update on the mower and reflects its progress. On
 * view creation it wires the close button, caches the latest mower binding model and subscribes to
 * the transmitter UI state before asking the view model to start the update. Each emitted state
 * goes through updateUi, which switches the animation and buttons, sets the progress bar and
 * disconnects the client on failure states.
 */
package selrovik.zaldetec.com.remote20.authenticated.transmitter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdalor.mowercontrollerlibrary.mower.transmitterhelper.TransmitterUiState
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.invisible
import com.zaldetec.valdalor.commons.show
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.UpdateTransmitterSheetLayoutBinding
import selrovik.zaldetec.com.remote20.ktx.updateAnimation
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import timber.log.Timber

class TransmitterUpdateSheet : BottomSheetDialogFragment() {
    private lateinit var viewDataBinding: UpdateTransmitterSheetLayoutBinding

    /**
     * Both view models are shared through Koin with the host activity, so this sheet sees the same
     * state as the screen that opened it.
     */
    val mainViewModel: MainViewModel by sharedViewModel()

    val mowerViewModel: MowerViewModel by sharedViewModel()

    var mMower: MowerBindingModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewDataBinding = UpdateTransmitterSheetLayoutBinding.inflate(inflater, container, false)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding.mowerViewModel = mowerViewModel
        // Starting at Home gives updateUi an old state to compare against on the first emission.
        viewDataBinding.status = TransmitterUiState.Home

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewDataBinding.closeBtn.setOnClickListener {
            dismiss()
        }

        mowerViewModel.mowerBindingModel.observe(viewLifecycleOwner) {
            mMower = it
        }

        mowerViewModel.transmitterUiState.observe(viewLifecycleOwner) {
            updateUi(it)
        }

        // Runs on every view creation, after both observers are in place.
        mowerViewModel.startTransmitterUpdate()
    }

    fun updateUi(uiState: TransmitterUiState) {
        val oldState: TransmitterUiState? = viewDataBinding.status
        viewDataBinding.status = uiState

        // Every non-Home state shows the animation and hides the start button; the Home branch
        // below reverses this.
        if (uiState !is TransmitterUiState.Home) {
            viewDataBinding.animation.show()
            viewDataBinding.startBtn.hide()
        }

        // The previous status is read from the binding before it is overwritten, so an equal
        // repeated state does not restart the animation.
        if (oldState != uiState) {
            updateAnimation(viewDataBinding.animation, uiState.animation)
        }

        // Any failure state ends the session with the mower
        if (uiState is TransmitterUiState.Error ||
            uiState is TransmitterUiState.DeviceNotFoundError ||
            uiState is TransmitterUiState.WriteError ||
            uiState is TransmitterUiState.MowerNeedToBeUpdated) {
            mowerViewModel.disconnectClient()

            // After a failure, the button label changes to close.
            viewDataBinding.closeBtn.setText(R.string.close)

        } else if (uiState is TransmitterUiState.InProgress) {
            viewDataBinding.progress.progress = uiState.percentage
            if (!uiState.showPercentage) {
                viewDataBinding.progress.invisible()
            } else {
                viewDataBinding.progress.show()
            }
        } else if (uiState is TransmitterUiState.Home) {
            viewDataBinding.animation.hide()
            viewDataBinding.startBtn.show()

            // Each Home state sets a fresh listener, replacing the previous one, so a tap starts
            // the update again.
            viewDataBinding.startBtn.setOnClickListener {
                mowerViewModel.updateTransmitter()
            }
        } else {
            Timber.tag(TAG).d("Unknown state: $uiState")
        }
    }

    companion object {
        const val TAG = "TransmitterUpdate"

        fun show(fm: FragmentManager) {
            // A new sheet is created only when the manager has no fragment under this tag.
            if (fm.findFragmentByTag(TAG) == null) {
                val modal = TransmitterUpdateSheet()
                // Back presses and outside taps do not dismiss the sheet, so the close button is
                // the way out.
                modal.isCancelable = false
                modal.show(fm, TAG)
            }
        }
    }
}
