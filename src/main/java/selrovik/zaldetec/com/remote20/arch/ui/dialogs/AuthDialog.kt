/*
 * Asks for a password, with a remember option, and passes both to a listener when OK is pressed.
 * Each factory sets either the listener or the error flag, never both, so an instance from
 * newInstance(showError) needs setOnAuthListener before OK does anything. onViewCreated fills the
 * shared progress-dialog binding with title, description, image and length and shows or hides the
 * wrong-password text. showPasswordForm then clears and focuses the field, raises the keyboard and
 * wires OK. Listener and flag are plain fields, not arguments, so a dialog recreated by the system
 * loses them.
 */
package selrovik.zaldetec.com.remote20.arch.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment

import it.valsavik.ambrogiolibrary.databinding.ProgressDialogLayoutBinding

import selrovik.zaldetec.com.remote20.R

open class AuthDialog : DialogFragment() {
    /**
     * Read only in onViewCreated, so it must be set before the view is created to have any effect.
     */
    var showError = false
    private lateinit var binding: ProgressDialogLayoutBinding

    companion object {
        /**
         * Given to the binding as passwordLen; the typed password is not checked against it here.
         */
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
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProgressDialogLayoutBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Null until a factory or setOnAuthListener sets it; while null, OK taps do nothing.
     */
    private var onAuthListener: OnAuthDialogClickListener? = null

    interface OnAuthDialogClickListener {
        fun onAuthClick(dialog: DialogFragment, password: String, save: Boolean)
    }

    fun setOnAuthListener(listener: OnAuthDialogClickListener) {
        onAuthListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginEnabled = true
        binding.progressing = false
        binding.passwordLen = DEFAULT_PASSWORD_LEN
        binding.mainContent.setImage(R.drawable.lock)
        binding.title = getString(R.string.authentication_required)
        binding.description = getString(R.string.please_insert_password)
        binding.wrongPassword.visibility = if (showError) View.VISIBLE else View.GONE
        showPasswordForm()
    }

    private fun showPasswordForm() {
        binding.progressing = false
        binding.loginEnabled = true
        // Clearing the field drops any earlier input each time the form is shown.
        binding.password.setText("")
        binding.password.requestFocus()
        // Called from onViewCreated, while the fragment is attached, so requireActivity has an
        // activity to return.
        val iMgr = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        iMgr.showSoftInput(binding.password, InputMethodManager.SHOW_IMPLICIT)
        // Remember starts ticked, so save is true unless the user unticks it.
        binding.rememberPasswordCb.isChecked = true
        binding.positive.setText(android.R.string.ok)
        binding.positive.setOnClickListener {
            if (onAuthListener != null) {
                // Nothing here closes the dialog; the listener receives it as the first argument.
                onAuthListener!!.onAuthClick(
                        this,
                        binding.password.text.toString(),
                        binding.rememberPasswordCb.isChecked)
            }
        }
        binding.showButton = true
    }
}
