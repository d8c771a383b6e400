/*
 * Success flag carried in every ActivationDateResult.
 */
package com.valdalor.winterservice.model

data class Result(
    val success:Boolean
)
