/*
 * Implements AmicoApi over Firebase Realtime Database, where each user's friends sit under the
 * path amicoRef+userId, one child per friend. Reads and writes finish through one-shot listeners
 * that complete a CompletableDeferred, and the suspend functions await it.
 */
package selrovik.zaldetec.com.remote20.amico.api.impl

import com.google.firebase.database.FirebaseDatabase
import com.zaldetec.valdalor.commons.firebase.deleteAsync

import kotlinx.coroutines.CompletableDeferred

import selrovik.zaldetec.com.remote20.amico.api.AmicoApi
import selrovik.zaldetec.com.remote20.amico.model.Amico

class AmicoApiFirebaseImpl(private val db: FirebaseDatabase, private val amicoRef: String): AmicoApi {

    override suspend fun getFriends(userId: String): List<Amico> {
        // Plain string concatenation adds no separator, so any separator must already be part of
        // amicoRef.
        val reference = db.getReference(amicoRef+userId)

        val deferred = CompletableDeferred<List<Amico>?>()
        reference.addListenerForSingleValueEvent(FriendsListener(deferred, reference))

        return deferred.await() ?: listOf()
    }
    override suspend fun setAmico(userId: String, amico: Amico): Amico? {
        if(amico.address.isEmpty())
            return null

        try {
            // The address is the child key, so writing again with the same address overwrites that
            // friend.
            val ref = db.getReference(amicoRef+userId).child(amico.address)

            val deferred = CompletableDeferred<Amico?>()
            ref.ref.setValue(amico)
                .addOnCompleteListener(SetAmicoListener(deferred, amico))

            return deferred.await()
        } catch (e: Exception) {
            return null
        }
    }

    override suspend fun getFriend(userId: String, amico_id: String): Amico? {
        if(amico_id.isEmpty())
            return null

        val reference = db.getReference(amicoRef+userId)
            .child(amico_id)

        val deferred = CompletableDeferred<Amico?>()
        reference.addListenerForSingleValueEvent(SingleFriendListener(deferred, reference))

        return deferred.await()
    }

    override suspend fun deleteAmico(userId: String, amicoId: String): Boolean {
        if(amicoId.isEmpty())
            return false

        val ref = db.getReference(amicoRef+userId).child(amicoId)
        return ref.deleteAsync().await()
    }
}
