/*
 * Builds Retrofit clients for a renewal API that sends a bearer token with each call and logs in
 * again when a call is rejected. renewalAdapter stores the base URL and returns a Retrofit whose
 * OkHttp client adds the current token and, on an authentication challenge, calls the login
 * service through a separate client. One volatile token is shared by every client built here, and
 * renewalAdapter must run before authService is first used, because that lazy Retrofit reads
 * baseUrl.
 */
package com.zaldetec.valdalor.renewal

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.zaldetec.valdalor.renewal.model.Login
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RenewalApiFactory {

    /**
     * Set by renewalAdapter, but authAdapter reads it only once, on first use, so later base URLs
     * never reach the login service.
     */
    private lateinit var baseUrl: String
    /**
     * Holds the token with its Bearer prefix and is shared by all clients built here; it is
     * volatile so a value set under the lock is seen by interceptor threads.
     */
    @Volatile
    private var token: String? = null

    internal val moshi = MoshiConverterFactory.create(
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    )

    private val authLogger = object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            println("AUTH - $message")
        }
    }
    private val renewalLogger = object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            println("AUTH - $message")
        }
    }

    // Headers only: the login request body carries the password
    private val authLoggingInterceptor = HttpLoggingInterceptor(authLogger).apply {
        level = HttpLoggingInterceptor.Level.HEADERS
    }

    private val loggingInterceptor = HttpLoggingInterceptor(renewalLogger).apply {
        level = HttpLoggingInterceptor.Level.BODY
        redactHeader("Authorization")
    }

    internal val authClient = OkHttpClient().newBuilder()
        .addInterceptor(authLoggingInterceptor)
        .build()

    internal val authAdapter: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(moshi)
            .client(authClient)
            .build()
    }

    internal val authService: RenewalAuthService by lazy { authAdapter.create(RenewalAuthService::class.java) }


    private fun apiClient(user: String, pwd: String): OkHttpClient =
        OkHttpClient().newBuilder()
            .addInterceptor(loggingInterceptor)
            .authenticator(object : Authenticator {
                override fun authenticate(route: Route?, response: Response): Request? {
                    // Log in again when there is no token yet or the rejected request used the current one
                    synchronized(RenewalApiFactory) {
                    // Example: two calls fail with Bearer x, and the first thread to lock logs in
                    // and sets Bearer y. The second thread then sees that its header differs from
                    // the token and just retries with y.
                    if (response.request.header("Authorization") == token || token == null) {
                        val login = Login(user, pwd)
                        // Runs the login synchronously on the thread that is handling the rejected
                        // response.
                        val tm = authService.authAsync(login).execute()

                        if (tm.isSuccessful) {
                            val reply = tm.body()!!
                            token = "Bearer ${reply.token}"
                        } else {
                            // Returning null makes OkHttp stop retrying and pass the rejected
                            // response to the caller.
                            return null
                        }
                    }
                    if (token != null) {
                        return response.request.newBuilder().header("Authorization", token!!).build()
                    }
                    return null
                    }
                }

            })
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // Reads the shared token on each request, so a refreshed token applies to
                    // later calls.
                    val myToken = token ?: ""
                    val newRequest =
                        chain.request().newBuilder().addHeader("Authorization", myToken).build()
                    return chain.proceed(newRequest)
                }

            })
            .build()

    /**
     * Each call builds a new client with these credentials, but every client shares one token.
     */
    fun renewalAdapter(baseUrl: String, user: String, pwd: String): Retrofit {
        this.baseUrl = baseUrl
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(moshi)
            .client(apiClient(user, pwd))
            .build()
    }
}
