/*
 * Authentication credentials, each null by default, so callers fill in only what applies.
 */
package com.zaldetec.valdalor.commons.definitions

data class AuthParams(
        val username: String? = null,
        val password: String? = null,
        val appToken: String? = null,
        val appId: String? = null,
        val thingKey: String? = null
)
