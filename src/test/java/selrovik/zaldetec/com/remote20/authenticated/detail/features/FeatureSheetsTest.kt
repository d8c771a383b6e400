package selrovik.zaldetec.com.remote20.authenticated.detail.features

import android.Manifest
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.ToggleButton
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.DIYConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.diy.DIYConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.l30.L30Config
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel
import com.google.android.material.tabs.TabLayout
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.click
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.filled
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.find
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.recreated
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.robotPage
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.shown
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.showRobot
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopRobotPages
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.update.BottomSheetTipAndTrics
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.Am2000WizardMainActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.DIYWizardMainActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.WelcomeFragment
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.WizardCycleTimesFragment
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.WizardGardenTypeFragment
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.WizardLangFragment
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.WizardMultiAreaFragment
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.WizardSingleAreaFragment
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.WizardWorkingDaysFragment
import selrovik.zaldetec.com.remote20.databinding.WizardGardenLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.WizardWelcomeLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.WizardWorkingtimeLayoutBinding
import selrovik.zaldetec.com.remote20.arch.ui.changepassword.ChangePasswordBottomSheet
import selrovik.zaldetec.com.remote20.arch.ui.datetime.DateTimeBottomSheet
import selrovik.zaldetec.com.remote20.arch.ui.grass_sensibility.L60ConfigurationBottomSheet
import selrovik.zaldetec.com.remote20.authenticated.transmitter.TransmitterUpdateSheet
import selrovik.zaldetec.com.remote20.authenticated.zdefender.ZDefenderFragment
import selrovik.zaldetec.com.remote20.maps.geofence.GeoFenceFragment
import selrovik.zaldetec.com.remote20.maps.geofence.GeoFenceHomeFragment
import selrovik.zaldetec.com.remote20.maps.geofence.GeoFenceSetupFragment
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings
import selrovik.zaldetec.com.remote20.navigation.MainActivity
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.nemo.RobotChargeSettings
import selrovik.zaldetec.com.remote20.authenticated.connect.LocalTimelineFragment
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.authenticated.manuals.BottomSheetManualFragment
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Syslog
import org.koin.androidx.viewmodel.ext.android.getViewModel
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.authenticated.connect.configuration.ConnectStepThree
import selrovik.zaldetec.com.remote20.authenticated.rinnovo.ConnectExpiredAlertSheet
import selrovik.zaldetec.com.remote20.authenticated.detail.RobotPagerFragment
import standin.IotPortal
import standin.StandInServers
import standin.robot.Am2000Robot
import standin.robot.DiyRobot
import standin.robot.Robot4000Robot
import standin.robot.L60Robot
import standin.robot.RobotLink
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots

/** The robot page's feature sheets and wizards, opened from its features tab as the app opens them. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowRobotDevice::class])
class FeatureSheetsTest {

    private val address = "00:11:22:33:44:70"
    private val uid = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)

    @Before
    fun servers() {
        // FileProvider keeps each authority's roots in a static map, which would hold another test's app folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        StandInServers.start()
    }

    /** The activities opened, whose view models disconnect their robots when cleared. */
    private val opened = ArrayList<ComponentActivity>()

    @After
    fun stop() = stopRobotPages(opened)

    /**
     * The robot page from the app's start: an account whose garage holds a robot of [programId] with its PIN [pin],
     * where [robot] answers, signed in from the launcher, the robot tapped in the garage.
     */
    private fun page(robot: RobotLink.Responder, programId: Int, pin: String, imei: String? = null): MainActivity {
        StandInRobots.put(address, robot)
        return robotPage(MowerFb("Lawn", "S-70", address, "robot", programId = programId, password = pin, timestamp = 2, imei = imei), "sheets@example.com")
            .also { opened.add(it) }
    }

    private fun clickOn(view: View) {
        var v = view
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    /** Opens the robot page's features tab and taps [feature] there. */
    private fun feature(activity: MainActivity, feature: Int) = feature(activity, activity.getString(feature))

    private fun feature(activity: MainActivity, feature: String) {
        clickOn(find(all(activity.window.decorView, TabLayout::class.java)[0], activity.getString(R.string.menu))!!)
        waitFor(activity) { find(it.window.decorView, feature) != null }
        clickOn(find(activity.window.decorView, feature)!!)
    }

    private fun sheet(activity: MainActivity, tag: String): DialogFragment {
        waitFor(activity) { shown(it)!!.childFragmentManager.findFragmentByTag(tag)?.view != null }
        return shown(activity)!!.childFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** The views under [view] of [type], in layout order. */
    private fun <T : View> all(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /** The wizard that the menu feature offers, which the robot page starts as an activity. */
    private fun <T : FragmentActivity> wizard(page: MainActivity, type: Class<T>): T {
        feature(page, R.string.menu)
        waitFor(page) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.wiz_btn) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.wiz_btn).performClick()
        return Robolectric.buildActivity(type, shadowOf(page).nextStartedActivity).setup().get().also { opened.add(it) }
    }

    /** The view of the wizard's [page] once it shows. */
    private fun step(wizard: FragmentActivity, page: Class<*>): View {
        waitFor(wizard) { it.supportFragmentManager.findFragmentByTag(page.canonicalName)?.isResumed == true }
        return wizard.supportFragmentManager.findFragmentByTag(page.canonicalName)!!.requireView()
    }

    @Test
    fun theGrassSensibilitySetOnItsSheetIsKeptByTheRobot() {
        val robot = L60Robot(ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018, 0x0200, "L60-0070", uid, 1111, protocolVersion = 2)
        val activity = page(robot, ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018, "1111")
        feature(activity, R.string.grass_sensibility)
        val sheet = sheet(activity, L60ConfigurationBottomSheet.TAG).requireView() as ViewGroup

        all(sheet, SeekBar::class.java)[0].progress = 4 // from 3 (of 1..5) to 5
        clickOn(find(sheet, activity.getString(R.string.save))!!)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor(activity) { robot.grassSensibility == 5 }
    }

    @Test
    fun theDateAndTimeSetOnItsSheetAreKeptByTheRobot() {
        val robot = L60Robot(ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018, 0x0200, "L60-0070", uid, 1111, protocolVersion = 2)
        val activity = page(robot, ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018, "1111")
        feature(activity, R.string.datetime)
        val sheet = sheet(activity, DateTimeBottomSheet.TAG).requireView() as ViewGroup
        val (date, time) = all(sheet, MaterialButton::class.java)
        assertTrue(texts(sheet).containsAll(listOf(activity.getString(R.string.date), activity.getString(R.string.time))))

        date.performClick()
        val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2025, 5, 10) } // a day no run falls on
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(activity) { !picker.isShowing } // OK hands the date on through the looper, before a finger's next tap
        time.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        sheet.findViewById<View>(R.id.save_btn).performClick()

        val expected = SetDatetimeModel("").apply { onDateSet(null, 2025, 5, 10); onTimeSet(null, 9, 30) }.date
        waitFor(activity) { robot.datetime == expected }
    }

    /** Opens the robot page's change-password sheet (shown once the robot is connected) and types [password] in both fields. */
    private fun passwordSheet(activity: MainActivity, password: String): DialogFragment {
        feature(activity, R.string.mower_change_password)
        return sheet(activity, ChangePasswordBottomSheet.TAG).also { sheet ->
            all(sheet.requireView(), EditText::class.java).forEach { it.setText(password) }
        }
    }

    @Test
    fun aDiyRobotKeepsTheNewPasswordSavedOnItsSheet() {
        val robot = DiyRobot(ProgramID.DIY_M3_V1, 0x0105, "DIY-0070", uid, 1111)
        val activity = page(robot, ProgramID.DIY_M3_V1, "1111")
        val sheet = passwordSheet(activity, "3333")
        sheet.requireView().findViewById<View>(R.id.save).performClick()

        waitFor(activity) { !sheet.isAdded }
        assertEquals(3333, robot.password)
        assertEquals(activity.getString(R.string.password_change_succefully), ShadowToast.getTextOfLatestToast())
        // the account's garage keeps the new PIN for the next connection
        var kept: Any? = null
        FirebaseDatabase.getInstance().getReference("robots/remote/${FirebaseAuth.getInstance().currentUser!!.uid}/$address/password")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { kept = snapshot.value }
                override fun onCancelled(error: DatabaseError) {}
            })
        assertEquals("3333", kept)
    }

    @Test
    fun anL60RefusesAPasswordChangeWithAnOldPasswordItNoLongerHas() {
        val robot = L60Robot(ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018, 0x0200, "L60-0070", uid, 1111, protocolVersion = 2)
        val activity = page(robot, ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018, "1111")
        val sheet = passwordSheet(activity, "3333")
        robot.password = 2222 // changed at the robot's keypad since the app logged in
        sheet.requireView().findViewById<View>(R.id.save).performClick()

        waitFor(activity) { ShadowToast.getTextOfLatestToast() == it.getString(R.string.error_while_changing_password) }
        assertTrue(sheet.isAdded)
        assertEquals(2222, robot.password)
    }

    @Test
    fun aPasswordSheetClosedAfterARefusalOpensAgainWithoutTheOldError() {
        val robot = L60Robot(ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018, 0x0200, "L60-0070", uid, 1111, protocolVersion = 2)
        val activity = page(robot, ProgramID.AMBROGIO_L60_DELUXE_EUR_V2018, "1111")
        val sheet = passwordSheet(activity, "3333")
        robot.password = 2222
        sheet.requireView().findViewById<View>(R.id.save).performClick()
        waitFor(activity) { ShadowToast.getTextOfLatestToast() == it.getString(R.string.error_while_changing_password) }

        sheet.requireDialog().cancel() // closed as the back key or a tap beside it closes it
        waitFor(activity) { !sheet.isAdded }
        ShadowToast.reset()
        val again = passwordSheet(activity, "4444")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, ShadowToast.shownToastCount())
        assertTrue(again.isAdded)
    }

    @Test
    fun zDefenderTurnsTheRobotsAtomizersOnAndOff() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_4_0_8040EL0, 0x0203, "R40-0070", uid, "4.0", 1234).apply { hasAtomizers = true }
        val activity = page(robot, ProgramID.AMBROGIO_4_0_8040EL0, "1234")
        feature(activity, R.string.zdefender)
        waitFor(activity) { shown(it) is ZDefenderFragment }
        val left = find(shown(activity)!!.requireView(), activity.getString(R.string.left_atomizer)) as SwitchMaterial

        left.performClick()
        waitFor(activity) { robot.atomizers == listOf(100, 0) }
        left.performClick()
        waitFor(activity) { robot.atomizers == listOf(0, 0) }
    }

    @Test
    fun theGeofenceAlarmIsSetFromTheConnectRobotsPage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // the phone's position
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.5; longitude = 9.25 })
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0070", uid, "L250", 1234)
        val activity = page(robot, ProgramID.AMBROGIO_7250EL0, "1234", imei = "444")
        feature(activity, R.string.geofence_alarm)
        clickOn(sheet(activity, GeoFenceHomeFragment.TAG).requireView().findViewById(R.id.geofence_btn))

        waitFor(activity) { (shown(it) as? GeoFenceFragment)?.view != null }
        val page = shown(activity)!!.requireView()
        // the geofence is drawn around the phone's position, then its radius set
        waitFor(activity) { activity.getViewModel<MainViewModel>().geoFenceModel.value?.latLng == LatLng(45.5, 9.25) }
        assertEquals(View.GONE, page.findViewById<View>(R.id.my_loc_btn).visibility) // no my-location button, which nothing here handles
        // More info: the info sheet's lines stand whole above the bottom navigation (the Setup tab hides that sheet)
        val tabs = page.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertEquals(R.id.setup_btn, tabs.selectedItemId) // it opens on the Setup tab, which reads selected
        tap(tabs.findViewById(R.id.info_btn))
        val tabsTop = IntArray(2).also { tabs.getLocationOnScreen(it) }[1]
        for ((id, text) in listOf(R.id.descr1 to R.string.geofence_long_desc1, R.id.descr2 to R.string.geofence_long_desc2)) {
            val line = page.findViewById<android.widget.TextView>(id)
            waitFor(activity) { IntArray(2).also { line.getLocationOnScreen(it) }[1] + line.height <= tabsTop }
            assertEquals(activity.getString(text), line.text.toString())
        }
        assertTrue(page.findViewById<android.widget.ImageView>(R.id.descr_img).drawable != null) // its picture
        tap(tabs.findViewById(R.id.setup_btn))
        assertTrue(find(page, activity.getString(R.string.geofence_radius_help)) != null) // the setup's help line
        page.findViewById<SeekBar>(R.id.seekbar).progress = 5
        page.findViewById<View>(R.id.ok_btn).performClick()
        waitFor(activity) { (robot.struct("GetMiscSettings") as Settings.SettingsMisc).geofence_radiusArg == 500.toShort() }
        waitFor(activity) { find(it.window.decorView, it.getString(R.string.geofence_succ)) != null } // the setup page tells it
        // the screen turns: the setup page made again by the system still closes
        val turned = recreated(activity).also { opened.add(it) }
        val setup = { shown(turned)?.childFragmentManager?.findFragmentByTag(GeoFenceSetupFragment.TAG) }
        waitFor(turned) { find(it.window.decorView, it.getString(R.string.geofence_succ)) != null }
        setup()!!.requireView().findViewById<View>(R.id.close_btn).performClick()
        waitFor(turned) { setup() == null }
    }

    @Test
    fun aNemosChargeSettingsRunItsChargeConfiguration() {
        val robot = Am2000Robot(ProgramID.NEMO_v2020, 0x0100, "NEMO-0070", uid, "1234")
        val activity = page(robot, ProgramID.NEMO_v2020, "1234")
        feature(activity, R.string.charge_settings)
        waitFor(activity) { shown(it) is RobotChargeSettings }

        // the tutorial's two pages, then its last page's button
        repeat(2) { clickOn(find(shown(activity)!!.requireView(), activity.getString(R.string.next))!!) }
        waitFor(activity) { find(it.window.decorView, it.getString(R.string.start_configuration)) != null }
        clickOn(find(activity.window.decorView, activity.getString(R.string.start_configuration))!!)

        waitFor(activity) { find(it.window.decorView, it.getString(R.string.charge_configuration_done)) != null }
        assertTrue(robot.modelSet)
    }

    @Test
    fun theTransmitterUpdateSendsItsImageThroughTheRobotToItsTransmitter() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_4_0_8040EL0, 0x0203, "R40-0071", uid, "4.0", 1234, configFlags1 = Robot4000Robot.BLE_TRANSMITTER_UPDATE)
        val activity = page(robot, ProgramID.AMBROGIO_4_0_8040EL0, "1234")
        feature(activity, "Update")
        waitFor(activity) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.trasmitter_update_btn) != null }
        // the choice's title, message and "or" between its buttons have words
        listOf(R.id.title, R.id.message, R.id.or).forEach { assertTrue(ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(it).text.isNotBlank()) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.trasmitter_update_btn).performClick()
        val sheet = sheet(activity, TransmitterUpdateSheet.TAG).requireView()
        waitFor(activity) { sheet.findViewById<View>(R.id.start_btn).isShown }
        sheet.findViewById<View>(R.id.start_btn).performClick()

        waitFor(activity) { find(sheet, activity.getString(R.string.transmitter_update_success)) != null }
        val image = activity.assets.open("tx4000/BLE11211.OTA").use { it.readBytes() }
        assertEquals(image.toList(), robot.files["BLE11211.OTA"]!!.toList())
        assertEquals(image.dropLast(4), robot.transmitterImage!!.toList())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured as drawn
    fun theDiyWizardWritesItsScheduleToTheRobot() {
        val robot = DiyRobot(ProgramID.DIY_M3_V1, 0x0105, "DIY-0070", uid, 1111)
        val page = page(robot, ProgramID.DIY_M3_V1, "1111")
        val wizard = wizard(page, DIYWizardMainActivity::class.java)
        fun step(page: Class<*>) = step(wizard, page)

        tap(find(step(WelcomeFragment::class.java), "Next")!!)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() // date and time
        tap(DataBindingUtil.getBinding<WizardGardenLayoutBinding>(step(WizardGardenTypeFragment::class.java))!!.singleArea.getRoot())
        tap(step(WizardSingleAreaFragment::class.java).findViewById(R.id.up)) // 100 m²
        tap(find(step(WizardSingleAreaFragment::class.java), "Next")!!)
        tap(find(step(WizardWorkingDaysFragment::class.java), "Sun")!!) // off
        // each day button's name whole on one line, on the start command's phone width
        all(step(WizardWorkingDaysFragment::class.java), ToggleButton::class.java).forEach { assertEquals(it.text.toString(), 1, it.layout.lineCount) }
        tap(find(step(WizardWorkingDaysFragment::class.java), "Next")!!)
        // the cycle's bar filled over its hour only, of the day's width
        step(WizardCycleTimesFragment::class.java).findViewById<View>(R.id.cycleTimeBar1).let { assertEquals(60 / 1440f, filled(it), 2f / it.width) }
        // its work mode switch, automatic at first, turned to manual by a tap
        DataBindingUtil.getBinding<WizardWorkingtimeLayoutBinding>(step(WizardCycleTimesFragment::class.java))!!.apply {
            assertTrue(workmode.isShown && workmode.isChecked)
            tap(workmode)
            assertEquals(listOf("Manual", "Automatic mode is off."), listOf(workmodeLabel, workmodeDesc).map { it.text.toString() })
        }
        tap(find(step(WizardCycleTimesFragment::class.java), "Next")!!)

        val kept = { DIYConfig.decodeConfiguration(2, robot.config.copyOfRange(3, 3 + DIYConfig.configSize(2))) }
        val schedule = { (kept()?.get("schedule") as DIYConfigDefs.ScheduleItem?)?.value }
        waitFor(wizard) { schedule()?.workWeekMaskArg == 0x3F.toByte() }
        val cycle = schedule()!!.let { it.startArg.getItem(0) to it.stopArg.getItem(0) }
        assertEquals(60, (cycle.second.hourArg - cycle.first.hourArg) * 60 + cycle.second.minArg - cycle.first.minArg)
        assertEquals(0.toByte(), (kept()!!["workmode_auto"] as ConfigDefs.ByteItem).value) // manual
    }

    @Test
    fun theAm2000WizardWritesItsScheduleToTheRobot() {
        val robot = Am2000Robot(ProgramID.DIY_M7_V1, 0x0105, "M7-0070", uid, "1111", configVersion = 19)
        val page = page(robot, ProgramID.DIY_M7_V1, "1111")
        val wizard = wizard(page, Am2000WizardMainActivity::class.java)
        fun step(page: Class<*>) = step(wizard, page)
        // the step starts at the title bar's bottom, with no empty band between
        val top = { view: View -> IntArray(2).apply { view.getLocationInWindow(this) }[1] }
        val bar = find(wizard.window.decorView, wizard.title.toString())!!.parent as View
        assertEquals(top(bar) + bar.height, top(step(WelcomeFragment::class.java)))
        // the welcome title has words and shows above Next
        DataBindingUtil.getBinding<WizardWelcomeLayoutBinding>(step(WelcomeFragment::class.java))!!.apply {
            assertTrue(title.text.isNotBlank() && title.isShown && title.height > 0 && top(title) + title.height <= top(next))
        }

        tap(find(step(WelcomeFragment::class.java), "Next")!!)
        waitFor(wizard) { find(step(WizardLangFragment::class.java), "Italiano") != null }
        tap(find(step(WizardLangFragment::class.java), "Italiano")!!)
        tap(find(step(WizardLangFragment::class.java), "Next")!!)
        tap(find(step(WizardGardenTypeFragment::class.java), wizard.getString(R.string.more_info))!!) // the garden types' help
        ShadowDialog.getLatestDialog().apply { assertTrue(find(window!!.decorView, wizard.getString(R.string.area_secondary_wizard_help)) != null) }.dismiss()
        tap(DataBindingUtil.getBinding<WizardGardenLayoutBinding>(step(WizardGardenTypeFragment::class.java))!!.singleArea.getRoot())
        tap(step(WizardSingleAreaFragment::class.java).findViewById(R.id.up)) // 100 m²
        tap(find(step(WizardSingleAreaFragment::class.java), "Next")!!)
        assertTrue(find(step(WizardWorkingDaysFragment::class.java), wizard.getString(R.string.week_schedule_help)) != null) // its help line
        // four working days: the table has no schedule for them, refused
        listOf("Sun", "Sat", "Fri", "Next").forEach { tap(find(step(WizardWorkingDaysFragment::class.java), it)!!) }
        ShadowDialog.getLatestDialog().apply { assertTrue(texts(window!!.decorView).toString(), find(window!!.decorView, "No schedule fits this number of working days on a lawn of this size. Choose another number of days.") != null) }.dismiss()
        listOf("Sat", "Fri", "Next").forEach { tap(find(step(WizardWorkingDaysFragment::class.java), it)!!) } // six
        assertTrue(find(step(WizardCycleTimesFragment::class.java), wizard.getString(R.string.schedule_descr)) != null) // its help line
        // each cycle's title stands just above its own bar
        DataBindingUtil.getBinding<WizardWorkingtimeLayoutBinding>(step(WizardCycleTimesFragment::class.java))!!.apply {
            listOf(textView2 to cycleTimeBar1, titleCycle2 to cycleTimeBar2).forEach { (title, bar) ->
                val column = title.parent as ViewGroup
                assertEquals(title.text.toString(), column.indexOfChild(title) + 1, column.indexOfChild(bar))
                if (bar.isShown) assertEquals(title.text.toString(), top(bar), top(title) + title.height)
            }
            // no work mode switch: only the DIY step sets one up
            assertFalse(workmodeLabel.isShown || workmode.isShown || workmodeDesc.isShown)
        }
        tap(find(step(WizardCycleTimesFragment::class.java), "Next")!!)

        val kept = { L30Config.decodeConfiguration(ProgramID.DIY_M7_V1, 19, robot.config.copyOfRange(3, 3 + L30Config.configSize(19))) }
        val schedule = { (kept()["schedule"] as ConfigDefs.ScheduleL30?)?.value }
        waitFor(wizard) { schedule()?.week == 0x3F.toByte() }
        val cycle = schedule()!!.let { it.getStartTime(0) to it.getStopTime(0) }
        assertEquals(50, (cycle.second.hour - cycle.first.hour) * 60 + cycle.second.minute - cycle.first.minute)
        assertEquals(1.toByte(), (kept()["language"] as ConfigDefs.ByteItem).value) // Italiano
    }

    @Test
    fun aGardenChosenAgainAsMultiAreaInTheAm2000WizardStaysWithinItsTablesLargestLawn() {
        val robot = Am2000Robot(ProgramID.DIY_M7_V1, 0x0105, "M7-0070", uid, "1111", configVersion = 19)
        val wizard = wizard(page(robot, ProgramID.DIY_M7_V1, "1111"), Am2000WizardMainActivity::class.java)
        val areas = ViewModelProvider(wizard).get(Am2000WizardViewModel::class.java)
        fun step(page: Class<*>) = step(wizard, page)
        fun multiArea() = tap(DataBindingUtil.getBinding<WizardGardenLayoutBinding>(step(WizardGardenTypeFragment::class.java))!!.multiArea.getRoot())

        tap(find(step(WelcomeFragment::class.java), "Next")!!)
        waitFor(wizard) { find(step(WizardLangFragment::class.java), "Italiano") != null }
        tap(find(step(WizardLangFragment::class.java), "Next")!!)
        multiArea()
        step(WizardMultiAreaFragment::class.java)
        // area 1 down to nothing, area 2 up to the largest lawn the table has
        areas.decreaseArea(1)
        repeat(20) { areas.increaseArea(2) }
        assertEquals(0, areas.areaMax)
        tap(step(WizardMultiAreaFragment::class.java).findViewById(R.id.prev))
        multiArea() // area 1 back to one step

        step(WizardMultiAreaFragment::class.java)
        assertEquals(0, areas.areaMax)
    }

    @Test
    fun theManualSheetListsTheRobotsManualWhichATapDownloadsAndOpens() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_B020ES0_v2021, 1300, "R14-0070", uid, "14", 1234)
        val activity = page(robot, ProgramID.AMBROGIO_B020ES0_v2021, "1234")
        feature(activity, R.string.manual)
        val download = activity.getString(R.string.download)
        waitFor(activity) { shown(it)!!.parentFragmentManager.fragments.any { sheet -> sheet is BottomSheetManualFragment && sheet.view?.let { v -> find(v, download) } != null } }

        click(activity, download) // from the FTP stand-in
        waitFor(activity) { shown(it)!!.parentFragmentManager.fragments.any { sheet -> sheet is BottomSheetManualFragment && sheet.view?.let { v -> find(v, it.getString(R.string.open)) } != null } }
        click(activity, activity.getString(R.string.open))
        waitFor(activity) { shadowOf(it).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(java.io.File("stubs/ftp/manuals/robot14_en.pdf").readBytes().toList(),
            activity.contentResolver.openInputStream(opened.data!!)!!.readBytes().toList())
    }

    @Test
    fun theWorkLogListsWhatTheRobotDidInTheDateRangeAndSharesIt() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0070", uid, "L250", 1234)
        val day = 24 * 3600_000L
        listOf(2 to 5, 1 to 4).forEach { (daysAgo, state) -> // it worked two days ago, paused yesterday
            robot.syslog.add(Syslog.State().apply {
                timestampArg = Robot4000Robot.tick(System.currentTimeMillis() - daysAgo * day)
                state_codeArg = state.toByte()
            })
        }
        val activity = page(robot, ProgramID.AMBROGIO_7250EL0, "1234")
        feature(activity, R.string.robot_history)
        waitFor(activity) { shown(it) is LocalTimelineFragment && it.findViewById<View>(R.id.results)?.isEnabled == true }

        // a range over two weeks, by a finger on its first day (eight days ago) and its last (today), in their months
        val calendar = activity.findViewById<ViewGroup>(R.id.calendar)
        for (date in listOf(java.time.LocalDate.now().minusDays(8), java.time.LocalDate.now())) {
            val month = (0 until calendar.childCount).map { calendar.getChildAt(it) }
                .first { find(it, "${date.month.name.lowercase().replaceFirstChar { c -> c.uppercase() }} ${date.year}") != null }
            var cell = find(month, "${date.dayOfMonth}")!!
            while (!cell.isClickable) cell = cell.parent as View
            tap(cell)
        }
        tap(activity.findViewById(R.id.results))
        waitFor(activity) { it.findViewById<RecyclerView>(R.id.timeline).adapter!!.itemCount == 2 }
        val yesterday = java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG).format(java.util.Date(System.currentTimeMillis() - day))
        assertTrue(texts(activity.window.decorView).any { it.startsWith(yesterday) }) // when it paused
        waitFor(activity) { activity.getViewModel<MowerViewModel>().status.value == MowerConnectionStatus.READY } // its report saved
        activity.findViewById<View>(R.id.share_btn).performClick()
        waitFor(activity) { shadowOf(it).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun theConnectModuleIsConfiguredThePhoneAuthorisedAndTheCloudMapSetupOpens() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0070", uid, "L250", 1234, connectModule = true)
        // its module in the portal, on the plan whose robots get a cloud map, which it has not set up
        IotPortal.robot(robot.imei).apply { publish("config_flags", "0"); alarm("infinity_plan_status", 1) }
        // the garage's other robot, whose plan expired, is configured first in the same session
        val expired = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0071", byteArrayOf(9, 8, 7, 6, 5, 4, 3, 2), "L250", 1234, connectModule = true)
        IotPortal.robot(expired.imei).alarm("robot_state", IotPortal.EXPIRED)
        StandInRobots.put(address, robot)
        StandInRobots.put("00:11:22:33:44:71", expired)
        val other = MowerFb("Back lawn", "S-71", "00:11:22:33:44:71", "robot", programId = ProgramID.AMBROGIO_7250EL0, password = "1234", timestamp = 1)
        val activity = robotPage(other, "connect@example.com", listOf(other,
            MowerFb("Lawn", "S-70", address, "robot", programId = ProgramID.AMBROGIO_7250EL0, password = "1234", timestamp = 2))).also { opened.add(it) }
        feature(activity, R.string.configure_connect)
        val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        waitFor(activity) { host.fragments.any { it is ConnectExpiredAlertSheet && it.view != null } }
        // back from its expired sheet and its page to the garage, where the robot is tapped
        (host.fragments.first { it is ConnectExpiredAlertSheet } as DialogFragment).requireDialog().onBackPressed()
        waitFor(activity) { host.fragments.none { it is ConnectExpiredAlertSheet } }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(activity) { shown(it)?.javaClass?.simpleName == "GarageFragment" }
        showRobot(activity, "Lawn")
        tap(find(activity.window.decorView, "Lawn")!!)
        waitFor(activity) { shown(it) is RobotPagerFragment }
        feature(activity, R.string.configure_connect)
        val sheet = sheet(activity, ConnectStepThree.TAG)

        waitFor(activity) { find(sheet.requireView(), it.getString(R.string.registration_completed)) != null }
        // the phone is authorised on the module
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, IotPortal.robot(robot.imei).attr("robot_client1"))
        sheet.requireView().findViewById<View>(R.id.close_btn).performClick()
        // the robot page offers its cloud map
        waitFor(activity) { shown(it)!!.childFragmentManager.fragments.any { f -> f.view?.let { v -> find(v, it.getString(R.string.create_team_now)) } != null } }
        click(activity, activity.getString(R.string.create_team_now))
        val nav = (activity.supportFragmentManager.primaryNavigationFragment as androidx.navigation.fragment.NavHostFragment).navController
        waitFor(activity) { nav.currentDestination?.id == R.id.cloudMapSetup }
    }

    @Test
    fun aPopupGivenANewTipWhileItShowsRunsTheNewTipsAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val ran = ArrayList<String>()
        BottomSheetTipAndTrics.show(activity.supportFragmentManager, TipAndTrics(actionBtnText = "Configure", actionCallback = { ran.add("Configure") }))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        BottomSheetTipAndTrics.show(activity.supportFragmentManager, TipAndTrics(actionBtnText = "Create", actionCallback = { ran.add("Create") }))
        (activity.supportFragmentManager.findFragmentByTag(BottomSheetTipAndTrics.TAG) as BottomSheetTipAndTrics).binding.actionButton.performClick()
        assertEquals(listOf("Create"), ran)
    }
}
