/*
 * Shows a week of day schedules in a bottom sheet and lets the user open one day or copy one day's
 * settings to other days. onViewCreated builds scheduleViewModel from the week argument and binds
 * the layout, with this fragment as its handler. A tap on a day navigates to that day's settings.
 * A long press opens a dialog whose day buttons call onClick, which toggles bits in mCopyMask.
 * Confirming the dialog runs copyScheduleDay, which reads that mask, so the mask has to be filled
 * before OK is pressed; it is cleared again afterwards.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.ScheduleHandler
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.WeekScheduleViewModel
import selrovik.zaldetec.com.remote20.databinding.ScheduleCopyLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.WeekBinding

class WeekSettingsFragment : BottomSheetDialogFragment(), ScheduleHandler, View.OnClickListener {
    private lateinit var viewBinding: WeekBinding
    private lateinit var scheduleViewModel: WeekScheduleViewModel

    private val args: WeekSettingsFragmentArgs by navArgs()
    /**
     * Bit i marks day ids[i] in onClick as a copy target, and zero means no target has been
     * chosen.
     */
    private var mCopyMask = 0

    companion object {
        val TAG = WeekSettingsFragment::class.java.canonicalName!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewBinding = WeekBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scheduleViewModel =
            WeekScheduleViewModel(args.week.toList())
        this.bind()
        // Rebinds whenever true is stored under "scheduleUpdated" in this back stack entry's saved
        // state, for example by a destination that returns here; a stored false is ignored.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("scheduleUpdated")
            ?.observe(
                viewLifecycleOwner
            ) { shouldUpdate ->
                if (shouldUpdate) bind()
            }
    }

    /**
     * Points the layout at the week argument and sends its day events back to this fragment. It
     * runs again after copies and updates so the list redraws.
     */
    private fun bind() {
        viewBinding.schedule = args.week
        viewBinding.handler = this
    }

    override fun onClick(v: View?) {
        val ids = intArrayOf(
            R.id.mon,
            R.id.tue,
            R.id.wed,
            R.id.thu,
            R.id.fry,
            R.id.sat,
            R.id.sun,
        )
        // Clicks from views other than the seven day buttons are ignored.
        if (v == null || !ids.contains(v.id)) return

        // Toggles the button and mirrors its state in the mask. With tue (index 1) and sat (index
        // 5) selected the mask is 0b100010 = 34, and tapping tue again clears bit 1, which leaves
        // 32.
        v.isSelected = !v.isSelected
        for ((index, id) in ids.withIndex())
            if (v.id == id) mCopyMask =
                if (v.isSelected) mCopyMask or (1 shl index) else mCopyMask and (1 shl index).inv()
    }

    override fun onScheduleDaySelected(daySchedule: DayScheduleViewModel) {
        val direction =
            WeekSettingsFragmentDirections.actionGardenSettingsFragmentToDayScheduleSettingsFragment(
                daySchedule
            )
        findNavController().navigate(direction)
    }

    override fun onScheduleDayLongPressed(dayScheduleViewModel: DayScheduleViewModel): Boolean {
        // Each long press starts a new copy choice, so targets picked in an earlier dialog don't
        // carry over.
        mCopyMask = 0
        dayScheduleViewModel.isSelected = true
        val dialogBinding = ScheduleCopyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        dialogBinding.clickHandler = this
        // Gives the source day's index to the dialog layout as its disabled day.
        dialogBinding.disabledDay = dayScheduleViewModel.dayIndex
        MaterialAlertDialogBuilder(requireContext(), R.style.BaseDialog)
            .setMessage(R.string.schedule_copy_help)
            .setView(dialogBinding.root)
            .setPositiveButton(android.R.string.ok) { di, _ ->
                di.dismiss()
                copyScheduleDay(dayScheduleViewModel.dayIndex)
            }.setNegativeButton(android.R.string.cancel) { di, _ -> di.dismiss() }.show()
        // Returning true consumes the long press, so it is not also handled as a tap.
        return true
    }

    internal fun copyScheduleDay(dayIndex: Int) {
        val daySchedule = scheduleViewModel.getDailySchedule(dayIndex)
        // Copies the source day into every day whose bit is set, so a mask of 34 copies it into
        // days 1 and 5.
        for (index in 0..7) {
            if ((mCopyMask and (1 shl index)) != 0) scheduleViewModel.getDailySchedule(index)
                .copyFrom(daySchedule)
        }
        bind()
        mCopyMask = 0
    }
}
