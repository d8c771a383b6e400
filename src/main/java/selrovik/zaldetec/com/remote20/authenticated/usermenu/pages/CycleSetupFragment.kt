/*
 * Edits one time cycle of a day schedule in a bottom sheet, where times are seconds from midnight
 * (0 to 24*3600). onViewCreated takes the cycle at the index passed in the navigation args, keeps
 * its original start and stop, and binds a range slider whose listeners write the thumb positions
 * straight into that cycle and refresh the hours and minutes readout. Save asks the schedule to
 * accept the cycle. On success it sets "cycleUpdated" on the previous back-stack entry and
 * dismisses; an overlap does the same once its alert is acknowledged. Close puts the original
 * times back.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.RangeSlider
import com.zaldetec.valdalor.commons.show
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.DateTimeUtils
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel
import selrovik.zaldetec.com.remote20.databinding.CycleTextSetupLayoutBinding
import kotlin.math.min

class CycleSetupFragment : BottomSheetDialogFragment() {

    private val args: CycleSetupFragmentArgs by navArgs()
    private val viewModel : CycleSetupViewModel by viewModel()
    private lateinit var binding : CycleTextSetupLayoutBinding

    /**
     * The cycle's times as loaded. The slider changes the cycle object in place, so the close
     * button needs these values to undo the edits.
     */
    private var mStartTime : Int = 0
    private var mStopTime : Int = 0
    private var isDisabled: Boolean = false
    private var is24h : Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any view is built, because the slider's label formatter calls
        // DateTimeUtils.formatTime.
        DateTimeUtils.initTimeFormatter(requireContext())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CycleTextSetupLayoutBinding.inflate(inflater, container, false)
        binding.viewModel = this.viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as BottomSheetDialog).behavior.isDraggable = false
        isCancelable = false

        // A negative index means there is no cycle to edit. The sheet shows a toast and closes
        // without binding anything.
        if (args.cycleIndex < 0) {
            toast(R.string.invalid_schedule)
            dismiss()
        } else {
            val cycle = args.schedule.getCycle(args.cycleIndex)
            mStartTime = cycle.startTime
            mStopTime = cycle.stopTime
            binding.cycle = cycle

            binding.header.closeBtn.setOnClickListener {
                restoreCycle(cycle, mStartTime, mStopTime)
                dismiss()
            }
            binding.header.saveBtn.setOnClickListener {
                // OVERLAPS still reports the cycle as updated, but only after the user taps OK on
                // the alert. INVALID leaves the sheet open so the times can be adjusted.
                when (args.schedule.updateCycle(args.cycleIndex, cycle)) {
                    DayScheduleViewModel.ScheduleStatus.OVERLAPS ->
                        showAlert(R.string.cycle_overalps_error) {
                            findNavController().previousBackStackEntry?.apply {
                                savedStateHandle?.set("cycleUpdated", true)
                            }
                            dismiss()
                        }
                    DayScheduleViewModel.ScheduleStatus.INVALID ->
                        showAlert(R.string.invalid_schedule)
                    else -> {
                        toast(getString(R.string.save_changes))
                        findNavController().previousBackStackEntry?.apply {
                            savedStateHandle?.set("cycleUpdated", true)
                        }
                        dismiss()
                    }
                }
            }

            binding.h24Btn.setOnClickListener {
                cycle.startTime = 0
                // Sets the full day, 0 to 86400 seconds. setupPicker then moves the slider thumbs
                // to match.
                cycle.stopTime = 24*3600
                is24h = true
                setupPicker(cycle)
            }
            binding.resetBtn.setOnClickListener{
                // The cycle becomes 0 to 0. The slider still shows 0 to 3600 because of the
                // empty-cycle rule, while the readout shows 0 hours until a thumb is moved.
                cycle.startTime = 0
                cycle.stopTime = 0
                isDisabled = true
                setupPicker(cycle)
            }
            setupPicker(cycle)
        }


    }

    private fun setupPicker(cycle: TimeCycleViewModel) {
        binding.timeSlider.apply {
            // The buttons call this again, so old listeners are removed first. Otherwise each call
            // would add another writer into the cycle.
            clearOnSliderTouchListeners()
            clearOnChangeListeners()

            var startTime = cycle.startTime
            var stopTime = cycle.stopTime

            // An empty cycle is shown as a one-hour range, capped at midnight
            if (stopTime == startTime) {
                // Example: start 84600 (23:30) gives 88200, which is capped to 86400. Only the
                // slider gets the padded value; the cycle keeps equal times.
                stopTime = min(startTime + 3600, 24*3600)
            }

            setLabelFormatter { value -> DateTimeUtils.formatTime(value.toInt()) }
            values = listOf(startTime.toFloat(), stopTime.toFloat())

            addOnSliderTouchListener(
                object : RangeSlider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: RangeSlider) {
                        // Tells the view model which thumb is being dragged. The index -1 marks
                        // the end of the drag.
                        viewModel.setSliding(true, slider.activeThumbIndex)
                    }

                    override fun onStopTrackingTouch(slider: RangeSlider) {
                        viewModel.setSliding(false, -1)
                        cycle.startTime = slider.values[0].toInt()
                        cycle.stopTime = slider.values[1].toInt()
                        updateDuration(cycle)
                    }

                }
            )
            // Only user drags write through to the cycle. Programmatic changes to the values never
            // touch it.
            addOnChangeListener( RangeSlider.OnChangeListener { slider, _, fromUser ->
                if (fromUser) {
                    cycle.startTime = slider.values[0].toInt()
                    cycle.stopTime = slider.values[1].toInt()
                    updateDuration(cycle)
                }
                }
            )
            updateDuration(cycle)
        }
    }

    private fun updateDuration(cycle: TimeCycleViewModel) {
        // Whole hours, then the leftover whole minutes; extra seconds are dropped. Example: 3600
        // to 9000 gives 5400, which is 1 h 30 min. A 0-minute remainder hides the minute fields.
        var duration = cycle.stopTime - cycle.startTime
        var hours = duration / 3600
        var mins = (duration % 3600) / 60
        binding.tvHours.text = hours.toString()
        binding.tvMins.text = mins.toString()
        binding.tvHours.show()
        binding.tvHoursLabel.show()
        if (mins > 0) {
            binding.tvMins.show()
            binding.tvMinsLabel.show()
        } else {
            binding.tvMins.visibility = View.GONE
            binding.tvMinsLabel.visibility = View.GONE
        }

    }

    /**
     * The alert has only an OK button. dismissAction runs right after the alert itself closes,
     * which lets the caller dismiss the sheet afterwards.
     */
    fun showAlert(message: Int, dismissAction: (() -> Unit)? = null) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { di, _ ->
                di.dismiss()
                dismissAction?.invoke()
            }
            .show()
    }

    /**
     * Writes the given times back onto the shared cycle object. This undoes slider and button
     * edits, since the schedule holds that same object.
     */
    private fun restoreCycle(cycle : TimeCycleViewModel, startTime: Int, stopTime: Int) {
        cycle.startTime = startTime
        cycle.stopTime = stopTime
    }
}
