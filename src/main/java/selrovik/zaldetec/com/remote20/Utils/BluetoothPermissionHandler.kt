/*
 * Walks a fragment through Bluetooth setup. It checks that every permission in APP_PERMISSIONS is
 * granted and requests the missing ones, then checks that the device has an adapter and that it is
 * enabled, and calls cb only once both hold. requestPermission is the entry point, and the
 * permission result re-enters it after each request. Both launchers are registered in the
 * constructor, so the handler must be created before the fragment is started.
 */
package selrovik.zaldetec.com.remote20.Utils

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.toast

import selrovik.zaldetec.com.remote20.R

class BluetoothPermissionHandler(
    private val owner: Fragment,
    private val cb: () -> Unit
) {

    /**
     * Set on the first OK press in the rationale dialog; after that, OK only dismisses, so the
     * dialog re-launches the system request at most once.
     */
    private var rationaleAlreadyShown = false

    /**
     * Resolved on each use; requireContext throws if the fragment is not attached.
     */
    private val context
        get() = owner.requireContext()

    /**
     * True only when every listed permission is granted; the first denied one returns false.
     */
    private fun getAllPermissionGranted(): Boolean {
        for (permission in APP_PERMISSIONS){
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED){
                // one of the permissions isn't granted
                return false
            }
        }
        return true
    }


    /**
     * Result of the permission request; asks again, showing the rationale, while some permission is missing
     */
    private val permissionHandler: ActivityResultLauncher<Array<String>> =
        owner.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // When everything was granted this goes straight on to the adapter check; otherwise
            // the rationale dialog is shown instead of requesting again at once.
            requestPermission(!getAllPermissionGranted())
        }

    /**
     * Result of the request to enable Bluetooth: runs the callback if the user enabled it
     */
    private val btEnableResult: ActivityResultLauncher<Intent> =
        owner.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                cb()
            } else {
                owner.toast(context.getString(R.string.limited_functionality))
            }
        }

    /**
     * Pass false to open the system permission dialog directly when something is missing, or true
     * to show the rationale first.
     */
    fun requestPermission(showRationale: Boolean) {
        if (getAllPermissionGranted()) {
            checkBtAdapterStatus()
        } else {
            if (showRationale) {
                showPermissionRationale(R.string.permission_bluetooth_rationale)
            } else {
                permissionHandler.launch(APP_PERMISSIONS)
            }
        }
    }

    private fun showPermissionRationale(
            @StringRes
            detail: Int
    ) {
        MaterialAlertDialogBuilder(context)
                .setTitle(R.string.app_name)
                .setMessage(detail)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    if (!rationaleAlreadyShown) {
                        rationaleAlreadyShown = true
                        requestPermission(false)
                    }
                }
                .setNeutralButton("Open App Settings") { dialog, _ ->
                    dialog.dismiss()
                    // Opens this app's system details screen, where permissions can be granted by
                    // hand. NEW_TASK is set because the activity is started from a plain Context.
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { i ->
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        i.data = Uri.parse("package:" + context.packageName)
                        context.startActivity(i)
                    }
                }
                .show()
    }

    /**
     * A null adapter means the device has no Bluetooth: the user gets a dialog and then a toast,
     * and cb is never called.
     */
    private fun checkBtAdapterStatus() {
        val btMgr = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = btMgr.adapter
        if (adapter == null) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.attention)
                .setMessage(R.string.bluetooth_module_not_present)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    owner.toast(context.getString(R.string.limited_functionality))
                }
                .show()
        } else {
            // When the adapter is off, the system enable request is launched and btEnableResult
            // calls cb only on RESULT_OK.
            if (!adapter.isEnabled) {
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).also { enableBtIntent ->
                    btEnableResult.launch(enableBtIntent)
                }
            } else {
                cb()
            }
        }
    }

    companion object {
        private val isAndroidS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        /**
         * On Android 12 (S) and above the Bluetooth connect and scan permissions are requested;
         * below it, the location permissions are requested instead.
         */
        private val APP_PERMISSIONS = if (isAndroidS) {
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH
            )
        } else {

            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }
}
