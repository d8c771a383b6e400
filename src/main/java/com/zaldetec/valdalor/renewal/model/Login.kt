package com.zaldetec.valdalor.renewal.model

/**
 * The credentials sent to the renewal service's login, and its answer, which adds the token that
 * later calls carry as "Bearer <token>".
 */
data class Login(val username: String, val password: String, val token: String? = null)
