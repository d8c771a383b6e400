/*
 * Request body for getActivationDate, nesting the serial under "data".
 */
package com.valdalor.winterservice.model

data class GetActivationDate(
    val data:MowerSerial
)
