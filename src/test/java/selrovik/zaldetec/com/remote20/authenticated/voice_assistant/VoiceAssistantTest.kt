package selrovik.zaldetec.com.remote20.authenticated.voice_assistant

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.firebase.auth.FirebaseAuth
import com.valdalor.usermanager.IUserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.alexa.AlexaTutorialAdapter
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.alexa.AlexaTutorialFragment
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model.VoiceAssistantType
import standin.StandInServers
import standin.await

/** Voice assistants: Google Home linked from its e-mail form (an empty e-mail refused), Alexa through its tutorial's Login with Amazon. */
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
        // the tutorial as the account page opens it: its two middle pages tell what to do, the last one signs in
        val pager = show(AlexaTutorialFragment.newInstance(null)).requireView().findViewById<ViewPager>(R.id.info_pager)
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val pages = pager.adapter as AlexaTutorialAdapter
        assertEquals(listOf(R.string.alexa_skill_help, R.string.alexa_permissions_help).map { pager.context.getString(it) },
            listOf(1, 2).map { pages.getItem(it).requireView().findViewById<TextView>(R.id.alexa_text).text.toString() })
        pager.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        pages.getItem(3).requireView().findViewById<Button>(R.id.login_btn).performClick()
        idleUntil { users.appUser?.alexaConfigured == true }
    }

    @Test
    fun theDisconnectSheetClosesWhenTheSystemRecreatesIt() {
        // the sheet as the account page shows it, then a rotation: the system recreates it without show()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        val page = Fragment()
        host.get().supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        VoiceAccountDisconnectFragment.show(null, VoiceAssistantType.GOOGLE, page.childFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val restored = host.get().supportFragmentManager.findFragmentByTag("page")!!
        assertNull(restored.childFragmentManager.findFragmentByTag(VoiceAccountDisconnectFragment.TAG))
    }
}
