package selrovik.zaldetec.com.remote20.winterservice

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.detail.RobotInfoFragment
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.databinding.WinterServiceItemDetailBinding
import selrovik.zaldetec.com.remote20.databinding.WinterServiceLayoutBinding
import selrovik.zaldetec.com.remote20.navigation.FirebaseGarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import standin.StandInServers
import standin.WarrantyServer

/** Winter service: the selected robot's warranty reports listed from the warranty service, the newest first, its info card, and one's detail. */
@RunWith(RobolectricTestRunner::class)
class WinterServiceListTest {

    @After
    fun stop() {
        FirebaseAuth.getInstance().signOut()
        FirebaseDatabase.getInstance().reference.child("robots/remote").removeValue()
        stopKoin()
        StandInServers.stop()
    }

    @Test
    fun theRobotsReportsAreListed() {
        StandInServers.start()
        // filed newer first
        WarrantyServer.addWarranty(mapOf("mower_serial" to "B-7", "report_datetime" to "2026-11-03 10:00", "revision" to 5))
        WarrantyServer.addWarranty(mapOf("mower_serial" to "B-7", "report_datetime" to "2025-11-02 09:00", "revision" to 4))
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("wes@example.com", "secret1")
        val uid = auth.currentUser!!.uid
        FirebaseDatabase.getInstance().reference.child("robots/remote/$uid/r1")
            .setValue(mapOf("name" to "Lawn", "boardserial" to "B-7", "btAddress" to "00:11:22:33:44:55", "programId" to 0x7E))
        // the signed-in user's garage, as the sign-in opens it
        runBlocking { (GlobalContext.get().get<GarageRepo<MowerFb>>() as FirebaseGarageRepo).initGarage(uid) }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        activity.getViewModel<MainViewModel>().selectMower("r1")
        val list = WinterServiceListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        val rows = findRecycler(list.requireView())!!
        val until = System.currentTimeMillis() + 5_000
        while (rows.adapter!!.itemCount == 0 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, rows.adapter!!.itemCount)
        // the robot's card reads the first report as its last service: the newest one
        val service = activity.getViewModel<MainViewModel>().winterServiceModel.value!!
        assertEquals("2026-11-03 10:00", service.getLastDocumentTime())

        // the robot's info sheet: its winter card, title on top, names the date it shows as the last service
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, RobotInfoFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val card = generateSequence(activity.findViewById<View>(R.id.last_service_date_title)) { it.parent as? View }
            .firstNotNullOf { DataBindingUtil.getBinding<WinterServiceLayoutBinding>(it) }
        assertEquals(listOf("Winter service", "More", "Nearest dealers", "Last service", "2026-11-03 10:00"), texts(card.root))
        assertTrue(card.include.root.bottom <= (card.more.parent as View).top)

        // a report's detail sheet: each value under its label
        val sheet = WinterServiceDetailSheet().apply { arguments = WinterServiceDetailSheetArgs(service.getDocAt(0)!!).toBundle() }
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val detail = DataBindingUtil.getBinding<WinterServiceItemDetailBinding>(sheet.requireView())!!
        for ((label, value) in listOf(detail.titleLabel to detail.reportDateAndTime, detail.serialLabel to detail.serial,
                detail.robotRevisionLabel to detail.robotDateAndTime, detail.notesLabel to detail.notes)) {
            assertTrue(label.text.isNotEmpty())
            assertEquals((label.parent as ViewGroup).indexOfChild(label) + 1, (value.parent as ViewGroup).indexOfChild(value))
        }
    }

    private fun findRecycler(v: android.view.View): RecyclerView? = v as? RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findRecycler(g.getChildAt(it)) } }
}
