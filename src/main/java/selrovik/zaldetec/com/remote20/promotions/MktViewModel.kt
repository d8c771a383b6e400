/*
 * Passes the repository's news and promotions lists to data-bound views, derives empty-or-not
 * flags from them, and opens an item's link in whatever app handles it.
 */
package selrovik.zaldetec.com.remote20.promotions

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

class MktViewModel(mktRepository: MktRepository) : ViewModel() {

    val news: LiveData<List<MktItem>> = mktRepository.news
    val promotions: LiveData<List<MktItem>> = mktRepository.promo
    /**
     * map recomputes on each list that news emits and emits nothing until news has a value.
     */
    val hasNews: LiveData<Boolean> = news.map { it.isNotEmpty() }
    val hasPromotions: LiveData<Boolean> = promotions.map { it.isNotEmpty() }

    fun openLink(view: View, link: String) {
        val uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        view.context.startActivity(intent)
    }
}
