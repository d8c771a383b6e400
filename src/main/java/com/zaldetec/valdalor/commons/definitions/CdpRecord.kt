/*
 * Holds a single record's data volume as a Float, which is zero when omitted.
 */
package com.zaldetec.valdalor.commons.definitions

data class CdpRecord(
    val dataVolume: Float = 0F
)
