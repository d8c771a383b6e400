/*
 * Wraps Firebase Realtime Database callbacks as coroutine Deferred values, so callers can await a
 * read, write or delete. Each reader registers a single-value listener. Its onDataChange completes
 * the deferred with the mapped snapshot, or fails it when the node is absent or the mapping
 * throws, and onCancelled fails it with the database error. The writers complete from the Task
 * listener of setValue, yielding the written data or true.
 */
package com.zaldetec.valdalor.commons.firebase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.util.NoSuchElementException

/**
 * Get Snapshot's value as <T>
 */
inline fun <reified T> DataSnapshot.toObject(): T? = getValue(T::class.java)

/**
 * The default bind reads the snapshot as T, so getAsync<T>() behaves like toObject<T>(). A custom
 * bind runs with the reference as receiver and may return any T?.
 */
inline fun <reified T> DatabaseReference.getAsync(crossinline bind: DatabaseReference.(DataSnapshot) -> T? = { snap -> snap.getValue(T::class.java)}): Deferred<T?> {
    val deferred = CompletableDeferred<T?>()
    addListenerForSingleValueEvent(object : ValueEventListener{
        override fun onCancelled(error: DatabaseError) {
            deferred.completeExceptionally(error.toException())
        }

        override fun onDataChange(snap: DataSnapshot) {
            try {
                if(snap.exists()) {
                    deferred.complete(bind(snap))
                }
                // When the snapshot existed, the deferred is already complete and this call has no
                // effect, so the NoSuchElementException only reaches callers for a missing node.
                deferred.completeExceptionally(NoSuchElementException("Snap Not Exists"))
            } catch (th: Exception) {
                // An exception from bind or from getValue's conversion fails the deferred instead
                // of escaping the listener callback.
                deferred.completeExceptionally(th)
            } finally {
                removeEventListener(this)
            }
        }
    })

    return deferred
}

/**
 * Follows the same flow as getAsync, with the mapping fixed to getValue(T). A missing node fails
 * the deferred rather than yielding null.
 */
inline fun <reified T> DatabaseReference.toObject(): Deferred<T?> {
    val deferred = CompletableDeferred<T?>()
    addListenerForSingleValueEvent(object : ValueEventListener{
        override fun onCancelled(error: DatabaseError) {
            deferred.completeExceptionally(error.toException())
        }

        override fun onDataChange(snap: DataSnapshot) {
            try {
                if(snap.exists()) {
                    deferred.complete(snap.getValue(T::class.java))
                }
                deferred.completeExceptionally(NoSuchElementException("Snap Not Exists"))
            } catch (th: Exception) {
                deferred.completeExceptionally(th)
            } finally {
                removeEventListener(this)
            }
        }
    })

    return deferred
}

/**
 * The caller's bind does all the conversion, so no Class for R is needed and R need not be
 * reified.
 */
fun <R> DatabaseReference.toObjects(bind: DatabaseReference.(DataSnapshot) -> R?): Deferred<R?> {
    val deferred = CompletableDeferred<R?>()
    addListenerForSingleValueEvent(object : ValueEventListener{
        override fun onCancelled(error: DatabaseError) {
            deferred.completeExceptionally(error.toException())
        }

        override fun onDataChange(snap: DataSnapshot) {
            try {
                if(snap.exists()) {
                    deferred.complete(bind(snap))
                }
                deferred.completeExceptionally(NoSuchElementException("Snap Not Exists"))
            } catch (th: Exception) {
                deferred.completeExceptionally(th)
            } finally {
                removeEventListener(this)
            }
        }
    })

    return deferred
}

// Set<T> as Deferred

fun <T> DatabaseReference.setAsync(data: T): Deferred<T> {
    // Completes with the same data object that was passed in, not with a value read back from the
    // database.
    val deferred = CompletableDeferred<T>()
    ref.setValue(data).addOnCompleteListener(object : OnCompleteListener<Void>{
        override fun onComplete(task: Task<Void>) {
            if(task.isSuccessful) {
                deferred.complete(data)
            } else {
                deferred.completeExceptionally(task.exception!!)
            }
        }
    })

    return deferred
}

// Remove Async

fun DatabaseReference.deleteAsync(): Deferred<Boolean> {
    // Writing null removes the node. The result is true on success and is never false, since
    // failure completes exceptionally.
    val deferred = CompletableDeferred<Boolean>()
    ref.setValue(null).addOnCompleteListener {
        if(it.isSuccessful) {
            deferred.complete(true)
        } else {
            deferred.completeExceptionally(it.exception!!)
        }
    }
    return deferred
}
