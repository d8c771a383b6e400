/*
 * Koin factory that builds a GarageViewModel from four scope lookups. Each lookup's type is
 * inferred from the constructor parameter, so each type needs a definition in the graph.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel

internal object GarageViewModelDefinition : Function2<Scope, ParametersHolder, GarageViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): GarageViewModel = GarageViewModel(
        garageRepo = scope.get(),
        prefs = scope.get(),
        mowerHttpClient = scope.get(),
        teamManager = scope.get()
    )
}
