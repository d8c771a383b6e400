/*
 * Property names are used as-is as JSON keys; bluetooth_address may be omitted.
 */
package com.valdalor.winterservice.model

data class ActivationDateField(
    val mower_serial: String,
    val activation_date: String,
    val bluetooth_address: String? = null
)
