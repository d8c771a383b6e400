/*
 * Shows a grid of shortcut commands for one robot status. The companion's show() creates the
 * dialog and hands it the status before adding it. onViewCreated then passes that status to the
 * fragment-scoped ShortcutViewModel, which the layout binds to. When that view model emits a
 * command, the dialog dismisses itself and forwards the command to the activity-shared
 * MowerViewModel.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.zaldetec.valdalor.commons.lifecycle.EventObserver

import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import selrovik.zaldetec.com.remote20.databinding.HomeShortcutLayoutBinding
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class BtCommandDialog : DialogFragment()
{
    /**
     * Assigned only by show(). An instance recreated by the system has no status and closes itself.
     */
    private lateinit var mStatus : BaseRobotStatus

    lateinit var binding: HomeShortcutLayoutBinding


    /**
     * Koin's sharedViewModel resolves this from the hosting activity, so the command is processed
     * after this dialog is gone.
     */
    private val viewModel: MowerViewModel by sharedViewModel()

    private val shortCutViewModel: ShortcutViewModel by viewModel()


    companion object
    {
        val TAG = BtCommandDialog::class.qualifiedName

        fun show(fm: FragmentManager, status :BaseRobotStatus)
        {
            // Adds nothing while a fragment with this tag is already in the manager, so repeated
            // calls keep a single dialog.
            if (fm.findFragmentByTag(TAG)==null)
            {
                val f = BtCommandDialog()
                // Set before show() because the status is first read when the view is created.
                f.mStatus = status
                f.show( fm, TAG )
            }
        }

        fun hide(fm: FragmentManager)
        {
            (fm.findFragmentByTag(TAG) as? BtCommandDialog)?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        binding = HomeShortcutLayoutBinding.inflate(
            inflater,
            container,
            false
        )

        binding.viewModel = shortCutViewModel

        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        if (!::mStatus.isInitialized)
        {
            dismiss()
            return
        }

        // Starts with no commands; setShortcutsMenu casts this adapter to ShortcutAdapter when it
        // later replaces the data.
        binding.mainMenu.adapter = ShortcutAdapter(emptyList(), shortCutViewModel)

        shortCutViewModel.updateStatus(mStatus)

        // Dismissal comes first, so the dialog is already closing when the shared view model acts
        // on the command.
        shortCutViewModel.commandToProcess.observe(
            viewLifecycleOwner,
            EventObserver( onEventUnhandledContent = { command ->

                dismiss()

                viewModel.processBtCommand(command)

            })
        )
    }


}
