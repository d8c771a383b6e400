/*
 * Suspending call that sets the remote support email for an imei.
 */
package selrovik.zaldetec.com.remote20.authenticated.support

interface RemoteSupportHttpApiClient {
    suspend fun setRemoteSupportEmail(
            imei: String,
            email: String? = null
    ): Boolean
}
