package selrovik.zaldetec.com.remote20.promotions

import android.os.Looper
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** Promotions and news: the brand's marketing node of the Realtime Database, split, filtered and sorted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MktViewModelTest {

    private val node = FirebaseDatabase.getInstance().reference.child("marketing/REMOTETEST")

    @After
    fun stop() {
        stopKoin()
        node.removeValue()
    }

    private fun item(cat: String, title: String, until: String, lingua: String = Locale.getDefault().country) =
        mapOf("cat" to cat, "title" to title, "dt_fi_val" to until, "lingua" to lingua, "link" to "http://127.0.0.1/$title")

    @Test
    fun currentNewsAndPromotionsInTheDeviceLanguageNewestFirst() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            androidFileProperties()
            modules(mktModule)
        }
        node.setValue(mapOf(
            "1" to item("NEWS", "older", "2098-01-01T10:00:00"),
            "2" to item("NEWS", "newer", "2099-01-01T10:00:00"),
            "3" to item("NEWS", "expired", "2001-01-01T10:00:00"),
            "4" to item("NEWS", "elsewhere", "2099-01-01T10:00:00", lingua = "XX"),
            "5" to item("PROMO", "sale", "2099-01-01T10:00:00"),
            "6" to item("NEWS", "noon", "2099-01-01T12:00:00"),
            "7" to item("NEWS", "undated", "")))
        val viewModel = GlobalContext.get().get<MktViewModel>()
        val news = mutableListOf<List<String>>()
        val promotions = mutableListOf<List<String>>()
        viewModel.news.observeForever { list -> news.add(list.map { it.title }) }
        viewModel.promotions.observeForever { list -> promotions.add(list.map { it.title }) }
        viewModel.hasNews.observeForever {}
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("noon", "newer", "older"), news.last())
        assertEquals(listOf("sale"), promotions.last())
        assertEquals(true, viewModel.hasNews.value)
    }
}
