/*
 * Polls until the device with this IMEI is online, logs in, then sends a batch command and stores
 * its reply in the caller's result holder.
 */
package com.valdalor.telithttplibrary

import com.zaldetec.valdalor.commons.definitions.KeepOutCmd
import com.zaldetec.valdalor.commons.definitions.KeepOutReply
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun TelitHttpClient.runBatchCommand(
        imei: String,
        onLine: Ref.BooleanRef,
        result: Ref.ObjectRef<KeepOutReply?>,
        cmd: KeepOutCmd
) {
        while(!onLine.element) {
            onLine.element = isOnline(imei)
            delay(10000)
        }
        delay(1000)
        // The result holder is left untouched if login fails.
        if(this.login()) {
                result.element = safeApiCall({ service.batch( sessionId!!, cmd).await() }, "" )
        }
}
