/*
 * Callback contract that reports the network becoming available or unavailable.
 */
package selrovik.zaldetec.com.remote20.Utils

interface OnNetworkChange {
    fun onNetworkAvailable()
    fun onNetworkNotAvailable()
}
