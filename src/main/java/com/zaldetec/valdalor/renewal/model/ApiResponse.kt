/*
 * Holds a numeric code, a message and a type string as one value.
 */
package com.zaldetec.valdalor.renewal.model

data class ApiResponse(
    val code: Int,
    val message: String,
    val type: String
)
