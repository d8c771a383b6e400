/*
 * Bottom sheet listing one day's time cycles from the daySchedule navigation argument. Tapping a
 * cycle opens cycle setup with the schedule and that cycle's index. Deleting asks for
 * confirmation, then resets the cycle, re-sorts the schedule and rebinds. The sheet talks to other
 * screens through back stack SavedStateHandles: it rebinds when "cycleUpdated" becomes true on its
 * own entry, and sets "scheduleUpdated" on the previous entry each time it is dismissed.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.databinding.ScheduleSetup4Binding
import com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel
import com.valdalor.usermenulibrary.utils.DateTimeUtils
import com.valdalor.usermenulibrary.utils.safeNavigate

class DayScheduleSettingsFragment : BottomSheetDialogFragment() {

  private lateinit var binding: ScheduleSetup4Binding
  private val args: DayScheduleSettingsFragmentArgs by navArgs()

  /**
   * Given to the layout through binding.handler, so the layout's click and delete actions call
   * back into this fragment.
   */
  private val handler = object : OnDayScheduleClickListener {
    override fun onDayScheduleClicked(cycle: TimeCycleViewModel) {
      navigateToCycleSetup(cycle)
    }

    override fun onDayScheduleDelete(cycle: TimeCycleViewModel) {
      showDeleteAlert(cycle)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = ScheduleSetup4Binding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs before the schedule is assigned to the binding, so the formatter is initialised before
    // the schedule is bound.
    DateTimeUtils.initTimeFormatter(requireContext())
    binding.daySchedule = args.daySchedule
    binding.handler = handler

    // Rebind when the cycle setup screen reports a change
    findNavController().currentBackStackEntry
      ?.savedStateHandle
      ?.getLiveData<Boolean>("cycleUpdated")
      ?.observe(viewLifecycleOwner) { result ->
        if(result) {
          // Only a true value rebinds. The observer is tied to viewLifecycleOwner, so it stops
          // when the view is destroyed.
          bind()
        }
      }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Set on every dismiss, even when nothing changed, so the opening screen must handle a true
    // value that follows no change.
    findNavController().previousBackStackEntry?.savedStateHandle?.set("scheduleUpdated", true)
  }

  private fun navigateToCycleSetup(cycle: TimeCycleViewModel) {
    // Passes the index rather than the cycle object, so cycle setup finds the cycle inside the
    // same schedule argument.
    val navDirections = DayScheduleSettingsFragmentDirections
      .actionDayScheduleSettingsFragmentToCycleSetupFragment(args.daySchedule, cycle.index)
    findNavController().safeNavigate(navDirections)
  }

  private fun bind() {
    binding.daySchedule = args.daySchedule
    // Applies the binding at once instead of waiting for the next frame, so the list reflects the
    // edited schedule immediately.
    binding.executePendingBindings()
  }

  private fun showDeleteAlert(cycle: TimeCycleViewModel) {
    MaterialAlertDialogBuilder(requireContext())
      .setTitle(R.string.are_you_sure)
      .setMessage(R.string.cycle_delete_message)
      .setPositiveButton(R.string.delete) { di: DialogInterface, _: Int ->
        cycle.reset()
        // Sorts after the reset so the list order takes the reset cycle into account before the
        // rebind.
        args.daySchedule.sortByStartTime()
        bind()
        di.dismiss()
      }
      .setNegativeButton(android.R.string.cancel) { di: DialogInterface, _: Int ->
        di.dismiss()
      }
      .show()
  }

  interface OnDayScheduleClickListener {
    fun onDayScheduleClicked(cycle: TimeCycleViewModel)
    fun onDayScheduleDelete(cycle: TimeCycleViewModel)
  }
}
