/*
 * Koin definition for ConnectHistoryViewModel. Both constructor arguments, the Application and a
 * MowerHttpClient, are looked up in the requesting scope in constructor order, and injection
 * parameters are discarded.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import android.app.Application
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.authenticated.connect.stats.ConnectHistoryViewModel

val ConnectHistoryViewModelDefinition: Function2<Scope, ParametersHolder, ConnectHistoryViewModel> = { scope, _ ->
    ConnectHistoryViewModel(
        scope.get<Application>(),
        scope.get<MowerHttpClient>()
    )
}
