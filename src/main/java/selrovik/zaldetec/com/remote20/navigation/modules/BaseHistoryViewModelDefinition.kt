/*
 * Koin definition that builds a BaseHistoryViewModel from the Application found in the requesting
 * scope and ignores any injection parameters.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.authenticated.connect.BaseHistoryViewModel

val BaseHistoryViewModelDefinition: Function2<Scope, ParametersHolder, BaseHistoryViewModel> = { scope, _ ->
    BaseHistoryViewModel(
        scope.get<Application>()
    )
}
