/*
 * Shows a bottom sheet for a mower's work-until command, holding a time of day and an area value
 * that are sent as one WorkUntil to an OnWorkUntil listener. show() creates the sheet only when
 * none tagged TAG exists and passes in the mower, its area count, the charging flag and the
 * listener. onCreate seeds the WorkUntil either from saved state or from the current time and the
 * charging flag. onSaveInstanceState stores its hour, minute and area. The time picker writes back
 * into that same WorkUntil, and send hands it on and closes the sheet.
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
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil

import java.util.Calendar
import java.util.Date

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.WorkUntilSetupLayoutBinding

class WorkUntilFragmentSetup : BottomSheetDialogFragment() {

    private var listener:OnWorkUntil? = null

    companion object {
        const val AreaKey    = "_AreaKey_"
        const val TimeKey    = "_TimeKey_"
        const val ChargingKey  = "_ChargingKey_"
        val TAG = WorkUntilFragmentSetup::class.java.canonicalName!!

        fun show(fm:FragmentManager,
                 mower: MowerBindingModel,
                 charging: Boolean = false,
         listener:OnWorkUntil){
            val fr = fm.findFragmentByTag(TAG)
            if (fr == null){
                WorkUntilFragmentSetup().apply {
                    this.areaCount = mower.areaCount
                    this.charging = charging
                    this.listener = listener
                    this.mMower = mower
                }.show(fm, TAG)
            }
        }

        @JvmStatic
        fun newInstance(areaCount:Int, charging:Boolean = false):WorkUntilFragmentSetup{
            return WorkUntilFragmentSetup().apply {
                this.areaCount = areaCount
                this.charging = charging
            }
        }
    }

    lateinit var binding:WorkUntilSetupLayoutBinding
    private val work = WorkUntil()
    private var areaCount = 8
    private var charging = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null){
            work.setTime(Date(savedInstanceState.getLong(TimeKey)))
            work.area = savedInstanceState.getInt(AreaKey)
        } else {
            // With no saved state, a charging mower starts at area 0 and any other mower at 255,
            // and the time starts at now.
            work.area = if (charging) 0 else 255
            work.setTime(Date())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only hour and minute are copied onto the current calendar time, so the saved millis
        // carry today's date and the current seconds and milliseconds. For a WorkUntil at 18:30,
        // onCreate later restores today at 18:30.
        outState.putLong(TimeKey, Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, work.hour)
            set(Calendar.MINUTE, work.minute)
        }.timeInMillis)
        outState.putInt(AreaKey, work.area)
    }

    /**
     * Uses the same 0-or-255 mapping as onCreate, so its value lasts only if it is called after
     * onCreate has run.
     */
    fun isCharging(charging:Boolean){
        work.area = if(charging) 0 else 255
    }

    private lateinit var mMower:MowerBindingModel



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mMower and listener are set only by show(); a sheet recreated by the system has neither
        // and could send nothing, so it is closed.
        if (!::mMower.isInitialized) dismiss()
        binding = WorkUntilSetupLayoutBinding.inflate(inflater, container, false).apply {
            work = this@WorkUntilFragmentSetup.work
            fourAreasOnly = areaCount == 4
            cancel.setText(R.string.work_until)
            slogan.setText(R.string.work_until_istructions)
            textView23.setOnClickListener(this@WorkUntilFragmentSetup::showTimePicker)
            cancel.setOnClickListener { dismiss() }
            send.setOnClickListener {
                listener?.onWorkUntil(mMower, this@WorkUntilFragmentSetup.work)
                dismiss()
            }
        }
        return binding.root
    }

    private fun showTimePicker(v:View){
        // The picker follows the device's 12- or 24-hour setting and opens at the WorkUntil's
        // current hour and minute.
        val isSystem24Hour = DateFormat.is24HourFormat(v.context)
        val clockFormat = if(isSystem24Hour) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H
        MaterialTimePicker.Builder()
            .setTimeFormat(clockFormat)
            .setHour(work.hour)
            .setMinute(work.minute)
            .setTitleText(this.getString(R.string.set_Time))
            .build().apply {
                // Only the confirm button writes the picked time back, so closing the picker any
                // other way leaves the WorkUntil as it was.
                addOnPositiveButtonClickListener {
                    this.let{
                        work.onTimeSet(it.hour, it.minute)
                    }
                }
            }
            .show(this.childFragmentManager, "TIME_PICKER_SETUP")
    }

    interface OnWorkUntil{
        fun onWorkUntil(mower:MowerBindingModel, workUntil:WorkUntil?)
    }

}
