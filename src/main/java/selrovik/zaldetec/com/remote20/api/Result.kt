/*
 * Unwraps a Result in three ways. getOrNull gives a value only for Ok, and getOrDefault builds on
 * it.
 */
package selrovik.zaldetec.com.remote20.api

fun <T> Result<T>.getOrNull(): T? = when (this) {
    is Result.SimpleOk<T> -> null
    is Result.Ok -> value
    is Result.Error, is Result.Exception -> null
}

fun <T : Any> Result<T>.getOrDefault(default: T): T = getOrNull() ?: default

/**
 * SimpleOk yields its response. Failures throw the given throwable, or else their own exception.
 */
fun <T> Result<T>.getOrThrow(throwable: Throwable? = null): T = when (this) {
    is Result.SimpleOk<T> -> response
    is Result.Ok -> value
    is Result.Error -> throw throwable ?: exception
    is Result.Exception -> throw throwable ?: exception
}
