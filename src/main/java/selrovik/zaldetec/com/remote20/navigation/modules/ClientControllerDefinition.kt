/*
 * Koin factory that satisfies IClientController with a ConnectController wired to the scope's
 * MowerHttpClient.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectController
import selrovik.zaldetec.com.remote20.arch.ui.connect.IClientController

internal object ClientControllerDefinition : Function2<Scope, ParametersHolder, IClientController> {
    override fun invoke(scope: Scope, it: ParametersHolder): IClientController {
        val httpClient = scope.get<MowerHttpClient>()
        // ConnectController also serves as IConnectController in ConnectControllerDefinition; each
        // invoke here builds a new one.
        return ConnectController(httpClient)
    }

}
