/*
 * Shows a bottom-sheet login form bound to the parent fragment's LoginViewModel. onCreateView
 * inflates the binding and hands it the view model, then onViewCreated observes one-shot events: a
 * form-error string id marks the matching input, and a done event closes the sheet.
 */
package selrovik.zaldetec.com.remote20.navigation.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.lifecycle.EventObserver

import org.koin.androidx.viewmodel.ext.android.getViewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel
import selrovik.zaldetec.com.remote20.databinding.LoginFormLayoutBinding

class EmaiAndPasswordLoginForm : BottomSheetDialogFragment(){

    private lateinit var viewDataBinding: LoginFormLayoutBinding

    companion object{
        const val TAG = "EmaiAndPasswordLoginForm"
        /**
         * Skips showing when a fragment with this tag is already in the manager, so repeated calls
         * open only one sheet.
         */
        fun show(fm : FragmentManager){
            val onRPFragmentHandler : Fragment? = fm.findFragmentByTag(TAG)
            if (onRPFragmentHandler == null){
                val dialog = EmaiAndPasswordLoginForm()
                dialog.show(fm, TAG)
            }
        }
    }

    private val viewmodel: LoginViewModel by lazy {
        // requireParentFragment throws if the sheet was not shown through a fragment's child
        // manager; resolving on the parent lets both share one view model instance.
        requireParentFragment().getViewModel<LoginViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = LoginFormLayoutBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout refresh with the view's lifecycle.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding.viewmodel=viewmodel
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the email and password format ids reach an input; any other id is ignored.
        viewmodel.userFormError.observe(viewLifecycleOwner, EventObserver{ id ->
            if(id == R.string.invalid_email_format)
                viewDataBinding.emailInput.error = getString(id)
            else if(id == R.string.invalid_password_format)
                viewDataBinding.passwordInput.error = getString(id)
        })
        viewmodel.userFormDone.observe(viewLifecycleOwner, EventObserver{
            dismiss()
        })
    }
}
