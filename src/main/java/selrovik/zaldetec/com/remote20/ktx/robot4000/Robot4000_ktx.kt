/*
 * Runs two Bluetooth backend queries as deferred coroutine jobs, each sending one command over the
 * client's channel and reading the typed reply. A missing client, a missing channel or a reply of
 * another type all fall back to a default value rather than throwing.
 */
package selrovik.zaldetec.com.remote20.ktx.robot4000

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend

import it.valsavik.ambrogiolibrary.communication.BtClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun CoroutineScope.backendVersion(client: BtClient?) : Deferred<Short> =
        async {
            val ver = client?.communicationChannel?.command(Backend.GetVersion(), 5)
            val resp = ver as? Backend.GetVersion
            // Returns -1 when no usable version came back, so callers can tell failure from a real
            // version.
            resp?.versionRep ?: -1
        }

fun CoroutineScope.deviceInfo(client: BtClient?, deviceId: Int) : Deferred<Int> =
        async {
            val ver = client?.communicationChannel?.command(Backend.GetDeviceInfo(deviceId.toShort()), 5)
            val resp = ver as? Backend.GetDeviceInfo
            // Returns 0 when no reply arrived or the reply had the wrong type.
            resp?.versionRep ?: 0
        }
