/*
 * Wires the renewal feature into Koin: a singleton RenewalService is built from an adapter
 * configured with the base URL and credentials read from Koin properties, a singleton
 * RenewalSafeRepository receives that service through get(), and RenewalViewModel receives the
 * repository.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.zaldetec.valdalor.renewal.RenewalApiFactory
import com.zaldetec.valdalor.renewal.RenewalSafeRepository
import com.zaldetec.valdalor.renewal.RenewalService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import selrovik.zaldetec.com.remote20.authenticated.rinnovo.RenewalViewModel

val renewalModule: Module = module {

    // Declared as single, so the adapter and service are built once, on first resolution, and then
    // shared.
    single<RenewalService> {
        RenewalApiFactory.renewalAdapter(
            baseUrl = getProperty("renewal_base_url"),
            user = getProperty("renewal_user"),
            pwd = getProperty("renewal_pwd")
        ).create(RenewalService::class.java)
    }

    single {
        RenewalSafeRepository(
            appId = getProperty("renewal_appId"),
            userId = "",
            api = get()
        )
    }

    // A new view model is created for each owning scope; mowerHttClient must be defined in another
    // module loaded with this one, and the credit card settings come from Koin properties.
    viewModel {
        RenewalViewModel(
            repo = get(),
            mowerHttClient = get(),
            creditCardAppId = getProperty("creditCardAppId"),
            creditCardUrl = getProperty("creditCardUrl"),
            creditCardUser = getProperty("creditCardUser"),
            creditCardPassword = getProperty("creditCardPwd")
        )
    }
}
