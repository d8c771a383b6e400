/*
 * An abstract fragment base for screens that talk to a mower over Bluetooth. It turns connection
 * and login events into toasts and alert dialogs for subclasses. Both view models are shared with
 * the host activity, so every mower screen sees the same connection state. Only the current alert
 * is kept, in mDialog. Most alert buttons dismiss it and then call disconnectClient on the mower
 * view model. The password dialog is tracked by its tag in childFragmentManager, and mMower must
 * be set before the bluetooth-mismatch and not-ready dialogs read it.
 */
package selrovik.zaldetec.com.remote20.common.robot

import android.bluetooth.BluetoothProfile
import android.content.DialogInterface
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.toast

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.AuthDialog
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.BtlistItemBinding
import selrovik.zaldetec.com.remote20.ktx.showAlert
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

abstract class BaseMowerFragment : Fragment() {

    /**
     * sharedViewModel scopes these to the host activity, so sibling fragments get the same
     * instances.
     */
    val mowerViewModel: MowerViewModel by sharedViewModel()
    val mainViewModel: MainViewModel by sharedViewModel()

    /**
     * Only one alert reference is kept, and each showAlert call here replaces it.
     */
    var mDialog: AlertDialog? = null
    /**
     * This is lateinit, so onRobotBtMismatch and the not-ready dialog throw
     * UninitializedPropertyAccessException if it is read before assignment.
     */
    lateinit var mMower: MowerBindingModel
    /**
     * This counts password submissions; once it is nonzero, notAuthenticated passes true to
     * AuthDialog.newInstance.
     */
    var mLoginTry = 0

    /**
     * This can be called when no dialog is open, and it always clears the reference afterwards.
     */
    fun dismissDialog() {
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
        mDialog = null
    }

    /**
     * READY goes to the subclass's ready(), and NOT_READY shows the pause-the-robot prompt; every
     * other status is ignored here.
     */
    open fun updateUi(status: MowerConnectionStatus) {
        when (status) {
            MowerConnectionStatus.READY -> ready()
            MowerConnectionStatus.NOT_READY -> onMenuNotReady()
            else -> {}
        }
    }

    abstract fun ready()

    /**
     * Only the disconnected and disconnecting states are handled, and both count as a lost
     * connection; connecting and connected fall through.
     */
    open fun updateConnectionUi(connectionStatus: Int) {
        when (connectionStatus) {
            BluetoothProfile.STATE_DISCONNECTED, BluetoothProfile.STATE_DISCONNECTING -> onRobotConnectionLost()
        }
    }

    open fun onConnected() {
        toast(R.string.connected)
    }

    open fun onRobotConnecting() {
        toast(R.string.connection_in_progress)
    }

    open fun onDisconnected() {
        toast(R.string.device_disconnected)
    }

    open fun onRobotConnectionFailed() {
        toast(R.string.connection_failed)
    }

    open fun onRobotConnectionLost() {
        // Closing the open alert first means its buttons can no longer act on a link that is gone.
        dismissDialog()
        toast(R.string.device_disconnected)
    }

    fun onRobotUpdateNeeded() {
    }

    open fun onApplicationUpdateNeeded() {
        // Pressing OK dismisses the alert and drops the connection.
        mDialog = showAlert(
            R.string.attention,
            R.string.application_update_needed,
            null,
            android.R.string.ok,
            { _: DialogInterface, _: Int ->
                mDialog?.dismiss()
                mowerViewModel.disconnectClient()
            },
            null,
            null,
            false
        )
    }

    internal fun dismissLoginDialog() {
        // The lookup uses the same canonical-name tag that notAuthenticated shows the dialog
        // under.
        childFragmentManager.findFragmentByTag(AuthDialog::class.java.canonicalName)
            ?.let { fragById -> (fragById as? AuthDialog)?.dismiss() }
    }

    fun notAuthenticated() {
        val dialogTag = AuthDialog::class.java.canonicalName
        // The tag check stops a second password dialog from stacking when this runs again while
        // one is open.
        if (childFragmentManager.findFragmentByTag(dialogTag) == null) {
            val authDialog = AuthDialog.newInstance(mLoginTry != 0)
            authDialog.setOnAuthListener(object : AuthDialog.OnAuthDialogClickListener {
                override fun onAuthAbort(dialog: DialogFragment) {
                    dialog.dismiss()
                    mowerViewModel.disconnectClient()
                }

                override fun onAuthClick(dg: DialogFragment, password: String, save: Boolean) {
                    // The count goes up before validation, so an empty submission also counts as a
                    // try.
                    mLoginTry++
                    if (password.isEmpty()) {
                        // An empty password keeps the dialog open with an error; otherwise the
                        // dialog closes and the password goes to login.
                        authDialog.setPasswordError(true)
                    } else {
                        authDialog.dismiss()
                        mowerViewModel.login(password, save)
                    }
                }
            })
            // The dialog is not cancelable, so the only ways out are submitting or aborting, and
            // aborting disconnects.
            authDialog.isCancelable = false
            authDialog.show(childFragmentManager, dialogTag)
        }
    }

    fun onUnknownRobotFound() {
        mDialog = showAlert(
            R.string.mower_not_supported,
            R.string.model_not_supported_message,
            null,
            android.R.string.ok,
            { _: DialogInterface, _: Int ->
                mDialog?.dismiss()
                mowerViewModel.disconnectClient()
            },
            null,
            null,
            false
        )
    }

    fun onRobotBtMismatch() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        // The row layout is inflated without a parent and bound to mMower; the !! throws if the
        // layout has no data binding.
        val view = LayoutInflater.from(context).inflate(R.layout.btlist_item, null)
        DataBindingUtil.bind<BtlistItemBinding>(view)!!.apply {
            device = mMower
        }
        mDialog = builder
            .setTitle(R.string.attention)
            .setMessage(R.string.bt_mismatch)
            .setIcon(R.drawable.info)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _: DialogInterface, _: Int ->
                mDialog?.dismiss()
                mowerViewModel.disconnectClient()
            }.setCancelable(false).show()
    }

    /**
     * OK retries login with the stored mMower.password without saving it, while Cancel only closes
     * the alert and keeps the connection.
     */
    private fun onMenuNotReady() {
        mDialog = showAlert(
            R.string.robot_not_ready, R.string.put_robot_pause,
            null,
            android.R.string.ok,
            { _: DialogInterface, _: Int ->
                mDialog?.dismiss()
                mowerViewModel.login(mMower.password, false)
            },
            android.R.string.cancel,
            { _: DialogInterface, _: Int ->
                mDialog?.dismiss()
            },
            false
        )
    }

}
