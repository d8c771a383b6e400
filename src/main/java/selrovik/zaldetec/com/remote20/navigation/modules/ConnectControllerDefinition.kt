/*
 * Koin factory that provides IConnectController, backed by a ConnectController over the scope's
 * MowerHttpClient.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectController
import selrovik.zaldetec.com.remote20.arch.ui.connect.IConnectController

internal object ConnectControllerDefinition : Function2<Scope, ParametersHolder, IConnectController> {
    override fun invoke(scope: Scope, it: ParametersHolder): IConnectController {
        val httpClient = scope.get<MowerHttpClient>()
        // Each invoke returns a fresh ConnectController, separate from the one
        // ClientControllerDefinition builds.
        return ConnectController(httpClient)
    }

}
