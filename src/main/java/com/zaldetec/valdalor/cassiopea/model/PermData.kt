/*
 * Immutable pair of a required area string and valore string.
 */
package com.zaldetec.valdalor.cassiopea.model

data class PermData(
    val area: String,
    val valore: String
)
