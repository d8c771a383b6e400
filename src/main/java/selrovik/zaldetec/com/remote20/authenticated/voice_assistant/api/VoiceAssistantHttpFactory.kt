/*
 * Builds Retrofit instances for the voice assistant API. One Moshi converter and one OkHttp client
 * are created when the object is first used. Every Retrofit from voiceAssistantHttpAdapter shares
 * them and differs only in base URL.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant.api

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object VoiceAssistantHttpFactory {
    /**
     * KotlinJsonAdapterFactory uses reflection so Moshi respects Kotlin constructor defaults and
     * nullability.
     */
    private val moshi = MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())

    private val logger = object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            "VoiceAssistant - $message".also { println(it) }
        }
    }

    private val loggingInterceptor =
            HttpLoggingInterceptor(logger)
                    .also {
                        // BODY prints headers and full bodies of every request and response to
                        // standard output.
                        it.level = HttpLoggingInterceptor.Level.BODY
                    }

    /**
     * callTimeout limits the whole call end to end; the read and write timeouts limit each single
     * I/O wait.
     */
    private val httpClient: OkHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(loggingInterceptor)
            .callTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()

    /**
     * Retrofit's build throws IllegalArgumentException if a URL with path segments lacks a
     * trailing slash.
     */
    fun voiceAssistantHttpAdapter(url: String) : Retrofit {
        return Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(moshi)
                .client(httpClient)
                .build()
    }
}
