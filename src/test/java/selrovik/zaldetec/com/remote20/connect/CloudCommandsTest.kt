package selrovik.zaldetec.com.remote20.connect

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.click
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.find
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.recreated
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.robotPage
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.shown
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopApp
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.detail.RobotFragment
import selrovik.zaldetec.com.remote20.authenticated.detail.RobotPagerFragment
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutFragmentDialog
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.commands.WorkUntilFragmentSetup
import selrovik.zaldetec.com.remote20.navigation.MainActivity
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import standin.IotPortal
import standin.StandInServers

/** Commands over the cloud API: the command dialog the robot page opens for a robot with a connect module, on the portal stand-in, and the state the robot takes, shown on the page. */
@RunWith(RobolectricTestRunner::class)
class CloudCommandsTest {

    private val imei = "356000000000010"

    @Before
    fun start() = StandInServers.start()

    @After
    fun stop() = stopApp()

    @Test
    fun workUntilReachesTheRobotThroughThePortal() {
        val robot = IotPortal.robot(imei)
        GlobalContext.get().get<MowerHttpClient>().setAuthParams("user1", "user1") // as the sign-in does
        val host = Robolectric.buildActivity(FragmentActivity::class.java)
        host.get().setTheme(R.style.AppTheme)
        val activity = host.setup().get()

        val dialog = MqttCommandDialog.workUntilInstance(MowerBindingModel(MowerFb(imei = imei)), WorkUntil().apply { setArea(2) })
        dialog.show(activity.supportFragmentManager, MqttCommandDialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        val until = System.currentTimeMillis() + 10000
        while (dialog.binding.description.text == activity.getString(R.string.please_wait) && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(activity.getString(R.string.command_success), dialog.binding.description.text)
        assertEquals(IotPortal.WORK, robot.state())
        assertEquals(2, (robot.methods["work_until"] as Map<*, *>)["area"].toString().toDouble().toInt())
    }

    @Test
    fun aTurnedScreenKeepsTheCommandsProgressAndSendsItOnce() {
        val robot = IotPortal.robot(imei)
        GlobalContext.get().get<MowerHttpClient>().setAuthParams("user1", "user1")
        val host = Robolectric.buildActivity(FragmentActivity::class.java)
        host.get().setTheme(R.style.AppTheme)
        host.setup()
        MqttCommandDialog.charge<Unit>(MowerBindingModel(MowerFb(imei = imei))).show(host.get().supportFragmentManager, MqttCommandDialog.TAG)
        val dialog = { host.get().supportFragmentManager.findFragmentByTag(MqttCommandDialog.TAG) as MqttCommandDialog<*>? }
        waitFor(host.get()) { dialog()?.binding?.description?.text == host.get().getString(R.string.command_success) }
        val orders = robot.alarms["robot_state"]!!.size

        host.recreate() // the screen turned
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // the recreated dialog still tells the command's outcome, and the robot got the order once
        assertEquals(host.get().getString(R.string.command_success), dialog()!!.binding.description.text)
        assertEquals(orders, robot.alarms["robot_state"]!!.size)
    }

    @Test
    fun aCommandsNewStateShowsOnTheStatusCard() {
        IotPortal.robot(imei)
        val activity = robotPage(MowerFb("Cloud lawn", "S-10", "00:11:22:33:44:10", "robot", programId = 14, imei = imei), "cloud-commands@example.com")
        waitFor(activity) { find(it.window.decorView, activity.getString(R.string.robot_status_charge)) != null } // the robot page's status card

        click(activity, activity.getString(R.string.commands))
        click(activity, activity.getString(R.string.work_until))
        val robotHome = shown(activity)!!.childFragmentManager.fragments.first { it is RobotFragment }
        waitFor(activity) { robotHome.childFragmentManager.fragments.any { it is WorkUntilFragmentSetup && it.view != null } }
        robotHome.childFragmentManager.fragments.first { it is WorkUntilFragmentSetup }.requireView().findViewById<View>(R.id.send).performClick()

        waitFor(activity) { find(it.window.decorView, activity.getString(R.string.robot_status_work)) != null }
    }

    /** The cloud robot's page, its state shown, with the commands dialog opened. */
    private fun commandsOpened(): MainActivity {
        IotPortal.robot(imei)
        val activity = robotPage(MowerFb("Cloud lawn", "S-10", "00:11:22:33:44:10", "robot", programId = 14, imei = imei), "cloud-commands@example.com")
        waitFor(activity) { find(it.window.decorView, activity.getString(R.string.robot_status_charge)) != null }
        click(activity, activity.getString(R.string.commands))
        return activity
    }

    @Test
    fun theScreenTurnsWithTheCommandsDialogOpen() {
        var activity = commandsOpened()
        val robotHome = shown(activity)!!.childFragmentManager.fragments.first { it is RobotFragment }
        waitFor(activity) { robotHome.childFragmentManager.findFragmentByTag(ShortcutFragmentDialog.TAG)?.view != null }
        activity = recreated(activity) // the system makes the dialog again, without show()
        waitFor(activity) { shown(it) is RobotPagerFragment }
    }

    @Test
    fun theScreenTurnsWithTheWorkUntilSheetOpen() {
        var activity = commandsOpened()
        click(activity, activity.getString(R.string.work_until))
        val sheets = { a: FragmentActivity -> (shown(a) as? RobotPagerFragment)?.childFragmentManager?.fragments.orEmpty()
            .filterIsInstance<RobotFragment>().flatMap { it.childFragmentManager.fragments }.filterIsInstance<WorkUntilFragmentSetup>() }
        waitFor(activity) { sheets(it).any { sheet -> sheet.view != null } }
        activity = recreated(activity) // the system makes the sheet again, without its robot and listener
        // a sheet whose send could reach no robot is not left open
        waitFor(activity, 10) { shown(it) is RobotPagerFragment && sheets(it).isEmpty() }
    }
}
