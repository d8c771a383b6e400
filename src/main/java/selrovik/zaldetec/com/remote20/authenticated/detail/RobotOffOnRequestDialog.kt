/*
 * Shows a bottom sheet that asks for a password and sends a turn-off request through
 * MowerViewModel. Tapping OK checks the field and calls turnOff. The view model's commandStatus
 * then sets the sheet's state: a spinner while processing, an error on failure, and a close button
 * with a shutting-down title on success. Any other status brings back the first prompt.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.OffRequestLayoutBinding
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.CommandResult

class RobotOffOnRequestDialog : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = RobotOffOnRequestDialog::class.java.canonicalName!!
    }

    private lateinit var binding: OffRequestLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OffRequestLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Koin's sharedViewModel ties the view model to the host activity, so this sheet sees the same
     * status as the screen that opened it.
     */
    val viewModel: MowerViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the status before observing, so an earlier request's result isn't delivered at
        // once.
        viewModel.resetCommandStatus()
        viewModel.commandStatus.observe(viewLifecycleOwner) { it ->
            when (it) {
                CommandResult.PROCESSING -> {
                    binding.okBtn.hide()
                    binding.passwd.isEnabled = false
                    binding.progress.show()
                }
                CommandResult.FAIL -> {
                    binding.okBtn.show()
                    binding.passwd.isEnabled = true
                    binding.passwd.error = getString(R.string.wrong_password)
                    binding.textInput.show()
                    binding.progress.hide()
                }
                CommandResult.SUCCESS -> {
                    binding.okBtn.show()
                    binding.okBtn.text = getString(R.string.close)
                    // Replaces the send listener set below, so later taps only close the sheet
                    // instead of sending turnOff again.
                    binding.okBtn.setOnClickListener {
                        dismiss()
                    }
                    binding.title.text = getString(R.string.mower_shutting_down)
                    binding.progress.hide()
                    binding.textInput.hide()
                }
                else -> {
                    // Handles any other status, including the value after the reset.
                    binding.okBtn.show()
                    binding.okBtn.text = getString(R.string.ok)
                    binding.title.text = getString(R.string.on_off_request)
                    binding.progress.hide()
                    binding.textInput.show()
                    binding.passwd.isEnabled = true

                }
            }
        }

        binding.okBtn.setOnClickListener {
            // A null or empty field only shows the required error, and no request is sent.
            if (binding.passwd.text.isNullOrEmpty()) {
                binding.passwd.error = getString(R.string.required)
            } else {
                viewModel.turnOff(binding.passwd.text.toString())
            }
        }
    }
}
