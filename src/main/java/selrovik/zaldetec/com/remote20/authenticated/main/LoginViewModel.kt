/*
 * Drives the sign-in screen and the account settings. Provider logins (Google, Facebook, Apple,
 * email and password) start by emitting one-shot Event signals that the view acts on. The provider
 * call then runs through userManager, and its result goes into mLoginStatus, from which the
 * progress and logged-in flags are mapped. Each success path ends in checkLoginStatus, which
 * prepares the app user, garage and HTTP client and then signals a database migration or a
 * resource download. Logout clears preferences, subscriptions, the client and the garage before
 * signing out, and notification toggles persist to userPreferences and update topic subscriptions
 * for mowers that have an IMEI.
 */
package selrovik.zaldetec.com.remote20.authenticated.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseUser
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.valdalor.usermanager.IUserManager
import com.valdalor.usermanager.model.UserLoginStatus
import com.zaldetec.valdalor.commons.lifecycle.Event

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.context.GlobalContext

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model.VoiceAssistantType
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager
import selrovik.zaldetec.com.remote20.firebase.NotificationService
import selrovik.zaldetec.com.remote20.firebase.VoiceAssistans
import selrovik.zaldetec.com.remote20.navigation.FirebaseGarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.UserPreferences

class LoginViewModel(
        application: Application,
        val prefMng : IAppPreferences,
        private val userPreferences : UserPreferences,
        private val remoteConfig : FirebaseConfigManager,
        private val garageRepo : GarageRepo<MowerFb>,
        private val mowerHttpClient: MowerHttpClient,
        internal val userManager: IUserManager,
        private val fbLoginSupported : Boolean = false
) : AndroidViewModel(application) {

    companion object {
         const val RC_SIGN_IN = 5000
    }

    /**
     * postValue delivers on the main thread later, so observers first see InProgress and start()
     * replaces it once checkAuthentication returns; null is also a valid value, posted after
     * logout.
     */
    private val mLoginStatus = MutableLiveData<UserLoginStatus>().apply {
        this.postValue(UserLoginStatus.InProgress)
    }
    val loginStatus : LiveData<UserLoginStatus> = mLoginStatus

    /**
     * True only for the exact InProgress status; a null status after logout maps to false, as it
     * does in isLogged.
     */
    val isLoginInProgress = mLoginStatus.map { status ->
        status == UserLoginStatus.InProgress
    }

    val isLogged = mLoginStatus.map { status -> status is UserLoginStatus.Logged }

    val showDealersNews = prefMng.dealersNews
    val showPetsNews = prefMng.friendsNews

    val user = userManager.user

    val photoUrl : LiveData<Uri?> = user.map { it?.photoUrl }

    val username = user.map { it?.displayName }

    val email = user.map { it?.email }

    /**
     * Each new app user value is turned into a single emitted flag, and a null user gives false,
     * so the view never receives a null here.
     */
    val alexaConfigured = userManager.appUserLiveData.switchMap {
        user -> liveData { emit(user?.alexaConfigured ?: false) }
    }

    val googleHomeConfigured = userManager.appUserLiveData.switchMap {
        user -> liveData { emit(user?.googleHomeConfigured ?: false) }
    }

    /**
     * Reads remote config on every access, so callers see the currently fetched value rather than
     * one captured at construction.
     */
    val voiceAssistantsAvailable : VoiceAssistans get() = remoteConfig.getVoiceAssistansAvailable()

    private val _migrationDbNeeded = MutableLiveData<Event<Unit>>()
    val migrationDbNeeded : LiveData<Event<Unit>> = _migrationDbNeeded

    private val _downloadResources = MutableLiveData<Event<Unit>>()
    val downloadResources : LiveData<Event<Unit>> = _downloadResources

    private val _garageReady = MutableLiveData<Event<Unit>>()
    val garageReady : LiveData<Event<Unit>> = _garageReady

    private val _googleLogin = MutableLiveData<Event<Unit>>()
    val googleLogin : LiveData<Event<Unit>> = _googleLogin

    private val _appleLogin = MutableLiveData<Event<Unit>>()
    val appleLogin : LiveData<Event<Unit>> = _appleLogin

    private val _facebookLogin = MutableLiveData<Event<Unit>>()
    val facebookLogin : LiveData<Event<Unit>> = _facebookLogin

    private val _emailAndPassword = MutableLiveData<Event<Unit>>()
    val emailAndPassword : LiveData<Event<Unit>> = _emailAndPassword

    private val _amazonLogin = MutableLiveData<Event<Boolean>>()
    val amazonLogin : LiveData<Event<Boolean>> = _amazonLogin

    private val _googleHome = MutableLiveData<Event<Boolean>>()
    val googleHome : LiveData<Event<Boolean>> = _googleHome

    /**
     * Carries an Int payload, unlike the Unit signals around it; nothing in this class posts to
     * it.
     */
    private val _alreadyogged = MutableLiveData<Event<Int>>()
    val alreadyogged : LiveData<Event<Int>> = _alreadyogged

    private val _userDetail = MutableLiveData<Event<Unit>>()
    val userDetail : LiveData<Event<Unit>> = _userDetail

    private val _loggedOut = MutableLiveData<Event<Unit>>()
    val loggedOut : LiveData<Event<Unit>> = _loggedOut

    private val _showLogoutConfirmation = MutableLiveData<Event<Unit>>()
    val showLogoutConfirmation : LiveData<Event<Unit>> = _showLogoutConfirmation

    private val _showLoginForm = MutableLiveData<Event<Boolean>>()
    val showLoginForm : LiveData<Event<Boolean>> = _showLoginForm

    private val _userFormError = MutableLiveData<Event<Int>>()
    val userFormError : LiveData<Event<Int>> = _userFormError

    private val _userFormDone = MutableLiveData<Event<Unit>>()
    val userFormDone : LiveData<Event<Unit>> = _userFormDone

    /**
     * Each notification LiveData starts from the stored preference and is updated together with it
     * by the matching update method, keeping the switch state and storage equal.
     */
    private val _robot_status_notifications = MutableLiveData<Boolean>(userPreferences.robotStatusSubscriptions)
    val robot_status_notifications : LiveData<Boolean> = _robot_status_notifications

    private val _error_notifications = MutableLiveData<Boolean>(userPreferences.errorSubscriptions)
    val error_notifications : LiveData<Boolean> = _error_notifications

    private val _geo_fence_notifications = MutableLiveData<Boolean>(userPreferences.geofenceSubscriptions)
    val geo_fence_notifications : LiveData<Boolean> = _geo_fence_notifications

    private val _dataplan_notifications = MutableLiveData<Boolean>(userPreferences.dataPlanSubscriptions)
    val dataplan_notifications : LiveData<Boolean> = _dataplan_notifications

    private val _all_notifications = MutableLiveData<Boolean>(userPreferences.allSubscriptions)
    val all_notifications : LiveData<Boolean> = _all_notifications

    /**
     * Read straight from userPreferences on each access, with no LiveData, so updatePromo and
     * updateNews see the value just written.
     */
    val promo: Boolean get() = userPreferences.promotionSubriptions
    val news: Boolean get() = userPreferences.newsSubscriptions

    /**
     * Form input, read and trimmed only at validation and submit time, so leading or trailing
     * spaces never reach userManager.
     */
    var userNickname = ""
    var userEmail = ""
    var userPassword = ""

    private var callbackManager : CallbackManager? = null
    private var fbLoginManager : LoginManager? = null

    /**
     * The Facebook manager and callback exist only when fbLoginSupported is true; otherwise both
     * stay null and the Facebook methods below do nothing.
     */
    init {
        if (fbLoginSupported) {
            callbackManager = CallbackManager.Factory.create()
            fbLoginManager = LoginManager.getInstance()
        }
    }

    val privacyUrl: String get() = prefMng.privacyUrl ?: ""
    /**
     * Shares the privacyUrl preference with privacyUrl; assigning null or an empty string leaves
     * the stored value as it was.
     */
    private var mTermUrl: String? get() = prefMng.privacyUrl
    set(value) {
        if (!value.isNullOrEmpty()) {
            prefMng.privacyUrl = value
        }
    }
    val termsUrl: String? get() = mTermUrl

    /**
     * The 300 ms delay runs before the authentication check, and the resulting status is posted
     * before checkLoginStatus performs the post-login setup.
     */
    fun start(){
        viewModelScope.launch {
            delay(300)
            val status = userManager.checkAuthentication()
            this@LoginViewModel.mLoginStatus.postValue(status)
            checkLoginStatus(status)
        }
    }

    /**
     * Only flips the status to InProgress and signals the view; the actual Google result comes
     * back through loginWith.
     */
    fun loginWithGoogle(){
        this.mLoginStatus.postValue(UserLoginStatus.InProgress)
        _googleLogin.value = Event(Unit)
    }

    fun loginWithFacebook() {
        mLoginStatus.postValue(UserLoginStatus.InProgress)
        _facebookLogin.value = Event(Unit)
    }

    /**
     * Local state is reset before signOut is called, and the null status posted last clears both
     * the progress and the logged flags.
     */
    fun logout(googleSignInClient: GoogleSignInClient){
        viewModelScope.launch {
            resetApplication()
            userManager.signOut(googleSignInClient)
            _loggedOut.postValue(Event(Unit))
            mLoginStatus.postValue(null)
        }
    }

    /**
     * The status is posted before the setup in checkLoginStatus, so observers may see Logged while
     * the garage and HTTP client are still being initialised.
     */
    fun loginWith(account: GoogleSignInAccount){
        viewModelScope.launch {
            val userLoginStatus = userManager.signInWithGoogle(account)
            mLoginStatus.postValue(userLoginStatus)
            checkLoginStatus(userLoginStatus)
        }
    }

    /**
     * Only a Logged status runs post-login setup. Any exception in the setup block is printed and
     * swallowed, for example a failed FirebaseGarageRepo cast or a null user id hitting the !!
     * operators. The rest of the block is then skipped, and no migration or download event is
     * posted.
     */
    private suspend fun checkLoginStatus(userLoginStatus: UserLoginStatus?) {
        if(userLoginStatus !is UserLoginStatus.Logged){
           return
        }

        try{
            if(userManager.appUser == null) {
                val firebaseUser : FirebaseUser = userLoginStatus.user
                userManager.checkCurrentUserOrCreate(firebaseUser)
            }
            // A null or empty terms URL keeps the previously stored one because of the mTermUrl
            // setter.
            mTermUrl = userManager.loadTermsUrls()
            (garageRepo as FirebaseGarageRepo).initGarage(userManager.getUserId())
            mowerHttpClient.setAuthParams(userManager.getUserId()!!,userManager.getUserId()!!)
            mowerHttpClient.setClientName(userManager.currentUserName, userManager.getUserId()!!)

        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // Runs only when the setup above completed; dbMigration, which resetApplication sets to
        // true, selects the migration signal over the download signal.
        if (prefMng.dbMigration) {
            _migrationDbNeeded.postValue(Event(Unit))
        } else {
            _downloadResources.postValue(Event(Unit))
        }
    }

    private fun updateNotificationSubscriptions(promo: Boolean, news: Boolean, mowers : List<MowerFb>){
        // The brand comes from a Koin property and is upper-cased with Locale.ROOT so the result
        // does not depend on the device language; if the property is absent, no subscription
        // change is made.
        val brand = GlobalContext.get().getProperty<String>("brand")?.uppercase(Locale.ROOT)
        brand?.let {
           NotificationService.managePromotionsAndNews(it,promo, news, mowers)
        }
    }

    private fun updateMktSubscriptions(promo: Boolean, news: Boolean){
        // Runs on Dispatchers.IO because getMowers is called from inside this coroutine rather
        // than a suspend caller.
        viewModelScope.launch( Dispatchers.IO ) {
            updateNotificationSubscriptions(promo, news, garageRepo.getMowers())
        }
    }

    private fun updateRobotStatusSubscriptions(enable : Boolean) {
        viewModelScope.launch {
            // Mowers with a null or empty IMEI are dropped, since topic subscriptions here are
            // keyed on the robot IMEI; the same filter is used by the error, geofence, data plan
            // and all-notification updates.
            val list = garageRepo.getMowers().filter {
                !it.imei.isNullOrEmpty()
            }
            NotificationService.manageRobotStatusSubscriptions(enable, list)
        }
    }

    private fun updateErrorSubscriptions(enabled : Boolean) {
        viewModelScope.launch {
            NotificationService.manageRobotErrorSubscriptions(
                enabled, garageRepo.getMowers().filter {
                    !it.imei.isNullOrEmpty()
                }
            )
        }
    }

    private fun updateGeoFenceSubscriptions(enabled : Boolean) {
        viewModelScope.launch {
            NotificationService.manageGeoFenceSubscriptions(
                    enabled, garageRepo.getMowers().filter {
                !it.imei.isNullOrEmpty()
            }
            )
        }
    }

    private fun updateDataPlanSubscriptions(enabled : Boolean) {
        viewModelScope.launch {
            NotificationService.manageDataPlanSubscriptions(
                    enabled, garageRepo.getMowers().filter {
                !it.imei.isNullOrEmpty()
            }
            )
        }
    }

    /**
     * IMEI subscriptions are refreshed from userPreferences first, then marketing topics follow
     * the stored promo and news flags only when enabled is true, for example enabled = false with
     * promo = true unsubscribes promotions without changing the stored flag.
     */
    private fun updateAllSubscriptions(enabled : Boolean) {
        viewModelScope.launch {
            val mowers = garageRepo.getMowers().filter {
                !it.imei.isNullOrEmpty()
            }
            NotificationService.manageImeiSubscription(mowers,userPreferences)

            updateNotificationSubscriptions(
                    if (enabled) promo else false,
                    if (enabled) news else false,
                    mowers)
        }
    }


    /**
     * The IMEI list is read on the calling thread before the launch, so it reflects the garage as
     * it was before resetApplication reinitialises it with null; removals then run on IO.
     */
    private fun resetNotificationSubscriptions(){
        val ids = garageRepo.getAllRobotImei()
        viewModelScope.launch(Dispatchers.IO) {
            ids.forEach { NotificationService.removeMowerSubscription(it) }
        }
    }

    /**
     * Clears per-user state: the client name goes back to "user", dbMigration is forced to true so
     * the next login triggers migration, and both update timestamps are zeroed.
     */
    private suspend fun resetApplication() {
        mTermUrl = null
        resetNotificationSubscriptions()
        prefMng.clientName = "user"
        prefMng.dbMigration = true
        prefMng.selectedRobot = null
        prefMng.lastAppUpdateDatetime = 0L
        prefMng.lastUpdateDatetime = 0L
        mowerHttpClient.resetClient()
        (garageRepo as FirebaseGarageRepo).initGarage(null)
    }

    fun showUserLogoutMessage() {
        _showLogoutConfirmation.value = Event(Unit)
    }

    fun showUserDetail() {
        _userDetail.value = Event(Unit)
    }

    /**
     * Follows the same post-then-setup order as loginWith, with the Facebook access token as the
     * credential.
     */
    fun handleFacebookLogin(accessToken : AccessToken) {
        viewModelScope.launch {
            val status = userManager.authWithFacebook(accessToken)
            mLoginStatus.postValue(status)
            checkLoginStatus(status)
        }
    }

    /**
     * Only acts when Facebook support is enabled and both objects were created in init. Any
     * earlier callback is unregistered before the new one is registered, under a lock on this view
     * model, so repeated launches keep a single active callback; a failure while unregistering is
     * printed and ignored.
     */
    fun configureAndLaunchFacebookLogin(fragment : Fragment, fbCallback :  FacebookCallback<LoginResult>, userData : Array<String>) {
        val manager = fbLoginManager
        val callbackManager = this.callbackManager
        if (manager != null && callbackManager != null && fbLoginSupported) {
            synchronized(this) {
                try {
                    manager.unregisterCallback(callbackManager)
                } catch (e : Exception) {
                    e.printStackTrace()
                }
                manager.registerCallback(callbackManager,fbCallback)
            }
            userManager.launchFacebookLogin(fragment, manager, callbackManager, userData)
        }
    }

    fun loginCancelled() {
        mLoginStatus.postValue(UserLoginStatus.NotAuthenticated)
    }

    /**
     * alexaConfigured.value stays null until the switchMap has emitted, which needs an active
     * observer, so in that case the event carries false.
     */
    fun configureAlexa() {
        mLoginStatus.postValue(UserLoginStatus.InProgress)
        val alexaConfigured = alexaConfigured.value ?: false
        _amazonLogin.value = Event(alexaConfigured)
    }

    fun configureGoogleHome() {
        mLoginStatus.postValue(UserLoginStatus.InProgress)
        val googleHomeConfigured = googleHomeConfigured.value ?: false
        _googleHome.value = Event(googleHomeConfigured)
    }

    /**
     * Saves the new promo flag first, then sends both flags, using the stored news value, to the
     * marketing subscription update.
     */
    fun updatePromo(promo: Boolean) {
        userPreferences.promotionSubriptions = promo
        updateMktSubscriptions(promo, news)
    }

    fun updateNews(news: Boolean) {
        userPreferences.newsSubscriptions = news
        updateMktSubscriptions(promo, news)
    }

    /**
     * Same order in each toggle: persist the preference, update the LiveData synchronously (main
     * thread required for setValue), then launch the subscription change.
     */
    fun updateRobotStatus(value : Boolean) {
        userPreferences.robotStatusSubscriptions = value
        _robot_status_notifications.value = value
        updateRobotStatusSubscriptions(value)
    }

    fun updateErrors(value : Boolean) {
        userPreferences.errorSubscriptions = value
        _error_notifications.value = value
        updateErrorSubscriptions(value)
    }

    fun updateDataPlan(value : Boolean) {
        userPreferences.dataPlanSubscriptions = value
        _dataplan_notifications.value = value
        updateDataPlanSubscriptions(value)
    }

    fun updateGeoFence(value : Boolean) {
        userPreferences.geofenceSubscriptions = value
        _geo_fence_notifications.value = value
        updateGeoFenceSubscriptions(value)
    }

    fun updateAll(value : Boolean) {
        userPreferences.allSubscriptions = value
        _all_notifications.value = value
        updateAllSubscriptions(value)
    }

    /**
     * false asks the view for the login form and true for the registration form.
     */
    fun showLoginWithEmailAndPassword() {
        _showLoginForm.value = Event(false)
    }

    fun showRegistrationForm() {
        _showLoginForm.value = Event(true)
    }

    /**
     * Used by resetPassword, where only the email is needed.
     */
    private fun validateEmail() : Boolean {
        return if (!isEmailValid(userEmail.trim())) {
            _userFormError.value = Event(R.string.invalid_email_format)
            false
        } else {
            true
        }
    }

    /**
     * Both checks run, but only one error is reported: an invalid email wins over an invalid
     * password.
     */
    private fun validateEmailAndPassword() : Boolean {

        var emailValid = isEmailValid(userEmail.trim())
        val passwordValid =  isPasswordValid(userPassword.trim())

        if (!emailValid) {
            _userFormError.value = Event(R.string.invalid_email_format)
            return false
        } else if (!passwordValid) {
            _userFormError.value = Event(R.string.invalid_password_format)
            return false
        } else {
            return true
        }
    }

    /**
     * Whitespace-only input such as "   " trims to empty and is rejected with invalid_username.
     */
    private fun validateUserNickname(): Boolean
    {
        val nicknameValid = userNickname.trim().isNotEmpty()
        if (!nicknameValid) {
            _userFormError.value = Event(R.string.invalid_username)
        }
        return nicknameValid

    }

    /**
     * setValue here needs the main thread. userFormDone fires right after the coroutine is
     * launched, before the login finishes, and the result is posted only after a further 1000 ms.
     */
    fun loginWithUserPassword() {
        if (validateEmailAndPassword()) {
            mLoginStatus.value  = UserLoginStatus.InProgress
            viewModelScope.launch {
                val userLoginStatus = userManager.loginWithEmailAndPasswordAsync(userEmail.trim(), userPassword.trim()).await()
                delay(1000)
                mLoginStatus.postValue(userLoginStatus)
                checkLoginStatus(userLoginStatus)
            }
            _userFormDone.value = Event(Unit)
        }
    }

    /**
     * For a new account the user record is created and the nickname saved, and
     * updateUserDataAsync's status replaces the sign-up status. Setup in checkLoginStatus runs
     * before the final status is posted, 500 ms later.
     */
    fun registerUserWithEmailAndPassword() {
        if (validateEmailAndPassword() && validateUserNickname()) {
            mLoginStatus.value  = UserLoginStatus.InProgress
            viewModelScope.launch {
                var userLoginStatus = userManager.createUserWithEmailAndPasswordAsync(userEmail.trim(), userPassword.trim()).await()
                delay(1000)
                if (userLoginStatus is UserLoginStatus.Logged) {
                    val firebaseUser : FirebaseUser = userLoginStatus.user
                    userManager.checkCurrentUserOrCreate(firebaseUser)
                    userLoginStatus = userManager.updateUserDataAsync(userNickname.trim()).await()
                }
                checkLoginStatus(userLoginStatus)
                delay(500)
                mLoginStatus.postValue(userLoginStatus)
            }
            _userFormDone.value = Event(Unit)
        }
    }

    /**
     * Only the email is validated; the reset result replaces the status, and no post-login setup
     * runs.
     */
    fun resetPassword() {
        if (validateEmail()) {
            mLoginStatus.value  = UserLoginStatus.InProgress
            viewModelScope.launch {
                val userLoginStatus = userManager.resetPasswordAsync(userEmail.trim()).await()
                delay(500)
                mLoginStatus.postValue(userLoginStatus)
            }
            _userFormDone.value = Event(Unit)
        }
    }

    fun showTerms(view: View) {
            // open link url in your browser
            val webIntent = Intent(Intent.ACTION_VIEW)
            // The elvis return exits without opening anything when no terms URL is stored.
            webIntent.data = Uri.parse(mTermUrl ?: return)
            // Verify that the intent will resolve to an activity
            if (webIntent.resolveActivity(view.context.packageManager) != null) {
                view.context.startActivity(webIntent)
            }
    }

    /**
     * Any type other than GOOGLE is handled as Alexa. postValue is used because this runs on
     * Dispatchers.IO, and the false payload tells the view the assistant is now off.
     */
    fun disableVoiceAssistant(voiceAssistantType: VoiceAssistantType){
        viewModelScope.launch(Dispatchers.IO) {
            when(voiceAssistantType){
                VoiceAssistantType.GOOGLE -> {
                    userManager.disableGoogleHome()
                    _googleHome.postValue(Event(false))
                }
                else -> {
                    userManager.disableAlexa()
                    _amazonLogin.postValue(Event(false))
                }
            }
        }
    }

    /**
     * Matching uses Android's Patterns.EMAIL_ADDRESS on the already trimmed input.
     */
    private fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Length is counted after trimming, so " abcdefgh " (8 characters once trimmed) passes, while
     * "abc 123" (7) fails.
     */
    private fun isPasswordValid(password: String): Boolean {
        return password.length >= 8
    }

    /**
     * The result is forwarded to the Facebook callback manager only when Facebook support created
     * one. A cancelled activity result also sets NotAuthenticated, whatever the callback does.
     */
    fun facebookResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(
                requestCode,
                resultCode,
                data)
        if (resultCode == Activity.RESULT_CANCELED) {
            mLoginStatus.postValue(UserLoginStatus.NotAuthenticated)
        }
    }

    fun loginWithApple() {
        mLoginStatus.postValue(UserLoginStatus.InProgress)
        _appleLogin.value = Event(Unit)
    }

    /**
     * As with email registration, the user record is created after a Logged result, setup runs,
     * and the status is posted 500 ms later, 1500 ms after the Apple flow completes.
     */
    fun launchAppleLogin(activity: Activity) {
        mLoginStatus.value  = UserLoginStatus.InProgress
        viewModelScope.launch {
            var userLoginStatus = userManager.launchAppleLogin(activity).await()
            delay(1000)
            if (userLoginStatus is UserLoginStatus.Logged) {
                userManager.checkCurrentUserOrCreate(userLoginStatus.user)
            }
            checkLoginStatus(userLoginStatus)
            delay(500)
            mLoginStatus.postValue(userLoginStatus)
        }

    }
}
