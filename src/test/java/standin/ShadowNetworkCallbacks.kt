package standin

import android.net.ConnectivityManager
import android.net.NetworkRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager

/**
 * The network the phone reports (the host's connectivity service): as Android does, a network callback registered
 * with ConnectivityManager is told at once of the active network while it is connected. Robolectric's keeps the
 * callback and tells it nothing, so the app's watch on the network (ConnectivityLiveData) saw none.
 */
@Implements(ConnectivityManager::class)
class ShadowNetworkCallbacks : ShadowConnectivityManager() {

    @Implementation
    override fun registerNetworkCallback(request: NetworkRequest, callback: ConnectivityManager.NetworkCallback) {
        super.registerNetworkCallback(request, callback)
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        if (manager.activeNetworkInfo?.isConnected == true) callback.onAvailable(manager.activeNetwork!!)
    }
}
