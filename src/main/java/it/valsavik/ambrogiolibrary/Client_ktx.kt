/*
 * Extension helpers send a protocol command with a default retry count of 5 and cast the reply to
 * the command's type, and setService returns the client for chaining.
 */
package it.valsavik.ambrogiolibrary

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.Client

inline fun <reified T: ProtocolObj.ProtocolCommand> Client.cmd(t: T, retry: Int=5):T {
    return this.command<T>(t, retry) as T
}

inline fun <reified T: ProtocolObj.ProtocolCommand> BtClient.cmd(t: T, retry: Int=5):T {
    // A null communicationChannel makes this expression null, which fails the cast to the non-null
    // T and throws.
    return this.communicationChannel?.command<T>(t, retry) as T
}

fun BtClient.setService(service:Byte):BtClient {
    // When communicationChannel is null this call is skipped and the client is still returned.
    this.communicationChannel?.setService(service)
    return this
}
