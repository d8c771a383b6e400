/*
 * Koin definition for GardenEyeUserSelectionViewModel. It needs nothing from the graph, so it
 * ignores the scope and parameters and builds a new instance each time it runs.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.garden_eye.GardenEyeUserSelectionViewModel

val GardenEyeUserSelectionViewModelDefinition: Function2<Scope, ParametersHolder, GardenEyeUserSelectionViewModel> = { _, _ ->
    GardenEyeUserSelectionViewModel()
}
