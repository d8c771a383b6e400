/*
 * Sends a thing-find command through the client's service with its session id and suspends until
 * the response arrives; a null session id throws.
 */
package com.valdalor.telithttplibrary

import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.ThingFindCmd
import retrofit2.Response

suspend fun TelitHttpClient.findThingFindReply(toFind: ThingFindCmd): Response<TelitGenericReply> {
    return this.service
        .thingFind(sessionId!!, toFind)
        .await()
}
