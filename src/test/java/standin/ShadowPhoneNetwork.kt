package standin

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowConnectivityManager

/**
 * The phone's network as the system reports it (a part of the host): Robolectric's ConnectivityManager keeps the
 * network callbacks an app registers but never calls them, where a device tells each one of the active network
 * as soon as it is registered (on its handler, else off the caller's turn); and the active network reaches the
 * internet (validated), as a phone's connected network does. Named in robolectric.properties.
 */
@Implements(ConnectivityManager::class)
class ShadowPhoneNetwork : ShadowConnectivityManager() {

    @Implementation
    override fun registerNetworkCallback(request: NetworkRequest?, networkCallback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        super.registerNetworkCallback(request, networkCallback, handler)
        tellOfActiveNetwork(networkCallback, handler)
    }

    @Implementation
    override fun registerDefaultNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        super.registerDefaultNetworkCallback(networkCallback, handler)
        tellOfActiveNetwork(networkCallback, handler)
    }

    @Implementation
    override fun getNetworkCapabilities(network: Network?): NetworkCapabilities? {
        val capabilities = super.getNetworkCapabilities(network) ?: return null
        if (network == getActiveNetwork()) shadowOf(capabilities).apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        return capabilities
    }

    private fun tellOfActiveNetwork(callback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        val network = getActiveNetwork() ?: return
        (handler ?: Handler(Looper.getMainLooper())).post { if (callback in networkCallbacks) callback.onAvailable(network) }
    }
}
