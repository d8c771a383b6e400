/*
 * Builds the UserPreferences singleton from one dependency that the scope resolves by the
 * constructor's parameter type.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.navigation.UserPreferences

internal object UserPreferencesProvider : (Scope, ParametersHolder) -> UserPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserPreferences {
        return UserPreferences(scope.get())
    }
}
