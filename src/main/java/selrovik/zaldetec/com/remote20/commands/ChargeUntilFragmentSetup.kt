/*
 * Bottom-sheet dialog where the user sets a time for a charge-until command on a mower. show
 * creates the dialog and injects the mower and listener. onCreate builds the ChargeUntil, either
 * fresh with day 0 and the current time or from the saved day and time. The layout binds to it,
 * and a MaterialTimePicker writes the chosen hour and minute back into it. Send hands mower and
 * ChargeUntil to the listener and dismisses; cancel only dismisses.
 */
package selrovik.zaldetec.com.remote20.commands

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import java.util.Calendar
import java.util.Date
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.ChargeUntilSetupLayoutBinding

class ChargeUntilFragmentSetup : BottomSheetDialogFragment() {

    private lateinit var _charge: ChargeUntil

    private lateinit var mMower: MowerBindingModel
    lateinit var binding: ChargeUntilSetupLayoutBinding

    interface OnChargeUntil {
        fun onChargeUntil(mower: MowerBindingModel, chargeUntil: ChargeUntil?)
    }

    private var mListener: OnChargeUntil? = null

    companion object {
        /**
         * Serves both as the fragment tag and as the key for detecting an already shown instance.
         */
        val TAG: String = ChargeUntilFragmentSetup::class.java.canonicalName!!
        /**
         * Bundle keys under which onSaveInstanceState stores the day and the packed time.
         */
        const val DayKey = "_DayKey_"
        const val TimeKey = "_TimeKey_"

        /**
         * Shows this dialog with [fm] unless it is already shown.
         */
        fun show(fm: FragmentManager,mower: MowerBindingModel, listener : OnChargeUntil)  {
            // The tag lookup makes repeated calls, such as a double tap, open at most one sheet.
            if (fm.findFragmentByTag(TAG) == null) {
                ChargeUntilFragmentSetup().apply {
                    // Mower and listener are set as plain fields on the new instance before it is
                    // shown, not through fragment arguments.
                    mMower = mower
                    mListener = listener
                }.show(fm, TAG)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _charge = ChargeUntil()
        // Restores the day and time that onSaveInstanceState stored.
        savedInstanceState?.let {
            with(_charge) {
                day = savedInstanceState.getInt(DayKey)
                // The saved milliseconds only carry hour and minute, so they are turned back into
                // a Date for setTime.
                setTime(Date(savedInstanceState.getLong(TimeKey)))
            }
        } ?:
        with(_charge) {

            day = 0
            setTime(Date())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(DayKey, _charge.day)
        // Hour and minute are packed into today's date with seconds and milliseconds zeroed; e.g.
        // 18:30 is stored as today at 18:30:00.000 in epoch milliseconds.
        val time = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, _charge.hour)
            set(Calendar.MINUTE, _charge.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        outState.putLong(TimeKey, time.timeInMillis)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChargeUntilSetupLayoutBinding.inflate(inflater, container, false)

        // Binding the same ChargeUntil the picker updates keeps the layout showing the current
        // selection.
        binding.charge = _charge

        binding.cancel.setText(R.string.goto_home_until)
        binding.slogan.setText(R.string.charge_until_istruction)
        // time listener
        binding.time.setOnClickListener{
            showTimePicker(it)
        }
        // cancel and send listeners
        binding.cancel.setOnClickListener { dismiss() }
        binding.send.setOnClickListener {
            // The listener gets the live _charge, never null here even though the interface allows
            // null.
            mListener?.onChargeUntil(mMower, _charge)
            dismiss()
        }
        return binding.root
    }

    /**
     * Invoked when the Time Button is clicked
     */
    private fun showTimePicker(view: View) {
        // The picker follows the device's 12- or 24-hour setting and opens at the currently chosen
        // hour and minute.
        val is24Time = DateFormat.is24HourFormat(view.context)
        // title text
        val title = getString(R.string.set_Time)
        val picker =
            MaterialTimePicker.Builder()
                .setTimeFormat(if (is24Time) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
                .setHour(_charge.hour)
                .setMinute(_charge.minute)
                .setTitleText(title)
                .build()
        // OK listener called when Positive Button is clicked
        picker.addOnPositiveButtonClickListener{
            // _charge changes only when OK is pressed; dismissing the picker leaves the previous
            // time.
            _charge.onTimeSet(picker.hour,picker.minute)
        }
        // Using childFragmentManager ties the picker to this dialog's lifecycle.
        picker.show(childFragmentManager, "TIME_PICKER_SETUP")
    }

}
