package com.valdalor.winterservice

import com.valdalor.winterservice.http.WarrantyHttpApiFactory
import com.valdalor.winterservice.http.WarrantyService
import com.valdalor.winterservice.repository.WinterServiceHttpRepositoryImpl
import com.valdalor.winterservice.repository.WinterServiceRepository
import com.valdalor.winterservice.ui.list.WarrantyLiteViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The winter service over HTTP: the Koin property warranty_url is the service's base URL (ending
 * in "/"). The list screen's view model takes the mower serial as its parameter.
 */
val winterServiceHttpKoinModule = module {

    single<WarrantyService> {
        WarrantyHttpApiFactory.warrantyHttpAdapter(getProperty("warranty_url")).create(WarrantyService::class.java)
    }

    single<WinterServiceRepository> { WinterServiceHttpRepositoryImpl(get()) }

    viewModel { (serial: String) -> WarrantyLiteViewModel(serial, get()) }
}
