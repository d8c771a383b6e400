package selrovik.zaldetec.com.remote20.authenticated.support

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.RemoteSupportSheetLayoutBinding
import standin.IotPortal
import standin.StandInServers
import java.time.Duration

/** Remote support access: a dealer's e-mail is given access to a robot through the support service, from the robot's remote support sheet, and taken away. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteSupportTest {

    @Before
    fun start() {
        StandInServers.start()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            androidFileProperties()
            modules(remoteServiceDiModule)
        }
    }

    @After
    fun stop() {
        stopKoin()
        StandInServers.stop()
    }

    @Test
    fun aDealerGetsAccessAndAMalformedAddressIsRefused() {
        val robot = IotPortal.robot("111")
        // the sheet as the robot page opens it for a robot with no dealer yet: its title and message read
        val host = Robolectric.buildActivity(FragmentActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val sheet = RemoteSupportConfigurationFragment().apply { arguments = RemoteSupportConfigurationFragmentArgs("111", null).toBundle() }
        sheet.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = DataBindingUtil.getBinding<RemoteSupportSheetLayoutBinding>(sheet.requireView())!!
        assertEquals(host.getString(R.string.remote_support), binding.title.text.toString())
        assertEquals(host.getString(R.string.remote_support_message), binding.message.text.toString())
        val viewModel = binding.viewModel!!
        val dismissed = mutableListOf<Boolean>()
        viewModel.dismiss.observeForever { dismissed.add(it.keepValue()) } // the sheet handles the event itself

        viewModel.setSupportEmail("dealer@example")
        assertEquals(true, viewModel.invalidEmail.value)
        assertNull(robot.attr("dealer_support_email"))

        viewModel.setSupportEmail("dealer@shop.example")
        val deadline = System.currentTimeMillis() + 5_000
        while (true !in dismissed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(true in dismissed)
        assertEquals(true, viewModel.validEmail.value)
        assertEquals("dealer@shop.example", robot.attr("dealer_support_email"))
        assertEquals(false, viewModel.invalidEmail.value)

        // the sheet opened again for the robot with its dealer: its delete button takes the access away
        val again = RemoteSupportConfigurationFragment().apply { arguments = RemoteSupportConfigurationFragmentArgs("111", "dealer@shop.example").toBundle() }
        again.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        tap(DataBindingUtil.getBinding<RemoteSupportSheetLayoutBinding>(again.requireView())!!.deleteBtn)
        val until = System.currentTimeMillis() + 5_000
        while (again.isAdded && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertNull(robot.attr("dealer_support_email")) // the robot page offers remote support again
    }
}
