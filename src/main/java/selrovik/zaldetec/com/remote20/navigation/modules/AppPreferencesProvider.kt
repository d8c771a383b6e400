/*
 * Builds the IAppPreferences singleton as an AppPreferences whose two constructor arguments the
 * Koin scope resolves by their declared parameter types.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.Utils.AppPreferences
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences

internal object AppPreferencesProvider : (Scope, ParametersHolder) -> IAppPreferences {

    override fun invoke(scope: Scope, parameters: ParametersHolder): IAppPreferences {
        return AppPreferences(scope.get(), scope.get())
    }
}
