/*
 * Stores and reads a user's teams in Firebase Realtime Database under the path made by appending
 * the user id to teamRef, with each team kept as a child keyed by its team_id. The callback-based
 * database and Task APIs are turned into suspend functions by completing a CompletableDeferred
 * from the listener and then awaiting it. Lookups by leader go through two HTTPS callable Cloud
 * Functions. Each sends a TeamSearchData that Moshi turns into a plain JSON value and maps the
 * reply back with toObject. The database methods pass failures on as exceptions, while the two
 * callable lookups catch them and return null.
 */
package selrovik.zaldetec.com.remote20.team.api.impl

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.zaldetec.valdalor.commons.firebase.deleteAsync
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.await
import selrovik.zaldetec.com.remote20.team.api.TeamApi
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.TeamDetail
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.TeamSearchData

class TeamApiFirebaseImpl(
    private val db: FirebaseDatabase, private val teamRef: String
) : TeamApi {

    /**
     * Reads the user's node once. Each child that deserializes to Team becomes a list entry, and
     * children that give null are dropped. A missing node makes await throw NoSuchElementException
     * instead of returning an empty list.
     */
    override suspend fun getUserTeams(userId: String): List<Team> {
        val dbRef = db.getReference(teamRef + userId)

        val completableDeferred: CompletableDeferred<List<Team>?> = CompletableDeferred()

        dbRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                completableDeferred.completeExceptionally(error.toException())
            }

            override fun onDataChange(snap: DataSnapshot) {
                try {
                    if (snap.exists()) {
                        snap.children.mapNotNull { it.getValue(Team::class.java) }
                            .also(completableDeferred::complete)
                    } else completableDeferred.completeExceptionally(
                        NoSuchElementException("Snap Not Exists")
                    )
                } catch (e: Exception) {
                    completableDeferred.completeExceptionally(e)
                } finally {
                    // Runs in finally, so the listener is removed whether parsing succeeded or
                    // threw.
                    dbRef.removeEventListener(this)
                }
            }
        })

        return completableDeferred.await() ?: emptyList()
    }

    /**
     * setValue replaces the whole node at team_id, so adding a team whose id already exists
     * overwrites it. Once the write succeeds, the passed team is returned as it was given.
     */
    override suspend fun addTeam(userId: String, team: Team): Team {

        val dbRef = db.getReference(teamRef + userId)
            .child(team.team_id)




        val completableDeferred: CompletableDeferred<Team> = CompletableDeferred()
        dbRef.ref.setValue(team).addOnCompleteListener {
            if (it.isSuccessful) completableDeferred.complete(team)
            else completableDeferred.completeExceptionally(it.exception!!)
        }
        return completableDeferred.await()

    }

    /**
     * Same write as addTeam: the stored node is fully replaced, not merged field by field.
     */
    override suspend fun updateTeam(userId: String, team: Team): Team {

        val dbRef = db.getReference(teamRef + userId)
            .child(team.team_id)


        val completableDeferred: CompletableDeferred<Team> = CompletableDeferred()
        dbRef.ref.setValue(team).addOnCompleteListener {
            if (it.isSuccessful) completableDeferred.complete(team)
            else completableDeferred.completeExceptionally(it.exception!!)
        }
        return completableDeferred.await()

    }

    /**
     * Suspends until the task returned by deleteAsync completes.
     */
    override suspend fun deleteTeam(userId: String, teamId: String) {
        val dbRef = db.getReference(teamRef + userId).child(teamId)

        dbRef.deleteAsync().await()
    }

    /**
     * Sends the leader id to the teamApi-teamFind function. A failed call, a null result and a
     * result that cannot be converted all give null, so callers cannot tell them apart.
     */
    override suspend fun getTeamComponents(leaderId: String): TeamDetail? {


        val results = try {
            Firebase.functions.getHttpsCallable("teamApi-teamFind")
                .call(
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(TeamSearchData::class.java).toJsonValue(TeamSearchData(leaderId))
                ).await()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return try {
            // toObject already returns null when parsing fails, so this catch only sees exceptions
            // thrown outside that parse.
            results.data?.toObject(TeamDetail::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Same flow as getTeamComponents, but calls teamApi-teamLeaderFind.
     */
    override suspend fun getTeamLeader(leaderId: String): TeamDetail? {
        val results = try {
            Firebase.functions.getHttpsCallable("teamApi-teamLeaderFind")
                .call(
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(TeamSearchData::class.java).toJsonValue(TeamSearchData(leaderId))
                ).await()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return try {
            results.data?.toObject(TeamDetail::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


}
