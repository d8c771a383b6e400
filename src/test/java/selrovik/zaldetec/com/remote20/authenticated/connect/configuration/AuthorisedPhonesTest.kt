package selrovik.zaldetec.com.remote20.authenticated.connect.configuration

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valdalor.telithttplibrary.api.TelitHttpApiFactory
import com.valdalor.telithttplibrary.api.TelitHttpService
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.drawn
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.find
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.robotPage
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.shown
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopRobotPages
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.wholeInWindow
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.connect.ClientInfo
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectController
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.InfoBottomSheet
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import standin.IotPortal
import standin.await
import standin.StandInServers
import standin.robot.Robot4000Robot
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots

/** A phone authorised on a robot's connect module through the portal, listed and removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthorisedPhonesTest {

    private val portal = TelitHttpApiFactory.telitHttpAdapter("http://127.0.0.1:8081/").create(TelitHttpService::class.java)
    private val mowers = MowerHttpClient(portal, IotPortal.APP_TOKEN, "phone-1", "phone-1")

    @Before
    fun start() {
        StandInServers.start()
        IotPortal.robot("111")
    }

    @After
    fun stop() = StandInServers.stop()

    @Test
    fun aPhoneIsAuthorisedListedAndRemoved() {
        runBlocking {
            mowers.createThing("Pixel", "phone-1")
            // as the connect configuration does once the robot has taken the phone
            val clients = ConnectController(mowers)
            assertTrue(clients.loadAuthorizedClient("111"))
            assertTrue(clients.addClient("phone-1"))
        }
        assertEquals("phone-1", IotPortal.robot("111").attr("robot_client1"))

        val viewModel = ConnectListViewModel(ConnectController(mowers))
        viewModel.loadThingClient("111")
        assertEquals(listOf(ClientInfo("robot_client1", "Pixel", "phone-1")), viewModel.clients.await(10_000) { it != null })

        viewModel.deleteClient("robot_client1")
        viewModel.uiState.await(10_000) { it == UiConnectState.UiDeleted }
        assertEquals(emptyList<ClientInfo>(), viewModel.clients.await(10_000) { it != null })
        assertEquals("", IotPortal.robot("111").attr("robot_client1"))
    }

    @Test
    @Config(application = selrovik.zaldetec.com.remote20.Application::class, shadows = [ShadowRobotDevice::class])
    fun withFivePhonesListedTheProgressOfARemovalShowsBelowTheList() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0080", byteArrayOf(1, 2, 3, 4, 5, 6, 7, 9), "L250", 1234, connectModule = true)
        // the module's five phones, more rows than the screen holds
        runBlocking { for (i in 1..5) mowers.createThing("Phone $i", "phone-$i") }
        for (i in 1..5) IotPortal.robot(robot.imei).publish("robot_client$i", "phone-$i")
        StandInRobots.put("00:11:22:33:44:80", robot)
        val activity = robotPage(MowerFb("Lawn", "S-80", "00:11:22:33:44:80", "robot", programId = ProgramID.AMBROGIO_7250EL0, password = "1234", timestamp = 2), "phones@example.com")
        try {
            tap(activity.findViewById(R.id.connect_btn))
            waitFor(activity) { it.getViewModel<MowerViewModel>().status.value == MowerConnectionStatus.READY }
            tap(find(activity.findViewById<TabLayout>(R.id.tab), activity.getString(R.string.menu))!!) // the features tab
            val manage = { find(activity.window.decorView, activity.getString(R.string.manage_connect_clients))!! }
            // its page in place: the pager's scroll goes on as the screen is drawn
            waitFor(activity) { drawn(it.window.decorView); IntArray(2).also { manage().getLocationInWindow(it) }[0] == 0 }
            tap(manage())
            waitFor(activity) { shown(it) is ConnectListFragment }
            val list = activity.findViewById<RecyclerView>(R.id.list)
            waitFor(activity) { list.adapter?.itemCount == 5 }
            tap(list.getChildAt(0).findViewById(R.id.delete_btn))
            waitFor(activity) { find(ShadowDialog.getLatestDialog().window!!.decorView, it.getString(R.string.yes)) != null }
            tap(find(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.yes))!!)
            // while the five rows still show, the progress line stands whole in the window below them
            val progress = { shown(activity)!!.childFragmentManager.findFragmentByTag(ProgressDialogFragment::class.simpleName)?.view }
            waitFor(activity) { progress() != null }
            assertEquals(5, list.adapter!!.itemCount)
            assertTrue(wholeInWindow(progress()!!.findViewById(R.id.messageTxt)))
            waitFor(activity) { list.adapter?.itemCount == 4 }
            assertEquals("", IotPortal.robot(robot.imei).attr("robot_client1"))
        } finally {
            stopRobotPages(listOf(activity))
        }
    }

    @Test
    fun theRemovalsResultSheetKeepsItsWordsWhenTheScreenTurns() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        InfoBottomSheet.newInstance("Congratulations", "Operation completed").show(host.get().supportFragmentManager, "result")
        shadowOf(Looper.getMainLooper()).idle()
        host.recreate() // the system makes the sheet again, with its empty constructor
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.get().supportFragmentManager.findFragmentByTag("result")!!.requireView()
        assertTrue(texts(sheet).containsAll(listOf("Congratulations", "Operation completed")))
    }
}
