/*
 * Gathers every field a command reply may carry, all nullable and defaulting to null, so callers
 * set only the relevant ones and readers must null-check.
 */
package com.zaldetec.valdalor.commons.definitions

data class CmdReplyParams(
    val values: List<HistoryAndSummaryRecord>? = null,
    val id: String? = null,
    val defName: String? = null,
    val createdOn: String? = null,
    val locAddress: LocAddress? = null,
    val count: Int? = null,
    val records: List<CdpRecord>? = null,
    val corrIds: List<String>? = null,
    val messages: List<String>? = null,
    val states: List<Int>? = null,
    val state: Int? = null,
    val duration: Int? = null,
    val attrs: RobotAttrs?=null,
    val ts: String? = null,             //  timestamp
    val lat: Double? = null,    //  latitude
    val lng: Double? = null,    //  longitude
    val name: String? = null,
    val value: String? = null,
    val truncated: Boolean? = null,     //  indicate whether query result has been truncated
    val timestamps: List<String>? = null
)
