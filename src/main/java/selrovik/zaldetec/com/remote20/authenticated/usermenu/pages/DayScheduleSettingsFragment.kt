/*
 * Shows one day's schedule in a bottom sheet where the user can open a cycle for editing or delete
 * it after confirming. The schedule comes from the navigation arguments and is bound into the
 * layout along with a click handler. Both the edit path and the delete path rebind that same
 * schedule object, so changes made to it in place show up in the sheet. The sheet watches its own
 * back stack entry for a "cycleUpdated" flag, and on dismissal it sets "scheduleUpdated" on the
 * previous entry.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.DateTimeUtils
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel
import selrovik.zaldetec.com.remote20.databinding.ScheduleSetup4Binding

class DayScheduleSettingsFragment : BottomSheetDialogFragment() {
    private lateinit var binding: ScheduleSetup4Binding

    private val args: DayScheduleSettingsFragmentArgs by navArgs()

    /**
     * Routes layout clicks to the fragment: tapping a cycle opens its setup screen directly, while
     * a delete tap first asks for confirmation.
     */
    private val handler = object : OnDayScheduleClickListener {
        override fun onDayScheduleClicked(cycle: TimeCycleViewModel) {
            navigateToCycleSetup(cycle)
        }

        override fun onDayScheduleDelete(cycle: TimeCycleViewModel) {
            showDeleteAlert(cycle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit and assigned only here, so onViewCreated, bind and the dialog
        // callbacks must run after onCreateView.
        binding = ScheduleSetup4Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the schedule and handler are assigned to the binding.
        DateTimeUtils.initTimeFormatter(requireContext())
        binding.daySchedule = args.daySchedule
        binding.handler = handler

        // Rebind when the cycle setup screen reports an updated cycle
        findNavController().currentBackStackEntry?.let {
            // Only a true value triggers a rebind. The observer is tied to viewLifecycleOwner, so
            // it stops receiving updates once the view is destroyed.
            it.savedStateHandle.getLiveData<Boolean>("cycleUpdated")
                .observe(viewLifecycleOwner) { cycleUpdated ->
                    if (cycleUpdated) bind()
                }
        }
    }

    private fun navigateToCycleSetup(cycle: TimeCycleViewModel) {
        // Passes the whole schedule plus the cycle's index, so the setup screen finds the cycle by
        // its position in the same schedule object.
        val action =
            DayScheduleSettingsFragmentDirections.actionDayScheduleSettingsFragmentToCycleSetupFragment(
                args.daySchedule, cycle.index
            )
        findNavController().navigate(action)
    }

    private fun showDeleteAlert(cycle: TimeCycleViewModel) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.are_you_sure)
            .setMessage(R.string.cycle_delete_message)
            .setPositiveButton(R.string.delete) { di, _ ->
                cycle.reset()
                // The cycle has already been reset in place. Sorting by start time afterwards puts
                // the list back in order before it is rebound.
                args.daySchedule.sortByStartTime()
                bind()
                di.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { di, _ ->
                di.dismiss()
            }
            .show()
    }

    /**
     * Reassigns the same schedule and runs pending bindings at once, so changes made in place to
     * its cycles appear immediately rather than on the next frame.
     */
    private fun bind() {
        binding.daySchedule = args.daySchedule
        binding.executePendingBindings()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tell the previous screen that the schedule may have changed
        findNavController().previousBackStackEntry?.let {
            // Set on every dismissal, whether or not anything was actually edited or deleted.
            it.savedStateHandle["scheduleUpdated"] = true
        }
    }

    interface OnDayScheduleClickListener {
        fun onDayScheduleClicked(cycle: TimeCycleViewModel)
        fun onDayScheduleDelete(cycle: TimeCycleViewModel)
    }
}
