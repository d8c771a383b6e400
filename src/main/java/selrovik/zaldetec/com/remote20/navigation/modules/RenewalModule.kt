package selrovik.zaldetec.com.remote20.navigation.modules

import com.zaldetec.valdalor.renewal.RenewalApiFactory
import com.zaldetec.valdalor.renewal.RenewalSafeRepository
import com.zaldetec.valdalor.renewal.RenewalService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import selrovik.zaldetec.com.remote20.authenticated.rinnovo.RenewalViewModel

val renewalModule: Module = module {

    // One service is shared app-wide. The renewal_* properties are read when it is first resolved,
    // and Koin throws if one is not registered.
    single<RenewalService> {
        RenewalApiFactory.renewalAdapter(
            baseUrl = getProperty("renewal_base_url"),
            ocpKey = getProperty("renewal_user"),
            ocpKeyPwd = getProperty("renewal_pwd")
        ).create(RenewalService::class.java)
    }

    single {
        RenewalSafeRepository(
            appId = getProperty("renewal_appId"),
            userId = "",
            service = get()
        )
    }

    // Built from the creditCard* properties, not the renewal_* ones behind the repository's shared
    // service.
    viewModel {
        RenewalViewModel(
            safeRepository = get(),
            authenticationManager = get(),
            appId = getProperty("creditCardAppId"),
            baseUrl = getProperty("creditCardUrl"),
            ocpKey = getProperty("creditCardUser"),
            ocpKeyPwd = getProperty("creditCardPwd")
        )
    }
}
