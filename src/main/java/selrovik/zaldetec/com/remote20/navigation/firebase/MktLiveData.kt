/*
 * Publishes the marketing items under a database reference as observable data. It listens to the
 * reference only while it has active observers, adding the listener in onActive and removing it in
 * onInactive. Each change rebuilds a shared buffer and posts a copy. A missing node, a conversion
 * error or a cancelled listener each post an empty list, so observers get an empty list rather
 * than stale data.
 */
package selrovik.zaldetec.com.remote20.navigation.firebase

import androidx.lifecycle.LiveData

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

import selrovik.zaldetec.com.remote20.promotions.MktItem

class MktLiveData(private val ref: DatabaseReference): LiveData<List<MktItem>?>() {

    private val news = mutableListOf<MktItem>()

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    private val _listener = object : ValueEventListener{
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if(dataSnapshot.exists()) try {
                // Clears the buffer first so each snapshot replaces the previous items instead of
                // adding to them.
                news.clear()
                dataSnapshot.children.forEach { snapshot ->
                    snapshot.getValue(MktItem::class.java)?.let { news.add(it) }
                }
                // Posts a copy so later clearing of the buffer does not change the list observers
                // hold.
                postValue(news.toList())
            }catch (e:Exception) {
                println("thingError: ${ref.key} - ${e.localizedMessage}")
                postValue(emptyList())
            }else{
                postValue(emptyList())
            }
        }

        override fun onCancelled(error: DatabaseError) {
            postValue(emptyList())
        }
    }


    override fun onActive() {
        super.onActive()
        ref.addValueEventListener(_listener)
    }

    override fun onInactive() {
        ref.removeEventListener(_listener)
        super.onInactive()
    }
}
