/*
 * Migrates a user's local mowers and friends into the Firebase Realtime Database under paths keyed
 * by brand and user id. Each public function reads the existing remote children, then writes local
 * items one at a time, waiting for each write to finish. Mowers take the IMEI of a remote mower
 * with the same Bluetooth address and are sorted into success and failure lists kept by the
 * instance. Friends are written only when no remote friend shares their address.
 */
package selrovik.zaldetec.com.remote20.navigation.migration

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.valdalor.usermanager.IUserManager
import com.zaldetec.valdalor.commons.firebase.toObjects
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import selrovik.zaldetec.com.remote20.amico.model.Amico
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class MigrationManager(brand: String, userManager: IUserManager) {

    companion object {
        const val TAG = "MIGRATION_MANAGER"

        fun LOG(message: String) {
            println("$TAG - $message")
        }
    }

    /**
     * Both lists belong to the instance and are never cleared, so a later call also returns mowers
     * sorted by earlier calls.
     */
    private val mowersWithError = mutableListOf<MowerFb>()
    private val mowersWithoutError = mutableListOf<MowerFb>()
    private val garageRef: DatabaseReference
    private val amicoRef: DatabaseReference

    init {
        val uid = userManager.getUserId()
        // The user id is read once here, so these paths stay fixed to the id current at
        // construction.
        garageRef = FirebaseDatabase.getInstance().reference.child("robots/${brand}/${uid}").ref
        amicoRef = FirebaseDatabase.getInstance().reference.child("amico/${brand}/${uid}").ref
    }

    suspend fun uploadAndMergeGarage(mowers: List<MowerFb>): Pair<List<MowerFb>, List<MowerFb>> {

        // No remote garage yet: merge against an empty list
        val remoteMowers = try {
            garageRef.toObjects { snap ->
                snap.children.mapNotNull { it.getValue(MowerFb::class.java) }
            }.await()
        } catch (e: NoSuchElementException) {
            emptyList()
        }

        // A null read result is treated like an empty garage.
        return startMerging(mowers, remoteMowers ?: emptyList())
    }

    suspend fun uploadAndMergeFriends(friends: List<Amico>) {

        // No remote friends yet: merge against an empty list
        val remoteFriends = try {
            amicoRef.toObjects { snap ->
                snap.children.mapNotNull { it.getValue(Amico::class.java) }
            }.await()
        } catch (e: NoSuchElementException) {
            emptyList()
        }

        mergeFriends(friends, remoteFriends ?: emptyList())
    }

    private suspend fun startMerging(
        localMowers: List<MowerFb>,
        remoteMowers: List<MowerFb>
    ): Pair<List<MowerFb>, List<MowerFb>> {

        // With nothing local to upload, the remote mowers are returned as the success list,
        // alongside any failures kept from earlier calls.
        if (localMowers.isEmpty()) {
            return Pair(remoteMowers, mowersWithError.toList())
        }

        // Only mowers matched by btAddress get the remote IMEI and a fresh timestamp; unmatched
        // mowers are written unchanged.
        localMowers.forEach { lm ->
            remoteMowers.firstOrNull { rm ->
                rm.btAddress == lm.btAddress
            }?.let { rm ->
                if (!rm.imei.isNullOrEmpty()) {
                    lm.imei = rm.imei
                }
                lm.timestamp = Date().time
            }

            try {
                // A null btAddress throws here and is caught below, so that mower joins the error
                // list without stopping the loop.
                val reference = garageRef.child(lm.btAddress!!)
                val deferred = CompletableDeferred<MowerFb>()
                // The completion listener is bridged to a CompletableDeferred so each write is
                // awaited in turn; a failed task makes await rethrow.
                reference.ref.setValue(lm).addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        deferred.complete(lm)
                    } else {
                        deferred.completeExceptionally(task.exception!!)
                    }
                }
                val result = deferred.await()
                mowersWithoutError.add(result)
            } catch (ex: Exception) {
                mowersWithError.add(lm)
            }
        }

        return Pair(mowersWithoutError, mowersWithError)
    }

    private suspend fun mergeFriends(
        localFriends: List<Amico>,
        remoteFriends: List<Amico>
    ) {

        // Friends already present remotely are skipped, not overwritten; a failed upload is not
        // caught, so it ends the loop and reaches the caller.
        localFriends.forEach { lm ->
            remoteFriends.firstOrNull { rm ->
                rm.address == lm.address
            } ?: run {
                //upload
                val reference = amicoRef.child(lm.address)
                val deferred = CompletableDeferred<Amico>()
                reference.ref.setValue(lm).addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        deferred.complete(lm)
                    } else {
                        deferred.completeExceptionally(task.exception!!)
                    }
                }
                deferred.await()
            }
        }
    }
}
