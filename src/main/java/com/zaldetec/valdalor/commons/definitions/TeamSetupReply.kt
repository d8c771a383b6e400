/*
 * Holds one generic reply for each of the five team setup commands.
 */
package com.zaldetec.valdalor.commons.definitions

data class TeamSetupReply(
    val leader: TelitGenericReply,
    val mapScale: TelitGenericReply,
    val mapWidht: TelitGenericReply,
    val originLatitude: TelitGenericReply,
    val originLongitude: TelitGenericReply
)
