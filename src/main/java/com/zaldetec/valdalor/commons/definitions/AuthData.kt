/*
 * Authentication request whose command defaults to api.authenticate, with caller-supplied params.
 */
package com.zaldetec.valdalor.commons.definitions

data class AuthData(
        val command: String = "api.authenticate",
        val params: AuthParams
)
