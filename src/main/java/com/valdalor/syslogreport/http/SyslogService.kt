package com.valdalor.syslogreport.http

import com.valdalor.syslogreport.model.Service
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The syslog archive of the warranty server: uploads a robot's syslog document and finds those of
 * a robot. Paths are relative to the base URL.
 */
interface SyslogService {

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("setSyslog")
    fun setDoc(@Body body: Service.SyslogSet): Deferred<Response<Any>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("getSyslog")
    fun get(@Body body: Service.SyslogGet): Deferred<Response<Service.SyslogFindResult>>
}
