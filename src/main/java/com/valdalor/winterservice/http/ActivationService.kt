/*
 * Declares the activation endpoints as JSON POST calls relative to the Retrofit base URL. Each
 * returns a Deferred to await in a coroutine. Because the result is wrapped in Response, an HTTP
 * error status completes normally with a null body instead of throwing.
 */
package com.valdalor.winterservice.http

import com.valdalor.winterservice.model.ActivationDateResult
import com.valdalor.winterservice.model.GetActivationDate
import com.valdalor.winterservice.model.SetActivationDate
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ActivationService {


    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("getActivationDate")
    fun getActivationDate(@Body body: GetActivationDate): Deferred<Response<ActivationDateResult>>


    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("setActivationDate")
    fun setActivationDate(@Body body: SetActivationDate): Deferred<Response<ActivationDateResult>>
}
