/*
 * Koin definition that creates a GardenEyeFileWriter from the scope's Context. No parameters are
 * used, so construction fails if the graph has no Context.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.garden_eye.utils.GardenEyeFileWriter

val GardenEyeFileWriterDefinition: Function2<Scope, ParametersHolder, GardenEyeFileWriter> = { scope, _ ->
    GardenEyeFileWriter(
        scope.get<Context>()
    )
}
