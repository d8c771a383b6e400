/*
 * Connection record with an id, creation text, an optional LocAddress and data usage defaulting to
 * 0.0.
 */
package com.zaldetec.valdalor.commons.definitions

data class CdpConnectionInfo(
        var id: String,
        var createdOn: String,
        var locAddress: LocAddress? = null,
        var dataUsage: Double = 0.0
)
