/*
 * Exposes one database node as lifecycle-aware data: a value listener is attached to the reference
 * while observers are active and removed when they stop. Each change is parsed into a MowerFb and
 * posted. A missing node, a parse failure or a cancelled listen all post null.
 */
package selrovik.zaldetec.com.remote20.navigation.firebase

import androidx.lifecycle.LiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class MowerLiveData(private var mowerRef: DatabaseReference?): LiveData<MowerFb>() {

    private val garageListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // Clearing first means a missing node leaves observers with null.
            postValue(null)
            if (dataSnapshot.exists()) {
                try {
                    postValue(dataSnapshot.getValue(MowerFb::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                    postValue(null)
                }
            }
        }

        override fun onCancelled(error: DatabaseError) {
            postValue(null)
        }
    }

    override fun onInactive() {
        super.onInactive()
        mowerRef?.removeEventListener(garageListener)
    }

    override fun onActive() {
        super.onActive()
        // With a null reference nothing is ever delivered.
        mowerRef?.addValueEventListener(garageListener)
    }

}
