/*
 * Declares suspending calls for reading one team's detail by leader id and for listing, adding,
 * updating and deleting a user's teams, so callers need a coroutine.
 */
package selrovik.zaldetec.com.remote20.team.api

interface TeamApi {

    suspend fun getTeamComponents(
        leaderId: String
    ): TeamDefinitions.TeamDetail?

    suspend fun getTeamLeader(
        leaderId: String
    ): TeamDefinitions.TeamDetail?

    suspend fun getUserTeams(
        userId: String
    ): List<TeamDefinitions.Team>

    suspend fun addTeam(
        userId: String,
        team: TeamDefinitions.Team
    ): TeamDefinitions.Team

    /**
     * Returns Unit, so the caller gets no result showing whether the team existed.
     */
    suspend fun deleteTeam(
        userId: String, teamId: String
    )

    suspend fun updateTeam(
        userId: String, team: TeamDefinitions.Team
    ): TeamDefinitions.Team

}
