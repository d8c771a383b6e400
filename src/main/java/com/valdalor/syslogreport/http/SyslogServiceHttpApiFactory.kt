/*
 * Builds Retrofit instances for any base URL given by the caller. Every instance shares one Moshi
 * converter and one OkHttp client, which are created once when the object initializes. Full
 * request and response bodies are printed to standard output.
 */
package com.valdalor.syslogreport.http

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object SyslogServiceHttpApiFactory {
  /**
   * Retrofit requires the base URL to end in "/", or build throws.
   */
  fun SyslogHttpAdapter(url: String): Retrofit = Retrofit.Builder()
    .baseUrl(url)
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    .addConverterFactory(moshi)
    .client(httpClient)
    .build()



  private val moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()
    .let { MoshiConverterFactory.create(it) }

  private val logger = HttpLoggingInterceptor.Logger {
    println("SyslogHttp -> $it")
  }

  /**
   * BODY level logs headers and complete bodies, so uploaded documents appear in the output.
   */
  private val loggingInterceptor = HttpLoggingInterceptor(logger).apply {
    level = HttpLoggingInterceptor.Level.BODY
  }

  /**
   * callTimeout limits the whole call, including the upload. readTimeout limits each gap between
   * reads.
   */
  private val httpClient = OkHttpClient().newBuilder()
    .callTimeout(400, TimeUnit.SECONDS)
    .readTimeout(400, TimeUnit.SECONDS)
    .addInterceptor(loggingInterceptor)
    .build()

}
