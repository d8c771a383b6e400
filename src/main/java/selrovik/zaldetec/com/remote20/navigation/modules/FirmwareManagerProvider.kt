/*
 * Builds the FirmwareManager singleton from a dependency resolved by parameter type and the
 * "storageDir" property, which must be set before first injection.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirmwareManagerProvider : (Scope, ParametersHolder) -> FirmwareManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirmwareManager {
        return FirmwareManager(scope.get(), scope.getProperty("storageDir"))
    }
}
