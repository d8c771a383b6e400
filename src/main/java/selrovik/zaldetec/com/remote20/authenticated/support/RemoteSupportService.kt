/*
 * Retrofit definition of a JSON POST that sends a SetSupportEmailBody and yields a deferred HTTP
 * response.
 */
package selrovik.zaldetec.com.remote20.authenticated.support

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RemoteSupportService {

    @Headers("Content-Type: application/json",
        "Accept: application/json")
    /**
     * The path is resolved against the Retrofit instance's base URL.
     */
    @POST("PROD_setRobotAccess")
    fun setSupportEmail(@Body body: SetSupportEmailBody): Deferred<Response<SetSupportEmailReply>>
}
