/*
 * Returns a new single-thread executor on every call; as the unqualified factory, each plain
 * ExecutorService injection gets its own worker thread.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExecutorFactoryProvider : (Scope, ParametersHolder) -> ExecutorService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }
}
