/*
 * Supplies the garage repository as a FirebaseGarageRepo: its first argument is resolved by type
 * from the scope, and the "garage" property is passed as garagePath.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.FirebaseGarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb

internal object GarageRepoProvider : (Scope, ParametersHolder) -> GarageRepo<MowerFb> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GarageRepo<MowerFb> {
        return FirebaseGarageRepo(
            scope.get(),
            garagePath = scope.getProperty("garage")
        )
    }
}
