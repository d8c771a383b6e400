/*
 * Sends a device's support email to the remote support service on a background dispatcher and
 * reduces the reply to a single success flag.
 */
package selrovik.zaldetec.com.remote20.authenticated.support

import com.zaldetec.valdalor.networking.base.BaseHttpSafeClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteSupportApiHttpImpl(
    private val service: RemoteSupportService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseHttpSafeClient(), RemoteSupportHttpApiClient{

    override suspend fun setRemoteSupportEmail(imei: String, email: String?): Boolean = withContext(dispatcher){
        // A null email is sent as an empty string.
        val req = SetSupportEmailBody(
            RemoteSupportData("00000000-0000-0000-0000-000000000000", email ?:"", imei)
        )
        val call = service.setSupportEmail(req)
        val response = safeApiCall(
            { call.await() },
            "",
        )
        // False whenever safeApiCall returns null, or the reply has no result or no success value.
        return@withContext response?.result?.success?: false
    }
}
