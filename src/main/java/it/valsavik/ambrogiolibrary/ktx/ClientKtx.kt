package it.valsavik.ambrogiolibrary.ktx

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import it.valsavik.ambrogiolibrary.communication.Client

/**
 * Sends protocolCommand once and waits up to timeoutS seconds for its reply; null without one.
 */
fun Client.command(protocolCommand: ProtocolObj.ProtocolCommand, timeoutS: Int): ProtocolObj.ProtocolCommand? {
    val previous = timeout
    timeout = timeoutS.toDouble()
    try {
        return command(protocolCommand, 1)
    } finally {
        timeout = previous
    }
}
