package com.valdalor.telithttplibrary.mowers

import com.sun.net.httpserver.HttpServer
import com.valdalor.telithttplibrary.api.TelitHttpApiFactory
import com.valdalor.telithttplibrary.api.TelitHttpService
import kotlinx.coroutines.runBlocking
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
}
