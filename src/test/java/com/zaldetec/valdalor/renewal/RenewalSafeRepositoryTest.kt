package com.zaldetec.valdalor.renewal

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RenewalSafeRepositoryTest {

    private var logins = 0
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/auth/login") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            logins++
            val ok = body.contains("\"password\":\"pw\"")
            val reply = if (ok) """{"username":"ann","password":"","token":"t1"}""" else "{}"
            exchange.sendResponseHeaders(if (ok) 200 else 401, reply.length.toLong())
            exchange.responseBody.use { it.write(reply.toByteArray()) }
        }
        createContext("/catalog") { exchange ->
            val authorized = exchange.requestHeaders.getFirst("Authorization") == "Bearer t1"
            val reply = if (authorized) """{"items":[{"countries":"IT,FR","description":"d","id":"p1","name":"Plan"}]}""" else "{}"
            exchange.sendResponseHeaders(if (authorized) 200 else 401, reply.length.toLong())
            exchange.responseBody.use { it.write(reply.toByteArray()) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun repository(pwd: String) = RenewalSafeRepository("app", "ann",
        RenewalApiFactory.renewalAdapter("http://127.0.0.1:${server.address.port}/", "ann", pwd).create(RenewalService::class.java),
        Dispatchers.Unconfined)

    @Test
    fun rejectedCallsLogInAndRetryWithTheToken() = runBlocking {
        assertNull(repository("wrong").getAvailableItems())
        val items = repository("pw").getAvailableItems()!!
        assertEquals("p1", items.single().id)
        assertEquals(true, items.single().isCountryInZone("FR"))
        assertEquals(2, logins)
    }
}
