package com.valdalor.syslogreport

import com.sun.net.httpserver.HttpServer
import com.valdalor.syslogreport.http.SyslogService
import com.valdalor.syslogreport.http.SyslogServiceHttpApiFactory
import com.valdalor.syslogreport.model.SyslogDoc
import com.valdalor.syslogreport.repository.SyslogRepositoryHttpImpl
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
 * A Retrofit call through BaseHttpSafeClient.safeApiCall against a server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyslogRepositoryHttpImplTest {

    private var status = 200
    private val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
            val body = if (status == 200) """{"result":[{"program_id":42,"docUUID":"d1"}]}""" else """{"error":"down"}"""
            exchange.sendResponseHeaders(status, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        start()
    }
    private val repo = SyslogRepositoryHttpImpl(
        SyslogServiceHttpApiFactory.SyslogHttpAdapter("http://127.0.0.1:${server.address.port}/").create(SyslogService::class.java))

    @After
    fun stop() = server.stop(0)

    @Test
    fun findsAndUploadsDocumentsAndTurnsServerErrorsIntoNoResult() = runBlocking {
        val found = repo.getDoc("SN1", null).result
        assertEquals(42, found.single().program_id)
        assertTrue(requests.last().startsWith("/getSyslog "))
        assertTrue(requests.last().contains("\"mower_serial\":\"SN1\""))
        assertTrue(repo.add(SyslogDoc(program_id = 7)))

        status = 500
        assertTrue(repo.getDoc("SN1", null).result.isEmpty())
        assertFalse(repo.add(SyslogDoc(program_id = 7)))
    }
}
