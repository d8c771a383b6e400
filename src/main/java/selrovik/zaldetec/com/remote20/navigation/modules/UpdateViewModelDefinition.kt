/*
 * Koin definition that builds UpdateViewModel from six dependencies in the requesting scope, one
 * of them an ExecutorService chosen by qualifier. Injection parameters are ignored.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import android.app.Application
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import java.util.concurrent.ExecutorService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository
import selrovik.zaldetec.com.remote20.arch.ui.update.UpdateViewModel
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The ExecutorService is looked up under the qualifier named("bt"), so an unqualified
 * ExecutorService definition will not satisfy it. GarageRepo<MowerFb> is matched only by its
 * erased class.
 */
val UpdateViewModelDefinition: Function2<Scope, ParametersHolder, UpdateViewModel> = { scope, _ ->
    UpdateViewModel(
        scope.get<Application>(),
        scope.get<BtClient>(),
        scope.get<ExecutorService>(named("bt")),
        scope.get<ProfileRepository>(),
        scope.get<GarageRepo<MowerFb>>(),
        scope.get<FirmwareManager>()
    )
}
