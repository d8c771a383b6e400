/*
 * Contract that AppUserManager implements: LiveData members for watching the Firebase user, the
 * stored profile and the privacy terms, plus suspend account operations. Several operations return
 * Deferred, so the caller awaits the status in a second step. Statuses are declared nullable here,
 * and AppUserManager narrows them to non-null, which Kotlin allows for overriding return types.
 */
package com.valdalor.usermanager

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseUser
import com.valdalor.usermanager.model.AppUser
import com.valdalor.usermanager.model.PrivacyTerms
import com.valdalor.usermanager.model.UserLoginStatus
import kotlinx.coroutines.Deferred

interface IUserManager {
    /**
     * AppUserManager derives appUserLiveData and userTerms from this LiveData.
     */
    val user: LiveData<FirebaseUser?>
    val appUserLiveData: LiveData<AppUser?>
    /**
     * In AppUserManager, this is the current value of appUserLiveData, not a fresh load.
     */
    val appUser: AppUser?
    val currentUser: FirebaseUser?
    val terms: PrivacyTerms?
    suspend fun updateUserDataAsync(nickname: String): Deferred<UserLoginStatus?>
    suspend fun loginWithEmailAndPasswordAsync(email: String, password: String): Deferred<UserLoginStatus?>
    suspend fun createUserWithEmailAndPasswordAsync(email: String, password: String): Deferred<UserLoginStatus?>
    suspend fun resetPasswordAsync(email: String): Deferred<UserLoginStatus?>
    fun launchFacebookLogin(fragment: Fragment, fbLoginManager: LoginManager, callbackManager: CallbackManager, userData: Array<out String>)
    suspend fun launchAppleLogin(activity: Activity): Deferred<UserLoginStatus?>
    suspend fun signInWithGoogle(account: GoogleSignInAccount): UserLoginStatus?
    suspend fun enableAlexa(alexaUserId: String)
    suspend fun disableAlexa()
    suspend fun enableGoogleHome(googleHomeId: String)
    suspend fun disableGoogleHome()
    /**
     * In AppUserManager, this fills uid, email and timestamps on the given terms before storing
     * them.
     */
    suspend fun acceptTerms(terms: PrivacyTerms): PrivacyTerms?
    suspend fun loadTermsUrls(): String?
    suspend fun getTerms(): PrivacyTerms?
    val userTerms: LiveData<PrivacyTerms?>
    suspend fun signOut(googleSignInClient: GoogleSignInClient): Boolean
    suspend fun checkCurrentUserOrCreate(user: FirebaseUser?)
    suspend fun save(user: AppUser)
    /**
     * In AppUserManager, this re-posts the Firebase user, which also reloads the profile and terms
     * LiveData.
     */
    suspend fun checkAuthentication(): UserLoginStatus?
    suspend fun revokeAccess(googleSignInClient: GoogleSignInClient)
    suspend fun authWithFacebook(token: AccessToken?): UserLoginStatus?
    fun getUserId(): String?
    val currentUserName: String
    /**
     * True in AppUserManager only when the cached terms have status 1.
     */
    val areTermAccepted: Boolean

    companion object {
        const val FACEBOOK = "facebook"
        const val GOOGLE = "google"
        val RC: Int = 1020
    }
}
