/*
 * Koin factory that builds a BtClient from the scope's Context.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import android.content.Context
import it.valsavik.ambrogiolibrary.communication.BtClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BtClientDefinition : Function2<Scope, ParametersHolder, BtClient> {
    override fun invoke(scope: Scope, holder: ParametersHolder): BtClient {
        // Only the Context is resolved; the other two arguments are fixed for every instance.
        return BtClient(scope.get<Context>(), "", null)
    }

}
