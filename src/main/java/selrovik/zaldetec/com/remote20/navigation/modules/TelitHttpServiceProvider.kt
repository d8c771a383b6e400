/*
 * Creates the TelitHttpService implementation from an adapter configured with the "telit_url"
 * property; as a Koin single, the adapter is built only once.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.valdalor.telithttplibrary.api.TelitHttpApiFactory
import com.valdalor.telithttplibrary.api.TelitHttpService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TelitHttpServiceProvider : (Scope, ParametersHolder) -> TelitHttpService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TelitHttpService {
        return TelitHttpApiFactory.telitHttpAdapter(scope.getProperty("telit_url"))
            .create(TelitHttpService::class.java)
    }
}
