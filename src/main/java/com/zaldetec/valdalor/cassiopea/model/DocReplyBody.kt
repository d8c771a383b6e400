/*
 * Holds three arrays, each defaulting to empty rather than null.
 */
package com.zaldetec.valdalor.cassiopea.model

data class DocReplyBody(
    val filtrone: Array<String> = arrayOf(),
    val filt_key: Array<String> = arrayOf(),
    val docz: Array<DocZ> = arrayOf()
)
