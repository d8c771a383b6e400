package selrovik.zaldetec.com.remote20.authenticated.garage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.PASSWORD
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.account
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.click
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.find
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.firstStart
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.launch
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.recreated
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.robotPage
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.showRobot
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.shown
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.signIn
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopApp
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.dialogs.EditRobotNametBottomSheetDialog
import selrovik.zaldetec.com.remote20.authenticated.detail.RobotOffOnRequestDialog
import selrovik.zaldetec.com.remote20.authenticated.detect.DiscoveryFragment
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.databinding.EditTextDialogBinding
import selrovik.zaldetec.com.remote20.navigation.MainActivity
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.mower.AlertBottomSheet
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import standin.IotPortal
import standin.StandInServers
import standin.robot.Am2000Robot
import standin.robot.Robot4000Robot
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots

/**
 * The garage screen's jobs from the app's start (search, rename and delete from a robot's row), and the robot page's
 * power-off request and on-display login, on stand-in robots over Bluetooth.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowRobotDevice::class])
class GarageJobsTest {

    private val address = "00:11:22:33:44:20"
    private lateinit var activity: MainActivity

    @Before
    fun servers() = StandInServers.start()

    @After
    fun stop() {
        if (::activity.isInitialized) activity.viewModelStore.clear() // its view models disconnect the robot
        StandInRobots.clear()
        stopApp()
    }

    /** The garage of an account of its own ([email]) holding [robots]: one of model 14 and one of model 92 (AM2000 line) unless given. */
    private fun garage(email: String, robots: List<MowerFb> = listOf(MowerFb("Front lawn", "S-01", "00:11:22:33:44:01", "robot", programId = 14, timestamp = 2),
            MowerFb("Back garden", "S-02", "00:11:22:33:44:02", "robot", programId = ProgramID.AMBROGIO_L85_DELUXE_V5, timestamp = 1))) {
        account(email, PASSWORD, robots)
        activity = launch()
        signIn(activity, email, PASSWORD)
        firstStart(activity)
        waitFor(activity) { robots.maxBy { robot -> robot.timestamp }.name in texts(it.window.decorView) } // the latest heads the list
    }

    /** The menu of the garage row showing [name], then its item [item] (a popup list, as a finger picks it). */
    private fun rowMenu(name: String, item: Int) {
        showRobot(activity, name)
        val rows = activity.findViewById<RecyclerView>(R.id.garage)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { find(it, name) != null }.findViewById<View>(R.id.edit_btn).performClick()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as AdapterView<*>
        list.performItemClick(null, (0 until list.count).first { (list.getItemAtPosition(it) as MenuItem).title == activity.getString(item) }, 0)
    }

    private fun stored(address: String) = runBlocking { GlobalContext.get().get<GarageRepo<MowerFb>>().getMower(address) }

    @Test
    fun aRobotWithAConnectModuleShowsItsStateFromTheCloudInItsRow() {
        IotPortal.robot("356000000000020").alarm("robot_state", IotPortal.WORK)
        garage("cloud@example.com", listOf(MowerFb("Front lawn", "S-01", "00:11:22:33:44:01", "robot", programId = 14, imei = "356000000000020")))
        val working = activity.getString(R.string.robot_status_work)
        waitFor(activity) { "${activity.getString(R.string.current_status)} $working" in texts(it.window.decorView) }
    }

    @Test
    fun searchingTheGarageShowsTheRobotsWhoseNameHoldsTheText() {
        garage("search@example.com")
        tap(find(activity.window.decorView, "Search")!!) // the garage's search button, where it shows, opens the search field
        waitFor(activity) { it.findViewById<EditText>(R.id.search_txt).isShown }
        activity.findViewById<EditText>(R.id.search_txt).setText("Back")
        waitFor(activity) { "Front lawn" !in texts(it.window.decorView) }
        assertTrue("Back garden" in texts(activity.window.decorView))
        activity.findViewById<EditText>(R.id.search_txt).setText("Shed") // no robot's name: the line for no match says so
        waitFor(activity) { "Back garden" !in texts(it.window.decorView) }
        assertTrue(activity.getString(R.string.not_records_to_show) in texts(activity.window.decorView))
    }

    @Test
    fun thePairButtonBelowAGarageLongerThanTheScreenOpensTheDiscovery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        garage("pair@example.com", (1..6).map { MowerFb("Lawn $it", "S-0$it", "00:11:22:33:44:0$it", "robot", programId = 14, timestamp = it.toLong()) })
        tap(find(activity.window.decorView, "Pair")!!) // at its place, below the list
        waitFor(activity) { shown(it) is DiscoveryFragment }
    }

    @Test
    fun aRobotIsRenamedFromItsRowAndANameInUseIsRefused() {
        garage("rename@example.com")
        // the AM2000-line robot's row names its model from the profile data; no row of a robot without a connect module tells a cloud status
        showRobot(activity, "Back garden")
        assertTrue("${activity.getString(R.string.model)} Robot 92" in texts(activity.window.decorView))
        assertTrue(texts(activity.window.decorView).none { it.startsWith(activity.getString(R.string.last_update)) })
        rowMenu("Back garden", R.string.set_robot_name)
        waitFor(activity) { shown(it)!!.childFragmentManager.findFragmentByTag(EditRobotNametBottomSheetDialog.TAG)?.view != null }
        val sheet = DataBindingUtil.getBinding<EditTextDialogBinding>(
            shown(activity)!!.childFragmentManager.findFragmentByTag(EditRobotNametBottomSheetDialog.TAG)!!.requireView())!!

        sheet.valueText.setText("Front lawn")
        sheet.confirmButton.performClick()
        waitFor(activity) { sheet.nameInputTxt.error == activity.getString(R.string.robot_name_present) }
        sheet.valueText.setText("Orchard")
        sheet.confirmButton.performClick()

        listOf("Orchard", "Front lawn").forEach { showRobot(activity, it) }
        assertEquals("Orchard", stored("00:11:22:33:44:02")!!.name)
    }

    @Test
    fun theRenameSheetClosesWhenTheScreenTurns() {
        garage("rename-turn@example.com")
        rowMenu("Back garden", R.string.set_robot_name)
        waitFor(activity) { shown(it)!!.childFragmentManager.findFragmentByTag(EditRobotNametBottomSheetDialog.TAG)?.view != null }
        activity = recreated(activity) // the system makes the sheet again, without its robot
        waitFor(activity) { shown(it) is GarageFragment && shown(it)!!.childFragmentManager.findFragmentByTag(EditRobotNametBottomSheetDialog.TAG) == null }
    }

    @Test
    fun aBluetoothPermissionDeniedForGoodIsNotAskedForAgainAndAgain() {
        garage("denied@example.com")
        val rationales = { ShadowDialog.getShownDialogs().mapNotNull { find(it.window!!.decorView, activity.getString(R.string.permission_bluetooth_rationale))?.rootView } }
        // the system's answer to the latest request, as Android hands it to the activity: every permission denied;
        // [again] whether it would still ask
        val deny = { again: Boolean ->
            val request = shadowOf(activity).lastRequestedPermission
            request.requestedPermissions.forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, again) }
            ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(Int::class.java, request.requestCode), ClassParameter.from(Intent::class.java, Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })))
            waitFor(activity) { true }
        }
        tap(find(activity.window.decorView, "Pair")!!)
        waitFor(activity) { shadowOf(activity).lastRequestedPermission != null }
        val first = shadowOf(activity).lastRequestedPermission
        deny(true) // denied once: the rationale tells why, and its OK asks again
        waitFor(activity) { rationales().size == 1 }
        rationales()[0].findViewById<View>(android.R.id.button1).performClick() // its OK
        waitFor(activity) { shadowOf(activity).lastRequestedPermission !== first }
        deny(false) // denied for good: the system would deny every later request at once, so the rationale shows no more
        repeat(20) { waitFor(activity) { true } }
        assertEquals(1, rationales().size)
        assertTrue(shown(activity) is GarageFragment)
    }

    @Test
    fun aRobotIsDeletedFromItsRowOnceConfirmed() {
        garage("delete@example.com")
        rowMenu("Front lawn", R.string.delete)
        val delete = activity.getString(R.string.delete)
        waitFor(activity) { shown(it)!!.childFragmentManager.fragments.any { sheet -> sheet.view?.let { v -> find(v, delete) } != null } }
        click(activity, delete)
        waitFor(activity) { "Front lawn" !in texts(it.window.decorView) }
        assertNull(stored("00:11:22:33:44:01"))
    }

    @Test
    fun itsPowerButtonTurnsTheRobotOffWithItsPinAndNotWithAnother() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0020", byteArrayOf(1, 2, 3), "L250", 1234)
        StandInRobots.put(address, robot)
        activity = robotPage(MowerFb("Lawn", "R4K-0020", address, "robot", "1234", ProgramID.AMBROGIO_7250EL0), "power@example.com")
        activity.findViewById<View>(R.id.connect_btn).performClick()
        waitFor(activity) { activity.getViewModel<MowerViewModel>().status.value == MowerConnectionStatus.READY }

        robot.pressPowerButton()
        waitFor(activity) { activity.supportFragmentManager.findFragmentByTag(RobotOffOnRequestDialog.TAG)?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(RobotOffOnRequestDialog.TAG)!!.requireView()
        val pin = sheet.findViewById<EditText>(R.id.passwd)
        pin.setText("4321")
        sheet.findViewById<View>(R.id.ok_btn).performClick()
        waitFor(activity) { pin.error == activity.getString(R.string.wrong_password) }
        assertEquals(2, robot.state)

        pin.setText("1234")
        sheet.findViewById<View>(R.id.ok_btn).performClick()
        waitFor(activity) { sheet.findViewById<TextView>(R.id.title).text == activity.getString(R.string.mower_shutting_down) }
        assertEquals(7, robot.state)
    }

    @Test
    fun aRobotThatRefusesThePhoneLogsInOnceItsDisplayAcceptsIt() = logInOnDisplay("display@example.com", turned = false)

    @Test
    fun theOnDisplayLoginAlertStillWorksWhenTheScreenTurns() = logInOnDisplay("display-turn@example.com", turned = true)

    /** A robot that refuses the phone until its display accepts it; if [turned], the screen turns while the alert says so. */
    private fun logInOnDisplay(email: String, turned: Boolean) {
        val robot = Am2000Robot(ProgramID.AMBROGIO_L85_DELUXE_V5, 0x0300, "AM-0020", ByteArray(8), "1234").apply { pairingOpen = false }
        StandInRobots.put(address, robot)
        activity = robotPage(MowerFb("Lawn", "AM-0020", address, "robot", "1234", ProgramID.AMBROGIO_L85_DELUXE_V5), email)
        activity.findViewById<View>(R.id.connect_btn).performClick()
        // refused: the robot's display is to accept the phone
        val alert = { shown(activity)?.childFragmentManager?.findFragmentByTag(AlertBottomSheet.TAG)?.view }
        waitFor(activity) { alert() != null }
        assertTrue(robot.pairedPhones.isEmpty())
        if (turned) activity = recreated(activity) // the system makes the sheet again, without its callback

        // the alert shown tells what to do, and its OK logs in
        waitFor(activity) { alert()?.let { activity.getString(R.string.put_robot_pause) in texts(it) } == true }
        robot.pairingOpen = true
        alert()!!.findViewById<View>(R.id.ok_btn).performClick()
        waitFor(activity) { activity.getViewModel<MowerViewModel>().status.value == MowerConnectionStatus.READY }
        assertTrue(robot.pairedPhones.isNotEmpty())
    }
}
