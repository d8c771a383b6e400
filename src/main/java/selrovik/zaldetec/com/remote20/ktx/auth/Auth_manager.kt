/*
 * Maps a backend protocol version to a login routine that sends a numeric password over a
 * Bluetooth client and reports whether the device accepted it. The provider picks one of four
 * managers. Each manager builds its version's Login command, sends it on the client's channel and
 * checks a reply of the same command type.
 */
package selrovik.zaldetec.com.remote20.ktx.auth

import it.valsavik.ambrogiolibrary.communication.BtClient

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// Each backend sends its own Login command; a resultRep of 1 means the login was accepted.
internal val authManagerBackendV2Impl = object : AuthManager {
  // Yields false rather than failing when the channel is null or the reply is not a Login of this
  // version, because either case leaves null to compare with 1.
  override suspend fun login(client: BtClient, password: String, context: CoroutineContext): Deferred<Boolean> =
    withContext(context) {
      // withContext waits for its async child, so the returned Deferred is already complete.
      async {
        // toShort throws NumberFormatException for non-digit text or values outside -32768..32767,
        // such as "40000".
        val command = com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v2.Backend.Login(password.toShort())
        (client.communicationChannel?.command(command, 5) as? com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v2.Backend.Login)?.resultRep == 1.toByte()
      }
    }
}

/**
 * Same steps as the V2 manager, using the v3 Login class for both request and reply.
 */
internal val authManagerBackendV3Impl = object : AuthManager {
  override suspend fun login(client: BtClient, password: String, context: CoroutineContext): Deferred<Boolean> =
    withContext(context) {
      async {
        val command = com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend.Login(password.toShort())
        (client.communicationChannel?.command(command, 5) as? com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend.Login)?.resultRep == 1.toByte()
      }
    }
}

internal val authManagerBackendV4Impl = object : AuthManager {
  override suspend fun login(client: BtClient, password: String, context: CoroutineContext): Deferred<Boolean> =
    withContext(context) {
      async {
        val command = com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend.Login(password.toShort())
        (client.communicationChannel?.command(command, 5) as? com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend.Login)?.resultRep == 1.toByte()
      }
    }
}

internal val authManagerBackendV5Impl = object : AuthManager {
  override suspend fun login(client: BtClient, password: String, context: CoroutineContext): Deferred<Boolean> =
    withContext(context) {
      async {
        val command = com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.Login(password.toShort())
        (client.communicationChannel?.command(command, 5) as? com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.Login)?.resultRep == 1.toByte()
      }
    }
}

internal val authProvider = object : AuthProvider {
  // Any other version, such as 1 or 6, gives null, so callers must handle an unsupported backend.
  override fun provide(backendVersion: Int): AuthManager? = when (backendVersion) {
    2 -> authManagerBackendV2Impl
    3 -> authManagerBackendV3Impl
    4 -> authManagerBackendV4Impl
    5 -> authManagerBackendV5Impl
    else -> null
  }
}
