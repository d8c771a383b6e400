/*
 * Shows a bottom sheet where the user sets up a work run and hands the choices to an L60Listener:
 * an optional start time, a duration in 15-minute steps, and two advanced checkbox options. The
 * companion show creates the sheet with its listener and delayed flag, and onCreateView wires
 * every control. The start-time picker's callback turns the chosen clock time into a delay in
 * minutes. Pressing play reads the checkboxes into a bit mask, passes the mask, delay and duration
 * to onStartRobot, and then closes the sheet.
 */
package selrovik.zaldetec.com.remote20.commands

import android.app.TimePickerDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.DateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.L60WorkLayoutBinding

class L60WorkFragmentSetup :  BottomSheetDialogFragment() {

    internal lateinit var binding: L60WorkLayoutBinding
    /**
     * Set when the fragment is constructed and never refreshed; it is the reference "now" for both
     * the picker's initial time and the delay. For example, at 23:50 with delayTime 30 the picker
     * opens at ((1430 + 30) / 60) % 24 = 0 hours and (50 + 30) % 60 = 20 minutes, so 00:20.
     */
    private var mCalendar: Calendar = GregorianCalendar()
    /**
     * Minutes from mCalendar to the chosen start; it stays 0 unless the picker sets a later time.
     */
    private var delayTime: Int = 0
    internal var mListener: L60Listener? = null
    private var showAdvanced: Boolean = false

    /**
     * Always a multiple of WORK_STEP_MINUTES; it stays 0 until the seek bar reports a change.
     */
    internal var workingTime: Int = 0
    /**
     * Chooses the title text and whether the start-time row is shown.
     */
    internal var delayed: Boolean = false

    /**
     * noGrass sets bit 2 and noPit sets bit 4, so both checked gives 6 and neither gives 0.
     */
    private val workmode: Int get() {
                var wm = 0
                if (binding.advanced.noGrass.isChecked) wm = wm or 2
                if (binding.advanced.noPit.isChecked) wm = wm or 4
                return wm
            }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
         binding = DataBindingUtil.inflate(inflater, R.layout.l60_work_layout, container, false)
        if (delayed) this.binding.title.setText(R.string.work_delayed) else this.binding.title.setText(R.string.work_now)
        // Each tap flips showAdvanced, shows or hides both checkboxes and swaps the arrow icon;
        // the white tint is applied only on Lollipop and later.
        this.binding.advanced.header.setOnClickListener( { view ->
            showAdvanced = !showAdvanced
            this@L60WorkFragmentSetup.binding.advanced.noGrass.visibility = if (showAdvanced) View.VISIBLE else View.GONE
            this@L60WorkFragmentSetup.binding.advanced.noPit.visibility = if (showAdvanced) View.VISIBLE else View.GONE
            val drawable = resources.getDrawable(if (showAdvanced) R.drawable.ic_keyboard_arrow_down_black_24dp else R.drawable.ic_keyboard_arrow_up_black_24dp)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable.setTint(resources.getColor(R.color.white))
            }
            this@L60WorkFragmentSetup.binding.advanced.headerIcon.setImageDrawable(drawable)
        }
        )


        //Start Time
        binding.main.startTime.setOnClickListener( View.OnClickListener { _ ->
            TimePickerDialog(
                    this@L60WorkFragmentSetup.context,
                    R.style.BaseDialog,
                    startTime,
                    ((mCalendar.get(Calendar.HOUR_OF_DAY) * 60 + mCalendar.get(Calendar.MINUTE) + delayTime) / 60) % 24,
                    (mCalendar.get(Calendar.MINUTE) + delayTime) % 60,
                    android.text.format.DateFormat.is24HourFormat(context)
            ).show()
        })

        //Duration
        binding.main.duration.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 4 gives 4 * 15 = 60 minutes, shown as "60 min".
                workingTime = progress * WORK_STEP_MINUTES
                binding.main.stopTime.text = workingTime.toString() + " min"
            }
        })

        binding.main.play.setOnClickListener {
            // With no listener the tap does nothing and the sheet stays open.
            if (mListener != null) {
                mListener!!.onStartRobot(workmode, delayTime, workingTime)
                dismiss()
            }
        }

        binding.main.cancel.setOnClickListener {  dismiss() }

        // The start-time row appears only for a delayed run; otherwise delayTime keeps its value
        // of 0.
        binding.main.startTimeLabel.visibility = if (delayed) View.VISIBLE else View.GONE
        binding.main.startTime.visibility = if (delayed) View.VISIBLE else View.GONE

        return this.binding.root
    }

    /**
     * The delay is the picked time minus mCalendar, in minutes. With mCalendar at 10:20, picking
     * 11:05 gives 60 - 15 = 45. Any earlier clock time, including one meant for after midnight,
     * comes out negative, is clamped to 0, and the label then shows the "now" text.
     */
    val startTime = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        delayTime = (hourOfDay - mCalendar[Calendar.HOUR_OF_DAY] )*60 + (minute - mCalendar[Calendar.MINUTE])
        if (delayTime <=0 ) delayTime = 0
        if (delayTime == 0) {
            binding.main.startTime.setText(R.string.now)
        } else {
            // A fresh calendar keeps today's date and takes the picked hour and minute, so the
            // label shows both date and time in the device locale.
            val calendar = GregorianCalendar()
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            val dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
            binding.main.startTime.text = dateFormat.format(calendar.time)
        }
    }

    interface L60Listener {
        fun onStartRobot(workmode: Int, delayTime: Int, duration: Int)
    }


    companion object {
        const val WORK_STEP_MINUTES = 15
        const val TAG = "L60WorkSetupFragment"

        /**
         * The tag lookup stops a second sheet from opening while one is already registered.
         */
        fun show(fm: FragmentManager, delayed: Boolean, listener: L60Listener) {
            if (fm.findFragmentByTag(TAG) == null) {
                val instance = newInstance(listener,delayed)
                instance.show(fm, TAG)
            }
        }

        /**
         * The listener and the delayed flag are set as fields on the instance, and the arguments
         * bundle stays empty.
         */
        fun newInstance(listener: L60Listener, delayed: Boolean): L60WorkFragmentSetup {
            val args = Bundle()
            val fragment = L60WorkFragmentSetup()
            fragment.arguments = args
            fragment.mListener = listener
            fragment.delayed = delayed
            return fragment
        }
    }
}
