/*
 * Shows a bottom sheet where the user enters a new password and repeats it. The entries live in a
 * PasswordModel that is bound to the layout. On save, the model's validate() result decides the
 * outcome: either one input field gets an error message, or the new password is handed to the
 * previous back-stack entry under the key "password" and the sheet closes.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.databinding.ChangePasswordLayoutBinding
import com.valdalor.usermenulibrary.definitions.am4000.defs.PasswordModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.PasswordStatus

class ChangePasswordFragment: BottomSheetDialogFragment() {
  private lateinit var binding: ChangePasswordLayoutBinding
  /**
   * Created once per fragment instance and bound as the layout's password variable. The save
   * handler reads validate() and newPassword from this same object.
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
      // Clears both errors first, so a message from an earlier failed attempt does not linger. At
      // most one field gets an error per click.
      binding.newPasswordInput.error = null
      binding.repeatNewPasswordInput.error = null
      when(passwordModel.validate()) {
        PasswordStatus.INVALID_PASSWORD -> {
          binding.newPasswordInput.error =
            getString(R.string.password_is_incorrect_or_absent)
        }
        PasswordStatus.PASSWORD_MISMATCH -> {
          binding.repeatNewPasswordInput.error =
            getString(R.string.password_mismatch_message)
        }
        PasswordStatus.REPEAT_PASSWORD -> {
          binding.repeatNewPasswordInput.error =
            getString(R.string.repeat_password_message)
        }
        PasswordStatus.SUCCESS -> {
          // The result is passed through the previous entry's SavedStateHandle. If there is no
          // previous entry, the safe calls skip storing it, but the sheet still dismisses.
          findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "password",
            passwordModel.newPassword
          )
          dismiss()
        }
      }
    }
  }
}
