/*
 * Koin factory that builds a DetectViewModel from six dependencies found in the calling scope.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import java.util.concurrent.ExecutorService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.Application
import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository
import selrovik.zaldetec.com.remote20.arch.viewmodel.DetectViewModel
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo

internal object DetectViewModelDefinition : Function2<Scope, ParametersHolder, DetectViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): DetectViewModel {
        // Arguments are positional and must follow the DetectViewModel constructor order; five
        // resolve by class alone, while the ExecutorService is looked up under the "bt" qualifier
        // and so needs a definition registered with that name.
        return DetectViewModel(
            scope.get(Application::class),
            scope.get(BtClient::class),
            scope.get(ProfileRepository::class),
            scope.get(GarageRepo::class),
            scope.get<ExecutorService>(named("bt")),
            scope.get(FirmwareManager::class),
        )
    }

}
