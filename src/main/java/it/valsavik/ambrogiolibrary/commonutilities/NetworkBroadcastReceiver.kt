package it.valsavik.ambrogiolibrary.commonutilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat

/**
 * Follows the network connection while registered; isNetworkAvailable tells whether there is one.
 */
class NetworkBroadcastReceiver : BroadcastReceiver() {

    var connected: Boolean = false
        private set

    override fun onReceive(context: Context, intent: Intent) {
        connected = isNetworkAvailable(context)
    }

    @Suppress("DEPRECATION")
    fun registerToContext(context: Context) {
        ContextCompat.registerReceiver(
            context, this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun unregisterFromContext(context: Context) {
        try {
            context.unregisterReceiver(this)
        } catch (e: IllegalArgumentException) {
            // not registered
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
