/*
 * Koin definition that constructs MapViewModel with no dependencies, ignoring both the scope and
 * any injection parameters.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.maps.MapViewModel

val MapViewModelDefinition: Function2<Scope, ParametersHolder, MapViewModel> = { _, _ ->
    MapViewModel()
}
