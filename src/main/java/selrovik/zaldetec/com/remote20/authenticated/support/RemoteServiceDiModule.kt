/*
 * Registers with Koin one shared support service built from the remote_support_url property, one
 * shared HTTP client wrapping it, and a new view model on every request.
 */
package selrovik.zaldetec.com.remote20.authenticated.support

import org.koin.dsl.module

val remoteServiceDiModule = module {

    single<RemoteSupportService> {
        RemoteSupportApiFactory.remoteServiceHttpAdapter(
            url = getProperty("remote_support_url")
        ).create(RemoteSupportService::class.java)
    }

    single<RemoteSupportHttpApiClient> {
        RemoteSupportApiHttpImpl(
            get()
        )
    }

    factory {
        RemoteSupportViewModel(
            get()
        )
    }


}
