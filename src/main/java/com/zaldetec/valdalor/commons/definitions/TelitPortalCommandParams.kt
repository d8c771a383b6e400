/*
 * Holds the optional arguments that go with a Telit portal command name, gathered into one flat
 * type that serves many kinds of command. Every property is nullable and defaults to null, so a
 * caller names only the arguments it needs and leaves the rest unset. The params property holds
 * another instance of this same type, so arguments can be nested to any depth.
 */
package com.zaldetec.valdalor.commons.definitions

/**
 * As a data class, equals, hashCode and copy take in every property. offset is the only var, so it
 * alone can be changed after construction.
 */
data class TelitPortalCommandParams(
    val show: List<String>? = null,
    val keys: List<String>? = null,

    val hideFields: Boolean? = null,

    val imei: String? = null,

    val message: String? = null,
    val coding: String? = null,
    val method: String? = null,
    val ackTimeout: Int? = null,
    val singleton: Boolean? = null,

    val area: Int? = null,
    val hh: Int? = null,
    val mm: Int? = null,
    val weekday: Int? = null,
    val profile: Int? = null,

    // nested parameters
    val params: TelitPortalCommandParams? = null,

    val start: String? = null,
    val end: String? = null,

    val key: String? = null,

    val connectionId: String? = null,

    val sort: String? = null,

    val last: String? = null,
    val split: Boolean? = null,
    val fixType: String? = null,

    val showAddress: Boolean? = null,
    val showAll: Boolean? = null,
    val thingKey: String? = null,
    val defKey: String? = null,
    val name: String? = null,
    val value: String? = null,
    val index: Int? = null,
    val radius: Int? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    var offset: Int? = null,
    val useOffset: Boolean? = null,
)
