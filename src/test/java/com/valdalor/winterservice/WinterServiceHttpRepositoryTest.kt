package com.valdalor.winterservice

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.valdalor.winterservice.http.WarrantyHttpApiFactory
import com.valdalor.winterservice.http.WarrantyService
import com.valdalor.winterservice.repository.WinterServiceHttpRepositoryImpl
import com.valdalor.winterservice.ui.WarrantiesListActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.time.Duration
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.find
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts

/** The winter-service repository and list screen against a warranty service on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WinterServiceHttpRepositoryTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/getWinterService") { exchange ->
            lastBody = exchange.requestBody.readBytes().decodeToString()
            val reply = """{"result":{"documenti":[
                {"mower_serial":"S1","report_datetime":"2024-03-01 10:00","revision":7,
                 "devices":[{"name":"Motherboard","id":1,"serial":"B1","revision":3}],
                 "autocheck":null},
                {"mower_serial":"S1","report_datetime":"2024-04-01 10:00"}]}}""".encodeToByteArray()
            exchange.sendResponseHeaders(status, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/"
    private var status = 200
    private var lastBody = ""

    private fun repository() =
        WinterServiceHttpRepositoryImpl(WarrantyHttpApiFactory.warrantyHttpAdapter(url).create(WarrantyService::class.java))

    @After
    fun stop() {
        server.stop(0)
        stopKoin()
    }

    @Test
    fun warrantiesOfASerialComeFromTheService() = runBlocking {
        val docs = repository().getWarranties("S1", 5, 0)
        assertEquals(listOf("2024-03-01 10:00", "2024-04-01 10:00"), docs.map { it.report_datetime })
        assertEquals("r3", docs[0].devices[0].swRev)
        assertTrue(lastBody, lastBody.contains("\"serial\":\"S1\"") && lastBody.contains("\"itemsForPage\":5"))
    }

    @Test
    fun anErrorStatusGivesNoWarranties() = runBlocking {
        status = 500
        assertEquals(emptyList<Any>(), repository().getWarranties("S1"))
    }

    private fun recyclerIn(v: android.view.View): RecyclerView? = v as? RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recyclerIn(g.getChildAt(it)) } }

    @Test
    fun theListScreenShowsTheMowersWarranties() {
        startKoin {
            properties(mapOf("warranty_url" to url))
            modules(winterServiceHttpKoinModule)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), WarrantiesListActivity::class.java)
            .putExtra("mower_serial", "S1")
        val activity = Robolectric.buildActivity(WarrantiesListActivity::class.java, intent).setup().get()
        val list = recyclerIn(activity.window.decorView)!!
        val until = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, list.adapter?.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("2024-03-01 10:00", first.findViewById<TextView>(R.id.title).text.toString())

        // the page buttons have their words, and the no-records line stays hidden beside the reports
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Previous", activity.getString(R.string.next))))
        assertTrue(activity.getString(R.string.not_records_to_show) !in texts(activity.window.decorView))
        // both reports fit on the first page, so there is no next page to go to
        assertFalse(find(activity.window.decorView, activity.getString(R.string.next))!!.isEnabled)

        // a tap on the report, laid out in its window, opens its detail pager, its header page first
        list.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.warrantyDetail, nav.currentDestination?.id)
        // each value of the header page under its label
        val shown = texts(activity.window.decorView)
        for ((label, value) in listOf(R.string.datetime to "2024-03-01 10:00", R.string.total_working_time to "00:00", R.string.revision to "r7"))
            assertEquals(activity.getString(label), shown[shown.indexOf(value) - 1])
    }
}
