/*
 * Posts a portal command to the locations endpoint with the client's session id, suspending for
 * the response; a null session id throws.
 */
package com.valdalor.telithttplibrary

import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand
import retrofit2.Response

suspend fun TelitHttpClient.locations(cmd: TelitPortalCommand): Response<TelitGenericReply> {
    return this.service.locations(sessionId!!, cmd).await()
}
