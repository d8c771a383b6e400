/*
 * Koin factory that builds a ConnectListViewModel from one scoped dependency.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.authenticated.connect.configuration.ConnectListViewModel

internal object ConnectListViewModelDefinition : Function2<Scope, ParametersHolder, ConnectListViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ConnectListViewModel {
        // The type to resolve is inferred from the constructor parameter.
        return ConnectListViewModel(
            scope.get()
        )
    }

}
