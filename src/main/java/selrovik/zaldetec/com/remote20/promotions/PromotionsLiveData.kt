/*
 * Keeps the promotions under ref current for lifecycle observers. While active, a value listener
 * rebuilds the list from every snapshot and posts the unexpired "PROMO" items whose lingua matches
 * lang (ignoring case), sorted by date descending. onInactive detaches the listener.
 */
package selrovik.zaldetec.com.remote20.promotions

import androidx.lifecycle.LiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class PromotionsLiveData(private var ref: DatabaseReference, val lang: String): LiveData<List<MktItem>>(){

    val promotions= mutableListOf<MktItem>()

    private val promoListener= object: ValueEventListener{
        override fun onCancelled(p0: DatabaseError) {
            // Cancellation, such as a denied read, posts an empty list so observers stop showing
            // stale promotions.
            postValue(emptyList())
        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            promotions.clear()

            dataSnapshot.children.forEach {
                val item = it.getValue(MktItem::class.java)
                // Children whose value decodes to null are skipped rather than added.
                item?.let {
                    promotions.add(it)
                }
            }

            // The comparator below compares o2 against o1, so an item dated 2000 ms comes before
            // one dated 1000 ms.
            val filter = promotions.filter { it.cat == "PROMO" }.filter {
                it.lingua.equals(lang, true)
            }.filter { !it.isExpired() }

            // Newest first
            postValue(filter.sortedWith(Comparator { o1, o2 -> compareValues(o2.getDateMillis(), o1.getDateMillis()) }))

        }

    }

    override fun onActive() {
        super.onActive()

        ref.addValueEventListener(promoListener)
    }

    override fun onInactive() {
        ref.removeEventListener(promoListener)
        super.onInactive()
    }

}
