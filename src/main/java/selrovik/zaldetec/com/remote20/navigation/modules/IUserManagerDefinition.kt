/*
 * Koin factory supplying IUserManager as an AppUserManager built from the scope's context, auth
 * and user repository, so code asking for the interface receives this implementation.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.valdalor.usermanager.AppUserManager
import com.valdalor.usermanager.IUserManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IUserManagerDefinition : Function2<Scope, ParametersHolder, IUserManager>{
    override fun invoke(scope: Scope, it: ParametersHolder): IUserManager {
        return AppUserManager(
            context = scope.get(),
            auth = scope.get(),
            userRepository = scope.get()
        )

    }
}
