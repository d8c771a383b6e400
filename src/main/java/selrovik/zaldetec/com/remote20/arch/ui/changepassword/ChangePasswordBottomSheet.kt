/*
 * Shows a bottom sheet where the user enters and confirms a new robot password in a form bound to
 * a ChangePasswordModel. Save validates the form: a mismatch or a repeat-password result opens a
 * modal alert, and success sends the new password through the shared MowerViewModel. The sheet
 * then watches the view model's command status, toasting on failure and closing on success. It
 * also closes when the connection drops or fails, and every dismissal clears the command status
 * first.
 */
package selrovik.zaldetec.com.remote20.arch.ui.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel
import selrovik.zaldetec.com.remote20.bindingmodels.ChangePasswordModel.PasswordStatusCodes
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.RobotPasswordSetupBinding
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.CommandResult

class ChangePasswordBottomSheet : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = ChangePasswordBottomSheet::class.java.canonicalName!!

        @JvmStatic
        fun show(fm: FragmentManager, mower: MowerBindingModel) {
            // A sheet already registered under this tag blocks a second one, so repeated calls
            // open at most one sheet.
            if (fm.findFragmentByTag(TAG) == null) {
                val bottomSheet = ChangePasswordBottomSheet()
                bottomSheet.mower = mower
                bottomSheet.show(fm, TAG)
            }
        }
    }

    /**
     * Holds at most one alert at a time; each new alert dismisses the previous one first.
     */
    private var mDialog: AlertDialog? = null
    private lateinit var viewDataBinding: RobotPasswordSetupBinding
    private lateinit var mower: MowerBindingModel
    private val model: ChangePasswordModel = ChangePasswordModel()
    /**
     * Scoped to the host activity, so the command and connection status outlive this sheet and can
     * still carry a result from an earlier request.
     */
    private val viewmodel: MowerViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = RobotPasswordSetupBinding.inflate(inflater, container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.password = model
        viewDataBinding.save.setOnClickListener(saveListener)
        viewDataBinding.securityLock.setOnCheckedChangeListener { _, checked -> model.securityLock = checked }
        // A freshly opened sheet starts from a clear command status, whatever an earlier sheet left.
        if (savedInstanceState == null) {
            viewmodel.resetCommandStatus()
        }
        viewmodel.commandStatus.observe(viewLifecycleOwner) {
            when (it) {
                // On failure the sheet stays open, so the user can correct the input and save
                // again.
                CommandResult.FAIL -> {
                    toast(getString(R.string.error_while_changing_password))
                }
                CommandResult.SUCCESS -> {
                    toast(getString(R.string.password_change_succefully))
                    dismiss()
                }
                else -> {}
            }
        }
        // Only Disconnected and ConnectionError close the sheet; other states leave it open.
        viewmodel.connectionStatus.observe(viewLifecycleOwner) {
            when (it) {
                is  ConnectionStatus.Disconnected -> dismiss()
                is  ConnectionStatus.ConnectionError -> dismiss()
                else -> {}
            }
        }
    }

    private val saveListener = View.OnClickListener {
        val result = model.validate()
        // Any other result does nothing.
        if (result == PasswordStatusCodes.PASSWORD_MISMATCH){
            passwordMismatch()
        }
        if (result == PasswordStatusCodes.REPEAT_PASSWORD){
            repeatPassword()
        }
        if (result == PasswordStatusCodes.SUCCESS){
            viewmodel.changePassword(model.newPassword)
        }
    }

    /**
     * Closing any earlier alert first stops repeated Save taps from stacking dialogs; with cancel
     * disabled, only OK closes the alert.
     */
    private fun passwordMismatch(){
        dismissDialog()
        MaterialAlertDialogBuilder(requireContext()).apply {
            setIcon(R.drawable.cancel2)
            setTitle(R.string.password_mismatch)
            setMessage(R.string.password_mismatch_message)
            setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            setCancelable(false)
        }.also { mDialog = it.create().apply { show() } }
    }
    private fun repeatPassword() {
        dismissDialog()
        MaterialAlertDialogBuilder(requireContext()).apply {
            setIcon(R.drawable.hand)
            setTitle(R.string.attention)
            setMessage(R.string.repeat_password_message)
            setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            setCancelable(false)
        }.also { mDialog = it.create().apply { show() } }
    }

    /**
     * Does nothing when no alert is showing, so it is safe to call repeatedly.
     */
    fun dismissDialog() {
        mDialog?.let {
            it.dismiss()
            mDialog = null
        }
    }

    /**
     * Closes any open alert before the view goes away, so no dialog window outlives the sheet.
     */
    override fun onDestroyView() {
        dismissDialog()
        super.onDestroyView()
    }

    /**
     * Clearing the status before closing means a later sheet or observer does not react to this
     * sheet's SUCCESS or FAIL.
     */
    override fun dismiss() {
        viewmodel.resetCommandStatus()
        super.dismiss()
    }
}
