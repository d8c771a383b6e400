/*
 * Immutable history or summary entry; state and duration default to zero, and every other field,
 * coordinates included, defaults to null.
 */
package com.zaldetec.valdalor.commons.definitions

data class HistoryAndSummaryRecord (
    val state: Int = 0,
    val duration: Float = 0f,
    val percent: Float? = null,
    val value: String? = null,
    val corrId: String? = null,
    val count: Int? = null,
    val msg: String? = null ,
    val ts: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
)
