/*
 * Stores and reads mower records under one Firebase Realtime Database path, each keyed by the
 * mower's btAddress. The mowers flow keeps a live listener on that path and emits a newest-first
 * list on every change. The suspend methods wrap one-shot listeners in coroutines. Most failures
 * are swallowed and returned as null, an empty list or a printed stack trace rather than thrown.
 */
package selrovik.zaldetec.com.remote20.core.garage

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import selrovik.zaldetec.com.remote20.core.delete
import selrovik.zaldetec.com.remote20.core.set
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class GarageDatabaseFlowImpl(
    db: FirebaseDatabase,
    garagePath: String
) : GarageDatabase {
    private val garageDbRef = db.getReference(garagePath)

    /**
     * Each change re-reads all children and drops entries that fail to deserialize. Timestamps
     * compare in descending order, so 200 comes before 100, and a null timestamp counts as
     * smallest and ends up last.
     */
    override val mowers: Flow<List<MowerFb>> = callbackFlow {
            val valueEventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    trySendBlocking(
                        snapshot.children.mapNotNull {
                            it.getValue(MowerFb::class.java)
                        }.sortedWith { s1, s2 ->
                            // newest first
                            compareValues(s2.timestamp, s1.timestamp)
                        }
                    )
                }

                override fun onCancelled(error: DatabaseError) {
                    // A cancelled listener ends the flow, using the database error as its failure.
                    close(error.toException())
                }
            }
            garageDbRef.addValueEventListener(valueEventListener)

            // Holds the flow open until the collector cancels, then detaches the listener so no
            // further snapshots arrive.
            awaitClose {
                garageDbRef.removeEventListener(valueEventListener)
            }
        }

    /**
     * A missing btAddress throws here and yields null, as does any exception from set.
     */
    override suspend fun addMower(mower: MowerFb): MowerFb? = try {
        val key = mower.btAddress ?: throw Exception()

        garageDbRef.child(key).ref.set(mower)
    } catch (e: Exception) {
        null
    }

    /**
     * Performs the same keyed write as addMower.
     */
    override suspend fun updateMower(mower: MowerFb): MowerFb? = try {
        val key = mower.btAddress ?: throw Exception()

        garageDbRef.child(key).ref.set(mower)
    } catch (e: Exception) {
        null
    }

    /**
     * An empty id returns null without a read. A missing node, a null value (the !! throws) or a
     * cancelled read resumes with an exception, and the outer catch turns it into null.
     */
    override suspend fun findMower(mowerId: String): MowerFb? = if (mowerId.isEmpty()) null else try {
        suspendCoroutine { cont ->
            val ref = garageDbRef.child(mowerId)

            ref.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snap: DataSnapshot) {
                    try {
                        if (snap.exists()) {
                            cont.resume(snap.getValue(MowerFb::class.java)!!)
                        } else {
                            cont.resumeWithException(NoSuchElementException("Snap Not Exists"))
                        }
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    cont.resumeWithException(error.toException())
                }
            })
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Loads every mower and scans linearly, returning the first match or null.
     */
    override suspend fun findMowerByImei(imei: String): MowerFb? = if (imei.isEmpty()) null else getAllMowers().firstOrNull { it.imei == imei }

    /**
     * An absent garage node raises NoSuchElementException, which, like any read failure, becomes
     * an empty list. Unlike mowers, the result is not sorted.
     */
    override suspend fun getAllMowers(): List<MowerFb> = try {
        suspendCoroutine { cont ->
            garageDbRef.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snap: DataSnapshot) {

                    try {
                        if (snap.exists()) {
                            cont.resume(snap.children.mapNotNull {
                                it.getValue(MowerFb::class.java)
                            })
                        } else {
                            cont.resumeWithException(NoSuchElementException("Snap Not Exists"))
                        }
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    cont.resumeWithException(error.toException())
                }
            })
        }
    } catch (e: Exception) {
        listOf<MowerFb>()
    }

    /**
     * Errors are only printed, so callers cannot tell whether the delete succeeded.
     */
    override suspend fun deleteMower(mowerId: String) {
        try {
            val ref = garageDbRef.child(mowerId)
            ref.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
