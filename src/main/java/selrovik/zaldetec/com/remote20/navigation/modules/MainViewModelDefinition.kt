/*
 * Koin factory that builds a MainViewModel from seven dependencies looked up by class in the
 * calling scope.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.valdalor.winterservice.repository.WinterServiceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager
import selrovik.zaldetec.com.remote20.team.TeamManager

internal object MainViewModelDefinition : Function2<Scope, ParametersHolder, MainViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): MainViewModel {
        // Each lookup names its class explicitly and arguments are positional, so the order must
        // match the MainViewModel constructor; IAppPreferences is requested by interface, so its
        // implementation must be registered under that type.
        return MainViewModel(
            scope.get(Application::class),
            scope.get(FirebaseConfigManager::class),
            scope.get(IAppPreferences::class),
            scope.get(GarageRepo::class),
            scope.get(WinterServiceRepository::class),
            scope.get(MowerHttpClient::class),
            scope.get(TeamManager::class)
        )
    }
}
