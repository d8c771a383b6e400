/*
 * Wraps AuthData under an auth property, nesting the request one level down.
 */
package com.zaldetec.valdalor.commons.definitions

data class AuthCall(
        val auth: AuthData
)
