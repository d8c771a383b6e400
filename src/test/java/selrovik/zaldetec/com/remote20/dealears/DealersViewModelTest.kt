package selrovik.zaldetec.com.remote20.dealears

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.valdalor.dealarsmodule.dealersModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadow.api.Shadow
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.PASSWORD
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.account
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.firstStart
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.launch
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.signIn
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopApp
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.drawerItem
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.shown
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.R
import standin.DealersServer
import standin.ShadowSupportMapFragment
import standin.StandInServers
import java.util.Locale

/** Dealers: the brand's dealers around a position, nearest first, from the dealers directory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DealersViewModelTest {

    @After
    fun stop() {
        stopKoin()
        DealersServer.stop()
        stopApp()
    }

    private fun dealer(name: String, lat: Double, lng: Double, brand: String = "remote") = mapOf("nome" to name,
        "nazione" to Locale.getDefault().country, "gps_lat" to lat.toString(), "gps_long" to lng.toString(), "brand" to brand)

    @Test
    fun dealersNearThePositionNearestFirst() {
        DealersServer.start()
        DealersServer.dealers += listOf(dealer("far", 45.4, 9.0), dealer("near", 45.05, 9.0),
            dealer("other brand", 45.0, 9.0, brand = "other"), dealer("out of the box", 47.0, 9.0))
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            androidFileProperties()
            modules(dealersModule, dealersServiceHttpKoinModule)
        }
        val viewModel = GlobalContext.get().get<DealersViewModel> { parametersOf(DealersServer.USER, DealersServer.PASSWORD) }
        val found = mutableListOf<List<String?>>()
        viewModel.dealers.observeForever { list -> found.add(list.map { it.nome }) }

        viewModel.setBounds(LatLng(45.0, 9.0))
        val deadline = System.currentTimeMillis() + 5_000
        while (found.lastOrNull().isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("near", "far"), found.last())
    }

    @Test
    @Config(application = selrovik.zaldetec.com.remote20.Application::class)
    @LooperMode(LooperMode.Mode.PAUSED)
    fun theDealersScreenListsTheDealersNearWhereThePhoneIs() {
        StandInServers.start()
        DealersServer.dealers += listOf(dealer("near", 45.05, 9.0), dealer("out of the box", 47.0, 9.0))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // the phone's fix, as its GPS gives it
        fun phoneAt(lat: Double) = shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = 9.0; time = System.currentTimeMillis() })
        phoneAt(45.0)
        account("dealers@example.com", PASSWORD)
        val activity = launch()
        signIn(activity, "dealers@example.com", PASSWORD)
        firstStart(activity)

        drawerItem(activity, R.id.dealersFragment)

        waitFor(activity) { texts(it.window.decorView).any { text -> text.startsWith("near") } }
        assertTrue(texts(activity.window.decorView).none { it.startsWith("out of the box") })
        // a marker per dealer listed, once the cluster renderer has placed them on the map
        val map = Shadow.extract<ShadowSupportMapFragment>(shown(activity)!!.childFragmentManager.findFragmentById(R.id.map)!!).standIn
        waitFor(activity) { map.markers.map { it.position } == listOf(LatLng(45.05, 9.0)) }
        // the phone moved: its my-location button, tapped at its place, looks for the dealers around it
        phoneAt(47.0)
        tap(activity.findViewById(R.id.my_loc_btn))
        waitFor(activity) { texts(it.window.decorView).any { text -> text.startsWith("out of the box") } }
        waitFor(activity) { map.markers.map { it.position } == listOf(LatLng(45.05, 9.0), LatLng(47.0, 9.0)) }
        // moved where no dealer is: the page says so and no dealer's marker stays on the map
        phoneAt(40.0)
        tap(activity.findViewById(R.id.my_loc_btn))
        waitFor(activity) { texts(it.window.decorView).contains(activity.getString(R.string.no_data_available)) }
        waitFor(activity, seconds = 5) { map.removed.containsAll(map.markers) }
    }
}
