/*
 * Builds the shared MowerHttpClient from a scope-resolved dependency and the "mqttToken" property,
 * passing null for the last two constructor arguments.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MowerHttpClientProvider : (Scope, ParametersHolder) -> MowerHttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MowerHttpClient {
        return MowerHttpClient(scope.get(), scope.getProperty("mqttToken"), null, null)
    }
}
