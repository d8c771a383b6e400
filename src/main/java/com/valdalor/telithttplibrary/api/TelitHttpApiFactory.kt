/*
 * Builds Retrofit instances for base URLs the caller chooses. All of them share one OkHttpClient,
 * which prints full request and response bodies through println, and one Moshi converter with
 * Kotlin reflection adapters.
 */
package com.valdalor.telithttplibrary.api

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object TelitHttpApiFactory {

    private val moshi = MoshiConverterFactory.create(
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    )

    private val logger = HttpLoggingInterceptor.Logger {
        println("TelitHttp - $it")
    }

    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(logger).apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    private val httpClient = OkHttpClient().newBuilder()
        .addInterceptor(loggingInterceptor)
        .build()

    /**
     * Returns a new Retrofit on each call. Retrofit.Builder.baseUrl throws
     * IllegalArgumentException for a URL it cannot parse or whose path does not end in "/".
     */
    fun telitHttpAdapter(url: String):Retrofit{

        return Retrofit.Builder()
            .baseUrl(url)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(moshi)
            .client(httpClient)
            .build()

    }
}
