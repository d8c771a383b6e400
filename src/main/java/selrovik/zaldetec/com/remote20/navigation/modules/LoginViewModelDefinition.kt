/*
 * Koin factory building a LoginViewModel from seven scope lookups plus one Koin property flag.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel

internal object LoginViewModelDefinition : Function2<Scope, ParametersHolder, LoginViewModel> {
    /**
     * fbLoginSupported is true only when the property "fbLoginSupported" equals exactly "true", so
     * "TRUE" or "1" give false. If the property is missing, getProperty throws.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): LoginViewModel = LoginViewModel(
        application = scope.get(),
        prefMng = scope.get(),
        userPreferences = scope.get(),
        remoteConfig = scope.get(),
        garageRepo = scope.get(),
        mowerHttpClient = scope.get(),
        userManager = scope.get(),
        fbLoginSupported = scope.getProperty<String>("fbLoginSupported") == "true"
    )
}
