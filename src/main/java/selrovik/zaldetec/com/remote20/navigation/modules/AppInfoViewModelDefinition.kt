/*
 * Koin factory that builds an AppInfoViewModel from dependencies in the calling scope.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.authenticated.info.AppInfoViewModel
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager

internal object AppInfoViewModelDefinition : Function2<Scope, ParametersHolder, AppInfoViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): AppInfoViewModel {
        // Both arguments resolve by reified type, so an Application and a FirebaseConfigManager
        // must be registered where this scope can reach them.
        return AppInfoViewModel(
            scope.get<Application>(),
            scope.get<FirebaseConfigManager>()
        )
    }

}
