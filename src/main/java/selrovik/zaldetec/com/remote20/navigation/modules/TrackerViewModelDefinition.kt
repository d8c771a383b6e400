/*
 * Koin definition for TrackerViewModel. It resolves the app's own Application subclass, the garage
 * repository, a MowerHttpClient and the TeamManager from the requesting scope, in constructor
 * order.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.maps.TrackerViewModel
import selrovik.zaldetec.com.remote20.team.TeamManager

/**
 * The requested Application is the app's own class rather than android.app.Application, so it must
 * be registered under that exact type. The MowerFb type argument is erased and plays no part in
 * the lookup.
 */
val TrackerViewModelDefinition: Function2<Scope, ParametersHolder, TrackerViewModel> = { scope, _ ->
    TrackerViewModel(
        scope.get<Application>(),
        scope.get<GarageRepo<MowerFb>>(),
        scope.get<MowerHttpClient>(),
        scope.get<TeamManager>(),
    )
}
