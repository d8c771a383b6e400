/*
 * A bottom sheet registration form whose layout binds to the LoginViewModel owned by the parent
 * fragment. onCreateView inflates the binding and attaches the view model and the view's
 * lifecycle. onViewCreated then observes the same view model to put each validation message on its
 * matching field and to close the sheet when the form is done. The companion's show opens the
 * sheet only if no fragment with the same tag is already present.
 */
package selrovik.zaldetec.com.remote20.navigation.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.lifecycle.EventObserver

import org.koin.androidx.viewmodel.ext.android.getViewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel
import selrovik.zaldetec.com.remote20.databinding.RegistrationLoginFormLayoutBinding

class RegistrationWithEmaiAndPasswordLoginForm : BottomSheetDialogFragment() {
    private lateinit var viewDataBinding:RegistrationLoginFormLayoutBinding
    // Shared with the parent fragment, which owns the login flow
    private val viewmodel:LoginViewModel by lazy {
        // requireParentFragment throws if this sheet is not hosted by a parent fragment, and the
        // lazy delegate defers that lookup until the view model is first read in onCreateView.
        requireParentFragment().getViewModel<LoginViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = RegistrationLoginFormLayoutBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // inputs.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding.viewmodel = viewmodel
        return viewDataBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Message ids other than the three listed fall through the when, so no field shows them.
        viewmodel.userFormError.observe(viewLifecycleOwner, EventObserver{res->
            when(res){
                R.string.invalid_email_format->
                    viewDataBinding.emailInput.error = getString(res)
                R.string.invalid_password_format->
                    viewDataBinding.passwordInput.error = getString(res)
                R.string.invalid_username->
                    viewDataBinding.nicknameInput.error = getString(res)
            }
        })
        viewmodel.userFormDone.observe(viewLifecycleOwner, EventObserver{
            dismiss()
        })
    }

    companion object {
        const val TAG = "RegistrationWithEmaiAndPasswordLoginForm"

        /**
         * Checking the tag first stops repeated taps from stacking several copies of the sheet.
         */
        fun show(fm: FragmentManager){
            if(fm.findFragmentByTag(TAG)==null){
                val socialLoginForm = RegistrationWithEmaiAndPasswordLoginForm()
                socialLoginForm.show(fm,TAG)
            }
        }
    }
}
