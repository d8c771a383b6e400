package com.zaldetec.valdalor.commons.firebase

/**
 * State of a value being loaded: Loading, then Success with the value or Error with the cause.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
