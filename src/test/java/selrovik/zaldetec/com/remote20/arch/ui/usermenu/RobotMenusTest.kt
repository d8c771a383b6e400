package selrovik.zaldetec.com.remote20.arch.ui.usermenu

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.valdalor.usermenulibrary.databinding.ChangePasswordLayoutBinding
import com.valdalor.usermenulibrary.databinding.RobotDatetimeSetupBinding
import com.valdalor.usermenulibrary.definitions.MenuItem
import com.valdalor.usermenulibrary.definitions.PdbMenuModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel
import com.valdalor.usermenulibrary.ui.advanced.MenuFragment
import com.valdalor.usermenulibrary.ui.advanced.pages.BladeHeightFragment
import com.valdalor.usermenulibrary.ui.advanced.pages.ChangePasswordFragment
import com.valdalor.usermenulibrary.ui.advanced.pages.CycleSetupFragment
import com.valdalor.usermenulibrary.ui.advanced.pages.DayScheduleSettingsFragment
import com.valdalor.usermenulibrary.ui.advanced.pages.EcoModeSetupFragment
import com.valdalor.usermenulibrary.ui.advanced.pages.GardenSettingsFragment
import com.valdalor.usermenulibrary.ui.advanced.pages.GrassSensibilitySetupFragment
import com.valdalor.usermenulibrary.ui.advanced.pages.LockKeyboardSettingsFragment
import com.valdalor.usermenulibrary.ui.advanced.pages.SecondaryAreaSetupFragment
import com.valdalor.usermenulibrary.ui.advanced.pages.WeekSettingsFragment
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.diy.DIYConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.l200.L200Config
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.EMAIL
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.filled
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.find
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.robotPage
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopApp
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.MenuItemAdapter
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.MenuManager
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.L200MenuActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYMenuActivity
import selrovik.zaldetec.com.remote20.authenticated.usermenu.pages.DateTimeSetupFragment
import selrovik.zaldetec.com.remote20.navigation.MainActivity
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.oldremotemenu.SetupActivity
import standin.StandInServers
import standin.robot.Am2000Robot
import standin.robot.DiyRobot
import standin.robot.Robot4000Robot
import standin.robot.RobotLink
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots

/** The robot menus of each family, opened from the robot page of the app's start, writing settings the stand-in robot keeps. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = Application::class, shadows = [ShadowRobotDevice::class])
class RobotMenusTest {

    private val app = RuntimeEnvironment.getApplication()
    private val address = "00:11:22:33:44:55"
    private val uid = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)

    @Before
    fun servers() = StandInServers.start()

    @After
    fun clear() {
        StandInRobots.clear()
        // the menu's entries are process-wide objects whose groups stay expanded: the next test's app opens them collapsed
        MenuItem::class.java.declaredClasses.mapNotNull { it.getField("INSTANCE").get(null) as? MenuItem }.forEach { it.expanded = false }
        stopApp()
    }

    /**
     * The robot page of [mower] from the app's start, where [robot] answers at [address]: signed in, the robot tapped
     * in the garage, then its "Menu" tab and, on it, the "Menu" entry.
     */
    private fun openMenu(mower: MowerFb, robot: RobotLink.Responder): MainActivity {
        StandInRobots.put(address, robot)
        val activity = robotPage(mower.apply { name = "Lawn"; btAddress = address }, EMAIL)
        tap(activity, "Menu", last = true)
        waitFor(activity) { texts(it.window.decorView).count { text -> text == "Menu" } == 2 }
        tap(activity, "Menu")
        return activity
    }

    /** The activity [activity] started for a result, built from its intent as Android would. */
    private fun <T : Activity> started(activity: MainActivity, screen: Class<T>): T {
        waitFor(activity) { shadowOf(it).peekNextStartedActivityForResult() != null }
        return Robolectric.buildActivity(screen, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
    }

    /** The sheet on top of the robot page (the menu graph's pages are sheets). */
    private fun sheet(activity: FragmentActivity) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /** Taps the row or button that shows [text] in [view] (the first, or the [last]) at its place. */
    private fun tap(activity: FragmentActivity, text: String, last: Boolean = false, view: () -> View = { activity.window.decorView }) {
        fun all(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList()
            else listOfNotNull(v.takeIf { it is TextView && it.text?.toString() == text }) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        fun lists(v: View): List<RecyclerView> = listOfNotNull(v as? RecyclerView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        // the row shown, the lists swiped along (back to their top at their end) until it is
        waitFor(activity) { all(view()).isNotEmpty() || lists(view()).forEach { if (it.canScrollVertically(1)) it.scrollBy(0, it.height / 2) else it.scrollToPosition(0) }.let { false } }
        val row = all(view()).let { if (last) it.last() else it.first() }
        // as a finger would: the sheet that holds it pulled up whole, the swipe of a pager that holds it ended (Robolectric
        // draws no frame, whose computeScroll moves it on)
        val parents = generateSequence(row.parent as? View) { it.parent as? View }.toList()
        parents.forEach { ((it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior)?.state = BottomSheetBehavior.STATE_EXPANDED }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        parents.forEach { it.computeScroll(); it.computeScroll() }
        tap(row)
    }

    private fun clickables(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList()
        else listOfNotNull(v.takeIf { it.isClickable }) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { clickables(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theRobot4000MenuOfTheRobotPageWritesADayScheduleCopiedToTheWeekendTheRobotKeeps() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0002", uid, "L250", 1234)
        val activity = openMenu(MowerFb(programId = ProgramID.AMBROGIO_7250EL0, password = "1234"), robot)

        // robot settings, the week, Monday, its first cycle: all day long, saved; on the week page Monday held down,
        // Friday tapped in the copy dialog, then Cancel; Monday held down again, Saturday and Sunday tapped, then OK;
        // back to the menu, saved to the robot
        cycleSheet(activity).findViewById<View>(R.id.h24_btn).performClick()
        saveCycle(activity) { week ->
            for (taps in listOf(listOf("Fri", "Cancel"), listOf("Sat", "Sun", "OK"))) {
                longPress(clickables(week).first { it !is ImageButton })
                val copy = ShadowDialog.getLatestDialog().window!!.decorView
                taps.forEach { tap(find(copy, it)!!) }
            }
        }

        assertEquals(listOf<Byte>(0, 0, 24, 0), firstCycle(robot, 0))
        assertEquals(listOf<Byte>(9, 0, 12, 0), firstCycle(robot, 4)) // Friday as it was, its copy cancelled
        assertEquals(listOf<Byte>(0, 0, 24, 0), firstCycle(robot, 5))
        assertEquals(listOf<Byte>(0, 0, 24, 0), firstCycle(robot, 6))
        assertEquals(app.getString(R.string.configuration_updated), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theRobot4000CycleSliderMovesACycleEndTheRobotKeeps() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0004", uid, "L250", 1234)
        val activity = openMenu(MowerFb(programId = ProgramID.AMBROGIO_7250EL0, password = "1234"), robot)

        // Monday's first cycle (9:00 to 12:00): its slider touched at its right end moves its end to midnight
        touchRightEnd(cycleSheet(activity).findViewById(R.id.time_slider))
        saveCycle(activity)

        assertEquals(listOf<Byte>(9, 0, 24, 0), firstCycle(robot, 0))
    }

    @Test
    fun aCycleOverlappingTheFirstPastAResetOneIsResetToo() {
        // 8:00-18:00, 9:00-10:00 inside it, 12:00-14:00 starting before the first ends
        val day = DayScheduleViewModel(R.string.monday, 8, false, true, 0, true, listOf(8 to 18, 9 to 10, 12 to 14)
            .mapIndexed { i, (start, stop) -> TimeCycleViewModel(true, i, start * 3600, stop * 3600, 1, false) })
        assertEquals(DayScheduleViewModel.ScheduleStatus.OVERLAPS, day.updateCycle(2, day.getCycle(2)))
        assertEquals(1, day.getValidCycleCount())
    }

    /** The sheet of Monday's first cycle, opened from the menu's week schedule. */
    private fun cycleSheet(activity: FragmentActivity): View {
        menuPage(activity, "Robot settings", "Week schedule")
        waitFor(activity) { sheet(it) is WeekSettingsFragment }
        tap(clickables(sheet(activity).requireView()).first { it !is ImageButton })
        waitFor(activity) { sheet(it) is DayScheduleSettingsFragment }
        tap(clickables(sheet(activity).requireView()).first { it is TextView && it !is Button })
        waitFor(activity) { sheet(it) is CycleSetupFragment }
        return sheet(activity).requireView()
    }

    /** The cycle sheet saved, the day page left, [onWeek] done on the week page's view, the week left, the menu saved to the robot. */
    private fun saveCycle(activity: FragmentActivity, onWeek: (View) -> Unit = {}) {
        sheet(activity).requireView().findViewById<View>(R.id.save_btn).performClick()
        waitFor(activity) { sheet(it) is DayScheduleSettingsFragment }
        (sheet(activity) as DialogFragment).requireDialog().cancel()
        waitFor(activity) { sheet(it) is WeekSettingsFragment }
        onWeek(sheet(activity).requireView())
        (sheet(activity) as DialogFragment).requireDialog().cancel()
        saveMenu(activity)
    }

    /** Start hour and minute, stop hour and minute of the first cycle of [day] (0 Monday) that [robot] keeps. */
    private fun firstCycle(robot: Robot4000Robot, day: Int) =
        (robot.struct("GetScheduleSettings", 0, day) as Settings.SettingsSchedule).cyclesArg.getItem(0)
            .let { listOf(it.starthArg, it.startmArg, it.stophArg, it.stopmArg) }

    /** A finger's tap at the right end of a slider or seek bar, through its window: its highest value. */
    private fun touchRightEnd(bar: View) = tap(bar, bar.width - 1f)

    /** A finger held on [view]'s centre, through its window, past the long-press time. */
    private fun longPress(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The page under [row] of the menu's [group], opened from the menu sheet. */
    private fun menuPage(activity: FragmentActivity, group: String, row: String): Fragment {
        waitFor(activity) { sheet(it) is MenuFragment }
        tap(activity, group) { sheet(activity).requireView() }
        tap(activity, row) { sheet(activity).requireView() }
        waitFor(activity) { sheet(it) !is MenuFragment }
        return sheet(activity)
    }

    /** Back on the menu sheet, its save button: the menu written to the robot. */
    private fun saveMenu(activity: FragmentActivity) {
        waitFor(activity) { sheet(it) is MenuFragment }
        sheet(activity).requireView().findViewById<View>(R.id.save_btn).performClick()
        waitFor(activity) { sheet(it) !is MenuFragment }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured as drawn
    fun theRobot4000MenuOfTheRobotPageSetsAnAreaTheRobotKeeps() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0003", uid, "L250", 1234)
        val activity = openMenu(MowerFb(programId = ProgramID.AMBROGIO_7250EL0, password = "1234"), robot)

        // garden settings, the second area: reached anticlockwise, saved; the garden saved
        waitFor(activity) { sheet(it) is MenuFragment }
        tap(activity, "Garden settings") { sheet(activity).requireView() }
        waitFor(activity) { sheet(it) is GardenSettingsFragment }
        val garden = sheet(activity)
        assertEquals(View.GONE, garden.requireView().findViewById<View>(R.id.area5).visibility) // a robot of 4 areas
        assertEquals("100% (${Robot4000Robot.LAWN_AREA}mq)", garden.requireView().findViewById<TextView>(R.id.area_max_label).text.toString())
        tap(garden.requireView().findViewById(R.id.area2))
        waitFor(activity) { sheet(it) is SecondaryAreaSetupFragment && find(sheet(it).requireView(), "anticlockwise")?.width ?: 0 > 0 }
        assertTrue(find(sheet(activity).requireView(), "${Robot4000Robot.AREA_SIZES[1]} mq") != null) // its size under the lawn's
        // the wire row's four words whole; the sheet dragged up whole, wire max and anticlockwise each scrolled to
        // where it shows and tapped there, as a finger would
        val wire = listOf(R.id.wire_disabled, R.id.wire_min, R.id.wire_med, R.id.wire_max).map { sheet(activity).requireView().findViewById<TextView>(it) }
        assertEquals(listOf(0, 0, 0, 0), wire.map { it.layout.getEllipsisCount(0) })
        ((sheet(activity) as DialogFragment).requireDialog() as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        for (choice in listOf(wire.last(), find(sheet(activity).requireView(), "anticlockwise")!!)) tap(choice)
        // the checked direction filled, the other clear
        assertEquals(listOf(255, 0), listOf(R.id.anticlockwise, R.id.clockwise).map { sheet(activity).requireView().findViewById<MaterialButton>(it) }
            .map { Color.alpha(it.backgroundTintList!!.getColorForState(it.drawableState, 0)) })
        sheet(activity).requireView().findViewById<View>(R.id.save_btn).performClick()
        waitFor(activity) { sheet(it) is GardenSettingsFragment }
        garden.requireView().findViewById<View>(R.id.save_btn).performClick()
        saveMenu(activity)

        val area = robot.struct("GetAreaSettings", 1) as Settings.SettingsArea
        assertEquals(1, area.flagsArg.toInt() and 1) // anticlockwise
        assertEquals(75, area.onwireArg.toInt()) // wire max
    }

    @Test
    fun theRobot4000MenuOfTheRobotPageWritesABladeHeightTheRobotKeeps() {
        PdbMenuModel.getItems(RobotConfig()) // the menu of a robot without blade height, built earlier in the process
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0003", uid, "L250", 1234, configFlags = Robot4000Robot.BLADE_HEIGHT)
        val activity = openMenu(MowerFb(programId = ProgramID.AMBROGIO_7250EL0, password = "1234"), robot)

        // blade height: the seek bar touched at its right end (the highest), saved
        val page = menuPage(activity, "Robot settings", "Blade height") as BladeHeightFragment
        touchRightEnd(page.requireView().findViewById<SeekBar>(R.id.seek_bar))
        tap(activity, "Save") { page.requireView() }
        saveMenu(activity)

        assertEquals(65.toShort(), (robot.struct("GetRobotSettings", 0) as Settings.SettingsRobot).blade_heightArg)
    }

    @Test
    fun theL602020MenuOfTheRobotPageWritesTheGrassSensibilityTheRobotKeeps() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_A060EL0_v2020, 0x0105, "L60-2020", uid, "L60", 1234, configFlags = Robot4000Robot.REDUCED_MENU or Robot4000Robot.GRASS_SENSORS)
        val activity = openMenu(MowerFb(programId = ProgramID.AMBROGIO_A060EL0_v2020, password = "1234"), robot)

        // grass sensibility: the slider touched at its right end (the most sensitive), saved and confirmed
        val page = menuPage(activity, "Robot settings", "Grass sensibility") as GrassSensibilitySetupFragment
        touchRightEnd(clickables(page.requireView()).filterIsInstance<Slider>().single())
        page.requireView().findViewById<View>(R.id.save_btn).performClick()
        tap(activity, "OK") { ShadowDialog.getLatestDialog().window!!.decorView }
        saveMenu(activity)

        val kept = robot.struct("GetRobotSettings", 0) as Settings.SettingsRobot
        assertEquals(Robot4000Robot.GRASS_MAX.toByte(), kept.grass_sensibilityArg)
        assertEquals(app.getString(R.string.configuration_updated), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theL602020MenuOfTheRobotPageTurnsOnEcoModeTheRobotKeeps() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_A060EL0_v2020, 0x0105, "L60-2020", uid, "L60", 1234, configFlags = Robot4000Robot.REDUCED_MENU)
        val activity = openMenu(MowerFb(programId = ProgramID.AMBROGIO_A060EL0_v2020, password = "1234"), robot)

        // eco mode: enabled, tapped again where it shows (it stays chosen), saved
        val page = menuPage(activity, "Robot settings", "Eco mode") as EcoModeSetupFragment
        waitFor(activity) { find(page.requireView(), "enabled")?.width ?: 0 > 0 }
        repeat(2) { tap(find(page.requireView(), "enabled")!!) }
        page.requireView().findViewById<View>(R.id.save_btn).performClick()
        saveMenu(activity)

        assertEquals(2, (robot.struct("GetAreaSettings", 0) as Settings.SettingsArea).flagsArg.toInt() and 2) // the eco mode's flag
    }

    @Test
    fun theRobot4000MenuOfTheRobotPageSetsTheRainDelayTheRobotKeeps() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0005", uid, "L250", 1234)
        val activity = openMenu(MowerFb(programId = ProgramID.AMBROGIO_7250EL0, password = "1234"), robot)

        // rain settings: "delay" tapped where it shows in its row, the page left with back
        val page = menuPage(activity, "Robot settings", "Rain settings")
        waitFor(activity) { page.view?.let { find(it, "delay")?.width } ?: 0 > 0 }
        tap(find(page.requireView(), "delay")!!)
        (page as DialogFragment).requireDialog().cancel()
        saveMenu(activity)

        assertEquals(2.toByte(), (robot.struct("GetRobotSettings", 0) as Settings.SettingsRobot).rain_sensorArg)
    }

    @Test
    fun theL602020MenuOfTheRobotPageLocksTheKeyboardTheRobotKeeps() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_A060EL0_v2020, 0x0105, "L60-2020", uid, "L60", 1234, configFlags = Robot4000Robot.REDUCED_MENU)
        val activity = openMenu(MowerFb(programId = ProgramID.AMBROGIO_A060EL0_v2020, password = "1234"), robot)

        // lock keyboard: on, tapped where it shows, the page left with back
        val page = menuPage(activity, "Security", "Lock keyboard") as LockKeyboardSettingsFragment
        waitFor(activity) { find(page.requireView(), "on")?.width ?: 0 > 0 }
        tap(find(page.requireView(), "on")!!)
        page.requireDialog().cancel()
        saveMenu(activity)

        val misc = robot.struct("GetMiscSettings") as Settings.SettingsMisc
        assertEquals(1 shl 14, misc.flags1Arg.toInt() and (1 shl 14)) // the security lock's flag
    }

    @Test
    fun theRobot4000MenuOfTheRobotPageChangesThePinTheRobotKeeps() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0003", uid, "L250", 1234)
        val activity = openMenu(MowerFb(programId = ProgramID.AMBROGIO_7250EL0, password = "1234"), robot)

        // security, change password: a PIN of five digits refused on the page, then one of four; back to the menu, saved
        menuPage(activity, "Security", "Change password")
        waitFor(activity) { sheet(it) is ChangePasswordFragment }
        val page = DataBindingUtil.getBinding<ChangePasswordLayoutBinding>(sheet(activity).requireView())!!
        listOf(page.newField, page.repeatNewField).forEach { it.setText("56789") }
        page.saveBtn.performClick()
        assertEquals(app.getString(R.string.password_is_incorrect_or_absent), page.newPasswordInput.error)
        listOf(page.newField, page.repeatNewField).forEach { it.setText("5678") }
        page.saveBtn.performClick()
        saveMenu(activity)

        assertEquals(5678, robot.pin)
        assertEquals(app.getString(R.string.configuration_updated), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theRobot4000MenuOfTheRobotPageSetsADateTheRobotKeeps() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0006", uid, "L250", 1234)
        val activity = openMenu(MowerFb(programId = ProgramID.AMBROGIO_7250EL0, password = "1234"), robot)

        // date and time, twice: its date button tapped, a day picked, Save tapped; the robot keeps each day (yy, mm, dd)
        for ((year, month, day) in listOf(Triple(2025, 5, 10), Triple(2027, 11, 24))) {
            waitFor(activity) { sheet(it) is MenuFragment }
            tap(activity, "Date and time") { sheet(activity).requireView() }
            waitFor(activity) { sheet(it) is DateTimeSetupFragment && sheet(it).view?.height ?: 0 > 0 }
            val page = DataBindingUtil.getBinding<RobotDatetimeSetupBinding>(sheet(activity).requireView())!!
            tap(page.dateField)
            val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, month, day) }
            tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
            waitFor(activity) { !picker.isShowing }
            tap(page.header.saveBtn)
            waitFor(activity) { robot.datetime.take(3) == listOf(year - 2000, month + 1, day) }
        }
    }

    @Test
    fun theAm2000MenuOfTheRobotPageWritesAutoSetupTheRobotKeeps() {
        val robot = Am2000Robot(ProgramID.AMBROGIO_L200_7200DE0, 0x0300, "L200-0002", uid, "1234", configVersion = 21)
        val page = openMenu(MowerFb(programId = ProgramID.AMBROGIO_L200_7200DE0, password = "1234"), robot)
        val menu = started(page, L200MenuActivity::class.java)
        assertEquals(menu.title, menu.findViewById<Toolbar>(R.id.toolbar).title) // its title on its own toolbar, the bar

        tap(menu, "Enabled") // auto setup
        tap(find(menu.window.decorView, "Save")!!) // at its place, below the list
        waitFor(menu) { it.isFinishing }

        fun kept() = (L200Config.decodeConfiguration(21, robot.config.copyOfRange(3, 3 + L200Config.configSize(21)))["enable_autosetup"] as ConfigDefs.ByteItem).value
        assertEquals(1.toByte(), kept())
        // auto setup turned off again, the menu left with the back key: Yes keeps the robot's value, No writes it
        for ((answer, value) in listOf("Yes" to 1, "No" to 0)) {
            tap(page, "Menu")
            started(page, L200MenuActivity::class.java).let { tap(it, "Disabled", last = true); back(it, answer) }
            assertEquals(value.toByte(), kept())
        }
    }

    @Test
    fun theAm2000MenuOfTheRobotPageSetsASecondaryAreaTheRobotKeeps() {
        val robot = Am2000Robot(ProgramID.AMBROGIO_L200_7200DE0, 0x0300, "L200-0002", uid, "1234", configVersion = 21)
        val menu = started(openMenu(MowerFb(programId = ProgramID.AMBROGIO_L200_7200DE0, password = "1234"), robot), L200MenuActivity::class.java)
        tap(menu, "Secondary area")
        waitFor(menu) { find(it.window.decorView, "Area#1") != null }
        // the grid of the robot's three areas: each cell's name and share in lines that read
        for (line in listOf("Area#1", "Area#2", "Area#3", "( 0.00% )")) assertTrue(line, (find(menu.window.decorView, line)?.height ?: 0) > 0)

        tap(find(menu.window.decorView, "Area#1")!!) // picked at its name's place: its panel
        assertTrue(find(menu.window.decorView, "Mode: Search the wire") != null) // its flag: no follow wire to the area
        assertEquals(null, find(find(menu.window.decorView, "Percentage plus")!!.parent as View, "")) // no blank line
        for (button in listOf("Percentage plus", "Percentage plus", "Distance plus", "Follow the wire", "Save")) tap(find(menu.window.decorView, button)!!)
        // back in the grid, the cell's colour fills its share from below
        val cell = find(menu.window.decorView, "( 20.00% )")!!.parent.parent as ViewGroup
        assertEquals(0.2f * cell.height, cell.getChildAt(0).height.toFloat(), 1f)
        tap(find(menu.window.decorView, "Save")!!)
        waitFor(menu) { it.isFinishing }

        val area = L200Config.decodeConfiguration(21, robot.config.copyOfRange(3, 3 + L200Config.configSize(21)))["Secondary Area 0"]!!.value as ConfigsAreaDefs.SecondaryAreaItemInterface
        assertEquals(listOf(20, 5, true), listOf(area.percentage, area.meters.toInt(), area.isFollow_wire_to_area))
    }

    @Test
    fun anL30V3MenuListsOnlyTheSecondaryAreasItsModelHas() {
        // the menu of a configuration as the robot sends it: its program id, version and checksum, then its record
        fun areas(programId: Int, version: Int) = MenuManager.getMenuImpl(app, programId, version,
            ByteArray(3 + ConfigManager.getConfigSize(programId, version)).apply { this[0] = programId.toByte(); this[1] = version.toByte() })!!
            .secondaryArea.itemCount
        for (version in listOf(19, 20)) {
            assertEquals(1, areas(ProgramID.AMBROGIO_L30_BASIC_V3, version))
            assertEquals(2, areas(ProgramID.AMBROGIO_L30_DELUXE_V3, version))
        }
    }

    @Test
    fun anItemAddedToAnAm2000MenuListIsInsertedAtItsEnd() {
        val adapter = MenuItemAdapter(null, null)
        val inserted = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
        })
        repeat(2) { adapter.add(MenuItemDef()) }
        assertEquals(listOf(0, 1), inserted)
    }

    /** The back key on [menu]: its alert asks to leave without saving, [answer] is tapped at its place and the menu closes. */
    private fun back(menu: FragmentActivity, answer: String) {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) menu.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        waitFor(menu) { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.window!!.decorView.height > 0 } == true }
        val alert = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(listOf("Leave without saving?", "Yes closes the menu and leaves the robot's settings as they are. No saves the settings shown here to the robot.", "No", "Yes"), texts(alert))
        tap(find(alert, answer)!!)
        waitFor(menu) { it.isFinishing }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the schedule's bars drawn
    fun theDiyMenuOfTheRobotPageWritesTheWorkModeTheRobotKeeps() {
        val robot = DiyRobot(ProgramID.DIY_M3_V1, 0x0105, "DIY-0002", uid, 1111)
        byteArrayOf(8, 20, 0, 16, 30, 0, 12, 40, 0, 18, 10, 0).copyInto(robot.config, 3) // its cycles 08:20-12:40, 16:30-18:10
        val activity = openMenu(MowerFb(programId = ProgramID.DIY_M3_V1, password = "1111"), robot)
        // a DIY robot offers its wizard or its advanced menu
        waitFor(activity) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.adv_btn) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.adv_btn).performClick()
        val menu = started(activity, DIYMenuActivity::class.java)
        // the schedule's bars filled over those hours only, of the day's width (the list swiped down to them, below the rows' icons)
        waitFor(menu) { it.findViewById<View>(R.id.cycleTimeBar2) != null || it.findViewById<RecyclerView>(R.id.menu)?.scrollBy(0, 100).let { false } }
        mapOf(R.id.cycleTimeBar1 to 260, R.id.cycleTimeBar2 to 100).forEach { (id, minutes) -> menu.findViewById<View>(id).let { assertEquals(minutes / 1440f, filled(it), 2f / it.width) } }

        tap(menu, "Automatic") // work mode
        tap(find(menu.window.decorView, "Save")!!)
        waitFor(menu) { it.isFinishing }

        fun kept() = (DIYConfig.decodeConfiguration(2, robot.config.copyOfRange(3, 3 + DIYConfig.configSize(2)))!!["workmode_auto"] as ConfigDefs.ByteItem).value
        assertEquals(1.toByte(), kept())
        // work mode set to manual again, the menu left with the back key: Yes keeps the robot's mode, No writes it
        for ((answer, mode) in listOf("Yes" to 1, "No" to 0)) {
            tap(activity, "Menu")
            waitFor(activity) { (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.adv_btn)?.height ?: 0) > 0 }
            tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.adv_btn))
            started(activity, DIYMenuActivity::class.java).let { tap(it, "Manual"); back(it, answer) }
            assertEquals(mode.toByte(), kept())
        }
    }

    @Test
    fun theOldRobotMenuOfTheRobotPageSetsADateTheRobotKeeps() {
        val robot = Am2000Robot(ProgramID.NEMO_ids[0], 0x0100, "NEMO-0001", uid, "1234")
        val menu = started(openMenu(MowerFb(programId = ProgramID.NEMO_ids[0], password = "1234"), robot), SetupActivity::class.java)

        // the robot's menu as a list (MenuElement), its date row, the date picked and saved (DateElement)
        waitFor(menu) { texts(it.window.decorView).any { text -> text.startsWith("Date") } }
        val list = first(ListView::class.java, menu.window.decorView)!!
        val row = (0 until list.count).first { (list.getItemAtPosition(it) as Bundle).getString("name")!!.startsWith("Date") }
        list.performItemClick(list, row, row.toLong())
        waitFor(menu) { first(EditText::class.java, it.window.decorView) != null }
        first(EditText::class.java, menu.window.decorView)!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2025, 5, 10) } // a day no run falls on
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(menu) { !picker.isShowing } // OK hands the date on through the looper, before a finger's next tap
        tap(menu, "Save")
        waitFor(menu) { first(EditText::class.java, it.window.decorView) == null }

        assertEquals(listOf(10, 6, 25), robot.option(2)!!.fields.toList())
    }

    /** The first view of [type] in [v]. */
    private fun <T : View> first(type: Class<T>, v: View): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(type, g.getChildAt(it)) } }
}
