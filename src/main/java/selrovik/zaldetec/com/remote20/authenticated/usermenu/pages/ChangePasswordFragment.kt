/*
 * Shows a bottom sheet where the user enters a new password twice. A PasswordModel bound to the
 * layout validates the input, and an accepted password is handed back to the previous screen. The
 * binding is created in onCreateView and must exist before onViewCreated attaches the model and
 * the save button. On save, old field errors are cleared and the validation status chooses which
 * input shows a message. Only a success status writes the result into the previous back stack
 * entry's saved state and closes the sheet.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.PasswordModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.PasswordStatus
import selrovik.zaldetec.com.remote20.databinding.ChangePasswordLayoutBinding

class ChangePasswordFragment : BottomSheetDialogFragment() {

    private lateinit var binding: ChangePasswordLayoutBinding
    /**
     * There is one model per fragment instance. It is bound as the layout's password variable and
     * supplies both the validation result and the returned password.
     */
    private val passwordModel = PasswordModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChangePasswordLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.password = passwordModel
        binding.saveBtn.setOnClickListener {
            // Both errors are reset first, so a message from an earlier click goes away once that
            // field is no longer at fault.
            binding.newPasswordInput.error = null
            binding.repeatNewPasswordInput.error = null

            when(passwordModel.validate()) {
                PasswordStatus.INVALID_PASSWORD -> {
                    binding.newPasswordInput.error = getString(R.string.password_is_incorrect_or_absent)
                }
                PasswordStatus.REPEAT_PASSWORD -> {
                    binding.repeatNewPasswordInput.error = getString(R.string.repeat_password_message)
                }
                PasswordStatus.PASSWORD_MISMATCH -> {
                    binding.repeatNewPasswordInput.error = getString(R.string.password_mismatch_message)
                }
                PasswordStatus.SUCCESS -> {
                    // The caller reads the "password" key from its own saved state handle. With no
                    // previous entry, the value is dropped but the sheet still closes.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "password", passwordModel.newPassword
                    )
                    dismiss()
                }
                else -> {}
            }
        }
    }
}
