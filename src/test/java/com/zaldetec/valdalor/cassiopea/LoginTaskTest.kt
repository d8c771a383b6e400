package com.zaldetec.valdalor.cassiopea

import com.sun.net.httpserver.HttpServer
import com.zaldetec.valdalor.cassiopea.login.LoginResultCode
import com.zaldetec.valdalor.cassiopea.login.LoginTask
import com.zaldetec.valdalor.cassiopea.login.LoginType
import com.zaldetec.valdalor.cassiopea.login.md5
import com.zaldetec.valdalor.cassiopea.model.ApplicationInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginTaskTest {

    private var reply = ""
    private var request = ""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/login") { exchange ->
            request = exchange.requestBody.readBytes().decodeToString()
            exchange.sendResponseHeaders(200, reply.length.toLong())
            exchange.responseBody.use { it.write(reply.toByteArray()) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun login() = LoginTask("ann", "pw", "http://127.0.0.1:${server.address.port}/login", LoginType.CASSIOPEA,
        "tok", ApplicationInfo(deviceUUID = "dev1"))

    @Test
    fun logsInWithTheHashedPasswordAndReadsTheVoucherPermission() {
        reply = """{"res":{"idUtente":7,"datiazi":[{"perm":{"GRNVA":{"area":"A","valore":"S"}}}]}}"""
        val task = login()
        assertEquals(LoginResultCode.SUCCESS, task.login())
        assertEquals("7", task.accountId)
        assertTrue(task.isVoucherEnabled)
        assertTrue(request.contains("\"mytoken\":\"ann|||${md5("pw")}\""))
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5("abc"))
        // the next account, without the permission, gets no voucher
        reply = """{"res":{"idUtente":8}}"""
        val next = login()
        assertEquals(LoginResultCode.SUCCESS, next.login())
        assertFalse(next.isVoucherEnabled)
    }

    @Test
    fun errorRepliesAreMappedToResultCodes() {
        reply = """{"res":[{"errmsg":"Non autorizzato"}]}"""
        assertEquals(LoginResultCode.NOT_AUTHORIZED, login().login())
        reply = """{"res":[{"errmsg":"Utente non presente in Cassiopea"}]}"""
        assertEquals(LoginResultCode.USER_NOT_EXISTS, login().login())
        server.stop(0)
        assertEquals(LoginResultCode.NETWORK_ERROR, login().login())
    }
}
