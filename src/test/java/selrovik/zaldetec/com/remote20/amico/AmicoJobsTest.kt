package selrovik.zaldetec.com.remote20.amico

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.DataBindingUtil
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.PASSWORD
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.account
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.find
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.firstStart
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.launch
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.shown
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.signIn
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopApp
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.drawerItem
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.amico.model.Amico
import selrovik.zaldetec.com.remote20.amico.ui.AmicoGarage
import selrovik.zaldetec.com.remote20.amico.ui.AmicoScanFragment
import selrovik.zaldetec.com.remote20.amico.ui.QrCodeFragment
import selrovik.zaldetec.com.remote20.databinding.AmicoGarageBinding
import standin.StandInServers
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.valdalor.usermanager.AppUserManager
import com.valdalor.usermanager.api.impl.FirebaseUserApiImpl
import com.valdalor.usermanager.repo.FirebaseUserRepo
import com.zaldetec.valdalor.commons.lifecycle.Event
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.amico.api.impl.AmicoApiFirebaseImpl
import selrovik.zaldetec.com.remote20.amico.repo.impl.FirebaseAmicoRepo
import selrovik.zaldetec.com.remote20.amico.ui.AmicoFormViewModel
import selrovik.zaldetec.com.remote20.amico.ui.AmicoGarageViewModel
import selrovik.zaldetec.com.remote20.amico.ui.AmicoScanViewModel

/**
 * Friends (BLE tags): a tag's code read by the QR screen opens the new-friend form, the form stores
 * the friend, and a Bluetooth LE scan finds it with its battery level; from the app's start, the friends page's scan
 * places each tag found around the scanner, and with three friends its Pair button opens the tag reader.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AmicoJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val auth = FirebaseAuth.getInstance()
    private val userManager = AppUserManager(app,
        FirebaseUserRepo(FirebaseUserApiImpl(FirebaseDatabase.getInstance(), "users/", "terms/")), auth)
    private val manager = AmicoManager(FirebaseAmicoRepo(AmicoApiFirebaseImpl(FirebaseDatabase.getInstance(), "amico/remote/")), userManager)
    private val garage = AmicoGarageViewModel(manager)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the repository's background work has posted its result. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
        }
    }

    private fun <T> lastEvent(event: () -> Event<T>?) = idle().let { event()!!.getContentIfNotHandled() }

    private fun signIn(email: String) = runBlocking {
        auth.createUserWithEmailAndPassword(email, "secret1")
        garage.friends.observeForever { }
    }

    /** What the QR screen does with a tag's code, then the form the code opens (null: none opens). */
    private fun scanTagAndFillForm(address: String, name: String, avatar: String): AmicoFormViewModel? {
        if (garage.alreadyInGarage(address)) return null
        garage.showCreateForm(address)
        idle()
        val tag = lastEvent { garage.showForm.value }!!
        val form = AmicoFormViewModel(manager)
        form.setAmicoId(tag.address, true)
        form.amico.observeForever { }
        idleUntil { form.amico.value != null }
        form.amico.value!!.name = name
        form.selectAvatar(avatar)
        form.save(form.amico.value!!)
        idleUntil { form.formDone.value != null || form.formError.value != null }
        return form
    }

    @Test
    fun aScannedTagBecomesAFriendThatABleScanFinds() {
        signIn("amy@example.com")
        val form = scanTagAndFillForm("AA:BB:CC:00:00:01", "Fido", "dog")!!
        assertEquals(R.string.new_amico_created, lastEvent { form.formDone.value })

        val stored = runBlocking { manager.getFriendsAsync() }.single()
        assertEquals("AA:BB:CC:00:00:01" to "Fido", stored.address to stored.name)
        assertEquals("dog", stored.cimage)

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        adapter.enable()
        // the tag advertises its battery level in its name
        val tag = adapter.getRemoteDevice("AA:BB:CC:00:00:01")
        shadowOf(tag).setName("Amico87")
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(tag, null, -60, 0L))
        val scan = AmicoScanViewModel(manager, AmicoBleScanner(adapter), AmicoPreferences.getInstance(app))
        scan.find()
        idleUntil { scan.friendToFind().isNotEmpty() }

        val found = scan.friendToFind().single()
        assertEquals("AA:BB:CC:00:00:01", found.address)
        assertEquals(87, found.battery)
        assertEquals(-60, found.rssi)
    }

    @Test
    fun aFriendStoredWithALowercaseAddressIsFoundByTheScan() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.apply { enable() }
        // the scan reports the address in capitals
        val tag = adapter.getRemoteDevice("AA:BB:CC:00:00:06").also { shadowOf(it).setName("Amico50") }
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(tag, null, -70, 0L))
        val scanner = AmicoBleScanner(adapter)
        scanner.scanFor(listOf(Amico(address = "aa:bb:cc:00:00:06")))
        idleUntil { scanner.getToFind().isNotEmpty() }
        assertEquals(50, scanner.getToFind().single().battery)
    }

    @Test
    fun aTagAlreadyInTheGarageOrAFormWithoutNameAddsNothing() {
        signIn("ben@example.com")
        val form = scanTagAndFillForm("AA:BB:CC:00:00:02", "", "cat")!!
        assertEquals(R.string.required, lastEvent { form.formError.value })
        assertTrue(runBlocking { manager.getFriendsAsync() }.isEmpty())

        scanTagAndFillForm("AA:BB:CC:00:00:02", "Tom", "cat")
        garage.loadFriends()
        idleUntil { garage.friends.value?.isNotEmpty() == true }
        assertNull(scanTagAndFillForm("AA:BB:CC:00:00:02", "Tom again", "cat"))
        assertEquals("AA:BB:CC:00:00:02", lastEvent { garage.showAlreadyInGarageAlert.value })
        assertEquals(listOf("Tom"), runBlocking { manager.getFriendsAsync() }.map { it.name })
    }
    @Test
    @Config(application = selrovik.zaldetec.com.remote20.Application::class)
    fun aScanFromTheFriendsPagePlacesEachTagFoundAroundTheScanner() {
        StandInServers.start()
        try {
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
            val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            // the phone's Bluetooth and location on
            adapter.enable()
            shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            for ((address, rssi) in listOf("AA:BB:CC:00:00:03" to -50, "AA:BB:CC:00:00:04" to -90)) {
                val tag = adapter.getRemoteDevice(address)
                shadowOf(tag).setName("Amico64")
                shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(tag, null, rssi, 0L))
            }
            account("amico-scan@example.com", PASSWORD)
            val activity = launch()
            signIn(activity, "amico-scan@example.com", PASSWORD)
            firstStart(activity)
            scanTagAndFillForm("AA:BB:CC:00:00:03", "Rex", "dog")
            scanTagAndFillForm("AA:BB:CC:00:00:04", "Tom", "cat")
            scanTagAndFillForm("AA:BB:CC:00:00:05", "Fido", "dog")

            drawerItem(activity, R.id.mainAmicoActivity)
            waitFor(activity) { shown(it) is AmicoGarage }
            // its search button, the first image button of the page
            fun buttons(v: View): List<View> = if (v is AppCompatImageButton) listOf(v)
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } }.orEmpty()
            tap(buttons(shown(activity)!!.requireView()).first())
            waitFor(activity) { shown(it) is AmicoScanFragment }
            // the scan ends with both tags found: their avatars stand apart around the scanner
            val page = { shown(activity)!!.requireView() }
            waitFor(activity) { (page().findViewById<View>(AmicoScanFragment.startID + 1)?.width ?: 0) > 0 }
            val scanner = page().findViewById<View>(R.id.imageView)
            val centres = listOf(0, 1).map { page().findViewById<View>(AmicoScanFragment.startID + it).run { left + width / 2 to top + height / 2 } }
            assertNotEquals(centres[0], centres[1])
            centres.forEach { (x, y) -> assertTrue(x in scanner.left..scanner.right && y in scanner.top..scanner.bottom) }
            // back on the friends page with its three friends, Pair (below the list) opens the tag reader
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor(activity) { ((shown(it) as? AmicoGarage)?.view?.let { DataBindingUtil.getBinding<AmicoGarageBinding>(it) }?.amicoRv?.adapter?.itemCount ?: 0) >= 3 && (find(it.window.decorView, "Pair")?.height ?: 0) > 0 }
            tap(find(activity.window.decorView, "Pair")!!)
            waitFor(activity) { shown(it) is QrCodeFragment }
            // its line under the preview tells how to read the tag's code
            assertTrue(find(activity.window.decorView, app.getString(R.string.barcode_camera_info))!!.height > 0)
        } finally {
            stopApp()
        }
    }
}
