/*
 * Exposes whether any network is connected as a LiveData<Boolean> and forwards the same changes to
 * an optional OnNetworkChange listener. A NetworkCallback is registered while the LiveData has
 * active observers and is unregistered when the last one goes. Each activation builds a fresh
 * callback with an empty set of network ids. Values are sent with postValue, so they reach
 * observers on the main thread later, and nothing is posted until the callback fires.
 */
package selrovik.zaldetec.com.remote20.Utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

import androidx.lifecycle.LiveData

class ConnectivityLiveData constructor(private val application: Application) : LiveData<Boolean>() {

    /**
     * Holds the current NetworkCallback as Any? and is cast on use; it is not reset after
     * onInactive unregisters it.
     */
    var cb: Any? = null
    var mNetworkListener: OnNetworkChange? = null
    val cm: ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onInactive() {
        super.onInactive()
        cb?.let {
            cm.unregisterNetworkCallback(cb as ConnectivityManager.NetworkCallback)
        }
    }

    override fun onActive() {
        super.onActive()
        cb = object : ConnectivityManager.NetworkCallback() {

            // Ids (Network.toString()) of networks reported available and not yet lost; false is
            // posted only when no other network remains in it.
            var activeConnectionIds: MutableSet<String> = mutableSetOf()

            override fun onUnavailable() {
                super.onUnavailable()
                postValue(false)
                activeConnectionIds.clear()
                mNetworkListener?.onNetworkNotAvailable()
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                super.onLosing(network, maxMsToLive)
                // Checking the set without this network, before onLost, reports loss as soon as
                // the system warns of it. The network stays in the set until onLost.
                if((activeConnectionIds - network.toString()).isEmpty()) {
                    postValue(false)
                    mNetworkListener?.onNetworkNotAvailable()
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                activeConnectionIds.remove(network.toString())
                // For example, with Wi-Fi and mobile both up, losing Wi-Fi leaves one id, so
                // nothing is posted; losing the second network posts false.
                if(activeConnectionIds.size==0) {
                    postValue(false)
                    mNetworkListener?.onNetworkNotAvailable()
                }
            }

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                activeConnectionIds.add(network.toString())
                postValue(true)
                mNetworkListener?.onNetworkAvailable()
            }
        }
        // A request built with no added criteria, passed to the system as it is.
        val networkRequest = NetworkRequest.Builder().build()
        cm.registerNetworkCallback(networkRequest, cb as ConnectivityManager.NetworkCallback)
    }

}
