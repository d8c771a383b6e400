/*
 * Koin factory that builds a NemoModel and, when a Client is passed as the first parameter,
 * attaches it.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.modelli.NemoModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NemoModelDefinition : Function2<Scope, ParametersHolder, NemoModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): NemoModel {
        val client:Client? = holder.elementAt(0, Client::class)
        val m = NemoModel()
        // A null first parameter yields a model with no client set.
        if(client != null)
            m.setClient(client)
        return m
    }

}
