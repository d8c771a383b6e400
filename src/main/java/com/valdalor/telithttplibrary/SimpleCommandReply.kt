/*
 * Posts a portal command to the general command endpoint with the session id and suspends for the
 * reply; a null session id throws.
 */
package com.valdalor.telithttplibrary

import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand
import retrofit2.Response

suspend fun TelitHttpClient.simpleCommandReply(cmd: TelitPortalCommand): Response<TelitGenericReply> {
    return this.service.command(sessionId!!, cmd).await()
}
