/*
 * Creates one single-thread executor; registered as the "bt" singleton, its tasks run one at a
 * time, in submission order, on one shared thread.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExecutorSingleProvider : (Scope, ParametersHolder) -> ExecutorService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }
}
