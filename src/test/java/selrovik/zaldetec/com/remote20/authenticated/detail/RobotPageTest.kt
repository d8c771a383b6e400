package selrovik.zaldetec.com.remote20.authenticated.detail

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.database.FirebaseDatabase
import com.zaldetec.valdalor.commons.definitions.RobotAlarms
import com.zaldetec.valdalor.commons.definitions.ThingAlarm
import com.zaldetec.valdalor.commons.definitions.ThingRobot
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Syslog
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.click
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.drawn
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.find
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.openRobot
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.recreated
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.robotPage
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.shown
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopRobotPages
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.AuthDialog
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.RobotInfoBottomSheet
import selrovik.zaldetec.com.remote20.authenticated.connect.LocalTimelineFragment
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel.RegistrationStatus
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.BtCommandDialog
import selrovik.zaldetec.com.remote20.commands.ChargeUntilFragmentSetup
import selrovik.zaldetec.com.remote20.commands.PlaySettingsFragment
import selrovik.zaldetec.com.remote20.commands.PlayZrFragment
import selrovik.zaldetec.com.remote20.commands.ProfileFragmentSetup
import selrovik.zaldetec.com.remote20.commands.WorkUntilFragmentSetup
import selrovik.zaldetec.com.remote20.drive.DriveFragment
import com.valdalor.mowercontrollerlibrary.mower.drive.StickLayout
import com.valdalor.mowercontrollerlibrary.mower.model.DiyStatus
import com.valdalor.mowercontrollerlibrary.mower.model.L60Status
import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus
import selrovik.zaldetec.com.remote20.databinding.BluetoothStatusLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.DriveWithStatusLayoutBinding
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.MainActivity
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import standin.StandInServers
import standin.robot.Am2000Robot
import standin.robot.DiyRobot
import standin.robot.L60Robot
import standin.robot.Robot4000Robot
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots

/** The robot page opened from the launcher's garage, on a stand-in robot4000 over Bluetooth (and an AM2000's after other families'). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowRobotDevice::class])
class RobotPageTest {

    private val address = "00:11:22:33:44:10"
    private val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0010", byteArrayOf(1, 2, 3), "L250", 6150)

    @Before
    fun servers() = StandInServers.start()

    private lateinit var activity: MainActivity

    @After
    fun stop() = stopRobotPages(if (::activity.isInitialized) listOf(activity) else emptyList())

    /** The robot page of the garage robot (its stored PIN [pin]), its connect button tapped. */
    private fun connected(pin: String, until: MowerConnectionStatus) {
        StandInRobots.put(address, robot)
        activity = robotPage(MowerFb("Lawn", "R4K-0010", address, "robot", pin, ProgramID.AMBROGIO_7250EL0), "robot-page@example.com")
        activity.findViewById<View>(R.id.connect_btn).performClick()
        waitFor(activity) { activity.getViewModel<MowerViewModel>().status.value == until }
    }

    @Test
    fun anAm2000RobotsPageOpenedAfterAnL60AndADiyRobotsPagesGetsReady() {
        val uid = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
        val l60 = MowerFb("L60 lawn", "L60-0011", "00:11:22:33:44:11", "robot", "1111", ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018)
        val diy = MowerFb("DIY lawn", "DIY-0012", "00:11:22:33:44:12", "robot", "1111", ProgramID.DIY_M3_V1)
        val am2000 = MowerFb("L200 lawn", "L200-0013", "00:11:22:33:44:13", "robot", "1234", ProgramID.AMBROGIO_L200_7200DE0)
        StandInRobots.put(l60.btAddress, L60Robot(ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018, 0x0200, "L60-0011", uid, 1111, protocolVersion = 2))
        StandInRobots.put(diy.btAddress, DiyRobot(ProgramID.DIY_M3_V1, 0x0105, "DIY-0012", uid, 1111))
        StandInRobots.put(am2000.btAddress, Am2000Robot(ProgramID.AMBROGIO_L200_7200DE0, 0x0300, "L200-0013", uid, "1234", configVersion = 21))
        activity = robotPage(l60, "robot-pages@example.com", listOf(l60, diy, am2000))
        val mower = activity.getViewModel<MowerViewModel>()
        val statuses = ArrayList<BaseRobotStatus?>()
        mower.robotStatus.observeForever { statuses.add(it) }
        for (fb in listOf(l60, diy, am2000)) {
            if (fb !== l60) { activity.onBackPressedDispatcher.onBackPressed(); openRobot(activity, fb.name) } // the garage's next robot
            tap(activity.findViewById(R.id.connect_btn))
            waitFor(activity, 40) { mower.status.value == MowerConnectionStatus.READY }
            statuses.clear() // from here the statuses of this page's robot alone: the left robot's controller polls no more
            if (fb === diy) waitFor(activity) { statuses.count { it is DiyStatus } >= 3 }
            assertFalse(statuses.any { it is L60Status })
        }
    }

    /** The status card of the robot page's Bluetooth home tab, with its commands and drive buttons. */
    private fun statusCard(home: Fragment) =
        DataBindingUtil.findBinding<BluetoothStatusLayoutBinding>(home.requireView().findViewById(R.id.status_layout))!!

    @Test
    fun aWrongStoredPinAsksForThePinAndTheRightOneIsKept() {
        connected("4321", MowerConnectionStatus.ROBOT_NEED_AUTHENTICATION)
        val pinDialog = { shown(activity)!!.childFragmentManager.findFragmentByTag(AuthDialog::class.java.canonicalName)?.view }
        waitFor(activity) { pinDialog() != null }

        click(activity, activity.getString(android.R.string.ok)) // no PIN typed: the dialog says it is wrong
        waitFor(activity) { find(pinDialog()!!, activity.getString(R.string.wrong_password)) != null }
        "6150".forEach { tap(find(pinDialog()!!, it.toString())!!) } // the keypad's keys, tapped where they show
        tap(find(pinDialog()!!, activity.getString(android.R.string.ok))!!)

        val mower = activity.getViewModel<MowerViewModel>()
        waitFor(activity) { mower.status.value == MowerConnectionStatus.READY }
        assertEquals("6150", runBlocking { mower.garageRepo.getMower(address) }!!.password)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a device's text sizes, by which the dialog's grid sizes its columns
    fun workAndChargeUntilFromTheCommandDialogReachTheRobot() {
        connected("6150", MowerConnectionStatus.READY)
        val home = shown(activity)!!.childFragmentManager.fragments.first { it is BluetoothHomeFragment }
        val status = statusCard(home)
        waitFor(activity) { status.commandsBtn.visibility == View.VISIBLE } // the robot's state has come
        assertEquals(View.GONE, status.atomizerState.visibility) // the robot has no atomizer

        click(activity, activity.getString(R.string.commands))
        waitFor(activity) { home.childFragmentManager.findFragmentByTag(BtCommandDialog.TAG)?.view != null }
        val menu = (home.childFragmentManager.findFragmentByTag(BtCommandDialog.TAG) as BtCommandDialog).binding.mainMenu
        waitFor(activity) { menu.childCount > 0 && menu.getChildAt(0).height > 0 }
        val labels = texts(menu).map { find(menu, it) as TextView }
        for (label in labels) // each command's label shows whole in its line's height
            assertTrue("${label.text}", label.layout.height <= label.height)
        // neighbouring labels in a row stand apart, at least a space's width, so that two don't read as one word
        val space = labels[0].paint.measureText(" ")
        val spots = labels.map { label -> IntArray(2).also { label.getLocationOnScreen(it) }[0].let { Triple((label.parent as View).top, it, it + label.width) } }
        for (a in spots) for (b in spots) if (a !== b && a.first == b.first) assertTrue("$a $b", a.third + space <= b.second || b.third + space <= a.second)
        tap(find(menu, activity.getString(R.string.work_until))!!)
        waitFor(activity) { home.childFragmentManager.fragments.any { it is WorkUntilFragmentSetup && it.view != null } }
        val sheet = home.childFragmentManager.fragments.first { it is WorkUntilFragmentSetup }
        sheet.requireView().findViewById<View>(R.id.send).performClick()

        waitFor(activity) { robot.workUntil != null }
        assertEquals(4, robot.state)

        click(activity, activity.getString(R.string.commands)) // then charge until the day picked
        waitFor(activity) { home.childFragmentManager.findFragmentByTag(BtCommandDialog.TAG)?.view != null }
        click(activity, activity.getString(R.string.charge_until))
        val charge = { home.childFragmentManager.findFragmentByTag(ChargeUntilFragmentSetup.TAG)?.view }
        waitFor(activity) { (charge()?.height ?: 0) > 0 }
        tap(find(charge()!!, "Wed")!!)
        tap(charge()!!.findViewById(R.id.send))
        waitFor(activity) { robot.chargeUntil != null }
        assertEquals(2, robot.chargeUntil!![0]) // the picked day's place in the week, Monday 0, not its bit in the toggles' mask
    }

    @Test
    fun theProfileButtonOpensTheProfileSheet() {
        connected("6150", MowerConnectionStatus.READY)
        val home = shown(activity)!!.childFragmentManager.fragments.first { it is BluetoothHomeFragment }
        waitFor(activity) { statusCard(home).profileBtn.visibility == View.VISIBLE }

        click(activity, activity.getString(R.string.profile))
        waitFor(activity) { home.childFragmentManager.findFragmentByTag(ProfileFragmentSetup.TAG)?.view != null }
    }

    @Test
    fun theScreenTurnsWithTheCommandDialogOpen() {
        connected("6150", MowerConnectionStatus.READY)
        val home = shown(activity)!!.childFragmentManager.fragments.first { it is BluetoothHomeFragment }
        val commands = { statusCard(home).commandsBtn }
        waitFor(activity) { commands().visibility == View.VISIBLE }
        tap(commands())
        waitFor(activity) { home.childFragmentManager.findFragmentByTag(BtCommandDialog.TAG)?.view != null }
        activity = recreated(activity) // the system makes the dialog again, without show()
        waitFor(activity) { shown(it) is RobotPagerFragment }
    }

    @Test
    fun theNearestDealersButtonOfTheInfoTabOpensTheDealers() {
        StandInRobots.put(address, robot)
        activity = robotPage(MowerFb("Lawn", "R4K-0010", address, "robot", "6150", ProgramID.AMBROGIO_7250EL0), "robot-page@example.com")
        click(activity, activity.getString(R.string.more_info))
        click(activity, activity.getString(R.string.nearest_dealers))
        val nav = (activity.supportFragmentManager.primaryNavigationFragment as androidx.navigation.fragment.NavHostFragment).navController
        waitFor(activity) { nav.currentDestination?.id == R.id.dealersFragment }
    }

    @Test
    fun theHomeCardNamesTheRobotsModelFromTheProfileAndNoUpdateIsOffered() {
        StandInRobots.put(address, robot)
        activity = robotPage(MowerFb("Lawn", "R4K-0010", address, "robot", "1234", ProgramID.AMBROGIO_7250EL0), "robot-page@example.com")
        waitFor(activity) { "${activity.getString(R.string.model)} L250" in texts(activity.window.decorView) }
        val check = activity.getViewModel<MainViewModel>().registrationStatus // the page's update check, done once it opens
        waitFor(activity) { check.value?.keepValue().let { it != null && it != RegistrationStatus.NONE } }
        assertNotEquals(RegistrationStatus.CHECK_SW_RELEASE, check.value!!.keepValue())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a device's text sizes, with which the card and the map outgrow the screen
    fun aCloudRobotsPageScrollsItsAtomizerLineAndItsMapIntoSight() {
        FirebaseDatabase.getInstance().getReference("things/334").setValue(ThingRobot(key = "334", alarms = RobotAlarms(
            connection_state = ThingAlarm(state = 1), atomizer_state = ThingAlarm(ts = "2026-12-16T10:00:00.000Z", state = 1))))
        activity = robotPage(MowerFb("Cloud lawn", "S-04", "00:11:22:33:44:04", "robot", programId = 14, imei = "334"), "robot-home@example.com")
        val page = shown(activity)!!.childFragmentManager.fragments.first { it is RobotFragment }.requireView()
        val atomizer = page.findViewById<TextView>(R.id.atomizer_state)
        waitFor(activity) { atomizer.visibility == View.VISIBLE && atomizer.text.isNotEmpty() } // the robot's atomizer state has come
        for (view in listOf<View>(atomizer, page.findViewById(R.id.map_fragment))) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true) // a swipe brings it into sight
            val seen = Rect()
            assertTrue(view.getGlobalVisibleRect(seen) && seen.height() == view.height)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a device's text sizes, which leave the sheet's history button within its peek
    fun theCardsInfoButtonOpensTheInfoSheetEachValueBesideItsLabel() {
        connected("6150", MowerConnectionStatus.READY)
        waitFor(activity) { find(it.window.decorView, "Info") != null } // the robot's info has come
        tap(find(activity.window.decorView, "Info")!!)
        val sheet = { shown(activity)!!.childFragmentManager.findFragmentByTag(RobotInfoBottomSheet.TAG)?.view }
        waitFor(activity) { sheet()?.isShown == true }
        for (label in listOf(R.string.activation_date, R.string.autocheck_date, R.string.first_charge_date, R.string.last_work_hour,
                R.string.total_working_time, R.string.total_working_cycles).map { activity.getString(it) })
            assertTrue(label, ((find(sheet()!!, label)!!.parent as ViewGroup).getChildAt(1) as TextView).text.isNotEmpty())
        listOf(R.string.warranty, R.string.statistics, R.string.devices).forEach { find(sheet()!!, activity.getString(it))!! } // each part's title
        tap(find(sheet()!!, activity.getString(R.string.robot_history))!!) // the sheet's history button opens the robot's history
        waitFor(activity) { shown(it) is LocalTimelineFragment }
        val card = shown(activity)!!.requireView().findViewById<ViewGroup>(R.id.card)
        assertTrue(card.findViewById<View>(R.id.calendar) != null) // the calendar lies in the date card, which Results and the close button hide
        waitFor(activity) { card.isShown }
        assertEquals("Period", card.findViewById<TextView>(R.id.date_period_label).text.toString())
        // a one-day range three days ago, its day tapped twice, holds the work record of that day
        val ago = System.currentTimeMillis() - 3 * 24 * 3600_000L
        robot.syslog.add(Syslog.State().apply { timestampArg = Robot4000Robot.tick(ago); state_codeArg = 5 })
        val date = java.time.LocalDate.now().minusDays(3)
        val calendar = card.findViewById<ViewGroup>(R.id.calendar)
        val month = { (0 until calendar.childCount).map { calendar.getChildAt(it) } // rebuilt on each tap
            .first { find(it, "${date.month.name.lowercase().replaceFirstChar { c -> c.uppercase() }} ${date.year}") != null } }
        val contrast = { day: java.time.LocalDate -> // the most that a drawn pixel of the day's cell stands out from its corner
            val shot = drawn(card)
            val cell = find(month(), "${day.dayOfMonth}")!!
            val at = Rect(0, 0, cell.width, cell.height).also { card.offsetDescendantRectToMyCoords(cell, it) }
            (at.left until at.right).maxOf { x -> (at.top until at.bottom).maxOf { y ->
                ColorUtils.calculateContrast(shot.getPixel(x, y), shot.getPixel(at.left + 1, at.top + 1)) } } }
        assertTrue(contrast(date) >= 3) // a day within the picked range reads on its fill
        repeat(2) { var cell = find(month(), "${date.dayOfMonth}")!!; while (!cell.isClickable) cell = cell.parent as View; tap(cell) }
        // the figures of a day that can be picked read plainly on the calendar's ground, more so than a day that can't be picked
        val pickable = contrast(if (date.dayOfMonth > 1) date.minusDays(1) else date.plusDays(1))
        val today = java.time.LocalDate.now()
        assertTrue("$pickable", pickable >= 3 && pickable > contrast((1..date.lengthOfMonth()).map { date.withDayOfMonth(it) }
            .first { it > today || it < today.minusDays(15) }))
        tap(card.findViewById(R.id.results))
        val day = java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG).format(java.util.Date(ago))
        waitFor(activity) { texts(it.findViewById(R.id.timeline)).any { t -> t.startsWith(day) } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen laid out with a device's text sizes, which leave the joystick its room
    fun theJoystickOfTheDriveScreenDrivesTheRobot() {
        connected("6150", MowerConnectionStatus.READY)
        val status = statusCard(shown(activity)!!.childFragmentManager.fragments.first { it is BluetoothHomeFragment })
        waitFor(activity) { status.driveBtn.visibility == View.VISIBLE }

        click(activity, activity.getString(R.string.drive))
        waitFor(activity) { shown(it) is DriveFragment }
        // the robot's drive shortcuts show above the status card, in place of the other families' drive buttons
        val drive = DataBindingUtil.findBinding<DriveWithStatusLayoutBinding>(shown(activity)!!.requireView())!!
        val card = drive.root.findViewById<View>(R.id.status_layout)
        waitFor(activity) { drive.shortcutRv.childCount == 5 && drive.shortcutRv.getChildAt(0).height > 0 && drive.shortcutRv.bottom <= card.top }
        assertEquals(View.GONE, drive.commandsLl.visibility)
        val joystick = activity.findViewById<StickLayout>(R.id.joystick)
        waitFor(activity) { robot.turns.isNotEmpty() && joystick.height > 0 } // the drive ticks have started; the joystick shows
        joystick.updateNormalizedPosition(1f, false)

        waitFor(activity) { robot.turns.contains(-1) } // forward, as the Backend takes it
    }

    @Test
    fun thePlaySheetsKeepTheirTitleWhenTheScreenTurns() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val zr = object : PlayZrFragment.OnPlayZrInterface {
            override fun onPlayZrOk(config: PlayZrFragment.PlayZrModel) {}
            override fun onPlayZrCancel() {}
        }
        val play = object : PlaySettingsFragment.PlaySettingsInterface {
            override fun onPlaySettingsOk(functionId: Int, config: PlaySettingsFragment.PlaySettingsModel) {}
            override fun onPlaySettingsCancel() {}
        }
        PlayZrFragment.show(host.get().supportFragmentManager, zr)
        PlaySettingsFragment.show(host.get().supportFragmentManager, 1, play)
        shadowOf(Looper.getMainLooper()).idle()

        host.recreate() // the sheets come back with the activity, their titles with them
        shadowOf(Looper.getMainLooper()).idle()
        val shownTexts = host.get().supportFragmentManager.fragments.flatMap { texts(it.requireView()) }
        assertTrue("$shownTexts", shownTexts.containsAll(listOf(host.get().getString(R.string.start_now), host.get().getString(R.string.function_1))))
    }
}
