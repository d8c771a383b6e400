/*
 * Request and reply payload shapes for the syslog service, grouped under Service. The nested
 * classes do not extend it.
 */
package com.valdalor.syslogreport.model

sealed class Service {
  data class SyslogSet(val data: SyslogDoc)
  data class SyslogGet(val data: SyslogGetData)
  data class SyslogGetData(
    val mower_serial: String,
    val doc_uuid: String? = null
  )
  data class SyslogGetReply(val result: SyslogGetDataReply)
  data class SyslogGetDataReply(val documenti: List<SyslogDoc>)

  data class SyslogFindResult(val result: List<SyslogDoc> = listOf())
}
