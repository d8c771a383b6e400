package com.valdalor.telithttplibrary

import com.sun.net.httpserver.HttpServer
import com.valdalor.telithttplibrary.api.TelitHttpApiFactory
import com.valdalor.telithttplibrary.api.TelitHttpService
import com.zaldetec.valdalor.commons.definitions.TelitAuthException
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommandParams
import com.zaldetec.valdalor.commons.definitions.TelitPortalGenericCommand
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * The IoT portal answered by a server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TelitHttpClientTest {

    private val requests = mutableListOf<String>()
    private var expireNextSession = false
    private var refuseLogin = false
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += body
            val reply = when {
                body.contains("\"auth\"") && refuseLogin -> """{"auth":{"success":false,"errorCodes":[-10001],"errorMessages":["bad token"]}}"""
                body.contains("\"auth\"") -> """{"auth":{"success":true,"params":{"orgKey":"o","sessionId":"s${requests.size}"}}}"""
                body.contains("\"thing_find\"") && !body.contains("\"111\"") -> """{"thing_find":{"success":true,"params":{"count":0,"result":[]}}}"""
                body.contains("\"thing_find\"") -> """{"thing_find":{"success":true,"params":{"count":1,"result":[{"key":"111","connected":true}]}}}"""
                expireNextSession -> { expireNextSession = false; """{"cmd":{"success":false,"errorCodes":[-90000]}}""" }
                else -> """{"cmd":{"success":true}}"""
            }
            exchange.sendResponseHeaders(200, reply.length.toLong())
            exchange.responseBody.use { it.write(reply.toByteArray()) }
        }
        start()
    }
    private val client = TelitHttpClient(
        TelitHttpApiFactory.telitHttpAdapter("http://127.0.0.1:${server.address.port}/").create(TelitHttpService::class.java),
        "token", "app", "user")

    @After
    fun stop() = server.stop(0)

    private val workNow = TelitPortalCommand(cmd = TelitPortalGenericCommand("method.exec", TelitPortalCommandParams(thingKey = "111", method = "work_now")))

    @Test
    fun logsInAndSendsACommandToAnOnlineRobot() = runBlocking {
        assertTrue(client.command("111", workNow))
        assertEquals("s1", client.sessionId)
        assertTrue(requests.first().contains("\"appToken\":\"token\""))
        assertTrue(requests.last().contains("\"method\":\"work_now\""))
        // an expired session is dropped and the command sent again after a new login
        expireNextSession = true
        assertTrue(client.simpleCommand(workNow)!!.cmd!!.success)
        assertEquals(2, requests.count { it.contains("\"auth\"") })
    }

    @Test
    fun aRobotThePortalDoesNotListIsOffline() = runBlocking {
        assertFalse(client.isOnline("222"))
        assertTrue(client.isOnline("111"))
    }

    @Test
    fun anotherAccountLogsInAnew() = runBlocking {
        assertTrue(client.login())
        client.setAuthParams("app2", "user2")
        assertTrue(client.login())
        assertTrue(requests.last().contains("\"thingKey\":\"user2\""))
        assertEquals("s2", client.sessionId)
    }

    @Test
    fun aRefusedLoginThrows() {
        refuseLogin = true
        val error = runCatching { runBlocking { client.login() } }.exceptionOrNull()
        assertTrue(error is TelitAuthException)
        client.resetClient()
        assertEquals(false, runBlocking { client.login() })
    }
}
