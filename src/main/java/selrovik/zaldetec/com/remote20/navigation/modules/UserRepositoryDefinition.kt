/*
 * Koin factory supplying UserRepository as a FirebaseUserRepo that wraps the api resolved from the
 * scope; the injection parameters are not used.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.valdalor.usermanager.repo.FirebaseUserRepo
import com.valdalor.usermanager.repo.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserRepositoryDefinition : Function2<Scope, ParametersHolder, UserRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder) = FirebaseUserRepo(
        api = scope.get()
    )
}
