/*
 * Drives the mower screen's overlays from two inputs. Command results toggle a shared tip sheet,
 * while mower connection states add or remove a full-screen please-wait fragment, disconnect the
 * client and raise alerts. Alerts are AlertBottomSheet instances found by tag, so at most one is
 * up and ready() can close it. The please-wait fragment is tracked both by its "PleaseWait" tag
 * and by a flag. A committed transaction is not applied at once, so a fragment that was just added
 * cannot yet be found by tag.
 */
package selrovik.zaldetec.com.remote20.navigation.mower

import android.content.Intent
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.update.BottomSheetTipAndTrics
import selrovik.zaldetec.com.remote20.arch.ui.update.UpdateActivity
import selrovik.zaldetec.com.remote20.authenticated.detail.RobotOffOnRequestDialog
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrickAnimation
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.CommandResult

class MowerPresenter(val activity: AppCompatActivity,
                     val mainViewModel: MainViewModel,
                     val mowerViewModel: MowerViewModel,
                     val fragmentManager: FragmentManager)
{
    /**
     * Set when an add is committed, and cleared only when a remove finds the fragment by tag.
     */
    private var pleaseWaitFragmentAdded = false
    /**
     * Hidden when an alert about an unusable mower appears and shown again by ready(). Every use
     * goes through a null-safe call, so nothing happens while it is null.
     */
    private var shortcutViewGroup: ViewGroup? = null

    fun updateCommandStatus(status: CommandResult) {
        when (status) {
            // The tip sheet is on screen only while a command reports PROCESSING; any other result
            // hides it.
            CommandResult.PROCESSING -> showCommandPleaseWait()
            else -> hideCommandPleaseWait()
        }
    }

    fun updateUi(status: MowerConnectionStatus) {
        println("ConnectionStatus - MV - $status")
        when (status) {
            // These three states all show the same please-wait overlay, and repeated calls add it
            // only once.
            MowerConnectionStatus.STARTED,
            MowerConnectionStatus.BUSY,
            MowerConnectionStatus.LOGIN -> {
                println("BUSY")
                addPleaseWaitFragment()
            }
            MowerConnectionStatus.NO_REPLY -> {
                removePleaseWaitFragment()
                mowerViewModel.disconnectClient()
            }
            MowerConnectionStatus.NOT_SUPPORTED -> {
                mowerViewModel.disconnectClient()
                removePleaseWaitFragment()
                onApplicationUpdateNeeded()
            }
            MowerConnectionStatus.ROBOT_NEED_UPDATE  -> {
                mowerViewModel.disconnectClient()
                removePleaseWaitFragment()
                onRobotUpdateNeeded()
            }
            MowerConnectionStatus.ROBOT_NOT_SUPPORTED -> {
                mowerViewModel.disconnectClient()
                removePleaseWaitFragment()
                onUnknownRobotFound()
            }
            MowerConnectionStatus.ROBOT_MISMATCH -> {
                removePleaseWaitFragment()
                mowerViewModel.disconnectClient()
                onRobotBtMismatch()
            }
            // The please-wait overlay is left as it is here; only the power request dialog is
            // added, and only once, by tag.
            MowerConnectionStatus.LOGIN_REQUIRED_FOR_POWER_OFF -> {
                showOnOffRequest()
            }
            MowerConnectionStatus.READY -> {
                ready()
            }
            MowerConnectionStatus.SYSLOG_DOWNLOAD -> {
                // Hands the please-wait fragment a callback that calls abortTask for the log
                // download.
                addPleaseWaitFragment {
                    mowerViewModel.abortTask(MowerConnectionStatus.SYSLOG_DOWNLOAD)
                }
            }

            else -> removePleaseWaitFragment()
        }
    }

    private fun showAlert(title: Int, message: Int, cb: (() -> Unit)? = null) {
        // While an alert is already shown, a new one is dropped along with its callback.
        if (fragmentManager.findFragmentByTag(AlertBottomSheet.TAG) == null) {
            AlertBottomSheet.newInstance(activity.getString(title), activity.getString(message), cb)
                .show(fragmentManager, AlertBottomSheet.TAG)
        }
    }

    private fun showOnOffRequest() {
        if (fragmentManager.findFragmentByTag(RobotOffOnRequestDialog.TAG) == null) {
            RobotOffOnRequestDialog()
                .show(fragmentManager, RobotOffOnRequestDialog.TAG)
        }
    }

    private fun hideAlert() {
        val fragment =
            fragmentManager.findFragmentByTag(AlertBottomSheet.TAG)
        if (fragment is AlertBottomSheet) {
            fragment.dismiss()
        }
    }

    private fun onApplicationUpdateNeeded() {
        shortcutViewGroup?.hide()
        showAlert(R.string.attention, R.string.application_update_needed)
    }

    private fun onRobotUpdateNeeded() {
        shortcutViewGroup?.hide()
        // Runs when OK is tapped. UpdateActivity opens only if a mower is selected and canUpdate()
        // is true. Its result returns to the activity with request code UPDATE_RC.
        showAlert(R.string.attention, R.string.version_error_msg) {
            mowerViewModel.disconnectClient()
            // The selected mower is read when OK is tapped, not when the alert is raised.
            val robotModel = mainViewModel.selectedMower.value
            if (robotModel != null && robotModel.canUpdate()) {
                val intent = Intent(activity, UpdateActivity::class.java)
                intent.putExtra("_RobotIdKey_", mainViewModel.robotId)
                activity.startActivityForResult(intent, UpdateActivity.UPDATE_RC)
            }
        }
    }

    private fun onUnknownRobotFound() {
        shortcutViewGroup?.hide()
        showAlert(R.string.mower_not_supported, R.string.model_not_supported_message)
    }

    private fun onRobotBtMismatch() {
        shortcutViewGroup?.hide()
        showAlert(R.string.attention, R.string.bt_mismatch)
    }

    fun ready() {
        hideAlert()
        removePleaseWaitFragment()
        shortcutViewGroup?.show()
    }


    private fun showCommandPleaseWait() {
        val l = TipAndTrics(getString(R.string.please_wait),
            getString(R.string.operation_in_progress),
            0,
            false,
            TipAndTrickAnimation(R.raw.team_tutorial1_anim5, -1),
            false,
            false)

        BottomSheetTipAndTrics.show(fragmentManager, l)
    }

    private fun hideCommandPleaseWait() {
        BottomSheetTipAndTrics.hide(fragmentManager)
    }

    private fun removePleaseWaitFragment() {
        println("ConnectionStatus - MV - remove")

        val t = fragmentManager.beginTransaction()
        // If an add is still pending, running the queued transactions first makes the fragment
        // findable. A remove that closely follows an add therefore still finds it.
        if (pleaseWaitFragmentAdded) {
            fragmentManager.executePendingTransactions()
        }
        val pwf = fragmentManager.findFragmentByTag("PleaseWait")
        if (pwf != null) {
            // The flag is cleared only when the fragment was found; the transaction is committed
            // either way.
            pleaseWaitFragmentAdded = false
            t.remove(pwf)
        }
        t.commit()
    }

    private fun addPleaseWaitFragment(cb: (() -> Unit)? = null) {
        println("ConnectionStatus - MV - add")
        // Both checks are needed: the tag covers a fragment already applied, and the flag covers
        // one whose add was committed but has not yet run.
        if (fragmentManager.findFragmentByTag("PleaseWait") == null) {
            if (!pleaseWaitFragmentAdded) {
                val t = fragmentManager.beginTransaction()
                pleaseWaitFragmentAdded = true
                t.add(android.R.id.content, PleaseWaitFragment.newInstance(getString(R.string.please_wait), cb), "PleaseWait")
                t.commit()
            }
        }
    }

    fun getString(resId: Int): String {
        // Any exception while resolving the resource yields an empty string rather than
        // propagating to the caller.
        return try {
            activity.getString(resId)
        } catch (ex: Exception) {
            ""
        }
    }
}
