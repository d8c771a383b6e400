/*
 * Shows the account settings screen, binding LoginViewModel and an
 * ApplicationFunctionalityDescriptor into the layout, and reacts to view-model events. The
 * googleHome and amazonLogin events each choose between opening VoiceAccountDisconnectFragment
 * when the flag is true and starting setup when it is false, either by navigation or by a tutorial
 * dialog. loginStatus shows errors as toasts and, once it turns null, restarts MainActivity and
 * closes the current task's activities.
 */
package selrovik.zaldetec.com.remote20.navigation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.valdalor.usermanager.model.UserLoginStatus
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.toast

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.VoiceAccountDisconnectFragment
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.VoiceAssistantListener
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.alexa.AlexaTutorialFragment
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model.VoiceAssistantType
import selrovik.zaldetec.com.remote20.databinding.AccountSettingsFragmentBinding

class AccountSettingsFragment : Fragment() ,VoiceAssistantListener{

    private lateinit var viewDataBinding: AccountSettingsFragmentBinding
    private val loginViewModel: LoginViewModel by viewModel()
    /**
     * Same manager that VoiceAccountDisconnectFragment receives, so tagged dialogs are looked up
     * where they were added.
     */
    private val fm by lazy {
        childFragmentManager
    }

    /**
     * Resolved from the Koin scope the first time onCreateView reads it.
     */
    private val appFunctionality by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
        getKoinScope().get<ApplicationFunctionalityDescriptor>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Must run before onViewCreated, which reads the lateinit binding.
        viewDataBinding = AccountSettingsFragmentBinding.inflate(inflater, container, false).apply {
            // Specify the fragment view as the lifecycle owner of the binding.
            // This is used so that the binding can observe LiveData updates
            lifecycleOwner = viewLifecycleOwner
            viewmodel = loginViewModel
            app = appFunctionality
        }

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        setupNavigation()
    }

    private fun setupNavigation() {
        //Google Home
        loginViewModel.googleHome.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                VoiceAccountDisconnectFragment.show(this, VoiceAssistantType.GOOGLE, childFragmentManager)
            }else{
                val direccion = AccountSettingsFragmentDirections.actionAccountSettingsFragment2ToGoogleHomeSetup()
                findNavController().safeNavigate(direccion)
            }
        })


        //Alexa
        loginViewModel.amazonLogin.observe(viewLifecycleOwner, EventObserver {
            // true opens the disconnect dialog for the ALEXA type; false opens the tutorial.
            if(it){
                VoiceAccountDisconnectFragment.show(this, VoiceAssistantType.ALEXA,childFragmentManager)
            }else{
                // The tag check keeps a second tutorial dialog from stacking when the event fires
                // while one is already showing, for example after a repeated tap.
                if(fm.findFragmentByTag(AlexaTutorialFragment.TAG) == null) {
                    // Passing this gives the dialog this fragment as its VoiceAssistantListener,
                    // answered by onVoiceConfigurationCompleted below.
                    AlexaTutorialFragment.newInstance(this).show(fm,AlexaTutorialFragment.TAG)
                }
            }
        })

        loginViewModel.loginStatus.observe(viewLifecycleOwner) {
            when(it){

                is UserLoginStatus.Logged -> {

                }
                is UserLoginStatus.Error -> {
                    // Falls back to the unknown_error string when the error carries no message.
                    toast(it.err.message ?: getString(R.string.unknown_error))
                }
                // A null status is handled as signed out: MainActivity starts again and
                // finishAffinity closes this activity and those below it in the task, so Back
                // cannot return here.
                null -> {
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    requireActivity().finishAffinity()
                }
                else -> {}
            }

        }
    }

    //Necesario para el callback de alexa
    override fun onVoiceConfigurationCompleted(active: Boolean) {

    }




}
