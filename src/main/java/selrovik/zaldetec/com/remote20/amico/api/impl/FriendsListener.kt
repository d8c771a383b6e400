/*
 * Turns one Firebase read of a user's friends node into a List<Amico>, or into an exception, on
 * the deferred that getFriends awaits. It then detaches itself from the reference in finally,
 * whatever the outcome.
 */
package selrovik.zaldetec.com.remote20.amico.api.impl

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

import java.util.NoSuchElementException

import kotlinx.coroutines.CompletableDeferred

import selrovik.zaldetec.com.remote20.amico.model.Amico

class FriendsListener(
    private val deferred: CompletableDeferred<List<Amico>?>,
    private val reference: DatabaseReference): ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        deferred.completeExceptionally(error.toException())
    }

    override fun onDataChange(snap: DataSnapshot) {
        try {
            if (snap.exists())
                // Children that map to null are dropped. A CompletableDeferred keeps only its
                // first completion, so once the list lands here the completeExceptionally below
                // has no effect.
                deferred.complete(snap.children.mapNotNull {
                    it.getValue(Amico::class.java)
                })

            deferred.completeExceptionally(NoSuchElementException("Snap Not Exists"))
        } catch (e: Exception) {
            deferred.completeExceptionally(e)
        } finally { reference.removeEventListener(this) }
    }
}
