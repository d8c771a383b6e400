/*
 * Carries a success flag plus optional location data, error codes and error messages.
 */
package com.zaldetec.valdalor.commons.definitions

data class LocationsReply (
    val success: Boolean,
    val params: LocationsReplyData? = null,
    val errorCodes: List<Int>? = null,
    val errorMessages: List<String>? = null
)
