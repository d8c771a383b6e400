/*
 * Edits one time cycle of a schedule, handed in through navigation arguments, inside a
 * non-cancelable, fully expanded bottom sheet. The cycle is read by index and changed in place: a
 * range slider, the 24h button and the reset button write new start and stop seconds into it, and
 * each change refreshes the hours and minutes shown. Save hands the cycle back to the schedule
 * and, on success, marks the previous back stack entry with a "cycleUpdated" flag. Close writes
 * the times saved on open back into the cycle. All times are seconds from the start of the day.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.RangeSlider
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.databinding.CycleTextSetupLayoutBinding
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel.ScheduleStatus
import com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel
import com.valdalor.usermenulibrary.utils.DateTimeUtils
import com.zaldetec.valdalor.commons.show
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.min

class CycleSetupFragment : BottomSheetDialogFragment() {
    private val viewModel by viewModel<CycleSetupViewModel>()
    private val args: CycleSetupFragmentArgs by navArgs()
    private lateinit var binding: CycleTextSetupLayoutBinding
    private var isDisabled = false
    private var is24h = false
    /**
     * The cycle's times as read on open, kept so close can undo edits made directly on the cycle
     * object.
     */
    private var mStartTime = 0
    private var mStopTime = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prepares DateTimeUtils with this context before the slider's label formatter calls
        // formatTime.
        DateTimeUtils.initTimeFormatter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CycleTextSetupLayoutBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the BottomSheetDialog to full expanded height
        (dialog as BottomSheetDialog).behavior.state =
            BottomSheetBehavior.STATE_EXPANDED
        (dialog as BottomSheetDialog).behavior.isDraggable = true
        // Set the BottomSheetDialog to be not cancelable
        isCancelable = false

        // A negative index names no cycle, so the sheet shows a message and closes without binding
        // anything.
        if (args.cycleIndex < 0) {
            toast(R.string.invalid_schedule)
            dismiss()
        } else {
            val cycle = args.schedule.getCycle(args.cycleIndex)
            mStartTime = cycle.startTime
            mStopTime = cycle.stopTime
            binding.cycle = cycle
            binding.header.closeBtn.setOnClickListener {
                // The slider and buttons have already changed this same object, so closing writes
                // the snapshot back.
                restoreCycle(cycle,mStartTime,mStopTime)
                dismiss()
            }
            binding.header.saveBtn.setOnClickListener {
                // OVERLAPS still flags the caller, but only after the alert's OK is tapped.
                // INVALID only shows an alert and keeps the sheet open. Any other status counts as
                // saved.
                val status = args.schedule.updateCycle(args.cycleIndex, cycle)
                when (status) {
                    ScheduleStatus.OVERLAPS ->
                        showAlert(R.string.cycle_overalps_error) {
                            // The flag on the previous entry's SavedStateHandle lets the calling
                            // screen see that the schedule changed.
                            findNavController()
                                .previousBackStackEntry?.savedStateHandle?.set("cycleUpdated", true)
                            dismiss()
                        }
                    ScheduleStatus.INVALID -> showAlert(R.string.invalid_schedule)

                    else -> {
                        toast(getString(R.string.save_changes))
                        findNavController()
                            .previousBackStackEntry?.savedStateHandle?.set("cycleUpdated", true)
                        dismiss()
                    }
                }
            }
            binding.h24Btn.setOnClickListener {
                cycle.startTime = 0
                // A full day runs from 0 to 86400 seconds.
                cycle.stopTime = SecsInDay
                is24h = true
                setupPicker(cycle)
            }
            binding.resetBtn.setOnClickListener {
                cycle.startTime = 0
                // With start and stop both 0, setupPicker draws a 0 to 3600 range. The cycle stays
                // 0 to 0 until a thumb moves, so the duration shows 0 hours.
                cycle.stopTime = 0
                isDisabled = true
                setupPicker(cycle)
            }
            setupPicker(cycle)
        }
    }

    private fun setupPicker(cycle: TimeCycleViewModel) {
        with(binding.timeSlider) {
            // setupPicker runs again after 24h or reset. Clearing first stops listeners from
            // piling up and handling each change more than once.
            clearOnSliderTouchListeners()
            clearOnChangeListeners()

            val startTime = cycle.startTime
            // An empty cycle is shown as a one hour range, capped at the end of the day
            val stop =
                if (cycle.stopTime == startTime)
                    // For example, a start of 82800 gives min(86400, 86400) = 86400, and a start
                    // of 85000 is also capped at 86400.
                    min(startTime + SecsInHour, SecsInDay)
                else cycle.stopTime

            setLabelFormatter { value ->
                DateTimeUtils.formatTime(value.toInt())
            }

            // Thumb 0 is the start and thumb 1 is the stop, read back by the same indexes below.
            values = listOf(startTime.toFloat(), stop.toFloat())

            addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) {
                    viewModel.setSliding(true, slider.activeThumbIndex)
                }

                override fun onStopTrackingTouch(slider: RangeSlider) {
                    // -1 marks that no thumb is active once the drag ends.
                    viewModel.setSliding(false, -1)
                    cycle.startTime = slider.values[0].toInt()
                    cycle.stopTime = slider.values[1].toInt()
                    updateDuration(cycle)
                }

            })
            addOnChangeListener { slider, _, fromUser ->
                if (fromUser) {
                    cycle.startTime = slider.values[0].toInt()
                    cycle.stopTime = slider.values[1].toInt()
                    updateDuration(cycle)
                }
            }
        }
        updateDuration(cycle)
    }

    private fun updateDuration(cycle: TimeCycleViewModel) {
        // For example, a start of 3600 and a stop of 9000 give 5400 seconds, which is 1 hour and
        // 30 minutes.
        val duration = cycle.stopTime - cycle.startTime
        val hrs = duration / SecsInHour
        val mins = duration % SecsInHour / SecsInMin
        with(binding) {
            tvHours.text = hrs.toString()
            tvMins.text = mins.toString()
            tvHours.show()
            tvHoursLabel.show()

            // Minutes are hidden when zero, so whole hours show only the hours field.
            if (mins > 0) {
                tvMins.show()
                tvMinsLabel.show()
            } else {
                tvMins.visibility = View.GONE
                tvMinsLabel.visibility = View.GONE
            }
        }
    }


    private fun showAlert(message: Int, dismissAction: (() -> Unit)? = null) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { di, _ ->
                di.dismiss()
                // The optional action runs only after OK closes the alert. Without one, only the
                // alert closes.
                dismissAction?.invoke()
            }
            .show()
    }

    private fun restoreCycle(cycle: TimeCycleViewModel, startTime: Int, stopTime: Int) {
        cycle.startTime = startTime
        cycle.stopTime = stopTime
    }

    companion object {
        /**
         * Conversion factors for the second-based times. SecsInDay is the slider's upper bound.
         */
        private const val SecsInMin = 60
        private const val SecsInHour = 3600
        private const val SecsInDay = 86400
    }

}
