@file:JvmName("DealerkoinmoduleKt")

package com.valdalor.dealarsmodule

import com.valdalor.dealarsmodule.api.DealersService
import com.valdalor.dealarsmodule.repo.DealersRepositoryImpl
import com.valdalor.dealarsmodule.repo.DealersReposistoryInterface
import com.zaldetec.valdalor.cassiopea.CassiopeaApiFactory
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val dealersModule = module {

    // Koin creates this single once, so url and allowedDomains from the first get are kept for
    // later gets. The HTTPS checks apply to an https URL.
    single<DealersService> { (url: String, allowedDomains: Array<String>) ->
        val api: DealersService =
            CassiopeaApiFactory.cassiopeaAdapter(url, url.startsWith("https:"), allowedDomains).create(DealersService::class.java)
        api
    }

    // Parameters are positional: callers must pass user, password, then brand, in that order.
    single<DealersReposistoryInterface> { (USER: String, PWD: String, BRAND: String) ->
        val api: DealersService =
            get {
                // The URL (the "dealers_url" property, else Config's) and the allowed host list
                // are set here, not supplied by callers.
                parametersOf(
                    getPropertyOrNull<String>("dealers_url") ?: Config.API_CASSIOPEA_URL,
                    arrayOf("www.api.example", "api.example")
                )
            }
        DealersRepositoryImpl(api, USER, PWD, BRAND)
    }
}
