/*
 * Connects FirebaseAuth sign-in (Google, Facebook, Apple, email and password) to a UserRepository
 * behind IUserManager. The signed-in FirebaseUser is posted into mUser. appUserLiveData and
 * userTerms switchMap on mUser, so each posted value reruns their repository loads while they are
 * observed. getUserId supplies the key for those loads; when the Firebase uid fails isValidUUID,
 * it uses mTokerUid, read from the ID token's "sub" claim. checkAuthentication is the shared
 * follow-up after sign-in, sign-out, terms and profile changes. Firebase callback Tasks become
 * awaitable results through CompletableDeferred.
 */
package com.valdalor.usermanager

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.valdalor.usermanager.model.AppUser
import com.valdalor.usermanager.model.PrivacyTerms
import com.valdalor.usermanager.model.UserLoginStatus
import com.valdalor.usermanager.repo.UserRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.await
import java.util.Date
import java.util.Locale
import java.util.UUID

class AppUserManager(
    private val context: Context,
    internal val userRepository: UserRepository,
    private val auth: FirebaseAuth
) : IUserManager {

    // Falls back to the token's "sub" claim when the Firebase uid contains characters not allowed in database paths
    override fun getUserId(): String? {
        // With nobody signed in, isValidUUID(null) is false, so the result is mTokerUid.
        // checkAuthentication resets mTokerUid to null in that case.
        return if (isValidUUID(auth.currentUser?.uid))
            auth.currentUser?.uid
        else
            mTokerUid
    }

    /**
     * Only the userTerms block fills this cache. Until that block runs, terms is null and
     * areTermAccepted is false.
     */
    internal var mTerms: PrivacyTerms? = null
    /**
     * Holds the token's "sub" claim. It is written by loadUserUUIDFromToken and by the email
     * sign-in and sign-up callbacks.
     */
    private var mTokerUid: String? = null
    /**
     * Decides how checkAuthentication reports a missing user: NotAuthenticated while true, Error
     * afterwards. signOut sets it back to true.
     */
    private var firstStart = true

    private val mUser = MutableLiveData<FirebaseUser?>()

    /**
     * Only status 1 counts as accepted; null terms give false.
     */
    override val areTermAccepted: Boolean
        get() = mTerms?.status == 1

    override val terms: PrivacyTerms?
        get() = mTerms

    override val user: LiveData<FirebaseUser?>
        get() = mUser

    init {
        // postValue delivers the value on the main thread later, so the switchMap sources below
        // see the first user after construction, not during it.
        mUser.postValue(auth.currentUser)
    }

    private fun get_user(): FirebaseUser? {
        return auth.currentUser
    }

    private fun isValidUUID(uuid: String?): Boolean {
        uuid?.let {
            // Matches any one of . # $ [ ]. For example, "ab.c" gives a match and returns false,
            // while "abc1" gives none and returns true.
            val regex = Regex("[.#$\\[\\]]")
            val found = regex.find(input = uuid)
            return (found == null)
        }
        return false
    }

    /**
     * The FirebaseUser carried by mUser is ignored. Each emission re-reads getUserId and loads
     * that record, or emits null when there is no id. Repository exceptions are not caught in this
     * block.
     */
    override val appUserLiveData: LiveData<AppUser?> = mUser.switchMap {
        liveData {
            if (getUserId() == null) {
                emit(null)
            } else {
                emit(userRepository.getUser(getUserId()!!))
            }
        }
    }

    override val userTerms: LiveData<PrivacyTerms?> = mUser.switchMap {

        liveData {

            if (getUserId() == null)
                mTerms = null
            else {
                // The result is stored in mTerms as well as emitted, so the synchronous accessors
                // reflect the latest load.
                mTerms = userRepository.getTerms(getUserId()!!)
            }
            emit(mTerms)
        }
    }


    private suspend fun loadUserUUIDFromToken() {
        // getIdToken(true) forces a token refresh, and await suspends until the Task finishes,
        // rethrowing its failure. With no user, every step is null and mTokerUid becomes null.
        val token = auth.currentUser?.getIdToken(true)
        val result = token?.await()
        val claims = result?.claims
        mTokerUid = claims?.get("sub") as String?
    }

    override suspend fun checkAuthentication(): UserLoginStatus {
        val result: UserLoginStatus = if (auth.currentUser == null) {
            mTokerUid = null
            mUser.postValue(auth.currentUser)
            // This early return skips the firstStart = false below. Repeated checks with nobody
            // signed in therefore keep returning NotAuthenticated until a check with a signed-in
            // user clears the flag.
            if (firstStart)
                return UserLoginStatus.NotAuthenticated
            else
                UserLoginStatus.Error(Exception("user not exists"))
        } else {
            try {

                if (getUserId() == null)
                    // Needed only when the uid contains a forbidden character and no token uid is
                    // cached yet. A token failure falls through to the catch below.
                    loadUserUUIDFromToken()

                // Posting the user reruns appUserLiveData and userTerms. This is how acceptTerms,
                // the enable/disable methods and the sign-ins refresh cached data.
                mUser.postValue(auth.currentUser!!)

                // A null id here, such as from a token without "sub", throws NullPointerException.
                // The catch reports it as Error and sets mUser to null.
                UserLoginStatus.Logged(
                    auth.currentUser!!,
                    getUserId()!!
                )
            } catch (e: Exception) {
                mUser.postValue(null)
                UserLoginStatus.Error(Exception("user not exists"))
            }
        }
        firstStart = false
        return result
    }

    override val currentUser: FirebaseUser?
        get() {
            return get_user()
        }

    override suspend fun acceptTerms(terms: PrivacyTerms): PrivacyTerms? {
        if (auth.currentUser == null) return null

        terms.uid = getUserId() ?: return null
        terms.email = auth.currentUser!!.email ?: "email not provided"
        terms.timestamp = Date().time
        terms.timestampMarketing = Date().time
        // The caller receives the copy the repository returns, not the argument.
        val storedTerms = userRepository.updateTerms(terms)

        // Re-posting the user makes userTerms reload, so areTermAccepted follows the stored
        // record.
        checkAuthentication()
        return storedTerms
    }

    override suspend fun getTerms(): PrivacyTerms? {
        // Reads the LiveData's current value without loading anything. The value stays null if
        // userTerms has not been observed yet.
        return userTerms.value
    }

    override suspend fun signInWithGoogle(account: GoogleSignInAccount): UserLoginStatus {
        // Only the Google ID token is passed; the access-token argument is null.
        val credential: AuthCredential = GoogleAuthProvider.getCredential(account.idToken, null)
        return try {
            val user: FirebaseUser? = loginWithAsync(credential).await()
            // The profile record is written before checkAuthentication posts the user, so the
            // reload that posting triggers reads the new record.
            checkCurrentUserOrCreate(user)
            checkAuthentication()
        } catch (e: Exception) {
            e.printStackTrace()
            UserLoginStatus.Error(Exception("Cannot login with google"))
        }
    }

    override suspend fun checkCurrentUserOrCreate(user: FirebaseUser?) {
        // Writes nothing when there is no user or no id yet.
        if (user == null || getUserId() == null) return
        val u = getUserId()!!
        // A failed read is treated like a missing record, so the write below still runs, without
        // carried-over links.
        val oldUser: AppUser? = try {
            userRepository.getUser(u)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val newUser = user.toAppUser(context.packageName, getUserId()!!)

        // The record is rebuilt from the FirebaseUser on each sign-in. google_home and id_amazon
        // are copied from the stored record so linked assistant ids are kept.
        if (oldUser != null) {
            newUser.google_home = oldUser.google_home
            newUser.id_amazon = oldUser.id_amazon
        }
        userRepository.setUser(newUser)
    }

    private fun loginWithAsync(credential: AuthCredential): Deferred<FirebaseUser?> {
        val deferred = CompletableDeferred<FirebaseUser?>()
        // Completes the deferred from Firebase's callback with either the signed-in user or the
        // task's exception. await then rethrows that exception.
        auth.signInWithCredential(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                deferred.complete(task.result?.user)
            } else
                deferred.completeExceptionally(task.exception!!)
        }
        return deferred
    }

    override suspend fun signOut(googleSignInClient: GoogleSignInClient): Boolean {
        // Resetting firstStart makes the following checkAuthentication, which finds no user,
        // return NotAuthenticated instead of Error.
        firstStart = true
        auth.signOut()
        // The Task returned by revokeAccess is not awaited.
        googleSignInClient.revokeAccess()
        checkAuthentication()
        return true
    }

    override suspend fun revokeAccess(googleSignInClient: GoogleSignInClient) {
        // Same steps as signOut, but firstStart is left unchanged. The check run here therefore
        // reports Error unless no check has completed yet.
        auth.signOut()
        googleSignInClient.revokeAccess()
        checkAuthentication()
    }

    override suspend fun save(user: AppUser) {
        userRepository.setUser(user)
    }

    override val appUser: AppUser?
        get() = appUserLiveData.value

    override suspend fun authWithFacebook(token: AccessToken?): UserLoginStatus {
        // A null token throws NullPointerException here, outside the try, so it reaches the caller
        // instead of becoming an Error status.
        val credential: AuthCredential = FacebookAuthProvider.getCredential(token!!.token)

        return try {
            val user = loginWithAsync(credential).await()
            checkCurrentUserOrCreate(user)
            checkAuthentication()
        } catch (e: Exception) {
            e.printStackTrace()
            UserLoginStatus.Error(Exception("Cannot login with facebook"))
        }
    }

    override fun launchFacebookLogin(
        fragment: Fragment,
        fbLoginManager: LoginManager,
        callbackManager: CallbackManager,
        userData: Array<out String>
    ) {
        // The login result arrives through callbackManager, not from this call. Its AccessToken is
        // what authWithFacebook takes.
        fbLoginManager.logInWithReadPermissions(
            fragment, callbackManager,
            userData.asList()
        )
    }

    /**
     * The locale parameter is the device language at the time this manager is created, e.g. "de".
     * The builder is built again on each launch.
     */
    private val appleLoginProvider = OAuthProvider.newBuilder("apple.com").apply {
        val scopes = listOf("email", "name")
        this.setScopes(scopes)
        this.addCustomParameter("locale", Locale.getDefault().language)
    }

    override suspend fun launchAppleLogin(activity: Activity): Deferred<UserLoginStatus> {
        val deferred = CompletableDeferred<UserLoginStatus>()
        // Attaches to a provider sign-in that is already pending instead of starting a second one.
        val pending = auth.pendingAuthResult

        if (pending != null) {
            pending.addOnSuccessListener {
                // Logged is built from the raw uid, not from getUserId. This path neither writes
                // the profile nor calls checkAuthentication.
                val u = it.user!!
                deferred.complete(
                    UserLoginStatus.Logged(
                        u,
                        u.uid
                    )
                )
            }.addOnFailureListener {
                deferred.complete(
                    UserLoginStatus.Error(
                        it
                    )
                )
            }
        } else {
            auth.startActivityForSignInWithProvider(activity, appleLoginProvider.build())
                .addOnSuccessListener {
                    val u = it.user!!
                    deferred.complete(
                        UserLoginStatus.Logged(
                            u,
                            u.uid
                        )
                    )
                }.addOnFailureListener {
                    deferred.complete(
                        UserLoginStatus.Error(
                            it
                        )
                    )
                }
        }
        return deferred
    }

    override val currentUserName: String
        get() {
            val user = currentUser
            // Tries a non-empty display name, then the email, then a random UUID that differs on
            // every read.
            if (!user?.displayName.isNullOrEmpty()) {
                return user?.displayName!!
            }
            return user?.email ?: UUID.randomUUID().toString()
        }

    override suspend fun loginWithEmailAndPasswordAsync(
        email: String,
        password: String
    ): Deferred<UserLoginStatus> {
        val deferred = CompletableDeferred<UserLoginStatus>()
        auth.signInWithEmailAndPassword(email, password)
            .addOnFailureListener {
                deferred.complete(
                    UserLoginStatus.Error(it)
                )
            }
            .addOnSuccessListener {

                // When the uid fails isValidUUID, the deferred completes only after the token
                // refresh has stored mTokerUid, so getUserId()!! in Logged returns that value.
                if (!isValidUUID(auth.currentUser?.uid)) {

                    auth.currentUser?.getIdToken(true)
                        ?.addOnSuccessListener {
                            mTokerUid =
                                it?.claims?.get("sub") as String? ?: throw Exception("Invalid UUID")
                            deferred.complete(
                                UserLoginStatus.Logged(
                                    auth.currentUser!!, getUserId()!!,
                                )
                            )

                        }
                        ?.addOnFailureListener {
                            deferred.complete(
                                UserLoginStatus.Error(it)
                            )
                        }

                } else
                    deferred.complete(
                        UserLoginStatus.Logged(
                            auth.currentUser!!, getUserId()!!,
                        )
                    )

            }
        // Returned before Firebase answers; callers await it for the status.
        return deferred
    }


    override suspend fun createUserWithEmailAndPasswordAsync(
        email: String,
        password: String
    ): Deferred<UserLoginStatus> {
        val deferred = CompletableDeferred<UserLoginStatus>()
        auth.createUserWithEmailAndPassword(email, password)
            .addOnFailureListener {
                deferred.complete(
                    UserLoginStatus.Error(it)
                )
            }
            .addOnSuccessListener {

                // Same uid handling as loginWithEmailAndPasswordAsync, applied to the newly
                // created account.
                if (!isValidUUID(auth.currentUser?.uid)) {

                    auth.currentUser?.getIdToken(true)
                        ?.addOnSuccessListener {
                            mTokerUid =
                                it?.claims?.get("sub") as String? ?: throw Exception("Invalid UUID")
                            deferred.complete(
                                UserLoginStatus.Logged(
                                    auth.currentUser!!, getUserId()!!,
                                )
                            )

                        }
                        ?.addOnFailureListener {
                            deferred.complete(
                                UserLoginStatus.Error(it)
                            )
                        }

                } else
                    deferred.complete(
                        UserLoginStatus.Logged(
                            auth.currentUser!!, getUserId()!!,
                        )
                    )

            }
        return deferred
    }


    override suspend fun updateUserDataAsync(nickname: String): Deferred<UserLoginStatus> {
        val deferred = CompletableDeferred<UserLoginStatus>()
        // With nobody signed in, the whole chain is null, and the elvis branch completes the
        // deferred with an IllegalArgumentException error.
        auth.currentUser?.updateProfile(
            UserProfileChangeRequest.Builder()
                .setDisplayName(nickname)
                .build()
        )?.addOnFailureListener {
            deferred.complete(
                UserLoginStatus.Error(
                    it
                )
            )
        }
            ?.addOnSuccessListener {
                deferred.complete(
                    UserLoginStatus.Logged(
                        auth.currentUser!!, getUserId()!!,
                    )
                )
            }
            ?: deferred.complete(UserLoginStatus.Error(IllegalArgumentException("Error while updating user profile")))
        return deferred
    }

    override suspend fun resetPasswordAsync(email: String): Deferred<UserLoginStatus> {
        val deferred = CompletableDeferred<UserLoginStatus>()
        auth.sendPasswordResetEmail(email)
            .addOnFailureListener {
                deferred.complete(
                    UserLoginStatus.Error(
                        it
                    )
                )
            }
            .addOnSuccessListener {
                deferred.complete(
                    UserLoginStatus.PasswordResetted(email)
                )
            }
        return deferred
    }


    override suspend fun loadTermsUrls(): String? {
        return try {
            // Sends the device's country code, e.g. "FR", under the key "lan".
            val country = Locale.getDefault().country
            val data = mapOf(
                "lan" to country
            )
            // Expects the callable's data to be a map holding a "p_url" string. An exception from
            // the call or a failed cast ends in null.
            val dt = Firebase.functions
                .getHttpsCallable("GetPrivacyUrl")
                .call(data)
                .await()

            (dt.data as HashMap<*, *>?)?.get("p_url") as String?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    override suspend fun enableAlexa(alexaUserId: String) {
        // Edits the cached record in place, or does nothing if none is loaded. checkAuthentication
        // then re-posts the user so the stored value is reloaded. The other three link methods
        // follow the same pattern, with "" meaning unlinked.
        val newUser = appUserLiveData.value ?: return
        newUser.id_amazon = alexaUserId
        save(newUser)
        checkAuthentication()
    }

    override suspend fun disableAlexa() {
        val newUser = appUserLiveData.value ?: return
        newUser.id_amazon = ""
        save(newUser)
        checkAuthentication()
    }

    override suspend fun enableGoogleHome(googleHomeId: String) {
        val newUser = appUserLiveData.value ?: return
        newUser.google_home = googleHomeId
        save(newUser)
        checkAuthentication()
    }

    override suspend fun disableGoogleHome() {
        val newUser = appUserLiveData.value ?: return
        newUser.google_home = ""
        save(newUser)
        checkAuthentication()
    }

}

/**
 * appId becomes AppUser.appId and userId AppUser.id_firebase. A null email or displayName becomes "". device and os are read from
 * the running device's Build values.
 */
internal fun FirebaseUser.toAppUser(
    appId: String,
    userId: String
) = AppUser(
    appId = appId,
    deviceModel = Build.MANUFACTURER + " - " + Build.MODEL,
    email = email ?: "",
    username = displayName ?: "",
    osVersion = "Android: ${Build.VERSION.RELEASE} - sdk: ${Build.VERSION.SDK_INT}",
    id_firebase = userId
)
