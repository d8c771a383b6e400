package selrovik.zaldetec.com.remote20.team

import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.fakes.RoboMenuItem
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.PASSWORD
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.account
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.click
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.firstStart
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.launch
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.shown
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.signIn
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopApp
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.main.BottomNavigationDrawerFragment
import selrovik.zaldetec.com.remote20.databinding.TeamHomeFragmentBinding
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team
import selrovik.zaldetec.com.remote20.team.pages.TeamHomeFragment
import selrovik.zaldetec.com.remote20.team.pages.TeamTutorialPage
import standin.IotPortal
import standin.StandInServers

/** The team home from the app's start: the drawer's team page opens the user's team, which shows its members and the cells they mowed. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TeamHomeTest {

    @Before
    fun servers() = StandInServers.start()

    @After
    fun stop() {
        stopApp()
    }

    @Test
    fun theTeamHomeShowsItsMembersAndTheCellsTheyMowed() {
        account("team@example.com", PASSWORD, listOf(MowerFb("Leader", btAddress = "00:11:22:33:44:11", imei = "111"), MowerFb("Other", btAddress = "00:11:22:33:44:12", imei = "222")))
        IotPortal.robot("111")
        IotPortal.robot("222").apply { publish("config_flags", "${1 shl 15}"); alarm("infinity_plan_status", 1) }
        val activity = launch()
        signIn(activity, "team@example.com", PASSWORD)
        firstStart(activity)
        // what the base-station setup sends once the leader robot reports its map
        assertTrue(runBlocking { GlobalContext.get().get<TeamManager>().configureTeam(Team(name = "Crew"), "111", "111", 10, 200, 45_000_000, 9_000_000) })
        IotPortal.robot("111").apply { publish("map_updates", "42", "111"); publish("map_updates", "43", "111") }

        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        val navHost = activity.supportFragmentManager.primaryNavigationFragment!!
        waitFor(activity) { navHost.childFragmentManager.findFragmentByTag(BottomNavigationDrawerFragment.TAG)?.view != null }
        // the drawer's team item, as a tap on it selects it
        val drawer = navHost.childFragmentManager.findFragmentByTag(BottomNavigationDrawerFragment.TAG)!!.requireView().findViewById<NavigationView>(R.id.navigation_view)
        assertTrue(drawer.menu.findItem(R.id.teamNavigation).isVisible)
        drawer.menu.performIdentifierAction(R.id.teamNavigation, 0)
        // the team tutorial the first time, its Done button on its last page only, then the team garage
        waitFor(activity) { shown(it) is TeamTutorialPage && texts(it.window.decorView).contains("Teams") }
        assertFalse(texts(activity.window.decorView).contains("Done"))
        val tabs = shown(activity)!!.requireView().findViewById<TabLayout>(R.id.tab)
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        waitFor(activity) { texts(it.window.decorView).contains("Done") }
        click(activity, "Done")
        waitFor(activity) { texts(it.window.decorView).containsAll(listOf("Crew", "1 robots")) }
        click(activity, "Show team detail")
        waitFor(activity) { shown(it) is TeamHomeFragment && texts(it.window.decorView).contains("Leader") }

        val home = shown(activity) as TeamHomeFragment
        DataBindingUtil.getBinding<TeamHomeFragmentBinding>(home.requireView())!!.showGardenBtn.performClick()
        waitFor(activity) { BottomSheetBehavior.from(home.requireView().findViewById<View>(R.id.map_control_ll)).state == BottomSheetBehavior.STATE_EXPANDED }
    }
}
