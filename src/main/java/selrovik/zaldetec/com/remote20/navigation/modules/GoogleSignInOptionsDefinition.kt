/*
 * Koin definition that builds Google Sign-In options on top of the default sign-in configuration
 * and also asks for the user's email and an ID token.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ID token is requested for the client ID held in the Koin property webClientId, so that
 * property must be loaded before this definition runs.
 */
val GoogleSignInOptionsDefinition: Function2<Scope, ParametersHolder, GoogleSignInOptions> = { s, _ ->
    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(s.getProperty<String>("webClientId"))
        .requestEmail()
        .build()
}
