/*
 * Koin factory that builds a RobotChargeViewModel for a given communication Client and forwards
 * that client to the robot's definition.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import it.valsavik.ambrogiolibrary.communication.Client
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.nemo.RobotChargeViewModel

internal object RobotChargeViewModelDefinition : Function2<Scope, ParametersHolder, RobotChargeViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RobotChargeViewModel {
        // The Client must be passed as the first injection parameter.
        val client = parametersHolder.elementAt<Client>(0, Client::class)

        // The robot is resolved with parametersOf(client), so the robot's own definition receives
        // the same Client as its first parameter.
        return RobotChargeViewModel(
            application = scope.get(),
            robot = scope.get { parametersOf(client) }
        )
    }
}
