package com.valdalor.usermanager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.database.FirebaseDatabase
import com.valdalor.usermanager.api.impl.FirebaseUserApiImpl
import com.valdalor.usermanager.model.UserLoginStatus
import com.valdalor.usermanager.repo.FirebaseUserRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppUserManagerTest {

    private val auth = FirebaseAuth.getInstance()
    private val repo = FirebaseUserRepo(FirebaseUserApiImpl(FirebaseDatabase.getInstance(), "users/", "terms/"))
    private val manager = AppUserManager(RuntimeEnvironment.getApplication(), repo, auth)

    @Test
    fun signsUpSignsInAndReadsTheStoredUser() = runBlocking {
        val created = manager.createUserWithEmailAndPasswordAsync("ann@example.com", "secret1").await() as UserLoginStatus.Logged
        manager.checkCurrentUserOrCreate(created.user)
        auth.signOut()

        val logged = manager.loginWithEmailAndPasswordAsync("ann@example.com", "secret1").await() as UserLoginStatus.Logged
        assertEquals(created.uuid, logged.uuid)
        val stored = repo.getUser(logged.uuid)!!
        assertEquals("ann@example.com", stored.email)
        assertEquals(logged.uuid, stored.id_firebase)
        assertEquals(RuntimeEnvironment.getApplication().packageName, stored.appId)
    }

    @Test
    fun wrongPasswordsAndTakenEmailsAreErrors() = runBlocking {
        manager.createUserWithEmailAndPasswordAsync("bob@example.com", "secret1").await()
        auth.signOut()
        val wrong = manager.loginWithEmailAndPasswordAsync("bob@example.com", "nope123").await() as UserLoginStatus.Error
        assertTrue(wrong.err is FirebaseAuthInvalidCredentialsException)
        val taken = manager.createUserWithEmailAndPasswordAsync("bob@example.com", "other12").await() as UserLoginStatus.Error
        assertTrue(taken.err is FirebaseAuthUserCollisionException)
        // signed out on the first check: not authenticated rather than an error
        assertTrue(manager.checkAuthentication() is UserLoginStatus.NotAuthenticated)
    }
}
