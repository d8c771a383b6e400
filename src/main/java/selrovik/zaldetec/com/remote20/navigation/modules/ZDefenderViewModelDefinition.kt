/*
 * Koin definition that creates ZDefenderViewModel with no dependencies and discards both the scope
 * and the parameters.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.authenticated.zdefender.ZDefenderViewModel

val ZDefenderViewModelDefinition: Function2<Scope, ParametersHolder, ZDefenderViewModel> = { _, _ ->
    ZDefenderViewModel()
}
