/*
 * Exposes main, IO, default and unconfined dispatchers through overridable methods, so an
 * implementation can substitute any of them while callers stay unchanged.
 */
package selrovik.zaldetec.com.remote20

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DispatcherProvider {
  fun main(): CoroutineDispatcher = Dispatchers.Main
  fun io(): CoroutineDispatcher = Dispatchers.IO
  fun default(): CoroutineDispatcher = Dispatchers.Default
  fun unconfined(): CoroutineDispatcher = Dispatchers.Unconfined
}
