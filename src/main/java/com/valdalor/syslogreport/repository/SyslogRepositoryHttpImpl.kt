/*
 * Sends and fetches syslog documents through SyslogService, with each request wrapped in
 * safeApiCall from BaseHttpSafeClient. A null from safeApiCall counts as failure: false for add,
 * an empty result for getDoc.
 */
package com.valdalor.syslogreport.repository

import com.valdalor.syslogreport.http.SyslogService
import com.valdalor.syslogreport.model.Service
import com.valdalor.syslogreport.model.SyslogDoc
import com.zaldetec.valdalor.networking.base.BaseHttpSafeClient

class SyslogRepositoryHttpImpl(
    val service: SyslogService
) : BaseHttpSafeClient(), SyslogDocRepository {
    override suspend fun add(doc: SyslogDoc): Boolean {

        // The document is wrapped in a SyslogSet request body, and the call is awaited inside
        // safeApiCall.
        return safeApiCall(
            call = { service.setDoc(Service.SyslogSet(data = doc)).await() },
            errorMessage = "Error while uploading file"
        ) != null
    }

    /**
     * This always returns false and sends nothing. Unlike the Firestore implementation, a null
     * docUUID is not routed to add(doc).
     */
    override suspend fun add(docUUID: String?, doc: SyslogDoc): Boolean = false

    override suspend fun getDoc(
        filter: String,
        docUUID: String?
    ): Service.SyslogFindResult {
        // filter travels as mower_serial and docUUID as doc_uuid; a null response becomes an empty
        // result.
        return safeApiCall(
            call = {
                service.get(
                    Service.SyslogGet(
                        data = Service.SyslogGetData(
                            mower_serial = filter,
                            doc_uuid = docUUID
                        )
                    )
                ).await()
            },
            errorMessage = "Error while downloading file"
        ) ?: Service.SyslogFindResult(emptyList())
    }
}
