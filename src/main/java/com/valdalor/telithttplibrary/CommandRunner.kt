/*
 * Polls until the device is online, then sends a portal command on the current session and records
 * in the result holder whether it succeeded.
 */
package com.valdalor.telithttplibrary

import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun TelitHttpClient.runCommand(
        imei: String,
        onLine: Ref.BooleanRef,
        result: Ref.BooleanRef,
        cmd: TelitPortalCommand?
) {
        while(!onLine.element) {
            onLine.element = isOnline(imei)
            delay(10000)
        }
        delay(1000)
        val reply = safeApiCall({ this.service.command( sessionId!!, cmd!! ).await() }, "" )
        // A missing reply or success flag counts as false.
        result.element = reply?.cmd?.success ?: false
}
