/*
 * Response body for both activation calls; activation and message may be absent.
 */
package com.valdalor.winterservice.model

data class ActivationDateResult(
    val result: Result,
    val activation: ActivationDateField? = null,
    val message: String? = null
)
