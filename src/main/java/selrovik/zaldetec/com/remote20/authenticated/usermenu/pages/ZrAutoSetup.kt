/*
 * Edits one automatic cycle's start and stop times, kept as seconds of the day, in a bottom sheet.
 * The times from the navigation argument are copied into a local TimeCycleViewModel that the
 * layout binds to. The time picker and reset button change only that copy, and updateCycle redraws
 * the hours and minutes label. Save checks the span and then writes the times back into
 * args.auto.cycle, while Close drops the edits.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.hide
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.DateTimeUtils
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel
import selrovik.zaldetec.com.remote20.databinding.CycleSetupLayoutBinding

class ZrAutoSetup: BottomSheetDialogFragment() {
    private lateinit var binding: CycleSetupLayoutBinding
    private val args:ZrAutoSetupArgs by navArgs()
    /**
     * Working copy, so the argument's cycle stays unchanged until Save passes its checks.
     */
    private val cycle = TimeCycleViewModel(enable = true)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DateTimeUtils.initTimeFormatter(requireContext())
        
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = CycleSetupLayoutBinding.inflate(inflater,container,false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        (dialog as BottomSheetDialog).behavior.isDraggable = false
        isCancelable = false
        
        cycle.startTime = args.auto.cycle.startTime
        cycle.stopTime = args.auto.cycle.stopTime
        
        binding.cycle = cycle
        
        binding.header.closeBtn.setOnClickListener {
            dismiss()
        }
        
        binding.header.saveBtn.setOnClickListener {
            // The difference uses raw seconds with no wrap past midnight: 22:00 to 06:00 gives
            // 21600 − 79200 = −57600, so duration is −960 and the invalid_schedule alert shows.
            val work = cycle.stopTime - cycle.startTime
            // Integer division truncates to whole minutes, so 5430 s gives 90, and cycleLimit is
            // compared with that minute value.
            val duration = work / 60
         
            when {
                duration < 0                       -> {
                    showAlert(R.string.invalid_schedule)
                }
                duration > args.auto.cycleLimit -> {
                    showAlert(R.string.cycle_time_exceed)
                }
                else                               -> {
                    // Only this branch changes args.auto.cycle; after either alert the sheet stays
                    // open with the edits kept.
                    args.auto.cycle.startTime = cycle.startTime
                    args.auto.cycle.stopTime = cycle.stopTime
                    dismiss()
                }
            }
        }
        
        binding.cycleSetup.timePicker.setListener { start,stop ->
            cycle.startTime = start.toSecondOfDay()
            cycle.stopTime = stop.toSecondOfDay()
            // Both values are zero only for 00:00 to 00:00, and the flag makes the label show 0
            // hours rather than 24.
            updateCycle(start,stop,cycle.stopTime == 0 && cycle.startTime == 0)
        }
        
        binding.cycleSetup.resetBtn.setOnClickListener {
            cycle.startTime = 0
            cycle.stopTime = 0
            setupPicker(cycle)
        }
        
        binding.cycleSetup.apply {
            h24Btn.hide()
        }
        setupPicker(cycle)
    }
    
    private fun setupPicker(cycle: TimeCycleViewModel) {
        // LocalTime.ofSecondOfDay throws outside 0..86399, and only the stop time is clamped, so
        // startTime must already be in range.
        val start = LocalTime.ofSecondOfDay(cycle.startTime.toLong())
        // Clamp to the last second of the day
        val end = LocalTime.ofSecondOfDay(cycle.stopTime.toLong().coerceAtMost(86399L))
        binding.cycleSetup.timePicker.setTime(start,end)
    }
    
    private fun updateCycle(bedTime:LocalTime,wakeTime: LocalTime,wholeDay: Boolean = false) {
        var bed = bedTime.atDate(LocalDate.now())
        var wake = wakeTime.atDate(LocalDate.now())
        // When the stop is not after the bedtime, it moves to the next day. So 22:00 to 06:00
        // shows 8 h, and equal times show 24 h, except the 00:00 to 00:00 reset, which shows 0.
        if (bed >= wake) {
            wake = wake.plusDays(1)
        }
        val diff = Duration.between(bed,wake)
        val hrs = if (wholeDay) 0L else diff.toHours()
        // For example, 22:30 to 06:00 is 450 minutes, shown as 7 hours and 30 minutes; the minutes
        // group below is hidden when this value is 0.
        val mins = diff.toMinutes()%60
        binding.cycleSetup.apply {
            tvHours.text = hrs.toString()
            tvMins.text = mins.toString()
        }
        if (mins > 0) {
            binding.cycleSetup.llMins.setVisibility(View.VISIBLE)
        } else {
            binding.cycleSetup.llMins.setVisibility(View.GONE)
        }
    }
    
    /**
     * Neither caller here passes dismissAction, so OK only closes the alert.
     */
    private fun  showAlert(message:Int,dismissAction:(()->Unit)? =null){
        MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.attention).setMessage(message).setPositiveButton(
            android.R.string.ok
        ) { dialog,_ ->
            dialog.dismiss()
            dismissAction?.invoke()
        }.show()
    }
}
