package selrovik.zaldetec.com.remote20.authenticated.voice_assistant

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.auth.FirebaseAuth
import com.valdalor.usermanager.IUserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.alexa.AlexaLoginFragment
import standin.StandInServers
import standin.await

/** Voice assistants: Google Home linked from its e-mail form (an empty e-mail refused), Alexa through Login with Amazon. */
@RunWith(RobolectricTestRunner::class)
class VoiceAssistantTest {

    private lateinit var users: IUserManager

    @Before
    fun start() {
        StandInServers.start()
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("vic${System.nanoTime()}@example.com", "secret1")
        users = GlobalContext.get().get()
        // the signed-in user, as the splash and the account screen load it
        runBlocking { users.checkCurrentUserOrCreate(auth.currentUser); users.checkAuthentication() }
        users.appUserLiveData.await { it != null }
    }

    @After
    fun stop() {
        FirebaseAuth.getInstance().signOut()
        stopKoin()
        StandInServers.stop()
    }

    private fun show(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, done())
    }

    @Test
    fun googleHomeIsLinkedFromTheEmailFormThatRefusesAnEmptyEmail() {
        val setup = show(GoogleHomeSetupFragment())
        setup.requireView().findViewById<Button>(R.id.enable_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = setup.childFragmentManager.findFragmentByTag(GoogleHomeSetupFragment.EmailForm.TAG)!!.requireView()
        val email = form.findViewById<EditText>(R.id.email_form)
        assertEquals(setup.getString(R.string.google_home_email), form.findViewById<TextView>(R.id.message).text.toString())

        form.findViewById<Button>(R.id.email_set_btn).performClick()
        assertEquals(setup.getString(R.string.required), email.error)
        email.setText("home@example.com")
        form.findViewById<Button>(R.id.email_set_btn).performClick()
        idleUntil { users.appUser?.googleHomeConfigured == true }
    }

    @Test
    fun alexaIsLinkedThroughLoginWithAmazon() {
        val login = show(AlexaLoginFragment())
        login.requireView().findViewById<Button>(R.id.login_btn).performClick()
        idleUntil { users.appUser?.alexaConfigured == true }
    }
}
