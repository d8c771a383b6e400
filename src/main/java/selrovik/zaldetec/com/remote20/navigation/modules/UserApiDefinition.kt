/*
 * Koin factory that builds the UserApi as a FirebaseUserApiImpl from the scope's db and the Koin
 * properties "users" and "termsAndCondition". If either property is missing, getProperty throws.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.valdalor.usermanager.api.UserApi
import com.valdalor.usermanager.api.impl.FirebaseUserApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserApiDefinition : Function2<Scope, ParametersHolder, UserApi> {
    override fun invoke(scope: Scope, it: ParametersHolder) = FirebaseUserApiImpl(
        db = scope.get(),
        userRef = scope.getProperty("users"),
        termsRef = scope.getProperty("termsAndCondition")
    )
}
