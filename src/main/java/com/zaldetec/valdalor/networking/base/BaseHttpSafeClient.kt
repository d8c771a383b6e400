package com.zaldetec.valdalor.networking.base

import android.util.Log
import retrofit2.Response
import java.io.IOException

/**
 * Base of the HTTP repositories: [safeApiCall] runs a Retrofit call and gives its body, or null
 * when the server answers with an error status or no body. Exceptions of the call itself (no
 * connection, a timeout) reach the caller.
 */
open class BaseHttpSafeClient {

    suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T>, errorMessage: String): T? =
        when (val result = safeApiResult(call, errorMessage)) {
            is Result.Success -> result.data
            is Result.Error -> {
                Log.d("BaseHttpSafeClient", "$errorMessage & Exception - ${result.exception}")
                null
            }
        }

    private suspend fun <T : Any> safeApiResult(call: suspend () -> Response<T>, errorMessage: String): Result<T> {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) return Result.Success(body)
        return Result.Error(IOException("Error Occurred during getting safe Api result, Custom ERROR - $errorMessage (HTTP ${response.code()})"))
    }
}
