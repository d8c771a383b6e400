/*
 * Drives the terms screen. start and acceptTerms first set Loading synchronously, then run a
 * coroutine on viewModelScope that fetches or submits PrivacyTerms through the user manager.
 * checkTerms then maps the result to a UiState wrapped in Event. Checkbox choices are kept in two
 * private flags, which the no-argument acceptTerms reads. The privacy URL starts from preferences,
 * setUrls updates it, and showTerms opens it in an external viewer.
 */
package selrovik.zaldetec.com.remote20.navigation.terms_and_conditions

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdalor.usermanager.IUserManager
import com.valdalor.usermanager.model.PrivacyTerms
import com.zaldetec.valdalor.commons.lifecycle.Event
import kotlinx.coroutines.launch
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences
import selrovik.zaldetec.com.remote20.authenticated.connect.configuration.ContextProvider

/**
 * Listens to user actions from the UI ([TermAndConditionFragment]), retrieves the data and updates
 * the UI state.
 */
class TermsAndConditionsViewModel (
    private val userManager: IUserManager,
    private val prefMng: IAppPreferences,
    private val contextProvider: ContextProvider = ContextProvider(),
): ViewModel() {

    private var isMktTermAccepted = false
    private var isPrivacyTermAccepted = false
    /**
     * Taken from preferences so that showTerms has a target before setUrls is called.
     */
    private var url: String = prefMng.privacyUrl ?: ""

    private val mUiState = MutableLiveData<Event<UiState>>()
    val uiState: LiveData<Event<UiState>> = mUiState

    private val _showPrivacyDetail = MutableLiveData<Boolean>(false)
    val showPrivacyDetail: LiveData<Boolean> = _showPrivacyDetail

    private val _showMktDetail = MutableLiveData<Boolean>(false)
    val showMktDetail: LiveData<Boolean> = _showMktDetail

    /**
     * Throws when getUserId returns null, instead of returning null.
     */
    val userId: String
    get() = userManager.getUserId() ?: throw Exception("Invalid Firebase User UUID")

    /**
     * True if the user has already started the app and didn't pass the migration phase
     */
    private val isFirstStart: Boolean
    get() = prefMng.dbMigration

    private suspend fun loadTerms(){
        val entity = userManager.getTerms()
        checkTerms(entity)
    }

    /**
     * The branches are checked in order. With status 1, dbMigration true gives
     * TermsAcceptedAndNeedToMigrate and false gives TermsAccepted. Any status other than 0 counts
     * as accepted.
     */
    private fun checkTerms(terms: PrivacyTerms?) {
        when{
            terms == null -> mUiState.postValue(Event(UiState.NotAcceptedYet))
            terms.status == 0 -> mUiState.postValue(Event(UiState.TermsNotAcceptedByUser))
            isFirstStart -> mUiState.postValue(Event(UiState.TermsAcceptedAndNeedToMigrate))
            else -> mUiState.postValue(Event(UiState.TermsAccepted))
        }
    }

    fun start(){
        // Set directly so Loading is delivered before the coroutine posts the outcome.
        mUiState.value = Event(UiState.Loading)
        viewModelScope.launch {
            loadTerms()
        }
    }

    fun acceptTerms(terms: Boolean, mktTerms: Boolean) {
        mUiState.value = Event(UiState.Loading)
        viewModelScope.launch {
            // Each Boolean becomes 1 or 0. For example, acceptTerms(true, false) sends status 1
            // and statusMarketing 0.
            val userAskedTermsDTO = PrivacyTerms(
                status = if(terms) 1 else 0,
                statusMarketing = if(mktTerms) 1 else 0
            )
            val result = userManager.acceptTerms(userAskedTermsDTO)
            // The response goes through the same mapping as loadTerms, so a null result shows
            // NotAcceptedYet.
            checkTerms(result)
        }
    }

    /**
     * Uses the flags last set by the setters. Both start false, so with no setter calls it sends 0
     * and 0.
     */
    fun acceptTerms(){
        acceptTerms(isPrivacyTermAccepted, isMktTermAccepted)
    }

    fun resetUiState(){
        mUiState.value = Event(UiState.Nothing)
    }

    fun setPrivacyTerms(accept: Boolean) {
        isPrivacyTermAccepted = accept
    }

    fun setMktTerms(accept: Boolean) {
        isMktTermAccepted = accept
    }

    fun showTerms(view: View){
        val context = view.context

        val link = Intent(Intent.ACTION_VIEW)
        link.data = Uri.parse(url)
        // The viewer is started only when some app resolves the ACTION_VIEW intent, which avoids
        // ActivityNotFoundException.
        if (link.resolveActivity(context.packageManager) != null) context.startActivity(link)
    }

    fun togglePrivacyDetail() {
        // A null value counts as hidden, so the first toggle shows the detail.
        val oldVisibility = _showPrivacyDetail.value ?: false
        _showPrivacyDetail.value = !oldVisibility
    }

    fun toggleMktDetail() {
        val oldVisibility = _showMktDetail.value ?: false
        _showMktDetail.value = !oldVisibility
    }

    fun setUrls(url: String) {
        this.url = url
        // Also stored in preferences, so later instances start from this URL.
        prefMng.privacyUrl = url
    }
}
