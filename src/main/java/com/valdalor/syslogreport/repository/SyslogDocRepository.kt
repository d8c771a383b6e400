/*
 * Declares the storage contract for syslog documents: adding one, with or without a UUID key, and
 * finding them by filter.
 */
package com.valdalor.syslogreport.repository

import com.valdalor.syslogreport.model.Service
import com.valdalor.syslogreport.model.SyslogDoc

interface SyslogDocRepository {
    suspend fun add(doc: SyslogDoc): Boolean
    suspend fun add(docUUID: String?, doc: SyslogDoc): Boolean
    suspend fun getDoc(filter: String, docUUID: String? = null): Service.SyslogFindResult
}
