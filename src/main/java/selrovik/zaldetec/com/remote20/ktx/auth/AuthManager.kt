/*
 * Login contract: from a BtClient, a password and a CoroutineContext, it returns a Deferred
 * Boolean result.
 */
package selrovik.zaldetec.com.remote20.ktx.auth

import it.valsavik.ambrogiolibrary.communication.BtClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred

internal interface AuthManager {
    suspend fun login(client: BtClient, password: String, context: CoroutineContext): Deferred<Boolean>
}
