/*
 * Supplies main and IO coroutine contexts through open lazy properties that subclasses can
 * override.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.configuration

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

open class ContextProvider {
    open val Main: CoroutineContext by lazy { Dispatchers.Main }
    open val IO: CoroutineContext by lazy { Dispatchers.IO }
}
