/*
 * Shows a bottom sheet where the user picks automatic or manual work mode and reports the choice
 * to a listener. `newInstance` sets the starting mode and the listener before the sheet is shown.
 * `onViewCreated` checks the matching toggle and keeps `automode_on` in step with later taps. Save
 * passes the current value to the listener and dismisses, while close dismisses without notifying
 * anyone.
 */
package selrovik.zaldetec.com.remote20.commands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter
import com.valdalor.usermenulibrary.databinding.SetAutomanualLayoutBinding

class AutoManualSetupFragment : BottomSheetDialogFragment(), CommandPresenter {
    /**
     * Set by `newInstance` before the view exists, updated on each toggle, and read only when save
     * is pressed.
     */
    var automode_on = false
    var mListener: OnAutoManualChange? = null
    private lateinit var binding : SetAutomanualLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = SetAutomanualLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set_automanual_layout is the menu library's sheet: a toggle group and a header with save and close.
        binding.helpMessage.setText(R.string.set_workmode_instructions)
        binding.header.titleText.setText(R.string.workmode)
        binding.automanualGrp.check(if (automode_on) R.id.auto else R.id.manual)
        // Only checked events update the mode and the unchecked event from the other button is
        // ignored, so the value follows the button checked last.
        binding.automanualGrp.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) automode_on = checkedId == R.id.auto
        }
        binding.header.saveBtn.setOnClickListener { sendCommand() }
        binding.header.closeBtn.setOnClickListener { back() }
    }

    override fun sendCommand() {
        mListener?.onAutoManualChanged(automode_on)
        dismiss()
    }

    override fun back() {
        dismiss()
    }

    interface OnAutoManualChange {
        fun onAutoManualChanged(auto: Boolean)
    }

    companion object {
        val TAG: String = AutoManualSetupFragment::class.java.canonicalName!!
        @JvmStatic
        fun newInstance(
            automode: Boolean,
            listener: OnAutoManualChange?
        ): AutoManualSetupFragment {
            val fragment = AutoManualSetupFragment()
            fragment.automode_on = automode
            fragment.mListener = listener
            return fragment
        }
    }
}
