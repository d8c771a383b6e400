/*
 * Holds a team's name, identifier and leader, each nullable and mutable.
 */
package selrovik.zaldetec.com.remote20.navigation

data class TeamData(
    var name: String? = null,
    var teamId: String? = null,
    var teamLeader: String? = null,
)
