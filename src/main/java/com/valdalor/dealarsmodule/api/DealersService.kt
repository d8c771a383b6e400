/*
 * Declares the Retrofit endpoint that fetches affiliates for a country and brand inside a
 * latitude/longitude box. getDealers returns a Deferred, so the Retrofit instance needs a
 * coroutine call adapter; callers await it and read the Response body as a list of DealerInfo.
 */
package com.valdalor.dealarsmodule.api

import com.valdalor.dealarsmodule.model.DealerInfo
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface DealersService {

    /**
     * The Authorization value comes per call as authKey, and the four bounds are sent as strings,
     * so callers format the numbers themselves.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @GET("cassiopea_zcs/res/garanzie/RestGaranzie/findAffiliates")
    fun getDealers(
        @Header("Authorization") authKey: String,
        @Query("nazione") country: String,
        @Query("latMin") lat_min: String,
        @Query("latMax") lat_max: String,
        @Query("longMin") lng_min: String,
        @Query("longMax") lng_max: String,
        @Query("brand") brand: String
    ): Deferred<Response<List<DealerInfo>>>
}
