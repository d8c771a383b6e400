/*
 * Builds Retrofit instances that share one Moshi converter with Kotlin reflection support and one
 * OkHttp client that logs every call through a single prefixed logger.
 */
package selrovik.zaldetec.com.remote20.authenticated.support

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RemoteSupportApiFactory {

    private val moshi = MoshiConverterFactory.create(
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    )

    private val logger = HttpLoggingInterceptor.Logger { message ->
        println("RemoteSupportHttpService - $message")
    }

    /**
     * BASIC level prints only the request line and response status of every call to stdout.
     */
    private val loggingInterceptor = HttpLoggingInterceptor(logger).apply { level = HttpLoggingInterceptor.Level.BASIC }

    /**
     * The call timeout of 180 seconds (30 * 6) covers the whole call, including connecting, so it
     * ends a call before the 1810-second connect timeout could.
     */
    private val httpClient = OkHttpClient()
        .newBuilder()
        .connectTimeout(1810, TimeUnit.SECONDS)
        .readTimeout(30 * 6, TimeUnit.SECONDS)
        .callTimeout(30 * 6, TimeUnit.SECONDS)
        .addInterceptor(loggingInterceptor)
        .build()

    /**
     * Each call builds a new Retrofit, but all of them use the same client, so timeouts and
     * logging are the same for every base URL.
     */
    fun remoteServiceHttpAdapter(url: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(moshi)
            .client(httpClient)
            .build()
    }
}
