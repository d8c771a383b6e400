package com.valdalor.telithttplibrary.mowers

import com.sun.net.httpserver.HttpServer
import com.valdalor.telithttplibrary.api.TelitHttpApiFactory
import com.valdalor.telithttplibrary.api.TelitHttpService
import com.zaldetec.valdalor.commons.definitions.Point
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MowerHttpClientTest {

    private val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += body
            val reply = when {
                body.contains("\"auth\"") -> """{"auth":{"success":true,"params":{"orgKey":"o","sessionId":"s"}}}"""
                body.contains("\"thing_find\"") -> """{"thing_find":{"success":true,"params":{"count":1,"result":[{"key":"111","connected":true}]}}}"""
                body.contains("attribute.history") && body.contains("\"offset\":0") ->
                    """{"cmd":{"success":true,"params":{"count":2,"values":[{"value":"a","ts":"t1"},{"value":"b","ts":"t2"}]}}}"""
                body.contains("attribute.history") -> """{"cmd":{"success":true,"params":{"count":2,"values":[]}}}"""
                body.contains("\"point_0\"") -> """{"point_0":{"success":true},"point_1":{"success":true}}"""
                body.contains("alarm.history") -> """{"cmd":{"success":true,"params":{"states":[1,3],"messages":["a","b"],"timestamps":["2024-05-01T10:00:00.000Z","2024-05-01T11:00:00.000Z"]}}}"""
                else -> """{"cmd":{"success":true}}"""
            }
            exchange.sendResponseHeaders(200, reply.length.toLong())
            exchange.responseBody.use { it.write(reply.toByteArray()) }
        }
        start()
    }
    private val client = MowerHttpClient(
        TelitHttpApiFactory.telitHttpAdapter("http://127.0.0.1:${server.address.port}/").create(TelitHttpService::class.java),
        "token", "app", "user")

    @After
    fun stop() = server.stop(0)

    @Test
    fun runsMowerMethodsAndReadsTheTimeline() = runBlocking {
        assertTrue(client.workNow("111"))
        assertTrue(requests.last().contains("\"command\":\"method.exec\""))
        assertTrue(requests.last().contains("\"method\":\"work_now\""))

        val timeline = client.timeline("111")!!
        assertEquals(listOf(1, 3), timeline.map { it._statusCode })
        assertEquals("b", timeline[1].message)
        assertTrue(requests.last().contains("\"key\":\"robot_state\""))
    }

    @Test
    fun mapUpdatesArePagedUntilAnEmptyPage() = runBlocking {
        val updates = withTimeout(20_000) { client.loadMapUpdates("111", "2") }
        assertEquals(listOf("a", "b"), updates.map { it.value })
    }

    @Test
    fun eachKeepOutPointTakesItsOwnSlot() = runBlocking {
        val spot = Point(45.0, 9.0, 5.0)
        client.keepOut("111", 1, 0, listOf(spot, spot))
        assertTrue(requests.last().contains("\"index\":0"))
        assertTrue(requests.last().contains("\"index\":1"))
    }
}
