/*
 * Immutable data class holding a fixed set of values; the first eight strings default to empty,
 * and every later field is nullable and defaults to null.
 */
package com.zaldetec.valdalor.cassiopea.model

/**
 * Every parameter has a default, so LoginData() builds an all-default instance.
 */
data class LoginData(
    val mytoken: String = "",
    val aziende: String = "",
    val uuid: String = "",
    val tipodis: String = "",
    val osy: String = "",
    val osv: String = "",
    val appve: String = "",
    val appco: String = "",
    
    val regid: String? = null,
    
    val codPerm: Array<String?>? = null,
    val area: String? = null,
    val idKey: Array<String?>? = null,
    val keyInAnd: Boolean? = null,
    
    val titoloRic: String? = null,
    val idAreaFilt: String? = null,
    val filtri: Boolean? = null,
    val regId: Boolean? = null
)
