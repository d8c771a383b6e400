/*
 * Koin factory returning FirebaseAuth.getInstance(), the default auth instance; the scope and the
 * injection parameters are not used.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.google.firebase.auth.FirebaseAuth
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseAuthDefinition : Function2<Scope, ParametersHolder, FirebaseAuth> {
    override fun invoke(scope: Scope, it: ParametersHolder): FirebaseAuth = FirebaseAuth.getInstance()

}
