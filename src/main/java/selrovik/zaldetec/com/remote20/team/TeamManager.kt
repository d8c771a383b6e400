/*
 * TeamManager manages the current user's mower teams by combining a team repository keyed by user
 * id, the garage of known robots and HTTP calls to the mowers. Most methods first resolve the user
 * id and return null, an empty list, false or nothing when it is missing. The teams LiveData holds
 * an empty list until loadUserTeams sets its trigger to true, which fetches the teams; deleteTeam
 * calls it again after a removal. configureTeam sends the map setup to the mower first and writes
 * the team record only if that call succeeds.
 */
package selrovik.zaldetec.com.remote20.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.valdalor.usermanager.IUserManager
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.TeamMapSetup
import selrovik.zaldetec.com.remote20.team.repo.TeamRepository

class TeamManager(private val repo: TeamRepository, private val userManager: IUserManager, private val garage: GarageRepo<MowerFb>, private val mowerHttpClient: MowerHttpClient) {

    /**
     * Trigger for teams: it starts false, so observers see an empty list until loadUserTeams runs.
     */
    private val _forceUpdate = MutableLiveData<Boolean>(false)
    /**
     * switchMap builds a new liveData block for each value the trigger dispatches and drops the
     * previous one, so setting true again refetches.
     */
    val teams: LiveData<List<Team>> = _forceUpdate.switchMap { shallUpdate ->
        liveData {
            if (!shallUpdate) {
                emit(listOf<Team>())
                return@liveData
            }
            emit(getAllTeams())
        }
    }


    /**
     * This uses the LiveData value setter, which must be called on the main thread.
     */
    fun loadUserTeams() {
        _forceUpdate.value = true
    }


    suspend fun createTeam(team: Team): Team? {
        val userId = userManager.getUserId() ?: return null

        return repo.addTeam(userId, team)
    }


    suspend fun getAllTeams(): List<Team> {
        val userId = userManager.getUserId() ?: return listOf()
        return repo.getTeams(userId)
    }


    suspend fun deleteTeam(teamId: String) {
        val userId = userManager.getUserId() ?: return

        try {
            // Each component imei that the garage knows is taken out of the team over HTTP, and
            // imeis the garage cannot find are skipped. Any exception stops the rest of the steps,
            // so the repository record stays and teams is not reloaded.
            repo.getTeamComponents(userId, teamId)?.map { imei ->
                garage.findRobotByImei(imei.key)?.run {
                    MowerBindingModel(this)
                }
            }?.filterNotNull()?.forEach {
                mowerHttpClient.removeFromTeam(it.imeiAddress)
            }

            repo.deleteTeam(userId, teamId)
            loadUserTeams()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    suspend fun getTeamById(teamId: String): Team? {
        val userId = userManager.getUserId() ?: return null

        return repo.getTeams(userId).find { it.team_id == teamId }
    }

    /**
     * Returns a result only when the team has components, the team has a non-empty leader, the
     * leader's details are found and all four map attributes parse as integers. For example, a
     * latitude value of "4512" becomes 4512, but "45.1" throws, which is caught and gives null.
     */
    suspend fun getTeamComponents(teamId: String): Pair<TeamMapSetup, List<MowerBindingModel>>? {
        try {
            var robots: List<MowerBindingModel> = listOf()
            val userId = userManager.getUserId() ?: return null

            val teamComponents = repo.getTeamComponents(userId, teamId)

            val teamLeaderImei = getTeamById(teamId)?.leader

            if (teamComponents != null && teamComponents.isNotEmpty() && teamLeaderImei != null && teamLeaderImei.isNotEmpty()) {
                // throws when the leader is missing from its own data
                val leaderDetail = repo.getTeamLeader(teamLeaderImei)?.last { it.key == teamLeaderImei }

                if (leaderDetail != null) {
                    try {
                        val cfg = leaderDetail.attrs!!.run {
                            // The arguments are taken in the order latitude, longitude, scale,
                            // width.
                            TeamMapSetup(map_latitude!!.value.toInt(), map_longitude!!.value.toInt(), map_scale!!.value.toInt(), map_width!!.value.toInt())
                        }

                        // Robots that the garage cannot find by imei are dropped from the list.
                        robots = teamComponents.mapNotNull { imei -> garage.findRobotByImei(imei.key)}.map { MowerBindingModel(it) }

                        return Pair(cfg, robots)
                    }catch (e: Exception){
                        println("ECCEZZIONE TEAM COMPONENTS")
                        e.printStackTrace()
                    }
                }
            }

            return null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    suspend fun wakeUp(imeiAddress: String) {
        mowerHttpClient.wakeUp(imeiAddress)
    }

    suspend fun findThing(imei: String): com.zaldetec.valdalor.commons.definitions.ThingFind? {
        return mowerHttpClient.findThing(arrayOf(imei))
    }

    suspend fun simInfo(imei: String): com.zaldetec.valdalor.commons.definitions.CdpConnectionInfo? {
        return mowerHttpClient.simInfo(imei)
    }


    suspend fun loadTeamMapData(leader: String): List<com.zaldetec.valdalor.commons.definitions.ThingAttr> {
        return mowerHttpClient.loadMapUpdates(leader, "40d")
    }

    suspend fun infinityCapableMowers(): List<MowerBindingModel> {
        // Mowers without an imei are left out, because all the remaining imeis go to a single
        // findThing call.
        val mowers = garage.getMowers().filter { !it.imei.isNullOrEmpty() }

        val mowersImeis = mowers.map { it.imei!! }.toTypedArray()

        val existence = mowerHttpClient.findThing(mowersImeis)
        // A mower is kept only if it is on an infinity plan, supports teams and has no team
        // configured yet; a null response gives an empty list.
        return existence?.params?.result
            ?.filter { it.alarms?.isInfinityPlan() == true }
            ?.filter { it.teamSupported }
            ?.filter { !it.teamConfigured }
            ?.map {
                val spyData = garage.findRobotByImei(it.key)
                MowerBindingModel(spyData)
            } ?: listOf()
    }

    suspend fun addToTeam(teamLeader: String, imei: String): Boolean {
        return mowerHttpClient.addToTeam(teamLeader, imei)
    }

    /**
     * With forTeam false the cloud map is configured, and teamLeader is not used.
     */
    suspend fun configureMapData(imei: String, teamLeader: String, mapScale: Int, mapWidht: Int, originLatitude: Int, originLongitude: Int, forTeam: Boolean = true): Boolean {
        if (forTeam) {
            return mowerHttpClient.configureTeam(imei, teamLeader, mapScale, mapWidht, originLatitude, originLongitude)
        }

        return mowerHttpClient.configureCloudMap(imei, mapScale, mapWidht, originLatitude, originLongitude)
    }

    suspend fun configureTeam(team: Team, imei: String, teamLeader: String, mapScale: Int, mapWidht: Int, originLatitude: Int, originLongitude: Int): Boolean {
        // If the mower configuration fails, no team record is written.
        val configOk = configureMapData(imei, teamLeader, mapScale, mapWidht, originLatitude, originLongitude)
        if (configOk){
            team.leader = teamLeader
            return createTeam(team) != null
        }

        return false
    }

    suspend fun deleteMowerFromTeam(imei: String): Boolean {
        return  mowerHttpClient.removeFromTeam(imei)
    }
    /**
     * Returns (true, leader) only when the leader is non-empty, the user has at least one team and
     * no team has that leader. With zero teams, or with no user id (that exception is caught), it
     * returns (false, "").
     */
    suspend fun unknownNewTeam(teamLeader: String): Pair<Boolean, String> {
        try {
            if (teamLeader.length > 0) {
                val userId = userManager.getUserId() ?: throw Exception()

                val teams = repo.getTeams(userId)
                if (!teams.isNullOrEmpty()) {
                    val new = teams.find { t -> t.leader == teamLeader }
                    if (new == null)
                        return Pair(true, teamLeader)
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        return Pair(false, "")
    }

}
