package com.zaldetec.valdalor.cassiopea

import com.zaldetec.valdalor.cassiopea.model.CassiopeaCall
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The Cassiopea service: login and the documents list. Replies are read as plain JSON values, an
 * object whose "res" is an array when the call failed.
 */
interface CassiopeaService {

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("login")
    fun login(@Body call: CassiopeaCall): Deferred<Response<Any>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("docz")
    fun getDoc(@Body call: CassiopeaCall): Deferred<Response<Any>>
}
