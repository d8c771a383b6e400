package standin

import com.google.android.gms.maps.model.LatLng
import com.valdalor.dealarsmodule.api.DealersService
import com.valdalor.dealarsmodule.repo.DealersRepositoryImpl
import com.valdalor.syslogreport.http.SyslogService
import com.valdalor.syslogreport.http.SyslogServiceHttpApiFactory
import com.valdalor.syslogreport.model.JSonPdb
import com.valdalor.syslogreport.model.SyslogDoc
import com.valdalor.syslogreport.repository.SyslogRepositoryFirebaseImpl
import com.valdalor.syslogreport.repository.SyslogRepositoryHttpImpl
import com.valdalor.usermanager.AppUserManager
import com.valdalor.usermanager.api.impl.FirebaseUserApiImpl
import com.valdalor.usermanager.repo.FirebaseUserRepo
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL
import com.valdalor.telithttplibrary.api.TelitHttpApiFactory
import com.valdalor.telithttplibrary.api.TelitHttpService
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.valdalor.telithttplibrary.mowers.TelitStatus
import com.valdalor.winterservice.http.WarrantyHttpApiFactory
import com.valdalor.winterservice.http.WarrantyService
import com.valdalor.winterservice.model.WarrantyDoc
import com.valdalor.winterservice.repository.WinterServiceHttpRepositoryImpl
import com.zaldetec.valdalor.cassiopea.CassiopeaApiFactory
import com.zaldetec.valdalor.commons.definitions.Point
import it.valsavik.ambrogiolibrary.packetsmanager.ftp.FtpClientImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.authenticated.support.RemoteSupportApiFactory
import selrovik.zaldetec.com.remote20.authenticated.support.RemoteSupportData
import selrovik.zaldetec.com.remote20.authenticated.support.RemoteSupportService
import selrovik.zaldetec.com.remote20.authenticated.support.SetSupportEmailBody
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.api.VoiceAssistantHttpClient
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.api.VoiceAssistantService
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model.VoiceAssistantType
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StandInServersTest {

    private val portal = TelitHttpApiFactory.telitHttpAdapter("http://127.0.0.1:8081/").create(TelitHttpService::class.java)
    private val mowers = MowerHttpClient(portal, IotPortal.APP_TOKEN, "user1", "user1")

    @Before
    fun start() {
        StandInServers.start()
        IotPortal.robot("111")
    }

    @After
    fun stop() = StandInServers.stop()

    private fun robot() = runBlocking { mowers.findThing(arrayOf("111"))!!.params.result.single() }

    @Test
    fun aCommandChangesTheRobotsStateAndItsTimeline() = runBlocking {
        assertTrue(mowers.workNow("111"))
        assertEquals(TelitStatus.WORK.ordinal, robot().alarms!!.robot_state!!.state)
        assertEquals(listOf(TelitStatus.CHARGE.ordinal, TelitStatus.WORK.ordinal), mowers.timeline("111")!!.map { it._statusCode })
        assertEquals(setOf(1, 2), mowers.summary("111", period = "1d")!!.map { it.state }.toSet())

        assertTrue(mowers.tracePosition("111"))
        assertEquals(1, mowers.lastLocationHistory("111", "1d")!!.trace.size)
        assertTrue(mowers.keepOut("111", 10, 30, listOf(Point(45.0, 9.0, 20.0))))
        assertEquals("IT", mowers.simInfo("111")!!.locAddress!!.country)

        assertTrue(mowers.addToTeam("222", "111"))
        assertTrue(robot().teamConfigured)
        assertTrue(mowers.removeFromTeam("111"))
        assertFalse(robot().teamConfigured)
    }

    @Test
    fun remoteSupportAccessIsGivenToADealerAndTakenAway() = runBlocking {
        val service = RemoteSupportApiFactory.remoteServiceHttpAdapter("http://127.0.0.1:8085/").create(RemoteSupportService::class.java)
        fun access(imei: String, email: String) =
            runBlocking { service.setSupportEmail(SetSupportEmailBody(RemoteSupportData("0", email, imei))).await().body()!!.result.success }
        assertTrue(access("111", "dealer@shop.it"))
        assertEquals("dealer@shop.it", robot().supportEmail)
        assertTrue(access("111", ""))
        assertFalse(robot().getSupportEmailConfigured())
        assertFalse(access("999", "dealer@shop.it"))
    }

    @Test
    fun aVoiceAccountLinksToOneAppOnly() = runBlocking {
        val client = VoiceAssistantHttpClient(TelitHttpApiFactory.telitHttpAdapter("http://127.0.0.1:8082/").create(VoiceAssistantService::class.java))
        assertTrue(client.setVoiceAssistant("home-1", "remote", VoiceAssistantType.GOOGLE)!!.result.succ)
        assertFalse(client.setVoiceAssistant("home-1", "other", VoiceAssistantType.GOOGLE)!!.result.available)
    }

    @Test
    fun winterServiceReportsAndSyslogsAreKeptPerRobot() = runBlocking {
        val warranties = WinterServiceHttpRepositoryImpl(WarrantyHttpApiFactory.warrantyHttpAdapter("http://127.0.0.1:8086/").create(WarrantyService::class.java))
        assertTrue(warranties.add(WarrantyDoc(mower_serial = "S1", total_working_time = 125)))
        assertFalse(warranties.add(WarrantyDoc()))
        assertEquals(listOf("2:05"), warranties.getWarranties("S1").map { it.totalWorkingTime() })
        assertEquals(emptyList<WarrantyDoc>(), warranties.getWarranties("S2"))

        val syslogs = SyslogRepositoryHttpImpl(SyslogServiceHttpApiFactory.SyslogHttpAdapter("http://127.0.0.1:8086/").create(SyslogService::class.java))
        assertTrue(syslogs.add(SyslogDoc(program_id = 7, factory = JSonPdb.Factory(robot_serial = "S1"))))
        assertEquals(listOf(7), syslogs.getDoc("S1", null).result.map { it.program_id })

        val firestore = SyslogRepositoryFirebaseImpl(CloudFunctions.SYSLOG_COLLECTION, FirebaseFirestore.getInstance())
        assertTrue(firestore.add(SyslogDoc(program_id = 8, factory = JSonPdb.Factory(robot_serial = "S3"))))
        assertEquals(listOf(8), firestore.getDoc("S3", null).result.map { it.program_id })
    }

    @Test
    fun theTermsScreenGetsAPrivacyPageOfTheCountry() = runBlocking {
        val users = AppUserManager(RuntimeEnvironment.getApplication(),
            FirebaseUserRepo(FirebaseUserApiImpl(FirebaseDatabase.getInstance(), "users/", "terms/")), FirebaseAuth.getInstance())
        val url = users.loadTermsUrls()!!
        assertTrue(url, url.startsWith("http://127.0.0.1:${PrivacyPages.port}/privacy/"))
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
    }

    @Test
    fun dealersAreFoundAroundAPlace() = runBlocking {
        fun dealer(name: String, lat: String) = mapOf("nome" to name, "nazione" to "IT", "gps_lat" to lat, "gps_long" to "9.0", "brand" to "remote")
        DealersServer.dealers += listOf(dealer("near", "45.2"), dealer("far", "47.0"))
        val service = CassiopeaApiFactory.cassiopeaAdapter("http://127.0.0.1:8087/").create(DealersService::class.java)
        val repository = DealersRepositoryImpl(service, DealersServer.USER, DealersServer.PASSWORD, "remote")
        assertEquals(listOf("near"), repository.getDealers(LatLng(45.0, 9.0), "IT").map { it.nome })
        assertEquals(emptyList<Any>(), DealersRepositoryImpl(service, "someone", "x", "remote").getDealers(LatLng(45.0, 9.0), "IT"))
    }

    @Test
    fun theProfileFileIsDownloadedOverFtp() {
        val ftp = FtpClientImpl(isBinary = true)
        assertTrue(ftp.connect("127.0.0.1", ProfileFtpServer.PORT, ProfileFtpServer.USER, ProfileFtpServer.PASSWORD))
        val local = File(Files.createTempDirectory("ftp").toFile(), "profile.xml")
        assertTrue(ftp.download("/profiles/profile.xml", local))
        assertTrue(local.readText().contains("<config"))
        ftp.disconnect()
    }
}
