/*
 * Shows a password prompt and hands the typed password and the remember-password choice to a
 * listener. onViewCreated binds the inflated view and fills the title, text and lock image. It
 * then calls showPasswordForm, which clears the entry and wires the on-screen keyboard and both
 * buttons. The dialog neither checks the password nor dismisses itself; each callback receives the
 * dialog to act on, and setPasswordError toggles the error line afterwards.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.customviews.PasswordKeyboardView
import selrovik.zaldetec.com.remote20.databinding.AuthDialogLayoutBinding

class AuthDialog : DialogFragment() {

    /**
     * Set only in onViewCreated; because it is lateinit, calling setPasswordError before the view
     * exists throws.
     */
    lateinit var binding: AuthDialogLayoutBinding
    /**
     * Only one listener is held: newInstance(listener) sets it directly and setOnAuthListener
     * replaces it, and while it is null both buttons do nothing.
     */
    private var onAuthListener: OnAuthDialogClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_dialog_layout, container, false)
    }

    fun setOnAuthListener(listener: OnAuthDialogClickListener?) {
        onAuthListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)!!
        binding.loginEnabled = true
        binding.progressing = false
        binding.passwordLen = DEFAULT_PASSWORD_LEN
        binding.mainContent.image = R.drawable.lock
        binding.title = getString(R.string.authentication_required)
        binding.description = getString(R.string.please_insert_password)
        // The initial error visibility comes from showError, which only the showError factory sets
        // before the view is created.
        binding.wrongPassword.visibility = if (showError) View.VISIBLE else View.GONE
        showPasswordForm()
    }

    internal var showError = false

    protected fun showPasswordForm() {
        binding.progressing = false
        binding.loginEnabled = true
        binding.password.text = ""
        // Each key change replaces the shown text with the keyboard's full new password, so the OK
        // button reads the password back from that text view.
        binding.passwordKeys.setListener(object : PasswordKeyboardView.OnPasswordChange {
            override fun onPasswordChanged(newPassword: String) {
                binding.password.text = newPassword
            }
        })
        binding.rememberPasswordCb.isChecked = true
        binding.positive.setText(android.R.string.ok)
        binding.positive.setOnClickListener {
            if (onAuthListener != null) {
                onAuthListener?.onAuthClick(this@AuthDialog,
                        binding.password.text.toString(),
                        binding.rememberPasswordCb.isChecked)
            }
        }
        binding.negative.setOnClickListener {
            if (onAuthListener != null) {
                onAuthListener?.onAuthAbort(this@AuthDialog)
            }
        }
        binding.showButton = true
    }

    fun setPasswordError(wrongPassword: Boolean) {
        if (wrongPassword) {
            binding.wrongPassword.show()
        } else {
            binding.wrongPassword.hide()
        }
    }

    interface OnAuthDialogClickListener {

        fun onAuthClick(dialog: DialogFragment, password: String, save: Boolean)

        fun onAuthAbort(dialog: DialogFragment)
    }

    companion object {
        const val DEFAULT_PASSWORD_LEN = 4

        @JvmStatic
        fun newInstance(listener: OnAuthDialogClickListener): AuthDialog {
            val args = Bundle()
            val fragment = AuthDialog()
            fragment.arguments = args
            fragment.onAuthListener = listener
            return fragment
        }

        @JvmStatic
        fun newInstance(showError: Boolean): AuthDialog {
            val args = Bundle()
            val fragment = AuthDialog()
            fragment.arguments = args
            fragment.showError = showError
            println("AUTHdIALOG $fragment")
            return fragment
        }
    }
}
