/*
 * Authentication result: a success flag, optional reply data, and optional error codes and
 * messages.
 */
package com.zaldetec.valdalor.commons.definitions

data class AuthReply (
        val success: Boolean,
        val params: AuthReplyData? = null,
        val errorCodes: List<Int>? = null,
        val errorMessages: List<String>? = null
)
