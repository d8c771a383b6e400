/*
 * Holds the data shapes passed through TeamApi: Team records for a user's team list, and
 * TeamDetail replies carrying per-robot TeamData or error codes and messages.
 */
package selrovik.zaldetec.com.remote20.team.api

import com.zaldetec.valdalor.commons.definitions.RobotAlarms
import com.zaldetec.valdalor.commons.definitions.RobotAttrs
import com.zaldetec.valdalor.commons.definitions.RobotProps
import java.util.UUID

sealed class TeamDefinitions {

    /**
     * team_id defaults to a new random UUID string, so each Team built without an id gets a
     * distinct one.
     */
    data class Team(
        var team_id: String = UUID.randomUUID().toString(),
        var name: String = "",
        var avatar: Int = -1,
        var leader: String? = null,
        var teamMembers: Int? = null
    )

    data class TeamMapSetup(
        val map_latitude: Int,
        val map_longitude: Int,
        val map_scale: Int,
        val map_width: Int
    )

    data class TeamData(
        val attrs: RobotAttrs?,
        val properties: RobotProps?,
        val alarms: RobotAlarms?,
        val key: String,
        val name: String
    )

    /**
     * Only success is required; the other fields default to null, so a reply may carry just data
     * or just errors.
     */
    data class TeamDetail(
        val success: Boolean,
        val count: Int? = null,
        val team: List<TeamData>? = null,
        val errorCodes: List<Int>? = null,
        val errorMessages: List<String>? = null
    )

    data class TeamSearchData(
        val leaderKey: String = ""
    )

}
