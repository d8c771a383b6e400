/*
 * Resolves a one-shot read of one friend's node into the deferred that getFriend awaits. It then
 * detaches from the reference in finally, whatever the outcome.
 */
package selrovik.zaldetec.com.remote20.amico.api.impl

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

import java.util.NoSuchElementException

import kotlinx.coroutines.CompletableDeferred

import selrovik.zaldetec.com.remote20.amico.model.Amico

class SingleFriendListener(
    private val deferred: CompletableDeferred<Amico?>,
    private val reference: DatabaseReference ): ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        deferred.completeExceptionally(error.toException())
    }

    override fun onDataChange(snap: DataSnapshot) {
        try {
            if (snap.exists())
                // Once this completes the deferred, the completeExceptionally below is ignored,
                // because a CompletableDeferred keeps its first result; a missing node therefore
                // makes getFriend throw.
                deferred.complete(snap.getValue(Amico::class.java))

            deferred.completeExceptionally(NoSuchElementException("Snap Not Exists"))
        } catch (e: Exception) {
            deferred.completeExceptionally(e)
        } finally { reference.removeEventListener(this) }
    }


}
