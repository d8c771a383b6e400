/*
 * Runs the Amazon login step of the Alexa setup. When the view model emits an alexaLogin event, it
 * asks AuthorizationManager for profile and postal-code scopes through a RequestContext created in
 * onViewCreated. The listener registered on that context fetches the Amazon User on success and
 * reports loginFailed on error or cancel. Status events from the view model's commandStatus then
 * drive updateUi, which swaps the Lottie animation, tells mListener the outcome and turns the
 * button into a close button.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant.alexa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieDrawable
import com.amazon.identity.auth.device.AuthError
import com.amazon.identity.auth.device.api.Listener
import com.amazon.identity.auth.device.api.authorization.AuthCancellation
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult
import com.amazon.identity.auth.device.api.authorization.ProfileScope
import com.amazon.identity.auth.device.api.authorization.User
import com.amazon.identity.auth.device.api.workflow.RequestContext
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import com.zaldetec.valdalor.commons.lifecycle.EventObserver

import org.koin.androidx.viewmodel.ext.android.viewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.VoiceAssistantListener
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.VoiceAssistantStatus
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.VoiceAssistantViewModel
import selrovik.zaldetec.com.remote20.databinding.AlexaLoginFragmentBinding

/**
 * Quarta ed ultima fragment della configurazione di Alexa.
 * Consente di effettuare la login su Amazon.
 */

class AlexaLoginFragment : Fragment() {

    private lateinit var viewDataBinding: AlexaLoginFragmentBinding
    private val viewmodel by viewModel<VoiceAssistantViewModel>()
    /**
     * Set by AlexaTutorialAdapter when it builds this page; it is told the outcome when a final
     * status arrives, and stays null-tolerant if never set.
     */
    var mListener: VoiceAssistantListener? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        viewDataBinding = AlexaLoginFragmentBinding.inflate(inflater, container, false)
        viewDataBinding.viewmodel = viewmodel
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the view's lifecycle so layout bindings and the observers below stop when the view
        // is destroyed, not when the fragment is.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // Must exist before onResume and before any authorize call, both of which use it; it is
        // rebuilt each time the view is recreated.
        requestContext = RequestContext.create(context)

        // Authorize results are delivered to this listener rather than returned by authorize, so
        // without registration the login would never complete here.
        requestContext.registerListener(amazonAuthListener)

        viewmodel.commandStatus.observe(viewLifecycleOwner, EventObserver { updateUi(it) })
        viewmodel.alexaLogin.observe(viewLifecycleOwner, EventObserver {
            try {
                // Starts the login asynchronously; only exceptions thrown synchronously are caught
                // below, while later outcomes reach amazonAuthListener.
                AuthorizationManager.authorize(
                    AuthorizeRequest.Builder(requestContext)
                        .addScopes(ProfileScope.profile(), ProfileScope.postalCode())
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                viewmodel.loginFailed()
            }
        })
    }

    /* ---------------------------------------------------------------------------------------------
     *  AMAZON LOGIC
     */

    /**
     * Request Context per le api di amazon
     */
    private lateinit var requestContext: RequestContext

    /**
     * Listener da passare ad amazon per gestire le chiamate all'authorization manager
     */
    private val amazonAuthListener = object : AuthorizeListener() {

        /* Authorization was completed successfully. */
        override fun onSuccess(result: AuthorizeResult?) {
            // A successful authorization carries no profile here, so a second request fetches the
            // user before the view model hears of success.
            fetchAmazonUser()
        }

        /* There was an error during the attempt to authorize the application. */
        override fun onError(ae: AuthError?) {
            println("Auth Error - Amazon -> " + ae?.localizedMessage)
            // Clears any user left from an earlier attempt so a failed login does not keep stale
            // data.
            viewmodel.amazonUser = null
            viewmodel.loginFailed()
        }

        /* Authorization was cancelled before it could be completed. */
        override fun onCancel(cause: AuthCancellation?) {
            viewmodel.amazonUser = null
            viewmodel.loginFailed()
        }
    }

    /**
     * Ottiene informazioni sull'utente.
     */
    private fun fetchAmazonUser() {
        try {
            // Also asynchronous; exactly one of the two callbacks reports the result back to the
            // view model.
            User.fetch(context, object : Listener<User, AuthError> {
                override fun onSuccess(amazonUser: User?) {
                    viewmodel.amazonUser = amazonUser
                    // A null user still counts as success, with an empty id: a null amazonUser
                    // leads to loginSuccess("").
                    viewmodel.loginSuccess(amazonUser?.userId ?: "")
                }

                override fun onError(ae: AuthError?) {
                    viewmodel.loginFailed()
                }
            })
        } catch (e: Exception) {
            /* a synchronous failure is reported like a failed fetch */
            viewmodel.loginFailed()
        }
    }

    override fun onResume() {
        super.onResume()

        // Lets the Amazon SDK deliver a pending authorization result to the registered listener
        // once the fragment is visible again after the login screen.
        requestContext.onResume()
    }

    /* ---------------------------------------------------------------------------------------------
    *  UI STATE HANDLING
    */

    private fun errorAnimation() {
        // Pauses before swapping the animation, then loops it without end (repeatCount -1),
        // playing back and forth because of REVERSE.
        viewDataBinding.mainAnimation.pauseAnimation()
        viewDataBinding.mainAnimation.setAnimation(R.raw.operation_error)
        viewDataBinding.mainAnimation.repeatCount = -1
        viewDataBinding.mainAnimation.repeatMode = LottieDrawable.REVERSE
        viewDataBinding.mainAnimation.playAnimation()
    }

    private fun readyToClose() {
        viewDataBinding.loginBtn.show()
        viewDataBinding.loginBtn.text = getString(R.string.close)
        // The close action only dismisses the parent when it is a BottomSheetDialogFragment;
        // otherwise the cast yields null and the click has no effect.
        viewDataBinding.loginBtn.setOnClickListener { (parentFragment as? BottomSheetDialogFragment)?.dismiss() }
    }

    /**
     * Null and any status not listed fall to the else branch, the idle state with the login button
     * visible.
     */
    private fun updateUi(status: VoiceAssistantStatus?) {
        when (status) {
            VoiceAssistantStatus.PROCESSING -> {
                viewDataBinding.mainAnimation.show()
                viewDataBinding.mainAnimation.setAnimation(R.raw.loading)
                viewDataBinding.mainAnimation.repeatCount = -1
                viewDataBinding.mainAnimation.repeatMode = LottieDrawable.REVERSE
                viewDataBinding.mainAnimation.playAnimation()
                viewDataBinding.loginBtn.hide()
            }

            VoiceAssistantStatus.SUCCESS -> {
                viewDataBinding.mainAnimation.pauseAnimation()
                viewDataBinding.mainAnimation.setAnimation(R.raw.check_animation)
                viewDataBinding.mainAnimation.repeatMode = LottieDrawable.RESTART
                // With RESTART and a repeatCount of 2, the check animation plays three times in
                // all and then stops.
                viewDataBinding.mainAnimation.repeatCount = 2
                viewDataBinding.mainAnimation.playAnimation()

                // Completion is reported before the button is turned into close, so the listener
                // hears the result even if the user never closes.
                mListener?.onVoiceConfigurationCompleted(true)

                readyToClose()
            }

            VoiceAssistantStatus.ACCOUNT_ALREADY_IN_USE -> {
                errorAnimation()
                // ACCOUNT_ALREADY_IN_USE and ERROR share the error animation and differ in message
                // text and in the flag passed to the listener.
                viewDataBinding.messageText.text = getString(R.string.already_alexa)

                mListener?.onVoiceConfigurationCompleted(false)

                readyToClose()
            }

            VoiceAssistantStatus.ERROR -> {
                errorAnimation()
                viewDataBinding.messageText.text = getString(R.string.login_error)

                mListener?.onVoiceConfigurationCompleted(true)

                readyToClose()
            }

            else -> {
                // Hides the animation so the idle screen shows only the login button.
                viewDataBinding.loginBtn.show()
                viewDataBinding.mainAnimation.hide()
            }
        }
    }
}
