/*
 * Koin definition that builds ListVideoViewModel from the Application and the GardenEyeFileWriter
 * in the requesting scope. Whether the writer is shared with other view models depends on how it
 * is registered.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.garden_eye.ListVideoViewModel
import selrovik.zaldetec.com.remote20.garden_eye.utils.GardenEyeFileWriter

val ListVideoViewModelDefinition: Function2<Scope, ParametersHolder, ListVideoViewModel> = { scope, _ ->
    ListVideoViewModel(
        scope.get<Application>(),
        scope.get<GardenEyeFileWriter>()
    )
}
