package selrovik.zaldetec.com.remote20.authenticated.detect

import android.Manifest
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.account
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.find
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.firstStart
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.launch
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.recreated
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.showRobot
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.shown
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.signIn
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopApp
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.dialogs.EditRobotNameDialog
import selrovik.zaldetec.com.remote20.authenticated.detail.RobotPagerFragment
import selrovik.zaldetec.com.remote20.authenticated.garage.GarageFragment
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.databinding.DetectEditTextDialogBinding
import selrovik.zaldetec.com.remote20.navigation.MainActivity
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import standin.StandInServers
import standin.robot.Am2000Robot
import standin.robot.ShadowRobotAdapter
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots

/** Adding a robot from the garage: Bluetooth discovery finds the robots in range, detection registers the one chosen. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowRobotDevice::class, ShadowRobotAdapter::class])
class AddRobotTest {

    private val address = "00:11:22:33:44:92"

    @Before
    fun servers() = StandInServers.start()

    @After
    fun stop() {
        StandInRobots.clear()
        stopApp()
    }

    /** From the account's garage: "add", then the robot that discovery lists. */
    private fun pickDiscovered(programId: Int): MainActivity =
        discovered(programId).also { it.findViewById<RecyclerView>(R.id.rview).getChildAt(0).performClick() }

    /** From the account's garage: "add", until discovery lists the robot. */
    private fun discovered(programId: Int): MainActivity {
        StandInRobots.put(address, Am2000Robot(programId, 0x0300, "AM-0001", ByteArray(8), "1234"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        account("adder@example.com", "lawn-pass-1")
        val activity = launch()
        signIn(activity, "adder@example.com", "lawn-pass-1")
        firstStart(activity)
        tap(find(activity.window.decorView, activity.getString(R.string.add))!!) // the garage's add button, where it shows
        waitFor(activity) { it.findViewById<RecyclerView>(R.id.rview)?.childCount == 1 }
        return activity
    }

    private fun confirmAlert(activity: MainActivity) {
        waitFor(activity) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(activity) { !dialog.isShowing }
    }

    @Test
    fun aRobotFoundByDiscoveryIsDetectedNamedAndShownInTheGarage() {
        val activity = pickDiscovered(ProgramID.AMBROGIO_L85_DELUXE_V5)
        waitFor(activity) { shown(it)?.childFragmentManager?.findFragmentByTag(EditRobotNameDialog.TAG)?.view != null }
        val dialog = shown(activity)!!.childFragmentManager.findFragmentByTag(EditRobotNameDialog.TAG)!!.requireView()
        DataBindingUtil.getBinding<DetectEditTextDialogBinding>(dialog)!!.valueText.setText("Orchard")
        dialog.findViewById<android.view.View>(R.id.confirm_button).performClick()
        confirmAlert(activity)

        // the garage opens the new robot's page
        waitFor(activity) { shown(it) is RobotPagerFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(activity) { shown(it) is GarageFragment && "Orchard" in texts(it.window.decorView) } // the latest heads the list
        showRobot(activity, "Front lawn")
    }

    @Test
    fun theNameDialogComesBackWhenTheScreenTurns() {
        var activity = pickDiscovered(ProgramID.AMBROGIO_L85_DELUXE_V5)
        val named = { a: MainActivity -> shown(a)?.childFragmentManager?.findFragmentByTag(EditRobotNameDialog.TAG)?.view
            ?.let { DataBindingUtil.getBinding<DetectEditTextDialogBinding>(it)?.mower } != null }
        waitFor(activity) { named(activity) }
        activity = recreated(activity) // the system makes the dialog again, without newInstance
        waitFor(activity) { named(activity) } // the detect screen asks for the name again, for its robot
    }

    @Test
    fun aRobotOfAModelTheProfileDoesNotListIsNotAdded() {
        val activity = pickDiscovered(ProgramID.AMBROGIO_L200_DELUXE)
        waitFor(activity) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text == it.getString(R.string.mower_not_supported) }
        confirmAlert(activity)
        confirmAlert(activity)

        waitFor(activity) { shown(it) is GarageFragment }
        assertNull(runBlocking { GlobalContext.get().get<GarageRepo<MowerFb>>().getMower(address) })
    }

    @Test
    fun theDiscoveryScansAgainWhenItsScreenComesBack() {
        val activity = discovered(ProgramID.AMBROGIO_L85_DELUXE_V5)
        val discovery = shown(activity)!!
        // its view dropped and made again, as when the user comes back to it
        for (state in listOf(Lifecycle.State.CREATED, Lifecycle.State.RESUMED))
            discovery.parentFragmentManager.beginTransaction().setMaxLifecycle(discovery, state).commitNow()
        waitFor(activity) { it.findViewById<View>(R.id.rescan)?.visibility == View.VISIBLE }
    }
}
