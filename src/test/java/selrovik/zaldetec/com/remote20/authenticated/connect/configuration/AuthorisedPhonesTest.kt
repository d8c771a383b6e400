package selrovik.zaldetec.com.remote20.authenticated.connect.configuration

import com.valdalor.telithttplibrary.api.TelitHttpApiFactory
import com.valdalor.telithttplibrary.api.TelitHttpService
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.arch.ui.connect.ClientInfo
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectController
import standin.IotPortal
import standin.await
import standin.StandInServers

/** A phone authorised on a robot's connect module through the portal, listed and removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthorisedPhonesTest {

    private val portal = TelitHttpApiFactory.telitHttpAdapter("http://127.0.0.1:8081/").create(TelitHttpService::class.java)
    private val mowers = MowerHttpClient(portal, IotPortal.APP_TOKEN, "phone-1", "phone-1")

    @Before
    fun start() {
        StandInServers.start()
        IotPortal.robot("111")
    }

    @After
    fun stop() = StandInServers.stop()

    @Test
    fun aPhoneIsAuthorisedListedAndRemoved() {
        runBlocking {
            mowers.createThing("Pixel", "phone-1")
            // as the connect configuration does once the robot has taken the phone
            val clients = ConnectController(mowers)
            assertTrue(clients.loadAuthorizedClient("111"))
            assertTrue(clients.addClient("phone-1"))
        }
        assertEquals("phone-1", IotPortal.robot("111").attr("robot_client1"))

        val viewModel = ConnectListViewModel(ConnectController(mowers))
        viewModel.loadThingClient("111")
        assertEquals(listOf(ClientInfo("robot_client1", "Pixel", "phone-1")), viewModel.clients.await(10_000) { it != null })

        viewModel.deleteClient("robot_client1")
        viewModel.uiState.await(10_000) { it == UiConnectState.UiDeleted }
        assertEquals(emptyList<ClientInfo>(), viewModel.clients.await(10_000) { it != null })
        assertEquals("", IotPortal.robot("111").attr("robot_client1"))
    }
}
