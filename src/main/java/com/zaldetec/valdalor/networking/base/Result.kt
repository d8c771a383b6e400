/*
 * Wraps a call's outcome as either a success value or an exception.
 */
package com.zaldetec.valdalor.networking.base

sealed class Result<out T> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
