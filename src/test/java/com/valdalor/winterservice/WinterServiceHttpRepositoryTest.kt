package com.valdalor.winterservice

import com.sun.net.httpserver.HttpServer
import com.valdalor.winterservice.http.WarrantyHttpApiFactory
import com.valdalor.winterservice.http.WarrantyService
import com.valdalor.winterservice.repository.WinterServiceHttpRepositoryImpl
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
class WinterServiceHttpRepositoryTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var status = 200
    private var lastBody = ""

    private fun repository(): WinterServiceHttpRepositoryImpl {
        server.createContext("/getWinterService") { exchange ->
            lastBody = exchange.requestBody.readBytes().decodeToString()
            val reply = """{"result":{"documenti":[
                {"mower_serial":"S1","report_datetime":"2024-03-01 10:00","revision":7,
                 "devices":[{"name":"Motherboard","id":1,"serial":"B1","revision":3}],
                 "autocheck":null},
                {"mower_serial":"S1","report_datetime":"2024-04-01 10:00"}]}}""".encodeToByteArray()
            exchange.sendResponseHeaders(status, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/"
        return WinterServiceHttpRepositoryImpl(WarrantyHttpApiFactory.warrantyHttpAdapter(url).create(WarrantyService::class.java))
    }

    @After
    fun stop() = server.stop(0)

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
}
