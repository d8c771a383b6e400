package selrovik.zaldetec.com.remote20.commands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter
import selrovik.zaldetec.com.remote20.databinding.SetAutomanualLayoutBinding

class AutoManualSetupFragment : BottomSheetDialogFragment(), CommandPresenter {
    var automode_on = false
    var mListener: OnAutoManualChange? = null
    private lateinit var binding : SetAutomanualLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = SetAutomanualLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout's bindings call sendCommand and back.
        binding.presenter = this
        binding.slogan.setText(R.string.set_workmode_instructions)
        binding.cancel.setText(R.string.workmode)
        binding.autoSw.isChecked = automode_on
        updateLabel(automode_on)
        // The switch listener is attached only after the switch gets its initial state, so that
        // assignment does not fire it. That is why updateLabel is called explicitly just before.
        binding.autoSw.setOnCheckedChangeListener { _, isChecked ->
            automode_on = isChecked
            updateLabel(isChecked)
        }
    }

    private fun updateLabel(enabled: Boolean) {
        if(enabled){
            binding.status.text = getString(R.string.auto)
        }else{
            binding.status.text = getString(R.string.manual)
        }
    }
    override fun sendCommand() {
        // With no listener the choice is dropped, but the sheet still closes.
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
            // These are set as fields rather than in the arguments Bundle, so a fragment recreated
            // by the system gets the defaults: manual mode and no listener.
            fragment.automode_on = automode
            fragment.mListener = listener
            return fragment
        }
    }
}
