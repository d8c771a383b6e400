/*
 * Runs the update flow for one robot id, taken from the launch intent or from saved state, and
 * closes at once if that id is empty. The id goes to UpdateViewModel, and the activity then
 * observes two streams: status codes and connection states. Status codes either swap fragments
 * inside R.id.body or show dialogs that can end the activity. Connection states show progress,
 * alerts with retry, or exit dialogs. Callers start it for a result with UPDATE_RC. RESULT_OK is
 * set after completion or an update error, and a back press while updating asks for confirmation
 * first.
 */
package selrovik.zaldetec.com.remote20.arch.ui.update

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseActivity
import selrovik.zaldetec.com.remote20.arch.ui.update.UpdateViewModel.DetectStatus
import selrovik.zaldetec.com.remote20.databinding.AppBarMain2Binding
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber

class UpdateActivity : BaseActivity()  {

    companion object {
        /**
         * One key serves as both the intent extra and the saved-state entry, so a first launch and
         * a recreation read the id the same way.
         */
        const val RobotIdKey = "_RobotIdKey_"
        /**
         * Request code that callers get back in onActivityResult; the activity sets only
         * RESULT_OK, from updateDone and updateError.
         */
        const val UPDATE_RC = 2010

        fun startActivityForResult(from: Activity, robotId: String) {
            val i = Intent(from, UpdateActivity::class.java)
                .apply {
                    putExtra(RobotIdKey, robotId)
                }

            from.startActivityForResult(i, UPDATE_RC)
        }

        /**
         * Fragment overload, so the result is delivered to the fragment's own onActivityResult and
         * not only to its host activity.
         */
        fun startActivityForResult(from: Fragment, robotId: String) {
            val i = Intent(from.context, UpdateActivity::class.java)
                .apply {
                    putExtra(RobotIdKey, robotId)
                }

            from.startActivityForResult(i, UPDATE_RC)
        }
    }

    private val viewModel: UpdateViewModel by viewModel()
    private lateinit var viewDataBinding: AppBarMain2Binding
    /**
     * Set once in onCreate; an empty value never gets past the early finish.
     */
    private lateinit var mRobotId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.app_bar_main2)

        // Saved state comes first, so a recreated activity keeps its id even if the intent
        // changes; a missing value becomes "" and is caught below.
        mRobotId = if (savedInstanceState != null) {
            savedInstanceState.getString(RobotIdKey) ?: ""
        } else {
            intent.getStringExtra(RobotIdKey) ?: ""
        }

        // Returning before the observers are registered means the view model never receives an
        // empty id and no dialog or fragment is shown.
        if (mRobotId.isEmpty()) {
            finish()
            return
        }

        setupToolbar()

        viewModel.setRobotId(mRobotId)

        // The empty observer gives mowerLive an active observer for the activity's lifetime, so it
        // keeps updating even though nothing here reads it.
        viewModel.mowerLive.observe(this) { }
        viewModel.status.observe(this) { updateUi(it) }
        viewModel.connectionStatus.observe(this) {  updateConnectionStatus(it)  }

        // Keeps the display on while this window is visible, so the screen does not sleep during a
        // long update.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(RobotIdKey, mRobotId)
    }

    private fun setupToolbar() {
        setSupportActionBar(viewDataBinding.toolbar)

        // supportActionBar is nullable; if it is null the apply block is skipped and the toolbar
        // shows no up arrow.
        with(supportActionBar) {
            this?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
        }
    }

    /**
     * Routing the up arrow through onBackPressed means it gets the same in-progress confirmation
     * as the hardware back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Compares the code against each DetectStatus code in turn; a code that matches none of them
     * changes nothing. DETECT_ERROR and UPDATE_ERROR lead to the same dialog.
     */
    private fun updateUi(ids: Int)  {
        Log.d("UPDATE STATUS", " DEBUG -> " + ids)

        if(ids==  DetectStatus.IDLE.code){
            // The canonical class name is used as the tag, so a repeated IDLE code finds the
            // existing home fragment and does not stack a second one.
            val s = UpdateHomeFragment::class.java.canonicalName
            if (supportFragmentManager.findFragmentByTag(s) == null) {
                val fragment = UpdateHomeFragment.newInstance()
                supportFragmentManager.beginTransaction().run {
                    setCustomAnimations(R.anim.bottom_up, R.anim.up_bottom, R.anim.bottom_up, R.anim.up_bottom)
                    // add rather than replace, and nothing goes on the back stack, so back from
                    // here goes straight to onBackPressed.
                    add(R.id.body, fragment, s)
                    commit()
                }
            }
        }

        if (ids ==  DetectStatus.UPDATING.code) {
            addUpdateFragment()
        }

        if(ids == DetectStatus.UNKNOWN_ROBOT.code){
            unknownRobot()
        }

        if (ids == DetectStatus.STARTED.code) {
            addDetectFragment()
        }

        if (ids == DetectStatus.COMPLETED.code) {
            updateDone()
        }

        if (ids == DetectStatus.UPDATE_ERROR.code) {
            updateError()
        }

        if (ids == DetectStatus.UNSUPPORTED_CONFIG.code) {
            applicationMustBeUpdated()
        }

        if (ids == DetectStatus.BATTERY_LOW.code) {
            batteryLow()
        }

        if (ids == DetectStatus.DETECT_ERROR.code) {
            updateError()
        }
    }

    /**
     * Shown when the id is not accepted; OK dismisses and finishes without setting a result.
     */
    private fun unknownRobot(){
        showAlert(
            R.string.mower_not_supported,
            R.string.mower_not_supported_message,
            android.R.string.ok,
            { d, _ ->
                d.dismiss()
                finish()
            },
            0,
            null,
            false)

    }

    /**
     * The tag check makes repeated UPDATING codes a no-op. This is the only transaction put on the
     * back stack, so a back press with isUpdating false pops it and leaves the previous content.
     */
    private fun addUpdateFragment() {
        val s = UpdateFragment::class.java.canonicalName
        if (supportFragmentManager.findFragmentByTag(s) != null) return

        val fragment = UpdateFragment.newInstance()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.body, fragment, s)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Replaces whatever is in R.id.body with no back-stack entry, so the home fragment cannot be
     * returned to by back.
     */
    private fun addDetectFragment() {
        val s = DetectFragment::class.java.canonicalName
        if (supportFragmentManager.findFragmentByTag(s) != null) return

        val fragment = DetectFragment()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.body, fragment, s)
            commit()
        }
    }

    private fun updateDone() {
        // The message depends on viewModel.isWithErrors: true shows update_completed_with_errors,
        // false shows update_completed; both paths set RESULT_OK.
        showAlert(
            R.string.congratulations,
            if (viewModel.isWithErrors) R.string.update_completed_with_errors else R.string.update_completed,
            android.R.string.ok,
            { d, _ ->
                d.dismiss()
                setResult(Activity.RESULT_OK)
                finish()
            },
            0,
            null,
            false
        )
    }

    /**
     * Reached on UNSUPPORTED_CONFIG; OK closes the activity with no result set.
     */
    private fun applicationMustBeUpdated() {
        showAlert(
            R.string.attention,
            R.string.model_not_supported_message,
            android.R.string.ok,
            { d, _ ->
                d.dismiss()
                finish()
            },
            0,
            null,
            false
        )
    }

    /**
     * The message is two strings joined with a space, and the only button finishes the activity.
     */
    private fun batteryLow() {
        showAlert(
            getString(R.string.attention),
            getString(R.string.lower_battery_message) +
                " " + getString(R.string.cannot_complete_action_message),
            getString(R.string.close),
            { d, _ ->
                d.dismiss()
                finish()
            },
            null,
            null,
            false
        )
    }

    /**
     * Also sets RESULT_OK before finishing, so the caller gets the same result code for a failed
     * update as for a completed one.
     */
    private fun updateError() {
        showAlert(
            getString(R.string.ops),
            getString(R.string.update_failed) + " " + getString(R.string.device_error_message),
            getString(android.R.string.ok),
            { d, _ ->
                d.dismiss()
                setResult(Activity.RESULT_OK)
                finish()
            }
        )
    }


    /**
     * ConnectionError and ConnectionFailed offer a retry through viewModel.retryConnection and
     * keep the activity open, while Disconnected finishes it. The progress shown for
     * ConnectingWith is closed by dismissDialog once Connected arrives.
     */
    private fun updateConnectionStatus(status: ConnectionStatus) {
        Timber.tag("UPDATE").d("updateConnectionStatus $status")

        when(status) {
            is ConnectionStatus.ConnectionError -> showAlert(
                getString(R.string.connection_failed),
                getString(R.string.cannot_comunicate_with_device) + getString(R.string.please_retry),
                getString(android.R.string.ok),
                { d, _ ->
                    d.dismiss()
                    viewModel.retryConnection()
                }
            )
            is ConnectionStatus.ConnectingWith -> showProgress(R.string.connection_in_progress, false)
            is ConnectionStatus.Connected -> {
                dismissDialog()
                showMessage(R.string.connected)
            }
            is ConnectionStatus.Disconnected -> showAlert(
                R.string.device_disconnected,
                R.string.connection_lost,
                android.R.string.ok,
                { d, _ ->
                    d.dismiss()
                    finish()
                },
                0,
                null,
                false
            )
            is ConnectionStatus.ConnectionFailed -> showAlert(
                getString(R.string.device_disconnected),
                getString(R.string.connection_lost) + " " + getString(R.string.is_device_turned_on),
                getString(R.string.retry),
                { d, _ ->
                    d.dismiss()
                    viewModel.retryConnection()
                }
            )

            is ConnectionStatus.InvalidBtAddress ->  showInvalidBtAddress(status.address)
        }
    }

    /**
     * Disconnects the client before finishing, so the connection is not kept after the activity is
     * gone.
     */
    private fun showInvalidBtAddress(btAddress: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.attention)
            .setMessage(R.string.invalid_bt_address_error)
            .setPositiveButton(android.R.string.ok) { d, _  ->
                d.dismiss()
                viewModel.disconnectClient()
                finish()
            }
            .setCancelable(false)
            .show()
    }


    override fun onBackPressed() {
        // while updating, ask for confirmation before leaving
        if (viewModel.isUpdating) {
            // OK only closes the dialog, which keeps the update running and the activity open; the
            // cancel button is the one that finishes the activity.
            showAlert(
                R.string.attention,
                R.string.update_in_progress_alert,
                android.R.string.ok,
                { d, _ -> d.dismiss() },
                android.R.string.cancel,
                { d, _ ->
                    d.dismiss()
                    finish()
                },
                false)

        } else {
            // for everybody else, act normally
            super.onBackPressed()
        }
    }
}
