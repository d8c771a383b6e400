/*
 * Declares two alternative Koin modules that each bind SyslogDocRepository. One is HTTP-backed,
 * using a SyslogService built from the warranty_url property. The other uses a database collection
 * named by the syslog_collection_name property.
 */
package com.valdalor.syslogreport

import com.valdalor.syslogreport.http.SyslogService
import com.valdalor.syslogreport.http.SyslogServiceHttpApiFactory
import com.valdalor.syslogreport.repository.SyslogDocRepository
import com.valdalor.syslogreport.repository.SyslogRepositoryFirebaseImpl
import com.valdalor.syslogreport.repository.SyslogRepositoryHttpImpl

import org.koin.dsl.module

val syslogHttpmodule = module {

    single<SyslogService> {
        val baseUrl = getProperty<String>("warranty_url")
        SyslogServiceHttpApiFactory.SyslogHttpAdapter(baseUrl).create(SyslogService::class.java)
    }

    single<SyslogDocRepository> {
        SyslogRepositoryHttpImpl(service = get())
    }
}


val syslogFirebaseModule = module {

    single<SyslogDocRepository> {
        // The db argument is resolved from the Koin graph through get().
        SyslogRepositoryFirebaseImpl(
            collectionName = getProperty<String>("syslog_collection_name"),
            db = get())
    }

}
