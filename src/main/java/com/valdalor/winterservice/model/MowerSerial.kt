/*
 * Wraps one serial as {"mower_serial": ...} in request JSON.
 */
package com.valdalor.winterservice.model

data class MowerSerial(
    val mower_serial:String
)
