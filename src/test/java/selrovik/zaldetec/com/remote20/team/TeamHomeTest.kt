package selrovik.zaldetec.com.remote20.team

import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadow.api.Shadow
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.PASSWORD
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.account
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.click
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.find
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.firstStart
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.launch
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.shown
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.signIn
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopApp
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.drawerItem
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.wholeInWindow
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.detail.RobotPagerFragment
import selrovik.zaldetec.com.remote20.databinding.TeamComponentItemBinding
import selrovik.zaldetec.com.remote20.databinding.TeamHomeFragmentBinding
import selrovik.zaldetec.com.remote20.navigation.MainActivity
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team
import selrovik.zaldetec.com.remote20.team.helpers.MapCell
import selrovik.zaldetec.com.remote20.team.helpers.toWeightLatLng
import selrovik.zaldetec.com.remote20.team.pages.BaseStationDistanceSetup
import selrovik.zaldetec.com.remote20.team.pages.TeamCreationPage
import selrovik.zaldetec.com.remote20.team.pages.TeamGarage
import selrovik.zaldetec.com.remote20.team.pages.TeamHomeFragment
import selrovik.zaldetec.com.remote20.team.pages.TeamMemberSetupFragment
import selrovik.zaldetec.com.remote20.team.pages.TeamTutorialPage
import standin.IotPortal
import standin.ShadowSupportMapFragment
import standin.StandInServers
import standin.robot.Robot4000Robot
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots

/**
 * The teams from the app's start: the drawer's team page lists the user's teams; its form creates one, a team's
 * members page finds a robot by a search and sets up its base station, which makes the robot lead a team that had no
 * leader, and the team home shows its members, opens their robot pages and shows the cells they mowed.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowRobotDevice::class])
class TeamHomeTest {

    @Before
    fun servers() = StandInServers.start()

    @After
    fun stop() {
        StandInRobots.clear()
        stopApp()
    }

    /** The team garage from the app's start: [email]'s account holding [robots], signed in, [ready] run, then the drawer's team page, its tutorial read the first time. */
    private fun teamGarage(email: String, robots: List<MowerFb>, ready: () -> Unit = {}): MainActivity {
        account(email, PASSWORD, robots)
        val activity = launch()
        signIn(activity, email, PASSWORD)
        firstStart(activity)
        ready()
        drawerItem(activity, R.id.teamNavigation)
        waitFor(activity) { shown(it) is TeamTutorialPage && texts(it.window.decorView).contains("Teams") }
        readTutorial(activity)
        return activity
    }

    /** The tutorial shown, read to its last page, where alone its Done button shows and closes it. */
    private fun readTutorial(activity: MainActivity) {
        waitFor(activity) { shown(it) is TeamTutorialPage }
        assertFalse(texts(activity.window.decorView).contains("Done"))
        val tabs = shown(activity)!!.requireView().findViewById<TabLayout>(R.id.tab)
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        waitFor(activity) { texts(it.window.decorView).contains("Done") }
        click(activity, "Done")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a device's text sizes, which leave a member's buttons within the list's peek
    fun theTeamHomeShowsItsMembersAndTheCellsTheyMowed() {
        IotPortal.robot("111").locate(45.0, 9.0, "trace")
        IotPortal.robot("222").apply { publish("config_flags", "${1 shl 15}"); alarm("infinity_plan_status", 1) }
        val activity = teamGarage("team@example.com", listOf(MowerFb("Leader", btAddress = "00:11:22:33:44:11", imei = "111"), MowerFb("Other", btAddress = "00:11:22:33:44:12", imei = "222"))) {
            // what the base-station setup sends once the leader robot reports its map
            assertTrue(runBlocking { GlobalContext.get().get<TeamManager>().configureTeam(Team(name = "Crew"), "111", "111", 10, 200, 45_000_000, 9_000_000) })
            // the other robot joins the leader's team, and the leader reports the cells each mowed
            assertTrue(runBlocking { GlobalContext.get().get<TeamManager>().addToTeam("111", "222") })
            IotPortal.robot("111").apply { publish("map_updates", "42", "111"); publish("map_updates", "43", "111"); publish("map_updates", "44", "222") }
        }
        waitFor(activity) { texts(it.window.decorView).containsAll(listOf("Crew", "2 robots")) }
        click(activity, "Show team detail")
        waitFor(activity) { shown(it) is TeamHomeFragment && texts(it.window.decorView).contains("Leader") }

        val home = shown(activity) as TeamHomeFragment
        tap(DataBindingUtil.getBinding<TeamHomeFragmentBinding>(home.requireView())!!.showGardenBtn)
        val controls = home.requireView().findViewById<View>(R.id.map_control_ll)
        waitFor(activity) { BottomSheetBehavior.from(controls).state == BottomSheetBehavior.STATE_EXPANDED }
        // the team map shows above its control sheet
        val (map, sheet) = listOf(home.requireView().findViewById<View>(R.id.map), controls).map { IntArray(2).apply { it.getLocationInWindow(this) }[1] }
        assertTrue(map < sheet)
        // its list shows the two members one under another, each row whole within the list
        val list = controls.findViewById<RecyclerView>(R.id.map_selector_rv)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(rows.size == 2 && rows[0].top == 0 && rows[0].bottom == rows[1].top && rows[1].bottom <= list.height)
        // a tap on a member's row hides the cells it mowed from the map, and a second shows them again
        val standIn = Shadow.extract<ShadowSupportMapFragment>(home.childFragmentManager.findFragmentById(R.id.map)).standIn
        val drawn = standIn.overlays
        assertEquals(2, drawn.size)
        tap(find(list, "Other")!!)
        assertEquals(1, drawn.size)
        tap(find(list, "Other")!!)
        assertEquals(2, drawn.size)

        // back to the members, where a member's Drive button opens its robot page
        tap(DataBindingUtil.getBinding<TeamHomeFragmentBinding>(home.requireView())!!.showMowersBtn)
        waitFor(activity) { BottomSheetBehavior.from(home.requireView().findViewById<View>(R.id.mowers_ll)).state == BottomSheetBehavior.STATE_COLLAPSED }
        // the map was cleared for the members: the leader's next position puts its marker back on it
        val marked = standIn.markers.size
        IotPortal.robot("111").locate(45.1, 9.1, "trace")
        waitFor(activity) { standIn.markers.size > marked }
        tap(find(activity.window.decorView, "Drive")!!)
        waitFor(activity) { shown(it) is RobotPagerFragment }
    }

    @Test
    fun aTeamIsCreatedWithTheTeamGaragesForm() {
        val activity = teamGarage("team-form@example.com", listOf(MowerFb("Lawn", btAddress = "00:11:22:33:44:13", imei = "333")))
        // with no team yet, the page says what a team is
        waitFor(activity) { shown(it) is TeamGarage && texts(it.window.decorView).containsAll(listOf("Teams", it.getString(R.string.team_tutorial1_info1))) }
        val navHost = activity.supportFragmentManager.primaryNavigationFragment!!
        val form = { navHost.childFragmentManager.fragments.filterIsInstance<TeamCreationPage>().firstOrNull()?.view }
        for (name in listOf("Lawn crew", "Back crew")) {
            // the button under the teams opens the form
            waitFor(activity) { (find(it.window.decorView, "Create team now")?.height ?: 0) > 0 }
            tap(find(activity.window.decorView, "Create team now")!!)
            waitFor(activity) { form()?.findViewById<RecyclerView>(R.id.avatar_rv)?.childCount ?: 0 > 0 }
            form()!!.findViewById<EditText>(R.id.name_input_txt).setText(name)
            form()!!.findViewById<RecyclerView>(R.id.avatar_rv).getChildAt(0).performClick()
            form()!!.findViewById<View>(R.id.action_btn).performClick()

            waitFor(activity) { form() == null && texts(it.window.decorView).contains(name) }
        }
        // two teams outgrow the page: their list scrolls and the button stays whole under it, within the window
        val button = find(activity.window.decorView, "Create team now")!!
        assertTrue(wholeInWindow(button))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured as drawn
    fun aBaseStationSetUpFromTheMembersPageMakesTheRobotLeadANewTeam() {
        val address = "00:11:22:33:44:14"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0014", byteArrayOf(4, 4, 4), "L250", 1234, configFlags = TEAM)
        StandInRobots.put(address, robot)
        IotPortal.robot(robot.imei).apply { publish("config_flags", "$TEAM"); alarm("infinity_plan_status", 1) }
        // four more robots that can join a team: more rows than the members page shows at once
        val spares = (15..18).map { MowerFb("Spare $it", btAddress = "00:11:22:33:44:$it", imei = "9990$it") }
        spares.forEach { IotPortal.robot(it.imei!!).apply { publish("config_flags", "$TEAM"); alarm("infinity_plan_status", 1) } }
        val team = Team(name = "Crew")
        val activity = teamGarage("base-station@example.com", listOf(MowerFb("Leader", "R4K-0014", address, "robot", "1234", ProgramID.AMBROGIO_7250EL0, robot.imei)) + spares) {
            runBlocking { GlobalContext.get().get<TeamManager>().createTeam(team) } // a team without a leader
        }
        waitFor(activity) { texts(it.window.decorView).contains("Crew") }
        click(activity, "Add to team")
        waitFor(activity) { shown(it) is TeamMemberSetupFragment && it.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount == 5 }
        // the field that filters the robots by name says so, and shows whole on the screen below the five robots
        val search = shown(activity)!!.requireView().findViewById<TextInputLayout>(R.id.search_ll)
        assertEquals("Search", search.hint)
        assertTrue(wholeInWindow(search))
        // a finger's tap on it and the name typed leave the one robot that holds it
        tap(search.findViewById(R.id.search_txt))
        (activity.window.decorView.findFocus() as EditText).setText("Lead")
        waitFor(activity) { it.findViewById<RecyclerView>(R.id.list).childCount == 1 && find(it.window.decorView, "Leader") != null }
        DataBindingUtil.findBinding<TeamComponentItemBinding>(find(activity.window.decorView, "Leader")!!)!!.deleteBtn.performClick()
        readTutorial(activity)
        waitFor(activity) { shown(it) is BaseStationDistanceSetup }
        // the distance sent unless another is chosen shows chosen, and each choice shows its whole word
        val distances = shown(activity)!!.requireView().findViewById<MaterialButtonToggleGroup>(R.id.toggleButton)
        assertEquals(R.id.button1, distances.checkedButtonId)
        waitFor(activity) { distances.width > 0 }
        assertTrue((0 until 4).all { (distances.getChildAt(it) as MaterialButton).layout.getEllipsisCount(0) == 0 })
        click(activity, "50%")
        shown(activity)!!.requireView().findViewById<View>(R.id.action_btn).performClick()

        waitFor(activity) { runBlocking { GlobalContext.get().get<TeamManager>().getTeamById(team.team_id) }?.leader == robot.imei }
        assertEquals(robot.imei, IotPortal.things[robot.imei]!!.attr("team_key"))
    }

    @Test
    fun aCellMowedByTwoMembersWeighsInEachMembersHeatmapWhatThatMemberMowed() {
        // as MapParser counts the leader's map updates for one cell: once by robot 111, twice by robot 222
        val cell = MapCell(42, "2024-05-01T10:00:00Z", 10, 5).apply { listOf("111", "222", "222").forEach { updateWeightFor(it) } }
        assertEquals(listOf(1.0, 2.0), listOf("111", "222").map { cell.toWeightLatLng(LatLng(45.0, 9.0), 200, it).intensity })
    }

    companion object {
        /** The config flag of a robot that can join a team. */
        const val TEAM = 1 shl 15
    }
}
