package com.zaldetec.valdalor.renewal

import com.zaldetec.valdalor.renewal.model.Login
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Login of the renewal service; called synchronously from the API client's authenticator.
 */
interface RenewalAuthService {

    @POST("auth/login")
    fun authAsync(@Body login: Login): Call<Login>
}
