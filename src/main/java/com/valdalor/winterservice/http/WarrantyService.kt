package com.valdalor.winterservice.http

import com.valdalor.winterservice.model.WinterServiceData
import com.valdalor.winterservice.model.WinterServiceGetReply
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The winter-service (warranty) HTTP API. The path is relative to the base URL; a non-2xx status
 * comes back inside Response.
 */
interface WarrantyService {

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("getWinterService")
    fun get(@Body body: WinterServiceData): Deferred<Response<WinterServiceGetReply>>
}
