/*
 * Wraps TeamApi calls for a user's teams and runs each one on the IO dispatcher from a
 * constructor-supplied DispatcherProvider. An empty userId returns an empty list or null without
 * calling the API. Only getTeams turns API exceptions into an empty result; the other calls let
 * them propagate.
 */
package selrovik.zaldetec.com.remote20.team.repo

import kotlinx.coroutines.withContext

import selrovik.zaldetec.com.remote20.DefaultDispatcherProvider
import selrovik.zaldetec.com.remote20.DispatcherProvider
import selrovik.zaldetec.com.remote20.team.api.TeamApi
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions

class TeamRepository(val api: TeamApi, private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()) {

    suspend fun getTeams(userId: String): List<TeamDefinitions.Team> = onIO {
        if (userId.isEmpty())
            return@onIO emptyList<TeamDefinitions.Team>()

        try {
            api.getUserTeams(userId)
        } catch (e: Exception) {
            // A failure and a user with no teams look the same to callers.
            emptyList<TeamDefinitions.Team>()
        }
    }

    suspend fun addTeam(userId: String, team: TeamDefinitions.Team): TeamDefinitions.Team? = onIO {
        if (userId.isEmpty())
            return@onIO null

        api.addTeam(userId, team)
    }

    suspend fun deleteTeam(userId: String, teamId: String) = onIO {
        if (userId.isEmpty())
            return@onIO null

        api.deleteTeam(userId, teamId)
    }

    suspend fun getTeamComponents(userId: String, teamId: String): List<TeamDefinitions.TeamData>? = onIO {
        // Searches only this user's teams, so a foreign teamId or an empty userId gives null.
        val team = getTeams(userId).find { it.team_id == teamId }
        if (team == null || team.leader.isNullOrEmpty()) null
        else {
            // The API is queried by leader id; a null response throws, false throws the first
            // error message, and true or null success returns team, which must be non-null.
            api.getTeamComponents(team.leader!!)?.let {
                when (it.success) {
                    false -> throw Exception(it.errorMessages?.get(0) ?: "")
                    else -> it.team!!
                }
            } ?: throw Exception("Cannot find team with leaderId: ${team.leader}")
        }
    }

    suspend fun getTeamLeader(leader: String): List<TeamDefinitions.TeamData>? = onIO { api.getTeamLeader(leader)?.team }

    private suspend fun <T> onIO(block: suspend () -> T): T = withContext(dispatcherProvider.io()) { block() }
}
