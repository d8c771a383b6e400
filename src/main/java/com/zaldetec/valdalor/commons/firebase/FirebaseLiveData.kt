/*
 * Exposes a database node as LiveData of Result. It listens only while the LiveData has active
 * observers and posts Loading and then Success or Error on each change.
 */
package com.zaldetec.valdalor.commons.firebase

import androidx.lifecycle.LiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

open class FirebaseLiveData<T>(private val ref: DatabaseReference?, private val type: Class<T>? = null, private val bind: ((FirebaseLiveData<T>, DataSnapshot) -> T)? = null): LiveData<Result<T>>() {

    var data: T? = null

    private val valueListener = object: ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            postValue(Result.Error(error.toException()))
        }

        override fun onDataChange(snap: DataSnapshot) {
            // postValue delivers only the latest pending value, so observers may receive Success
            // without ever seeing this Loading.
            postValue(Result.Loading)
            if (snap.exists()) {
                data = when {
                    // Conversion order: an explicit Class wins, then bind, then an unchecked cast
                    // of the raw snapshot value.
                    type != null -> snap.getValue(type)!!
                    bind != null -> bind.invoke(this@FirebaseLiveData, snap)
                    else -> snap.value as T
                }
                postValue(Result.Success(data!!))
            } else {
                // ref is non-null here, because the listener is only attached through a non-null
                // ref in onActive.
                postValue(Result.Error(SnapNotExists(ref!!)))
            }
        }
    }

    protected fun getRef(): DatabaseReference? = ref

    override fun onActive() {
        super.onActive()
        ref?.addValueEventListener(valueListener)
    }

    override fun onInactive() {
        ref?.removeEventListener(valueListener)
        super.onInactive()
    }
}
