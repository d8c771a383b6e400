/*
 * Koin factory that builds a GarageAdapter around a GarageViewModel from the scope.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.authenticated.garage.GarageAdapter
import selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel

internal object GarageAdapterDefinition : Function2<Scope, ParametersHolder, GarageAdapter> {
    override fun invoke(scope: Scope, it: ParametersHolder): GarageAdapter {
        // The adapter holds the GarageViewModel the scope resolves, not one it creates.
        return GarageAdapter(scope.get(GarageViewModel::class))
    }

}
