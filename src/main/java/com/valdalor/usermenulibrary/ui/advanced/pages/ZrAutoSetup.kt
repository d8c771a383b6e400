/*
 * A bottom sheet where the user edits the start and stop times of an auto function's cycle,
 * received as the `auto` navigation argument. The argument's times are copied into a local
 * TimeCycleViewModel that is bound to the layout. Picker changes and the reset button update that
 * copy, and the picker listener also refreshes the hours and minutes readout. Save checks the span
 * and writes the times back into `args.auto.cycle` only when it passes, while close leaves the
 * argument untouched. All times are held as seconds since midnight.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.databinding.CycleSetupLayoutBinding
import com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel
import com.valdalor.usermenulibrary.utils.DateTimeUtils
import com.zaldetec.valdalor.commons.hide
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class ZrAutoSetup : BottomSheetDialogFragment() {

    private lateinit var binding: CycleSetupLayoutBinding
    private val args: ZrAutoSetupArgs by navArgs()
    /**
     * This is the working copy that the picker, reset and save handlers share; nothing reaches
     * `args.auto.cycle` until save accepts it.
     */
    private val cycle = TimeCycleViewModel(enabled = true, index = 0, border_cut = false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so the formatter is set up with this context before onCreateView
        // inflates the layout.
        DateTimeUtils.initTimeFormatter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CycleSetupLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.isDraggable = false
        // With dragging and cancelling off, the sheet can only close through the close button or
        // an accepted save.
        this.isCancelable = false
        cycle.startTime = args.auto.cycle.startTime
        cycle.stopTime = args.auto.cycle.stopTime
        binding.cycle = cycle
        binding.header.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.header.saveBtn.setOnClickListener {
            // Integer division of the seconds difference gives whole minutes; for example, a start
            // of 08:00 (28800) and a stop of 06:00 (21600) give -120, which is rejected as
            // invalid. That minute count is also what is compared against `cycleLimit`.
            val duration = ((cycle.stopTime-cycle.startTime)/60)
            if (duration < 0) {
                showAlert(R.string.invalid_schedule)
            } else if (duration > args.auto.cycleLimit) {
                showAlert(R.string.cycle_time_exceed)
            } else {
                // Both fields are written only on this branch, so a rejected save leaves the
                // argument's cycle as it was.
                args.auto.cycle.startTime = cycle.startTime
                args.auto.cycle.stopTime = cycle.stopTime
                dismiss()
            }
        }
        // The picker reports LocalTime values, which are stored as seconds of day. When both are
        // midnight, `updateCycle` is told to show 0 hours.
        binding.cycleSetup.timePicker.setListener { start, stop ->
            cycle.startTime = start.toSecondOfDay()
            cycle.stopTime = stop.toSecondOfDay()
            updateCycle(start, stop, cycle.stopTime == 0 && cycle.startTime == 0)
        }
        binding.cycleSetup.resetBtn.setOnClickListener {
            cycle.startTime = 0
            cycle.stopTime = 0
            // This pushes the zeroed times back into the picker so it matches the reset model.
            setupPicker(cycle)
        }
        binding.cycleSetup.h24Btn.hide()
        setupPicker(cycle)
    }

    private fun setupPicker(cycle: TimeCycleViewModel) {
        // The start time needs no clamp because the model holds it as a second of day.
        val startTime = LocalTime.ofSecondOfDay(cycle.startTime.toLong())
        // LocalTime cannot represent the end of the day, so clamp to 23:59:59
        val stopTime = LocalTime.ofSecondOfDay(cycle.stopTime.toLong().coerceAtMost(86399))
        binding.cycleSetup.timePicker.setTime(startTime, stopTime)
    }

    private fun updateCycle(
        bedTime: LocalTime,
        wakeTime: LocalTime,
        _24_hours: Boolean = false
    ) {
        var stop = wakeTime.atDate(LocalDate.now())
        val start = bedTime.atDate(LocalDate.now())
        // A stop time not after the start time ends on the following day
        if (start >= stop) {
            stop = stop.plusDays(1)
        }
        // Example: start 22:00 and stop 06:30 means stop was moved to the next day, so the
        // duration is 8 h 30 min, which shows 8 hours and 30 minutes.
        val duration = Duration.between(start, stop)
        // When start and stop are both midnight, 0 hours is shown, so the 00:00 to 00:00 reset
        // reads 0 rather than 24.
        val hours = if (_24_hours) 0 else duration.toHours()
        // Only the minutes left over after whole hours are shown next to the hours.
        val mins = duration.toMinutes() % 60
        binding.cycleSetup.tvHours.text = "$hours"
        binding.cycleSetup.tvMins.text = "$mins"
        // For a span of exact hours, the minutes row is hidden.
        if (mins > 0) {
            binding.cycleSetup.llMins.visibility = View.VISIBLE
        } else {
            binding.cycleSetup.llMins.visibility = View.GONE
        }
    }

    /**
     * The save path passes no `dismissAction`, so tapping OK closes only the alert and the sheet
     * stays open for correction.
     */
    private fun showAlert(
        @StringRes msgRes: Int,
        dismissAction: (() -> Unit)? = null
    ) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(msgRes)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                dismissAction?.invoke()
            }
            .show()
    }

}
