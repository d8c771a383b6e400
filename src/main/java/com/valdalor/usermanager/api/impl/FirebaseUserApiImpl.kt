/*
 * Implements UserApi on Firebase Realtime Database, storing users under the userRef prefix and
 * terms under the termsRef prefix, each followed by an id. Every callback-based Firebase call is
 * bridged to a coroutine by completing a CompletableDeferred from a listener and then awaiting it.
 * The two getters turn any failure, including a missing node, into null, while the setters and
 * deleters let exceptions reach the caller.
 */
package com.valdalor.usermanager.api.impl

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.valdalor.usermanager.api.UserApi
import com.valdalor.usermanager.model.AppUser
import com.valdalor.usermanager.model.PrivacyTerms
import com.zaldetec.valdalor.commons.firebase.deleteAsync
import kotlinx.coroutines.CompletableDeferred

/**
 * Prefixes are joined to ids by plain concatenation, so they need their own trailing separator:
 * with userRef "users/" and id "abc" the path is "users/abc".
 */
class FirebaseUserApiImpl(private val db:FirebaseDatabase,
                          private val userRef: String,
                          private val termsRef: String): UserApi {

    companion object{
        const val TAG = "FirebaseUserApi"
    }

    override suspend fun getAppUser(userId: String): AppUser? {
        return try {
            val ref = db.getReference(userRef + userId)

            // Only the first completion from the callbacks takes effect; await below suspends
            // until one arrives.
            val deferred = CompletableDeferred<AppUser?>()
            ref.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snap: DataSnapshot) {
                    try {
                        if (snap.exists()) {
                            val user = snap.getValue(AppUser::class.java)
                            deferred.complete(user)
                        }else{
                            // A missing node becomes an exception here, which the outer catch maps
                            // to null, so callers cannot tell absence from failure.
                            deferred.completeExceptionally(NoSuchElementException("Snap Not Exists"))
                        }
                    }catch (e:Exception){
                        deferred.completeExceptionally(e)
                    }finally {
                        // Runs whether decoding succeeded or threw, detaching this listener from
                        // the reference.
                        ref.removeEventListener(this)
                    }
                }

                // A cancelled read, such as a permission denial, also ends in the outer catch and
                // yields null.
                override fun onCancelled(error: DatabaseError) {
                    deferred.completeExceptionally(error.toException())
                }
            })

            deferred.await()
        }catch (e:Exception){
            null
        }
    }

    /**
     * Mirrors getAppUser step for step, but reads the terms path and decodes PrivacyTerms.
     */
    override suspend fun getUserTerms(userId:String): PrivacyTerms? {
        return try {
            val ref = db.getReference(termsRef+userId)
            val deferred = CompletableDeferred<PrivacyTerms?>()

            ref.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snap: DataSnapshot) {
                    try {
                        if (snap.exists()) {
                            val terms = snap.getValue(PrivacyTerms::class.java)
                            deferred.complete(terms)
                        }else{
                            deferred.completeExceptionally(NoSuchElementException("Snap Not Exists"))
                        }
                    }catch (e:Exception){
                        deferred.completeExceptionally(e)
                    }finally {
                        ref.removeEventListener(this)
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    deferred.completeExceptionally(error.toException())
                }
            })

            deferred.await()
        }catch (e:Exception){
            null
        }
    }

    override suspend fun setTerms( terms: PrivacyTerms): PrivacyTerms {
        // The node is chosen by terms.uid rather than a separate id argument, and setValue
        // replaces whatever is stored there.
        val ref = db.getReference(termsRef+terms.uid).ref

        val deferred = CompletableDeferred<PrivacyTerms>()
        ref.setValue(terms).addOnCompleteListener(object : OnCompleteListener<Void?> {
            override fun onComplete(task: Task<Void?>) {
                if (task.isSuccessful()) {
                    deferred.complete(terms)
                } else {
                    // A failed task carries its exception here, and await then rethrows it to the
                    // caller.
                    deferred.completeExceptionally(task.exception!!)
                }
            }
        })
        return deferred.await()
    }

    /**
     * Writes the user at userRef plus firebaseUuid and, on success, returns the same instance it
     * was given.
     */
    override suspend fun setUser(firebaseUuid: String, user: AppUser): AppUser {
        val ref = db.getReference(userRef + firebaseUuid).ref

        val deferred = CompletableDeferred<AppUser>()
        ref.setValue(user).addOnCompleteListener(object : OnCompleteListener<Void?> {
            override fun onComplete(task: Task<Void?>) {
                if (task.isSuccessful()) {
                    deferred.complete(user)
                } else {
                    deferred.completeExceptionally(task.exception!!)
                }
            }
        })
        return deferred.await()
    }

    override suspend fun deleteUser(firebaseUuid: String): Boolean {
        val ref = db.getReference(userRef + firebaseUuid)

        // No try/catch wraps this call, so any exception from deleteAsync or await reaches the
        // caller.
        return ref.deleteAsync().await()
    }

    override suspend fun deleteTerms(firebaseUuid: String): Boolean {
        val ref = db.getReference(termsRef + firebaseUuid)

        return ref.deleteAsync().await()
    }
}
