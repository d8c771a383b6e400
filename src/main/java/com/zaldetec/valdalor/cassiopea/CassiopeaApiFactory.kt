/*
 * Builds Retrofit instances that decode JSON with a shared Moshi converter using Kotlin reflection
 * adapters. Each call to cassiopeaAdapter creates a fresh OkHttp client. Every client carries the
 * same logging interceptor, which prints to standard output. When HTTPS is enabled, the client
 * also gets 60-second timeouts, the compatible TLS connection spec and a host-name allowlist
 * verifier.
 */
package com.zaldetec.valdalor.cassiopea

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import kotlin.jvm.JvmStatic
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object CassiopeaApiFactory {

    private val moshi = MoshiConverterFactory.create(
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build())

    /**
     * Prefixes every log line with "Cassiopea - " and writes it with println.
     */
    private val logger = HttpLoggingInterceptor.Logger { message ->
        val toPrint = "Cassiopea - $message"
        println(toPrint)
    }

    /**
     * BASIC logs only request and response lines, not headers or bodies; this one instance is
     * shared by all clients, so changing its level affects each of them.
     */
    internal val loggingInterceptor = HttpLoggingInterceptor(logger).apply {
        level = HttpLoggingInterceptor.Level.BASIC
    }

    private val httpClient: (httpsEnabled: Boolean, hostNames: Array<String>) -> OkHttpClient = { httpsEnabled, hostNames ->
        // Accepts only the configured host names, whose certificates must match them
        val defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
        val httpsVerifier = object : HostnameVerifier {
            // With the default empty hostNames, or a null hostname, this returns false, so every
            // HTTPS host is rejected.
            override fun verify(hostname: String?, session: SSLSession?): Boolean =
                hostname in hostNames && defaultVerifier.verify(hostname, session)
        }
        OkHttpClient().newBuilder().apply {
            addInterceptor(loggingInterceptor)
            // Without HTTPS the client keeps OkHttp's default timeouts, connection specs and
            // host-name verification.
            if (httpsEnabled) {
                connectTimeout(60, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                connectionSpecs(listOf(ConnectionSpec.COMPATIBLE_TLS))
                hostnameVerifier(httpsVerifier)
            }
        }.build()
    }

    /**
     * Lets Java callers invoke this as a static method on the class.
     */
    @JvmStatic
    fun cassiopeaAdapter(baseUrl: String, httpsEnabled: Boolean = false, hostNames: Array<String> = arrayOf()): Retrofit {
        val client = httpClient(httpsEnabled, hostNames)

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(moshi)
            .client(client)
            .build()
    }

}
