/*
 * Koin factory that builds a MowerViewModel from nine dependencies in the calling scope.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

internal object MowerViewModelDefinition : Function2<Scope, ParametersHolder, MowerViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): MowerViewModel {
        // Each bare get() takes its type from the matching constructor parameter, so the trailing
        // notes only label positions and do not steer resolution.
        return MowerViewModel(
            scope.get(), // Application
            scope.get(), // BtClient
            scope.get(), // IUserManager
            scope.get(), // GarageRepo
            scope.get(), // AmicoRepo
            scope.get(), // SyslogDocRepository
            scope.get(), // ProfileRepository
            scope.get(), // TeamManager
            scope.get(), // FirmwareManager
        )
    }
}
