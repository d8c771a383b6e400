package selrovik.zaldetec.com.remote20.authenticated.rinnovo

import selrovik.zaldetec.com.remote20.api.Status
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.zaldetec.valdalor.renewal.RenewalSafeRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import standin.IotPortal
import standin.StandInServers
import standin.await

/** Data plan renewal: a voucher renews the robot's plan, an unknown one is refused; the card payment finds the robot's plan. */
@RunWith(RobolectricTestRunner::class)
class RenewalViewModelTest {

    @Before
    fun start() = StandInServers.start()

    @After
    fun stop() {
        stopKoin()
        StandInServers.stop()
    }

    private fun RenewalViewModel.outcome() = status.await { it?.keepValue() != Status.LOADING }!!.keepValue()

    @Test
    fun aVoucherRenewsThePlanAndAnUnknownOneIsRefused() {
        val robot = IotPortal.robot("352")
        val code = runBlocking { GlobalContext.get().get<RenewalSafeRepository>().newOrder("EU", 1, "shop", "IT")!!.single().code }
        val viewModel = GlobalContext.get().get<RenewalViewModel>()

        viewModel.renewalDataPlan("352", "UNKNOWN")
        assertEquals(Status.ERROR, viewModel.outcome())
        viewModel.renewalDataPlan("352", code)
        assertEquals(Status.SUCCESS, viewModel.outcome())
        assertEquals(true, robot.attr("expiration_date")!!.isNotEmpty())
    }

    @Test
    fun theCardPaymentFindsThePlanOfTheRobotsCountry() {
        IotPortal.robot("353").country = "FR"
        // the client of the signed-in user, as the sign-in sets it
        GlobalContext.get().get<MowerHttpClient>().setAuthParams("user-1", "user-1")
        val viewModel = GlobalContext.get().get<RenewalViewModel>()

        viewModel.findPrizeZone("353")
        assertEquals(Status.SUCCESS, viewModel.outcome())
        assertEquals("FR" to "EU", viewModel.getCountry() to viewModel.getPrizeZone()!!.name)
        assertEquals("http://127.0.0.1:8084/", viewModel.creditCardUrl)
    }
}
