/*
 * Streams the news entries stored under ref to lifecycle observers. Each snapshot's children are
 * decoded into MktItem, and the unexpired "NEWS" items whose lingua equals lang (ignoring case)
 * are posted newest first. The listener is attached in onActive and removed in onInactive, so
 * updates reach observers only while they are active.
 */
package selrovik.zaldetec.com.remote20.promotions

import androidx.lifecycle.LiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class NewsLiveData(private var ref: DatabaseReference, val lang: String): LiveData<List<MktItem>>(){

    val news= mutableListOf<MktItem>()

    private val newsListener= object: ValueEventListener{
        override fun onCancelled(p0: DatabaseError) {
            // A cancelled read posts an empty list instead of keeping the last value.
            postValue(emptyList())
        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // Each snapshot carries the whole node, so the buffer is cleared first to avoid
            // duplicating earlier items.
            news.clear()

            dataSnapshot.children.forEach {
                val item = it.getValue(MktItem::class.java)
                item?.let {
                    news.add(it)
                }
            }

            val filter = news.filter { it.cat == "NEWS" }.filter {
                it.lingua.equals(lang, true)
            }.filter { !it.isExpired() }

            // Newest first
            postValue(filter.sortedWith(Comparator { o1, o2 -> compareValues(o2.getDateMillis(), o1.getDateMillis()) }))

        }

    }

    override fun onActive() {
        super.onActive()

        ref.addValueEventListener(newsListener)
    }

    override fun onInactive() {
        ref.removeEventListener(newsListener)
        super.onInactive()
    }

}
