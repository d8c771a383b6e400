/*
 * Data from a successful authentication: org key, session id and two nullable account flags.
 */
package com.zaldetec.valdalor.commons.definitions

data class AuthReplyData (
        val orgKey: String,
        val sessionId: String,
        val mustResetPassword: Boolean?,
        val mustSignAgreements: Boolean?
)
