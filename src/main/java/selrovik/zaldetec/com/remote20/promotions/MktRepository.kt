/*
 * Builds the database path for a brand and exposes news and promotions as live data that both read
 * the same node.
 */
package selrovik.zaldetec.com.remote20.promotions

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

import java.util.Locale

class MktRepository(val brand: String) {
    companion object {
        const val ROOT = "marketing"
    }

    /**
     * Uppercasing with Locale.ROOT ignores the device language, so a brand of "abc" always gives
     * "marketing/ABCTEST".
     */
    private val dbPath: String = "$ROOT/${brand.uppercase(Locale.ROOT)}TEST"
    private val rootRef: DatabaseReference = FirebaseDatabase.getInstance().reference
    /**
     * Gets the node reference and the device's country code, as does _promo.
     */
    private val _news: NewsLiveData = NewsLiveData(
        rootRef.child(
            dbPath
        ).ref,
        Locale.getDefault().country
    )
    val news get() = _news

    private val _promo: PromotionsLiveData = PromotionsLiveData(
        rootRef.child(
            dbPath
        ).ref,
        Locale.getDefault().country
    )
    val promo get() = _promo
}
