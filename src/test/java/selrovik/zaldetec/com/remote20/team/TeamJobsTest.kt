package selrovik.zaldetec.com.remote20.team

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.valdalor.telithttplibrary.api.TelitHttpApiFactory
import com.valdalor.telithttplibrary.api.TelitHttpService
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.valdalor.usermanager.AppUserManager
import com.valdalor.usermanager.api.impl.FirebaseUserApiImpl
import com.valdalor.usermanager.repo.FirebaseUserRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.navigation.FirebaseGarageRepo
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team
import selrovik.zaldetec.com.remote20.team.api.impl.TeamApiFirebaseImpl
import selrovik.zaldetec.com.remote20.team.repo.TeamRepository
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamFormViewModel
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamListViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import com.zaldetec.valdalor.commons.firebase.Result
import standin.await
import standin.IotPortal
import standin.StandInServers
import java.time.Duration

/**
 * Team: the form refuses a team without a name; robots join and leave a team through the cloud
 * API stand-in, and the members page lists them (the team home and its form: TeamHomeTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TeamJobsTest {

    private val db = FirebaseDatabase.getInstance()
    private val auth = FirebaseAuth.getInstance()
    private val garage = FirebaseGarageRepo(db, "garage")
    private val portal = TelitHttpApiFactory.telitHttpAdapter("http://127.0.0.1:8081/").create(TelitHttpService::class.java)
    private val http = MowerHttpClient(portal, IotPortal.APP_TOKEN, null, null)
    private val teams = TeamRepository(TeamApiFirebaseImpl(db, "teams/"))
    private val manager = TeamManager(teams,
        AppUserManager(RuntimeEnvironment.getApplication(), FirebaseUserRepo(FirebaseUserApiImpl(db, "users/", "terms/")), auth),
        garage, http)
    private val form = TeamFormViewModel(manager)

    @Before
    fun start() = StandInServers.start()

    @After
    fun stop() = StandInServers.stop()

    private val leader = MowerFb(name = "Leader", btAddress = "A", imei = "111")
    private val other = MowerFb(name = "Other", btAddress = "B", imei = "222")

    /** A signed-in user's garage with [leader] and [other], and a team the leader robot formed. */
    private fun crew(): Team {
        auth.createUserWithEmailAndPassword("lea@example.com", "secret1")
        val uid = auth.currentUser!!.uid
        http.setAuthParams(uid, uid) // as the sign-in does
        runBlocking { garage.initGarage(uid) }
        garage.garage.await { it != null }
        runBlocking { garage.addRobots(arrayOf(leader, other)) }
        IotPortal.robot("111")
        IotPortal.robot("222").apply { publish("config_flags", "${1 shl 15}"); alarm("infinity_plan_status", 1) }
        // What the base-station setup sends once the leader robot reports its map
        val team = Team(name = "Crew")
        assertTrue(runBlocking { manager.configureTeam(team, "111", "111", 10, 200, 45_000_000, 9_000_000) })
        return team
    }

    @Test
    fun aRobotJoinsTheTeamAndLeavesItThroughThePortal() {
        val team = crew()
        val members = TeamListViewModel(manager).apply { setTeamId(team.team_id) }
        members.mowers.await { it is Result.Success }
        assertEquals(listOf(true, false), listOf(leader, other).map { members.isInTeam(MowerBindingModel(it)) })
        assertEquals("Other", (members.mowers.value as Result.Success).data.first().name)

        members.deleteFromTeam(MowerBindingModel(leader))
        members.mowers.await { it is Result.Success && !members.isInTeam(MowerBindingModel(leader)) }
        assertEquals("", IotPortal.things["111"]!!.attr("team_key"))
    }

    @Test
    fun aReloadDuringALoadListsEachRobotOnceAndKeepsTheFilter() {
        val members = TeamListViewModel(manager).apply { setTeamId(crew().team_id) }
        members.mowers.await { it is Result.Success }
        members.setFilter("lead")
        members.reload()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        members.reload() // while the first reload waits
        members.mowers.await { it is Result.Loading }
        val shown = members.mowers.await { it is Result.Success } as Result.Success
        assertEquals(listOf("Leader"), shown.data.map { it.name })
    }

    @Test
    fun aTeamWithoutNameIsRefused() {
        form.selectAvatar(1)
        form.createTeam(Team(name = ""))
        assertEquals(R.string.invalid_team_name, form.formError.value!!.getContentIfNotHandled())
    }
}
