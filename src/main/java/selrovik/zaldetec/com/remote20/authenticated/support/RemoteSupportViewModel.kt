/*
 * Sets or clears a device's support email through the API client and exposes the outcome as
 * LiveData. Each action first checks the input and sets requireField or invalidEmail; otherwise a
 * coroutine posts Loading, calls the API, then posts Done or Error. A success also posts a toast
 * and then sets dismiss. initViewModel must run before either action.
 */
package selrovik.zaldetec.com.remote20.authenticated.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zaldetec.valdalor.commons.lifecycle.Event
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import selrovik.zaldetec.com.remote20.R

class RemoteSupportViewModel(private val api: RemoteSupportHttpApiClient) : ViewModel() {

    /**
     * Set only by initViewModel; if an action runs first, reading it throws inside the coroutine's
     * try and ends as UiState.Error.
     */
    private lateinit var mImei: String
    private val emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"

    private val _uiState: MutableLiveData<Event<UiState>> = MutableLiveData()
    val uiState: LiveData<Event<UiState>> = _uiState

    val dealerEmail: MutableLiveData<String?> = MutableLiveData(null)
    private val _requiredField: MutableLiveData<Boolean> = MutableLiveData(false)
    val requireField: LiveData<Boolean> = _requiredField
    private val _validEmail: MutableLiveData<Boolean> = MutableLiveData(false)
    val validEmail: LiveData<Boolean> = _validEmail
    private val _invalidEmail: MutableLiveData<Boolean> = MutableLiveData(false)
    val invalidEmail: LiveData<Boolean> = _invalidEmail
    private val _dismiss: MutableLiveData<Event<Boolean>> = MutableLiveData(Event(false))
    val dismiss: LiveData<Event<Boolean>> = _dismiss
    private val _toast: MutableLiveData<Event<Int>> = MutableLiveData()
    val toast: LiveData<Event<Int>> = _toast

    fun initViewModel(imei: String, email: String) {
        mImei = imei
        // An empty email is stored as null, with validEmail false.
        dealerEmail.value = email.ifEmpty { null }
        _validEmail.value = email.isNotEmpty()
    }

    private fun resetErrors() {
        _invalidEmail.value = false
        _requiredField.value = false
    }

    /**
     * True only while the latest posted state is Loading.
     */
    val loading: LiveData<Boolean> = _uiState.map {
        when (it.keepValue()) {
            is UiState.Loading -> true
            else -> false
        }
    }

    fun setSupportEmail(email: String?) {
        resetErrors()

        // Whitespace-only input passes this check, trims to an empty string and fails the pattern,
        // so it sets invalidEmail.
        if (email.isNullOrEmpty()) {
            _requiredField.value = true
            return
        }

        if (!Regex(emailPattern).matches(email.trim())) {
            _invalidEmail.value = true
            return
        }

        viewModelScope.launch {
            _uiState.postValue(Event(UiState.Loading))
            // Holds Loading for at least one second before the request.
            delay(1_000)
            try {
                val success = api.setRemoteSupportEmail(mImei, email.trim())
                // A false reply becomes an exception so it takes the same Error path as a failed
                // call.
                if (!success) throw Exception("An Error Occur while setup support email")

                _validEmail.postValue(true)
                _uiState.postValue(Event(UiState.Done))
                _toast.postValue(Event(R.string.congratulations))
                // postValue delivers later on the main thread, so this pause lets the state and
                // toast reach observers before close sets dismiss at once.
                delay(500)
                close()
            } catch (e: Exception) {
                _uiState.postValue(Event(UiState.Error(e)))
            }
        }
    }

    fun removeSupportEmail() {
        resetErrors()

        viewModelScope.launch {
            _uiState.postValue(Event(UiState.Loading))
            delay(1_000)
            try {
                // Called without an email; only on success is dealerEmail set to null and
                // validEmail to false.
                val success = api.setRemoteSupportEmail(mImei)
                if (!success) throw Exception("An Error Occur while setup support email")

                _uiState.postValue(Event(UiState.Done))
                dealerEmail.postValue(null)
                _validEmail.postValue(false)
                _toast.postValue(Event(R.string.completed))
                delay(500)
                close()
            } catch (e: Exception) {
                _uiState.postValue(Event(UiState.Error(e)))
            }
        }
    }

    /**
     * Uses setValue, so it must run on the main thread, where viewModelScope coroutines run by
     * default.
     */
    fun close() {
        _dismiss.value = Event(true)
    }
}
