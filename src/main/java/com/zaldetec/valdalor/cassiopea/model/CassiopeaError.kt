/*
 * Carries one error message string in the errmsg field.
 */
package com.zaldetec.valdalor.cassiopea.model

data class CassiopeaError(val errmsg: String)
