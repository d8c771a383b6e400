/*
 * Sends a wake-up request with the client's session id by wrapping the generic command in a
 * WakeUpCmd, then suspends for the response; a null session id throws.
 */
package com.valdalor.telithttplibrary

import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalGenericCommand
import com.zaldetec.valdalor.commons.definitions.WakeUpCmd
import retrofit2.Response

suspend fun TelitHttpClient.wakeUpReply(cmd: TelitPortalGenericCommand): Response<TelitGenericReply> {
    return this.service.wakeUp(sessionId!!, WakeUpCmd(cmd)).await()
}
