/*
 * Koin definition for VideoViewerViewModel, built from the Application and the GardenEyeFileWriter
 * resolved in the requesting scope, the same pair that ListVideoViewModelDefinition uses.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.garden_eye.VideoViewerViewModel
import selrovik.zaldetec.com.remote20.garden_eye.utils.GardenEyeFileWriter

val VideoViewerViewModelDefinition: Function2<Scope, ParametersHolder, VideoViewerViewModel> = { scope, _ ->
    VideoViewerViewModel(
        scope.get<Application>(),
        scope.get<GardenEyeFileWriter>()
    )
}
