/*
 * Adapts Firebase Realtime Database listener callbacks and write tasks to Kotlin coroutines.
 * asFlow emits a value on every data change until the collector stops or the database cancels the
 * listener, which ends the flow with that error. getFlow and toObjects each read a single snapshot
 * and fail with NoSuchElementException when nothing exists at the reference. getFlow returns the
 * result from a suspend call, while toObjects emits it as a flow holding one element. set and
 * delete suspend until the write task completes, then resume with the written value or true, or
 * throw the task's exception. Each bind callback gets the reference along with its snapshot.
 */
package selrovik.zaldetec.com.remote20.core

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

import java.util.NoSuchElementException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The reified type lets callers write snapshot.toObject<Foo>() without passing a Class.
 */
inline fun <reified T> DataSnapshot.toObject(): T = getValue(T::class.java)

inline fun <reified T> DatabaseReference.asFlow(noinline bind: (DatabaseReference, DataSnapshot) -> T = {_, dataSnapshot -> dataSnapshot.toObject()}): Flow<T> = callbackFlow {
    val valueListener = object : ValueEventListener{
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // trySendBlocking can block the listener's callback thread while the flow's buffer is
            // full.
            trySendBlocking(bind(this@asFlow, dataSnapshot))
        }
        override fun onCancelled(databaseError: DatabaseError) {
            close(databaseError.toException())
        }
    }
    addValueEventListener(valueListener)
    // Keeps the flow open until collection ends, then detaches the listener so no further changes
    // are delivered.
    awaitClose{ this@asFlow.removeEventListener(valueListener) }
}

suspend fun <T> DatabaseReference.getFlow(bind: (DatabaseReference, DataSnapshot) -> T) = suspendCoroutine<T> { cont ->
    val valueListener = object : ValueEventListener {

        override fun onCancelled(databaseError: DatabaseError) {
            cont.resumeWithException(databaseError.toException())
        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            try {
                if (dataSnapshot.exists()) {
                    // A null from bind fails the !! check and lands in the catch, so the caller
                    // gets an exception instead of null.
                    cont.resume(bind(this@getFlow, dataSnapshot)!!)
                } else {
                    cont.resumeWithException(NoSuchElementException("Snap Not Exists"))
                }
            } catch (e: Exception) {
                cont.resumeWithException(e)
            }
        }
    }

    addListenerForSingleValueEvent(valueListener)
}

fun <R> DatabaseReference.toObjects(bind: (DatabaseReference, DataSnapshot) -> R): Flow<R> = callbackFlow {

    val valueListener = object : ValueEventListener{

        override fun onCancelled(databaseError: DatabaseError) {
            close(databaseError.toException())
        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            try {
                if (dataSnapshot.exists()) {
                    trySendBlocking(bind(this@toObjects, dataSnapshot))
                    // Closing right after the one send ends collection once the single value is
                    // delivered.
                    close()
                } else {
                    close(NoSuchElementException("Snap Not Exists"))
                }
            } catch (e: Exception) {
                close(e)
            }
        }
    }

    addListenerForSingleValueEvent(valueListener)

    awaitClose {this@toObjects.removeEventListener(valueListener)  }
}

suspend fun <T> DatabaseReference.set(data : T) = suspendCoroutine<T> { cont ->
    ref.setValue(data).addOnCompleteListener {
        if (it.isSuccessful){
            cont.resume(data)
        } else {
            cont.resumeWithException(it.exception!!)
        }
    }
}

suspend fun DatabaseReference.delete() = suspendCoroutine<Boolean> { cont ->
    ref.setValue(null).addOnCompleteListener {
        if (it.isSuccessful){
            cont.resume(true)
        } else {
            cont.resumeWithException(it.exception!!)
        }
    }
}
