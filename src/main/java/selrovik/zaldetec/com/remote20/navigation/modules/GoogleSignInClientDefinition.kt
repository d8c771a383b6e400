/*
 * Koin factory that builds a GoogleSignInClient by pairing a caller-supplied Activity with the
 * GoogleSignInOptions registered in the scope.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoogleSignInClientDefinition : Function2<Scope, ParametersHolder, GoogleSignInClient> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GoogleSignInClient {
        // The Activity must be the first injection parameter, for example parametersOf(activity).
        // Resolving without it makes elementAt fail.
        val activity = parametersHolder.elementAt<Activity>(0, Activity::class)

        val options = scope.get<GoogleSignInOptions>()

        return GoogleSignIn.getClient(activity, options)
    }
}
