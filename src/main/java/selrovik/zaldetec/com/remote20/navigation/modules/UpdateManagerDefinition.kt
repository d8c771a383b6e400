/*
 * Koin definition that creates an UpdateManager from the Context found in the requesting scope and
 * does not use injection parameters.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.navigation.UpdateManager

val UpdateManagerDefinition: Function2<Scope, ParametersHolder, UpdateManager> = { scope, _ ->
    UpdateManager(
        scope.get<Context>()
    )
}
