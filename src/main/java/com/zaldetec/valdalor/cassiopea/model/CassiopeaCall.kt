/*
 * Wraps an array of LoginData values in the single docIn field.
 */
package com.zaldetec.valdalor.cassiopea.model

data class CassiopeaCall(val docIn: Array<LoginData>)
