/*
 * Links the signed-in app user to an Alexa or Google voice assistant account and reports progress
 * as one-shot status events. The Alexa path starts in configureAlexa, which emits PROCESSING and a
 * login event, and its outcome then arrives through loginSuccess or loginFailed. The Google path
 * starts directly from enableGoogle. Both paths register the id over HTTP on the IO dispatcher and
 * end with SUCCESS, ACCOUNT_ALREADY_IN_USE or ERROR, storing the id in the user manager only on
 * success.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.amazon.identity.auth.device.api.authorization.User
import com.valdalor.usermanager.IUserManager
import com.zaldetec.valdalor.commons.lifecycle.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.api.VoiceAssistantHttpClient
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model.VoiceAssistantReply
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model.VoiceAssistantType

class VoiceAssistantViewModel(
        private val app_id: String,
        internal val userManager: IUserManager,
        private val client: VoiceAssistantHttpClient
) : ViewModel() {

    var amazonUser: User? = null

    private val _alexaLogin = MutableLiveData<Event<Unit>>()
    val alexaLogin: LiveData<Event<Unit>> get() = _alexaLogin

    internal val _commandStatus = MutableLiveData<Event<VoiceAssistantStatus>>()
    val commandStatus: LiveData<Event<VoiceAssistantStatus>> get() = _commandStatus

    fun configureAlexa() {
        // These setters use setValue, so configureAlexa and loginFailed must be called on the main
        // thread; the coroutine paths use postValue instead.
        _commandStatus.value = Event(VoiceAssistantStatus.PROCESSING)
        _alexaLogin.value = Event(Unit)
    }

    fun loginFailed() {
        _commandStatus.value = Event(VoiceAssistantStatus.ERROR)
    }

    fun loginSuccess(amazonId: String) {
        viewModelScope.launch (Dispatchers.IO){
            enableAmazonAlexa(amazonId)
        }
    }

    private suspend fun enableAmazonAlexa(amazonAlexaId: String) {
        // With no app user this returns without posting anything, so a PROCESSING set earlier by
        // configureAlexa stays the last status.
        userManager.appUser ?: return
        _commandStatus.postValue(Event(VoiceAssistantStatus.PROCESSING))
        try{
            val reply = client.setVoiceAssistant(amazonAlexaId, app_id, VoiceAssistantType.ALEXA)
            // The lambda runs only when checkResult accepts the reply, so the local user record is
            // changed only after the server reports success.
            checkResult(reply) {
                userManager.enableAlexa(amazonAlexaId)
                _commandStatus.postValue(Event(VoiceAssistantStatus.SUCCESS))
            }
        } catch (e : Exception){
            e.printStackTrace()
            _commandStatus.postValue(Event(VoiceAssistantStatus.ERROR))
        }
    }

    /**
     * The cases are checked in order: a null reply gives ERROR. Otherwise an unavailable result
     * gives ACCOUNT_ALREADY_IN_USE even when succ is true. Only succ plus available runs cb, and
     * any other result gives ERROR. For example, succ=false with available=true gives ERROR. With
     * no cb, success posts nothing.
     */
    private suspend fun checkResult(reply: VoiceAssistantReply?, cb: (suspend () -> Unit)? = null) {
        when {
            reply == null -> {
                _commandStatus.postValue(Event(VoiceAssistantStatus.ERROR))
            }
            !reply.result.available -> {
                _commandStatus.postValue(Event(VoiceAssistantStatus.ACCOUNT_ALREADY_IN_USE))
            }
            reply.result.succ && reply.result.available -> {
                cb?.invoke()
            }
            else -> {
                _commandStatus.postValue(Event(VoiceAssistantStatus.ERROR))
            }
        }
    }

    fun enableGoogle(googleHomeId: String) {

        viewModelScope.launch (Dispatchers.IO){
            enableGoogleHome(googleHomeId)
        }

    }

    private suspend fun enableGoogleHome(googleHomeId: String) {
        userManager.appUser ?: return
        _commandStatus.postValue(Event(VoiceAssistantStatus.PROCESSING))
        try{
            // The same flow as the Alexa path, with GOOGLE passed as the type and the Google Home
            // id stored on success.
            val reply = client.setVoiceAssistant(googleHomeId, app_id, VoiceAssistantType.GOOGLE)
            checkResult(reply) {
                userManager.enableGoogleHome(googleHomeId)
                _commandStatus.postValue(Event(VoiceAssistantStatus.SUCCESS))
            }
        } catch (e : Exception){
            e.printStackTrace()
            _commandStatus.postValue(Event(VoiceAssistantStatus.ERROR))
        }
    }
}
