/*
 * Turns each Bluetooth connection status into feedback for the user: a waiting sheet while a
 * connection is being made, toasts for success and failures, and a blocking dialog for an invalid
 * address. Every status other than ConnectingWith hides the shared tip sheet through the fragment
 * manager, so the sheet stays up only from a ConnectingWith status until the next status.
 */
package selrovik.zaldetec.com.remote20.navigation.mower

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.update.BottomSheetTipAndTrics
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrickAnimation
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.ktx.toast

class BtConnectionListener(
    val context: Context,
    val fragmentManager: FragmentManager,
) {

    /**
     * Built once when the listener is created, with texts read from the given context, and reused
     * each time the waiting sheet is shown.
     */
    private val connectionTip = TipAndTrics(getString(R.string.please_wait),
        getString(R.string.connection_in_progress),
        0,
        false,
        TipAndTrickAnimation(R.raw.team_tutorial1_anim5, -1),
        false,
        false)

    private fun remove() {
        BottomSheetTipAndTrics.hide(fragmentManager)
    }

    private fun add() {
        BottomSheetTipAndTrics.show(fragmentManager, connectionTip)
    }

    fun updateStatus(status: ConnectionStatus) {
        // On Connected and ConnectionFailed the toast is raised before the sheet is hidden; on
        // ConnectionError it comes after.
        when (status) {
            is ConnectionStatus.Connected -> {
                context.toast(getString(R.string.connected))
                remove()
            }
            is ConnectionStatus.Disconnected -> {
                remove()
            }
            is ConnectionStatus.ConnectionError -> {
                remove()
                context.toast(getString(R.string.device_disconnected))
            }
            is ConnectionStatus.ConnectingWith -> {
                add()
            }
            is ConnectionStatus.ConnectionFailed -> {
                context.toast(getString(R.string.cannot_comunicate_with_device))
                remove()
            }
            is ConnectionStatus.InvalidBtAddress -> {
                remove()
                showInvalidBtAddress(status.address)
            }
            else -> {
                remove()
            }
        }
    }

    private fun showInvalidBtAddress(btAddress: String){
        // The dialog is not cancelable, so it closes only through its OK button.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.attention)
            .setMessage(R.string.invalid_bt_address_error)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }.setCancelable(false)
            .show()
    }

    fun getString(resId: Int): String {
        return context.getString(resId)
    }
}
