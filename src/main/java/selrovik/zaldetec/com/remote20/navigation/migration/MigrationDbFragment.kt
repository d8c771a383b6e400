/*
 * Shows the progress of a user's data migration and lets them continue, retry a step or leave. The
 * view model is created lazily through Koin with the userId navigation argument, bound into the
 * layout in onCreateView, and its status LiveData is observed from onViewCreated. Each new status
 * is compared with currentStatus, so only changes redraw the screen. The show helpers then swap
 * the animation, progress text and the single button's label and click action for that state.
 * Finished states lead on to the resource download screen, while the error state closes the
 * activity.
 */
package selrovik.zaldetec.com.remote20.navigation.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.lifecycle.BaseLifecycleFragment
import com.zaldetec.valdalor.commons.show
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.databinding.MigrationDbFragmentBinding
import selrovik.zaldetec.com.remote20.ktx.updateAnimation

class MigrationDbFragment : BaseLifecycleFragment() {

    private lateinit var viewDataBinding: MigrationDbFragmentBinding
    /**
     * Last status drawn on screen, used to skip repeated deliveries of the same status.
     */
    var currentStatus : MigrationViewModel.MigrationStatus = MigrationViewModel.MigrationStatus.IDLE
    val args : MigrationDbFragmentArgs by navArgs()
    /**
     * parametersOf passes args.userId to the view model's constructor, so the navigation arguments
     * must hold userId before viewmodel is first read.
     */
    private val viewmodel : MigrationViewModel by viewModel{ parametersOf(args.userId) }

    override fun onActivityCreated() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding exposes the view model to the layout, so the layout's bound expressions can
        // read it.
        viewDataBinding = MigrationDbFragmentBinding.inflate(inflater, container, false).apply {
            viewmodel = this@MigrationDbFragment.viewmodel
        }

        return viewDataBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData used in the layout bindings would not update the
        // views.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        // Reset for each new view, because LiveData replays its latest value to a new observer.
        // For example, if the view is recreated while the status is DONE, DONE differs from IDLE
        // and showDone draws on the fresh views again.
        currentStatus = MigrationViewModel.MigrationStatus.IDLE
        viewmodel.status.observe(viewLifecycleOwner){status->
            if(currentStatus != status) {
                currentStatus = status

                when (status) {
                    MigrationViewModel.MigrationStatus.ERROR -> {
                        showError()
                    }
                    MigrationViewModel.MigrationStatus.SYCING -> {
                        showSyncing()
                    }

                    MigrationViewModel.MigrationStatus.UPLOAD_INCOMPLETE -> {
                        viewDataBinding.progressText.hide()
                        showIncomplete()
                    }
                    // DBDONE only calls unsubscribe and leaves the screen as it was.
                    MigrationViewModel.MigrationStatus.DBDONE -> {
                        viewmodel.unsubscribe()
                    }
                    MigrationViewModel.MigrationStatus.DONE -> {
                        viewDataBinding.progressText.hide()
                        showDone()

                    }
                    MigrationViewModel.MigrationStatus.DONE_WITH_ERROR -> {
                        showDoneWithError()
                    }
                    else -> {
                        viewDataBinding.syncBtn.show()
                        viewDataBinding.progressText.hide()
                    }

                }
            }
        }
    }

    private fun showIncomplete() {
        updateAnimation(viewDataBinding.syncImage, R.raw.connection_error, repeatMode = 2, repeatCount = 2)
        viewDataBinding.syncImage.playAnimation()

        viewDataBinding.progressText.text = getString(R.string.incomplete_syncronizzation)
        viewDataBinding.progressText.show()

        viewDataBinding.syncBtn.text = getString(R.string.continue_label)
        viewDataBinding.syncBtn.show()
        // Each show helper replaces the button's listener, so only the latest state's action runs;
        // here it starts the friends step again.
        viewDataBinding.syncBtn.setOnClickListener {
            viewmodel.migrateFriends()
        }
    }

    private fun showDone() {
        updateAnimation(viewDataBinding.syncImage, R.raw.check_animation)

        viewDataBinding.syncBtn.text = getString(R.string.job_done)
        viewDataBinding.syncBtn.show()


        // Navigation goes through the safeNavigate extension rather than calling navigate
        // directly.
        viewDataBinding.syncBtn.setOnClickListener {
            toast(R.string.congratulations)
            findNavController().safeNavigate(
                MigrationDbFragmentDirections.actionMigrationDbFragmentToResourceDownloadFragment()
            )
        }
    }

    private fun showDoneWithError() {
        updateAnimation(
            viewDataBinding.syncImage,
            R.raw.connection_error,
            repeatMode = 1,
            repeatCount = 3
        )

        viewDataBinding.progressText.text = getString(R.string.job_done_with_error)
        viewDataBinding.progressText.show()

        viewDataBinding.syncBtn.text = getString(R.string.continue_label)
        viewDataBinding.syncBtn.show()


        // Same destination and toast as showDone; only the animation and the extra progress text
        // differ.
        viewDataBinding.syncBtn.setOnClickListener {
            toast(R.string.congratulations)
            findNavController().safeNavigate(
                MigrationDbFragmentDirections.actionMigrationDbFragmentToResourceDownloadFragment()
            )
        }
    }

    private fun showSyncing() {
        updateAnimation(
            viewDataBinding.syncImage,
            R.raw.circle_loader,
            repeatMode = 2,
            repeatCount = -1
        )

        viewDataBinding.progressText.text = getString(R.string.sync_in_progress)
        viewDataBinding.progressText.show()

        // The button is hidden while syncing, so no action can be triggered until another status
        // arrives.
        viewDataBinding.syncBtn.hide()
    }

    private fun showError() {
        updateAnimation(viewDataBinding.syncImage, R.raw.wrong_answer, repeatMode = 2, repeatCount = 2)

        viewDataBinding.progressText.text = getString(R.string.sync_in_error)
        viewDataBinding.progressText.show()

        viewDataBinding.syncBtn.show()
        viewDataBinding.syncBtn.text = getString(R.string.close)
        // Ends the whole host activity, not just this fragment.
        viewDataBinding.syncBtn.setOnClickListener { requireActivity().finish() }
    }
}
