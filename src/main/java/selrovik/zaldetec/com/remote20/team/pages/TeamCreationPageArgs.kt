/*
 * Carries the arguments of a team creation page and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "team_id", "new_team" and "teamLeader". The two readers apply
 * the same rules. The team id must be present and non-null. The teamLeader key must be present,
 * but its value may be null. The new_team flag falls back to false when it is absent. Writing with
 * toBundle and reading back with fromBundle gives an equal instance.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TeamCreationPageArgs(
    val teamId: String,
    val teamLeader: String?,
    val newTeam: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("team_id", this.teamId)
        result.putBoolean("new_team", this.newTeam)
        // The writers and readers share these key strings, so a rename must change both sides;
        // note that "teamLeader" is camel case while the other two keys are snake case.
        result.putString("teamLeader", this.teamLeader)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("team_id", this.teamId)
        result.set("new_team", this.newTeam)
        result.set("teamLeader", this.teamLeader)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamCreationPageArgs {
            bundle.classLoader = TeamCreationPageArgs::class.java.classLoader
            val __teamId : String
            if (bundle.containsKey("team_id")) {
                // A key that is present but holds null fails here with its own message, separate
                // from the missing-key failure below.
                __teamId = bundle.getString("team_id") ?: throw IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"team_id\" is missing and does not have an android:defaultValue")
            }
            val __newTeam : Boolean
            if (bundle.containsKey("new_team")) {
                __newTeam = bundle.getBoolean("new_team")
            } else {
                // This matches the constructor default, so a bundle without "new_team" gives
                // newTeam = false.
                __newTeam = false
            }
            val __teamLeader : String?
            if (bundle.containsKey("teamLeader")) {
                // Only the key's presence is checked, so a bundle holding "teamLeader" mapped to
                // null yields teamLeader = null, while a bundle without the key throws.
                __teamLeader = bundle.getString("teamLeader")
            } else {
                throw IllegalArgumentException("Required argument \"teamLeader\" is missing and does not have an android:defaultValue")
            }
            return TeamCreationPageArgs(__teamId, __teamLeader, __newTeam)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TeamCreationPageArgs {
            val __teamId : String?
            if (savedStateHandle.contains("team_id")) {
                // The handle's get is untyped, so the declared String? type decides what is read
                // back.
                __teamId = savedStateHandle["team_id"]
                if (__teamId == null) {
                    throw IllegalArgumentException("Argument \"team_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"team_id\" is missing and does not have an android:defaultValue")
            }
            val __newTeam : Boolean?
            if (savedStateHandle.contains("new_team")) {
                __newTeam = savedStateHandle["new_team"]
                if (__newTeam == null) {
                    // In this path a stored null for new_team throws, while the Bundle path uses
                    // getBoolean and does not reject it.
                    throw IllegalArgumentException("Argument \"new_team\" of type boolean does not support null values")
                }
            } else {
                __newTeam = false
            }
            val __teamLeader : String?
            if (savedStateHandle.contains("teamLeader")) {
                __teamLeader = savedStateHandle["teamLeader"]
            } else {
                throw IllegalArgumentException("Required argument \"teamLeader\" is missing and does not have an android:defaultValue")
            }
            // The constructor order is teamId, teamLeader, newTeam, which differs from the order
            // the keys are read.
            return TeamCreationPageArgs(__teamId, __teamLeader, __newTeam)
        }
    }
}
