/*
 * Builds Retrofit instances for the warranty endpoints on one shared OkHttp client that logs all
 * traffic. Moshi converts JSON to and from Kotlin classes by reflection. Callers pass a base URL
 * and create service interfaces from the returned Retrofit.
 */
package com.valdalor.winterservice.http

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object WarrantyHttpApiFactory {

    private val moshi = MoshiConverterFactory.create(Moshi.Builder()
        .add(KotlinJsonAdapterFactory()).build())

    private val logger: HttpLoggingInterceptor.Logger = HttpLoggingInterceptor.Logger { message ->
        println("WarrantyHttp - $message")
    }

    private val loggingInterceptor: HttpLoggingInterceptor = run {
            val logging = HttpLoggingInterceptor(logger)
            // BODY level logs headers and full bodies of requests and responses.
            logging.level = HttpLoggingInterceptor.Level.BODY
            logging
        }

    /**
     * Built once and shared by every Retrofit this object returns.
     */
    private val httpClient = OkHttpClient().newBuilder()
        .connectTimeout(1810, TimeUnit.SECONDS)
        .readTimeout(180, TimeUnit.SECONDS)
        .callTimeout(180, TimeUnit.SECONDS)
        .addInterceptor(loggingInterceptor)
        .build()


    /**
     * Returns a new Retrofit on each call. The base URL's path must end in a slash, or Retrofit
     * throws.
     */
    fun warrantyHttpAdapter(url: String) : Retrofit{
        return Retrofit.Builder()
            .baseUrl(url)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(moshi)
            .client(httpClient)
            .build()
    }
}
