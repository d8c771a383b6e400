package com.zaldetec.valdalor.cassiopea.model

/**
 * The service's answer when a call fails: "res" is then a list of errors.
 */
data class ErrorReply(val res: List<CassiopeaError> = emptyList())
