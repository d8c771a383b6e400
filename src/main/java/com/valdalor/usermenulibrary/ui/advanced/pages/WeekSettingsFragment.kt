/*
 * Shows a week's schedule in a bottom sheet and lets the user open a day or copy one day's
 * schedule onto others. The week array comes from the navigation arguments and also seeds the
 * Koin-provided WeekScheduleViewModel, while the layout binding receives the array and this
 * fragment as its handler. A day tap goes through the view model's showDayDetail event, whose
 * observer navigates to the day screen. A long press opens a dialog where onClick builds a bitmask
 * of target days, and OK copies the pressed day into each masked day, then rebinds.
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
import com.valdalor.usermenulibrary.databinding.ScheduleCopyLayoutBinding
import com.valdalor.usermenulibrary.databinding.WeekBinding
import com.valdalor.usermenulibrary.definitions.am4000.ScheduleHandler
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.WeekScheduleViewModel
import com.valdalor.usermenulibrary.utils.safeNavigate
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Acts as the ScheduleHandler for day taps and long presses, and as the click listener for the day
 * buttons inside the copy dialog.
 */
class WeekSettingsFragment : BottomSheetDialogFragment(), ScheduleHandler, View.OnClickListener {

    private lateinit var viewBinding: WeekBinding

    /**
     * Lazy, so the factory reads args.week and passes it as a list only on first access, which
     * happens in bind.
     */
    private val scheduleViewModel: WeekScheduleViewModel by viewModel { parametersOf(args.week.toList()) }

    private val args: WeekSettingsFragmentArgs by navArgs()

    companion object {
        // The non-null assertion holds because canonicalName is null only for local or anonymous
        // classes.
        val TAG: String = WeekSettingsFragment::class.java.canonicalName!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = WeekBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind();

        // A true value under "scheduleUpdated" in this entry's saved state rebinds the view from
        // the week array; false is ignored.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            "scheduleUpdated"
        )?.observe(viewLifecycleOwner) {
            if (it)
                bind()
        }
    }

    /**
     * Reassigning the binding variables makes the layout redraw from the current contents of the
     * week array.
     */
    private fun bind() {
        viewBinding.schedule = args.week
        viewBinding.handler = this

        scheduleViewModel.showDayDetail.observe(viewLifecycleOwner, EventObserver {
            // The selected day's view model travels as the only argument of the navigation action.
            val action = WeekSettingsFragmentDirections.actionGardenSettingsFragmentToDayScheduleSettingsFragment(
                it
            )
            findNavController().safeNavigate(action)
        })
    }


    /**
     * Goes through the view model instead of navigating directly; the actual navigation runs in
     * the observer registered in bind.
     */
    override fun onScheduleDaySelected(daySchedule: DayScheduleViewModel) {
        scheduleViewModel.showDayDetail(daySchedule)
    }

    // Toggles the clicked day's bit in the copy mask (bit 0 = Monday)
    override fun onClick(v: View?) {
        // Clicks from any view other than the seven day buttons leave the mask unchanged.
        if (v != null && v.id in arrayOf(R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fry, R.id.sat, R.id.sun).toIntArray()) {
            v.isSelected = !v.isSelected
            // bIndex tracks the position in the id array, so it equals the bit number: selecting
            // R.id.wed at index 2 ORs in 4, and deselecting it clears that bit.
            var bIndex = 0

            arrayOf(R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fry, R.id.sat, R.id.sun).toIntArray().forEach {
                if (v.id == it) {
                    mCopyMask = if (v.isSelected)
                        mCopyMask or (1 shl bIndex)
                    else
                        mCopyMask and (1 shl bIndex).inv()
                }
                bIndex ++
            }
        }
    }

    /**
     * Onclick sets and clears these bits. The mask is reset when the copy dialog opens and
     * after a copy runs.
     */
    private var mCopyMask: Int = 0

    override fun onScheduleDayLongPressed(dayScheduleViewModel: DayScheduleViewModel): Boolean {
        // Clears any selection left by an earlier dialog that was cancelled, since cancel does not
        // reset the mask.
        mCopyMask = 0
        dayScheduleViewModel.apply {
            selected = true
        }
        val copyLayoutBinding = ScheduleCopyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        copyLayoutBinding.clickHandler = this
        // Hands the source day's index to the dialog layout as disabledDay.
        copyLayoutBinding.disabledDay = dayScheduleViewModel.dayIndex
        MaterialAlertDialogBuilder(requireContext()).apply {
            setMessage(R.string.schedule_copy_help)
            setView(copyLayoutBinding.root)
            // OK dismisses the dialog and then copies the pressed day into every day selected
            // meanwhile.
            setPositiveButton(android.R.string.ok) { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.dismiss()
                copyScheduleDay(dayScheduleViewModel.dayIndex)
            }
            setNegativeButton(android.R.string.cancel) { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.dismiss()
            }
            show()
        }
        // Returning true consumes the long press.
        return true
    }

    private fun copyScheduleDay(day: Int) {
        // The source is fetched once and copied into each target; with mask 6 (bits 1 and 2) days
        // 1 and 2 receive it.
        val srcDailySchedule = scheduleViewModel.getDailySchedule(day)
        for (dayIndex in 0 until 8) {
            if ((mCopyMask and (1 shl dayIndex)) != 0) {
                scheduleViewModel.getDailySchedule(dayIndex).copyFrom(srcDailySchedule)
            }
        }
        // Rebinding refreshes the list with the copied values before the mask is cleared for the
        // next dialog.
        bind()
        mCopyMask = 0
    }
}
