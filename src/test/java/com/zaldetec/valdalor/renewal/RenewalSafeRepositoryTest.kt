package com.zaldetec.valdalor.renewal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.IotPortal
import standin.RenewalServer

/** Against the renewal service stand-in (RenewalApiFactory keeps the first base URL it is given). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RenewalSafeRepositoryTest {

    @Before
    fun start() = RenewalServer.start()

    @After
    fun stop() {
        RenewalServer.stop()
        IotPortal.clear()
    }

    private fun repository(pwd: String) = RenewalSafeRepository("app", "ann",
        RenewalApiFactory.renewalAdapter("http://127.0.0.1:${RenewalServer.port}/", RenewalServer.USER, pwd).create(RenewalService::class.java),
        Dispatchers.Unconfined)

    @Test
    fun rejectedCallsLogInAndRetryWithTheToken() = runBlocking {
        assertNull(repository("wrong").getAvailableItems())
        val items = repository(RenewalServer.PASSWORD).getAvailableItems()!!
        assertEquals("EU", items.single().id)
        assertEquals(true, items.single().isCountryInZone("FR"))
    }

    @Test
    fun aVoucherRenewsARobotOnceAndAnUnknownOneIsRefused() = runBlocking {
        val repository = repository(RenewalServer.PASSWORD)
        IotPortal.robot("111")
        assertNull(repository.renew("111", "UNKNOWN"))
        val code = repository.newOrder("EU", 1, "shop", "IT")!!.single().code
        assertEquals("success", repository.renew("111", code)!!.type)
        assertTrue(IotPortal.robot("111").attr("expiration_date")!!.isNotEmpty())
        assertNull(repository.renew("111", code))
        assertTrue(repository.getOrders()!!.single().vouchers.single().isUsed)
    }
}
