package selrovik.zaldetec.com.remote20.authenticated.rinnovo

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.zaldetec.valdalor.renewal.RenewalSafeRepository
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowWebView
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.click
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.find
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.account
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.firstStart
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.launch
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.openRobot
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.signIn
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.shown
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopApp
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.update.BottomSheetTipAndTrics
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.navigation.MainActivity
import selrovik.zaldetec.com.remote20.authenticated.detail.RobotPagerFragment
import selrovik.zaldetec.com.remote20.authenticated.connect.stats.ConnectMainStatsPage
import selrovik.zaldetec.com.remote20.authenticated.garage.GarageFragment
import standin.IotPortal
import standin.ShadowSupportMapFragment
import standin.StandInServers

/**
 * Data plan renewal from the robot page: a voucher scanned from the info tab's plan renewal renews the robot's plan
 * and an unknown one is refused; the card payment chosen in the expired-plan sheet posts the robot's IMEI and the plan
 * of its country to the payment page.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowSupportMapFragment::class, RenewalTest.ShadowPostingWebView::class])
class RenewalTest {

    /** The payment page's WebView: Robolectric's loads no page, so what the app posts to it is kept. */
    @Implements(WebView::class)
    class ShadowPostingWebView : ShadowWebView() {
        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) {
            posted = url to String(postData)
        }

        companion object {
            var posted: Pair<String, String>? = null
        }
    }

    private lateinit var activity: MainActivity

    @Before
    fun servers() = StandInServers.start()

    @After
    fun stop() {
        activity.viewModelStore.clear()
        stopApp()
    }

    /**
     * From the launcher, the robot page of the garage's first robot, whose Connect module has [imei]; a robot whose
     * registration stopped at an expired plan ([registered] false) has none stored.
     */
    private fun robotPageOf(imei: String, registered: Boolean = true): MainActivity {
        val email = "renew$imei@example.com"
        account(email, "lawn-pass-1")
        val auth = FirebaseAuth.getInstance()
        auth.signInWithEmailAndPassword(email, "lawn-pass-1")
        if (registered) FirebaseDatabase.getInstance().getReference("robots/remote/${auth.currentUser!!.uid}/00:11:22:33:44:01/imei").setValue(imei)
        auth.signOut()
        activity = launch()
        signIn(activity, email, "lawn-pass-1")
        firstStart(activity)
        waitFor(activity) { find(it.window.decorView, "Front lawn") != null }
        var row = find(activity.window.decorView, "Front lawn")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        waitFor(activity) { shown(it) is RobotPagerFragment }
        return activity
    }

    @Test
    fun aScannedVoucherRenewsThePlanAndAnUnknownOneIsRefused() {
        val robot = IotPortal.robot("352")
        val code = runBlocking { GlobalContext.get().get<RenewalSafeRepository>().newOrder("EU", 1, "shop", "IT")!!.single().code }
        val activity = robotPageOf("352")
        // the info tab's plan renewal, then the voucher in the sheet of choices
        activity.findViewById<TabLayout>(R.id.tab).getTabAt(2)!!.select()
        waitFor(activity) { texts(it.window.decorView).contains("Redeem") }
        click(activity, "Redeem")
        val sheet = { shown(activity)!!.childFragmentManager.findFragmentByTag(RenewConnectSheet.TAG)?.view }
        waitFor(activity) { sheet() != null }
        find(sheet()!!, "Redeem")!!.performClick()
        waitFor(activity) { shown(it) is PlanRenewal }
        val renewal = shown(activity) as PlanRenewal
        val voucher = renewal.requireView().findViewById<EditText>(R.id.barcode_text)
        val ok = renewal.requireView().findViewById<View>(R.id.ok_btn)
        assertEquals(View.GONE, renewal.requireView().findViewById<View>(R.id.progress).visibility) // nothing sent yet
        tap(ok) // no code yet
        assertEquals(renewal.getString(R.string.required), renewal.requireView().findViewById<TextInputLayout>(R.id.textInputLayout2).error)

        // the camera reads the voucher's QR code
        renewal.onBarcodeTracked(Barcode().apply { displayValue = code })
        waitFor(activity) { voucher.text.toString() == code }
        tap(ok)
        waitFor(activity) { !robot.attr("expiration_date").isNullOrEmpty() && voucher.text.isNullOrEmpty() }

        voucher.setText("UNKNOWN")
        tap(ok)
        waitFor(activity) { texts(it.window.decorView).contains("Cannot complete desired action") }
    }

    @Test
    fun theCardPaymentPostsThePlanOfTheRobotsCountry() {
        IotPortal.robot("353").country = "FR"
        ShadowPostingWebView.posted = null
        val activity = robotPageOf("353", registered = false)
        // the Connect configuration finds the plan expired, so the robot's IMEI is not stored
        activity.getViewModel<MainViewModel>().requestMowerSubscriptionRenew("353" to false)
        waitFor(activity) { it.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .any { sheet -> sheet is ConnectExpiredAlertSheet && sheet.view != null } }
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is ConnectExpiredAlertSheet }.requireView()
        assertNull(find(sheet, "Infinity")) // no plan to choose without the infinity plan
        assertTrue(texts(sheet).contains(activity.getString(R.string.standard_plan_renew)))
        tap(find(sheet, "Pay with card")!!)
        waitFor(activity) { shown(it) is CreditCardPayment }
        val tip = { shown(activity)!!.childFragmentManager.findFragmentByTag(BottomSheetTipAndTrics.TAG)?.view }
        waitFor(activity) { tip() != null }
        tap(find(tip()!!, activity.getString(R.string.ok_ho_capito))!!)
        waitFor(activity) { ShadowPostingWebView.posted != null }
        val (url, form) = ShadowPostingWebView.posted!!
        assertEquals("http://127.0.0.1:8084/", url)
        assertTrue(form, form.split("&").containsAll(listOf("seriale=353", "nazione=FR", "codArt=EU"))) // that robot's IMEI
    }

    @Test
    fun theConnectCardsMoreShowsTheStatisticsAndTheRenewalSheetsRedeemWorksOnReturn() {
        // it charged from twenty days ago, and works since three days ago (the portal's times are in whole seconds)
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        IotPortal.robot("354").alarms["robot_state"] = mutableListOf(
            IotPortal.Record(IotPortal.CHARGE, now.minus(20, ChronoUnit.DAYS).toString(), "0"),
            IotPortal.Record(IotPortal.WORK, now.minus(3, ChronoUnit.DAYS).toString(), "0"))
        val activity = robotPageOf("354")
        val infoTab = {
            activity.findViewById<TabLayout>(R.id.tab).getTabAt(2)!!.select()
            waitFor(activity) { texts(it.window.decorView).containsAll(listOf("More", "Redeem")) }
        }
        infoTab()
        click(activity, "More") // the Connect card's, the first
        waitFor(activity) { shown(it) is ConnectMainStatsPage }
        waitFor(activity) { it.findViewById<HorizontalBarChart>(R.id.piechart).run { data != null && height > 0 } }
        // the figures' words, and the week shown up top, whose round button opens the range picker
        assertTrue(texts(activity.window.decorView).containsAll(listOf(R.string.distance, R.string.robot_status_work, R.string.robot_status_charge).map(activity::getString)))
        assertTrue(activity.findViewById<TextView>(R.id.date_range).text.contains(" - "))
        // the week's last day, today, counts whole: the work since three days ago is three days
        assertTrue(texts(activity.window.decorView).any { it.startsWith("3g 0h") })
        tap(activity.findViewById(R.id.fab))
        val picker = { shown(activity)!!.childFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("dATEsELECTION") } }
        waitFor(activity) { picker() != null }
        (picker() as DialogFragment).dismiss()
        // the timeline from the bottom navigation, then its last 30 days from their tab, each tapped at its place
        tap(find(activity.window.decorView, activity.getString(R.string.robot_history))!!)
        waitFor(activity) { it.findViewById<TabLayout>(R.id.tabs) != null }
        tap(find(activity.findViewById(R.id.tabs), "30 days")!!)
        waitFor(activity) { it.findViewById<RecyclerView>(R.id.timeline).adapter?.itemCount == 2 }

        // back to the robot page, to the garage, and to the robot page again
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(activity) { shown(it) is RobotPagerFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(activity) { shown(it) is GarageFragment }
        openRobot(activity, "Front lawn")
        infoTab()
        click(activity, "Redeem")
        val sheet = { shown(activity)!!.childFragmentManager.findFragmentByTag(RenewConnectSheet.TAG)?.view }
        waitFor(activity) { sheet() != null }
        find(sheet()!!, "Redeem")!!.performClick()
        waitFor(activity) { shown(it) is PlanRenewal }
    }
}
