/*
 * Polls until the device is online, then sends a portal command without logging in and stores the
 * whole reply in the result holder.
 */
package com.valdalor.telithttplibrary

import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun TelitHttpClient.runCommandWithReply(
        imei: String,
        onLine: Ref.BooleanRef,
        result: Ref.ObjectRef<TelitGenericReply?>,
        cmd: TelitPortalCommand?
) {
        // The 10-second wait follows every check, including the one that finds the device online.
        while(!onLine.element) {
                onLine.element = isOnline(imei)
                delay(10000)
        }
        delay(1000)
        result.element = safeApiCall({this.service.command(sessionId!!, cmd!!).await()}, "" )
}
